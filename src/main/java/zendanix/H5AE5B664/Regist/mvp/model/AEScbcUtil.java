package zendanix.H5AE5B664.Regist.mvp.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The profile (user.info) travels as AES/CBC ciphertext in Base64. Decrypt throws on text that
 * is not such ciphertext, and the callers then keep the text as it was.
 */
public class AEScbcUtil {
    private static final String KEY = "H5AE5B664zendanx";
    private static final String IV = "zendanix20190101";

    public static String Decrypt(String src) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
        byte[] plain = cipher.doFinal(Base64.decode(src, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
