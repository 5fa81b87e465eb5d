/*
 * Performs the network side of code verification: checking a typed code, sending a code by SMS,
 * and sending one by voice call. Each call wraps a MineApi request in a callback that turns the
 * reply into a single presenter call, so the presenter sees only success or error outcomes. The
 * two send paths differ only in the API method they call.
 */
package com.evretra.bls.mine.base.baseverification.model;

import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseverification.interfaces.BaseVerificationMVP;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.BaseSendMsgCallback;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

public class ImpBaseVerificationModel implements BaseVerificationMVP.IModel {
    private final BaseVerificationMVP.IPresenter iPresenter;

    public ImpBaseVerificationModel(BaseVerificationMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mCheckSmsCode(String countryCode, String number, int smsType, String inputCode) {
        MineApi.verifySmsCode(countryCode, number, inputCode, smsType, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {

                // Subcode "1000000" is success, and "1000703" forwards the server's message
                // unchanged. Any other subcode also becomes an error, with a generic server-error
                // string used when the message is empty.
                switch (returnModel.getSubCode()) {
                    case "1000000":
                        //验证码验证成功
                        iPresenter.m2pCheckSuccess();
                        break;
                    case "1000703":
                        //验证码错误
                        iPresenter.m2pCheckError(returnModel.getMessage());
                        break;
                    default:
                        iPresenter.m2pCheckError(TextUtils.isEmpty(returnModel.getMessage()) ? BLResUtils.getString(R.string.commonlib_server_err) : returnModel.getMessage());
                        break;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(boolean isBusinessError, int code, String message) {
                // Failures from the request layer take the same error route as a rejected code, so
                // the presenter cannot tell them apart.
                iPresenter.m2pCheckError(message);
            }
        });
    }

    @Override
    public void p2mSendCode(String countryCode, String number, int smsType, SliderReqBean sliderReqBean, String hitMessage) {
        MineApi.sendMsgByType(countryCode, number, smsType, "", sliderReqBean, new BaseSendMsgCallback() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // The base callback's own onSuccess runs first, before this code decides the
                // outcome.
                super.onSuccess(returnModel);
                // isSuccess picks the route here rather than a subcode check. A failed reply
                // forwards the server message through mv2SendError.
                if (returnModel.isSuccess()) {
                    // An empty body still counts as sent and passes a null SMSCodeBean to the
                    // presenter, so presenter code has to accept null. Otherwise the body is
                    // decoded by AesUtils and parsed as JSON into the bean.
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pSendCodeSuccess(null, hitMessage);
                    } else {
                        SMSCodeBean smsCodeBean = BLJsonUtils.fromJson(AesUtils.getDecode(returnModel.getBodyMessage()), SMSCodeBean.class);
                        iPresenter.m2pSendCodeSuccess(smsCodeBean, hitMessage);
                    }
                } else {
                    iPresenter.mv2SendError(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isBusinessError, int code, String message) {
                iPresenter.mv2SendError(message);
            }

            // Gives the base callback the full number by plain concatenation, with no separator or
            // plus sign; for example, country code "44" and number "7000" give "447000".
            @Override
            protected String getNumber() {
                return countryCode + number;
            }
        });
    }

    @Override
    public void p2mSendVoiceCode(String countryCode, String number, int smsType, SliderReqBean sliderReqBean, String hitMessage) {
        MineApi.sendPhoneVoiceCode(countryCode, number, smsType, sliderReqBean, new BaseSendMsgCallback() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Same handling as the SMS send: the base callback runs first, then either success
                // with a possibly null bean or an error with the server message.
                super.onSuccess(returnModel);
                if (returnModel.isSuccess()) {
                    if (TextUtils.isEmpty(returnModel.getBodyMessage())) {
                        iPresenter.m2pSendCodeSuccess(null, hitMessage);
                    } else {
                        SMSCodeBean smsCodeBean = BLJsonUtils.fromJson(AesUtils.getDecode(returnModel.getBodyMessage()), SMSCodeBean.class);
                        iPresenter.m2pSendCodeSuccess(smsCodeBean, hitMessage);
                    }
                } else {
                    iPresenter.mv2SendError(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean isBusinessError, int code, String message) {
                iPresenter.mv2SendError(message);
            }

            @Override
            protected String getNumber() {
                return countryCode + number;
            }
        });
    }
}
