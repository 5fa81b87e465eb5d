/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): only the
 * members this app calls, written from the callers.
 * The common navigator: a row of tab titles from the adapter (scrollable, or sharing the width in
 * adjust mode) with the adapter's indicator behind them. It tells the titles when they are selected,
 * entered and left, moves the indicator with the pager and scrolls the selected tab into view.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private static final int SCROLL_STATE_IDLE = 0;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private boolean mAttached;

    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    private boolean[] mSelected = new boolean[0];
    private boolean[] mFullyLeft = new boolean[0];
    private int mTotalCount;
    private int mCurrentIndex;
    private int mLastIndex;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastPositionOffsetSum;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mAttached) {
                init();
            }
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    /** With skim-over, tabs that a long jump passes over keep their look. */
    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (index < 0 || index >= mTitleViews.size()) {
            return null;
        }
        return mTitleViews.get(index);
    }

    /** Rebuilds the tabs from the adapter. */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void init() {
        removeAllViews();
        mTitleViews.clear();
        mPositionDataList.clear();
        mIndicator = null;
        mScrollView = null;

        FrameLayout content = new FrameLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        mTotalCount = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            mTitleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        mSelected = new boolean[mTotalCount];
        mFullyLeft = new boolean[mTotalCount];
        if (mCurrentIndex >= mTotalCount) {
            mCurrentIndex = Math.max(mTotalCount - 1, 0);
        }
        mLastIndex = mCurrentIndex;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (titleView == null) {
                continue;
            }
            if (i == mCurrentIndex) {
                mSelected[i] = true;
                titleView.onSelected(i, mTotalCount);
            } else {
                titleView.onDeselected(i, mTotalCount);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == SCROLL_STATE_IDLE && mTotalCount > 0) {
            if (mIndicator != null) {
                mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
            }
            scrollTo(mCurrentIndex, 0f, false);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTotalCount; i++) {
            PositionData data = new PositionData();
            IPagerTitleView titleView = mTitleViews.get(i);
            if (titleView instanceof View) {
                View v = (View) titleView;
                data.mLeft = v.getLeft();
                data.mTop = v.getTop();
                data.mRight = v.getRight();
                data.mBottom = v.getBottom();
                if (titleView instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView measurable = (IMeasurablePagerTitleView) titleView;
                    data.mContentLeft = measurable.getContentLeft();
                    data.mContentTop = measurable.getContentTop();
                    data.mContentRight = measurable.getContentRight();
                    data.mContentBottom = measurable.getContentBottom();
                } else {
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            mPositionDataList.add(data);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null || mTotalCount == 0) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float offsetSum = position + positionOffset;
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        int next = position + 1;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (titleView == null || skipped(i)) {
                continue;
            }
            if (positionOffset == 0f) {
                if (i == position) {
                    mFullyLeft[i] = false;
                    titleView.onEnter(i, mTotalCount, 1f, leftToRight);
                } else if (!mFullyLeft[i]) {
                    mFullyLeft[i] = true;
                    titleView.onLeave(i, mTotalCount, 1f, leftToRight);
                }
            } else if (i == position || i == next) {
                mFullyLeft[i] = false;
                if (leftToRight) {
                    if (i == position) {
                        titleView.onLeave(i, mTotalCount, positionOffset, true);
                    } else {
                        titleView.onEnter(i, mTotalCount, positionOffset, true);
                    }
                } else {
                    if (i == next) {
                        titleView.onLeave(i, mTotalCount, 1f - positionOffset, false);
                    } else {
                        titleView.onEnter(i, mTotalCount, 1f - positionOffset, false);
                    }
                }
            } else if (!mFullyLeft[i]) {
                mFullyLeft[i] = true;
                titleView.onLeave(i, mTotalCount, 1f, leftToRight);
            }
        }
        scrollTo(position, positionOffset, false);
    }

    /** Tabs that a long jump passes over are left alone when skim-over is on. */
    private boolean skipped(int index) {
        return mSkimOver && mScrollState != SCROLL_STATE_IDLE
                && index != mCurrentIndex && index != mLastIndex;
    }

    public void onPageSelected(int position) {
        if (mAdapter == null || mTotalCount == 0) {
            mCurrentIndex = position;
            return;
        }
        mLastIndex = mCurrentIndex;
        mCurrentIndex = position;
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (titleView == null) {
                continue;
            }
            if (i == position) {
                if (!mSelected[i]) {
                    mSelected[i] = true;
                    titleView.onSelected(i, mTotalCount);
                }
            } else if (mSelected[i]) {
                mSelected[i] = false;
                titleView.onDeselected(i, mTotalCount);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            scrollTo(position, 0f, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == SCROLL_STATE_IDLE) {
            mLastIndex = mCurrentIndex;
        }
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Keeps the tab under the pager centred in the scrollable row. */
    private void scrollTo(int position, float positionOffset, boolean smooth) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        float center = current.horizontalCenter()
                + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        int x = (int) (center - mScrollView.getWidth() * 0.5f);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
