/*
 * Sends the Mine drawer's network requests and hands the results to the presenter given at
 * construction. Each response is checked against one success sub-code before its body is used.
 * Personal info and customer service always answer through a success or a failure callback;
 * account-removal status and banners answer only on success. The voucher flag never reaches the
 * presenter and is written to AppSetUtil instead; the activity pop-up goes to AdvertisementHelper.
 * Errors on the requests other than personal info and customer service are only logged.
 */
package com.evretra.bls.mine.minemain.model;

import android.text.TextUtils;

import com.evretra.bls.mine.minemain.interfaces.MineMainMVP;
import com.evretra.bls.uilib.chat.helper.FXUserHelper;
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper;
import com.evretra.bls.uilib.entity.AdvertisementBean;
import com.evretra.bls.uilib.entity.RecommendAdminUserBean;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.entity.PersonalInfo;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.video.api.VideoApi;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.banner.BannerReturnBean;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

import java.util.List;

/**
 * Requests of the Mine drawer; every outcome goes back to the presenter.
 */
public class ImpMineMainModel implements MineMainMVP.IModel {
    /**
     * Every handler compares against this with TextUtils.equals, which is null-safe, so a missing
     * sub-code simply counts as failure.
     */
    private static final String SUCCESS = "1000000";
    private final MineMainMVP.IPresenter iPresenter;

    public ImpMineMainModel(MineMainMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetPersonalInfo(int userId) {
        MineApi.getPersonalInfo(userId, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // A wrong sub-code and a body that parses to null both end in the failure callback
                // with model.getMessage().
                PersonalInfo info = TextUtils.equals(model.getSubCode(), SUCCESS)
                        ? BLJsonUtils.fromJson(model.getBodyMessage(), PersonalInfo.class) : null;
                if (info != null) {
                    iPresenter.m2pGetPersonalInfoSuccess(info);
                } else {
                    iPresenter.m2pGetPersonalInfoFailure(model.getMessage());
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                // A network error is reported through the same failure path as a server rejection,
                // with the error text.
                iPresenter.m2pGetPersonalInfoFailure(msg);
            }
        });
    }

    /**
     * The drawer list has no message row any more (the notification centre counts its own unread
     * messages), so there is nothing to fetch here.
     */
    @Override
    public void p2mGetUnReadMsg(int userId) {
    }

    /**
     * No endpoint for unread subscription updates is configured in the API set, and the presenter
     * shows nothing on success; left without a request.
     */
    @Override
    public void p2mGetUnReadSub(int userId, String strategyId) {
    }

    @Override
    public void p2mGetRemoveAccountStatus() {
        MineApi.getCancellationRecord(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Any other sub-code leaves both the stored flag and the presenter untouched.
                if (!TextUtils.equals(model.getSubCode(), SUCCESS)) return;
                // A pending cancellation record means the account is being deleted.
                String body = model.getBodyMessage();
                // Any body not in this list counts as applying. Example: "[]" gives false, while
                // "true" or "0" gives true.
                boolean applying = !TextUtils.isEmpty(body) && !"null".equals(body)
                        && !"[]".equals(body) && !"{}".equals(body) && !"false".equals(body);
                // Stored before the presenter is told, so code that reads LoginUtil inside that
                // callback already sees the new value.
                LoginUtil.setAccountRemoveApplying(applying);
                iPresenter.m2pRemoveAccountStatus(applying);
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                LogUtil.debug(ImpMineMainModel.class, msg);
            }
        });
    }

    @Override
    public void p2mGetVoucherStatus() {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getVoucherStatus, 2);
        RequestUtil.httpRequest(param, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), SUCCESS)) {
                    String body = model.getBodyMessage();
                    // Enabled only by "true" in any letter case or by exactly "1". Example: "TRUE"
                    // enables it, while "0", "yes" or null disable it. A non-success code leaves
                    // the stored flag unchanged.
                    AppSetUtil.setVipVoucherEnable("true".equalsIgnoreCase(body) || "1".equals(body));
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                LogUtil.debug(ImpMineMainModel.class, msg);
            }
        });
    }

    @Override
    public void p2mFindActivityPopUpBox(int adSite) {
        MineApi.findActivityPopUpBox(adSite, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // An empty body returns before parsing, so nothing is shown.
                if (!TextUtils.equals(model.getSubCode(), SUCCESS) || TextUtils.isEmpty(model.getBodyMessage())) return;
                AdvertisementBean bean = BLJsonUtils.fromJson(model.getBodyMessage(), AdvertisementBean.class);
                // The dialog opens only when the parsed bean has an ad page model.
                if (bean != null && bean.getAdPageModel() != null) {
                    AdvertisementHelper.INSTANCE.showDialog(bean);
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                LogUtil.debug(ImpMineMainModel.class, msg);
            }
        });
    }

    @Override
    public void p2mGetMineBannerItem(int adSite) {
        VideoApi.getBanner(adSite, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (!TextUtils.equals(model.getSubCode(), SUCCESS) || TextUtils.isEmpty(model.getBodyMessage())) return;
                // The parse result goes to the presenter unchecked.
                iPresenter.addAdItem(BLJsonUtils.fromJson(model.getBodyMessage(), BannerReturnBean.class));
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                LogUtil.debug(ImpMineMainModel.class, msg);
            }
        });
    }

    @Override
    public void p2mGetCustomerService() {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.fxChatApi.getCustomService, 2);
        // The user id comes from FXUserHelper, not from a parameter.
        param.addQuery("userId", String.valueOf(FXUserHelper.INSTANCE.getUserId()));
        RequestUtil.httpRequest(param, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Parsed only on a matching sub-code; otherwise list stays null.
                List<RecommendAdminUserBean> list = TextUtils.equals(model.getSubCode(), SUCCESS)
                        ? BLJsonUtils.fromJsonToList(model.getBodyMessage(), RecommendAdminUserBean.class) : null;
                if (list != null && !list.isEmpty()) {
                    // Only the first entry is used. If two agents come back, only the first one's
                    // couldUserId and nickname reach the presenter.
                    iPresenter.m2pGetCustomerServiceSuccess(list.get(0).getCouldUserId(), list.get(0).getNickName());
                } else {
                    iPresenter.m2pGetCustomerServiceFail();
                }
            }

            @Override
            public void onError(boolean isNetError, int errorCode, String msg) {
                // Errors end in the same fail callback as an empty result.
                iPresenter.m2pGetCustomerServiceFail();
            }
        });
    }
}
