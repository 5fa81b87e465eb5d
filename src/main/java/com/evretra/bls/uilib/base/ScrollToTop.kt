package com.evretra.bls.uilib.base

/**
 *  fragment 和 activity  继承这个接口，代表刷新列表到顶部的方法
 */

interface ScrollToTop {

    /**
     * Called to move the list back to its first item.
     */
    fun scrollToTop()
}
