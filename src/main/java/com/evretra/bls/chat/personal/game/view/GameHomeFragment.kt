/*
 * Shows the contest tab of a personal page as one list: a header adapter with prize count and
 * amount, followed by the contest adapter, joined in a ConcatAdapter. On lazy load it reads the
 * viewed user from the activity's PersonalHomeViewModel and hands the ids to the presenter. It
 * then asks the presenter for accounts and home data together, and the presenter's p2v callbacks
 * fill the two adapters.
 */
package com.evretra.bls.chat.personal.game.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.chat.databinding.ChatFragmentPersonalGameBinding
import com.evretra.bls.chat.databinding.ChatItemGameHeadBinding
import com.evretra.bls.chat.personal.game.bean.ContestBean
import com.evretra.bls.chat.personal.game.bean.NoContestBean
import com.evretra.bls.chat.personal.game.bean.UserContestSeasonBean
import com.evretra.bls.chat.personal.game.contract.GameContract
import com.evretra.bls.chat.personal.game.presenter.GamePresenter
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter

/**
 * 个人主页的比赛 tab：顶部为获奖次数与金额，下面为进行中的比赛账户与历届赛季记录
 */
class GameHomeFragment : BaseLazyBindingFragment<ChatFragmentPersonalGameBinding>(), GameContract.View {

    private val iPresenter = GamePresenter(this)

    private val gameAdapter = GameHomeAdapter()

    private val headAdapter = GameHeadAdapter()

    override fun attachPresenter(): IBasePresenter = iPresenter

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The order inside the ConcatAdapter puts the header row, when present, above every
        // contest row.
        binding.rv.adapter = ConcatAdapter(headAdapter, gameAdapter)
    }

    override fun onLazyLoad() {
        // The activity itself is the ViewModelStoreOwner, so the view model is shared with the
        // activity and its other fragments. A host that is not an owner fails this cast.
        val vm = ViewModelProvider(mActivity as ViewModelStoreOwner).get(PersonalHomeViewModel::class.java)
        // The ids go to the presenter before the request is issued; a null user id becomes an
        // empty string and a null fbUserId becomes 0.
        iPresenter.userId = vm.getUserId()?.toString() ?: ""
        iPresenter.fbUserId = vm.userInfo.value?.fbUserId ?: 0L
        gameAdapter.clearData()
        gameAdapter.request = 0
        iPresenter.v2pGetContestAccountAndHome()
    }

    override fun p2vGetContestAccountSuccess(res: List<ContestBean>) {
        // 没有参赛账户时显示未参赛提示
        gameAdapter.setData(if (res.isEmpty()) listOf(NoContestBean(0)) else res)
    }

    override fun p2vGetContestAccountFail() {
        // A failed account query shows the same single placeholder as an empty account list.
        gameAdapter.setData(listOf(NoContestBean(0)))
    }

    override fun p2vGetContestHomeSuccess(res: List<UserContestSeasonBean>, amount: Number?, times: Int?) {
        // The header is updated even when both values are null; it then reports zero rows and
        // disappears.
        headAdapter.update(amount, times)
        gameAdapter.setData(res)
    }

    override fun p2vGetContestHomeFail() {
        gameAdapter.setData(null)
    }

    companion object {
        @JvmStatic
        fun newInstance(): GameHomeFragment {
            return GameHomeFragment()
        }
    }

    /**
     * 获奖统计头部，有数据时才显示
     */
    private class GameHeadAdapter : RecyclerView.Adapter<GameHeadAdapter.HeadViewHolder>() {
        private var amount: Number? = null
        private var times: Int? = null

        fun update(amount: Number?, times: Int?) {
            this.amount = amount
            this.times = times
            notifyDataSetChanged()
        }

        /**
         * One row when either value is present, none when both are null. For example, amount 0
         * with times null still shows the header.
         */
        override fun getItemCount(): Int = if (amount != null || times != null) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadViewHolder =
            HeadViewHolder(ChatItemGameHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: HeadViewHolder, position: Int) {
            // Whichever of the two values is absent shows as 0. For example, times null and amount
            // 12.5 display 0 and 12.5.
            holder.binding.tvTimes.text = (times ?: 0).toString()
            holder.binding.tvUsd.text = (amount ?: 0).toString()
            holder.binding.clHead.visibility = View.VISIBLE
        }

        class HeadViewHolder(val binding: ChatItemGameHeadBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
