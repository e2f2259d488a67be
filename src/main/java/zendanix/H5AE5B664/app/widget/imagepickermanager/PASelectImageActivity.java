/*
 * Base activity that owns one TakePhoto and turns its results into SelectImageListener callbacks,
 * which subclasses override. The TakePhoto is created lazily through a permission-checking proxy.
 * The lifecycle overrides forward saved state and activity results to it before the superclass
 * runs. Permission checks go through invoke(): a call that has to wait is stored, then handed back
 * when the grant result arrives. Each success calls the multi-image callback and then the
 * single-image callback, both on the UI thread.
 */
package zendanix.H5AE5B664.app.widget.imagepickermanager;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.mvp.IPresenter;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import zendanix.H5AE5B664.app.base.USBaseActivity;

/**
 * 使用方式，请在本类中重写onSelectImage*()方法，获取相应的结果
 * 考虑到代码扩展可能性，本类不做直接显示/上传/操作图片，
 * 如需直接获取selectImage处理后的图片，请实现{@link zendanix.H5AE5B664.app.widget.imagepickermanager.SelectImageSingleListener}或{@link zendanix.H5AE5B664.app.widget.imagepickermanager.SelectImageMultipleListener}
 */
public abstract class PASelectImageActivity<P extends IPresenter> extends USBaseActivity<P> implements TakePhoto.TakeResultListener, InvokeListener , SelectImageListener{

    /**
     * Created on the first getTakePhoto call and reused after that.
     */
    private TakePhoto takePhoto;
    /**
     * The last call whose permission check returned WAIT; set in invoke and read in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto here also creates the instance, so it exists before super.onCreate and
        // before any pick.
        getTakePhoto().onCreate(savedInstanceState);// 务必调用
        super.onCreate(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);// 务必调用
        super.onSaveInstanceState(outState);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super, so TakePhoto sees every request and result code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);// 务必调用
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode , permissions , grantResults);
        // Maps the grant result to a permission type, then passes it with the stored invokeParam,
        // and this as listener, to handlePermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);

    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl gets this activity as both context and result listener, and the proxy
            // bound to this routes its calls through invoke() for the permission check.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        List<PASImage> imageList = new ArrayList<>();
        // A null or empty image list still triggers the multi callback, with an empty list.
        if(result.getImages() != null &&  result.getImages().size() != 0 ){
            for(TImage taImage : result.getImages()){
                PASImage paImage = new PASImage();
                paImage.setOriginalPath(taImage.getOriginalPath());
                paImage.setCompressPath(taImage.getCompressPath());
                imageList.add(paImage);
            }
            // runOnUiThread runs the callback at once on the main thread and posts it from any
            // other thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessMultiple(imageList);
                }
            });
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessMultiple(imageList);
                }
            });
        }

        // The single callback always gets a PASImage; when TResult has no single image, its paths
        // are left unset.
        PASImage image = new PASImage();
        if(result.getImage() == null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessSingle(image);
                }
            });
        }else{
            image.setOriginalPath(result.getImage().getOriginalPath());
            image.setCompressPath(result.getImage().getCompressPath());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSelectImageSuccessSingle(image);
                }
            });
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // The whole result is serialized as JSON for the log before the failure is reported.
        LogUtils.i("拍照上传失败" , new Gson().toJson(result));
        onSelectImageFail(msg);
    }

    /**
     * Cancel reports nothing, so subclasses get no callback when the user backs out.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is kept, so that onRequestPermissionsResult can hand it back.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 如果返回有多张图片，请重写这个方法
     * @param imageList 多张图片的地址
     */
    @Override
    public void onSelectImageSuccessMultiple(List<PASImage> imageList) {

    }

    /**
     * 如果返回一张图片，请重写这个方法
     * @param image 图片的地址，请注意是否是压缩后的图片
     */
    @Override
    public void onSelectImageSuccessSingle(PASImage image) {

    }

    /**
     * 选择图片失败
     */
    @Override
    public void onSelectImageFail(String errorMsg) {
        // Shows a fixed message rather than errorMsg, which is only logged.
        ToastUtils.showShort("未正确选择图片或照片格式不正确");
        LogUtils.i("onSelectImageFail%s" , errorMsg);
    }

}
