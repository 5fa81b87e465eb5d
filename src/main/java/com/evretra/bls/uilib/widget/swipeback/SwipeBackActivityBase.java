package com.evretra.bls.uilib.widget.swipeback;

/**
 * 可右滑返回的 Activity
 */
public interface SwipeBackActivityBase {

    /**
     * @return 包裹页面内容的 SwipeBackLayout
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * 开关右滑返回手势
     */
    void setSwipeBackEnable(boolean enable);

    /**
     * 滑出页面并关闭 Activity
     */
    void scrollToFinishActivity();
}
