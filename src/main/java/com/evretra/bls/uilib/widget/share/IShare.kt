/*
 * Declares the one entry point that every share channel implements, taking its content as a
 * ShareBean.
 */
package com.evretra.bls.uilib.widget.share

import android.content.Context

interface IShare {
    /**
     * 分享数据
     */
    fun shareData(context: Context, entity: ShareBean)
}
