package zendanix.H5AE5B664.app.utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Request bodies for the API: a parameter map as a JSON body, and an image file as a multipart
 * part (the other parameters of an upload travel in the query string).
 */
public class HttpBodyUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/*");

    public static RequestBody getBodyRequest(Map<String, Object> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    public static MultipartBody.Part prepareImagePart(String partName, File file) {
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(IMAGE, file));
    }
}
