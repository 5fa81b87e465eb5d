/*
 * An activity base that adds swipe-to-close through SwipeBackActivityHelper unless isInitSwipeBack
 * returns false; each of the setSwipeBackEnable, scrollToFinishActivity and
 * setProhibitedBoundsInWindow calls acts only when the helper was created.
 */
package com.evretra.bls.uilib.base;

import android.os.Bundle;

import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.swipeback.SwipeBackActivityBase;
import com.evretra.bls.uilib.widget.swipeback.SwipeBackActivityHelper;
import com.evretra.bls.uilib.widget.swipeback.SwipeBackLayout;
import com.evretra.bls.uilib.widget.swipeback.Utils;

public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(isInitSwipeBack()) {
            // isInitSwipeBack is asked again in onPostCreate, so its answer must not change
            // between the two calls, or onPostCreate would reach a null helper.
            mHelper = new SwipeBackActivityHelper(this);
            mHelper.onActivityCreate();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(isInitSwipeBack()) {
            mHelper.onPostCreate();
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Assumes the helper exists; with swipe back off, only the guarded methods can be called.
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean state) {
        if(mHelper != null) {
            getSwipeBackLayout().setEnableGesture(state);
        }
    }

    @Override
    public void scrollToFinishActivity() {
        if(mHelper != null) {
            // The activity is made translucent before the scroll so the page beneath can show
            // while this one slides away.
            Utils.convertActivityToTranslucent(this);
            getSwipeBackLayout().scrollToFinishActivity();
        }
    }

    /**
     * A swipe that starts inside these window bounds does not close the page.
     */
    protected void setProhibitedBoundsInWindow(int left, int top, int right, int bottom) {
        if (mHelper != null) {
            getSwipeBackLayout().setProhibitedBounds(left, top, right, bottom);
        }
    }

    protected boolean isInitSwipeBack() {
        // When LanguageUtil.isAr() is true, swipe back is skipped; the setSwipeBackEnable call
        // here acts only if a helper already exists.
        if (LanguageUtil.isAr()) {
            setSwipeBackEnable(false);
            return false;
        }
        return true;
    }

}
