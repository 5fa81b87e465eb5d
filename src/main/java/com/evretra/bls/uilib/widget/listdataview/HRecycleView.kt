/*
 * A horizontal RecyclerView that, when conflict handling is switched on, turns off user input on
 * the ancestor ViewPager2s for the span of each gesture. This stops a pager from taking the list's
 * swipes. Input goes back on at up or cancel. The affected pagers are found once, on first use, by
 * walking up the parent chain, so later changes to the hierarchy are not seen.
 */
package com.evretra.bls.uilib.widget.listdataview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class HRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    private var adapterConflict = false
    /**
     * Built on the first event that reaches it, on the touch thread. A pager whose input was
     * already off at that moment is left out, so this view never turns its input on.
     */
    private val parentViewPagers: MutableList<ViewPager2> by lazy(LazyThreadSafetyMode.NONE) {
        val viewPagers = mutableListOf<ViewPager2>()
        var view: View? = parent as? View
        while (view != null) {
            if (view is ViewPager2) {
                // 只收集当前允许用户输入的父ViewPager2
                if (view.isUserInputEnabled) {
                    viewPagers.add(view)
                }
            }
            view = view.parent as? View
        }
        return@lazy viewPagers
    }

    /**
     * 冲突解决【横向RecyclerView】与【横向ViewPager2】
     */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        // Off by default; until adapterConflict(true) is called, events pass straight to
        // RecyclerView.
        if (adapterConflict) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 停止ViewPager2 用户输入
                    parentViewPagers.forEach{
                        it.isUserInputEnabled = false
                    }
                }
                // Cancel is included so an interrupted gesture does not leave the pagers unable to
                // swipe.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parentViewPagers.forEach{
                        it.isUserInputEnabled = true
                    }
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

    /**
     * 是否启用冲突解决 【横向RecyclerView】与【横向ViewPager2】
     */
    fun adapterConflict(adapterConflict: Boolean) {
        this.adapterConflict = adapterConflict
    }
}
