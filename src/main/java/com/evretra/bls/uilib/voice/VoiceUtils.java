/*
 * Plays queued speech items one at a time. addSpeak appends a VoiceBean and calls speak, which
 * takes audio focus and hands the head of the queue to the Mp3Utils engine if it is idle. The
 * engine reports back through the listener field: onStart posts a start event, while onFinish and
 * onError post an event, drop the head, and either speak the next item or release the engine,
 * audio focus and the floating view. Losing focus stops everything, except for ducking, which only
 * lowers the volume. init hands the listener to the engine.
 */
package com.evretra.bls.uilib.voice;

import android.media.AudioManager;
import android.text.TextUtils;

import com.evretra.bls.uilib.voice.floatview.VoiceFloatViewUtil;
import com.evretra.bls.uilib.voice.tts.BlsAudioFocusManger;
import com.evretra.bls.uilib.voice.tts.ITtsUtils;
import com.evretra.bls.uilib.voice.tts.Mp3Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音播放
 */
public class VoiceUtils {

    private static VoiceUtils voiceUtils;
    /**
     * Index 0 is the item being spoken or next to speak; it is removed only when its finish or
     * error callback arrives or when the queue is cleared.
     */
    private List<VoiceBean> voiceBeans = new ArrayList<>();
    private boolean isAudioFocus = false;
    private ITtsUtils voiceSdk = new Mp3Utils();
    private VoiceListener listener = new VoiceListener() {
        @Override
        public void onStart(String utteranceId) {
            // Remembering the id lets getBeanById and later events find the matching queued item.
            mSpeakId = utteranceId;
            VoiceBean voiceBean = getBeanById();
            EventBus.getDefault().post(new VoiceEvent(VoiceEvent.TYPE_START, mSpeakId, voiceBean));
        }

        // 无错误则自动下一条播放
        @Override
        public void onFinish(String utteranceId) {
            speakNext(VoiceEvent.TYPE_FINISH);
        }

        // 有错误则自动下一条播放
        @Override
        public void onError(String utteranceId) {
            speakNext(VoiceEvent.TYPE_ERROE);
        }

        // errorCode is the event type, TYPE_FINISH or TYPE_ERROE. The event is posted before the
        // head is removed, so getBeanById can still find the bean. Example: with two items queued,
        // finishing the first removes it and speaks the second; finishing that one empties the
        // queue and releases everything.
        private void speakNext(int errorCode) {
            EventBus.getDefault().post(new VoiceEvent(errorCode, mSpeakId, getBeanById()));
            if (voiceBeans.size() > 0) {
                voiceBeans.remove(0);
                if (voiceBeans.size() > 0) {
                    speak();
                } else {
                    release();
                }
            } else {
                release();
            }
        }
    };
    private BlsAudioFocusManger.FocusCallback focusCallback;
    private String mSpeakId;

    public static VoiceUtils getInstance() {
        if (voiceUtils == null) {
            voiceUtils = new VoiceUtils();
        }
        return voiceUtils;
    }

    public boolean isAudioFocus() {
        return isAudioFocus;
    }

    public void init() {
        voiceSdk.init(listener);
    }


    /**
     * 要播放的内容 加入队列
     *
     * @param voiceBean
     */
    public void addSpeak(VoiceBean voiceBean) {
        voiceBeans.add(voiceBean);
        // If the engine is already speaking, speak starts nothing, so the new item waits until the
        // finish callback of the current one.
        speak();
    }

    /**
     * 播放第一个内容
     */
    private void speak() {
        // Focus is requested on every call, even when the queue is empty.
        requireAudioFocus();
        if (voiceBeans.size() == 0) return;
        VoiceBean voiceBean = voiceBeans.get(0);
        if (!voiceSdk.isSpeaking()) {
            // Without speech support, the item is reported as started and then failed at once.
            // onError removes it and calls speak again, so the whole queue drains one item at a
            // time through this path.
            if (!isSupportSpeech()) {
                if (listener != null) {
                    listener.onStart(voiceBean.getUtteranceId());
                    listener.onError(voiceBean.getUtteranceId());
                }
                return;
            }
            voiceSdk.spreakText(voiceBean.getUtteranceId(), voiceBean.getText());
        }
    }

    /**
     * Returns the list itself, so changes made by callers alter the queue.
     */
    public List<VoiceBean> getVoiceBeans() {
        return voiceBeans;
    }

    /**
     * 正在播放的ID
     * @return String
     */
    public String getSpeakId() {
        // Null whenever the engine is idle, even though mSpeakId still holds the last id.
        return voiceSdk.isSpeaking()?mSpeakId:null;

    }

    public boolean isSupportSpeech() {
        return voiceSdk.isSupportSpeech();
    }

    /**
     * 申请音频焦点
     */
    private void requireAudioFocus() {
        // The callback is built once and reused, but it is registered again on each request.
        if (focusCallback == null) {
            focusCallback = new BlsAudioFocusManger.FocusCallback() {
                @Override
                public void onGetFocus() {
                    voiceSdk.setVolume(1, 1);
                }

                @Override
                public void onLossFocusLong() {
                    stopAllVoice();
                }

                @Override
                public void onLossFocusShort() {
                    stopAllVoice();
                }

                @Override
                public void onLossFocusDuck() {
                    // Ducking lowers the volume to 30 percent instead of stopping; onGetFocus
                    // restores it to full.
                    voiceSdk.setVolume(0.3f, 0.3f);
                }

                @Override
                public void onFocusChange(int type, int focusAction, int audioStreamType) {
                    // Any focus action other than a full gain stops playback and clears the queue.
                    if (focusAction != AudioManager.AUDIOFOCUS_GAIN) {
                        stopAllVoice();
                    }
                }
            };
        }
        BlsAudioFocusManger.getInstance().setFocusListener(BlsAudioFocusManger.FOCUS_TYPE_VOICE, focusCallback);
        BlsAudioFocusManger.getInstance().requireFocus(BlsAudioFocusManger.FOCUS_TYPE_VOICE);
        isAudioFocus = true;
    }

    /**
     * Linear search by mSpeakId; returns null once the item has been removed or the queue cleared.
     */
    private VoiceBean getBeanById() {
        if (voiceBeans != null) {
            for (int i = 0; i < voiceBeans.size(); i++) {
                if (TextUtils.equals(voiceBeans.get(i).getUtteranceId(), mSpeakId)) {
                    return voiceBeans.get(i);
                }
            }
        }
        return null;
    }


    private void release() {
        isAudioFocus = false;
        voiceSdk.release();
        BlsAudioFocusManger.getInstance().unUseFocus(BlsAudioFocusManger.FOCUS_TYPE_VOICE);
        BlsAudioFocusManger.getInstance().releaseFocus(BlsAudioFocusManger.FOCUS_TYPE_VOICE);
        VoiceFloatViewUtil.getInstance().destory();
    }

    /**
     * 队列不为空时释放当前播放并重新播放队列第一个，否则释放音频焦点
     */
    public void stopCurrentSpreak() {
        // The head is not removed here, so after releasing the engine the same item is spoken
        // again from the start.
        if (voiceBeans.size() > 0) {
            voiceSdk.release();
            speak();
        } else {
            release();
        }
    }

    /**
     * 全部取消，如出错，不播放或被事件阻断暂停等，并释放音频焦点
     */
    public void stopAllVoice() {
        // The finish event is posted before clearing, so it still carries the bean being spoken.
        EventBus.getDefault().post(new VoiceEvent(VoiceEvent.TYPE_FINISH, mSpeakId, getBeanById()));
        voiceBeans.clear();
        release();
    }


}
