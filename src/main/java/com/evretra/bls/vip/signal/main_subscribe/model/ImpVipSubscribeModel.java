/*
 * Runs the two VipApi list requests and sends each outcome to the presenter given at construction.
 * A response counts as successful only when its sub-code equals the literal compared below. The
 * my-subscription body is parsed whole into a MainSubscribeBean, while the recommendation body is
 * parsed as a page and only its page data is forwarded. Each non-matching sub-code or error
 * reaches the presenter as a failure status with null data.
 */
package com.evretra.bls.vip.signal.main_subscribe.model;

import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.vip.signal.main_subscribe.interfaces.VipSubscribeMVP;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvenia.common.json.BLJsonUtils;

public class ImpVipSubscribeModel implements VipSubscribeMVP.IModel {
    /**
     * The one receiver for both requests' results.
     */
    private final VipSubscribeMVP.IPresenter iPresenter;

    public ImpVipSubscribeModel(VipSubscribeMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetMySubscribeList() {

        VipApi.getMySubscribeList(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                Log.i("====", "===============" + returnModel);
                // Any other sub-code is reported as a failure carrying the server message and a
                // null bean.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    MainSubscribeBean vipPloyItemBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MainSubscribeBean.class);
                    iPresenter.m2pGetMySubscribeList(HttpStatusBean.commonSuccess(), vipPloyItemBean);
                } else {
                    iPresenter.m2pGetMySubscribeList(HttpStatusBean.commonFail(returnModel.getMessage()), null);
                }
            }

            @Override
            public void onError(boolean isRefresh, int code, String msg) {
                // A transport error is reported with commonFail, the same as a non-matching
                // sub-code, and does not show a message.
                iPresenter.m2pGetMySubscribeList(HttpStatusBean.commonFail(msg), null);
            }
        });

    }

    @Override
    public void p2mGetRecommendList() {
        VipApi.getRecommendStrategyList(1, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    // The TypeToken keeps the generic element type at runtime; without it, Gson
                    // would fill the page with maps instead of StrategyList objects.
                    PageByIndexReturnBean<MainSubscribeBean.StrategyList> mainSubscribeBean = new Gson().fromJson(returnModel.getBodyMessage(), new TypeToken<PageByIndexReturnBean<MainSubscribeBean.StrategyList>>() {
                    }.getType());
                    iPresenter.m2pGetRecommend(HttpStatusBean.commonSuccess(), mainSubscribeBean.getPageDatas());
                } else {
                    iPresenter.m2pGetRecommend(HttpStatusBean.commonFail(returnModel.getMessage()), null);
                }

            }

            // Unlike the my-subscription path, this error first shows the message and then reports
            // a serverFail status with null data.
            @Override
            public void onError(boolean isRefresh, int code, String msg) {
                iPresenter.m2pShowErrorMsg(msg);
                iPresenter.m2pGetRecommend(HttpStatusBean.serverFail(msg), null);
            }
        });
    }
}
