/*
 * Keeps a tab indicator and a RecyclerView in step: tapping a tab scrolls the list to the tab's
 * index plus firstShowIndex, and scrolling moves the selected tab to match the first visible item.
 * Items before firstShowIndex have no tab, so tab numbers are item positions minus that offset.
 * bindView must run first, since it sets the views and registers the listeners that everything
 * else uses. A jump to an item below the visible range takes two passes, coordinated through
 * mShouldScroll, mContinueScroll and mToPosition.
 */
package com.evretra.bls.vip.forex.basics.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.indicatoradapter.VipLocationNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VipScrollLocationHelper {
    private RecyclerView recyclerView;
    private MagicIndicator indicator;

    private int totalDy = 0;
    /**
     * Tab matching the first visible item; it starts at minus the offset because item 0 is visible
     * at first. With firstShowIndex 2, item 0 gives tab -2 and item 3 gives tab 1.
     */
    private int curTab = 0;
    private int mToPosition;
    private boolean mShouldScroll = false;
    private boolean mContinueScroll = false;

    private int firstShowIndex = 0;
    private int allTabSize = 0;


    public void bindView(RecyclerView recyclerView, MagicIndicator indicator,
                         String[] tabs, int firstShowIndex) {
        this.recyclerView = recyclerView;
        this.indicator = indicator;
        this.firstShowIndex = firstShowIndex;
        allTabSize = tabs.length;
        curTab = -firstShowIndex;
        initIndicator(tabs);
        initListener();
    }

    private void initIndicator(String[] tabs) {
        List<IndicatorTypeBean> titles = new ArrayList<>();
        for (String tab : tabs) {
            titles.add(new IndicatorTypeBean(tab));
        }
        CommonNavigator commonNavigator = new CommonNavigator(indicator.getContext());
        commonNavigator.setSkimOver(true);
        VipLocationNavigationAdapter adapter = new VipLocationNavigationAdapter((index) -> {
            // Tapping the tab that is already selected does nothing.
            if (curTab == index) {
                return;
            }
            moveToPosition(index + firstShowIndex, true);
        }, titles);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);

    }

    public void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling stops while a move started by moveToPosition is
                // pending.
                if (!mShouldScroll || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // After a short pause the flag is cleared; if the target was below the screen, a
                // second move now finds it visible and aligns its top, passing false so that it
                // cannot chain again.
                recyclerView.postDelayed(() -> {
                    mShouldScroll = false;
                    if (mContinueScroll) {
                        mContinueScroll = false;
                        moveToPosition(mToPosition, false);
                    }
                }, 50);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy += dy;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible item, even one partly scrolled off, decides the tab.
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (curTab == firstCompletelyVisibleItemPosition - firstShowIndex) {
                    return;
                }
                //滑动上下tab切换
                shiftIndex(curTab, firstCompletelyVisibleItemPosition - firstShowIndex);
                curTab = firstCompletelyVisibleItemPosition - firstShowIndex;
            }
        });
    }

    /**
     * Picks a scroll by where the target lies relative to the visible children: above them,
     * smoothScrollToPosition brings it in at the top; among them, scrolling by its child's top
     * aligns it to the top; below them, smoothScrollToPosition stops once it shows at the bottom,
     * so topPostition requests the second aligning pass.
     */
    public void moveToPosition(int position, boolean topPostition) {
        if (position < 0) {
            return;
        }
        if (recyclerView == null) {
            return;
        }

        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        mToPosition = position;
        mShouldScroll = true;
        if (position < firstPosition) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            int pos = position - firstPosition;
            if (pos >= 0 && pos < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(pos).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            mContinueScroll = topPostition;
            recyclerView.smoothScrollToPosition(position);
        }
    }

    private void shiftIndex(int cur, int aim) {
        // Sends the indicator the same callbacks a pager would: select the target, scroll offset
        // 0, then idle state 0, so it snaps to the tab.
        indicator.onPageSelected(aim);
        indicator.onPageScrolled(aim, 0, 0);
        indicator.onPageScrollStateChanged(0);
    }
}
