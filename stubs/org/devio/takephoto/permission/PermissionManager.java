// Stand-in for TakePhoto 4.1 (org.devio.takephoto.permission.PermissionManager).
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks the storage permission (and the camera permission for camera picks) before a pick, and
 * requests the missing ones; the request's answer decides whether the held call is made.
 */
public class PermissionManager {

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private static final int PERMISSION_REQUEST_TAKE_PHOTO = 2000;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** The TakePhoto calls that need permissions. */
    private static final List<String> METHOD_NAMES = Arrays.asList("onPickFromCapture", "onPickFromCaptureWithCrop",
            "onPickMultiple", "onPickFromGallery", "onPickFromGalleryWithCrop", "onCrop");

    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        String methodName = method.getName();
        if (!METHOD_NAMES.contains(methodName)) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        boolean storageGranted = ContextCompat.checkSelfPermission(activity, STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean cameraGranted = true;
        if (methodName.equals("onPickFromCapture") || methodName.equals("onPickFromCaptureWithCrop")) {
            cameraGranted = ContextCompat.checkSelfPermission(activity, CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        if (storageGranted && cameraGranted) {
            return TPermissionType.GRANTED;
        }
        List<String> permissions = new ArrayList<>();
        if (!storageGranted) {
            permissions.add(STORAGE);
        }
        if (!cameraGranted) {
            permissions.add(CAMERA);
        }
        String[] request = permissions.toArray(new String[permissions.size()]);
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(request, PERMISSION_REQUEST_TAKE_PHOTO);
        } else {
            ActivityCompat.requestPermissions(activity, request, PERMISSION_REQUEST_TAKE_PHOTO);
        }
        return TPermissionType.WAIT;
    }

    /** The outcome of TakePhoto's permission request; WAIT for any other request. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_TAKE_PHOTO) {
            return TPermissionType.WAIT;
        }
        boolean cameraGranted = true;
        boolean storageGranted = true;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (CAMERA.equals(permissions[i])) {
                cameraGranted = granted;
            } else if (STORAGE.equals(permissions[i])) {
                storageGranted = granted;
            }
        }
        if (cameraGranted && storageGranted) {
            return TPermissionType.GRANTED;
        }
        if (storageGranted) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        if (cameraGranted) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        return TPermissionType.DENIED;
    }

    /** Makes the held call again when granted; reports a failure (and shows a toast) when denied. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        // The tips below are fixed strings in this stub, whereas TakePhoto reads them from its own
        // string resources through the activity.
        String tip = null;
        switch (type) {
            case DENIED:
                tip = "请授予相机和存储权限";
                listener.takeFail(null, tip);
                break;
            case ONLY_CAMERA_DENIED:
                tip = "请授予相机权限";
                listener.takeFail(null, tip);
                break;
            case ONLY_STORAGE_DENIED:
                tip = "请授予存储权限";
                listener.takeFail(null, tip);
                break;
            case GRANTED:
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (Exception e) {
                    e.printStackTrace();
                    tip = "请授予相机和存储权限";
                    listener.takeFail(null, tip);
                }
                break;
            default:
                break;
        }
        if (tip != null) {
            Toast.makeText(activity.getApplicationContext(), tip, Toast.LENGTH_LONG).show();
        }
    }
}
