/*
 * Shows up to four chat-top shortcuts in a four-column grid, plus a more button when there are
 * more. Menu ids come from ShortcutManager, first its stored chatTopMenu and then each
 * syncChatTopMenu result, and all of them pass through setMenus. setMenus builds the beans,
 * toggles the more button, and hides this view and any divider when the list is empty. Taps go to
 * ShortcutMenu.menuClick.
 */
package com.evretra.bls.uilib.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.databinding.ChatTopShortcutMenuBinding

class ChatTopShortcutMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ChatTopShortcutMenuBinding = ChatTopShortcutMenuBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private var divider: View? = null

    private val adapter: ChatTopShortcutAdapter = ChatTopShortcutAdapter()
    private val dp20 = context.resources.getDimensionPixelSize(R.dimen.ui_space_20)

    init {
        binding.rvMenu.layoutManager = GridLayoutManager(context, 4)
        binding.rvMenu.adapter = adapter
        // Shows the stored list at once; the sync call below may replace it later.
        setMenus(ShortcutManager.chatTopMenu)
        ShortcutManager.syncChatTopMenu({ menus ->
            setMenus(menus)
        })
        adapter.setOnItemClickListener { baseViewHolder, t ->
            t?.let {
                ShortcutMenu.menuClick(it, true)
            }
        }
    }

    /**
     * Both the success branch and the failure branch call finishCallback, so a caller waiting on
     * it is released either way.
     */
    fun syncMenu(finishCallback: () -> Unit) {
        ShortcutManager.syncChatTopMenu(
            { menus ->
                this.setMenus(menus)
                finishCallback.invoke()
            },
            {
                finishCallback.invoke()
            }
        )
    }

    /**
     * Matches the divider to this view's current visibility; later setMenus calls keep the two in
     * step.
     */
    fun setDividerView(view: View) {
        divider = view
        if (this@ChatTopShortcutMenu.visibility == View.VISIBLE) {
            divider?.visibility = View.VISIBLE
        } else {
            divider?.visibility = View.GONE
        }
    }

    fun setMenus(menus: List<Int>) {
        adapter.submitData(menus.take(4).map {
            ShortcutMenuBean(it, ShortcutMenu.getChatTopMenuIcon(it))
        })
        binding.ivMore.visibility = if (menus.size > 4) View.VISIBLE else View.GONE
        this@ChatTopShortcutMenu.visibility = if (menus.isNotEmpty()) View.VISIBLE else View.GONE
        divider?.visibility = if (menus.isNotEmpty()) View.VISIBLE else View.GONE
        with(binding.rvMenu) {
            val layoutParams = layoutParams as MarginLayoutParams
            // Example: five ids show four cells and the more button, so the grid gets no end
            // margin; three ids hide the button and keep the ui_space_20 margin.
            layoutParams.marginEnd = if (binding.ivMore.visibility == View.VISIBLE) 0 else dp20
            this.layoutParams = layoutParams
        }
    }

    fun initMore(moreView: ChatTopMenuExpand) {
        binding.ivMore.setOnClickListener {
            moreView.setMenu()
            moreView.show()
        }
    }

    fun setMoreMenuClickListener(onClickListener: View.OnClickListener){
        binding.ivMore.setOnClickListener(onClickListener)
    }

    fun showMenuMore(moreView: ChatTopMenuExpand){
        moreView.setMenu()
        moreView.show()
    }
}
