package zendanix.H5AE5B664.app.widget.imagepickermanager;

import java.util.List;

/**
 * Callbacks for a pick result. On success the select-image base classes call both success methods,
 * so each implementation must ignore the one it does not need.
 */
public interface SelectImageListener {

    /**
     * 如果返回有多张图片，请重写这个方法
     * @param imageList 多张图片的地址
     */
    void onSelectImageSuccessMultiple(List<PASImage> imageList);

    /**
     * 如果返回一张图片，请重写这个方法
     * @param image 图片的对象
     */
    void onSelectImageSuccessSingle(PASImage image);

    /**
     * 选择图片失败
     */
    void onSelectImageFail(String errorMsg);

}
