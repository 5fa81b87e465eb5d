/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): only the
 * members this app calls, written from the callers.
 * Drives one or more indicators without a pager (for example when fragments are swapped or a list
 * is scrolled): handlePageSelected plays the page events a pager would send.
 */
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;
    private static final int DURATION = 150;

    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        final int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        // Reselecting the index already shown still sends the settling, selected, scrolled and
        // idle events here, whereas MagicIndicator's FragmentContainerHelper returns at once when
        // the index has not changed.
        if (!smooth || from == selectedIndex) {
            dispatchScrollStateChanged(SCROLL_STATE_SETTLING);
            dispatchPageSelected(selectedIndex);
            dispatchPageScrolled(selectedIndex, 0f, 0);
            dispatchScrollStateChanged(SCROLL_STATE_IDLE);
            return;
        }
        dispatchScrollStateChanged(SCROLL_STATE_SETTLING);
        dispatchPageSelected(selectedIndex);
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(DURATION);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            float offset = value - position;
            dispatchPageScrolled(position, offset, 0);
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchPageScrolled(selectedIndex, 0f, 0);
                dispatchScrollStateChanged(SCROLL_STATE_IDLE);
                mScrollAnimator = null;
            }
        });
        mScrollAnimator.start();
    }

    private void dispatchPageSelected(int index) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageSelected(index);
        }
    }

    private void dispatchPageScrolled(int position, float offset, int offsetPixels) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrolled(position, offset, offsetPixels);
        }
    }

    private void dispatchScrollStateChanged(int state) {
        for (MagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
