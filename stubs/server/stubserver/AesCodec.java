/*
 * Replacement server for tests and the start command: the AES codec it shares with the app.
 * AES/CBC/PKCS5Padding over UTF-8 text, Base64 (standard alphabet, no line wraps) on the wire.
 * The key and IV are derived as the app's own AES helper (TradeAESUtil) derives them: the key
 * text is padded with '0' up to 16 bytes, the IV text is padded with '0' or cut to 16 bytes.
 * The key texts themselves come from data.json ("aes"), so they can follow the app's AesUtils.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCodec {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    AesCodec(String keyText, String ivText) {
        StringBuilder k = new StringBuilder(keyText == null ? "" : keyText);
        while (k.length() < 16) k.append('0');
        StringBuilder v = new StringBuilder(ivText == null ? "" : ivText);
        while (v.length() < 16) v.append('0');
        if (v.length() > 16) v.setLength(16);
        key = new SecretKeySpec(k.toString().getBytes(StandardCharsets.UTF_8), "AES");
        iv = new IvParameterSpec(v.toString().getBytes(StandardCharsets.UTF_8));
    }

    String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not a cipher text of this key. */
    String decrypt(String text) {
        if (text == null) return null;
        String t = text.trim();
        if (t.startsWith("\"") && t.endsWith("\"") && t.length() > 1) t = t.substring(1, t.length() - 1);
        if (t.contains("%")) {
            try { t = URLDecoder.decode(t, StandardCharsets.UTF_8); } catch (Exception ignored) { }
        }
        t = t.replace(' ', '+').replace("\\n", "").replace("\n", "").replace("\r", "");
        try {
            byte[] raw = t.contains("-") || t.contains("_") ? Base64.getUrlDecoder().decode(t) : Base64.getDecoder().decode(t);
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(c.doFinal(raw), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
