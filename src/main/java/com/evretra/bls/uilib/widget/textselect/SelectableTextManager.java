/*
 * Static-only: the private constructor blocks instantiation, so callers use onScroll and dismiss
 * directly on the class.
 */
package com.evretra.bls.uilib.widget.textselect;

/**
 * 列表中文字选择菜单的统一关闭入口. 本工程里没有打开选择菜单的地方,
 * 所以当前没有需要关闭的菜单, 两个入口都什么也不做.
 */
public class SelectableTextManager {

    private SelectableTextManager() {
    }

    /**
     * 列表滚动时关闭选择菜单
     */
    public static void onScroll() {
    }

    /**
     * 关闭选择菜单
     */
    public static void dismiss() {
    }
}
