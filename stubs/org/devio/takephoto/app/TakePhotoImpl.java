// Stand-in for TakePhoto 4.1 (org.devio.takephoto.app.TakePhotoImpl): picks through the system's
// gallery, camera and crop activities; written from the app's callers.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TException;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts the system gallery (ACTION_PICK, or ACTION_GET_CONTENT when nothing handles it), camera
 * (ACTION_IMAGE_CAPTURE into the given Uri) or crop (com.android.camera.action.CROP) activity for a
 * result, and turns the result into file paths: a file: Uri is used as it is, a content: Uri is
 * copied into a file in the cache directory. The compress path is the original path: images are
 * not recompressed.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_CROP = 1001;
    private static final int RC_PICK_PICTURE_FROM_CAPTURE_CROP = 1002;
    private static final int RC_PICK_PICTURE_FROM_CAPTURE = 1003;
    private static final int RC_PICK_PICTURE_FROM_GALLERY_ORIGINAL = 1006;
    private static final int RC_PICK_PICTURE_FROM_GALLERY_CROP = 1007;
    private static final int RC_PICK_MULTIPLE = 1008;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private Uri tempUri;
    private CropOptions cropOptions;
    private TakePhotoOptions takePhotoOptions;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
        takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takePhotoOptions");
        compressConfig = (CompressConfig) savedInstanceState.getSerializable("compressConfig");
        showCompressDialog = savedInstanceState.getBoolean("showCompressDialog");
        outPutUri = savedInstanceState.getParcelable("outPutUri");
        tempUri = savedInstanceState.getParcelable("tempUri");
        limit = savedInstanceState.getInt("limit", 1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("takePhotoOptions", takePhotoOptions);
        outState.putSerializable("compressConfig", compressConfig);
        outState.putBoolean("showCompressDialog", showCompressDialog);
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("tempUri", tempUri);
        outState.putInt("limit", limit);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Stored and saved only, and nothing here reads it; TakePhoto's own impl uses it to choose
        // its built-in gallery and to correct image rotation.
        this.takePhotoOptions = options;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        // No progress dialog is shown here whatever showCompressDialog says; TakePhoto's own impl
        // really compresses when a config is set and can show a dialog meanwhile.
        this.showCompressDialog = showCompressDialog;
    }

    // ---- starting the pickers ----

    @Override
    public void onPickFromGallery() {
        // The picker starts at once; TakePhoto's own impl first waits on a permission check whose
        // outcome comes back through permissionNotify.
        startGallery(RC_PICK_PICTURE_FROM_GALLERY_ORIGINAL);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        startGallery(RC_PICK_PICTURE_FROM_GALLERY_CROP);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // The system picker stands in for TakePhoto's built-in multi-image album screen, so more
        // than limit images can come back; onActivityResult keeps the first limit of them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        try {
            startForResult(intent, RC_PICK_MULTIPLE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可以选择图片的应用");
        }
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        startCapture(outPutUri, RC_PICK_PICTURE_FROM_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        File temp = new File(cacheDir(), "takephoto_cache/" + System.currentTimeMillis() + ".jpg");
        temp.getParentFile().mkdirs();
        this.tempUri = Uri.fromFile(temp);
        startCapture(tempUri, RC_PICK_PICTURE_FROM_CAPTURE_CROP);
    }

    @Override
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        // Only the system crop activity is used; the CropOptions setting that asks for TakePhoto's
        // own cropper is never read here.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (options != null) {
            if (options.getAspectX() > 0 && options.getAspectY() > 0) {
                intent.putExtra("aspectX", options.getAspectX());
                intent.putExtra("aspectY", options.getAspectY());
            }
            if (options.getOutputX() > 0 && options.getOutputY() > 0) {
                intent.putExtra("outputX", options.getOutputX());
                intent.putExtra("outputY", options.getOutputY());
            }
        }
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        try {
            startForResult(intent, RC_CROP);
        } catch (ActivityNotFoundException e) {
            // No crop app: the picked image is used uncropped, copied to the output.
            copyUriToFile(imageUri, new File(outPutUri.getPath()));
            takeResult(TResult.of(TImage.of(outPutUri.getPath(), TImage.FromType.OTHER)));
        }
    }

    private void startGallery(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        try {
            startForResult(pick, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent content = new Intent(Intent.ACTION_GET_CONTENT);
            content.setType("image/*");
            content.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startForResult(content, requestCode);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(null, "没有可以选择图片的应用");
            }
        }
    }

    private void startCapture(Uri output, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri goes to the camera as given; TakePhoto's own impl turns a file Uri into a
        // FileProvider Uri on Android 7 and later.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(null, "没有可以拍照的应用");
        }
    }

    private void startForResult(Intent intent, int requestCode) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }

    // ---- results ----

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RC_PICK_PICTURE_FROM_GALLERY_ORIGINAL:
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    try {
                        takeResult(TResult.of(TImage.of(getFilePath(data.getData()), TImage.FromType.OTHER)));
                    } catch (TException e) {
                        takeFail(data.getData(), e);
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_PICK_PICTURE_FROM_GALLERY_CROP:
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    try {
                        onCrop(data.getData(), outPutUri, cropOptions);
                    } catch (TException e) {
                        takeFail(data.getData(), e);
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_PICK_PICTURE_FROM_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        takeResult(TResult.of(TImage.of(getFilePath(outPutUri), TImage.FromType.CAMERA)));
                    } catch (TException e) {
                        takeFail(outPutUri, e);
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_PICK_PICTURE_FROM_CAPTURE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        onCrop(tempUri, outPutUri, cropOptions);
                    } catch (TException e) {
                        takeFail(tempUri, e);
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        TImage image = TImage.of(getFilePath(outPutUri), TImage.FromType.OTHER);
                        image.setCropped(true);
                        takeResult(TResult.of(image));
                    } catch (TException e) {
                        takeFail(outPutUri, e);
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            case RC_PICK_MULTIPLE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                    if (uris.isEmpty()) {
                        listener.takeCancel();
                        break;
                    }
                    ArrayList<TImage> images = new ArrayList<>();
                    try {
                        for (Uri uri : uris) {
                            images.add(TImage.of(getFilePath(uri), TImage.FromType.OTHER));
                        }
                        takeResult(TResult.of(images));
                    } catch (TException e) {
                        takeFail(uris.get(0), e);
                    }
                } else {
                    listener.takeCancel();
                }
                break;
            default:
                break;
        }
    }

    private void takeFail(Uri uri, TException e) {
        listener.takeFail(TResult.of(TImage.of(String.valueOf(uri), TImage.FromType.OTHER)), e.getDetailMessage());
    }

    private void takeResult(TResult result) {
        if (compressConfig != null) {
            for (TImage image : result.getImages()) {
                image.setCompressPath(image.getOriginalPath());
                image.setCompressed(true);
            }
        }
        listener.takeSuccess(result);
    }

    // ---- Uri to file ----

    private Context context() {
        return contextWrap.getActivity();
    }

    private File cacheDir() {
        File dir = context().getExternalCacheDir();
        return dir != null ? dir : context().getCacheDir();
    }

    private String getFilePath(Uri uri) throws TException {
        if (uri == null) {
            throw new TException("图片地址为空");
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            String path = uri.getPath();
            if (path == null || !new File(path).exists()) {
                throw new TException("找不到图片文件");
            }
            return path;
        }
        if ("content".equals(scheme)) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context().getContentResolver().getType(uri));
            File file = new File(cacheDir(), "takephoto/" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
            copyUriToFile(uri, file);
            return file.getPath();
        }
        throw new TException("不支持的图片地址");
    }

    private void copyUriToFile(Uri uri, File file) throws TException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new TException("无法读取图片");
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new TException("无法读取图片");
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
