/*
 * Styles the value labels at the crosshair line ends: 10sp main_c1 text on a main_c4 background
 * with rounded corners, all set once in the constructor. The font is built from the application
 * context rather than the view's own context.
 */
package com.evretra.bls.uilib.scichart.crosshair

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

/**
 * 标签
 */
class CrossHariAnnotationLabel(context: Context) : AnnotationLabel(context) {

    init {
        fontStyleProperty.setWeakValue(
            FontStyleBuilder(BLAndroidUtils.app())
                .withTextSize(
                    10f, TypedValue.COMPLEX_UNIT_SP
                )
                .withTextColor(
                    BLResUtils.getColor(R.color.main_c1)
                )
                .build()
        )

        // Each styled axis label gets its own PaintDrawable, so no background instance is shared
        // between labels.
        setAxisLabelStyle { label ->
            label.background = PaintDrawable(BLResUtils.getColor(R.color.main_c4)).apply {
                setCornerRadius(ScreenUtil.dp2px(2f).toFloat())
            }
        }
    }

    // Theme is intentionally ignored so the custom label style is kept
    override fun applyThemeProvider(themeProvider: IThemeProvider) {
    }
}
