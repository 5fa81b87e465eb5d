/*
 * Shows the followed-users list with pull-to-refresh, load-more, and loading, empty and failure
 * states, acting as the view for MineFollowUserPresenter. bindView wires the state layout, refresh
 * controls and adapter callbacks, then starts the first load. Presenter callbacks update the list
 * and end the refresh or load-more animation. Unfollowing asks for confirmation and removes the
 * row on success.
 */
package com.evretra.bls.mine.follow.view

import android.view.View

import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.MineFragmentFollowUserBinding
import com.evretra.bls.mine.follow.model.MineFollowUserBean
import com.evretra.bls.mine.follow.presenter.MineFollowUserMVP
import com.evretra.bls.mine.follow.presenter.MineFollowUserPresenter
import com.evretra.bls.uilib.base.BaseLazyFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.event.UserFollowStatusChangeEvent
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "MINE_FOLLOW_USER_FRAGMENT", type = 1)
class MineFollowUserFragment : BaseLazyFragment(),MineFollowUserMVP.IView {
    /**
     * Constructed with the fragment itself as its view. attachPresenter hands it to the base
     * class.
     */
    private val presenter = MineFollowUserPresenter(this)
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }
    private val adapter = MineFollowUserAdapter()
    /**
     * Assigned in bindView. The retry handler reads it back through this field.
     */
    private  var stateLayout : StateLayout? = null
    private lateinit var binding : MineFragmentFollowUserBinding


    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_follow_user
    }

    override fun bindView(o: Any, rootView: View) {
        super.bindView(o, rootView)
        binding = MineFragmentFollowUserBinding.bind(rootView)
        // Wraps the refresh layout to switch between content, loading, empty and no-network
        // states. The empty-state button opens the rank list, and retry shows loading and reloads
        // from page 1.
        stateLayout = StateLayout.Builder(binding.smartRefresh)
            .setEmptyClickStr(getString(R.string.column_to_pay_attention))
            .setOnEmptyClick {
                PageJumpUtil.startNiuRankListActivity()
            }
            .setOnRetryClick {
                stateLayout?.showLoadingData()
                presenter.v2pGetData()
            }
            .create()
        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(context))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(context))
        binding.smartRefresh.setOnRefreshListener {
            presenter.v2pGetData()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            presenter.v2pGetDataMore()
        }
        binding.recycler.adapter = adapter
        adapter.onClickFollowed = { toUserId->
            onClickFollowed(toUserId)
        }
        // Tapping a row opens that user's personal home. Rows without a user id do nothing.
        adapter.setOnItemClickListener { _, item ->
            val userId = item?.userId
            if (userId!=null){
                BlsFlutterRouter.openPersonalHome(userId)
            }
        }
        // This loading state remains until p2vShowData, p2vShowEmpty or p2vShowFail replaces it.
        stateLayout?.showLoadingData()
        presenter.v2pGetData()
    }

    private fun onClickFollowed(toUserId: Long) {
        // Only the positive button starts the unfollow. The negative button's handler is empty.
        BlsAlertDialog(context, 0).builder()
            .setMsg(getString(R.string.fx_common_cancel_attentions_tips))
            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
            .setNegativeButton(getString(R.string.common_cancel)){}
            .setPositiveButton(getString(R.string.common_ok)){
                presenter.v2pUnAttention(toUserId)
            }.show()
    }

    override fun p2vShowData(dataList: List<MineFollowUserBean>) {
        stateLayout?.showContent()
        binding.smartRefresh.finishRefresh()
        // A fresh first page re-enables load-more, which an earlier last page or empty result may
        // have turned off.
        binding.smartRefresh.setEnableLoadMore(true)
        adapter.submitData(dataList)
    }

    override fun p2vShowDataMore(dataList: List<MineFollowUserBean>, enableMore: Boolean) {
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(enableMore)
        adapter.addAll(dataList)
    }

    override fun p2vShowFail(isServerError: Boolean) {
        // Both animations are ended as failed, because the failure callback does not say whether a
        // refresh or a load-more failed.
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
        stateLayout?.showNoNetwork(isServerError)
    }

    override fun p2vShowEmpty() {
        stateLayout?.showEmptyData(getString(R.string.mine_follow_user_empty))
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.setEnableLoadMore(false)
    }

    override fun p2vUnAttentionSuccess(toUserId: Long) {
        // The row is removed locally instead of reloading the list. If that leaves the list empty,
        // the empty state is shown.
        val index = adapter.items.indexOfFirst { it.userId == toUserId }
        if (index!=-1){
            adapter.remove(index)
        }
        if (adapter.items.isEmpty()){
            stateLayout?.showEmptyData(getString(R.string.mine_follow_user_empty))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun userFollowStatusChange(event: UserFollowStatusChangeEvent) {
        // Any follow-status change event reloads the first page one second later.
        BLThreadUtils.runOnUiThreadDelayed({

            presenter.v2pGetData()
        },1000)
    }

}
