/*
 * Submits comments, questions, answers and replies from the edit screen, showing loading first and
 * hiding it when ImpEditCommentModel reports success or failure. Without images, each entry posts
 * at once. With images, it first stores the type, post id and text in fields, then uploads the
 * image paths, and m2pUploadImagesSuccess uses the stored type to choose the post call. That state
 * lives in shared fields, so only one image submission should be in flight at a time; otherwise a
 * later call overwrites the values an earlier upload will read.
 */
package com.evretra.bls.market.detail.comment.presenter

import android.net.Uri
import android.text.TextUtils
import com.evretra.bls.market.detail.comment.interfaces.EditCommentMVP
import com.evretra.bls.market.detail.comment.model.ImpEditCommentModel
import com.evretra.bls.uilib.module.news.entity.ImageInfo
import com.evretra.bls.uilib.module.news.entity.PostAnswerAndReplyInfo
import com.evretra.bls.uilib.module.news.entity.PostCommentInfo
import com.evretra.bls.uilib.module.news.entity.PostQuestionInfo
import com.evretra.bls.uilib.widget.expression.chatinput.presenter.ImpBaseInputPresenter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils
import org.xutils.x

class ImpEditCommentPresenter(
    var view: EditCommentMVP.View
) : ImpBaseInputPresenter(view), EditCommentMVP.Presenter {

    private var model: ImpEditCommentModel = ImpEditCommentModel(this)
    /**
     * mType, mPostId and mContent are written only on the image path and read only in
     * m2pUploadImagesSuccess.
     */
    private var mType = 1
    private var mPostId = ""
    private var mContent = ""

    override fun v2pPostComment(
        localImages: List<LocalMedia>,
        content: String,
        type: Int,
        postId: String
    ) {
        view.p2vShowLoading()
        if (localImages.isEmpty()) {
            // With no image, none of the stored fields is needed and the comment posts at once.
            val info = PostCommentInfo(type, postId)
            info.comment = content
            model.p2mPostComment(info)
        } else {
            mType = type
            mPostId = postId
            mContent = content
            val list = ArrayList<String>();
            localImages.forEach {
                // On Android Q and later, each file path is resolved from the source URI through
                // PictureFileUtils; earlier versions use it.path as given.
                if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                    list.add(PictureFileUtils.getPath(x.app(), Uri.parse(it.getSource())))
                } else {
                    list.add(it.path)
                }
            }
            model.p2mUploadImages(list)

        }

    }

    /**
     * Routes by the stored type. Type 4 posts a question, and 5 or 6 posts an answer or reply,
     * each using only the first uploaded image; any other type posts a comment carrying the full
     * list. Example: type 5 with post id "42" sends PostAnswerAndReplyInfo(42, text, urls[0].url).
     */
    override fun m2pUploadImagesSuccess(urls: List<ImageInfo>) {

        if (mType == 4) {
            val info = PostQuestionInfo(mContent, urls[0].url)
            model.p2mPostAddAsk(info)
        } else if (
            (mType == 5) or (mType == 6)
        ) {
            // mPostId must parse as a number here, or toLong throws.
            val info = PostAnswerAndReplyInfo(mPostId.toLong(), mContent, urls[0].url)
            model.p2mPostAddReply(info)
        } else {
            var info = PostCommentInfo(mType, mPostId)
            info.imageInfoModel = urls
            // Image-only comments leave comment unset instead of sending an empty string.
            if (!TextUtils.isEmpty(mContent))
                info.comment = mContent
            model.p2mPostComment(info)
        }
    }

    override fun m2pPostCommentSuccess() {
        view.p2vHideLoading()
        view.p2vPostCommentSuccess()
    }

    /**
     * This is the shared failure path for uploads and all three post kinds, so it always hides
     * loading.
     */
    override fun m2pPostCommentFail(message: String) {
        view.p2vHideLoading()
        view.p2vPostCommentFail(message)
    }

    override fun v2pAddQuestion(
        type: Int,
        postId: String,
        content: String,
        localImages: List<LocalMedia>
    ) {
        view.p2vShowLoading()
        // Only the first selected image is uploaded for a question. The type should be 4, so that
        // the post after the upload goes to p2mPostAddAsk.
        if (localImages.isNotEmpty()) {
            mType = type
            mPostId = postId
            mContent = content
            val list = ArrayList<String>();
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                list.add(PictureFileUtils.getPath(x.app(), Uri.parse(localImages[0].getSource())))
            } else {
                list.add(localImages[0].path)
            }

            model.p2mUploadImages(list)

        } else {
            // Without an image, the question is posted with an empty image URL and postId is not
            // used.
            val info = PostQuestionInfo(content, "")
            model.p2mPostAddAsk(info)
        }
    }

    override fun v2pAddAnswer(
        type: Int,
        postId: String,
        content: String,
        localImages: List<LocalMedia>
    ) {
        view.p2vShowLoading()
        // As in v2pAddQuestion, only the first image is uploaded. The type should be 5 or 6, so
        // that the later post goes to p2mPostAddReply.
        if (localImages.isNotEmpty()) {
            mType = type
            mPostId = postId
            mContent = content
            val list = ArrayList<String>();
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                list.add(PictureFileUtils.getPath(x.app(), Uri.parse(localImages[0].getSource())))
            } else {
                list.add(localImages[0].path)
            }

            model.p2mUploadImages(list)

        } else {
            // postId must be numeric, since toLong throws on anything else.
            val info = PostAnswerAndReplyInfo(postId.toLong(), content, "")
            model.p2mPostAddReply(info)
        }
    }

    /**
     * This follows the same flow as v2pAddAnswer; both end in p2mPostAddReply.
     */
    override fun v2pAddReply(
        type: Int,
        postId: String,
        content: String,
        localImages: List<LocalMedia>
    ) {
        view.p2vShowLoading()
        if (localImages.isNotEmpty()) {
            mType = type
            mPostId = postId
            mContent = content
            val list = ArrayList<String>();
            if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                list.add(PictureFileUtils.getPath(x.app(), Uri.parse(localImages[0].getSource())))
            } else {
                list.add(localImages[0].path)
            }

            model.p2mUploadImages(list)

        } else {
            val info = PostAnswerAndReplyInfo(postId.toLong(), content, "")
            model.p2mPostAddReply(info)
        }
    }

    /**
     * This is reached only through p2mPostAddAsk, whether or not an upload came first.
     */
    override fun m2pPostAddAskSuccess() {
        view.p2vHideLoading()
        view.p2vPostAddAskSuccess()
    }

    override fun m2pPostAddReplySuccess() {
        view.p2vHideLoading()
        view.p2vPostAddReplySuccess()
    }
}
