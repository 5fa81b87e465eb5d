/*
 * Plays an audio data source through one reused MediaPlayer and reports start, finish and error to
 * a VoiceListener under the caller's speakId. spreakText creates or resets the player, sets the
 * source, starts asynchronous preparation and registers listeners. onPrepared then calls onStart
 * and starts playback, and completion or an error ends it. init must run before spreakText,
 * because the callbacks call the listener without a null check. release frees the player, and the
 * next spreakText creates a new one.
 */
package com.evretra.bls.uilib.voice.tts;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;

import com.evretra.bls.uilib.voice.VoiceListener;
import com.evretra.commonlib.utils.LogUtil;

import java.io.IOException;

public class Mp3Utils implements ITtsUtils{
    private MediaPlayer mediaPlayer;
    private VoiceListener listener;
    /**
     * Id of the latest request. The error listener reads this field, while the completion and
     * prepared listeners use the id captured in their own spreakText call.
     */
    private String speakId;
    @Override
    public void init(VoiceListener listener) {
        this.listener=listener;
    }
    @Override
    public boolean isSpeaking() {
        boolean speaking=false;
        // isPlaying can throw IllegalStateException in some player states; any exception here is
        // treated as not speaking.
        try {
            speaking=mediaPlayer!=null&&mediaPlayer.isPlaying();
        }catch (Exception e){

        }

        return speaking;
    }
    @Override
    public void spreakText(String speakId, String dataSource){
        try {
            this.speakId=speakId;
            if (mediaPlayer==null){
                mediaPlayer=new MediaPlayer();
            }else{
                // Reset returns a used player to the idle state, which setDataSource requires.
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(dataSource);

            // Preparation finishes asynchronously, and playback starts only in the onPrepared
            // callback registered below.
            mediaPlayer.prepareAsync();
            LogUtil.debug("voice", "spreakText");
            mediaPlayer.setOnCompletionListener(new OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtil.debug("voice", "spreakText,onCompletion");
                    // Reports the speakId captured from this call, even if a newer request has
                    // changed the field since.
                    listener.onFinish(speakId);
                }

            });
            mediaPlayer
                    .setOnPreparedListener(new OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            LogUtil.debug("voice",
                                    "spreakText,onPrepared");
                            listener.onStart(speakId);
                            mediaPlayer.start();
                        }
                    });
            mediaPlayer.setOnErrorListener(errorListener);

            mediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    LogUtil.debug("voice", "spreakText,onBufferingUpdate,"+percent);
                }
            });

        } catch (IOException e) {
            // Only IOException from setDataSource is caught; the listener gets onStart then
            // onError so callers still see a start paired with an error. Unchecked exceptions
            // propagate to the caller.
            LogUtil.debug("voice","error");
            listener.onStart(speakId);
            listener.onError(speakId);
            e.printStackTrace();
        }
    }
    @Override
    public void release() {
        if (mediaPlayer!=null){
            // Any exception from stop or release is only printed.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setVolume(float left,float right) {

        // Requires a player, so spreakText must have run with no release since.
        mediaPlayer.setVolume(left,right);
    }

    @Override
    public boolean isSupportSpeech() {
        // Always true for this back end.
        return true;
    }

    private OnErrorListener errorListener = new OnErrorListener(){
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Reports the speakId field, which is the id of the latest spreakText call.
            listener.onError(speakId);
            LogUtil.debug("voice",
                    "spreakText" + " - Error code: " + what +
                            " Extra code: " + extra);

            // The what and extra codes are only logged by name here; they do not change the
            // result.
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_SERVER_DIED");
                    break;
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                    break;
                case MediaPlayer.MEDIA_ERROR_MALFORMED:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_MALFORMED");
                    break;
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_UNKNOWN");
                    break;
                case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_UNSUPPORTED");
                    break;
                case MediaPlayer.MEDIA_ERROR_IO:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_IO");
                    break;
                case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                    LogUtil.debug("voice",
                            "MEDIA_ERROR_TIMED_OUT");
                    break;
            }
            switch (extra) {
                case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_BAD_INTERLEAVING");
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_METADATA_UPDATE");
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_BUFFERING_END");
                    break;
                case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_NOT_SEEKABLE");
                    break;
                case MediaPlayer.MEDIA_INFO_UNKNOWN:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_UNKNOWN");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_VIDEO_RENDERING_START");
                    break;
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                    break;
                case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    LogUtil.debug("voice",
                            "MEDIA_INFO_METADATA_UPDATE");
                    break;
            }
            // Returning false makes MediaPlayer also call the OnCompletionListener, so onFinish
            // follows onError for the same speakId.
            return false;
        }
    };

}
