/*
 * Network side of phone binding: sends a verification code and fetches the current location
 * through the shared API helpers, then reports each outcome back to the presenter it was built
 * with. Every callback ends in a presenter call except a successful location reply with an empty
 * list, which reports nothing.
 */
package com.evretra.bls.mine.base.basebindphone.model;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basebindphone.interfaces.BaseBindPhoneMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

public class ImpBaseBindPhoneModel implements BaseBindPhoneMVP.IModel {

    private final BaseBindPhoneMVP.IPresenter iPresenter;

    public ImpBaseBindPhoneModel(BaseBindPhoneMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSendCode(String countryCode, String phone, int sendWay, String acctId, SliderReqBean sliderReqBean) {
        MineApi.sendMsgByType(countryCode, phone, sendWay, acctId,sliderReqBean, new BaseSendMsgCallback() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                super.onSuccess(returnModel);
                // Only subCode "1000000" counts as success; any other code goes to mv2SendError.
                switch (returnModel.getSubCode()) {
                    case "1000000":
                        SMSCodeBean entity;
                        // An empty body still reports success, with a null SMSCodeBean passed on
                        // to the presenter.
                        if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                            entity = null;
                        } else {
                            // The body goes through AesUtils.getDecode before JSON parsing, unlike
                            // the location reply, which is parsed as is.
                            entity = BLJsonUtils.fromJson(AesUtils.getDecode(returnModel.getBodyMessage()), SMSCodeBean.class);
                        }
                        iPresenter.m2vSendSuccess(entity);
                        break;
                    // For this code the server message is passed on as is, without the fallback
                    // text used by the default case.
                    case "1000603":
                        iPresenter.mv2SendError(returnModel.getMessage());
                        break;
                    default:
                        // An empty server message is replaced by the generic server error string.
                        iPresenter.mv2SendError(TextUtils.isEmpty(returnModel.getMessage()) ? BLResUtils.getString(R.string.commonlib_server_err) : returnModel.getMessage());
                        break;
                }
            }

            @Override
            public void onError(boolean hasLastData, int code, String error) {

                iPresenter.mv2SendError(error);
            }

            @Override
            protected String getNumber() {
                // Country code and phone are joined with no separator, so "86" and "5550100" give
                // "865550100".
                return countryCode + phone;
            }
        });
    }

    @Override
    public void p2mGetLocation() {
        CommonApi.getCurrentLocation(new SimpleCallBack(){
            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {

                    List<CountryModel> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), CountryModel.class);

                    // Only the first country in the list is used.
                    if (!BLCollectionUtils.isEmpty(list)) {
                        iPresenter. m2pGetLocationSuccess(list.get(0));
                    }
                } else {
                    // A non-success subCode is reported with hasLastData false, so the presenter
                    // always falls back to its placeholder country.
                    iPresenter.m2pGetLocationFail(false);
                }
            }

            @Override
            public void onError(boolean hasLastData, int code, String error) {

                iPresenter.m2pGetLocationFail(hasLastData);
            }
        });
    }
}
