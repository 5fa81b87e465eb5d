/*
 * Sends the edit screen's network requests: a batch image upload and three post calls, one for a
 * comment, one for a question and one for an answer or reply. Each reports back to the presenter
 * given at construction. The upload result becomes ImageInfo entries whose URLs carry the local
 * image's width and height, read from the file header and adjusted by the rotation degree
 * BLImageUtils reports. The presenter then chooses which post call follows. Every callback first
 * checks presenter.isAttach, so responses that arrive after detachment are dropped, and every
 * failure, uploads included, goes to m2pPostCommentFail.
 */
package com.evretra.bls.market.detail.comment.model

import android.graphics.BitmapFactory
import com.evretra.bls.market.detail.comment.interfaces.EditCommentMVP
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.news.api.CommentApi
import com.evretra.bls.uilib.module.news.entity.ImageInfo
import com.evretra.bls.uilib.module.news.entity.PostAnswerAndReplyInfo
import com.evretra.bls.uilib.module.news.entity.PostCommentInfo
import com.evretra.bls.uilib.module.news.entity.PostQuestionInfo
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLImageUtils
import java.io.File

class ImpEditCommentModel(var presenter: EditCommentMVP.Presenter) : EditCommentMVP.Model {

    /**
     * Uploads all local files in one batch. The order of images matters, because the paths in the
     * response are matched back to these local paths by index.
     */
    override fun p2mUploadImages(images: List<String>) {
        CommonApi.batchFile(
            images,
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach) {
                        if (returnModel.isSuccess) {

                            // The body is parsed as a JSON list of server paths, and entry i is
                            // paired with images[i]. The server must answer in upload order and
                            // with no more entries than were sent, or the images lookup throws.
                            val file =
                                BLJsonUtils.fromJsonToList(returnModel.bodyMessage, String::class.java)
                            val list = ArrayList<ImageInfo>()
                            for ((index, value) in file.withIndex()) {
                                list.add(buildImageUrlWidthSize(value, images[index]))
                            }

                            presenter.m2pUploadImagesSuccess(list)
                        } else {
                            // A rejected upload is reported through the same failure call as a
                            // failed post, so the view has a single error path.
                            presenter.m2pPostCommentFail(returnModel.message)
                        }
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    if (presenter.isAttach) {
                        presenter.m2pPostCommentFail(strErrMsg)
                    }
                }

                // Nothing happens here; loading is hidden only by the success or failure calls on
                // the presenter.
                override fun onCompleted() {

                }
            }
        )
    }

    /**
     * Builds the download URL for one uploaded path and appends w and h query values when the
     * local size is known. Example: a 4000x3000 file reported at 90 degrees gives
     * path?w=3000&h=4000, while the ImageInfo itself still holds 4000.0 and 3000.0 from the
     * unrotated header.
     */
    private fun buildImageUrlWidthSize(path: String, localPath: String): ImageInfo {
        val size = getImageSize(localPath)
        val outWidth = size[0]
        val outHeight = size[1]
        // When either dimension is zero, the URL carries no size query and the stored size is 0.0
        // by 0.0.
        if (outWidth == 0||outHeight==0){
            return ImageInfo(
                CurLocales.instance().API.curHost.ImgDownLoadHost +
                        File.separator + path,
                0.0,
                0.0
            )
        }
        val rotateDegree = BLImageUtils.getRotateDegree(localPath)
        var width="";
        var height="";
        when(rotateDegree){
            // Rotated images are treated as portrait: the shorter side is the width
            90,270->{
                width=Math.min(outWidth,outHeight).toString()
                height=Math.max(outWidth,outHeight).toString()
            }
            else->{
                // A degree of 0, 180 or any other value keeps the header's width and height as
                // they are.
                width=outWidth.toString()
                height=outHeight.toString()
            }
        }
        return ImageInfo(
                CurLocales.instance().API.curHost.ImgDownLoadHost +
                        File.separator + path+"?w=${width}&h=${height}",
                outWidth.toDouble(),
                outHeight.toDouble())
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header into options and allocate no
     * bitmap, so this stays cheap for large photos. The result is [width, height].
     */
    private fun getImageSize(imagePath: String): IntArray {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        return intArrayOf(options.outWidth, options.outHeight)
    }


    /**
     * Posts a comment with text, images or both; success goes to m2pPostCommentSuccess.
     */
    override fun p2mPostComment(info: PostCommentInfo) {
        RequestUtil.httpRequest(
            CommentApi.postComment(info),
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach) {
                        if (returnModel.isSuccess)
                            presenter.m2pPostCommentSuccess()
                        else
                            presenter.m2pPostCommentFail(returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    if (presenter.isAttach) {
                        presenter.m2pPostCommentFail(strErrMsg)
                    }
                }

                override fun onCompleted() {

                }
            })

    }

    /**
     * Follows the same pattern as p2mPostComment, but for a question, with its own success call
     * and the shared failure call.
     */
    override fun p2mPostAddAsk(info: PostQuestionInfo) {
        RequestUtil.httpRequest(
            CommentApi.postAddAsk(info),
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach) {
                        if (returnModel.isSuccess)
                            presenter.m2pPostAddAskSuccess()
                        else
                            presenter.m2pPostCommentFail(returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    if (presenter.isAttach) {
                        presenter.m2pPostCommentFail(strErrMsg)
                    }
                }

                override fun onCompleted() {

                }
            })
    }

    /**
     * Posts an answer or a reply; the presenter uses this for both, and failures share
     * m2pPostCommentFail.
     */
    override fun p2mPostAddReply(info: PostAnswerAndReplyInfo) {
        RequestUtil.httpRequest(
            CommentApi.postAddReply(info),
            object : BlsCallBack {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (presenter.isAttach) {
                        if (returnModel.isSuccess) {
                            presenter.m2pPostAddReplySuccess()
                        } else
                            presenter.m2pPostCommentFail(returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                    if (presenter.isAttach) {
                        presenter.m2pPostCommentFail(strErrMsg)
                    }
                }

                override fun onCompleted() {

                }
            })
    }
}
