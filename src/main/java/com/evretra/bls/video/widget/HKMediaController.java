/*
 * Video controller built on BlsVideoController that exposes visibility setters for the inherited
 * select and next-episode views and a programmatic play or pause tap. show() and hide() are
 * overridden with empty bodies, so calls to them do nothing.
 */
package com.evretra.bls.video.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HKMediaController extends BlsVideoController {
    public HKMediaController(Context context) {
        super(context);
    }

    public HKMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HKMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTvSelectVisible(int visible) {
        mTvSelect.setVisibility(visible);
    }

    public void setIvPlayNextVisible(int visible) {
        mIvPlayNext.setVisibility(visible);
    }

    public void clickPlayOrPause(){
        // Simulates a tap so the same click handler runs as for a user press.
        mIvPlayOrPause.performClick();
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }
}
