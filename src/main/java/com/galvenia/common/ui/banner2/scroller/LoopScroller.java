package com.galvenia.common.ui.banner2.scroller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenia.common.ui.banner2.config.BannerConfig;

import java.lang.ref.WeakReference;

/**
 * Endless paging and auto play of the banner. With more than one real item the adapter shows a
 * copy of the last item before the first and of the first after the last; when the pager comes
 * to rest on a copy it jumps, without animation, to the real page it copies.
 * Auto play moves one page every delayTime ms; each move takes scrollTime ms.
 * One banner at a time: registering another pager replaces the previous one.
 */
public class LoopScroller {

    private static final LoopScroller INSTANCE = new LoopScroller();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<ViewPager2> pagerRef = new WeakReference<>(null);
    private WeakReference<BannerConfig> configRef = new WeakReference<>(null);
    private ViewPager2.OnPageChangeCallback callback;
    private ValueAnimator pageAnimator;
    private boolean scrollByAnimation;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            ViewPager2 pager = pagerRef.get();
            BannerConfig config = configRef.get();
            if (pager == null || config == null) return;
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                nextPage(pager, config);
            }
            handler.postDelayed(this, delayTime());
        }
    };

    private LoopScroller() {
    }

    public static LoopScroller getInstance() {
        return INSTANCE;
    }

    /**
     * Index in the real data of a pager position (see the class comment for the copies).
     */
    public static int getRealPosition(int position, int realCount) {
        if (realCount <= 1) {
            return position;
        }
        if (position == 0) {
            return realCount - 1;
        }
        if (position == realCount + 1) {
            return 0;
        }
        return position - 1;
    }

    /** Watches the pager so that resting on a copy jumps to the real page. */
    public void registerOnPageChangeCallback(ViewPager2 pager, BannerConfig bannerConfig) {
        ViewPager2 old = pagerRef.get();
        if (old != null && callback != null) {
            old.unregisterOnPageChangeCallback(callback);
        }
        stopScroll();
        this.configRef = new WeakReference<>(bannerConfig);
        this.pagerRef = new WeakReference<>(pager);
        callback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                ViewPager2 registered = pagerRef.get();
                if (state == ViewPager2.SCROLL_STATE_IDLE && registered != null) {
                    jumpFromCopy(registered);
                }
            }
        };
        pager.registerOnPageChangeCallback(callback);
    }

    /**
     * Lets auto play move pages in scrollTime ms. ViewPager2's own smooth scroll has a fixed
     * speed, so each move is driven as a fake drag over that time instead.
     */
    public void adjustScrollSpeedByReflect(ViewPager2 pager) {
        BannerConfig config = configRef.get();
        scrollByAnimation = config != null && config.getScrollTime() > 0;
    }

    public void startScroll() {
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, delayTime());
    }

    public void stopScroll() {
        handler.removeCallbacks(autoScrollTask);
        if (pageAnimator != null) {
            pageAnimator.cancel();
            pageAnimator = null;
        }
    }

    private long delayTime() {
        BannerConfig config = configRef.get();
        return config != null && config.getDelayTime() > 0 ? config.getDelayTime() : 2000;
    }

    private void jumpFromCopy(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        if (count <= 1) return;
        int realCount = count - 2;
        int current = pager.getCurrentItem();
        if (current == 0) {
            pager.setCurrentItem(realCount, false);
        } else if (current == count - 1) {
            pager.setCurrentItem(1, false);
        }
    }

    private void nextPage(ViewPager2 pager, BannerConfig config) {
        if (pager.isFakeDragging() || pager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            return;
        }
        int width = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL ? pager.getWidth() : pager.getHeight();
        if (!scrollByAnimation || width <= 0) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            return;
        }
        if (!pager.beginFakeDrag()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(config.getScrollTime());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            int dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (pager.isFakeDragging()) {
                    pager.fakeDragBy(-(value - dragged));
                }
                dragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (pager.isFakeDragging()) {
                    pager.endFakeDrag();
                }
            }
        });
        pageAnimator = animator;
        animator.start();
    }
}
