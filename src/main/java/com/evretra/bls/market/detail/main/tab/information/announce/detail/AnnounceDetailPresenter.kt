/*
 * Drives an announcement detail screen in one of two modes, chosen in init. F10 mode is used when
 * the intent carries a params bean; otherwise plain mode is keyed by an id string. refresh and
 * loadMore send requests through the model. The model answers through the success and fail
 * callbacks, which push lists to the view and update the paging cursor lastId and the
 * allowLoadMore gate. Collect and translation requests follow the same request-then-callback path.
 * init must run before refresh, because it sets the mode and the starting id.
 */
package com.evretra.bls.market.detail.main.tab.information.announce.detail

import android.content.Intent

import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceBean
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceDetailBean
import com.evretra.bls.market.detail.main.tab.information.announce.AnnounceDetailF10Bean
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.MarketF10NewsDetailParamsBean
import com.evretra.bls.uilib.helper.NewsTranslationBean
import com.galvenia.common.utils.BLResUtils

class AnnounceDetailPresenter(view: AnnounceDetailContract.IView) :
    ImpBasePresenter2<AnnounceDetailContract.IView>(view), AnnounceDetailContract.IPresenter {
    /**
     * The model is given this presenter and reports its results back through the m2p and
     * get...Success/Fail callbacks below.
     */
    private val mode = AnnounceDetailModel(this)

    /**
     * Paging cursor: the id of the last item shown, sent as the anchor of the next request.
     * firstId holds the starting id for plain mode.
     */
    private var lastId = ""
    private var firstId = ""

    /**
     * Gate for loadMore. It is cleared before each request so that repeated triggers send only one
     * request, and it is set again by the callbacks.
     */
    private var allowLoadMore = false

    //仅展示一条
    private var isOneDetail = false

    /**
     * Non-null only in F10 mode. isF10 and every branch between the two modes test it, and its
     * isRating flag also selects research-report handling.
     */
    private var f10ParamsBean :MarketF10NewsDetailParamsBean ?= null

    /**
     * 添加收藏
     */
    @CheckLogin
    override fun addCollect(id: String) {
        // When the bean is null the comparison with true gives false, so plain mode always passes
        // false here.
        mode.addCollect(id,f10ParamsBean?.isRating == true)
    }

    /**
     * 删除收藏
     */
    @CheckLogin
    override fun delCollect(id: String) {
        mode.delCollect(id,f10ParamsBean?.isRating == true)
    }

    override fun init(intent: Intent?) {
        if(intent == null) {
            return
        }

        // An intent whose "action_data" extra is a params bean selects F10 mode. Any other intent
        // falls back to the tag and flag extras.
        val data = intent.getSerializableExtra("action_data")
        if(data is MarketF10NewsDetailParamsBean) {
            f10ParamsBean = data
            isOneDetail = data.isOneDetail
            view?.p2vShowLoading()
            refresh()
        } else {
            firstId = intent.getStringExtra("action_tag").toString()
            isOneDetail = intent.getBooleanExtra("action_flag", false)
            view?.p2vShowLoading()
            refresh()
        }
    }

    override fun isF10(): Boolean {
        return f10ParamsBean != null
    }

    override fun refresh() {
        f10ParamsBean?.let {
            allowLoadMore = false
            // In F10 mode refresh restarts from the bean's own id, which discards any paging done
            // before.
            lastId = it.id
            mode.p2mGetAnnounceDetailF10(lastId, f10ParamsBean!!,isOneDetail, false)
            if(f10ParamsBean?.isRating == true) {
                view?.p2vSetActionBarTitle(BLResUtils.getString(R.string.market_news_rating_detail))
            }
            return
        }

        allowLoadMore = false
        lastId = firstId
        // Plain mode restarts from the firstId captured in init.
        mode.getAnnounceDetail(lastId, isOneDetail, true)
    }

    override fun loadMore() {
        // Single-detail screens never page. A closed gate means a request is already running or
        // the last page was short.
        if (isOneDetail) {
            return
        }
        if (!allowLoadMore) {
            return
        }
        allowLoadMore = false
        f10ParamsBean?.let {
            mode.p2mGetAnnounceDetailF10(lastId, it, isOneDetail, true)
            return
        }
        mode.getAnnounceDetail(lastId, isOneDetail, false)
    }

    /**
     * 获取公告详情成功
     */
    override fun getAnnounceDetailSuccess(bean: AnnounceDetailBean, isMore: Boolean) {
        view?.p2vHideLoading()
        if (isMore) {
            view?.showAnnounceDetailMore(bean.announcementDetailModelList)
        } else {
            view?.showAnnounceDetail(bean.announcementDetailModelList)
        }
        if (bean.announcementDetailModelList.isNotEmpty()) {
            // An empty page keeps the previous cursor.
            lastId = bean.announcementDetailModelList.last().id
        }
        // A page of 20 or more items opens the gate for another load. For example, 20 items allow
        // one, while 7 items close it as the end of the list.
        allowLoadMore = bean.announcementDetailModelList.size >= 20
    }

    /**
     * 获取公告详情Success
     */
    override fun m2pGetAnnounceDetailF10Success(bean: AnnounceDetailF10Bean, isMore: Boolean) {
        view?.p2vHideLoading()
        // A null list is treated as empty, so the view is still updated and the gate closes.
        val data = bean.detailModelList ?: listOf<AnnounceBean>()


        //研报特殊处理
        if(f10ParamsBean?.isRating == true) {
            // For research reports, the content and translated URL lists are each replaced by a
            // single entry. That entry is the PDF URL, or an empty string when it is missing.
            data.forEach {
                it.contentUrlList = listOf(it.reportPdfUrl ?: "")
                it.translateContentUrlList = listOf(it.translateReportPdfUrl ?: "")
            }
        }


        if (isMore) {
            view?.showAnnounceDetailMore(data)
        } else {
            view?.showAnnounceDetail(data)
        }
        if (data.isNotEmpty()) {
            lastId = data.last().id
        }
        allowLoadMore = data.size >= 20
    }

    /**
     * 获取公告详情失败
     */
    override fun getAnnounceDetailFail(isServerError: Boolean) {
        view?.p2vHideLoading()
        view?.showError(isServerError)
        // Reopening the gate after a failure lets the next loadMore retry from the same lastId.
        allowLoadMore = true
    }


    override fun m2pAddFailure(strErrMsg: String?) {
        view?.p2vShowMessage(strErrMsg)
    }

    override fun m2pAddSuccess(id: String) {
        view?.addCollectSuccess(id)
    }

    override fun m2pDeleteFailure(strErrMsg: String?) {
        view?.p2vShowMessage(strErrMsg)
    }

    override fun m2pDeleteSuccess(id: String) {
        view?.deleteCollectSuccess(id)
    }

    override fun getTranslationById(id: String, sourceLangId: String) {
        view?.p2vShowLoading()
        // stockId is null outside F10 mode.
        mode.getTranslationById(id, sourceLangId, f10ParamsBean?.stockId,f10ParamsBean?.isRating == true)
    }

    /**
     * 获取翻译成功
     */
    override fun getTranslationByIdSuccess(bean: NewsTranslationBean) {
        view?.p2vHideLoading()
        view?.showTranslation(bean)
    }

    /**
     * 获取翻译失败
     */
    override fun getTranslationByIdFail(isServerError: Boolean, error: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(error)
    }
}
