/*
 * Shows a paged, lazily loaded ranking of columnists, fed by a presenter that calls back into this
 * fragment. Refresh, load-more and retry all set the presenter's page index and call v2pGetData.
 * p2vShowData then decides from that index whether to replace or append rows. A follow change
 * confirmed by the server flips the row and is posted as an event. Rows in other instances take
 * that event only while another activity is on top.
 */
package com.evretra.bls.news.column.columnist

import android.os.Bundle

import com.evretra.bls.news.column.columnist.binder.RankingBinder
import com.evretra.bls.news.column.columnlist.interfaces.ColumnListMVP
import com.evretra.bls.news.column.columnlist.presenter.ImpColumnListPresenter
import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean
import com.evretra.bls.news.databinding.WriterFragmentListBinding
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.entity.CoverImage
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.galvenia.common.utils.BLActivityUtils
import com.galvenia.common.utils.BLCollectionUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(
    key = "NEWS_COLUMNIST_RANKING_FRAGMENT",
    type = 1
)
class AnalystRankingListFragment : BaseLazyBindingFragment<WriterFragmentListBinding>(),
    ColumnListMVP.IView {
    override fun initArguments(bundle: Bundle) {}
    private val presenter = ImpColumnListPresenter(this)

    private val rankingBinder = RankingBinder()
    override fun initView() {
        with(binding.rvData) {
            addItemBinder(ColumnBaseBean::class.java, rankingBinder)
            // The rows get the same presenter that calls back into this fragment, so responses to
            // row actions arrive in the callbacks below.
            rankingBinder.presenter = presenter
            canLoadMore = true
            binding.refreshLayout.setOnRefreshListener {
                // Clearing the end-of-list state lets paging resume after a refresh. Page 1 makes
                // p2vShowData replace the list instead of appending.
                cancelLoadMoreEnd()
                presenter.pageIndex = 1
                presenter.v2pGetData()
            }
            binding.refreshLayout.setOnLoadMoreListener {
                // The index is raised before the request because p2vShowData reads it afterwards
                // to choose between replacing and appending.
                presenter.pageIndex++
                presenter.v2pGetData()
            }
        }
        binding.rvData.onRetryListener = {
            binding.rvData.showLoadingView()
            presenter.v2pGetData()

        }
    }

    override fun onLazyLoad() {
        // The filters are set only here, before the first fetch; refresh, load-more and retry
        // reuse them.
        presenter.listType = 2
        presenter.sortType = 2
        presenter.v2pGetData()

    }

    override fun attachPresenter() = presenter
    override fun p2vShowData(statusBean: HttpStatusBean?, data: MutableList<ColumnBaseBean>?) {
        if (statusBean!!.isSuccess) {
            // Page 1 replaces the list: for example, 10 items are shown through setList, and none
            // clears it and shows the empty view. On later pages an empty result, such as page 3
            // after 20 rows, calls loadMoreEnd and keeps the 20 rows.
            if (presenter.pageIndex == 1) {
                if (BLCollectionUtils.isNotEmpty(data)) {
                    binding.rvData.setList(data)
                    binding.rvData.showContentView()
                } else {
                    binding.rvData.clear()
                    binding.rvData.showEmptyView()
                }
            } else {
                binding.rvData.showContentView()
                if (BLCollectionUtils.isNotEmpty(data)) {
                    data?.also { binding.rvData.addData(it) }
                } else {
                    binding.rvData.loadMoreEnd()
                }
            }
        } else {
            // A failure on any page shows the error view; retry refetches with pageIndex
            // unchanged.
            binding.rvData.showErrorView()
        }
    }

    override fun p2vPreLoad(analyst: Boolean, coverImage: CoverImage?) {
        ImageLoadUtils.showImageView(mActivity, coverImage!!.url, binding.ivPre, 0, 0)
    }

    override fun p2vUnfollowSuccess(position: Int) {
        // The server took the follow or unfollow of this row: it flips, and the other screens
        // hear of it.
        val bean = binding.rvData.adapter.data.getOrNull(position) as? ColumnBaseBean ?: return
        // isSubScribe is read before the write: a row where it is true gets 0, any other row gets
        // 1.
        bean.subscriptionStatus = if (bean.isSubScribe) 0 else 1
        binding.rvData.adapter.notifyItemChanged(position)
        EventBusUtil.post(FollowStatusEvent(bean.id, bean.subscriptionStatus!!))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followStatusEvent(event: FollowStatusEvent) {
        // Skipped while this fragment's own activity is on top; rows are updated only while
        // another activity is in front.
        if (!BLActivityUtils.getTopActivity().equals(mActivity)) {
            binding.rvData.adapter.data.forEachIndexed { index, item ->
                val bean = item as ColumnBaseBean
                if (bean.id == event.id) {
                    bean.subscriptionStatus = event.followStatus
                    binding.rvData.adapter.notifyItemChanged(index)
                }
            }
        }

    }
}
