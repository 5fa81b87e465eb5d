/*
 * Posts a macro-data keyword search for one page and hands the parsed page, or an error, back to
 * the presenter. Each call stores its keyword in a field before posting. Both callbacks compare
 * their own keyword with that field, so only replies for the newest keyword reach the presenter. A
 * reply counts as success only when its sub-code equals a fixed value; any other sub-code is
 * reported as an error with the network flag set.
 */
package com.evretra.bls.data.search.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.ImportantDataReturnBean;
import com.evretra.bls.data.search.interfaces.DateSearchMVP;
import com.evretra.bls.uilib.module.common.api.SearchApi;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;
import com.evretra.bls.uilib.module.common.entity.SearchReqBean;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

/**
 * Description :  搜索Model
 */
public class ImpDateSearchModel implements DateSearchMVP.IModel {

    private final DateSearchMVP.IPresenter iPresenter;
    /**
     * The keyword of the latest search. Replies to an earlier keyword are dropped.
     */
    private String searchValue;

    public ImpDateSearchModel(DateSearchMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    /**
     * 搜索宏观数据
     *
     * @param pageIndex   页数
     * @param searchValue 搜索的值
     */
    @Override
    public void p2mSearch(int pageIndex, String searchValue) {
        // Stored before the request goes out, so a reply to an earlier call that arrives late is
        // filtered out. For example, if "gdp" is searched and then "cpi" before the first reply,
        // the "gdp" reply is dropped.
        this.searchValue = searchValue;
        SearchReqBean reqBean = new SearchReqBean();
        reqBean.setPageIndex(pageIndex);
        reqBean.setKeyword(searchValue);
        String json = BLJsonUtils.toJson(reqBean);
        SearchApi.postSearchMacroData(json, new SimpleCallBack() {

            @Override
            public void onSuccess(ReturnModel returnModel) {
                // The method parameter captured here holds this request's keyword, while the field
                // holds the newest one.
                if (!TextUtils.equals(searchValue, ImpDateSearchModel.this.searchValue)) return;
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    PageByIndexReturnBean<ImportantDataBean> bean = BLJsonUtils
                            .fromJson(returnModel.getBodyMessage(), ImportantDataReturnBean.class);
                    iPresenter.m2pGetSuccess(bean);
                } else {
                    iPresenter.m2pGetNetError(true, returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isResponseError, int errorCode, String errorMsg) {
                if (!TextUtils.equals(searchValue, ImpDateSearchModel.this.searchValue)) return;
                iPresenter.m2pGetNetError(isResponseError, errorMsg);
            }
        });

    }
}
