/*
 * Listener base for multi-image results: subclasses must implement the multi callback, while the
 * single callback does nothing and failures toast the error.
 */
package zendanix.H5AE5B664.app.widget.imagepickermanager;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public abstract class SelectImageMultipleListener implements SelectImageListener{

    /**
     * 如果返回有多张图片，请重写这个方法
     * @param imageList 多张图片的地址
     */
    @Override
    public abstract void onSelectImageSuccessMultiple(List<PASImage> imageList);

    /**
     * 如果返回一张图片，请重写这个方法
     * @param image 图片的对象，请注意是否是压缩后的图片
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage image) {

    }

    /**
     * 选择图片失败
     */
    @Override
    public void onSelectImageFail(String errorMsg) {
        // Shows errorMsg as given in a short toast.
        ToastUtils.showShort(errorMsg);
    }

}
