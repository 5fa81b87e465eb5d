/*
 * Connects an expert question-and-answer screen to its model. Calls from the view start loads,
 * translations, deletions and new posts, and the model reports back through the callback methods,
 * which turn results into view updates. Paging state is kept in lastTime, the creation time of the
 * last loaded ask, and in mTopId. v2pInit resets that state, and each non-empty page moves it
 * forward. Posting with an image takes two steps: upload first, then submit with a URL that
 * carries the image size.
 */
package com.evretra.bls.market.qa.mvp

import com.evretra.bls.market.R
import com.evretra.bls.market.qa.bean.AskReq
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.market.qa.bean.ExpertBean
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyReq
import com.evretra.bls.market.qa.input.InputBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.push.event.RefreshPersonalInfoEvent
import com.evretra.commonlib.utils.EventBusUtil
import com.luck.picture.lib.entity.LocalMedia
import com.galvenia.common.utils.BLStringUtils

class ExpertPresenter constructor(view: ExpertContact.IView) : ImpBasePresenter2<ExpertContact.IView>(view), ExpertContact.IPresenter {

    private val model = ExpertModel(this)
    /**
     * A value of -1 asks for the first page; getExpertAskReplySuccess replaces it with the
     * creation time of the last item received.
     */
    private var lastTime: Long = -1
    /**
     * Kept so that load-more and the reload after a delete query the same topId.
     */
    private var mTopId = -1L

    /**
     * lastTime is reset before the request, so the list restarts from the top. The loading
     * indicator and RefreshPersonalInfoEvent only occur on a non-refresh call, which is why the
     * reload after a delete passes true.
     */
    override fun v2pInit(topId: Long, isRefresh: Boolean) {
        mTopId = topId
        lastTime = -1
        model.getExpertList()
        if (!isRefresh) {
            view?.p2vShowLoading()
            EventBusUtil.post(RefreshPersonalInfoEvent())
        }
        model.getExpertAskReply(lastTime, mTopId, false)
    }

    /**
     * Continues from the cursor left by the last successful page; before any page has arrived this
     * is still -1.
     */
    override fun expertAskReplyLoadMore() {
        //加载更多
        model.getExpertAskReply(lastTime, mTopId, true)
    }

    override fun getExpertListCallback(banners: List<ExpertBean>) {
        view?.showExpertList(banners)
    }

    override fun getExpertAskReplySuccess(bean: ExpertListBean, isMore: Boolean) {
        view?.p2vHideLoading()
        //获取访问参数
        if (!bean.pageDatas.isNullOrEmpty()) {
            // The cursor only advances on a non-empty page, so an empty load-more leaves it where
            // it was.
            lastTime = bean.pageDatas[bean.pageDatas.size - 1].ask.createTime
        }
        if (!isMore) {
            if (bean.pageDatas.isNullOrEmpty()) {
                view?.showExpertEmpty()
            } else {
                // The flag is true when the page holds at least 20 items. For example, 20 items
                // means more may follow, while 12 means the list is finished.
                view?.showExpertAskReplyList(bean.pageDatas, bean.pageDatas.size >= 20)
            }
        } else {
            // Unlike the first page, an empty load-more page does not switch the view to the empty
            // state.
            view?.showExpertAskReplyMoreList(bean.pageDatas, bean.pageDatas.size >= 20)
        }
    }

    override fun m2pShowMessage(msg: String) {
        view?.p2vShowMessage(msg)
    }

    override fun getExpertAskReplyFail(isServerError: Boolean, strErrMsg: String?) {
        view?.p2vHideLoading()
        view?.expertAskReplyFail(isServerError)
    }

    override fun v2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean) {
        model.p2mTranslateAsk(bean)
    }

    /**
     * translateState becomes 1 after a failure or 3 after success, and the whole list is then
     * redrawn.
     */
    override fun m2pTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean, isSuccess: Boolean, msg: String) {
        if (!isSuccess) {
            view?.p2vShowMessage(msg)
            bean.translateState = 1
        } else {
            bean.translateState = 3
        }
        view?.p2vUpdateList()
    }

    override fun v2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean) {
        model.p2mTranslateAnswer(bean)
    }

    override fun m2pTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean, isSuccess: Boolean, msg: String) {
        if (!isSuccess) {
            view?.p2vShowMessage(msg)
            bean.translateState = 1
        } else {
            bean.translateState = 3
        }
        view?.p2vUpdateList()
    }

    override fun getTranslate(bean: ExpertAskReplyBean, position: Int) {
        model.getTranslate(bean, position)
    }

    override fun deleteAskReply(bean: ExpertAskReplyBean, position: Int) {
        view?.p2vShowLoading()
        model.deleteAskReply(bean, position)
    }

    /**
     * translateLoading is cleared on both paths, so the item leaves its loading state even after
     * an error.
     */
    override fun translateResult(bean: ExpertAskReplyBean, position: Int, success: Boolean, errMsg: String?) {
        if (!success) {
            view?.p2vShowMessage(errMsg)
        }
        bean.translateLoading = false
        view?.showTranslateResult(bean, position)
    }

    /**
     * Hides the loading indicator that deleteAskReply showed before the request.
     */
    override fun deleteAskReplyResult(bean: ExpertAskReplyBean, position: Int, success: Boolean, errMsg: String?) {
        view?.p2vHideLoading()
        if (!success) {
            view?.p2vShowMessage(errMsg)
        } else {
            view?.p2vShowMessage(BLStringUtils.getString(R.string.video_comment_delete_success))
            view?.showDeleteResult(bean, position)
        }
    }


    /**
     * The loading indicator stays up across both the upload and the post. It is hidden here only
     * when the upload fails; otherwise postAddAskCallback hides it.
     */
    override fun postAddAsk(bean: InputBean) {

        view?.p2vShowLoading()
        if (bean.image != null) {
            model.p2mUploadImage(bean.image!!) { isSuccess, url, errMsg ->
                if (isSuccess) {
                    model.postAddAsk(AskReq(bean.text, imageUrl(url!!, bean.image!!)))
                } else {
                    view?.p2vHideLoading()
                    view?.p2vShowMessage(errMsg)
                }

            }
        } else {
            model.postAddAsk(AskReq(bean.text))
        }
    }

    /**
     * Same two-step flow as postAddAsk; position is passed through so the callback can place the
     * new reply.
     */
    override fun postAddReply(askId: Long, bean: InputBean, position: Int) {
        view?.p2vShowLoading()
        if (bean.image != null) {
            model.p2mUploadImage(bean.image!!) { isSuccess, url, errMsg ->
                if (isSuccess) {
                    model.postAddReply(ReplyReq(askId, bean.text, imageUrl(url!!, bean.image!!)), position)
                } else {
                    view?.p2vHideLoading()
                    view?.p2vShowMessage(errMsg)
                }
            }
        } else {
            model.postAddReply(ReplyReq(askId, bean.text), position)
        }

    }

    /**
     * Appends the image size to the uploaded URL. For example, with a 100x50 image, "a.jpg"
     * becomes "a.jpg?w=100&h=50", and "a.jpg?x=1" becomes "a.jpg?x=1&w=100&h=50".
     */
    private fun imageUrl(url: String, image: LocalMedia): String {
        return if (url.contains("?")) {
            "$url&w=${image.width}&h=${image.height}"
        } else {
            "$url?w=${image.width}&h=${image.height}"
        }
    }

    /**
     * The message is shown whether or not an ask came back; a returned ask is wrapped as a page
     * item with no second part.
     */
    override fun postAddAskCallback(bean: ExpertAskReplyBean?, errMsg: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(errMsg)
        if (bean != null) {
            view?.showAddAsk(ExpertAskReplyPageBean(bean, null))
        }
    }

    override fun postAddReplyCallback(bean: ExpertAskReplyBean?, position: Int, errMsg: String?) {
        view?.p2vHideLoading()
        view?.p2vShowMessage(errMsg)
        if (bean != null) {
            //设置UI用户身份
            bean.userInfoModel?.identity = LoginUtil.getIdentityType()
            view?.showAddReply(bean, position)
        }
    }

    /**
     * Asks and replies share one model delete call, keyed only by id.
     */
    override fun v2pAskDelete(bean: ExpertListBean.ExpertBean.AskBean) {
        model.p2mDeleteAskOrReply(bean.id)
    }

    override fun v2pReplyDelete(bean: ExpertListBean.ExpertBean.ReplyBean) {
        model.p2mDeleteAskOrReply(bean.id)
    }

    /**
     * Reloads from the first page as a refresh, so no loading indicator is shown and no event is
     * posted.
     */
    override fun m2pDeleteAskOrReplySuccess() {
        v2pInit(mTopId, true)
    }

    override fun m2pDeleteAskOrReplyFail(msg: String) {
        view?.p2vShowMessage(msg)
    }

    /**
     * Returns the items of askReplyList whose ask.id does not occur in oldDates, keeping their
     * order; oldDates is not changed. For example, new ids [3,4] against old ids [4,5] give [3].
     * Repeats within askReplyList are not removed, and an empty input gives an empty list.
     */
    override fun v2pCheckDates(askReplyList: List<ExpertListBean.ExpertBean>, oldDates: MutableList<ExpertListBean.ExpertBean>): MutableList<ExpertListBean.ExpertBean> {
        val result = arrayListOf<ExpertListBean.ExpertBean>()
        if (askReplyList.isNotEmpty()) {
            for (bean in askReplyList) {
                var has = false
                for (i in oldDates.indices) {
                    if (bean.ask.id == oldDates[i].ask.id) {
                        has = true
                        break
                    }
                }
                if (!has) {
                    result.add(bean)
                }
            }
        }

        return result
    }


}
