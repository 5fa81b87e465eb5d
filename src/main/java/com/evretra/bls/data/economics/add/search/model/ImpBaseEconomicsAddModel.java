/*
 * Adds and removes a user's optional indicators through MacroDataApi and reports each result to
 * the presenter given at construction. Each call is asynchronous. The SimpleCallBack compares the
 * sub code to choose between the presenter's success and failure methods, and onError always
 * reports failure with the callback's message. An add sends a JSON body of country, metric and
 * user ids. A delete sends the bean's id, so it depends on an id already stored on the bean, for
 * example by a successful add.
 */
package com.evretra.bls.data.economics.add.search.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.add.search.interfaces.BaseEconomicsAddMVP;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宏观经济数据集选中-基类ModelImp
 */
public class ImpBaseEconomicsAddModel implements BaseEconomicsAddMVP.IModel {

    private final BaseEconomicsAddMVP.IPresenter iPresenter;

    public ImpBaseEconomicsAddModel(BaseEconomicsAddMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mAdd(EconomicDataBean bean) {
        // The user id is read from LoginUtil at call time, not stored in the model.
        MacroDataApi.postOptionalIndicators(getBody(bean.getCountryId(), bean.getMetricsId(), LoginUtil.getUserId()), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // Sub code "1000000" counts as success, and the body message is parsed as the new
                // record id and stored on the bean so a later delete can send it.
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    try {
                        bean.setId(Integer.parseInt(result.getBodyMessage()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    iPresenter.m2pAddSuccess(bean);
                } else if (TextUtils.equals(result.getSubCode(), "100C701")) {
                    iPresenter.m2pAddSuccess(bean);
                } else {
                    iPresenter.m2pAddFailure(result.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                iPresenter.m2pAddFailure(msg);
            }
        });
    }


    @Override
    public void p2mDelete(EconomicDataBean bean) {

        // Sends the id the bean currently holds, which is the one set by p2mAdd if that add parsed
        // its body.
        MacroDataApi.deleteOptionalIndicators(bean.getId(), LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    iPresenter.m2pDeleteSuccess(bean);
                } else if (TextUtils.equals(result.getSubCode(), "100C801")) {
                    iPresenter.m2pDeleteSuccess(bean);
                } else {
                    iPresenter.m2pDeleteFailure(result.getMessage());
                }

            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                iPresenter.m2pDeleteFailure(msg);
            }
        });
    }


    /**
     * Builds a body such as {"countryId":1,"metricsId":25,"uid":7}; a JSONException is only
     * logged, and the fields added before it are still returned.
     */
    private String getBody(int countryId, int metricsId, int userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryId", countryId);
            jsonObject.put("metricsId", metricsId);
            jsonObject.put("uid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


}
