/*
 * Shows the row used when there is no contest. bindData picks one of two messages from noGameType.
 * The match button posts a drawer close event, then 100 ms later opens the home page and its
 * competition tab.
 */
package com.evretra.bls.chat.personal.game.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatItemNoGameBinding
import com.evretra.bls.chat.personal.game.bean.NoContestBean
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent
import com.evretra.bls.uilib.utils.JumpUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.utils.BLResUtils

class NoGamingViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    companion object {
        private fun jumpToCompetition(view: View) {
            // Returns without navigating if the row was detached during the delay.
            if (!view.isAttachedToWindow) return
            PageJumpUtil.startHome(1)
            JumpUtils.jumpCompetitionTab()
        }
    }

    val binding: ChatItemNoGameBinding = ChatItemNoGameBinding.bind(itemView)

    /**
     * The click handler is set once at creation because it reads no bean data.
     */
    init {
        binding.tvMatch.setOnClickListener {
            EventBusUtil.post(HomeOpenDrawerEvent(false))
            itemView.postDelayed({
                jumpToCompetition(itemView)
            }, 100L)
        }
    }

    fun bindData(bean: NoContestBean) {
        // Only noGameType 0 shows fx_contest_now_none; any other value shows fx_mine_game_empty.
        if (bean.noGameType == 0) {
            binding.tvAbnormal.text = BLResUtils.getString(R.string.fx_contest_now_none)
        } else {
            binding.tvAbnormal.text = BLResUtils.getString(R.string.fx_mine_game_empty)
        }
    }
}
