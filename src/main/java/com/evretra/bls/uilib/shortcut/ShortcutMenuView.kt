/*
 * Hosts a five-column grid of shortcut menus, with an edit entry (menu -1) appended to the given
 * list. A tap anywhere in the view that stays within the touch slop schedules onMenuClickListener
 * 30 ms later. An item click cancels that pending call and then decides for itself whether to
 * invoke the listener. Menu -1 opens ShortcutMenuEditDialog, whose callbacks reload the grid from
 * ShortcutManager and route clicks back through menuClick. Menu 0 invokes the listener, and other
 * menus go to ShortcutMenu.
 */
package com.evretra.bls.uilib.shortcut

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.uilib.databinding.MarketViewShortcutMenuBinding
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import kotlin.math.abs

class ShortcutMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewShortcutMenuBinding.inflate(LayoutInflater.from(context), this)
    var onMenuClickListener: (() -> Unit)? = null
    private val menuAdapter = ShortcutRvAdapter()
    private var x = 0f
    private var y = 0f
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private val handler = Handler(Looper.getMainLooper())
    private var down = false
    init {
        binding.rvMenu.layoutManager = GridLayoutManager(context, 5)
        binding.rvMenu.adapter = menuAdapter
        menuAdapter.setOnItemClickListener { pos, shortcutMenuBean ->
            handler.removeCallbacksAndMessages(null)
            shortcutMenuBean?.let {
                menuClick(it)
            }
            // The listener fires for null items and ordinary menus. It is skipped for -1, which
            // opens the dialog, and for 0, which already invoked it inside menuClick.
            if (shortcutMenuBean == null || (shortcutMenuBean.menu != -1 && shortcutMenuBean.menu != 0)) {
                onMenuClickListener?.invoke()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                x = ev.x
                y = ev.y
                down = true
            }
            MotionEvent.ACTION_UP -> {
                // A tap counts only if the finger stayed within touch slop of the down point on
                // both axes. The delay gives an item click handled afterwards the chance to remove
                // this callback.
                if (down && abs(ev.x - x) < touchSlop && abs(ev.y - y) < touchSlop) {
                    handler.postDelayed({
                        onMenuClickListener?.invoke()
                    }, 30)
                }
                down = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setMenu(menus: List<ShortcutMenuBean>) {
        menuAdapter.submitData(menus.toMutableList().also {
            // The appended bean with menu -1 is the trailing edit entry that opens the edit
            // dialog.
            it.add(ShortcutMenuBean(-1))
        })
    }

    private fun menuClick(menuBean: ShortcutMenuBean) {
        NoviceGuideSpUtils.saveMarketShortcutMenuGuideTime(100)
        when(menuBean.menu){
            -1 -> {
                ShortcutMenuEditDialog(context,{ setMenu(ShortcutManager.getShortcutMenu()) }){
                    menuClick(it)
                }.show()
            }
            0 -> {
                onMenuClickListener?.invoke()
            }
            else -> ShortcutMenu.menuClick(menuBean)
        }
    }
}
