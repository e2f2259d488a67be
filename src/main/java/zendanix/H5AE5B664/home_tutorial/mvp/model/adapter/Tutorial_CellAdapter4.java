/*
 * Binds course entries into a cell with an icon-prefixed title and a cover image. It follows the
 * audio cell's pattern with a different icon drawable and fallback image.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.model.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.utils.CenteredImageSpan;
import zendanix.H5AE5B664.home_tutorial.mvp.model.entity.Tutorial_Entity;

public class Tutorial_CellAdapter4 extends BaseQuickAdapter<Tutorial_Entity, BaseViewHolder> {

    private Context context;

    public Tutorial_CellAdapter4(List<Tutorial_Entity> list, Context context) {

        super(R.layout.adapter_tutorial_cell4, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Tutorial_Entity item) {

        TextView textView = helper.getView(R.id.detailLabel);
        String title = item.getTitle();
        // The leading "  " gives the span a character to replace at index 0 and keeps one space
        // between the icon and the title.
        String tagName = "  " + title;

        SpannableString spannableString = new SpannableString(tagName);
        CenteredImageSpan span = new CenteredImageSpan(context, R.mipmap.tutorial_ppt);
        int start = 0;
        int end = start + 1;
        // Inclusive on both ends, so text inserted at either edge of the span would take on the
        // icon span too.
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);

        //Glide 加载图片
        ImageView bannerImage = helper.getView(R.id.iconImg);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.load_error);
        // While the URL loads, and if it fails, the cell shows the same drawable.
        Glide.with(context).load(item.getImgUrl()).apply(options.error(R.mipmap.load_error)).into(bannerImage);

    }

}
