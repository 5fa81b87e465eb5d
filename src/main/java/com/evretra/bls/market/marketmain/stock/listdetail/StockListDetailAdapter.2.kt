package com.evretra.bls.market.marketmain.stock.listdetail

import android.view.View

import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.commonlib.utils.ScreenUtil

val paddingStart = ScreenUtil.dp2px(4f)
val hori = ScreenUtil.dp2px(20f)

// 首列/末列使用较大的水平边距，阿拉伯语（RTL）时左右对调
fun configPadding(position: Int, column: Int, view: View) {
    val ar = LanguageUtil.isAr()
    // Under RTL the last column sits leftmost, so it takes the wide left edge. With column 3,
    // position 5 is that column.
    val left = if (ar) {
        // column must be above zero or % throws. With column 1 both edges get the wide padding.
        position % column == column - 1
    } else {
        position % column == 0
    }
    val right = if (ar) {
        position % column == 0
    } else {
        position % column == column - 1
    }
    view.setPadding(
        if (!left) paddingStart else hori,
        0, if (!right) paddingStart else hori, 0
    )
}
