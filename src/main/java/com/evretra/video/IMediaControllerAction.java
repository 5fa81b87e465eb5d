/*
 * Callbacks a control overlay raises on user input: play, pause, next, select, screen-mode changes
 * and seek-bar drags.
 */
package com.evretra.video;

import android.widget.SeekBar;

/**
 * 控件点击等事件
 */
public interface IMediaControllerAction {
    void playVideo();

    void pauseVideo();

    void nextVideo();

    void videoSelect();

    boolean fullScreen();

    boolean cancelScreen();

    //以下为SeekBar的三个方法
    void onStartTrackingTouch(SeekBar seekBar);

    /**
     * fromUser separates user drags from progress set in code.
     */
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

    void onStopTrackingTouch(SeekBar seekBar);
}
