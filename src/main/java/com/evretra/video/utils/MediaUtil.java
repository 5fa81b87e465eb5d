package com.evretra.video.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Time helpers of the video player.
 */
public class MediaUtil {

    /**
     * A position in ms as "mm:ss", or "h:mm:ss" from one hour on.
     */
    public static String getTime(long ms) {
        long totalSeconds = Math.max(0, ms) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * The play time one pixel of horizontal drag stands for: a drag across the whole screen width
     * covers the whole video.
     */
    public static long getTimeOfPixel(long duration, Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (width <= 0) {
            return 0;
        }
        return duration / width;
    }
}
