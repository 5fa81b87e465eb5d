/*
 * Contract shared by GoogleTtsUtils and Mp3Utils. Each back end speaks or plays content and
 * reports to a VoiceListener.
 */
package com.evretra.bls.uilib.voice.tts;

import com.evretra.bls.uilib.voice.VoiceListener;

public interface ITtsUtils {
    void init(VoiceListener listener);
    boolean isSupportSpeech();
    void spreakText(String speakId, String text);
    boolean isSpeaking();
    void release();
    void setVolume(float left,float right);
}
