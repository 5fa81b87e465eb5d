/*
 * Integer codes used as keys for state views, and each IStateView reports one of them through its
 * state property.
 */
package com.evretra.bls.uilib.widget.statelayout

object State {

    /**
     * 内容视图
     */
    const val CONTENT = 0

    /**
     * 默认无数据提示
     */
    const val EMPTY = 1

    /**
     * 加载中
     */
    const val LOADING = 2

    /**
     * 错误视图
     */
    const val ERROR = 3

    /**
     * 无网络视图
     */
    const val NETWORK_ERROR_CODE = 6

    const val SEARCH_EMPTY_CODE = 7
}
