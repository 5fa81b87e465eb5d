/*
 * Stand-in for Pager2Banner (com.to.aboomy.pager2banner, not served by any registry): only the members
 * this app calls, written from the callers.
 * A ViewPager2 of the adapter's pages with page dots over it. While shown and not touched it turns
 * to the next page every autoTurningTime ms, going back to the first page after the last.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    private final ViewPager2 mPager;
    private IndicatorView mIndicator;
    private RecyclerView.Adapter<?> mAdapter;
    private long mAutoTurningTime = 3000;
    private boolean mTurning;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            mTurning = false;
            int count = itemCount();
            if (count > 1 && isAttachedToWindow()) {
                int next = mPager.getCurrentItem() + 1;
                mPager.setCurrentItem(next >= count ? 0 : next, true);
                startTurning();
            }
        }
    };

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setSelection(position);
                }
            }
        });
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        restartTurning();
        return this;
    }

    public Banner setIndicator(IndicatorView indicator) {
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            addView(indicator, indicator.getParams());
            indicator.setCount(itemCount());
            indicator.setSelection(mPager.getCurrentItem());
        }
        return this;
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        mPager.setAdapter(adapter);
        onDataChanged();
        return this;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mPager.setCurrentItem(item, smoothScroll);
        if (mIndicator != null) {
            mIndicator.setSelection(mPager.getCurrentItem());
        }
        restartTurning();
    }

    private int itemCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    private void onDataChanged() {
        if (mIndicator != null) {
            mIndicator.setCount(itemCount());
            mIndicator.setSelection(mPager.getCurrentItem());
        }
        restartTurning();
    }

    private void startTurning() {
        if (!mTurning && mAutoTurningTime > 0 && itemCount() > 1 && isAttachedToWindow()) {
            mTurning = true;
            postDelayed(mTurn, mAutoTurningTime);
        }
    }

    private void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurn);
    }

    private void restartTurning() {
        stopTurning();
        startTurning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }
}
