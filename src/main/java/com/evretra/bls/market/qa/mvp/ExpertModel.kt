/*
 * Sends the expert question-and-answer requests through CommonApi and reports each outcome to the
 * presenter given to the constructor. Each method starts one asynchronous call and gives it an
 * anonymous callback. Where needed, the callback parses the body with BLJsonUtils and forwards
 * success or failure to a matching presenter method. The class keeps no state besides the
 * presenter, but the translation methods change the bean passed in before handing that same bean
 * back. Image upload is the exception: it reports through a caller-supplied lambda rather than the
 * presenter.
 */
package com.evretra.bls.market.qa.mvp

import android.net.Uri
import android.text.TextUtils
import com.evretra.bls.market.qa.bean.AskReq
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.market.qa.bean.ExpertBean
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ExpertPageBean
import com.evretra.bls.market.qa.bean.ReplyReq
import com.evretra.bls.market.qa.mvp.ExpertContact.IModel
import com.evretra.bls.market.qa.mvp.ExpertContact.IPresenter
import com.evretra.bls.uilib.entity.TranslateReqBean
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils
import com.galvenia.common.json.BLJsonUtils
import org.xutils.x

class ExpertModel(private val presenter: IPresenter) : IModel {
    /**
     * The presenter never receives an error here: a non-success result, a network error and a body
     * that parses to null all reach getExpertListCallback as an empty list.
     */
    override fun getExpertList() {
        CommonApi.getExpertList(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val expertPageBean =
                        BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            ExpertPageBean::class.java
                        )
                    val expertModelList: List<ExpertBean> =
                        expertPageBean?.expertModelList ?: ArrayList()
                    presenter.getExpertListCallback(expertModelList)
                } else {
                    presenter.getExpertListCallback(ArrayList());
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getExpertListCallback(ArrayList());
            }
        })
    }


    /**
     * time and topId go straight into the page request, and isMore is returned unchanged so the
     * presenter can tell whether to append or replace the page. Each page handed on has first
     * passed through checkTranslateState.
     */
    override fun getExpertAskReply(time: Long, topId: Long, isMore: Boolean) {
        CommonApi.getExpertAskReplyPage(time, topId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val expertListBean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage, ExpertListBean::class.java
                    )
                    presenter.getExpertAskReplySuccess(checkTranslateState(expertListBean!!), isMore)
                } else {
                    // these sub codes still carry a page of data, shown together with the message
                    if (returnModel.subCode == "1016005" || returnModel.subCode == "1016006") {
                        val expertListBean = BLJsonUtils.fromJson(
                            returnModel.bodyMessage, ExpertListBean::class.java
                        )
                        presenter.getExpertAskReplySuccess(
                            checkTranslateState(expertListBean!!), isMore
                        )
                        // The data is delivered first and the message second, so the presenter
                        // receives both the page and the text for these sub codes.
                        presenter.m2pShowMessage(returnModel.message)
                    } else {
                        // This path always passes false for isServerError, while onError forwards
                        // whatever flag the network layer supplied.
                        presenter.getExpertAskReplyFail(false, returnModel.message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getExpertAskReplyFail(isServerError, strErrMsg)
            }
        })

    }

    /**
     * Changes the beans in place and returns the same object it was given. An ask or reply with
     * empty or null translateContent gets state 0, and one with any text gets 3. For example, an
     * ask with "" and two replies, one translated and one not, end up as 0, 3 and 0. An empty
     * pageDatas list comes back untouched.
     */
    private fun checkTranslateState(expertListBean: ExpertListBean): ExpertListBean {
        if (expertListBean.pageDatas.isNotEmpty()) {
            for (bean in expertListBean.pageDatas) {
                if (TextUtils.isEmpty(bean.ask.translateContent)) {
                    bean.ask.translateState = 0
                } else {
                    bean.ask.translateState = 3
                }
                if (bean.replyList.isNotEmpty()) {
                    for (replayBean in bean.replyList) {
                        if (TextUtils.isEmpty(replayBean.translateContent)) {
                            replayBean.translateState = 0
                        } else {
                            replayBean.translateState = 3
                        }
                    }
                }
            }
        }
        return expertListBean
    }

    /**
     * Sends the ask's sourceContent for translation. On success the response body goes to
     * translateContentReplaceEmoji and the same bean is reported with true and an empty message.
     * Both failure paths call clearEmojiCache before reporting false.
     */
    override fun p2mTranslateAsk(bean: ExpertListBean.ExpertBean.AskBean) {
        val text = bean.sourceContent
        val translateReqBean = TranslateReqBean(text)
        CommonApi.posTranslateText(translateReqBean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    bean.translateContentReplaceEmoji(translate = returnModel.bodyMessage)
                    presenter.m2pTranslateAsk(bean, true, "")
                } else {
                    bean.clearEmojiCache()
                    presenter.m2pTranslateAsk(bean, false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                bean.clearEmojiCache()
                presenter.m2pTranslateAsk(bean, false, strErrMsg)
            }
        })
    }

    /**
     * Same flow as p2mTranslateAsk, but for a reply bean, and it reports through
     * m2pTranslateAnswer.
     */
    override fun p2mTranslateAnswer(bean: ExpertListBean.ExpertBean.ReplyBean) {
        val text = bean.sourceContent
        val translateReqBean = TranslateReqBean(text)
        CommonApi.posTranslateText(translateReqBean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    bean.translateContentReplaceEmoji(translate = returnModel.bodyMessage)
                    presenter.m2pTranslateAnswer(bean, true, "")
                } else {
                    bean.clearEmojiCache()
                    presenter.m2pTranslateAnswer(bean, false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                bean.clearEmojiCache()
                presenter.m2pTranslateAnswer(bean, false, strErrMsg)
            }
        })


    }

    /**
     * Unlike the other translate calls, this one judges success only by a non-null body and does
     * not check isSuccess. position is returned unchanged so the presenter can update the matching
     * row. A null returnModel or body is reported as failure with a null message.
     */
    override fun getTranslate(bean: ExpertAskReplyBean, position: Int) {
        val text = bean.content
        val translateReqBean = TranslateReqBean(text)
        CommonApi.posTranslateText(translateReqBean, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.bodyMessage != null) {
                    bean.translate = returnModel.bodyMessage
                    presenter.translateResult(bean, position, true, null)
                } else {
                    presenter.translateResult(bean, position, false, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.translateResult(bean, position, false, strErrMsg)
            }
        })
    }

    /**
     * Implements BlsCallBack directly, so onCompleted must be overridden, and here it does
     * nothing. Neither result carries the id, so the presenter has to track which item was
     * deleted.
     */
    override fun p2mDeleteAskOrReply(id: Long) {
        CommonApi.deleteAskReply(id, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    presenter.m2pDeleteAskOrReplySuccess()
                } else {
                    presenter.m2pDeleteAskOrReplyFail(returnModel.message)
                }
            }

            override fun onCompleted() {
            }

            // The network error text is passed on as is and the isServerError flag is dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pDeleteAskOrReplyFail(strErrMsg)
            }
        })
    }

    /**
     * The bean and its position are returned unchanged. A null returnModel counts as failure with
     * a null message, so only onError ever supplies error text.
     */
    override fun deleteAskReply(bean: ExpertAskReplyBean, position: Int) {
        CommonApi.deleteAskReply(bean.id, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSuccess) {
                    presenter.deleteAskReplyResult(bean, position, true, null)
                } else {
                    presenter.deleteAskReplyResult(bean, position, false, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.deleteAskReplyResult(bean, position, false, strErrMsg)
            }
        })
    }

    /**
     * The request is serialised to a JSON string before sending. On success the body is parsed
     * into an ExpertAskReplyBean and passed with a null error. On failure the bean is null and the
     * message is returnModel's, which is itself null when returnModel is null.
     */
    override fun postAddAsk(req: AskReq) {
        CommonApi.postAddAsk(BLJsonUtils.toJson(req), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSuccess) {
                    var bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage, ExpertAskReplyBean::class.java
                    )
                    presenter.postAddAskCallback(bean, null)
                } else {
                    presenter.postAddAskCallback(null, returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.postAddAskCallback(null, strErrMsg)
            }
        })
    }

    /**
     * Same flow as postAddAsk for a reply, with position returned unchanged alongside the parsed
     * bean or the error.
     */
    override fun postAddReply(req: ReplyReq, position: Int) {
        CommonApi.postAddReply(BLJsonUtils.toJson(req), object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.isSuccess) {
                    var bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage, ExpertAskReplyBean::class.java
                    )
                    presenter.postAddReplyCallback(bean, position, null);
                } else {
                    presenter.postAddReplyCallback(null, position, returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.postAddReplyCallback(null, position, strErrMsg);
            }
        })
    }

    /**
     * Reports through callBack and not the presenter. Both failure paths pass an empty string as
     * the url rather than null.
     */
    override fun p2mUploadImage(
        media: LocalMedia,
        callBack: (isSuccess: Boolean, url: String?, errorMsg: String?) -> Unit
    ) {
        // The match on "gif" ignores case and looks for a substring, so both "image/gif" and
        // "image/GIF" take the source branch.
        val pictureType: String = media.pictureType
        // gif files are uploaded from their source, other images from their path
        val filePath: String? = if (pictureType.contains("gif", true)) {
            // From Android Q on, source is parsed as a Uri and turned into a file path with the
            // application context. On older versions the source string is used as the path
            // directly.
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                PictureFileUtils.getPath(x.app(), Uri.parse(media.source))
            } else {
                media.source
            }
        } else {
            media.path
        }
        CommonApi.upLoadImage(filePath, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSuccess) {
                    val url: String = returnModel.bodyMessage
                    callBack.invoke(true, url, null);
                } else {
                    // On a non-success result the error text comes from bodyMessage, not from
                    // message as in the other methods.
                    callBack.invoke(false, "", returnModel.bodyMessage);
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                callBack.invoke(false, "", strErrMsg);
            }
        })
    }


}
