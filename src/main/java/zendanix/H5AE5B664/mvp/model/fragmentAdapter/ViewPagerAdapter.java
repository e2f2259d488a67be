/*
 * Pages the same promoted-item cell that Home_TetuiAdapter uses through a ViewPager, one
 * FragmentEntity per page. instantiateItem builds and attaches a fresh view for each position and
 * returns that view as the page key, isViewFromObject matches by identity, and destroyItem
 * detaches it, so views are not reused between pages.
 */
package zendanix.H5AE5B664.mvp.model.fragmentAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Timer;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.mvp.model.fragmentEntity.FragmentEntity;

/**
 * 首页特推 Viewpager的Adapter
 */

public class ViewPagerAdapter extends PagerAdapter {

    private List<FragmentEntity> list;
    private Context mContext;
    private Timer timer;

    public ViewPagerAdapter(List<FragmentEntity> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }



    @Override
    public int getCount() {
        // The list must be non-null; its size at the time of the call is the page count.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    /**
     * 实例化
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view can be added by hand below, because the
        // pager expects instantiateItem itself to add the page to the container.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_home_tetui, container, false);
        ImageView tetui_img = view.findViewById(R.id.tetui_img);
        TextView tetui_title = view.findViewById(R.id.tetui_title);
        TextView tetui_newPrice = view.findViewById(R.id.tetui_newPrice);
        TextView tetui_oldPrice = view.findViewById(R.id.tetui_oldPrice);
        FragmentEntity bean = list.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.def);
        Glide.with(mContext).load(bean.getPicUrl()).apply(options.error(R.mipmap.def)).into(tetui_img);
        tetui_title.setText(bean.getTitle());
        tetui_newPrice.setText(bean.getNewPrice());
        tetui_oldPrice.setText(bean.getOldPrice());

        //加中间横线
        tetui_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    /**
     * 页面宽度
     */
    @Override
    public float getPageWidth(int position) {
        // Each page takes half the pager's width, so two items are visible side by side.
        return 0.5f;
    }
}
