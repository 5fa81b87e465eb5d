/*
 * Lists the account, login, verification, notification, membership, payment and sharing endpoints
 * as public string fields. Each is fixed at construction by joining one of the inherited userPath,
 * universalPath, noticePath or tradePath values with a suffix. The constructor forwards the
 * environment host to BaseApi, and Java then runs the field initializers, so the strings capture
 * the base path values of that moment. Several field names differ from the endpoint they hold, so
 * the field, not the path name, decides which address is used.
 */
package com.evretra.bls.uilib.locales.api_scenes.default_set;

import com.evretra.bls.uilib.locales.api_scenes.api_host_depend.BaseApi;

/**
 * 说明: App的Api列表，都是使用dir + interfezz 的模式
 */
public class DefaultMineAPI extends BaseApi {

    /**
     * Passes the environment host to BaseApi; the initializers below run only after this returns.
     */
    public DefaultMineAPI(final EnvHostBase iEnvHost) {
        super(iEnvHost);
    }

    public String smsLogin = userPath + "/api/postLoginBySms";
    public String getLoginInit = userPath + "/api/getLoginInit";
    /**
     * Account login and SMS login are separate postLoginBy paths on userPath.
     */
    public String accountLogin = userPath + "/api/postLoginByAccount";
    public String getSliderStatus = userPath + "/api/getSliderStatus";
    /**
     * The field sendMsg holds postSendSmsCode.
     */
    public String sendMsg = userPath + "/api/postSendSmsCode";
    public String sendEmailCode = userPath + "/api/postSendEmailCode";
    public String postValidateEmail = userPath + "/api/postValidateEmail";
    public String postSendVoiceCode = userPath + "/api/postSendVoiceCode";
    /**
     * The field checkMsg holds postValidateCode.
     */
    public String checkMsg = userPath + "/api/postValidateCode";
    public String putResetPasswordByUid = userPath + "/api/putResetPasswordByUid";
    public String resetPasswordByPhone = userPath + "/api/resetPasswordByPhone";
    public String updatePassword = userPath + "/api/updatePassword";
    /** Trading notices (path named after the field). */
    public String tradingNotice = userPath + "/api/getTradingNotice";
    /**
     * Tab and quick-entry configuration come from universalPath, not the userPath used by their
     * neighbours.
     */
    public String getTabConfig = universalPath + "/api/getTabConfig";
    public String getQuickEntryWithLink = universalPath + "/api/getQuickEntryWithLink";
    public String getTopQuickEntryWithLink = universalPath + "/api/getTopQuickEntryWithLink";
    /**
     * The field loginOut holds putLogout.
     */
    public String loginOut = userPath + "/api/putLogout";
    public String bindPhone = userPath + "/api/putBindNewPhone";
    public String bindEmail = userPath + "/api/bindEmail";//绑定邮箱
    /**
     * The field getCollect holds getFavourList.
     */
    public String getCollect = userPath + "/api/getFavourList";
    public String getPersonalInfo = userPath + "/api/getUserByUid";
    public String modifyPersonalInfo = userPath + "/api/postUpdateUserByUid";
    public String verifyOldPhone = userPath + "/api/getCheckOldPhone";
    public String accountCancellation = userPath + "/api/accountCancellation";
    public String getCancellationRecord = userPath + "/api/getCancellationRecord";
    public String postLoginByThird = userPath + "/api/postLoginByThird";
    public String postRegisterByThird = userPath + "/api/postRegisterByThird";
    public String postRegisterByEmail = userPath + "/api/postRegisterByEmail";

    /**
     * Ends with a question mark, so appended text starts the query string; getUserStatus below
     * follows the same rule.
     */
    public String getThirdList = userPath + "/api/getThirdList?";

    public String putSaveThird = userPath + "/api/putSaveThird";

    public String getUserStatus = userPath + "/api/getUserStatus?";

    //未读消息（制定的计数）
    @Deprecated
    public String getUnReadMsg = noticePath + "/api/getUnreadTotal?";

    //获取用户的消息的所有未读消息的计数
    public String getUnReadMsgCount = noticePath + "/api/getUnread?";

    /**
     * Unlike most noticePath fields nearby, this one has no trailing question mark.
     */
    public String postUpdateJPushDevice = noticePath + "/api/postUpdateJPushDevice";

    //过期的api
    @Deprecated
    public String getUnreadCountAll = noticePath + "/api/getUnreadCountAll?";

    //群组未读详情（根据群组id获取未读数）
    public String getUnreadGroupType = noticePath + "/api/getUnreadGroupType?";
    //全部已读
    public String putOneKeyRead = noticePath + "/api/putOneKeyRead?";
    //根据消息类型获取消息列表
    public String getNoticeListByType = noticePath + "/api/getNoticeListByType?";

    //一键登录获取手机号
    public String postAuth = userPath + "/api/postLoginByOneClick";

    //获取用户消息配置
    public String getUserNoticeByUid = userPath + "/api/getUserNoticeByUid";

    //更新用户消息配置
    public String putUpdateUserNotice = userPath + "/api/putUpdateUserNotice";
    ///----------------------商业相关
    public String getMemberList = userPath + "/api/getMemberList";

    /**
     * The membership fields from here to postRechargeByVoucher all use userPath.
     */
    public String getMyInvitation = userPath + "/api/getMyInvitation";

    public String getMyMember = userPath + "/api/getMyMember";

    public String getRenewalManage = userPath + "/api/getRenewalManage";

    public String getVoucherStatus = userPath + "/api/getVoucherStatus";

    public String postRechargeByVoucher = userPath + "/api/postRechargeByVoucher";

    /**
     * The createOrder and getPayResult pair sits under /api/subscribe/ on tradePath. The Vip pair
     * below uses the same names without subscribe, giving two distinct address pairs.
     */
    public String createOrder = tradePath + "/api/subscribe/createOrder";

    public String getPayResult = tradePath + "/api/subscribe/getPayResult";

    /**
     * The VIP order pair drops the subscribe segment; only the suffix separates it from
     * createOrder.
     */
    public String createOrderVip = tradePath + "/api/createOrder";

    public String getPayResultVip = tradePath + "/api/getPayResult";

    public String getSocialMedia = userPath + "/api/getSocialMedia";

    public String joinedSocialMedia = userPath + "/api/joinedSocialMedia";

    //会员活动列表
    public String getActivityList = userPath + "/api/getActivityList";

    /**
     * Pop-up activity lookup uses universalPath, while the activity fields around it use userPath.
     */
    public String findActivityPopUpBox = universalPath + "/api/findActivityPopUpBox";

    //获取分享试用会员页面活动信息
    public String shareGiveMember = userPath + "/api/shareGiveMember";

    public String getActivityToast = userPath + "/api/getActivityToast";

    /*
     * Two-factor (Google authenticator), verify-code login, third-party authorisation, QR login
     * and the newer phone binding (paths named after the fields).
     */
    public String getGoogleAuth = userPath + "/api/getGoogleAuth";
    public String updateGoogleAuth = userPath + "/api/updateGoogleAuth";
    public String loginByDoubleAuth = userPath + "/api/postLoginByDoubleAuth";
    public String sendCodeByUserId = userPath + "/api/postSendCodeByUserId";
    public String postLoginByVerify = userPath + "/api/postLoginByVerify";
    public String authorize = userPath + "/api/authorize";
    public String postScanReport = userPath + "/api/postScanReport";
    public String postConfirmQrLogin = userPath + "/api/postConfirmQrLogin";
    /**
     * bindPhoneNew holds putBindPhone, a different path from bindPhone's putBindNewPhone above.
     */
    public String bindPhoneNew = userPath + "/api/putBindPhone";
    public String validateOldPhone = userPath + "/api/postValidateOldPhone";

    //图表分享免费使用
    public String getMyChartShare = userPath + "/api/getMyChartShare";
    /**
     * Chart sharing has a read path and a post path on userPath.
     */
    public String postUserChartShare = userPath + "/api/postUserChartShare";
}
