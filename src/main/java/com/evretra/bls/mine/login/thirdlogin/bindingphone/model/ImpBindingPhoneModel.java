/*
 * Sends an SMS verification request through MineApi and turns the reply into one of two presenter
 * callbacks: m2vSendSuccess with an optional decoded code bean, or mv2SendError with a message.
 */
package com.evretra.bls.mine.login.thirdlogin.bindingphone.model;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.interfaces.BindingPhoneMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

public class ImpBindingPhoneModel implements BindingPhoneMVP.IModel {

    /**
     * Every result goes back through this presenter; the model keeps no other state.
     */
    private final BindingPhoneMVP.IPresenter iPresenter;

    public ImpBindingPhoneModel(BindingPhoneMVP.IPresenter iPresenter){
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mSendCode(String countryCode, String mobileNo, String newUid, int sendSmsWay,SliderReqBean bean) {
        MineApi.sendMsgByType(countryCode, mobileNo, sendSmsWay, newUid,bean, new BaseSendMsgCallback() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                super.onSuccess(returnModel);
                // The outcome depends on the reply's sub-code string: "1000000" is success,
                // "1000603" passes the server message through unchanged, and any other code uses
                // the server message or, when that is empty, a generic server-error string.
                switch (returnModel.getSubCode()){
                    case "1000000":
                        // An empty body still counts as success, so the presenter gets null and
                        // has to work without a code bean.
                        if (TextUtils.isEmpty(returnModel.getBodyMessage())){
                            iPresenter.m2vSendSuccess(null);
                        }else {
                            // The body is AES-decoded first and only then parsed as JSON into
                            // SMSCodeBean.
                            SMSCodeBean loginLockBean = BLJsonUtils.fromJson(AesUtils.getDecode(returnModel.getBodyMessage()), SMSCodeBean.class);
                            iPresenter.m2vSendSuccess(loginLockBean);
                        }
                        break;
                    case "1000603":
                        iPresenter.mv2SendError(returnModel.getMessage());
                        break;
                    default:
                        iPresenter.mv2SendError(TextUtils.isEmpty(returnModel.getMessage()) ? BLResUtils.getString(R.string.commonlib_server_err):returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isErrorSource, int errorCode, String error) {
                // Transport-level failures forward the raw error text, with no fallback message.
                iPresenter.mv2SendError(error);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            protected String getNumber() {
                // Country code and number are joined with no separator, so "1" and "5550100" give
                // "15550100".
                return countryCode + mobileNo;
            }
        });
    }

}
