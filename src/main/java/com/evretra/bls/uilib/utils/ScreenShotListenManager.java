/*
 * Detects screenshots by watching the MediaStore image tables. startListen registers observers on
 * the internal and external image URIs, and their callbacks run on the main thread. Each change
 * queries the newest row and reads its path, time taken and size. That path goes to onShot, which
 * notifies each listener if the path is new and contains "/screenshots/". The start time, the set
 * of paths already delivered and the listener set are shared state. getInstance on first use,
 * startListen and stopListen must run on the main thread.
 */
package com.evretra.bls.uilib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ScreenShotListenManager {
    private static final String TAG = "ScreenShotListenManager";
    private static final String FILENAME_SCREENSHOTS = "/screenshots/";
    /**
     * The DCIM/Screenshots folder under external storage. It ends with a separator because the
     * file observer appends file names to it directly.
     */
    private String miPath;

    /**
     * 截图时间与当前时间允许的最大差值
     */
    private static final long TIME_CREATE = 10000L; // 10秒

    private static final String[] MEDIA_PROJECTIONS_API_16 = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
            MediaStore.Images.ImageColumns.WIDTH,
            MediaStore.Images.ImageColumns.HEIGHT
    };

    /**
     * Each keyword is matched as a substring of the lowercased path.
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };
    /**
     * Static and filled by the first instance built; when it is null, checkScreenShot skips the
     * size check.
     */
    private static Point sScreenRealSize;

    /**
     * The observers get this main-looper handler, so onChange and every later step run on the main
     * thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private MediaContentObserver mExternalObserver;
    private MediaContentObserver mInternalObserver;
    private ScreenshotsFileObserver miObserver;
    /**
     * Rows taken before this time fail the time check; stopListen resets it to 0.
     */
    private long mStartListenTime;

    // 去重用的已回调路径
    private final List<String> sHasCallbackPaths = new ArrayList<>();

    /**
     * A HashSet, so a listener added twice is called once per shot, in no fixed order.
     */
    private HashSet<OnScreenShotListener> mListeners = new HashSet<>();
    private static ScreenShotListenManager listenManager;

    private ScreenShotListenManager() {
        miPath = Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator;
        // 获取屏幕真实的分辨率
        if (sScreenRealSize == null) {
            sScreenRealSize = getRealScreenSize();
            if (sScreenRealSize != null) {
                LogUtil.d(TAG, "Screen Real Size: " + sScreenRealSize.x + " * " + sScreenRealSize.y);
            } else {
                LogUtil.w(TAG, "Get screen real size failed.");
            }
        }
    }

    /**
     * The main-thread check runs only when the instance is first created.
     */
    public static ScreenShotListenManager getInstance() {
        if (listenManager == null) {
            assertInMainThread();
            listenManager = new ScreenShotListenManager();
        }
        return listenManager;
    }

    private ContentResolver getContentResolver() {
        return BLAndroidUtils.app().getContentResolver();
    }

    /**
     * 启动监听
     */
    void startListen() {
        assertInMainThread();

        // Clearing this lets paths seen in an earlier session be delivered again.
        sHasCallbackPaths.clear();

        // 记录开始监听的时间戳
        mStartListenTime = System.currentTimeMillis();

        // 创建内容观察者
        mInternalObserver = new MediaContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, mUiHandler);
        mExternalObserver = new MediaContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mUiHandler);

        //registerContentObserver
        getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, mInternalObserver);
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mExternalObserver);

    }

    private Point getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image bounds are decoded, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * 停止监听，反注册内容观察者
     */
    void stopListen() {
        assertInMainThread();

        // Each observer is unregistered in its own try block, so a failure on one still lets the
        // other be removed. Both fields are nulled either way, and a second stopListen call skips
        // both blocks.
        if (mInternalObserver != null) {
            try {
                getContentResolver().unregisterContentObserver(mInternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mInternalObserver = null;
        }

        if (mExternalObserver != null) {
            try {
                getContentResolver().unregisterContentObserver(mExternalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExternalObserver = null;
        }

        mStartListenTime = 0;

        sHasCallbackPaths.clear();
    }

    /**
     * 处理媒体数据库的内容改变
     */
    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // 数据改变时查询数据库中最后修改的一条数据
            cursor = getContentResolver().query(
                    contentUri,
                    MEDIA_PROJECTIONS_API_16,
                    null,
                    null,
                    MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc limit 1");

            // A null or empty cursor ends the change without any callback.
            if (cursor == null) {
                LogUtil.e(TAG, "Deviant logic.");
                return;
            }
            if (!cursor.moveToFirst()) {
                LogUtil.d(TAG, "Cursor no data.");
                return;
            }

            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
            int widthIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
            int heightIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);

            // 获取各列的值
            String path = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);
            int width = 0;
            int height = 0;
            // getColumnIndex returns -1 for a missing column, and then the size is read from the
            // file header instead.
            if (widthIndex >= 0 && heightIndex >= 0) {
                width = cursor.getInt(widthIndex);
                height = cursor.getInt(heightIndex);
            } else {
                // 没有宽高列时从文件解析宽高
                Point size = getImageSize(path);
                width = size.x;
                height = size.y;
            }

            // 处理获取到的第一行数据
            handleMediaRowData(path, dateTaken, width, height);

        } catch (Exception e) {
            // Any failure while reading the row is printed and swallowed, so listeners get nothing
            // for that change; the finally block still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String path, long dateTaken, int width, int height) {
        // The check only picks the log level. onShot runs either way and applies its own filters.
        if (checkScreenShot(path, dateTaken, width, height)) {
            LogUtil.d(TAG, "ScreenShot: path = " + path + "; size = " + width + " * "
                    + height + "; date = " + dateTaken);
        } else {
            LogUtil.w(TAG, "Media content changed, but not screenshot: path = " + path
                    + "; size = " + width + " * " + height + "; date = " + dateTaken);
        }
        onShot(path);
    }

    /**
     * 判断指定的数据行是否符合截图条件
     */
    private boolean checkScreenShot(String path, long dateTaken, int width, int height) {
        /*
         * 判断依据一: 时间判断
         */
        // 如果拍摄时间在开始监听之前, 或者与当前时间相差大于10秒, 则认为当前没有截图
        if (dateTaken < mStartListenTime || (System.currentTimeMillis() - dateTaken) > TIME_CREATE)
            return false;

        /*
         * 判断依据二: 尺寸判断
         */
        if (sScreenRealSize != null) {
            // 如果图片尺寸超出屏幕尺寸(横竖屏均不符合),则认为当前没有截图
            if (!(width <= sScreenRealSize.x && height <= sScreenRealSize.y
                    || height <= sScreenRealSize.x && width <= sScreenRealSize.y))
                return false;
        }

        /*
         * 判断依据三: 路径判断
         */
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        // Lowercasing makes the keyword match case-insensitive.
        path = path.toLowerCase();
        // 判断图片路径是否含有指定的关键字之一, 如果有, 则认为当前截屏了
        for (String keyWork : KEYWORDS) {
            if (path.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    public void add(OnScreenShotListener listener) {
        mListeners.add(listener);
    }

    public void remove(OnScreenShotListener listener) {
        mListeners.remove(listener);
    }

    /*
     * 判断是否已回调过, 避免同一路径重复回调
     */
    private boolean checkCallback(String imagePath) {
        // This check also records the path, so only its first call for a path returns false.
        if (sHasCallbackPaths.contains(imagePath)) {
            return true;
        }
        // 大概缓存15~20条记录便可
        if (sHasCallbackPaths.size() >= 20) {
            for (int i = 0; i < 5; i++) {
                sHasCallbackPaths.remove(0);
            }
        }
        sHasCallbackPaths.add(imagePath);
        return false;
    }

    private static void assertInMainThread() {
        // The thrown message names a frame near the caller from the current stack, or null if the
        // stack has fewer than four frames.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String methodMsg = null;
            if (elements != null && elements.length >= 4) {
                methodMsg = elements[3].toString();
            }
            throw new IllegalStateException("Call the method must be in main thread: " + methodMsg);
        }
    }

    /**
     * The Point exists before the lookup runs, so a failure in the lookup returns a 0x0 point
     * rather than null.
     */
    private Point getRealScreenSize() {
        Point screenSize = null;
        try {
            screenSize = new Point();
            WindowManager windowManager = (WindowManager) BLAndroidUtils.app().getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getRealSize(screenSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenSize;
    }

    /**
     * 内容观察者
     */
    private class MediaContentObserver extends ContentObserver {

        private Uri mContentUri;

        MediaContentObserver(Uri contentUri, Handler handler) {
            super(handler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaContentChange(mContentUri);
        }
    }

    public interface OnScreenShotListener {
        public void onShot(String imagePath);
    }

    /**
     * With no listeners, nothing is checked or recorded. Otherwise checkCallback records the path
     * before the "/screenshots/" test, so a path that fails the test is still stored. A path such
     * as ".../DCIM/Screenshots/a.png" passes once lowercased.
     */
    private void onShot(String imagePath) {
        if (mListeners.size() > 0) {
            if (!checkCallback(imagePath) && imagePath.toLowerCase().contains(FILENAME_SCREENSHOTS)) {
                for (OnScreenShotListener mListener : mListeners) {
                    mListener.onShot(imagePath);
                }
            }
        }
    }


    /**
     * Paths found by the file observer go through the same onShot filters as paths from
     * MediaStore.
     */
    private void startMiListen() {
        miObserver = new ScreenshotsFileObserver(miPath, this::onShot);
        miObserver.startWatching(); //开始监听
    }

    private void stopMiListen() {
        // Requires startMiListen to have run first, since the observer field is read without a
        // null check.
        miObserver.stopWatching();
        miObserver = null;
    }
}
