/*
 * Implements the detail chart model by issuing MacroDataApi requests and turning each reply into a
 * call on the presenter given to the constructor. Every request is asynchronous. Its
 * SimpleCallBack checks the reply's subCode, treats "1000000" as success and parses the body with
 * BLJsonUtils where data is expected. Any other subCode, or a transport error, goes to the
 * matching failure callback. No state is kept besides the presenter reference.
 */
package com.evretra.bls.data.economics.detai.detailchart.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartRequireBean;
import com.evretra.bls.data.economics.detai.detailchart.interfaces.DetailChartMVP;
import com.evretra.bls.data.entity.EconomicAboutDataBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpDetailChartModel implements DetailChartMVP.IModel {
    /**
     * Receives every result and is set once, in the constructor.
     */
    private final DetailChartMVP.IPresenter iPresenter;

    public ImpDetailChartModel(DetailChartMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * 获取统计图表
     */
    @Override
    public void p2mGetHistory(int countryId, int metricsId, long startTime, long endTime) {
        // The current user id from LoginUtil is sent along with the country, the metric and the
        // time range.
        MacroDataApi.getEconomicHistory(countryId, metricsId, startTime, endTime, LoginUtil.getUserId(), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only subCode "1000000" yields a parsed bean. Any other code fails with the
                // reply's message and false as the first argument, while onError passes on the
                // callback's own flag.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    EconomicsChartRequireBean bean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), EconomicsChartRequireBean.class);
                    iPresenter.m2pQuerySuccess(bean);
                } else {
                    iPresenter.m2pQueryFailure(false, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean flag, int errCode, String errMsg) {
                iPresenter.m2pQueryFailure(flag, errMsg);
            }
        });
    }

    /**
     * 取消收藏
     */
    @Override
    public void p2mDeleteCollect(int countryId, int metricsId, boolean from) {
        MacroDataApi.deleteOptionalIndicators(countryId, metricsId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Both "1000000" and "100C801" count as success here and report the item as no
                // longer collected, so the view ends in the uncollected state for either code.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pCollectSuccess(false);
                } else if (TextUtils.equals(returnModel.getSubCode(), "100C801")) {
                    iPresenter.m2pCollectSuccess(false);
                } else {
                    iPresenter.m2pCollectFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean flag, int errCode, String errMsg) {
                iPresenter.m2pCollectFailure(errMsg);
            }
        });
    }

    /**
     * 点击收藏
     */
    @Override
    public void p2mAddCollect(int countryId, int metricsId, int uid, boolean from) {
        // The body is the JSON built by getBody, and both "1000000" and "100C701" report the item
        // as collected.
        MacroDataApi.postOptionalIndicators(getBody(countryId, metricsId, uid), new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pCollectSuccess(true);
                } else if (TextUtils.equals(returnModel.getSubCode(), "100C701")) {
                    iPresenter.m2pCollectSuccess(true);
                } else {
                    iPresenter.m2pCollectFailure(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean flag, int errCode, String errMsg) {
                iPresenter.m2pCollectFailure(errMsg);
            }
        });
    }

    /**
     * Builds a JSON object that holds the three ids as numbers and serializes it with toString.
     * For example, getBody(86, 12, 5) gives an object whose countryId is 86, metricsId is 12 and
     * uid is 5.
     */
    private String getBody(int countryId, int metricsId, int uid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryId", countryId);
            jsonObject.put("metricsId", metricsId);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void p2mGetAboutIndicatorList(int countryId, int metricsId) {
        MacroDataApi.getAboutIndicatorList(countryId, metricsId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Success passes the parsed list with isNetError false and no message. A
                // non-success subCode passes isNetError true with the reply's message, and onError
                // passes false with errMsg, so the presenter receives these values exactly as set
                // here.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    List<EconomicAboutDataBean> beans = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), EconomicAboutDataBean.class);
                    iPresenter.m2pGetAboutResult(true, beans, false, null);
                } else {
                    iPresenter.m2pGetAboutResult(false, null, true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean flag, int errCode, String errMsg) {
                iPresenter.m2pGetAboutResult(false, null, false, errMsg);
            }
        });
    }
}
