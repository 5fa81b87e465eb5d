/*
 * Builds a drop-down menu on XPopup's attach popup. Each FXPopupItem becomes one text row, with an
 * optional icon, inside the layout's container. showAsDropDown sets up the builder, hands this
 * view over through asCustom, and shows it anchored to a view. XPopup then calls onCreate, which
 * fills the rows and sets the rounded background.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.widget.GoogleTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLThreadUtils

/**
 * miniWidth overrides the default minimum width. isViewMode is passed to the builder, and
 * isShowIcon decides whether rows get their drawable.
 */
open class FXPopupWindow(
    private val context: Context,
    val data: List<FXPopupItem>,
    private val miniWidth: Int? = null,
    private val isViewMode: Boolean = false,
    private val isShowIcon: Boolean = true,
) :
    AttachPopupView(context) {

    /**
     * Assigned in onCreate, so it must not be read before XPopup creates the view.
     */
    private lateinit var linearLayout: LinearLayoutCompat


    override fun getImplLayoutId(): Int {
        return R.layout.chat_layout_pop
    }

    override fun onCreate() {
        super.onCreate()
        linearLayout = findViewById<LinearLayoutCompat>(R.id.ll_container)
            .apply {
                // With no miniWidth, the minimum is 48% of the screen width, truncated; for
                // example a 1080 px screen gives 518 px.
                setMinimumWidth(miniWidth ?: (BLScreenInfoUtils.getScreenWidth(context) * 0.48).toInt())
            }

        data.forEach { item ->
            linearLayout.addView(GoogleTextView(context)
                .apply {
                    text = item.title
                    // When icons are hidden, passing null for every side leaves the row as text
                    // only.
                    setCompoundDrawablesRelative(if (isShowIcon) BLResUtils.getDrawable(item.iconResId) else null, null, null, null)
                    setDrawableSize(dp(18).toFloat(), dp(18).toFloat())
                    compoundDrawablePadding = dp(8)
                    textSize = 16f
                    setTextColor(getColor(R.color.main_c1))
                    setBold(true)
                    setPaddingRelative(0, dp(13), 0, dp(13))

                    // Only items with a listener get a click handler, so rows without one ignore
                    // taps.
                    item.onPopupItemClickListener?.let { listener ->
                        setOnClickListener {
                            // The listener is posted 200 ms later on the UI thread, while dismiss
                            // runs right away. The item's action therefore fires after the popup
                            // has started closing.
                            BLThreadUtils.runOnUiThreadDelayed({
                                listener.onClick(it)
                            }, 200)
                            dismiss()
                        }
                    }
                })
        }

        // The radius comes from popupInfo, which showAsDropDown sets to dp(12) before the popup is
        // created.
        attachPopupContainer.background = XPopupUtils.createDrawable(getColor(R.color.gray_gard), popupInfo.borderRadius)
    }


    fun showAsDropDown(
        view: View,
        offsetY: Int = 0,
        onDismiss: (() -> Unit)? = null,
        onShow: (() -> Unit)? = null,
    ) {
        // This sets XPopup's navigation bar color globally, so it affects any popup shown
        // afterward.
        XPopup.setNavigationBarColor(getColor(R.color.black_1a))
        XPopup.Builder(context)
            .hasShadowBg(false)
            .isTouchThrough(false)
            .isDestroyOnDismiss(true)
            .isLightStatusBar(!ThemeHelper.isDark()) // 是否是亮色状态栏
            .borderRadius(dp(12))
            .atView(view)
            .offsetY(offsetY)
            .isViewMode(isViewMode)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    onShow?.invoke()
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    onDismiss?.invoke()
                }

            })
            .asCustom(this)
            .show()
    }
}
