/*
 * Holds one queued speech item: an id matched against utterance callbacks, the text to speak, a
 * tag, a type and a data payload of any type. The constructor sets every value, and after that
 * they are only read.
 */
package com.evretra.bls.uilib.voice;

public class VoiceBean {
    public static final int TYPE_NEWS = 0;
    /**
     * 要说的内容id
     */
    private String utteranceId;
    /**
     * 要说的内容
     */
    private String text;
    /**
     * 播放类型 目前只有TYPE_NEWS = 0
     */
    private int type;
    /**
     * 数据
     */
    private Object data;
    /**
     * 标记
     */
    private String tag;

    /**
     * The tag comes third, before type, not in field order.
     */
    public VoiceBean(String utteranceId, String text,String tag, int type, Object data) {
        this.utteranceId = utteranceId;
        this.text = text;
        this.type = type;
        this.data = data;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }


    public String getUtteranceId() {
        return utteranceId;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
