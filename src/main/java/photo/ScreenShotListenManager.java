/*
 * Watches the internal and external image collections for new screenshots. startListen() records
 * its start time and registers two observers whose callbacks run on the main thread. On each
 * change handleChange() reads the newest row by DATE_ADDED and notifies every listener once per
 * path when the path holds a screenshot keyword and its date taken is recent enough. stopListen()
 * unregisters both observers and resets the time and the list of reported paths.
 */
package photo;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Watches the media store for new screenshots: when an image whose path names a screenshot is
 * added (taken after listening started and within the last 10 seconds), each listener hears its
 * path once.
 */
public class ScreenShotListenManager {
    /**
     * 10,000 ms: a taken time older than this, measured when the change is handled, is not
     * reported.
     */
    private static final long TIME_CREATE = 10000L;
    /**
     * Order matters: handleChange reads the path at index 0 and the taken time at index 1.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };
    /**
     * Each is matched as a substring of the lowercased path.
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    private final Context context;
    /**
     * Passed to both observers, so handleChange and every listener callback run on the main
     * thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A set, so adding the same listener twice registers it once.
     */
    private final HashSet<OnScreenShotListener> listeners = new HashSet<>();
    /**
     * Paths already reported; repeated notices for one image notify only once.
     */
    private final List<String> callbackPaths = new ArrayList<>();
    private ContentObserver externalObserver;
    private ContentObserver internalObserver;
    private long startListenTime;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        // Keeps the application context where one exists.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void add(OnScreenShotListener listener) {
        listeners.add(listener);
    }

    public void remove(OnScreenShotListener listener) {
        listeners.remove(listener);
    }

    /**
     * Resets the reported paths and start time; images taken before this moment are rejected.
     */
    public void startListen() {
        callbackPaths.clear();
        startListenTime = System.currentTimeMillis();
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, internalObserver);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, externalObserver);
    }

    public void stopListen() {
        if (internalObserver != null) {
            context.getContentResolver().unregisterContentObserver(internalObserver);
            internalObserver = null;
        }
        if (externalObserver != null) {
            context.getContentResolver().unregisterContentObserver(externalObserver);
            externalObserver = null;
        }
        startListenTime = 0;
        callbackPaths.clear();
    }

    private void handleChange(Uri contentUri) {
        // Sorted by DATE_ADDED descending, so the first row is the newest image.
        try (Cursor cursor = context.getContentResolver().query(contentUri, PROJECTION, null, null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " desc")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long dateTaken = cursor.getLong(1);
            if (isScreenShot(path, dateTaken) && !callbackPaths.contains(path)) {
                // Holds at most 20 paths, first in first out: the 21st reported path evicts the
                // oldest.
                if (callbackPaths.size() >= 20) {
                    callbackPaths.remove(0);
                }
                callbackPaths.add(path);
                // Iterates over a copy, so a listener may remove itself during its callback.
                for (OnScreenShotListener listener : new ArrayList<>(listeners)) {
                    listener.onShot(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isScreenShot(String path, long dateTaken) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // A taken time of 0 or less skips the time check. Example: start 1000, now 20000, taken
        // 5000 gives 20000 - 5000 = 15000 > 10000, so it is rejected.
        if (dateTaken > 0 && (dateTaken < startListenTime || System.currentTimeMillis() - dateTaken > TIME_CREATE)) {
            return false;
        }
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri contentUri;

        MediaObserver(Uri contentUri) {
            // Change notices are delivered through the main-thread handler.
            super(uiHandler);
            this.contentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleChange(contentUri);
        }
    }
}
