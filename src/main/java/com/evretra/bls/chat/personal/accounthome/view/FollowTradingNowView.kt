/*
 * A FrameLayout that shows up to three followed accounts in a vertical list, or a no-data layout
 * when there are none. It also has a title that forwards taps to an OnFollowViewClickListener and
 * a button that opens the rank list. init inflates the layout and wires the list; callers then use
 * setClickListener and setDataToUI, and either can be called again later.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.databinding.ChatViewFollowTradingNowBinding
import com.evretra.bls.chat.personal.accounthome.bean.SubscribingAccountInfoBean
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.recyclerview.RecyclerViewStopScrollListener

class FollowTradingNowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ChatViewFollowTradingNowBinding =
        ChatViewFollowTradingNowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Although declared lazy, the adapter is first read in init, so it is created while the view
     * is constructed.
     */
    private val adapter: FollowAccountAdapter by lazy { FollowAccountAdapter(context) }
    /**
     * Stays null until setClickListener is called; title taps before that do nothing.
     */
    private var onClickListener: OnFollowViewClickListener? = null

    init {
        binding.viewTitle.setOnClickListener {
            onClickListener?.onClickTitle()
        }

        binding.rvFollowAccount.apply {
            layoutManager =
                LinearLayoutManager(
                    context
                )
            addOnScrollListener(RecyclerViewStopScrollListener())
        }
        binding.rvFollowAccount.adapter = adapter
        // The rank-list button is shown whether or not there is data.
        binding.btnToRankList.visibility = View.VISIBLE

        binding.btnToRankList.setOnClickListener {
            PageJumpUtil.startNiuRankListActivity()
        }
    }

    fun setClickListener(listener: OnFollowViewClickListener) {
        onClickListener = listener
    }

    fun setDataToUI(
        accountList: List<SubscribingAccountInfoBean>,
    ) {
        // An empty list only hides the RecyclerView; the adapter keeps any earlier rows, hidden.
        if (accountList.isEmpty()) {

            binding.rvFollowAccount.visibility = GONE
            binding.layoutNoData.visibility = VISIBLE
        } else {
            // take(3) caps the list, so 5 accounts show only the first 3; shorter lists pass
            // through whole.
            val list = accountList.take(3)
            binding.rvFollowAccount.visibility = VISIBLE
            binding.layoutNoData.visibility = GONE
            adapter.updateData(list)
        }
    }
}
