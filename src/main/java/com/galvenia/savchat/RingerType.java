/*
 * Source-only int constants naming the ringtone kinds that AVChatSoundPlayer.play() accepts.
 */
package com.galvenia.savchat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 响铃类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RingerType {
    int RING = 1;       // 响铃
    int HANGUP = 2;     // 挂断
}
