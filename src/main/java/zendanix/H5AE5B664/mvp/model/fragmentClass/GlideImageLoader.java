/*
 * Lets the banner library load each slide with Glide: whatever path object the banner supplies is
 * passed straight to Glide into the given view.
 */
package zendanix.H5AE5B664.mvp.model.fragmentClass;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图
 */

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
    }

}
