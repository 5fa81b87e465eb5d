package com.galvenia.lib_avchat_ui.avchat.uitls

import android.view.View
import android.view.ViewGroup

/**
 * 沉浸式页面: 按系统导航栏高度调整底部控件的下边距
 */
object WindowInsetsHelper {

    /**
     * 设置 view 的 bottomMargin (px). 没有 MarginLayoutParams 的 view 不处理
     */
    fun setMarginBottom(view: View?, marginBottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.bottomMargin != marginBottom) {
            params.bottomMargin = marginBottom
            view.layoutParams = params
        }
    }
}
