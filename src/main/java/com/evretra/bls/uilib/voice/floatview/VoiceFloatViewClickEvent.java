/*
 * Carries the VoiceBean that was shown when the voice float button is clicked, posted through
 * EventBus.
 */
package com.evretra.bls.uilib.voice.floatview;

import com.evretra.bls.uilib.voice.VoiceBean;

/**
 * @Description :点击语音悬浮按钮事件
 */
public class VoiceFloatViewClickEvent {

    private VoiceBean voiceBean;

    public VoiceFloatViewClickEvent(VoiceBean voiceBean) {
        this.voiceBean = voiceBean;
    }

    public VoiceBean getVoiceBean() {
        return voiceBean;
    }
}
