/*
 * Shares one system audio focus among in-app sources keyed by the FOCUS_TYPE constants. Each
 * source registers a FocusCallback. requireFocus asks a shared AudioFocusManager for transient
 * focus, tells every other registered source which type now holds focus, and records it. System
 * focus events then reach only the callback of the current type. unUseFocus sets the holder back
 * to -1, and releaseFocus abandons system focus once the last callback is removed.
 */
package com.evretra.bls.uilib.voice.tts;

import android.content.Context;
import android.media.AudioManager;

import androidx.collection.ArrayMap;

import com.galvenia.common.utils.BLAndroidUtils;

public class BlsAudioFocusManger {
    public static final int FOCUS_TYPE_VIDEO=0;
    public static final int FOCUS_TYPE_VOICE=1;
    public static final int FOCUS_TYPE_LIVE=2;
    public static final int FOCUS_TYPE_RADIO=3;

    /**
     * Created on the first getInstance call and returned from then on.
     */
    private static BlsAudioFocusManger uniqueInstance;
    private ArrayMap<Integer, FocusCallback> focusMap=new ArrayMap<>();


    /**
     * Type currently holding focus, -1 after unUseFocus or a final releaseFocus, and 0 (the value
     * of FOCUS_TYPE_VIDEO) before any requireFocus.
     */
    private int type;
    /**
     * Holder before the latest requireFocus, passed to callbacks as the parent argument.
     */
    private int oldType;
    private AudioFocusManager audioFocusManager;
    private BlsAudioFocusManger() {
    }

    public static BlsAudioFocusManger getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance=new BlsAudioFocusManger();
        }
        return uniqueInstance;
    }

    public void setFocusListener(int type,FocusCallback callback){
        focusMap.put(type,callback);
    }

    public void requireFocus(int type){
        // Example: VIDEO (0) holds focus and VOICE (1) asks; oldType becomes 0, every registered
        // type except 1 gets onFocusChange(0, 1, 0), and then type becomes 1.
        oldType=this.type;
        if (audioFocusManager==null){
            audioFocusManager=new AudioFocusManager((AudioManager)BLAndroidUtils.app().getSystemService(Context.AUDIO_SERVICE),BLAndroidUtils.app());
        }
        audioFocusManager.requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,audioListener);
        for (Integer integer:focusMap.keySet()){
            // The Integer key is unboxed for this comparison, and the requesting type's own
            // callback is skipped.
            if (integer!=type){
                FocusCallback callback=focusMap.get(integer);
                if (callback!=null) {
                    callback.onFocusChange(this.type, type,oldType);
                }
            }
        }
        // Assigned only after the loop, so the callbacks above receive the previous holder as
        // their first argument.
        this.type=type;
    }
    public void unUseFocus(int type){
        // Only the current holder can give focus up, and system focus is kept either way.
        if (type!=this.type){
            return;
        }
        for (Integer integer:focusMap.keySet()){
            if (integer!=type){
                FocusCallback callback=focusMap.get(integer);
                if (callback!=null) {
                    // A newType of -1 tells the other sources that no type holds focus now.
                    callback.onFocusChange(type, -1, oldType);
                }
            }
        }
        this.type=-1;
    }

    /**
     * Removing a callback releases system focus only when the map becomes empty and a focus
     * request was made earlier.
     */
    public void releaseFocus(int type){
        focusMap.remove(type);
        if(focusMap.keySet().size()==0){
            if (audioFocusManager!=null){
                audioFocusManager.releaseAudioFocus();
                this.type=-1;
            }
        }
    }

    /**
     * Each system focus event goes only to the callback of the type holding focus at that moment;
     * it is dropped when type is -1 or has no callback.
     */
    private AudioFocusManager.AudioListener audioListener=new AudioFocusManager.AudioListener() {
        @Override
        public void onGetFocus() {
            FocusCallback callback=focusMap.get(type);
            if (callback!=null){
                callback.onGetFocus();
            }
        }

        @Override
        public void onLossFocusLong() {
            FocusCallback callback=focusMap.get(type);
            if (callback!=null){
                callback.onLossFocusLong();
            }
        }

        @Override
        public void onLossFocusShort() {
            FocusCallback callback=focusMap.get(type);
            if (callback!=null){
                callback.onLossFocusShort();
            }
        }

        @Override
        public void onLossFocusDuck() {
            FocusCallback callback=focusMap.get(type);
            if (callback!=null){
                callback.onLossFocusDuck();
            }
        }
    };

    public interface FocusCallback{
        void onFocusChange(int oldType,int newType,int parent);

        void onGetFocus();

        void onLossFocusLong();

        void onLossFocusShort();

        void onLossFocusDuck();
    }
}
