/*
 * Binds each Tutorial_Entity into the same row layout and view ids as AudioDetailsAdapter, with
 * the same text and Glide image handling. The only difference is that the icon drawn before each
 * title is tutorial_word. The framework calls convert for each row it binds.
 */
package zendanix.H5AE5B664.home_tutorial.mvp.ui.activity.fragment.mvp.model.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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

public class AudioWordAdapter extends BaseQuickAdapter<Tutorial_Entity,BaseViewHolder> {
    private Context context;
    public AudioWordAdapter(List<Tutorial_Entity> data, Context context) {
        super(R.layout.adapter_tutorial_audiodetail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Tutorial_Entity item) {
        TextView vtitle= holder.getView(R.id.audioDetail_titleTV);
        String titlestr = item.getTitle();
        // Two leading spaces are prepended: the first becomes the icon and the second keeps a gap
        // before the title.
        SpannableString title = new SpannableString("  "+titlestr);
        CenteredImageSpan span = new CenteredImageSpan(context,R.mipmap.tutorial_word);
        // Setting the span over index 0 to 1 replaces just the first space with the word icon,
        // vertically centered on the line.
        title.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vtitle.setText(title);
        holder.setText(R.id.audioDetail_msgTV,item.getDetail());
        ImageView imageView = (ImageView) holder.getView(R.id.audioDetail_leftImg);
        // The placeholder and the error image are both load_error, so a slow load and a failed
        // load look the same.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.load_error);
        Glide.with(context).load(item.getImgUrl())
                .apply(options.error(R.mipmap.load_error))
                .into(imageView);
    }
}
