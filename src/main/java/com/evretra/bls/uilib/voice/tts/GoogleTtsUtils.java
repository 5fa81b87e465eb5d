/*
 * Speaks text with Android TextToSpeech set to Locale.CHINA and reports progress to a
 * VoiceListener. The engine starts asynchronously: createSpeech builds it, and onInit later takes
 * one of three paths. It marks speech unsupported, or it speaks the text passed to createSpeech,
 * or it speaks the latest text queued by spreakText while the engine was not ready. init should
 * run before spreakText so that events reach the listener. release shuts the engine down, and the
 * next spreakText builds a new one.
 */
package com.evretra.bls.uilib.voice.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.evretra.bls.uilib.voice.VoiceListener;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.Locale;

public class GoogleTtsUtils implements ITtsUtils{
    private VoiceListener listener;
    /**
     * Only ever set to false, when the language data is missing or not supported; it stays false
     * across new engines.
     */
    private boolean mSupportSpeech=true;
    public GoogleTtsUtils() {
    }

    @Override
    public void init(VoiceListener listener) {
        this.listener=listener;
        createSpeech(BLAndroidUtils.app(),null,null);
    }

    @Override
    public boolean isSupportSpeech() {
        return mSupportSpeech;
    }

    private TextToSpeech mTextToSpeech;
    private boolean mEngineReady;
    /**
     * Holds only the latest request made while the engine was starting; each new one overwrites
     * the last.
     */
    private String mPendingId;
    private String mPendingText;
    private void createSpeech(Context context, String speakId, String text){
        // Cleared so that spreakText queues text instead of speaking until onInit succeeds.
        mEngineReady=false;
        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mEngineReady=true;
                    int result = mTextToSpeech.setLanguage(Locale.CHINA);
                    // On language failure the listener gets onStart then onError with speakId,
                    // which is null when the engine was created from init.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        mSupportSpeech=false;
                        if (listener!=null){
                            listener.onStart(speakId);
                            listener.onError(speakId);
                        }
                    }else if(speakId!=null){
                        spreak(speakId,text);
                    }else if(mPendingText!=null){
                        spreak(mPendingId,mPendingText);
                    }
                    // Cleared on every successful init, including the language-failure path, which
                    // drops queued text. If status is not SUCCESS, mEngineReady stays false and
                    // later calls only overwrite the pending text.
                    mPendingId=null;
                    mPendingText=null;
                }
            }
        });
        // 1000 / 1000f is 1.0, the normal pitch; the same holds for the rate below.
        mTextToSpeech.setPitch(1000 / 1000f);
        mTextToSpeech.setSpeechRate(1000 / 1000F); // 设置语速,小于 1.0f 时速度会变慢
    }


    @Override
    public void spreakText( String speakId, String text) {
        if (mTextToSpeech==null){
            createSpeech(BLAndroidUtils.app(),speakId,text);
        }else if(!mEngineReady) {
            mPendingId=speakId;
            mPendingText=text;
        }else if(!mTextToSpeech.isSpeaking()) {
            spreak(speakId,text);
        }
    }

    @Override
    public boolean isSpeaking() {
        return mTextToSpeech!=null&&mTextToSpeech.isSpeaking();
    }

    @Override
    public void release() {
        if(mTextToSpeech == null)
            return;
        mTextToSpeech.stop();
        destory();
    }
    /**
     * 停止合成引擎，不管是否正在朗读
     */
    private void destory() {
        mTextToSpeech.shutdown();
        mTextToSpeech = null;
    }

    private void spreak(String speakId, String text) {
        // QUEUE_FLUSH discards anything still queued, and speakId becomes the utterance id passed
        // back to the progress callbacks below.
        mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null,speakId);
        mTextToSpeech.setOnUtteranceProgressListener(progressListener);
    }
    private UtteranceProgressListener progressListener=new UtteranceProgressListener() {

        @Override
        public void onStart(String utteranceId) {
            if (listener!=null){
                listener.onStart(utteranceId);
            }
            LogUtil.debug("voice", "语音播放开始，"+utteranceId);
        }

        @Override
        public void onDone(String utteranceId) {
            LogUtil.debug("voice", "语音播放完成，"+utteranceId);
            if (listener!=null){
                listener.onFinish(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {
            LogUtil.debug("voice", "语音播放失败，"+utteranceId);
            if (listener!=null){
                listener.onError(utteranceId);
            }
        }
    };

    /**
     * Volume is not applied for this engine.
     */
    @Override
    public void setVolume(float left,float right) {

    }
}
