package com.galvenia.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode over UTF-8 text, Base64 (no line wraps) on the wire. As in the app's other AES
 * helper, a key text shorter than 16 characters is padded with '0', and the IV text is padded
 * with '0' or cut to 16 characters. Failures (a bad key, broken input) throw.
 */
public class BLAesUtils {

    private BLAesUtils() {
    }

    private static SecretKeySpec key(String key) {
        StringBuilder sb = new StringBuilder(key == null ? "" : key);
        while (sb.length() < 16) sb.append('0');
        return new SecretKeySpec(sb.toString().getBytes(StandardCharsets.UTF_8), "AES");
    }

    private static IvParameterSpec iv(String iv) {
        StringBuilder sb = new StringBuilder(iv == null ? "" : iv);
        while (sb.length() < 16) sb.append('0');
        if (sb.length() > 16) sb.setLength(16);
        return new IvParameterSpec(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * AES/CBC/NoPadding: the text is filled up with zero bytes to a whole number of 16-byte
     * blocks, and those zero bytes are taken off again after decrypting.
     */
    public static class AesCbcNoPadding {

        public static String aesCbcNoPaddingEncrypt(String content, String key, String iv) throws Exception {
            byte[] data = content.getBytes(StandardCharsets.UTF_8);
            int length = (data.length + 15) / 16 * 16;
            if (length == 0) length = 16;
            byte[] padded = Arrays.copyOf(data, length);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key), iv(iv));
            return Base64.encodeToString(cipher.doFinal(padded), Base64.NO_WRAP);
        }

        public static String aesCbcNoPaddingDecrypt(String content, String key, String iv) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(key), iv(iv));
            byte[] plain = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) end--;
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        }
    }

    /** AES/CBC/PKCS5Padding. */
    public static class AesCbcPkcs5Padding {

        public static String aesCbcPkcs5PaddingEncrypt(String content, String key, String iv) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key), iv(iv));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
    }
}
