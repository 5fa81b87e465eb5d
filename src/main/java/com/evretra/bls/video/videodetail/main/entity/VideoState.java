/*
 * Playback state codes from 1 (preparing) to 5 (ended); none uses 0, unlike the UI states.
 */
package com.evretra.bls.video.videodetail.main.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoState {
    //准备中
    int Preparing = 1;
    //已准备
    int Prepared = 2;
    //进行中
    int Playing = 3;
    //暂停
    int Pause = 4;
    //播放结束
    int End = 5;
}
