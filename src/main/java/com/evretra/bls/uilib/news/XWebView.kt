/*
 * Extends WebView to share vertical drags with a scrolling parent by switching the parent's
 * permission to intercept touches. onScrollChanged records whether the page is at its top or
 * bottom, and onTouchEvent combines those flags with each move's offset from the down point to
 * decide whether the parent or the page scrolls.
 */
package com.evretra.bls.uilib.news

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.webkit.WebView

open class XWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : WebView(context, attrs, defStyleAttr) {

    private var isTop=true
    private var isBottom=false
    private var isV=false

    private var initX=0F
    private var lastY=0F

    private val scaledTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop}

    var disallowScroller=true
    set(value) {
        field=value
    }

    /**
     * When not -1, this replaces the WebView's own scale in the bottom check.
     */
    var mScale=-1F

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        //check bottom
        val scale=if (mScale!=-1F) mScale else this.scale
        when {
            // Content height is scaled to pixels and compared with the visible bottom edge, within
            // 4 px. For example, height 1000 at scale 2 gives 2000, and a view height of 800 plus
            // a scrollY of 1198 gives 1998, which counts as the bottom.
            Math.abs(getContentHeight() * scale - (height + scrollY)) < 4 -> {
                isBottom=true
                parent.requestDisallowInterceptTouchEvent(false)
            }
            scrollY==0 -> {
                isTop=true
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {
                isTop=false
                isBottom=false
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY=event.y
                initX=event.x
                isV=false
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // Both offsets are measured from the down point, since lastY and initX change only
                // on ACTION_DOWN.
                val moveY= event.y - lastY
                val moveX= event.x - initX
                when {
                    moveY==moveX ->
                        return super.onTouchEvent(event)
                    // A mostly horizontal drag seen before any vertical move goes to the parent.
                    // Once isV is set, it stays set until the next down event.
                    !isV && Math.abs(moveX)> Math.abs(moveY) -> {
                        isV=false
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                    else -> isV=true
                }
                // While disallowScroller is true, any vertical drag reaching the touch slop goes
                // to the parent, so the top and bottom checks below only see shorter drags.
                if (Math.abs(moveY) >= scaledTouchSlop && disallowScroller) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }

                when {
                    isTop ->
                        if (moveY<=0) parent.requestDisallowInterceptTouchEvent(true)
                        else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                }

                when {
                    isBottom ->
                        if (moveY>=0) parent.requestDisallowInterceptTouchEvent(true)
                        else {
                            parent.requestDisallowInterceptTouchEvent(false)
                            return false
                        }
                }


            }
        }
        return super.onTouchEvent(event)
    }
}
