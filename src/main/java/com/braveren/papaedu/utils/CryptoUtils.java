package com.braveren.papaedu.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC decryption of the data the server sends encrypted: the value and the iv both come
 * Base64-encoded. The keys are settings (system properties papaedu.aes.fixedKey for the app
 * configuration and papaedu.aes.defaultKey for the material files), not part of the code.
 */
public class CryptoUtils {

    private static final String FIXED_KEY = System.getProperty("papaedu.aes.fixedKey", "");
    private static final String DEFAULT_KEY = System.getProperty("papaedu.aes.defaultKey", "");

    /**
     * Throws when the data can't be decrypted with the key.
     */
    public static String aesDecryptWithFixedKey(String value, String iv) throws Exception {
        return aesDecrypt(value, iv, FIXED_KEY);
    }

    /**
     * Gives "" when the data can't be decrypted with the key.
     */
    public static String aesDecryptWithDefaultKey(String value, String iv) {
        try {
            return aesDecrypt(value, iv, DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String aesDecrypt(String value, String iv, String key) throws Exception {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(iv) || TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("no data, iv or key");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)));
        byte[] plain = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
