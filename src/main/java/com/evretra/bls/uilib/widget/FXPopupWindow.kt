/*
 * Shows a list of tappable text rows in a popup attached to an anchor view, built on the XPopup
 * attach popup. showAsDropDown configures the XPopup builder and shows this instance, and the
 * library then calls onCreate, which turns each FXPopupItem into a row inside ll_container and
 * tints the container background. setCurSelectItemUI recolors the rows later and uses
 * linearLayout, so it may only be called after onCreate has run. getPopupAnimator chooses the
 * entrance animation from the side on which the library placed the popup.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getColor
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLThreadUtils

/**
 * @description: 基础的popup
 */
open class FXPopupWindow(
    private val context: Context,
    val data: List<FXPopupItem>,
    private val miniWidth: Int? = null,
    private val isViewMode:Boolean = true,
) : AttachPopupView(context) {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var linearLayout: LinearLayoutCompat
    override fun getImplLayoutId(): Int {
        return R.layout.common_chat_layout_pop
    }

    override fun onCreate() {
        super.onCreate()
        linearLayout = findViewById(R.id.ll_container)
        // Without miniWidth the minimum is 48% of the screen width, truncated: a 1080 px screen
        // gives 518 px.
        linearLayout.minimumWidth = miniWidth ?: (BLScreenInfoUtils.getScreenWidth(context) * 0.48).toInt()
        // Built-in dividers are turned off, so rows are separated only by the per-row background
        // set below.
        linearLayout.showDividers = LinearLayoutCompat.SHOW_DIVIDER_NONE
        data.forEachIndexed { index, fXPopupItem ->
            val textView = GoogleTextView(context).apply {
                text = fXPopupItem.title
                fXPopupItem.iconResId?.let { setCompoundDrawablesRelative(BLResUtils.getDrawable(it), null, null, null)
                }
                setDrawableSize(18.dp.toFloat(), 18.dp.toFloat())

                compoundDrawablePadding = 8.dp
                textSize = 16f
                setTextColor(getColor(fXPopupItem.itemTextColorRes))

                setBold(true)
                setPaddingRelative(0, fXPopupItem.paddingTopDp.dp, 0, fXPopupItem.paddingBottomDp.dp)
                // The last row never gets the separator background: with three items, only rows 0
                // and 1 can have it.
                if (fXPopupItem.showDivider && index < data.lastIndex) {
                    setBackgroundResource(R.drawable.common_chat_pop_item_bg)
                }
                // Rows without a listener get no click handler at all.
                fXPopupItem.onPopupItemClickListener?.let {
                    setOnClickListener { v ->
                        BLThreadUtils.runOnUiThreadDelayed({it.onClick(v)}, 200)
                        dismiss()
                    }
                }
            }
            linearLayout.addView(textView)
        }
        // The corner radius comes from popupInfo, which showAsDropDown fills with 12.dp.
        attachPopupContainer.background = XPopupUtils.createDrawable(getColor(R.color.gray_gard), popupInfo.borderRadius  )
    }
    /**
     * Colors the row at position with theme_c3 and gives every other row its item color, or
     * main_c1 for rows beyond data. An out-of-range position leaves no row highlighted.
     */
    fun setCurSelectItemUI(position: Int) {
        linearLayout.children.forEachIndexed { index, view ->
            (view as? TextView)?.setTextColor (  getColor(
                if (index == position) R.color.theme_c3 else data.getOrNull(index)?.itemTextColorRes
                    ?: R.color.main_c1
            ))
        }
    }
    fun showAsDropDown(view: View, offsetY:Int = 0, offsetX:Int = 0, onDismiss: (() -> Unit)? = null, onShow: (() -> Unit)? = null) {
        XPopup.Builder(context).apply {
            hasShadowBg(false)
            isTouchThrough(false)
            isDestroyOnDismiss(true)
            // A light status bar is requested only when the theme is not dark.
            isLightStatusBar(!ThemeHelper.isDark())
            borderRadius(12.dp)
            atView(view)
                .offsetY(offsetY)
                .offsetX(offsetX)
                .isViewMode(isViewMode)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView) {
                        onShow?.invoke()
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        onDismiss?.invoke()
                    }
                })
                .asCustom(this@FXPopupWindow)
                .show()
        }
    }

    /**
     * When the popup opens above its anchor, the animation starts from a bottom corner; otherwise
     * it starts from a top corner. isShowLeft chooses the left or right corner.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return if (isShowUpToTarget()) {
            if (isShowLeft) CustomScrollScaleAnimator(
                this.popupContentView,
                this.getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromLeftBottom
            )
            else CustomScrollScaleAnimator(
                this.popupContentView,
                this.getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromRightBottom
            )
        } else {
            if (isShowLeft) CustomScrollScaleAnimator(
                this.popupContentView,
                this.getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromLeftTop
            )
            else CustomScrollScaleAnimator(
                this.popupContentView,
                this.getAnimationDuration(),
                PopupAnimation.ScrollAlphaFromRightTop
            )
        }
    }
}
