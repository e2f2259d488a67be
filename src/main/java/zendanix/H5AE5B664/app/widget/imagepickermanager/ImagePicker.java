/*
 * Starts TakePhoto image picking from a PASelectImageActivity or PASelectImageFragment and routes
 * the request to one of four picks: camera capture, single gallery pick, cropped pick or
 * multi-pick. Each init call builds a new temp JPEG path under external storage. It then either
 * shows a bottom dialog, whose camera and album buttons choose the route, or goes straight to the
 * album route. Before any pick, the host's TakePhoto gets the Luban compression config and the
 * take-photo options, and the crop routes also get aspect-ratio crop options. The initSingle and
 * initMultiple overloads only fill in defaults and end in init; results come back through the
 * host's TakePhoto callbacks, not through this enum.
 */
package zendanix.H5AE5B664.app.widget.imagepickermanager;

import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TakePhotoOptions;

import zendanix.H5AE5B664.R;
import zendanix.H5AE5B664.app.widget.CustomDialog;

public enum ImagePicker {

    /**
     * Only constant; the enum has no fields, so every call works only from its arguments and the
     * host's TakePhoto instance.
     */
    INSTANCE;

    /**
     * 初始化ImagePicker
     * @param iActivity 需要开启图片选择器的Activity
     * @param showDialog 是否显示选择相册或拍照的菜单
     * @param singleChoice 是否选择单张图片
     * @param isCrop 是否单选的时候剪裁
     * @param aspectX Crop 时宽比例
     * @param aspectY Crop 是高比例
     * @param numMultipleChoice 多选时最大的张数
     */
    public void init(PASelectImageActivity iActivity, boolean showDialog , boolean singleChoice , boolean isCrop , int aspectX, int aspectY , int numMultipleChoice){

        // 裁剪后图片的地址(下面传的imageUri参数)
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        Uri imageUri;
        // The parent is the temp folder under external storage, and it is created on demand before
        // the file itself.
        File outPutFile = file.getParentFile();
        try {
            if(!outPutFile.exists()){
                outPutFile.mkdirs();
            }
            // Creates an empty file at the path; any exception here is only printed, and the
            // method goes on to build the Uri anyway.
            file.createNewFile();
            // Logs whether the file exists after these steps, which shows whether folder and file
            // creation worked.
            LogUtils.i("文件是否存在" , file.exists() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Uri is built once, before the dialog appears, so whichever button is tapped later
        // writes to this same millisecond-stamped path; a second init call gets a new path.
        imageUri = Uri.fromFile(file);

        // With showDialog false there is no camera option, and the flow matches the album branch
        // below.
        if(showDialog){
            CustomDialog customDialog = new CustomDialog(iActivity, R.layout.image_picker_choice_item, new int[]{R.id.tvCamera, R.id.tvAlbum, R.id.tvCancle}, -1, true, true, Gravity.BOTTOM, true);
            customDialog.safetyShowDialog();
            // The listener runs on a tap after show(); each handled button dismisses the dialog
            // after starting its pick.
            customDialog.setOnDialogItemClickListener((dialog, viewId) -> {
                switch (viewId.getId()){
                    case R.id.tvCamera:
                        // 传递压缩参数
                        configCompress(iActivity.getTakePhoto());
                        // 设置TakePhoto的参数
                        configTakePhotoOption(iActivity.getTakePhoto());

                        // The camera always captures one photo: when singleChoice is false it
                        // falls through to a plain capture, and numMultipleChoice is not read.
                        if(singleChoice){
                            if(isCrop){
                                // Capture followed by a crop, with the cropped result written to
                                // imageUri at the given aspect.
                                iActivity.getTakePhoto().onPickFromCaptureWithCrop(imageUri , getCropOptions(aspectX , aspectY));
                            }else{
                                iActivity.getTakePhoto().onPickFromCapture(imageUri);
                            }
                        }else{
                            iActivity.getTakePhoto().onPickFromCapture(imageUri);
                        }
                        customDialog.dismiss();
                        break;

                    case R.id.tvAlbum:// 相册
                        // 传递压缩参数
                        configCompress(iActivity.getTakePhoto());
                        configTakePhotoOption(iActivity.getTakePhoto());

                        if(singleChoice){
                            if(isCrop){
                                // The gallery pick with crop writes the cropped copy to imageUri.
                                iActivity.getTakePhoto().onPickFromGalleryWithCrop(imageUri , getCropOptions(aspectX , aspectY));
                            }else{
                                // A plain gallery pick takes no Uri, so the temp file prepared
                                // above is not used on this path.
                                iActivity.getTakePhoto().onPickFromGallery();
                            }
                        }else{
                            // The multi-pick caps the selection at numMultipleChoice; for example,
                            // 9 allows up to nine images.
                            iActivity.getTakePhoto().onPickMultiple(numMultipleChoice);
                        }
                        customDialog.dismiss();
                        break;

                    // Cancel only closes the dialog, and TakePhoto gets no request.
                    case R.id.tvCancle:
                        customDialog.dismiss();
                        break;

                    default:
                        break;
                }
            });
            // show() comes after the listener is set, so the first tap is already handled.
            customDialog.show();
        }else{
            // 传递压缩参数
            configCompress(iActivity.getTakePhoto());
            configTakePhotoOption(iActivity.getTakePhoto());

            // Same single, crop and multiple choice as the album button, without the dialog.
            if(singleChoice){
                if(isCrop){
                    iActivity.getTakePhoto().onPickFromGalleryWithCrop(imageUri , getCropOptions(aspectX , aspectY));
                }else{
                    iActivity.getTakePhoto().onPickFromGallery();
                }
            }else{
                iActivity.getTakePhoto().onPickMultiple(numMultipleChoice);
            }
        }
    }

    /**
     * 初始化ImagePicker
     * @param iFragment 需要开启图片选择器的Fragment
     * @param showDialog 是否显示选择相册或拍照的菜单
     * @param singleChoice 是否选择单张图片
     * @param isCrop 是否单选的时候剪裁
     * @param aspectX Crop 时宽比例
     * @param aspectY Crop 是高比例
     * @param numMultipleChoice 多选时最大的张数
     */
    public void init(PASelectImageFragment iFragment, boolean showDialog , boolean singleChoice , boolean isCrop , int aspectX, int aspectY , int numMultipleChoice){

        // 裁剪后图片的地址(下面传的imageUri参数)
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        Uri imageUri;
        // Unlike the Activity overload, only the folder is created here; no empty JPEG is made
        // beforehand.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);

        if(showDialog){
            // The dialog needs a Context, so the fragment's is used; getContext() returns null
            // before the fragment is attached.
            CustomDialog customDialog = new CustomDialog(iFragment.getContext(), R.layout.image_picker_choice_item, new int[]{R.id.tvCamera, R.id.tvAlbum, R.id.tvCancle}, -1, true, true, Gravity.BOTTOM, true);
            customDialog.safetyShowDialog();
            customDialog.setOnDialogItemClickListener((dialog, viewId) -> {
                switch (viewId.getId()){
                    case R.id.tvCamera:
                        // 传递压缩参数
                        configCompress(iFragment.getTakePhoto());
                        // 设置TakePhoto的参数
                        configTakePhotoOption(iFragment.getTakePhoto());

                        // As in the Activity overload, the camera does a single capture whatever
                        // singleChoice says.
                        if(singleChoice){
                            if(isCrop){
                                iFragment.getTakePhoto().onPickFromCaptureWithCrop(imageUri , getCropOptions(aspectX , aspectY));
                            }else{
                                iFragment.getTakePhoto().onPickFromCapture(imageUri);
                            }
                        }else{
                            iFragment.getTakePhoto().onPickFromCapture(imageUri);
                        }
                        customDialog.dismiss();
                        break;

                    case R.id.tvAlbum:// 相册
                        // 传递压缩参数
                        configCompress(iFragment.getTakePhoto());
                        configTakePhotoOption(iFragment.getTakePhoto());

                        // The album route uses the same three-way choice as the no-dialog path
                        // below.
                        if(singleChoice){
                            if(isCrop){
                                iFragment.getTakePhoto().onPickFromGalleryWithCrop(imageUri , getCropOptions(aspectX , aspectY));
                            }else{
                                iFragment.getTakePhoto().onPickFromGallery();
                            }
                        }else{
                            iFragment.getTakePhoto().onPickMultiple(numMultipleChoice);
                        }
                        customDialog.dismiss();
                        break;

                    case R.id.tvCancle:
                        customDialog.dismiss();
                        break;

                    default:
                        break;
                }
            });
            customDialog.show();
        }else{
            // 传递压缩参数
            configCompress(iFragment.getTakePhoto());
            configTakePhotoOption(iFragment.getTakePhoto());

            if(singleChoice){
                if(isCrop){
                    iFragment.getTakePhoto().onPickFromGalleryWithCrop(imageUri , getCropOptions(aspectX , aspectY));
                }else{
                    iFragment.getTakePhoto().onPickFromGallery();
                }
            }else{
                iFragment.getTakePhoto().onPickMultiple(numMultipleChoice);
            }
        }

    }

    /**
     * 初始化ImagePicker
     * @param iActivity 需要开启相册/拍照选择的Activity
     * @param showDialog 是否显示选择相册或拍照的菜单
     * @param isCrop 是否单选的时候裁剪
     * @param aspectX Crop 时宽比例
     * @param aspectY Crop 是高比例
     */
    public void initSingle(PASelectImageActivity iActivity, boolean showDialog , boolean isCrop , int aspectX, int aspectY ){
        // Forces singleChoice to true and passes 1 as the multi-pick count, which the single paths
        // never read.
        init(iActivity, showDialog, true, isCrop, aspectX, aspectY, 1);
    }

    /**
     * 初始化单张图片的ImagePicker
     * @param iFragment 需要开启图片选择，实现SelectImageListener的fragment
     * @param showDialog 是否显示选择相册或拍照的菜单
     * @param isCrop 是否单选的时候裁剪
     * @param aspectX Crop 时宽比例
     * @param aspectY Crop 是高比例
     */
    public void initSingle(PASelectImageFragment iFragment, boolean showDialog , boolean isCrop , int aspectX, int aspectY ){
        init(iFragment, showDialog, true, isCrop, aspectX, aspectY, 1);
    }

    /**
     * 初始化ImagePicker
     * @param iActivity 需要开启相册/拍照选择的Activity
     * @param showDialog 是否显示选择相册或拍照的菜单
     * @param isCrop 是否需要剪裁处理
     */
    public void initSingle(PASelectImageActivity iActivity, boolean showDialog , boolean isCrop){
        // Defaults to a square 1:1 crop, which only matters when isCrop is true.
        initSingle(iActivity, showDialog, isCrop, 1, 1);
    }

    /**
     * 初始化ImagePicker
     * @param iActivity 需要开启相册/拍照选择的Activity
     * @param aspectX Crop 时宽比例
     * @param aspectY Crop 是高比例
     */
    public void initSingle(PASelectImageActivity iActivity , int aspectX, int aspectY){
        // Always shows the dialog and always crops at the given ratio; for example, 16 and 9 give
        // a 16:9 frame.
        initSingle(iActivity, true, true, aspectX, aspectY);
    }

    /**
     * 初始化ImagePicker ， 带单图片选择框的
     * @param iFragment 需要开启相册/拍照选择的Fragment
     */
    public void initSingle(PASelectImageFragment iFragment){
        // Dialog on, crop on, 1:1 ratio.
        initSingle(iFragment, true, true, 1, 1);
    }

    /**
     * 初始化ImagePicker ， 带单图片选择框的
     * @param iActivity 需要开启相册/拍照选择的Activity
     */
    public void initSingle(PASelectImageActivity iActivity){
        initSingle(iActivity, true, true, 1, 1);
    }

    /**
     * 初始化ImagePicker ， 带单图片选择框的
     * @param iActivity 需要开启相册/拍照选择的Activity
     * @param isCrop 是否需要剪裁处理
     */
    public void initSingle(PASelectImageActivity iActivity , boolean isCrop){
        // Dialog on; the 1:1 aspect only takes effect when isCrop is true.
        initSingle(iActivity, true, isCrop, 1, 1);
    }

    /**
     * 多张图片选择框
     * @param iActivity 需要开启相册/拍照选择的Activity
     * @param showDialog 是否显示选择相册或拍照的菜单
     * @param numMultipleChoice 能选择的图片的张数
     */
    public void initMultiple(PASelectImageActivity iActivity,boolean showDialog , int numMultipleChoice){
        // Multi mode passes isCrop false, so the 1:1 aspect values are never used.
        init(iActivity, showDialog, false, false, 1, 1, numMultipleChoice);
    }

    /**
     * 多张图片选择框
     * @param iActivity 需要开启相册/拍照选择的Activity
     * @param numMultipleChoice 能选择的图片的张数
     */
    public void initMultiple(PASelectImageActivity iActivity , int numMultipleChoice){
        // Shows the camera/album dialog by default.
        initMultiple(iActivity, true, numMultipleChoice);
    }

    /**
     * 手动裁剪并加压
     */
    public void cropAndCompress(PASelectImageActivity iActivity ,File originalImage , File outputImage , int aspectX, int aspectY){
        // Only compression is configured here; configTakePhotoOption is not called before this
        // crop.
        try {
            // 传递压缩参数
            configCompress(iActivity.getTakePhoto());
            // Crops from originalImage into outputImage using the own-crop options and the given
            // ratio.
            iActivity.getTakePhoto().onCrop(Uri.fromFile(originalImage), Uri.fromFile(outputImage) , getCropOptions(aspectX, aspectY));
        } catch (TException e) {
            // A TException is printed and its detail message is shown as a short toast; nothing is
            // rethrown.
            e.printStackTrace();
            ToastUtils.showShort(e.getDetailMessage());
        }

    }

    /**
     * 手动裁剪并加压
     */
    public void cropAndCompress(PASelectImageActivity iActivity ,File originalImage , File outputImage){
        // Square 1:1 crop.
        cropAndCompress(iActivity ,originalImage  , outputImage , 1, 1);
    }


    /**
     * 对压缩进行自定义的配置
     */
    private void configCompress(TakePhoto iTakePhoto) {
        // Luban compression, capped by setMaxSize(200 * 1024), which is 204800.
        CompressConfig config = CompressConfig.ofLuban(new LubanOptions.Builder()
                .setMaxSize(200 * 1024)
                .create());
        // Keeps the raw file as well as the compressed one, so both paths stay usable.
        config.enableReserveRaw(true);
        iTakePhoto.onEnableCompress(config, false);
    }

    /**
     * Applied before every pick, so each request uses TakePhoto's own gallery and image
     * correction.
     */
    private void configTakePhotoOption(TakePhoto iTakePhoto){
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);//使用自身相册
        builder.setCorrectImage(true);// 矫正图片
        iTakePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 防止特殊需要，对裁剪的进行自定义配置
     */
    private CropOptions getCropOptions(int aspectX , int aspectY){
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(aspectX).setAspectY(aspectY);
        // Uses TakePhoto's own crop screen; aspectX and aspectY set the ratio, for example 3 and 4
        // give a 3:4 box.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

}
