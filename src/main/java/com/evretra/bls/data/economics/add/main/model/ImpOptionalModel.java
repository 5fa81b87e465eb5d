/*
 * Implements the optional-indicator model on top of MacroDataApi, and each request reports back to
 * the presenter given at construction. p2mGetDetailList fetches the user's own indicators,
 * p2mGetRecommend fetches a recommended set and converts it to EconomicDataBean, and p2mCollect
 * posts a single indicator. The two list loads share m2pGetSuccess and are told apart by the
 * isRecommend flag. Load failures go to m2pGetNetError and collect failures go to
 * m2pCollectStatus.
 */
package com.evretra.bls.data.economics.add.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.add.main.interfaces.OptionalMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.entity.WebEconomicDataBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpOptionalModel implements OptionalMVP.IModel {

    private final OptionalMVP.IPresenter iPresenter;

    public ImpOptionalModel(OptionalMVP.IPresenter presenter) {
        this.iPresenter = presenter;
    }

    @Override
    public void p2mGetDetailList() {
        // With a user id of 0 no request is sent, and an empty list is delivered synchronously as
        // the user's own list.
        if (LoginUtil.getUserId() == 0) {
            iPresenter.m2pGetSuccess(new ArrayList<>(), false);
            return;
        }
        MacroDataApi.getOptionalIndicators(LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    List<EconomicDataBean> datas = BLJsonUtils.fromJsonToList(model.getBodyMessage(), EconomicDataBean.class);
                    iPresenter.m2pGetSuccess(datas,false);
                } else {
                    // A sub-code other than "1000000" is passed on with the no-network flag set to
                    // true, as in the recommendation load.
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNoNetwork, int code, String msg) {
                iPresenter.m2pGetNetError(isNoNetwork, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mGetRecommend() {
        MacroDataApi.getRecommendIndicator(6, new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    // The recommendation body is a single wrapper object, and each entry of its
                    // default model list is converted with formatEconomicBean while keeping the
                    // list order.
                    WebEconomicDataBean webEconomicDataBean = BLJsonUtils.fromJson(model.getBodyMessage(),WebEconomicDataBean.class);
                    List<EconomicDataBean> datas = new ArrayList<>();
                    for (WebEconomicDataBean.DefaultModelListDTO dataBean : webEconomicDataBean.getDefaultModelList()) {
                        datas.add(dataBean.formatEconomicBean());
                    }
                    iPresenter.m2pGetSuccess(datas, true);
                } else {
                    iPresenter.m2pGetNetError(true, model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNoNetwork, int code, String msg) {
                iPresenter.m2pGetNetError(isNoNetwork, msg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void p2mCollect(EconomicDataBean bean) {
        // The request body holds only the indicator's country and metrics ids, and the bean is
        // captured so that every outcome reports the same object back.
        MacroDataApi.postOptionalIndicators(getBody(bean.getCountryId(), bean.getMetricsId()), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // "1000000" gives collected with no prior status, "100C701" gives collected with
                // hasLastStatus true, and any other sub-code or a transport error gives not
                // collected with hasLastStatus true and the message.
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    iPresenter.m2pCollectStatus(true, bean, false,null);
                } else if (TextUtils.equals(model.getSubCode(), "100C701")){
                    iPresenter.m2pCollectStatus(true, bean, true,null);
                } else {
                    iPresenter.m2pCollectStatus(false, bean, true,model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNoNetwork, int code, String msg) {
                iPresenter.m2pCollectStatus(false, bean, true,msg);
            }
        });
    }

    /**
     * For countryId 3 and metricsId 12 the result is a JSON object holding countryId 3 and
     * metricsId 12; if a put fails, the stack trace is printed and whatever was added so far is
     * still returned.
     */
    private String getBody(int countryId, int metricsId) {
        JSONObject bodyObj = new JSONObject();
        try {
            bodyObj.put("countryId", countryId);
            bodyObj.put("metricsId", metricsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObj.toString();
    }


}
