/*
 * Loads the tag categories cache first and sends tag and device choices to the server. Cached JSON
 * is parsed and handed to the presenter at once, then the server is asked. A reply that differs
 * from the cache is shown and saved in the background; a reply equal to the cache is skipped.
 * Failures reach the presenter only when there was no cache. The two upload requests only log
 * their outcome and never call the presenter.
 */
package com.evretra.bls.news.newstagset.model;

import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.news.newstagset.interfaces.NewsTagSetMVP;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.PostUpdateDevice;
import com.evretra.bls.uilib.utils.push.AliasHelper;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class ImpNewsTagSetModel implements NewsTagSetMVP.IModel {
    private final NewsTagSetMVP.IPresenter iPresenter;

    public ImpNewsTagSetModel(NewsTagSetMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetTag() {
        //缓存
        String cacheJson = CacheDao.find(CacheBean.getNewsTag());
        if (cacheJson != null) {
            // The cache is delivered before the request starts, so the screen fills without
            // waiting for the network.
            dealData(cacheJson);
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(final ReturnModel res) {
                if (TextUtils.equals("1000000", res.getSubCode())) {
                    // Comparing raw JSON text avoids parsing again and rewriting the cache when
                    // nothing changed. Any change in the text, even in formatting, counts as new
                    // data.
                    if (cacheJson != null && TextUtils.equals(cacheJson, res.getBodyMessage())) {
                        //数据和缓存数据相同，则不做处理
                        LogUtil.debug("market", "快讯标签只要加载缓存数据就可以了");
                    } else {
                        dealData(res.getBodyMessage());
                        // The data is shown first and the cache write runs off the calling thread,
                        // so saving does not hold up the screen.
                        SimpleTask.runInBackground(() -> {
                            CacheDao.save(new CacheBean(CacheBean.getNewsTag(), res.getBodyMessage()));
                        });
                    }
                } else {
                    // With a cache, a non-success sub-code is silent and the cached data stays.
                    // Without a cache, the presenter gets the failure with true and the server's
                    // message.
                    if (cacheJson == null) {
                        iPresenter.m2pGetTagFailure(true, res.getMessage());
                    }
                }
            }

            @Override
            public void onError(boolean isShowToast, int code, String e) {
                // The first callback argument is passed straight through as the presenter's first
                // argument.
                if (cacheJson == null) {
                    iPresenter.m2pGetTagFailure(isShowToast, e);
                }
            }

            @Override
            public void onCompleted() {

            }
        };
        NewsApi.getAINewsTagList(callBack);
    }

    @Override
    public void p2mUpdateTag(PostUpdateDevice device) {
        // The registration id stored on this device is written into the request, replacing any
        // value the caller set.
        device.setRegistrationId(AliasHelper.getLocalRegistrationID());
        NewsApi.postUpdateJPushDevice(device, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                Log.d("ImpNewsTagSetModel", "onSuccess: postUpdateJPushDevice");
            }

            @Override
            public void onError(boolean isNet, int status, String error) {
                Log.d("ImpNewsTagSetModel", "onError: postUpdateJPushDevice");
            }
        });
    }

    @Override
    public void p2mSaveSelectTag(List<Integer> tagIds) {
        // The caller is not told the result; only a log line records success or error.
        NewsApi.postSaveUserSelectTagInfo(tagIds, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                Log.d("p2mSaveSelectTag", "onSuccess: postSaveUserSelectTagInfo");
            }

            @Override
            public void onError(boolean isNet, int status, String error) {
                Log.d("p2mSaveSelectTag", "onError: postSaveUserSelectTagInfo");
            }
        });
    }

    private void dealData(String data) {
        // Each parse of cached or server JSON yields new bean objects, so expand flags and counts
        // set on earlier beans are not carried over.
        List<NewsTagTypeBean> bean = BLJsonUtils.fromJsonToList(data, NewsTagTypeBean.class);
        iPresenter.m2pGetTagSuccess(bean);
    }
}
