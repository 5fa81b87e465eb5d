/*
 * Keeps two vertically scrolling RecyclerViews, a title list and a content list, moving together.
 * Each list's onScrolled copies its dy onto the other with scrollBy, and the two boolean flags
 * stop that copied scroll from being sent back. When either list goes idle or a drag begins,
 * onScrollStateChanged snaps the other list to the same first visible position and top offset.
 * initScroll must be called once, after both lists have a LinearLayoutManager, because each sync
 * step casts to it.
 */
package com.evretra.bls.uilib.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.commonlib.utils.LogUtil;

import java.util.Objects;

/**
 * 实现表头列表与内容列表的统一联动滚动效果
 */
public class TabScrollUtils {

    /**
     * Both lists must use a LinearLayoutManager; any other kind makes the casts in the listeners
     * throw ClassCastException.
     */
    RecyclerView rvTableTitle;
    RecyclerView rvContent;
    /**
     * Cleared while the content list is driving, so that title-list scroll callbacks caused by the
     * copied scroll are not copied back; both flags are reset when either list goes idle.
     */
    private boolean isAllowSubTitleListen = true;
    /**
     * Cleared while the title list is driving, guarding the content list's onScrolled in the same
     * way.
     */
    private boolean isAllowContentListen = true;

    public TabScrollUtils(RecyclerView rvTableTitle, RecyclerView rvContent) {
        this.rvTableTitle = rvTableTitle;
        this.rvContent = rvContent;
    }

    /**
     * Each call adds a new pair of listeners, so a second call would copy every scroll twice.
     */
    public void initScroll() {
        rvTableTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LogUtil.debug("tag", "rvTableTitle,--" + newState);
                super.onScrollStateChanged(recyclerView, newState);
                // Going idle reopens both directions and re-enables the content list; while the
                // title list is being dragged the content list is disabled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAllowSubTitleListen = true;//允许相应另一个表格
                    isAllowContentListen = true;
                    rvContent.setEnabled(true);//允许相应另一个表格
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//手指操纵列表移动
                    rvContent.setEnabled(false);//不允许响应另一个表格
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                int position = firstVisibleItemPosition;
                // States 0 and 1 are SCROLL_STATE_IDLE and SCROLL_STATE_DRAGGING. At those moments
                // the content list jumps to the title list's first visible position with the same
                // top offset, removing any gap left by the pixel-based copying; a first child at
                // top -25 puts that position 25 px above the content list's top.
                if ((newState == 0 || newState == 1) && recyclerView.getChildCount() > 0) {
                    View firstVisibleItemView = recyclerView.getChildAt(0);
                    int itemTop = firstVisibleItemView.getTop();
                    ((LinearLayoutManager) Objects.requireNonNull(rvContent.getLayoutManager())).
                            scrollToPositionWithOffset(position, itemTop);//联动另一个表格的状态
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LogUtil.debug("tag", "rvTableTitle,======" + dy);
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement is copied.
                if (dy != 0) {
                    //此时不允许另一个表格监听事件
                    if (!isAllowSubTitleListen) {
                        return;
                    }
                    //让另一个表格，不能再监听事件
                    isAllowContentListen = false;
                    rvContent.setEnabled(false);
                    rvContent.scrollBy(0, dy);
                }

            }
        });
        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LogUtil.debug("tag", "rvContent,--" + newState);
                super.onScrollStateChanged(recyclerView, newState);
                // The title list's state handling, with the roles swapped.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAllowSubTitleListen = true;//允许相应另一个表格
                    isAllowContentListen = true;
                    rvTableTitle.setEnabled(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    rvTableTitle.setEnabled(false);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                int position = firstVisibleItemPosition;
                if ((newState == 0 || newState == 1) && recyclerView.getChildCount() > 0) {
                    View firstVisibleItemView = recyclerView.getChildAt(0);
                    int itemTop = firstVisibleItemView.getTop();
                    ((LinearLayoutManager) Objects.requireNonNull(rvTableTitle.getLayoutManager())).
                            scrollToPositionWithOffset(position, itemTop);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LogUtil.debug("tag", "rvContent,======" + dy);
                super.onScrolled(recyclerView, dx, dy);
                if (dy != 0) {
                    //此时不允许另一个表格监听事件
                    if (!isAllowContentListen) {
                        return;
                    }
                    //让另一个表格，不能再监听事件
                    isAllowSubTitleListen = false;
                    rvTableTitle.setEnabled(false);
                    rvTableTitle.scrollBy(0, dy);
                }
            }
        });
    }
}
