package com.evretra.bls.uilib.shortcut

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.commonlib.utils.ScreenUtil

/**
 * The expanded panel of the chat top shortcut menus: every menu of ShortcutManager.chatTopMenu in
 * a four-column grid over a dimmed background. A menu tap runs it and closes the panel; a tap on
 * the background closes it. Hidden until show().
 */
class ChatTopMenuExpand @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adapter = ChatTopShortcutAdapter()
    private val recyclerView = RecyclerView(context)

    init {
        visibility = View.GONE
        setBackgroundColor(0x66000000)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        recyclerView.setBackgroundColor(if (ThemeHelper.isDark()) Color.BLACK else Color.WHITE)
        val padding = ScreenUtil.dp2px(12)
        recyclerView.setPadding(padding, padding, padding, padding)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        recyclerView.setOnClickListener { }
        setOnClickListener { hide() }
        adapter.setOnItemClickListener(object : com.evretra.bls.uilib.adapter.BindingAdapter.OnItemClickListener<ShortcutMenuBean> {
            override fun onItemClick(position: Int, item: ShortcutMenuBean) {
                ShortcutMenu.menuClick(item, true)
                hide()
            }
        })
    }

    /** Fills the grid with the current chat top menus. */
    fun setMenu() {
        adapter.submitData(ShortcutManager.chatTopMenu.map { ShortcutMenuBean(it, ShortcutMenu.getChatTopMenuIcon(it)) })
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
