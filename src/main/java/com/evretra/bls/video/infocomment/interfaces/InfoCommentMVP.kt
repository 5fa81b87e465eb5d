/*
 * Defines the contract for a paged list of comment replies, split into view, presenter and model.
 * The view asks the presenter for pages and reports taps, the presenter asks the model for one
 * page at a time, and the model reports back so the presenter can drive the view.
 */
package com.evretra.bls.video.infocomment.interfaces

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.video.infocomment.view.bean.InfoCommentBean

/**
 * ------------------------------------------------------
 * 为集中管理并方便查找，MVP编写规则：
 * Presenter 中实现的方法名字前缀要方便找到在哪里调用
 * (Presenter中调用Model的方法->p2m...,Model中调用Presenter的方法->m2p...)
 * -------------------------------------------------------
 */
interface InfoCommentMVP {

    interface IView : IBaseView {

        //显示数据
        fun p2vShowData(list: List<InfoCommentBean>)

        /**
         * The presenter calls this instead of p2vShowData for any page after the first.
         */
        fun p2vShowMore(list: MutableList<InfoCommentBean>)

        //加载完毕，无论成功失败
        fun p2vLoadFinish()

        //显示错误界面
        fun p2vShowError(isServerError: Boolean)

        //弹窗
        fun p2vShowToast(msg: String?)

    }

    interface IPresenter : IBasePresenter {

        //视图调用组装网络请求，开始第一次请求
        fun v2pGetFirstDataList()

        //上拉加载更多
        fun v2pGetMoreDataList()

        //点击图片
        fun v2pClickImage(image: String)

        //点击回复
        fun v2pClickReplay(messageCommentBean: InfoCommentBean?)

        //点击每一条
        fun p2vClickInfo(get: InfoCommentBean?)

        //获取数据成功
        fun m2pGetNoticeSuccess(list: MutableList<InfoCommentBean>?)

        //获取数据失败
        fun m2pGetNoticeFailure(isServerError: Boolean, msg: String?)

    }

    /**
     * The model takes a page index starting at 1. Results come back through IPresenter's m2p
     * methods, not as a return value.
     */
    interface IModel : IBaseModel {

        //获取数据
        fun p2mGetCommentList(pageIndex: Int)
    }

}
