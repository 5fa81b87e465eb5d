/*
 * View extension helpers for click debouncing, focus, resource lookup, up/down text colour,
 * position measuring and scrolling, shadow backgrounds, the lifecycle-owner tag and layout sizing.
 * The debounce helpers that call fastClick all share one file-level timestamp, so an accepted
 * click on any view blocks clicks on every other view for 500 ms. The overload that takes an
 * interval keeps its own timestamp for each listener instead. The size setters write into the
 * view's existing layoutParams and assign them back.
 */
package com.evretra.bls.uilib.ktx

import com.evretra.bls.uilib.widget.shadowlinear.ShadowDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R
import com.evretra.bls.uilib.utils.market.MarketUiHelper

/**
 * One value for the whole process, read and written only by fastClick.
 */
private var lastClickTime: Long = 0

/**
 * Returns true when called at most 500 ms after the last call that returned false, and only a
 * false result moves the timestamp; taps at 0, 300 and 600 ms give false, true, false.
 */
fun View.fastClick(): Boolean {
    val nowTime = System.currentTimeMillis()
    if (nowTime - lastClickTime <= 500) {
        return true
    }
    lastClickTime = nowTime
    return false
}
/**
 * 重复的点击
 */
fun View.singleOnClick(listener: (view: View) -> Unit, repeatCallback: (() -> Unit)? = null) {
    // A repeat runs repeatCallback if one is given and is otherwise dropped.
    setOnClickListener {
        if (fastClick()) {
            repeatCallback?.invoke()
        } else {
            listener(it)
        }
    }
}

fun View.singleOnClick(listener: View.OnClickListener, repeatCallback: (() -> Unit)? =null) {
    setOnClickListener {
        if (fastClick())
            repeatCallback?.invoke()
        else
            listener.onClick(it)
    }
}

/**
 * Clicks within interval ms of the last accepted click on this view are dropped.
 */
fun View.singleOnClick(interval: Long, listener: (view: View) -> Unit) {
    // Captured once for each call, so this window is separate from the shared fastClick timestamp;
    // starting at 0 lets the first click pass.
    var lastTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Strict comparison, so a click exactly interval ms later is still dropped.
        if (now - lastTime > interval) {
            lastTime = now
            listener(it)
        }
    }
}

fun View.singleOnClick(listener: View.OnClickListener) {
    setOnClickListener {
        if (fastClick())
            return@setOnClickListener
        else
            listener.onClick(it)
    }
}

/**
 * Both flags are set first because requestFocus is refused in touch mode for a view that is not
 * focusable in touch mode.
 */
fun View.getFocus() {
    this.isFocusable = true
    this.isFocusableInTouchMode = true
    requestFocus()
}

fun View.getString(id: Int): String = context.getString(id)

fun View.getColor(id: Int): Int = ContextCompat.getColor(context, id)


/**
 * The colours are read from MarketUiHelper at call time, so a later colour change needs another
 * call.
 */
fun TextView.blsSetUpDownColor(isUp: Boolean) {
    if (isUp) {
        this.setTextColor(MarketUiHelper.getInstance().upColor)
    } else {
        this.setTextColor(MarketUiHelper.getInstance().downColor)
    }
}

/**
 * 滚动到 view
 */
/**
 * The view's top on screen in px (getLocationOnScreen y).
 */
@JvmName("viewYOnScreen")
fun getViewY(view: View): Int {
    // Uses screen coordinates; the JVM name avoids a clash with View.getViewY(), which compiles to
    // the same static getViewY(View).
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return location[1]
}

/**
 * Scrolls by the child's screen top minus this view's screen top, less offset; with this view at
 * 200, the child at 900 and offset 100 it scrolls by 600, leaving the child 100 px below the top.
 */
fun NestedScrollView.scrollToView(viewId: Int, offset: Int) {
    val view = findViewById<View>(viewId) ?: return
    val sv = IntArray(2)
    this.getLocationOnScreen(sv)
    val pl = IntArray(2)
    view.getLocationOnScreen(pl)
    val of = pl[1] - sv[1]
    val height = of - offset
    // The check uses the raw distance, so a child already level with the top does not scroll even
    // when offset is non-zero.
    if(of == 0) return
    smoothScrollBy(0, height)
}

/**
 * Uses window coordinates, unlike the screen-based top-level function.
 */
fun View.getViewY(): Int {
    val loc = IntArray(2)
    this.getLocationInWindow(loc)
    return loc[1]
}

/**
 * Top of the descendant with this id, measured from the top of this view (window coordinates);
 * 0 when no such descendant exists.
 */
fun View.getViewY(id: Int): Int {
    val child = findViewById<View>(id) ?: return 0
    // Both tops are in window coordinates; a parent at 300 and a child at 450 give 150.
    return child.getViewY() - getViewY()
}

fun View.setShadowDrawable(@ColorInt bgColor: Int, shapeRadius: Int, @ColorInt shadowColor: Int,
                           shadowRadius: Int, offsetX: Int, offsetY: Int) {
    ShadowDrawable.setShadowDrawable(this, bgColor, shapeRadius, shadowColor, shadowRadius, offsetX, offsetY)
}

fun View.setViewTreeLifecycleOwnerX(lifecycleOwner: LifecycleOwner?) {
    // Uses the tag id that androidx ViewTreeLifecycleOwner lookups read; passing null clears it.
    setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
}

fun View.setViewWidth(viewWidth: Int) {
    // layoutParams must already be set, or assigning it to this non-null type throws; assigning
    // the params back triggers a new layout.
    val params: ViewGroup.LayoutParams = this.layoutParams
    params.width = viewWidth
    this.layoutParams = params
}

fun View.setViewHeight(viewHeight: Int) {
    val params: ViewGroup.LayoutParams = this.layoutParams
    params.height = viewHeight
    this.layoutParams = params
}

fun View.setWidthAndHeight(viewWidth: Int,viewHeight: Int){
    val params: ViewGroup.LayoutParams = this.layoutParams
    params.width = viewWidth
    params.height = viewHeight
    this.layoutParams = params
}
