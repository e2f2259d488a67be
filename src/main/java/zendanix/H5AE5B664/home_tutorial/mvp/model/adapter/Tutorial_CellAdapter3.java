/*
 * Binds course entries into a text-only cell whose title starts with an inline icon drawn by
 * CenteredImageSpan. Unlike the sibling cells, no image is loaded, so the entity's image URL is
 * ignored here.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.model.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.CenteredImageSpan;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;

public class Tutorial_CellAdapter3 extends BaseQuickAdapter<Tutorial_Entity, BaseViewHolder> {

    private Context context;

    public Tutorial_CellAdapter3(List<Tutorial_Entity> list, Context context) {
        super(R.layout.adapter_tutorial_cell3, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tutorial_Entity item) {

        TextView textView = helper.getView(R.id.detailLabel);
        String title = item.getTitle();
        // The first of the two spaces is covered by the icon at span range 0 to 1, and the second
        // is the visible gap. If the title is null, the text reads "null" after the icon.
        String tagName = "  " + title;

        SpannableString spannableString = new SpannableString(tagName);
        CenteredImageSpan span = new CenteredImageSpan(context, R.mipmap.tutorial_word);
        int start = 0;
        int end = start + 1;
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);

    }

}
