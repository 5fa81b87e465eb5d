/*
 * Event posted on EventBus when speech starts, finishes or fails. It carries the type constant,
 * the utterance id and the queued bean, which is null when no queued item matches the id.
 */
package com.evretra.bls.uilib.voice;

public class VoiceEvent {
    /**
     * 播放开始
     */
    public final static int TYPE_START = 0;
    /**
     * 播放结束
     */
    public final static int TYPE_FINISH = 1;

    /**
     * 播放失败
     */
    public final static int TYPE_ERROE = 2;
    /**
     * 当前播放的类型
     */
    int type;
    /**
     * 当前播放的ID
     */
    String utteranceId;


    private VoiceBean bean;

    public VoiceEvent(int type, String utteranceId, VoiceBean bean
                     ) {
        this.type = type;
        this.utteranceId = utteranceId;

        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public String getUtteranceId() {
        return utteranceId;
    }


    public VoiceBean getBean() {
        return bean;
    }
}
