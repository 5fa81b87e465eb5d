/*
 * Turns presenter requests for replies, posting, image uploads, likes and deletion into network
 * calls, and reports each result back to the presenter it was given at construction. Every request
 * is asynchronous. Its callback reads the returned sub-code, or the numeric code for uploads, and
 * picks exactly one presenter method. Transport errors always go to the matching failure method.
 * Request bodies are JSON strings built by private helpers, and the logged-in user id is attached
 * to every request except the image uploads.
 */
package com.evretra.bls.video.videodetail.videoreplay.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.entity.ImagePostRequest;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentImageBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentReturnBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentUserBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videoreplay.interfaces.VideoReplayMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpVideoReplayModel implements VideoReplayMVP.IModel {
    /**
     * The presenter that receives every result; the model keeps no other state.
     */
    private final VideoReplayMVP.IPresenter iPresenter;

    public ImpVideoReplayModel(VideoReplayMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetReplayList(int pageSize, int currentPage, String type, String lastId) {
        VideoApi.loadingMoreReplay(pageSize, currentPage, type, lastId, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // There are three outcomes: a parsed page on the success sub-code, the empty state
                // on the second sub-code, and a failure for anything else. The body is parsed as
                // CommentReturnBean and handed on as its PageByIndexReturnBean supertype.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    PageByIndexReturnBean<CommentBean> replayBeanPageByIndexReturnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), CommentReturnBean.class);
                    iPresenter.m2pGetDataSuccess(replayBeanPageByIndexReturnBean);
                } else if (TextUtils.equals(returnModel.getSubCode(), "1009B01")) {
                    iPresenter.m2pGetDataEmpty(returnModel.getMessage());
                } else {
                    // Unrecognised sub-codes are always reported with isFirst set to true,
                    // whatever page was requested.
                    iPresenter.m2pGetDataFailed(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                // On transport errors, the callback's boolean flag is forwarded as isFirst.
                iPresenter.m2pGetDataFailed(b, s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mGetReplayList(int pageSize, int currentPage, String type) {
        // Delegates with an empty lastId, so both overloads share one request path and one
        // callback.
        p2mGetReplayList(pageSize, currentPage, type, "");
    }

    @Override
    public void p2mPostComment(int type, String aboutId, String content, CommentImageBean commentImageBean) {
        VideoApi.postComment(getJson(type, aboutId, content, LoginUtil.getUserId(), commentImageBean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    ReplayBean replayBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), ReplayBean.class);
                    // The reply's author is filled in locally from the logged-in user's head
                    // image, nickname and id before the presenter receives it.
                    CommentUserBean commentUserBean = new CommentUserBean(LoginUtil.getHeadImage(), LoginUtil.getNickName(), LoginUtil.getUserId());
                    replayBean.setCommentUser(commentUserBean);
                    iPresenter.m2pCommentSuccess(replayBean);
                } else if (TextUtils.equals(returnModel.getSubCode(), "1009801")) {
                    iPresenter.m2pCommentShut(returnModel.getMessage());
                } else {
                    iPresenter.m2pCommentFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pCommentFailure(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mUploadImage(String path, CommentEditBean commentEditBean, String cachePath) {
        CommonApi.upLoadImage(path, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Uploads check the numeric code, where 0 means success, and the body message is
                // passed on as the uploaded image URL.
                if (returnModel.getCode() == 0) {
                    iPresenter.m2pUploadImageSuccess(returnModel.getBodyMessage(), commentEditBean, cachePath);
                } else {
                    iPresenter.m2pUploadImageFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pUploadImageFailure(s);
            }
        });
    }

    @Override
    public void p2mUploadSmallImage(String sImgPath, String bigImagePath, CommentEditBean commentEditBean) {
        CommonApi.upLoadImage(sImgPath, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Same check as the full-size upload, but the result goes to the small-image
                // callbacks along with bigImagePath.
                if (returnModel.getCode() == 0) {
                    iPresenter.m2pUploadSmallImageSuccess(returnModel.getBodyMessage(), bigImagePath, commentEditBean);
                } else {
                    iPresenter.m2pUploadSmallImageFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pUploadSmallImageFailure(s);
            }
        });
    }

    @Override
    public void p2mPostLike(boolean liked, String replayId, int type) {
        // The operate value is the inverse of liked: liked false sends 1 and liked true sends 0.
        // The success callback receives the original liked flag.
        String json = getLikeJson(replayId, !liked ? 1 : 0, type);
        VideoApi.postLike(json, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pPostLikeSuccess(liked);
                } else {
                    iPresenter.m2pPostLikeFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pPostLikeFailure(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mDeleteComment(String replayId, int commentIndex, int replayIndex) {
        // The boolean argument is true only when replayIndex is -1. Both indexes are echoed back
        // to the presenter on success.
        VideoApi.deleteComment(replayId, replayIndex == -1, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The success body is parsed as a list of strings, which are passed on as the
                    // deleted comment ids.
                    List<String> datas = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), String.class);
                    iPresenter.m2pDeleteCommentSuccess(commentIndex, replayIndex, datas);
                } else {
                    iPresenter.m2pDeleteCommentFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pDeleteCommentFailure(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Builds the like request body; a JSONException is only printed, and any keys already put are
     * kept.
     */
    private String getLikeJson(String replayId, int like_state, int topic_type) {
        JSONObject object = new JSONObject();
        try {
            object.put("aboutId", replayId);
            object.put("userId", LoginUtil.getUserId());
            object.put("operate", like_state);
            object.put("type", topic_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private String getImageJson(String pic) {
        ImagePostRequest imagePostRequest = new ImagePostRequest(ImageUtil.getImageBase64(pic));
        imagePostRequest.setFileType(1);
        imagePostRequest.setSiteType(22);

        return BLJsonUtils.toJson(imagePostRequest);
    }


    /**
     * Builds the comment body from type, aboutId, comment and userId. On a JSONException the trace
     * is printed and whatever was already put is returned.
     */
    private String getJson(int type, String aboutId, String comment, int userId, CommentImageBean imgFormat) {
        JSONObject map = new JSONObject();
        JSONObject pic = new JSONObject();
        try {
            map.put("type", type);
            map.put("aboutId", aboutId);
            map.put("comment", comment);
            map.put("userId", userId);
            // The picture is serialised as a separate JSON string stored under imageUrl, with
            // width and height as strings (for example, 640 becomes "640").
            if (imgFormat != null && !imgFormat.getImageUrl().isEmpty()) {
                pic.put("w", String.valueOf(imgFormat.getWidth()));
                pic.put("h", String.valueOf(imgFormat.getHeight()));
                pic.put("bImg", imgFormat.getImageUrl());
                pic.put("sImg", imgFormat.getSmallImageUrl());
                map.put("imageUrl", pic.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map.toString();
    }
}
