package com.evretra.bls.uilib.ktx

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.ScreenUtil

// Small view helpers: sizes, paddings and margins, touch areas, scrolling state and links.

fun View.setHeight(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}

fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)

fun View.setPaddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

/** Adds to the current paddings. */
fun View.addPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    setPadding(paddingLeft + left, paddingTop + top, paddingRight + right, paddingBottom + bottom)

fun View.setMarginTop(top: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = top
    layoutParams = lp
}

/** Hides the view and takes away its margins, so it leaves no gap. */
fun View.hideAndClearMargin() {
    visibility = View.GONE
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(0, 0, 0, 0)
        it.marginStart = 0
        it.marginEnd = 0
        layoutParams = it
    }
}

/** Widens the touch area of the view by size px on every side (through its parent's TouchDelegate). */
fun View.expandTouchArea(size: Int = ScreenUtil.dp2px(10)) {
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        rect.inset(-size, -size)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

/** expandTouchArea plus the click listener (given as listener or as click). */
fun View.expandTouchAreaAndClickListener(
    size: Int = ScreenUtil.dp2px(10),
    listener: View.OnClickListener? = null,
    click: View.OnClickListener? = null
) {
    expandTouchArea(size)
    setOnClickListener(listener ?: click)
}

/** Tells whether the view cannot scroll further up. */
fun View.isScrollAtTop(): Boolean = !canScrollVertically(-1)

/** Calls block with isScrollAtTop whenever the view scrolls. */
fun View.observeScrollToTop(block: (Boolean) -> Unit) {
    if (this is RecyclerView) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                block(recyclerView.isScrollAtTop())
            }
        })
    } else {
        setOnScrollChangeListener(View.OnScrollChangeListener { v, _, _, _, _ -> block(v.isScrollAtTop()) })
    }
}

/** Sends a tap (down and up) at the screen point x, y to the view, as if the user touched it there. */
fun View.performFakeClickAt(x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    val at = IntArray(2).also { getLocationOnScreen(it) }
    val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0)
    val up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0)
    dispatchTouchEvent(down)
    dispatchTouchEvent(up)
    down.recycle()
    up.recycle()
}

fun ViewPager2.disableOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/** Opens the url in the browser of the phone; nothing when it is empty or no browser is there. */
fun Context.openUrlInBrowser(url: String?) {
    if (url.isNullOrBlank()) return
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/** A click opens the url: in the browser when isNewPage, else in the app's web page. */
fun View.setJumpUrl(url: String?, isNewPage: Boolean = false) {
    setOnClickListener {
        if (url.isNullOrBlank()) return@setOnClickListener
        if (isNewPage) context.openUrlInBrowser(url) else PageJumpUtil.startCommonWeb(url)
    }
}

/** Appends a full-width text row (textSize in sp, marginTop in dp). */
fun ViewGroup.addTextView(text: String, textSize: Int = 14, marginTop: Int = 0, isBold: Boolean = false): TextView {
    val tv = TextView(context)
    tv.text = text
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    if (isBold) tv.typeface = Typeface.DEFAULT_BOLD
    val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.topMargin = ScreenUtil.dp2px(marginTop)
    addView(tv, lp)
    return tv
}

/** Appends a row of three equal columns (marginTop in dp, text size in sp). */
fun ViewGroup.addTripleTextView(
    first: String?,
    second: String?,
    third: String?,
    marginTop: Int = 0,
    contentTextColor: Int? = null,
    contentTextSize: Float = 14f
): LinearLayout {
    val row = LinearLayout(context)
    row.orientation = LinearLayout.HORIZONTAL
    listOf(first, second, third).forEachIndexed { i, s ->
        val tv = TextView(context)
        tv.text = s ?: ""
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize)
        contentTextColor?.let { tv.setTextColor(it) }
        tv.gravity = when (i) {
            0 -> Gravity.START
            1 -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.END
        }
        row.addView(tv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }
    val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.topMargin = ScreenUtil.dp2px(marginTop)
    addView(row, lp)
    return row
}
