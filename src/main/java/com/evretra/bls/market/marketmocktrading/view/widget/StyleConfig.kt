/*
 * Row text style: textSize, applied as pixels, defaults to 14f.sp(), and textColor defaults to
 * font_29.
 */
package com.evretra.bls.market.marketmocktrading.view.widget

import com.evretra.bls.market.R
import com.evretra.bls.uilib.utils.sp
import com.galvenia.common.utils.BLAndroidUtils

data class StyleConfig(
    var textSize: Int = 14f.sp(),
    var textColor: Int = BLAndroidUtils.app().getColor(R.color.font_29)
)
