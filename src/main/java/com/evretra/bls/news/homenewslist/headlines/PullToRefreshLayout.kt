package com.evretra.bls.news.homenewslist.headlines

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.evretra.bls.news.R
import com.galvenia.common.utils.BLResUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * Holds the horizontal headline pager. Dragging further left once the pager is at its last card
 * slides a "more" label in from the right edge; releasing with the label fully shown calls the
 * refresh listener (which opens the headline list).
 */
class PullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val moreView = MoreView(context)
    private var onRefreshListener: (() -> Unit)? = null

    private var downX = 0f
    private var downY = 0f
    private var pulling = false
    private var offset = 0f

    init {
        moreView.text = BLResUtils.getString(R.string.uilib_more)
        moreView.gravity = Gravity.CENTER_VERTICAL
        moreView.visibility = INVISIBLE
        addView(moreView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    /**
     * The pager: the first child that is not the label.
     */
    private fun content(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== moreView) return child
        }
        return null
    }

    /**
     * Watched in dispatch, because the pager claims the drag for itself (it asks its parents not
     * to intercept) before this layout could see it in onInterceptTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                pulling = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!pulling) {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    // Only a leftward, mostly horizontal drag at the pager's end is taken over.
                    if (dx < -touchSlop && abs(dx) > abs(dy) && content()?.canScrollHorizontally(1) == false) {
                        pulling = true
                        downX = ev.x
                        parent?.requestDisallowInterceptTouchEvent(true)
                        // The pager's own gesture ends here.
                        val cancel = MotionEvent.obtain(ev)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                }
                if (pulling) {
                    // Half of the finger's travel, capped at one and a half label widths.
                    val max = moreView.width * 1.5f
                    offset = min(((downX - ev.x) / 2f).coerceAtLeast(0f), max)
                    applyOffset()
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pulling) {
                    val reached = moreView.width > 0 && offset >= moreView.width
                    pulling = false
                    offset = 0f
                    content()?.animate()?.translationX(0f)?.start()
                    moreView.animate().translationX(moreView.width.toFloat()).withEndAction {
                        moreView.visibility = INVISIBLE
                    }.start()
                    if (reached && ev.actionMasked == MotionEvent.ACTION_UP) {
                        onRefreshListener?.invoke()
                    }
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun applyOffset() {
        content()?.translationX = -offset
        moreView.visibility = VISIBLE
        moreView.translationX = moreView.width - offset
    }
}
