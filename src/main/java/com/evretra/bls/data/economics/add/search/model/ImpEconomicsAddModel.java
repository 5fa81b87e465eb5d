/*
 * Adds paged indicator search to the base add and delete model. It keeps its own presenter
 * reference typed as EconomicsAddMVP.IPresenter, the same object handed to the superclass. Search
 * callbacks can then reach the search methods, while add and delete still report through the base
 * model. p2mSearch returns at once, and the result arrives later through the callback.
 */
package com.evretra.bls.data.economics.add.search.model;

import android.text.TextUtils;

import com.evretra.bls.data.economics.add.search.interfaces.EconomicsAddMVP;
import com.evretra.bls.data.entity.EconomicDataReturnBean;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

/**
 * 宏观经济数据集选中ModelImp
 */
public class ImpEconomicsAddModel extends ImpBaseEconomicsAddModel implements EconomicsAddMVP.IModel {

    /**
     * Same presenter as the superclass holds, kept with the narrower type so the search callbacks
     * are reachable without a cast.
     */
    private final EconomicsAddMVP.IPresenter iPresenter;

    public ImpEconomicsAddModel(EconomicsAddMVP.IPresenter iPresenter) {
        super(iPresenter);
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSearch(int pageIndex, String searchKey) {
        MacroDataApi.getSearchAllIndicators(searchKey, pageIndex, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    // The body message is parsed as an EconomicDataReturnBean and handed to the
                    // presenter as parsed.
                    EconomicDataReturnBean bean = BLJsonUtils.fromJson(result.getBodyMessage(), EconomicDataReturnBean.class);
                    iPresenter.m2pSearchSuccess(bean);
                } else {
                    // A non-success sub code is reported with the flag set to true, so the
                    // presenter cannot tell it apart from a network failure by the flag alone.
                    iPresenter.m2pSearchNetError(true, result.getMessage());
                }

            }

            @Override
            public void onError(boolean isNetError, int code, String msg) {
                // The library's network-error flag and message are passed straight through, and
                // the code is dropped.
                iPresenter.m2pSearchNetError(isNetError, msg);
            }
        });
    }

}
