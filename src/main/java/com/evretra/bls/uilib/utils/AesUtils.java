package com.evretra.bls.uilib.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helper for the login, SMS and account bodies and replies and for the stored identity.
 * AES/CBC/PKCS5Padding over UTF-8 text, Base64 on the wire; key and IV are padded with '0' to 16
 * bytes (the IV cut to 16) as TradeAESUtil does. The key is a placeholder shared with the
 * replacement server (stubs/server data.json "aes"): the real one is not in the checkout.
 */
public class AesUtils {

    private static final String AES_CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    private static final String LOGIN_KEY = "PLACEHOLDER_LOGIN_AES_KEY_32BYTE";
    private static final String LOGIN_IV = "0000000000000000";

    /** Body of a POST: standard Base64 of the cipher text. */
    public static String getEnCodeByPost(String content) {
        return encrypt(content, Base64.NO_WRAP);
    }

    /** Value for a query or a copied text: URL-safe Base64, no wraps, no padding. */
    public static String getEnCodeByGet(String content) {
        return encrypt(content, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** Decodes either form; null when the text is empty or not a cipher text of this key. */
    public static String getDecode(String content) {
        return decrypt(content);
    }

    /** Broker (trade account) passwords: the same codec, in the query form. */
    public static String getEnCodeByGetBM(String content) {
        return getEnCodeByGet(content);
    }

    public static String getDecodeBM(String content) {
        return decrypt(content);
    }

    private static String encrypt(String content, int flags) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, key(), iv());
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), flags);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decrypt(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String text = content.trim();
        try {
            boolean urlSafe = text.contains("-") || text.contains("_");
            byte[] raw = Base64.decode(text, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(AES_CBC_PKCS5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, key(), iv());
            return new String(cipher.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec key() {
        StringBuilder sb = new StringBuilder(LOGIN_KEY);
        while (sb.length() < 16) {
            sb.append('0');
        }
        return new SecretKeySpec(sb.toString().getBytes(StandardCharsets.UTF_8), "AES");
    }

    private static IvParameterSpec iv() {
        StringBuilder sb = new StringBuilder(LOGIN_IV);
        while (sb.length() < 16) {
            sb.append('0');
        }
        if (sb.length() > 16) {
            sb.setLength(16);
        }
        return new IvParameterSpec(sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
