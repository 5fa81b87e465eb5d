/*
 * Sends comments and replies to the server and uploads attached images, reporting every outcome to
 * the presenter it was built with. The upload turns local paths into remote URLs, appends pixel
 * dimensions read from each file's header, and hands the list to the presenter, which then calls
 * one of the two send methods. Both send methods post the parameter object as a JSON body and
 * parse a successful response into a comment or reply bean. Upload callbacks are dropped when the
 * presenter is not attached, while the send callbacks call the presenter regardless.
 */
package com.evretra.bls.chat.personal.home.view.editcomment.model

import android.graphics.BitmapFactory
import android.util.Log
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendCommentParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserCommentBean
import com.evretra.bls.chat.personal.home.view.editcomment.bean.UserReplyBean
import com.evretra.bls.chat.personal.home.view.editcomment.interfaces.EditCommentMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.news.entity.ImageInfo
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLImageUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import java.io.File

class ImpEditCommentModel(var presenter: EditCommentMVP.Presenter) : EditCommentMVP.Model {
    companion object {
        private const val TAG = "ImpEditCommentModel"
    }

    override fun p2mUploadImages(images: List<String>) {
        CommonApi.batchFile(images, object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                if (presenter.isAttach()) {
                    returnModel.run {
                        if (isSuccess) {
                            // Parses the response body as a list of stored paths. It must hold one
                            // entry per local image in the same order, because each path is paired
                            // with images[index] and a shorter list would throw.
                            val localPathUrlMapList = BLJsonUtils.fromJsonToList(bodyMessage, String::class.java)
                            val urls = arrayListOf<String>()
                            images.forEachIndexed { index, s ->
                                urls.add(
                                    buildImageUrlWidthSize(localPathUrlMapList[index] as String, images[index]).url
                                )
                            }
                            // Returning here keeps a successful upload from also falling through
                            // to the failure callback below.
                            presenter.m2pUploadImagesSuccess(urls)
                            return
                        }
                        // Reached when isSuccess is false, and passes on the server's message.
                        presenter.m2pPostCommentFail(message)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                if (presenter.isAttach()) {
                    presenter.m2pPostCommentFail(strErrMsg)

                }
            }

            override fun onCompleted() {
            }
        })
    }

    private fun buildImageUrlWidthSize(path: String, localPath: String): ImageInfo {
        //得到图片的实际宽高像素
        val imageSize = getImageSize(localPath)
        val width = imageSize[0]
        val height = imageSize[1]
        // A zero width or height means the header gave no dimensions. The URL then gets no size
        // query, and the info carries 0.0 for both.
        if (width == 0 || height == 0) {
            return ImageInfo(
                CurLocales.instance().API.curHost.ImgDownLoadHost + File.separator + path,
                0.0, 0.0
            )
        }
        var urlWidth = width
        var urlHeight = height
        //图片的旋转角度
        val degree: Int = BLImageUtils.getRotateDegree(localPath)
        //如果图片是顺时针旋转90或者270度，宽高需要调换
        if (degree == 90 || degree == 270) {
            // For 90 or 270 degrees the smaller side becomes the width, so the query describes a
            // portrait image. A 4000x3000 file rotated 90 yields ?w=3000&h=4000, and a 3000x4000
            // one stays 3000x4000.
            urlWidth = width.coerceAtMost(height)
            urlHeight = width.coerceAtLeast(height)
        }
        // p2mUploadImages uses only the url of this result. The width and height passed here are
        // the unrotated header values.
        return ImageInfo(
            CurLocales.instance()
                .API.curHost.ImgDownLoadHost + File.separator + path + "?w=" + urlWidth + "&h=" + urlHeight,
            width.toDouble(), height.toDouble()
        )
    }

    /**
     * 获取图片的实际宽高/像素
     */
    private fun getImageSize(imagePath: String): IntArray {
        val wh = IntArray(2)
        val options: BitmapFactory.Options = BitmapFactory.Options()
        // Bounds-only decoding reads the header without allocating pixels, so decodeFile returns
        // null and only outWidth and outHeight are filled.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        wh[0] = options.outWidth
        wh[1] = options.outHeight
        return wh
    }

    override fun p2mSendComment(sendCommentParam: SendCommentParam) {
        // Targets the comment endpoint, and the body carries the parameter serialized as JSON.
        val request = HttpRequestParam(CurLocales.instance().API.niuUserApi.commentSubject, 1)
        request.addBody(sendCommentParam.toJson())
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                returnModel.apply {
                    // Success is judged by the sub-code, not just by transport success. Any other
                    // sub-code reports failure with an empty message.
                    if (this.isSubCodeSuccess()) {
                        val userCommentBean=BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, UserCommentBean::class.java)
                        presenter.m2pSendCommentSuccess(userCommentBean)
                        return
                    }
                    presenter.m2pPostCommentFail("")

                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Logs only the flags and the code. The error text goes to the presenter, with
                // null turned into an empty string.
                Log.e(TAG, "isServerError: $isServerError,errCode:$errCode")
                presenter.m2pPostCommentFail(strErrMsg ?: "")
            }
        })
    }

    override fun p2mSendReplyComment(sendReplyParam: SendReplyParam) {
        // Same flow as p2mSendComment, but against the reply endpoint and parsing a reply bean.
        val request = HttpRequestParam(CurLocales.instance().API.niuUserApi.replySubject, 1)
        request.addBody(sendReplyParam.toJson())
        RequestUtil.httpRequest(request, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                returnModel.apply {
                    if (this.isSubCodeSuccess()) {
                        val userReplyBean=BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, UserReplyBean::class.java)

                        presenter.m2pSendReplyCommentSuccess(userReplyBean)
                        return
                    }
                    presenter.m2pPostCommentFail("")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                Log.e(TAG, "isServerError: $isServerError,errCode:$errCode")
                presenter.m2pPostCommentFail(strErrMsg ?: "")
            }
        })
    }
}
