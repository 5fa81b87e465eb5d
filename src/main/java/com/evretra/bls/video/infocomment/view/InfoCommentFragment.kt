/*
 * Shows a paged list of comments in a BlsDataListView, wired as the view half of an MVP pair. List
 * events (retry, refresh, load more) call the presenter's v2p methods. The presenter answers
 * through the p2v callbacks, which fill, append, finish loading, show the error state or toast.
 * initView reads dataListView, so bindView must have assigned it first.
 */
package com.evretra.bls.video.infocomment.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.widget.BlsDataListView
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.bls.video.R
import com.evretra.bls.video.infocomment.interfaces.InfoCommentMVP
import com.evretra.bls.video.infocomment.presenter.ImpInfoCommentPresenter
import com.evretra.bls.video.infocomment.view.bean.InfoCommentBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

import photo.utils.toast.ToastUtil

/**
 * @description: 资讯评论列表
 */
@SimpleRouterClassRegister(key = "info_comment",type = 1)
class InfoCommentFragment:BaseFragment(),InfoCommentMVP.IView {

    /**
     * Assigned in bindView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var dataListView: BlsDataListView
    /**
     * Built during field initialization with this fragment as its view, so it exists before any
     * lifecycle callback; attachPresenter hands out this same instance.
     */
    private val presenter:InfoCommentMVP.IPresenter = ImpInfoCommentPresenter(this)


    override fun attachPresenter(): IBasePresenter? = presenter

    override fun getLayoutId(): Int  = R.layout.info_comment_fragment

    override fun bindView(o: Any, rootView: View) {

        dataListView = rootView.findViewById(R.id.bls_list)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Requested only after initView has set the adapter and listener, so the first page has
        // somewhere to land.
        presenter.v2pGetFirstDataList()
    }

    private fun initView() {
        // The adapter also gets the presenter, so rows can reach it directly.
        dataListView.adapter = InfoCommentAdapter(presenter,context)
        dataListView.layoutManager = LinearLayoutManager(context)
        dataListView.initConfig(context)
        // Retry and refresh both reload from the first page; only load more asks for the next
        // page.
        dataListView.listener = object :OnListDataViewEventListener{
            override fun onRetry() {
                presenter.v2pGetFirstDataList()
            }

            override fun onLoadMore() {
                presenter.v2pGetMoreDataList()
            }

            override fun onRefresh() {
                presenter.v2pGetFirstDataList()
            }
        }
    }


    override fun p2vShowError(visi: Boolean) {
        dataListView.showError(visi)
    }

    /**
     * The first page goes to setFirstData, while later pages go through p2vShowMore to
     * addMoreData.
     */
    override fun p2vShowData(data: List<InfoCommentBean>) {
        dataListView.setFirstData(data)
    }

    override fun p2vShowMore(more: MutableList<InfoCommentBean>) {
        dataListView.addMoreData(more)

    }

    override fun p2vLoadFinish() {
        dataListView.finishLoad()
    }

    override fun p2vShowToast(msg: String?) {
        ToastUtil.show(msg)
    }
}
