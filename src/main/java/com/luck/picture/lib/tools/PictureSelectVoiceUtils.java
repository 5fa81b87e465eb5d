/*
 * Plays a short notification sound from one shared static SoundPool. It is created and loaded
 * lazily on the first playVoice, played after a short delay, and torn down by release, which nulls
 * the pool so the next playVoice rebuilds it.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import com.luck.picture.lib.R;

public class PictureSelectVoiceUtils {
    private static SoundPool soundPool;
    private boolean isPlay;
    private static int soundID;
    private static int streamID;

    /**
     * 播放提示音
     */
    public static void playVoice(final Context context, final boolean isPlayEffect) {
        if (soundPool == null) {
            // Allows at most one simultaneous stream on the alarm stream type. The sound is loaded
            // once, and the pool keeps soundID for later plays.
            soundPool = new SoundPool(1, AudioManager.STREAM_ALARM, 0);
            soundID = soundPool.load(context, R.raw.music, 1);
        }
       // SoundPool loads asynchronously, and play runs 20 ms later. new Handler() binds to the
       // calling thread's Looper, so the caller needs one.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               play(isPlayEffect, soundPool);
           }
       }, 20);

    }

    public static void play(boolean isPlayEffect, SoundPool soundPool) {
        if (isPlayEffect)
            streamID = soundPool.play(soundID, 0.1f, 0.5f, 0, 1, 1);
    }

    public static void release(){
        if (soundPool != null) {
            // Stops only the most recently started stream before freeing the pool.
            soundPool.stop(streamID);
            soundPool.release();
        }
        soundPool = null;
    }
}
