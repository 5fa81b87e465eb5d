/*
 * Watches one directory and fires one callback per new file, after file events have stopped for
 * 300 ms. A CREATE event records the full path and sets the flag. While the flag is set, every
 * event, CREATE or not, pushes the main-thread task back by 300 ms. When the task finally runs, it
 * clears the flag and calls the listener if the file exists.
 */
package com.evretra.bls.uilib.utils;

import android.os.FileObserver;
import android.text.TextUtils;

import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;

import java.io.File;

public class ScreenshotsFileObserver extends FileObserver {

    private ScreenShotListenManager.OnScreenShotListener listener;
    private String filePath;
    private String shotPath;
    private boolean isShoting;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isShoting = false;
            if(!TextUtils.isEmpty(shotPath) && new File(shotPath).exists()){
                listener.onShot(shotPath);
            }
        }
    };

    ScreenshotsFileObserver(String filePath, ScreenShotListenManager.OnScreenShotListener listener) {
        super(filePath);
        this.filePath = filePath;
        this.listener = listener;
    }


    @Override
    public void onEvent(int i, String s) {
        LogUtil.debug("ScreenshotsListener","event"+i+","+s);
        if (i == FileObserver.CREATE) {
            LogUtil.debug("Create","path:"+filePath+s);
            // The directory path must end with a separator, because the name is appended directly.
            shotPath = filePath + s;
            isShoting = true;
        }
        if(isShoting){
            SimpleTask.removeCallbacks(runnable);
            SimpleTask.postDelayed2MainUIThread(runnable, 300);
        }

    }

    @Override
    public void stopWatching() {
        super.stopWatching();
        // The pending task is removed before the listener is nulled, so it cannot fire once
        // watching has stopped.
        SimpleTask.removeCallbacks(runnable);
        listener = null;
        filePath = null;
    }
}
