/*
 * Keeps an ordered list of game items built up over calls to setData and shows each one through a
 * view holder chosen by the item's class. Each setData call appends its items and re-sorts the
 * whole list by gameType, so items of the same type sit next to each other. The request counter
 * changes the placeholder row only on the second call. getItemViewType and onCreateViewHolder must
 * agree on the codes 1, 2 and 3, and onBindViewHolder relies on the same class-to-holder pairing
 * when it casts items.
 */
package com.evretra.bls.chat.personal.game.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.chat.R
import com.evretra.bls.chat.personal.game.bean.ContestBean
import com.evretra.bls.chat.personal.game.bean.GameType
import com.evretra.bls.chat.personal.game.bean.NoContestBean
import com.evretra.bls.chat.personal.game.bean.UserContestSeasonBean

class GameHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data: MutableList<GameType> = mutableListOf()
    var request = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setData(gamingData: List<GameType>? = null) {
        // Counts calls since construction. clearData does not reset it, so the check below can
        // only match on the second setData call the adapter ever receives.
        request++
        gamingData?.let {
            // Items are appended, not replaced, and duplicates are kept. A null argument still
            // counts as a request.
            data.addAll(gamingData)
            if (data.size > 1)
                // sortBy is stable, so items with equal gameType keep the order they arrived in.
                data.sortBy { it.gameType }
        }
        //约赛与游戏都没有数据，则打赛
        if (request == 2 && data.size == 1 && data.first() is NoContestBean) {
            // This runs only when the list holds exactly one NoContestBean. That item is swapped
            // for a new NoContestBean(1).
            data.removeAt(0)
            data.add(NoContestBean(1))
        }

        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * ContestBean maps to 1 and UserContestSeasonBean to 3. Every other class maps to 2 and is
     * bound as a NoContestBean.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]

        return when (item) {
            is ContestBean -> 1
            is UserContestSeasonBean -> 3
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_gaming, parent, false)
                GamingViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_game_record, parent, false)
                GameRecordViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.chat_item_no_game, parent, false)
                NoGamingViewHolder(view)
            }
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is GameRecordViewHolder) {
            val iterator: Boolean
            if (position > 0) {
                // The title is shown only on the first record of each gameType run. For example,
                // types [1, 1, 2] give titles at positions 0 and 2. This depends on the sort done
                // in setData.
                iterator = (data[position].gameType != data[position - 1].gameType)
                holder.bindData(item as UserContestSeasonBean, iterator)
            } else {
                holder.bindData(item as UserContestSeasonBean, true)
            }
        } else if (holder is GamingViewHolder) {
            holder.bindData(item as ContestBean, position)
        } else if (holder is NoGamingViewHolder) {
            holder.bindData(item as NoContestBean)
        }
    }
}
