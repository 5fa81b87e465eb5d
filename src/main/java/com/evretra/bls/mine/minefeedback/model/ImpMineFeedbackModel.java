/*
 * Model half of the feedback screen: it turns presenter requests into CommonApi calls and reports
 * each outcome back through the presenter's m2p callbacks. Posting serialises the request bean to
 * JSON. Uploading first resolves a path for each picked image, and skips the network entirely when
 * there are none. Feedback types are served cache-first: any cached JSON is delivered at once,
 * then the network copy replaces it only when the two differ, and errors surface only when there
 * was no cache to show.
 */
package com.evretra.bls.mine.minefeedback.model;

import android.text.TextUtils;

import com.evretra.bls.mine.minefeedback.entity.FeedbackTypeBean;
import com.evretra.bls.mine.minefeedback.entity.PostFeedbackReqBean;
import com.evretra.bls.mine.minefeedback.interfaces.MineFeedbackMVP;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpMineFeedbackModel implements MineFeedbackMVP.IModel {
    private final MineFeedbackMVP.IPresenter iPresenter;


    public ImpMineFeedbackModel(MineFeedbackMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mPostFeedback(PostFeedbackReqBean req) {
        String json = BLJsonUtils.toJson(req);
        CommonApi.postFeedback(json, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // The post counts as accepted only when the sub-code matches this string; any
                // other sub-code sends the server message to the failure callback.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pPostFeedbackSuccess();
                } else {
                    iPresenter.m2pPostFeedbackFail(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean showErrorTosast, int countError, String msg) {
                iPresenter.m2pPostFeedbackFail(msg);
            }
        });
    }

    @Override
    public void p2mUploadImage(List<LocalMedia> medias) {
        List<String> imageUrls = getImageUrlList(medias);
        // With no images there is nothing to upload, so an empty URL string goes straight to the
        // success callback and the post continues without images.
        if (BLCollectionUtils.isEmpty(imageUrls)) {
            iPresenter.m2pUploadImageSuccess("");
            return;
        }
        CommonApi.upLoadImage(imageUrls, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Unlike the other calls, the upload is judged by the numeric code being 0, not by
                // the sub-code. Its failures reuse the post-failure callback so the presenter
                // hides loading and shows the message.
                if (returnModel.getCode() == 0) {
                    // 这里返回来的图片链接，是用; 分隔的，但是上传过去的要求的是半角,
                    iPresenter.m2pUploadImageSuccess(returnModel.getBodyMessage());
                } else {
                    iPresenter.m2pPostFeedbackFail(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean showErrorTosast, int countError, String msg) {
                iPresenter.m2pPostFeedbackFail(msg);
            }
        });
    }

    @Override
    public void p2mGetTypes() {
        // Delivering the cached JSON before the network call lets the type list appear
        // immediately; the cached value is also captured by the callbacks below.
        String cachedTypes = CacheDao.find(CacheBean.getFeedBackType());
        if (cachedTypes != null) {
            dealData(cachedTypes);
        }
        CommonApi.getFeedbackType(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // Identical JSON means the cached list already on screen is current, so
                    // nothing is redelivered or saved.
                    if (cachedTypes != null && TextUtils.equals(cachedTypes, returnModel.getBodyMessage())) {
                        LogUtil.debug("market", "外汇相关性类型加载缓存数据就可以了");
                    } else {
                        // 返回的数据与数据库不同，那么刷新UI，并且刷新数据库为最新数据
                        dealData(returnModel.getBodyMessage());
                        // The database write runs off the calling thread. The UI has already been
                        // refreshed from the same body one line earlier.
                        SimpleTask.runInBackground(() ->
                                CacheDao.save(new CacheBean(CacheBean.getFeedBackType(), returnModel.getBodyMessage())));
                    }
                } else {
                    // When cached types were shown, a failed refresh stays silent and the cached
                    // list remains.
                    if (cachedTypes == null) {
                        iPresenter.m2pGetFeedbackTypeError(true, returnModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(boolean showErrorTosast, int countError, String msg) {
                // The error flag from the network layer is forwarded only when nothing was shown
                // from the cache.
                if (cachedTypes == null) {
                    iPresenter.m2pGetFeedbackTypeError(showErrorTosast, msg);
                }
            }
        });
    }

    /**
     * Parses a JSON array into type beans and always reports it as success; the presenter treats
     * an empty list as an error.
     */
    private void dealData(String body) {
        List<FeedbackTypeBean> types = BLJsonUtils.fromJsonToList(body, FeedbackTypeBean.class);
        iPresenter.m2pGetFeedbackTypeSuccess(types);
    }

    private List<String> getImageUrlList(List<LocalMedia> medias) {
        List<String> imageUrls = new ArrayList<>();
        if (BLCollectionUtils.isNotEmpty(medias)) {
            for (LocalMedia media : medias) {
                // The compress setting is read from the shared picker config on every item, so all
                // paths come from the same source. When compression is on, the compressed file is
                // uploaded instead of the original.
                if (!PictureSelectionConfig.getInstance().isCompress) {
                    imageUrls.add(media.getPath());
                } else {
                    imageUrls.add(media.getCompressPath());
                }
            }
        }
        return imageUrls;
    }

}
