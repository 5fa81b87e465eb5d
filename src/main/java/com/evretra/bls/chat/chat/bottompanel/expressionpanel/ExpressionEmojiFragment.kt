/*
 * Shows the emoji panel: a seven-column grid of every emoji and, above it, a grid of up to 14
 * recently used ones. A tap on either grid goes through onItemClick. That method asks the host
 * BaseChatActivity's bottomPanelManager to insert the emoji as a span, stamps the item with the
 * current time, saves it to history and sets needUpdate. The recent grid is not redrawn at once.
 * It is reloaded only when an UpdateExpressionEvent arrives on the main thread while needUpdate is
 * set, so the EventBus subscription runs from onCreate to onDestroy.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.databinding.ChatFragmentExpressionEmojiBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.min

/**
 * 表情 emoji的fragment
 */
class ExpressionEmojiFragment: BaseFragment(),ExpressionEmojiMVP.IView {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatFragmentExpressionEmojiBinding

    /**
     * emoji 的高度
     */
    var spanImageHeight: Int = ScreenUtil.dp2px(20f)

    /**
     * Kept as a field so updateRecentUserExpression can refill the same adapter instance that
     * rvRecentUse shows.
     */
    var recentUseAdapter = EmojiAdapter()

    //更新最近使用的表情
    var needUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription lasts for the fragment's whole life, not only while its view exists;
        // updateRecentUserExpression touches only recentUseAdapter, never binding.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun getLayoutId(): Int = R.layout.chat_fragment_expression_emoji

    override fun attachPresenter(): IBasePresenter? = ExpressionEmojiPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatFragmentExpressionEmojiBinding.bind(view)

        //所有的emoji
        with(binding.rvAll) {
            isNestedScrollingEnabled = false
            // With seven columns, the 14-item recent list fills at most two rows.
            layoutManager = GridLayoutManager(view.context, 7)
            adapter = EmojiAdapter().apply {
                // If ExpressionManager returns no emoji set, the grid is left empty instead of
                // failing.
                data.addAll(ExpressionManager.getAllEmoji()?.expressionDetails ?: listOf())
                onClickListener = (object : OnItemClick<ExpressionItem> {
                    override fun onItemClick(t: ExpressionItem) {
                        // The fragment label is needed here, because an unqualified onItemClick
                        // inside the anonymous object would call the object's own method and
                        // recurse.
                        this@ExpressionEmojiFragment.onItemClick(t)
                    }
                })
            }
        }

        //历史使用的emoji
        val historyExpression = ExpressionManager.getHistoryExpression()
        historyExpression.subList(0, min(14, historyExpression.size))
        // Only the label is hidden when there is no history; the grid is still set up, just empty.
        binding.tvRecentUse.visibility = if(!historyExpression.isEmpty()) View.VISIBLE else View.GONE
        with(binding.rvRecentUse) {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(view.context, 7)
            recentUseAdapter.apply {
                // Cleared first because recentUseAdapter outlives the view; if the view is
                // recreated, the same adapter would otherwise keep its earlier items and add them
                // again.
                data.clear()
                // min(14, size) keeps the slice in range: with 5 history items it takes indices 0
                // to 4, and with 30 it takes the first 14.
                data.addAll(historyExpression.subList(0, min(14, historyExpression.size)))
                onClickListener = (object : OnItemClick<ExpressionItem> {
                    override fun onItemClick(t: ExpressionItem) {
                        this@ExpressionEmojiFragment.onItemClick(t)
                    }
                })
            }
            adapter = recentUseAdapter
        }

        // Every touch event is passed to deleteText. Returning true consumes the whole gesture,
        // even when the host is not a BaseChatActivity and nothing is deleted.
        binding.ivDelete.setOnTouchListener{_, event ->
            if(activity is BaseChatActivity<*>) {
                (activity as BaseChatActivity<*>).bottomPanelManager.deleteText(event)
            }
            return@setOnTouchListener true
        }
    }

    /**
     * Shared click path for both grids; the span height is spanImageHeight, 20 dp.
     */
    fun onItemClick(item: ExpressionItem) {
        if(activity is BaseChatActivity<*>) {
            (activity as BaseChatActivity<*>).bottomPanelManager.addEmojiSpan(item,spanImageHeight)
        }
        // Stamped with the click time in milliseconds before it is saved to history.
        item.sort = System.currentTimeMillis()
        ExpressionManager.saveHistoryExpression(item)
        // Only marks the recent list as stale; the reload waits for the next
        // UpdateExpressionEvent.
        needUpdate = true
    }

    /**
     * Delivered on the main thread, which the adapter update below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateRecentUserExpression(event: UpdateExpressionEvent) {
        // Events that arrive with no click since the last reload are ignored.
        if(!needUpdate) return
        val historyExpression = ExpressionManager.getHistoryExpression()
        historyExpression.subList(0, min(14, historyExpression.size))

        // Refilled in place so the adapter attached to rvRecentUse shows the new list.
        recentUseAdapter.data.clear()
        recentUseAdapter.data.addAll(historyExpression.subList(0, min(14, historyExpression.size)))
        recentUseAdapter.notifyDataSetChanged()
        // Reset so later events do nothing until the next click.
        needUpdate = false
    }

}
