/*
 * Label for the profit chart's vertical line, with its font and 2dp rounded background fixed in
 * init; the empty theme override keeps a theme from restyling it.
 */
package com.evretra.bls.market.documentary.view

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.util.TypedValue

import com.evretra.bls.uilib.R
import com.evretra.commonlib.utils.ScreenUtil
import com.scichart.charting.themes.IThemeProvider
import com.scichart.charting.visuals.annotations.AnnotationLabel
import com.scichart.extensions.builders.FontStyleBuilder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

class ProfitAnnotationLabel(context: Context) :
    AnnotationLabel(context) {
    init {
        // The font builder uses the application context from BLAndroidUtils, not the constructor's
        // context, with 10sp text in the color resource named transparent.
        fontStyleProperty.setWeakValue(
            FontStyleBuilder(BLAndroidUtils.app() as Context).withTextSize(10f, TypedValue.COMPLEX_UNIT_SP)
                .withTextColor(BLResUtils.getColor(R.color.transparent)).build()
        )
        setAxisLabelStyle { t ->
            val paintDrawable = PaintDrawable(BLResUtils.getColor(R.color.transparent))
            // setCornerRadius takes pixels, so the 2dp radius is converted first.
            paintDrawable.setCornerRadius(ScreenUtil.dp2px(2f).toFloat())
            t.background = paintDrawable
        }
    }

    public override fun applyThemeProvider(themeProvider: IThemeProvider) {
        // 不应用主题，保留init中设置的样式
    }
}
