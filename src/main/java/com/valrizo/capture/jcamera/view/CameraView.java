/*
 * Contract for a camera capture screen: preview, focus at a touch point, video playback, picture
 * display, state reset and confirm, and tip text.
 */
package com.valrizo.capture.jcamera.view;

import android.graphics.Bitmap;

public interface CameraView {
    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void resetState(int type);

    void confirmState(int type);

    void showPicture(Bitmap bitmap, boolean isVertical);

    void setTip(String tip);

}
