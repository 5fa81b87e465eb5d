/*
 * Loads app drawables and UTF-8 asset texts through the application context from
 * BLAndroidUtils.app(), so callers need no context.
 */
package com.evretra.bls.uilib.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galvenia.common.utils.BLAndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Drawables and asset texts of the app.
 */
public class ResourceUtils {

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(BLAndroidUtils.app(), id);
    }

    /** The UTF-8 text of an asset file; "" when it cannot be read. */
    public static String readAssets2String(String assetsFilePath) {
        // Both streams close on their own. A missing asset throws inside the try and gives an
        // empty string.
        try (InputStream in = BLAndroidUtils.app().getAssets().open(assetsFilePath);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are collected first and decoded once, so a UTF-8 character split across
            // two 8 KB reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
