/*
 * Player contract covering start, pause and stop, duration and position queries, seeking, play
 * state and buffer percentage, plus nested event listener interfaces.
 */
package com.evretra.video;

/**
 * 播放器接口
 */
public interface IVideoView {

    void start();

    void pause();

    void stopPlayback();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long ms);


    boolean isPlaying();

    int getBufferPercentage();


    /**
     * Each listener gets the reporting player as its first argument, so one listener can serve
     * several players.
     */
    interface OnCompletionListener {
        void onCompletion(IVideoView ivv);
    }

    interface OnPreparedListener {
        void onPrepared(IVideoView ivv);
    }

    interface OnErrorListener {
        boolean onError(IVideoView ivv, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IVideoView ivv, int what, int extra);;
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IVideoView ivv, int percent);
    }
}
