/*
 * Shows a paged list of columnist rows, drawn by WriterBinder, and lets the user follow or
 * unfollow them through ImpColumnListPresenter. The first request goes out from onLazyLoad.
 * Pull-to-refresh resets the presenter's pageIndex to 1, and load-more raises it by one.
 * p2vShowData then reads that same pageIndex to decide whether to replace the list or append to
 * it, so pageIndex is state shared between the listeners and the result callback. Follow changes
 * come back through p2vUnfollowSuccess, which posts a FollowStatusEvent, and followStatusEvent
 * applies incoming events to matching rows.
 */
package com.evretra.bls.news.column.columnist

import android.os.Bundle

import com.evretra.bls.news.column.columnist.binder.WriterBinder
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

@SimpleRouterClassRegister(key = "NEWS_COLUMNIST_WRITER_FRAGMENT", type = 1)
class WriterListFragment : BaseLazyBindingFragment<WriterFragmentListBinding>(),
    ColumnListMVP.IView {

    /**
     * Holds the paging and filter state (pageIndex, listType, sortType) that every request uses
     * and that p2vShowData reads back.
     */
    private val presenter = ImpColumnListPresenter(this)
    private val writerBinder = WriterBinder()

    override fun initArguments(bundle: Bundle) {

    }

    override fun initView() {

        binding.rvData.apply {
            addItemBinder(ColumnBaseBean::class.java, writerBinder)
            // The binder gets this same presenter, so follow and row taps in each row reach the
            // presenter that loads the list.
            writerBinder.presenter = presenter
            this@WriterListFragment.binding.rvData.canLoadMore = true

            binding.refreshLayout.setOnRefreshListener {
                // Clears the end-of-list state that p2vShowData sets with loadMoreEnd, so paging
                // can start again after a refresh.
                cancelLoadMoreEnd()
                // With pageIndex at 1, p2vShowData replaces the list instead of appending to it.
                presenter.pageIndex = 1
                presenter.v2pGetData()
            }
            binding.refreshLayout.setOnLoadMoreListener {
                // The raised index is what p2vShowData sees, so after page 1 has loaded, a
                // load-more asks for page 2 and appends its rows.
                presenter.pageIndex += 1
                presenter.v2pGetData()
            }

            // A retry from the error view asks again for whatever pageIndex currently holds.
            onRetryListener = {
                this@WriterListFragment.binding.rvData.showLoadingView()
                this@WriterListFragment.presenter.v2pGetData()
            }
        }

    }

    /**
     * Runs on the first lazy display; listType and sortType are set only here, and later refresh
     * and load-more requests reuse them.
     */
    override fun onLazyLoad() {
        presenter.listType = 2
        presenter.sortType = 1
        presenter.v2pGetData()
    }

    override fun attachPresenter(): ImpColumnListPresenter {
        return presenter
    }

    /**
     * The `!!` throws if statusBean is null. Example: on page 1, an empty result clears the list
     * and shows the empty view; on page 3, an empty result keeps the rows and calls loadMoreEnd.
     */
    override fun p2vShowData(statusBean: HttpStatusBean?, data: List<ColumnBaseBean>?) {
        if (statusBean!!.isSuccess) {
            if (presenter.pageIndex == 1) {
                //第一页
                if (BLCollectionUtils.isNotEmpty(data)) {
                    binding.rvData.setList(data)
                    binding.rvData.showContentView()
                } else {
                    binding.rvData.clear()//先清空原有数据
                    binding.rvData.showEmptyView()
                }
            } else {
                binding.rvData.showContentView()
                if (BLCollectionUtils.isNotEmpty(data)) {
                    if (data != null) {
                        binding.rvData.addData(data)
                    }
                } else {
                    binding.rvData.loadMoreEnd()
                }
            }
        } else {
            // A failure on any page replaces the list with the error view, and onRetryListener
            // refetches the current page.
            binding.rvData.showErrorView()
        }

    }

    override fun p2vUnfollowSuccess(position: Int) {
        // The server took the follow or unfollow of this row: it flips, and the other screens
        // hear of it.
        val data = binding.rvData.adapter.data.getOrNull(position) as? ColumnBaseBean ?: return
        // The status is flipped, not read from the server: a row with isSubScribe true becomes 0,
        // otherwise 1. That value is set here, so the `!!` below sees it non-null.
        data.subscriptionStatus = if (data.isSubScribe) 0 else 1
        binding.rvData.adapter.notifyItemChanged(position)
        //更新完状态还需要发送事件，同步到所有当前界面
        EventBusUtil.post(FollowStatusEvent(data.id, data.subscriptionStatus!!))
    }


    override fun p2vPreLoad(analyst: Boolean, coverImage: CoverImage?) {
        // The `!!` throws if coverImage is null.
        ImageLoadUtils.showImageView(mActivity, coverImage!!.url, binding.ivPre, 0, 0)
    }

    //绑定eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followStatusEvent(event: FollowStatusEvent) {
        // Events are applied only while some other activity is on top; p2vUnfollowSuccess, which
        // posts the event, has already updated its own row.
        if (!BLActivityUtils.getTopActivity().equals(mActivity)) {
            // Every row whose id matches is updated, so duplicate entries all change; each item is
            // cast to ColumnBaseBean, the only type bound in initView.
            binding.rvData.adapter.data.forEachIndexed { index, any ->
                if ((any as ColumnBaseBean).id == event.id) {
                    any.subscriptionStatus = event.followStatus
                    binding.rvData.adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
