/*
 * Holds a static helper for the crop screens; the private constructor keeps the class from being
 * instantiated.
 */
package com.evretra.bls.uilib.imagescrop.entity;

import java.io.Closeable;
import java.io.IOException;

/**
 * 裁剪页用的小工具
 */
public class Utils {

    private Utils() {
    }

    /**
     * 关闭流, 忽略 null 和关闭时的异常
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is dropped here; a runtime exception thrown by close still reaches
            // the caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
