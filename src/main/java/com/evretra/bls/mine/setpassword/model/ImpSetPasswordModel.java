/*
 * Sends password changes to the server through MineApi and reports every outcome to the presenter
 * given to the constructor. A new password on its own goes through putResetPasswordByUid, while an
 * old and new pair goes as a JSON body through updatePassword, and both paths hash each password
 * with BLEncryptUtils.getMD5 before sending. Replies become either m2pSetPsdSuccess or
 * m2pSetPasswordError. onCompleted is empty, so those two calls are what end the presenter's
 * loading state.
 */
package com.evretra.bls.mine.setpassword.model;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.setpassword.interfaces.SetPasswordMVP;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.utils.BLEncryptUtils;
import com.galvenia.common.utils.BLResUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpSetPasswordModel implements SetPasswordMVP.IModel {

    private final SetPasswordMVP.IPresenter iPresenter;

    public ImpSetPasswordModel(SetPasswordMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2vSetNewPassword(String pwd) {

        MineApi.putResetPasswordByUid(BLEncryptUtils.getMD5(pwd), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // The subcode "1000000" counts as success and "1000903" passes the server's own
                // message on. Any other subcode shows the generic server error string instead of
                // the server's message.
                switch (returnModel.getSubCode()) {
                    case "1000000":
                        iPresenter.m2pSetPsdSuccess(BLResUtils.getString(R.string.mine_set_password_success));
                        break;
                    case "1000903":
                        iPresenter.m2pSetPasswordError(returnModel.getMessage());
                        break;
                    default:
                        iPresenter.m2pSetPasswordError(BLResUtils.getString(R.string.commonlib_server_err));
                        break;
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                // Only the message string is forwarded; the boolean and int arguments are ignored.
                iPresenter.m2pSetPasswordError(s);
            }

            @Override
            public void onCompleted() {

            }

        });
    }

    @Override
    public void p2mResetPsd(String oldPsd, String newPsd) {
        MineApi.updatePassword(getJson(BLEncryptUtils.getMD5(oldPsd), BLEncryptUtils.getMD5(newPsd)), new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Unlike the new-password path, any subcode other than "1000000" here forwards the
                // server message unchanged.
                if (StringUtil.isEquals(returnModel.getSubCode(), "1000000")) {
                    iPresenter.m2pSetPsdSuccess(BLResUtils.getString(R.string.mine_set_password_success));
                } else {
                    iPresenter.m2pSetPasswordError(returnModel.getMessage());
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                iPresenter.m2pSetPasswordError(s);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Builds a body such as {"oldPassword":"<hash>","newPassword":"<hash>"}. If put throws, the
     * exception is printed and whatever was added so far is still returned.
     */
    private String getJson(String oldPsd, String newPsd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPassword", oldPsd);
            jsonObject.put("newPassword", newPsd);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return jsonObject.toString();
    }
}
