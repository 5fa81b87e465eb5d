/*
 * Shows user search results in a refreshable vertical list and lets the user follow or unfollow
 * each row. The host calls search, which stores the query on the adapter and asks the presenter to
 * search. The presenter answers through showSearchResult or showError. Follow taps send the row
 * position to the presenter, and the success callbacks flip isAttention on that row, redraw it and
 * post a UserFollowStatusChangeEvent. That same event, delivered on the main thread, updates any
 * listed row whose user id matches.
 */
package com.evretra.bls.maincontainer.search.subsearch.user

import android.view.View
import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.MainFragmentSearchUserBinding
import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean
import com.evretra.bls.maincontainer.search.subsearch.user.mvp.UserContract
import com.evretra.bls.maincontainer.search.subsearch.user.mvp.UserSearchPresenter
import com.evretra.bls.uilib.base.IBaseSearch
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.flutter.event.UserFollowStatusChangeEvent
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "HOME_USER_SEARCH_FRAGMENT_KEY", type = 1)
class FxUserSearchFragment : StatisticsBaseLazyFragment(), UserContract.IView, IBaseSearch {
    private lateinit var binding: MainFragmentSearchUserBinding
    private val presenter = UserSearchPresenter(this)
    private val mAdapter = UserRvAdapter()

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_search_user
    }

    override fun bindView(bundle: Any, rootView: View) {
        super.bindView(bundle, rootView)
        binding = MainFragmentSearchUserBinding.bind(rootView)

        binding.dataListView.run {

            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity).apply {
                orientation = androidx.recyclerview.widget.LinearLayoutManager.VERTICAL
            }
            adapter = mAdapter
            config.run {
                header = BlsRefreshHeader(this@FxUserSearchFragment.context)
                setAutoEnableLoadMore(false)
                //限制不够时，隐藏列表底部item
                setShowBottomLimitSize(6)
                config = this
            }

            // Pull-to-refresh and retry both rerun the presenter's refresh. Load more does
            // nothing, and automatic load-more is switched off above.
            listener = object : OnListDataViewEventListener {
                override fun onRefresh() {
                    presenter.refresh()
                }

                override fun onLoadMore() {
                }

                override fun onRetry() {
                    presenter.refresh()
                }
            }

        }

        // With no item animator, notifyItemChanged redraws a row in place instead of cross-fading
        // it when its follow state flips.
        binding.dataListView.recyclerView.itemAnimator = null

        binding.dataListView.setEmpty(2)

        //关注/取消关注回调
        mAdapter.followChangeListener = { bean, position ->
            if (bean.isAttention) {
                // The row's current isAttention picks the action. Followed rows are unfollowed and
                // the others are followed, and the position returns in the success callback.
                presenter.unAttention(bean.userId, position)
            } else {
                presenter.addAttention(bean.userId, position)
            }
        }

        mAdapter.onItemClickListener = {
            try {
                // A null or blank accountNum is sent as 0. A value that toLong rejects, such as
                // "12a", throws NumberFormatException, and the catch opens the page with the user
                // id alone.
                BlsFlutterRouter.openPersonalHome(it.userId, accountNum = (if (it.accountNum.isNullOrBlank()) 0L else it.accountNum!!.toLong()))
            } catch (e: Exception) {
                e.printStackTrace()
                BlsFlutterRouter.openPersonalHome(it.userId)
            }
        }
    }

    override fun showSearchResult(users: List<TradingAccountBean>) {
        binding.dataListView.setFirstData(users)
    }

    override fun showError(isServerErr: Boolean) {
        binding.dataListView.showError(isServerErr)
    }

    /**
     * position must still point at the same row in mAdapter.datas as when the request was sent.
     * The event status is "1" for followed and "2" for not followed.
     */
    override fun addAttentionSuccess(position: Int) {
        mAdapter.datas[position].isAttention = true
        mAdapter.notifyItemChanged(position)
        EventBusUtil.post(UserFollowStatusChangeEvent(mAdapter.datas[position].userId.toString(), if (mAdapter.datas[position].isAttention) "1" else "2"))
    }

    override fun unAttentionSuccess(position: Int) {
        mAdapter.datas[position].isAttention = false
        mAdapter.notifyItemChanged(position)
        EventBusUtil.post(UserFollowStatusChangeEvent(mAdapter.datas[position].userId.toString(), if (mAdapter.datas[position].isAttention) "1" else "2"))
    }

    /**
     * A null query goes to the presenter as an empty string, while the adapter keeps the null.
     */
    override fun search(content: String?) {
        mAdapter.searchContent = content
        presenter.search(content ?: "")
    }

    /**
     * Ids are compared as strings because the event carries a string id, and any status other than
     * "1" means not followed. If no row matches, nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userFollowChangeEvent(event: UserFollowStatusChangeEvent) {
        val index = mAdapter.datas.indexOfFirst {
            it.userId.toString() == event.userId
        }
        if (index != -1) {
            mAdapter.datas[index].isAttention = event.status == "1"
            mAdapter.notifyItemChanged(index)
        }
    }

}
