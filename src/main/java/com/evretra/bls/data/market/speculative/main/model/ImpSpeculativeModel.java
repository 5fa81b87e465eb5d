/*
 * Fetches speculative sentiment data through MacroDataApi and passes the result to the presenter
 * given at construction, using one of the presenter's three callbacks.
 */
package com.evretra.bls.data.market.speculative.main.model;

import android.text.TextUtils;

import com.evretra.bls.data.entity.SpeculativeReturnBean;
import com.evretra.bls.data.market.speculative.main.interfaces.SpeculativeMVP;
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

public class ImpSpeculativeModel implements SpeculativeMVP.IModel {

    private final SpeculativeMVP.IPresenter iPresenter;

    public ImpSpeculativeModel(SpeculativeMVP.IPresenter iPresenter){
        this.iPresenter =iPresenter;
    }
    @Override
    public void p2mGetData() {
        MacroDataApi.getSpeculativeEmotion(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub-code 1000000 counts as success; any other sub-code goes to
                // m2pGetFailure with the server's sub-code and message.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000") ) {
                    // A successful reply with an empty body is passed on as null, which the
                    // presenter shows as the empty state.
                    if(StringUtil.isEmpty(returnModel.getBodyMessage())){
                        iPresenter.m2pGetSuccess(null);
                    }else{
                        SpeculativeReturnBean data = BLJsonUtils.fromJson(returnModel.getBodyMessage(), SpeculativeReturnBean.class);
                        iPresenter.m2pGetSuccess(data);
                    }
                }else{
                    iPresenter.m2pGetFailure(returnModel.getSubCode(),returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean showLoading,int subCode, String msg) {
                // The transport error's subCode is dropped; only the showLoading flag and the
                // message reach the presenter.
                iPresenter.m2pGetNetError(showLoading,msg);
            }
        });
    }
}
