/*
 * Network model for the video comment screen. Each p2m method builds a request, sends it through
 * VideoApi or CommonApi, and reports the result back through an m2p method on the presenter given
 * to the constructor. Comment, like and delete calls treat subCode "1000000" as success, while
 * image uploads treat code 0 as success. Results arrive later through callbacks, and onCompleted
 * does nothing. Positions, edit beans and URLs passed in are handed back unchanged, because the
 * model keeps no state besides the presenter reference.
 */
package com.evretra.bls.video.videodetail.videocomment.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentImageBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentReturnBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentUserBean;
import com.evretra.bls.video.videodetail.videocomment.entity.ReplayBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.VideoCommentMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpVideoCommentModel implements VideoCommentMVP.IModel {

    /**
     * Receives every outcome. Each callback branch here calls one m2p method on it.
     */
    private final VideoCommentMVP.IPresenter iPresenter;

    public ImpVideoCommentModel(VideoCommentMVP.IPresenter presenter) {
        this.iPresenter = presenter;
    }


    //方法  =====================  1 获取评论列表接口 2 发表评论 3 上传图片 4 删除主评论或者回复 5 对评论点赞

    @Override
    public void p2mGetComment(int videoId, int key, int pager, int count) {
        // The arguments are passed in a different order from this method's signature: key goes
        // last, after pager and count. The user id is read from LoginUtil at call time.
        VideoApi.getCommentList(videoId, LoginUtil.getUserId(), pager, count, key, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only subCode "1000000" counts as success. The body is then parsed as
                // CommentReturnBean, which is the page-by-index type for CommentBean. Any other
                // subCode is reported with isNetWork set to true and the server message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    PageByIndexReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(),
                            CommentReturnBean.class);
                    iPresenter.m2pGetCommentSuccess(bean);
                } else {
                    iPresenter.m2pGetCommentFail(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int i, String s) {
                // Passes on the library's network-error flag and message text. The int argument is
                // dropped.
                iPresenter.m2pGetCommentFail(isNetWorkError, s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mPostComment(int type, String aboutId, String comment, CommentImageBean imageBean) {
        // The request body comes from getJson below. type and aboutId are sent as given, so the
        // caller decides whether this is a video comment or a reply.
        VideoApi.postComment(getJson(type, aboutId, comment, LoginUtil.getUserId(), imageBean),
                new CallBack() {
                    @Override
                    public void onSuccess(ReturnModel returnModel) {
                        //更新成功了 刷新列表 0 对于主评论 是需要进行回复更新的 1 对于回复 在回复列表增加它 或者刷新整个Model
                        if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                            // The new item is displayed with the logged-in user's head image,
                            // nickname, id and initial nickname. This user bean replaces whatever
                            // commentUser the parsed body carried, in both branches below.
                            CommentUserBean userBean = new CommentUserBean(LoginUtil.getHeadImage(),
                                    LoginUtil.getNickName(), LoginUtil.getUserId());
                            userBean.setInitNickName(LoginUtil.getInitNickName());
                            // The choice rests only on the raw body text. A body containing
                            // "replyCount" is parsed as CommentBean, and any other body as
                            // ReplayBean. The matching m2pCommentSuccess overload is then called.
                            if(returnModel.getBodyMessage().contains("replyCount")){//主评论
                                CommentBean commentBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), CommentBean.class);
                                commentBean.setCommentUser(userBean);//设置当前用户作为显示
                                iPresenter.m2pCommentSuccess(commentBean);
                            }else{//回复
                                ReplayBean replayBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), ReplayBean.class);
                                replayBean.setCommentUser(userBean);//设置当前用户作为显示
                                iPresenter.m2pCommentSuccess(replayBean);
                            }
                        } else if (TextUtils.equals(returnModel.getSubCode(), "1009801")) {//被禁言了
                            // Sent to its own callback so the presenter can treat the muted case
                            // apart from other failures. Network errors always go to
                            // m2pCommentFailure instead.
                            iPresenter.m2pCommentShut(returnModel.getMessage());
                        } else {
                            iPresenter.m2pCommentFailure(returnModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(boolean isNetWorkError, int i, String s) {
                        iPresenter.m2pCommentFailure(s);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void p2mUploadImage(String filePath, final CommentEditBean editBean, final String fileUrl) {
        CommonApi.upLoadImage(filePath, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Uploads check getCode() rather than subCode. On success the body message is the
                // server image URL. It goes to the presenter together with the untouched editBean
                // and the local fileUrl.
                if (returnModel.getCode() == 0) {
                    iPresenter.m2pUploadImageSuccess(returnModel.getBodyMessage(), editBean, fileUrl);
                } else {
                    iPresenter.m2pUploadImageFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int i, String s) {
                iPresenter.m2pUploadImageFailure(s);
            }
        });
    }

    @Override
    public void p2mUploadSmallImage(String filePath, final CommentEditBean editBean, final String url) {
        CommonApi.upLoadImage(filePath, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (returnModel.getCode() == 0) {
                    // The body message is the new thumbnail URL. url, which arrives as the
                    // large-image address, is handed back as originImageUrl, so the presenter
                    // receives both addresses together.
                    iPresenter.m2pUploadSmallImageSuccess(returnModel.getBodyMessage(), url, editBean);
                } else {
                    iPresenter.m2pUploadSmallImageFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int i, String s) {
                iPresenter.m2pUploadSmallImageFailure(s);
            }
        });
    }

    /**
     * isLike picks operate: true sends 0 (add) and false sends 1 (cancel). type is passed through
     * unchanged.
     */
    @Override
    public void p2mPostLike(boolean isLike, String aboutId, int type) {
        // 对于主评论 传入 ype = 0 operate = 0或1    对于回复 type= 1 operate = 0或1
        VideoApi.postLike(getLikeJson(aboutId, isLike ? 0 : 1, type), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                //点赞成功了 通知与刷新列表
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The same isLike that chose operate is passed back, so the presenter can tell
                    // which toggle went through.
                    iPresenter.m2pPostLikeSuccess(isLike);
                } else {
                    iPresenter.m2pPostLikeFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int i, String s) {
                iPresenter.m2pPostLikeFailure(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * replyPosition -1 becomes true for the boolean argument, meaning delete a main comment. Any
     * other value deletes a reply. mainCommentId is sent in both cases.
     */
    @Override
    public void p2mDeleteComment(final String mainCommentId, final int position, final int replyPosition) {
        //replyPosition == -1 删除主评论 否则 删除回复
        VideoApi.deleteComment(mainCommentId, replyPosition == -1, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // On success the body is a JSON array of id strings, read into List<String>.
                // position and replyPosition come back exactly as passed in, so the presenter can
                // locate the affected rows.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    //后台回传的数据就是一个数组 这个数组就是需要删除的数组
                    List<String> commentList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), String.class);
                    iPresenter.m2pDeleteCommentSuccess(position, replyPosition, commentList);
                } else {//获取失败 异常的情况 需要作特殊处理
                    iPresenter.m2pDeleteCommentFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int i, String s) {
                iPresenter.m2pDeleteCommentFailure(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 点赞参数
     *
     * @param aboutId 点赞ID
     * @param operate 0 是 增加 1 是 取消
     * @param type    对于主评论 传入 ype = 0 对于回复 type= 1 注意这个评论列表哪里的type刚好相反
     * @return 点赞的Json
     */
    private String getLikeJson(String aboutId, int operate, int type) {
        // For example, aboutId "12", operate 0 and type 0 produce
        // {"aboutId":"12","userId":<current id>,"operate":0,"type":0}. If put throws, the stack
        // trace is printed and the keys added so far are still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("aboutId", aboutId);
            object.put("userId", LoginUtil.getUserId());
            object.put("operate", operate);
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * 发表评论Json
     *
     * @param type      type为1 就是主评论   动作类型，1 是 对 视频点评论，2 是 对主评论下的 子评论
     * @param aboutId   当type=2的时候，该值必须 跟随 params 传值，其他类型该值= null   如果是回复的话 值为主评论的ID
     * @param comment   评论内容
     * @return 参数
     */
    private String getJson(int type, String aboutId, String comment, int userId, CommentImageBean imageBean) {
        JSONObject object = new JSONObject();
        JSONObject imageObject = new JSONObject();
        try {
            object.put("type", type);
            // With org.json, putting a null value removes the key. A main comment with a null
            // aboutId therefore sends no aboutId field at all, rather than an explicit null.
            object.put("aboutId", aboutId);
            object.put("comment", comment);
            object.put("userId", userId);
            // The image block is only added when imageBean is non-null, so a text-only comment has
            // no imageUrl key.
            if (imageBean != null) {
                // Width and height are sent as strings, not numbers.
                imageObject.put("w", String.valueOf(imageBean.getWidth()));
                imageObject.put("h", String.valueOf(imageBean.getHeight()));
                imageObject.put("bImg", imageBean.getImageUrl());
                imageObject.put("sImg", imageBean.getSmallImageUrl());
                // The image object is stored as serialized text, not as a nested object. For
                // example, a 640x480 image gives "imageUrl":"{\"w\":\"640\",\"h\":\"480\",...}".
                object.put("imageUrl", imageObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is returned even if a put failed, so the request may be missing fields.
        return object.toString();
    }
}
