/*
 * Contract for a playback control overlay that shows, hides, sets progress and mirrors play state.
 */
package com.evretra.video;

/**
 * 控件显示/隐藏/更新进度条
 */
public interface IMediaController {
    public void show();

    public void hide();

    public int getMaxProgress();

    public void setProgress(int progress);

    public void mediaPaused();

    public void mediaPlaying();
}
