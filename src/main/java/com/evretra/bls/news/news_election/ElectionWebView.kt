/*
 * Extends WebView to control whether its parent may intercept touches. Each ACTION_DOWN resets the
 * flag to true and claims the gesture. Each ACTION_MOVE reapplies the flag. The page changes the
 * flag through the Int overload, where 1 keeps the gesture and any other value releases it.
 */
package com.evretra.bls.news.news_election

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class ElectionWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : WebView(context, attrs, defStyle) {
    private var bool : Boolean = true
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action ==  MotionEvent.ACTION_DOWN) {
            bool = true
            parent.requestDisallowInterceptTouchEvent(bool)
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action ==  MotionEvent.ACTION_MOVE) {
            parent.requestDisallowInterceptTouchEvent(bool)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Called from the fragment's disabledChangeTab with the page's value field.
     */
    fun requestDisallowInterceptTouchEvent(value : Int){
        bool = value == 1
        parent.requestDisallowInterceptTouchEvent(bool)
    }

}
