/*
 * Shows custom toasts through a single shared Toast instance and an optional global style. Each
 * show call first cancels and drops the current toast, then picks a toast class from the
 * notification setting and the context type. It inflates a text-only or text-with-icon layout and
 * applies gravity and style before setting the view and showing it. With no style set, the toast
 * is centered, icons are 36 dp square, and the layout's own text appearance is kept.
 */
package com.galvenia.common.ui.toast

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.galvenia.common.ui.R
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLDisplayUtils
import com.galvenia.common.utils.BLNotificationUtils
import com.galvenia.common.utils.BLScreenInfoUtils
import com.galvenia.common.utils.BLStringUtils

public object STLToastUtils {
    /**
     * Only one toast exists at a time; it is cancelled and replaced on every show.
     */
    private var toastClient: Toast? = null
    private var toastStyle: IToastStyle? = null

    /**
     * 设置Toast样式类
     */
    public fun setToastStyle(toastStyle: IToastStyle?) {
        STLToastUtils.toastStyle = toastStyle
    }

    public fun showMsgOnlyText(resId: Int) {
        showMsgOnlyTextCompact(BLAndroidUtils.app() as Context, resId)
    }

    public fun showMsgOnlyText(msg: String?) {
        // A null message is shown as an empty toast rather than skipped.
        showMsgOnlyTextCompact(BLAndroidUtils.app() as Context, msg ?: "")
    }

    public fun showMsgOnlyTextCompact(context: Context?, resId: Int) {
        // A null context makes the call a silent no-op.
        if (context == null) {
            return
        }
        val msg = BLStringUtils.getString(resId)
        showMsgOnlyText(context, msg)
    }

    public fun showMsgOnlyTextCompact(context: Context?, msg: String?) {
        if (context == null) {
            return
        }
        showMsgOnlyText(context, msg ?: "")
    }

    /**
     * Both callers run dismiss() first, so toastClient is null here and a fresh toast is always
     * created. The notification-based variant is chosen only when notifications are disabled and
     * the context is an Activity.
     */
    private fun initToast(context: Context) {
        try {
            if (BLNotificationUtils.areNotificationsEnabled()) {
                if (toastClient == null || toastClient is XToastNotificationCompact) {
                    toastClient = XToastCompat.makeText(context, "", Toast.LENGTH_SHORT)
                }
            } else {
                if (context is Activity) {
                    toastClient?.cancel()
                    toastClient = XToastNotificationCompact.makeText(context, "", Toast.LENGTH_SHORT)
                } else {
                    toastClient = XToastCompat.makeText(context, "", Toast.LENGTH_SHORT)
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Text is set before applyStyle, and setView comes last, so the fully styled view is what the
     * toast shows.
     */
    private fun showMsgOnlyText(context: Context, msg: String) {
        dismiss()
        initToast(context)
        val toastView = LayoutInflater.from(context).inflate(R.layout.stl_ui_toast_layout_custom_toast_only_text, null, false)
        val tvMsg = toastView.findViewById<TextView>(R.id.tv_custom_msg)
        tvMsg.text = msg
        setGravity()
        applyStyle(tvMsg)
        toastClient?.setView(toastView)
        toastClient?.show()
    }

    public fun showMsgWithImg(context: Context, msg: String, @DrawableRes resId: Int) {
        dismiss()
        initToast(context)
        val toastView = LayoutInflater.from(context)
            .inflate(R.layout.stl_ui_toast_layout_custom_toast_with_img, null, false)
        val tvMsg = toastView.findViewById<TextView>(R.id.tv_custom_msg)
        // The icon is added before styling, so the style's drawable padding then sets its gap to
        // the text.
        addDrawableOnTop(context, tvMsg, resId)
        tvMsg.text = msg
        setGravity()
        applyStyle(tvMsg)
        toastClient?.setView(toastView)
        toastClient?.show()
    }

    private fun dismiss() {
        if (toastClient != null) {
            toastClient?.cancel()
            toastClient = null
        }
    }

    /**
     * With a style, its gravity and both offsets are used; otherwise the toast is centered with
     * zero offset.
     */
    private fun setGravity() {
        if (toastStyle != null) {
            toastClient?.setGravity(toastStyle?.getGravity()!!, toastStyle?.getXOffset()!!, toastStyle?.getYOffset()!!)
        } else {
            toastClient?.setGravity(Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Each value is applied only when it differs from its sentinel: 0 for background ids, text
     * color and text size, and -1 for paddings, drawable padding and margin. A null style leaves
     * the inflated layout untouched.
     */
    private fun applyStyle(tvMsg: TextView) {
        if (toastStyle == null) {
            return
        }
        tvMsg.maxLines = toastStyle!!.getMaxLines()
        tvMsg.ellipsize = TextUtils.TruncateAt.END
        val backgroundColorId = toastStyle?.getBackgroundColorId()
        val backgroundDrawableId = toastStyle?.getBackgroundDrawableId()
        val textColor = toastStyle?.getTextColor()
        val textSize = toastStyle?.getTextSize()
        if (backgroundColorId != 0) {
            tvMsg.setBackgroundResource(backgroundColorId!!)
        }
        // Checked after the color id, so when both are nonzero the drawable replaces the color
        // background.
        if (backgroundDrawableId != 0) {
            tvMsg.setBackgroundResource(backgroundDrawableId!!)
        }
        if (textColor != 0) {
            tvMsg.setTextColor(textColor!!)
        }
        // TextView.textSize is in sp, so the default 16f means 16 sp.
        if (textSize != 0.0f) {
            tvMsg.textSize = textSize!!
        }
        val drawablePadding = toastStyle?.getDrawablePadding()
        if (drawablePadding != -1) {
            tvMsg.compoundDrawablePadding = drawablePadding!!
        }
        val paddingStart = toastStyle?.getPaddingStart()
        // Each side is set separately, reading the current values for the other three.
        // paddingStart fills the left slot and paddingEnd the right.
        if (paddingStart != -1) {
            tvMsg.setPadding(paddingStart!!, tvMsg.paddingTop, tvMsg.paddingRight, tvMsg.paddingBottom)
        }
        val paddingTop = toastStyle?.getPaddingTop()
        if (paddingTop != -1) {
            tvMsg.setPadding(tvMsg.paddingLeft, paddingTop!!, tvMsg.paddingRight, tvMsg.paddingBottom)
        }
        val paddingEnd = toastStyle?.getPaddingEnd()
        if (paddingEnd != -1) {
            tvMsg.setPadding(tvMsg.paddingLeft, tvMsg.paddingTop, paddingEnd!!, tvMsg.paddingBottom)
        }
        val paddingBottom = toastStyle?.getPaddingBottom()
        if (paddingBottom != -1) {
            tvMsg.setPadding(tvMsg.paddingLeft, tvMsg.paddingTop, tvMsg.paddingRight, paddingBottom!!)
        }
        val marginHorizontal = toastStyle?.getMarginHorizontal()
        // Caps the text width by the margin on both sides: a 1080 px screen with a 60 px margin
        // gives a maxWidth of 960.
        if (marginHorizontal != -1) {
            tvMsg.maxWidth = (BLScreenInfoUtils
                .getRealWidth(BLAndroidUtils.app() as Context) - marginHorizontal!! * 2)
        }
    }

    private fun addDrawableOnTop(context: Context, tvMsg: TextView, @DrawableRes resId: Int) {
        val drawable = ContextCompat.getDrawable(context, resId)
        // Without a style, the icon falls back to a 36 dp square, matching the default style.
        if (toastStyle == null) {
            addPicOnTheTop(
                tvMsg, drawable, BLDisplayUtils.dip2px(36f),
                BLDisplayUtils.dip2px(36f)
            )
            return
        }
        addPicOnTheTop(
            tvMsg, drawable, toastStyle!!.getDrawableWidth(),
            toastStyle!!.getDrawableHeight()
        )
    }

    private fun addPicOnTheTop(tv: TextView, drawable: Drawable?, picWidth: Int, picHeight: Int) {
        val newDraw = getValidDrawable(drawable, picWidth, picHeight) ?: return
        tv.setCompoundDrawables(null, newDraw, null, null)
    }

    private fun getValidDrawable(drawable: Drawable?, picWidth: Int, picHeight: Int): Drawable? {
        if (drawable == null) {
            return null
        }
        // A null drawable or a zero size returns null, and addPicOnTheTop then attaches nothing.
        if (picWidth == 0 || picHeight == 0) {
            return null
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to size the
        // icon.
        drawable.setBounds(0, 0, picWidth, picHeight)
        return drawable
    }
}
