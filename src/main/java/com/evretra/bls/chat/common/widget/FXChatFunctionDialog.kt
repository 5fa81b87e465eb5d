/*
 * Shows a bottom sheet that lists the given strings as tappable, centred rows under a small grab
 * handle. showDialog builds the XPopup host with a 16dp corner radius and a vertical offset. The
 * empty vertical container is created in addInnerContent and then filled in onCreate. Tapping a
 * row passes its index to onItemClick and then dismisses the sheet.
 */
package com.evretra.bls.chat.common.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.ext.getColor
import com.evretra.bls.uilib.base.ktx.adapterEdgeToEdgeView
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.SuperTextView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLResUtils

class FXChatFunctionDialog(
    context: Context,
    val data: List<String>,
    val onItemClick: (Int) -> Unit,
) : BottomPopupView(context) {
    /**
     * Assigned only in addInnerContent, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var container: LinearLayout

    override fun addInnerContent() {
        container = LinearLayout(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            orientation = LinearLayout.VERTICAL
        }
        bottomPopupContainer.addView(container)
    }

    override fun onCreate() {
        container.apply {
            addView(buildHandle())
            data.forEachIndexed { index, text ->
                val item = buildItem(text)
                // index is the row's position in data, so with three strings the second row
                // reports 1. The callback runs before dismiss.
                item.setOnClickListener {
                    onItemClick.invoke(index)
                    dismiss()
                }
                addView(item)
            }
            // Only the top two corners are rounded, using popupInfo.borderRadius (16dp from
            // showDialog). The bottom corners are passed 0f and stay square.
            popupImplView.background = XPopupUtils.createDrawable(
                BLResUtils.getColor(R.color.gray_grad),
                popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f
            )
            adapterEdgeToEdgeView(emptyList())
        }
    }

    private fun buildItem(text: String): View {
        return GoogleTextView(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            setPaddingRelative(0, 17.dp(), 0, 19.dp())
            setText(text)
            setBold(true)
            textSize = 16f
            setTextColor(R.color.main_c1.getColor())
            gravity = Gravity.CENTER
        }
    }

    private fun buildHandle(): View {
        return SuperTextView(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(36.dp(), 5.dp()).apply {
                    gravity = Gravity.CENTER
                    setMargins(0, 8.dp(), 0, 16.dp())
                }
            // Half of the 5dp height, so the short ends of the handle are fully rounded.
            setCornersRadius(2.5.dp())
            setSolidColor(R.color.gray_button_pre.getColor())
        }
    }

    fun showDialog() {
        // When LanguageUtil.isAr() is false, the sheet is lifted by the top activity's navigation
        // bar height; otherwise the offset is 0. isDestroyOnDismiss(true) destroys the popup when
        // it is dismissed.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .borderRadius(16.dp())
            .offsetY(
                if (LanguageUtil.isAr()) 0 else -ImmersionBar.getNavigationBarHeight(
                    BLActivityUtils.getTopActivity()
                )
            )
            .asCustom(this)
            .show()
    }
}
