/*
 * Sends paged video search requests and reports each reply to the presenter. p2mSearch records the
 * keyword, posts a request built from the page index and keyword as JSON, and its callback passes
 * a parsed page to m2pGetSuccess or an error to m2pGetNetError.
 */
package com.evretra.bls.video.videosearch.model;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.video.videosearch.entity.VideoSearchBean;
import com.evretra.bls.video.videosearch.entity.VideoSearchReturnBean;
import com.evretra.bls.video.videosearch.interfaces.VideoSearchMVP;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

public class ImpVideoSearchModel implements VideoSearchMVP.IModel {

    private final VideoSearchMVP.IPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String keyWord;

    public ImpVideoSearchModel(VideoSearchMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(int pageIndex, String keyWord) {
        this.keyWord = keyWord;
        SearchReqBean bean = new SearchReqBean();
        bean.setPageIndex(pageIndex);
        bean.setKeyword(keyWord);
        SearchApi.postSearchVideo(BLJsonUtils.toJson(bean), new CallBack() {
            @Override
            public void onSuccess(ReturnModel value) {
                // The callback compares the keyWord parameter it captured with the field's current
                // value: after searching "a" and then "ab" before the first reply, the "a" reply
                // fails this check; a later page for the same keyword still passes.
                if (!TextUtils.equals(keyWord, ImpVideoSearchModel.this.keyWord)) return;
                // Only this sub code counts as success; any other reply is reported as a network
                // error carrying the server's message.
                if (TextUtils.equals(value.getSubCode(), "1000000")) {
                    PageByIndexReturnBean<VideoSearchBean> bodyMessage = BLJsonUtils.fromJson(value.getBodyMessage(), VideoSearchReturnBean.class);
                    iPresenter.m2pGetSuccess(bodyMessage);
                } else
                    iPresenter.m2pGetNetError(true, value.getMessage());
            }

            @Override
            public void onError(boolean isHandle, int code, String msg) {
                // isHandle is passed on as the presenter's isNetError flag.
                if (!TextUtils.equals(keyWord, ImpVideoSearchModel.this.keyWord)) return;
                iPresenter.m2pGetNetError(isHandle, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
