/*
 * Fetches flash news, radio config and uploaded-image URLs from remote APIs, and keeps a per-flag
 * JSON cache of news lists. Every network call is asynchronous and reports back only through the
 * presenter passed to the constructor. Cache reads and writes are synchronous and share one key
 * scheme, which depends only on the important flag. The important preference itself lives in
 * NewsSpUtil, not in this object.
 */
package com.evretra.bls.news.flashlist.model;

import android.text.TextUtils;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.FlashReturnBean;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.radio.api.RadioApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpFlashListModel implements FlashListMVP.IModel {

    /**
     * Set once in the constructor and used by every callback. It must be non-null before any
     * request completes.
     */
    protected FlashListMVP.IPresenter iPresenter;

    public ImpFlashListModel(FlashListMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetData(boolean reGet, boolean isImpotant, String channelId, long timestamp) {
        // Always requests pages of 50 items.
        NewsApi.getNewsPageByTagIds(reGet, channelId, timestamp, isImpotant, 50, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // A response counts as success only when its sub-code equals "1000000". Any other
                // sub-code, even on a completed request, is reported as m2pGetNetError(true,
                // server message).
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    PageByTimeReturnBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), FlashReturnBean.class);
                    iPresenter.m2pGetSuccess(bean);
                } else {
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNet, int errCode, String errShowTost) {
                // error code 2: network failure
                if (errCode == 2) {
                    // Error code 2 swaps the callback's text for the localized
                    // commonlib_network_err string and passes false as the flag. Every other code
                    // forwards isNet and errShowTost unchanged.
                    iPresenter.m2pGetNetError(false, BLResUtils.getString(R.string.commonlib_network_err));
                } else {
                    iPresenter.m2pGetNetError(isNet, errShowTost);
                }
            }
        });
    }

    @Override
    public boolean p2mIsImpotant() {
        return NewsSpUtil.isImportant();
    }

    @Override
    public List<FlashBean> p2mGetByDb(boolean isImpotant) {
        // Because the key comes from isImpotant, the important and full lists are cached
        // separately. Passing true reads only what was saved with true.
        String str = CacheDao.find(CacheBean.get7x24Key(isImpotant));
        if (str == null) {
            return null;
        }
        return BLJsonUtils.fromJsonToList(str, FlashBean.class);
    }

    @Override
    public void p2mSaveNews(boolean isImpotant, List<FlashBean> list) {
        // Serializes the whole list into one JSON string under the same key that p2mGetByDb looks
        // up.
        CacheDao.save(new CacheBean(CacheBean.get7x24Key(isImpotant), BLJsonUtils.toJson(list)));
    }

    @Override
    public void p2mGetRadioConfig() {
        RadioApi.getRadioConfig(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only the success sub-code is handled. For any other sub-code, and in onError,
                // the presenter hears nothing, so m2pGetRadioConfigSuccess may never be called.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(returnModel.getBodyMessage());
                        // getBoolean throws JSONException when "startRadio" is missing or not a
                        // boolean. The exception is caught below, and the presenter is then left
                        // without a result.
                        boolean isStartRadio = jsonObject.getBoolean("startRadio");
                        iPresenter.m2pGetRadioConfigSuccess(isStartRadio);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(boolean isNet, int errCode, String errShowTost) {

            }
        });
    }

    @Override
    public void p2mUploadImg(String path) {
        CommonApi.upLoadImage(path, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Unlike the other two requests, this one tests getCode() == 0 rather than the
                // sub-code. On success the body message itself is handed over as the image URL.
                if (returnModel.getCode() == 0) {
                    iPresenter.m2pUploadImgSuccess(returnModel.getBodyMessage());
                } else {
                    iPresenter.m2pUploadImgFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isNet, int errCode, String errShowTost) {
                // Transport errors reach the same failure callback as a non-zero code, carrying
                // errShowTost.
                iPresenter.m2pUploadImgFailure(errShowTost);
            }
        });
    }
}
