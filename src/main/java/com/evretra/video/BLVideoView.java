/*
 * Holds one MediaPlayer at a time and tracks two states: currentState is what the player has
 * actually reached, and targetState is what the caller last asked for. A player can be opened only
 * once both a URL and the Surface from the texture callbacks exist, so openVideo is tried from
 * setVideoURL, from start and when the texture becomes available. When preparation finishes, the
 * prepared callback applies any stored seek position and starts playback if targetState is
 * playing. Losing the texture saves the position and releases both player and surface, and the
 * next texture rebuilds the player from the same URL. Audio focus is requested on start and given
 * up on completion, stop and release.
 */
package com.evretra.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Video player view: a MediaPlayer drawing into this TextureView (so it can be scaled with
 * setTransform and captured with getBitmap). setVideoURL opens the video once the surface exists;
 * start, pause and seekTo given before it is prepared take effect when it is.
 * Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 */
public class BLVideoView extends TextureView implements IVideoView, TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private String videoUrl;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int currentState = STATE_IDLE;
    /**
     * Kept across release(false), so a reopened player follows the last start or pause: it plays
     * once prepared or stays paused.
     */
    private int targetState = STATE_IDLE;
    /**
     * Position in ms to seek to once prepared; 0 also means no pending seek, which gives the same
     * result because a fresh player starts at 0.
     */
    private long seekWhenPrepared;
    /**
     * Last percentage from the buffering callback; reset to 0 whenever a player is opened.
     */
    private int bufferPercentage;
    private float volume = 1f;
    private int audioFocusGain = AudioManager.AUDIOFOCUS_GAIN;
    private int videoWidth;
    private int videoHeight;
    private IMediaController mediaController;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    /**
     * On API 26 and above, abandoning focus needs the same request object that was used to take
     * it, so it is kept here.
     */
    private AudioFocusRequest audioFocusRequest;

    public BLVideoView(Context context) {
        this(context, null);
    }

    public BLVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view listens to its own texture, so the surface callbacks below drive opening and
        // releasing the player.
        setSurfaceTextureListener(this);
    }

    /**
     * Sets the video (with optional request headers) and opens it.
     */
    public void setVideoURL(String url, Map<String, String> headers) {
        this.videoUrl = url;
        this.headers = headers;
        // A new video drops any pending seek but keeps targetState, so a view that was asked to
        // play starts the new video once it is prepared.
        seekWhenPrepared = 0;
        // Does nothing until the texture exists; onSurfaceTextureAvailable opens the video then.
        openVideo();
        requestLayout();
        invalidate();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setMediaController(IMediaController controller) {
        this.mediaController = controller;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    /**
     * Volume of both channels, 0 (muted) to 1.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        // The value is stored first so that a player created later by openVideo gets the same
        // volume.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * The audio focus taken when playback starts (AudioManager.AUDIOFOCUS_*); AUDIOFOCUS_NONE
     * plays without taking focus.
     */
    public void setAudioFocusRequest(int focusGain) {
        this.audioFocusGain = focusGain;
    }

    public int getPlayState() {
        return currentState;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    private void openVideo() {
        // setDataSource needs the URL and setSurface needs the surface, and either one may arrive
        // first.
        if (videoUrl == null || surface == null) {
            return;
        }
        // Any previous player is discarded while targetState is kept, so an earlier start or pause
        // still applies to the new one.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(mp -> {
                currentState = STATE_PREPARED;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
                // currentState is already PREPARED here, so seekTo reaches the player instead of
                // storing the position again.
                if (seekWhenPrepared != 0) {
                    seekTo(seekWhenPrepared);
                }
                // A start made while preparing only set targetState; playback actually begins
                // here.
                if (targetState == STATE_PLAYING) {
                    start();
                }
            });
            // The size can change during playback; the stored size is refreshed and a new layout
            // requested.
            mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
                if (mediaController != null) {
                    mediaController.mediaPaused();
                }
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(this);
                }
                abandonAudioFocus();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                currentState = STATE_ERROR;
                targetState = STATE_ERROR;
                if (mediaController != null) {
                    mediaController.mediaPaused();
                }
                if (onErrorListener != null) {
                    onErrorListener.onError(this, what, extra);
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
            // The info listener's result is passed back to the player; with no listener, false is
            // returned.
            mediaPlayer.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(this, what, extra));
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), Uri.parse(videoUrl), headers);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build());
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setVolume(volume, volume);
            // Preparation runs in the background; the prepared or error listener reports the
            // result later.
            mediaPlayer.prepareAsync();
            // The state is set only after every setup call above has succeeded; if any of them
            // throws, the catch below marks the view as errored instead.
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            // Any setup exception reaches the caller as MEDIA_ERROR_UNKNOWN with extra 0, through
            // the same listener as player errors.
            e.printStackTrace();
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private boolean isInPlaybackState() {
        // Only the prepared, playing, paused and completed states let calls through to the player;
        // in the other states, getters return 0 and requests are stored.
        return mediaPlayer != null && currentState != STATE_ERROR
                && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            // Focus is requested on every start; with AUDIOFOCUS_NONE, requestAudioFocus returns
            // at once.
            requestAudioFocus();
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (mediaController != null) {
                mediaController.mediaPlaying();
            }
        } else if (mediaPlayer == null && videoUrl != null && surface != null) {
            openVideo();
        }
        // This is set in every case, so a start made before preparation completes is carried out
        // later.
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pausing a player that is not playing changes nothing on the player, but the request is
        // still recorded, so a video that is still preparing will not start on its own.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
            if (mediaController != null) {
                mediaController.mediaPaused();
            }
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                // stop can throw IllegalStateException in states that do not allow it, such as
                // idle or error; release follows either way.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
        abandonAudioFocus();
        if (mediaController != null) {
            mediaController.mediaPaused();
        }
    }

    @Override
    public long getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long ms) {
        if (isInPlaybackState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 the player seeks to the sync frame at or before ms, which is fast
                // but may land earlier than asked.
                mediaPlayer.seekTo(ms, MediaPlayer.SEEK_PREVIOUS_SYNC);
            } else {
                // The older seekTo takes an int, so ms is narrowed; values above
                // Integer.MAX_VALUE, about 24.8 days, do not fit.
                mediaPlayer.seekTo((int) ms);
            }
            seekWhenPrepared = 0;
        } else {
            // The prepared callback applies this later; another seek made before preparation
            // replaces it.
            seekWhenPrepared = ms;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // While a player exists, the last reported percentage is returned; with no player the
        // answer is 0.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    /**
     * Both calls here pass false, so reopening a video and losing the texture both keep the
     * caller's last request.
     */
    private void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
            // Focus is given up whenever a player is released, including when openVideo replaces
            // one.
            abandonAudioFocus();
        }
    }

    private void requestAudioFocus() {
        if (audioFocusGain == AudioManager.AUDIOFOCUS_NONE) {
            return;
        }
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is stored so that abandonAudioFocus can pass the same object back.
            audioFocusRequest = new AudioFocusRequest.Builder(audioFocusGain).build();
            am.requestAudioFocus(audioFocusRequest);
        } else {
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, audioFocusGain);
        }
    }

    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With no stored request nothing is abandoned, so a call made without an earlier start
            // does nothing.
            if (audioFocusRequest != null) {
                am.abandonAudioFocusRequest(audioFocusRequest);
                audioFocusRequest = null;
            }
        } else if (audioFocusGain != AudioManager.AUDIOFOCUS_NONE) {
            am.abandonAudioFocus(null);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // If a player exists it is pointed at the new surface; otherwise this is where a video set
        // earlier gets opened.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        } else {
            openVideo();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null && isInPlaybackState()) {
            // The position is saved before release, so the player rebuilt for the next texture
            // resumes there through the prepared callback.
            seekWhenPrepared = mediaPlayer.getCurrentPosition();
        }
        release(false);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the texture now, because the player no longer
        // draws into it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }
}
