/*
 * Static wrappers for the account-centre endpoints. Most methods build an HttpRequestParam from an
 * address in CurLocales.instance().API plus an int mode, fill in query values or a body, and pass
 * it with the caller's CallBack to RequestUtil.httpRequest. Many calls run their JSON through
 * AesUtils.getEnCodeByPost before sending, while others, such as modifyPersonal or
 * postLoginByThird, send the caller's string unchanged. The phone code senders first ask
 * SendMsgController whether the number may get another code; if not, they answer the callback
 * themselves and make no request. Wherever a method takes no uid argument, the logged-in user's id
 * comes from LoginUtil.
 */
package com.evretra.bls.uilib.module.mine.api;

import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.SendMsgController;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;
import com.galvenia.spush.core.SPush;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心接口
 */
public class MineApi {

    /**
     * 行为验证码.登录
     */
    public static void sendLoginMsg(String countryCode, String phone, SliderReqBean sliderReqBean, CallBack callBack) {
        // Uses send type 15, listed at sendMsgByType as the paper trading login, and an empty uid,
        // so that method's rate check and uid rules apply unchanged.
        sendMsgByType(countryCode, phone, 15, "",sliderReqBean, callBack);
    }

    public static void smsLogin(String requestJson, CallBack callBack) {
        // The caller's JSON is encoded by AesUtils.getEnCodeByPost and sent as the body;
        // passwordLogin below follows the same steps against the account login address.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.smsLogin, 1);
        param.addBody(AesUtils.getEnCodeByPost(requestJson));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void passwordLogin(String requestJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.accountLogin, 1);
        param.addBody(AesUtils.getEnCodeByPost(requestJson));
        RequestUtil.httpRequest(param, callBack);
    }

    public static void checkSlider(String sessionId, String token, CallBack callBack) {
        // Each argument is added only when non-null. Note the wire keys: sessionId goes out as
        // "phone" and token goes out as "code".
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getSliderStatus, 2);
        if (sessionId != null) {
            param.addQuery("phone", sessionId);
        }
        if (token != null) {
            param.addQuery("code", token);
        }
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * E = exception 异常
     * 3 = ex
     * 2 = login 登录
     * 1 = register 注册
     * 0 = find password 找回密码
     * 4 = change phone 换绑手机号
     * 5 = paper trading 模拟交易绑定账户
     * <p>
     * 15 = 模拟交易登录
     * </p>
     */
    public static void sendMsgByType(String countryCode, String phone, int type, String uid, SliderReqBean sliderReqBean, CallBack callBack) {
        // Throttle check keyed by the country code and phone joined with no separator; for
        // example, "86" and "5550100" give "865550100". When the check refuses, no request is
        // made. Instead, the callback's onSuccess receives a locally built ReturnModel with
        // subCode "1000000" and code SendMsgController.RECODE, so callers must check the code
        // rather than treat onSuccess as a sent message.
        if(!SendMsgController.getInstance().canSendMsg(countryCode+phone)){
            ReturnModel returnModel = new ReturnModel();
            returnModel.setSubCode("1000000");
            returnModel.setCode(SendMsgController.RECODE);
            callBack.onSuccess(returnModel);
            return;
        }
        // The address is looked up through CurLocales.instance() on each call rather than stored.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.sendMsg, 1);
        JSONObject obj = new JSONObject();

        // The slider verification result is nested under "sliderReq" only when a bean is given;
        // without one, the body simply lacks that key.
        try {if (sliderReqBean != null) {
            JSONObject sliderReq = new JSONObject();
            sliderReq.put("sessionId", sliderReqBean.getSessionId());
            sliderReq.put("token", sliderReqBean.getToken());
            obj.put("sliderReq", sliderReq);
        }

            obj.put("countryCode", countryCode);
            obj.put("phoneNumber", phone);
            // sendType is sent as a string; for example, 15 becomes "15".
            obj.put("sendType", type + "");
            // clientType "2" appears in every body this class builds except the QR login one.
            obj.put("clientType", "2");
            // A logged-in user's own id always wins; the uid argument is used only when nobody is
            // logged in.
            if (LoginUtil.isLogin()) {
                obj.put("uid", String.valueOf(LoginUtil.getUserId()));
            } else {
                if (!StringUtil.isEmpty(uid)) {
                    obj.put("uid", uid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoding happens after all keys are set, so a key added after this line would not reach
        // the request.
        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     *
     * @param phone
     * @param pin
     * @param sendType 验证短信类型 0 RF 找回密码  1 CI 注册登录  *模拟交易
     * @param callBack
     */
    public static void verifySmsCode(String phone, String pin, String countryCode, int sendType, CallBack callBack) {
        // There is no throttle check here; this call only checks a code the user has already
        // received.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.checkMsg, 1);
        JSONObject obj = new JSONObject();
        try {
            obj.put("phoneNumber", phone);
            obj.put("code", pin);
            obj.put("countryCode", countryCode);
            obj.put("sendType", sendType + "");
            // Send type 1, the register and login case in the parameter list, also carries the
            // device id, the device model and the push registration id from SPush.
            if (sendType == 1) {
                obj.put("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
                obj.put("deviceModel", EquipmentUtils.getSystemModel());
                obj.put("regId", SPush.INSTANCE.getRegistrationId());
            }
            // uid is added only for a logged-in user, since there is no uid argument to fall back
            // on.
            if (LoginUtil.isLogin())
                obj.put("uid", String.valueOf(LoginUtil.getUserId()));
            obj.put("clientType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 发送邮箱验证码
     * sendType =  0重置密码    1注册   4修改邮箱
     */
    public static void sendEmailMsg(String email, int sendType, SliderReqBean sliderReqBean, CallBack callBack) {
        // Unlike the phone senders, email codes pass no SendMsgController check, so every call
        // makes a request.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.sendEmailCode, 1);
        JSONObject obj = new JSONObject();
        try {
            if (sliderReqBean != null) {
                JSONObject sliderReq = new JSONObject();
                sliderReq.put("sessionId", sliderReqBean.getSessionId());
                sliderReq.put("token", sliderReqBean.getToken());
                obj.put("sliderReq", sliderReq);
            }

            obj.put("email", email);
            // sendType and clientType are both strings here; clientType is built with
            // String.valueOf(2), which gives the same "2" the other calls send.
            obj.put("sendType", String.valueOf(sendType));
            obj.put("clientType", String.valueOf(2));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 验证邮箱
     * <p>
     * sendType = 0重置密码    1注册   4修改邮箱
     * checkWay: type = 0 邮箱	type = 1 手机号码
     */
    public static void postValidateEmail(String requerJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postValidateEmail, 1);
        // Encodes the caller's JSON as it stands; this method adds no keys of its own.
        param.addBody(AesUtils.getEnCodeByPost(requerJson));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取语音验证（包括换绑手机号，绑定手机号）
     * E = exception 异常
     * 3 = ex
     * 2 = login 登录
     * 1 = register 注册
     * 0 = find password 找回密码
     * 4 = change phone 换绑手机号
     * 5 = paper trading 模拟交易绑定账户
     *
     * @param countryCode
     * @param phone
     * @param callBack
     */
    public static void sendPhoneVoiceCode(String countryCode, String phone, int type, SliderReqBean sliderReqBean, CallBack callBack) {
        // Same throttle and refusal reply as sendMsgByType, built from the same country code and
        // phone key.
        if(!SendMsgController.getInstance().canSendMsg(countryCode+phone)){
            ReturnModel returnModel = new ReturnModel();
            returnModel.setSubCode("1000000");
            returnModel.setCode(SendMsgController.RECODE);
            callBack.onSuccess(returnModel);
            return;
        }
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postSendVoiceCode, 1);
        JSONObject obj = new JSONObject();
        try {
            if (sliderReqBean != null) {
                JSONObject sliderReq = new JSONObject();
                sliderReq.put("sessionId", sliderReqBean.getSessionId());
                sliderReq.put("token", sliderReqBean.getToken());
                obj.put("sliderReq", sliderReq);
            }
            obj.put("countryCode", countryCode);
            obj.put("phoneNumber", phone);
            obj.put("sendType", type + "");
            obj.put("clientType", "2");
            // Unlike sendMsgByType, there is no uid argument, so a logged-out caller sends no uid
            // at all.
            if (LoginUtil.isLogin()) {
                obj.put("uid", String.valueOf(LoginUtil.getUserId()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 邮箱注册
     */
    public static void registerByEmail(String requerJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postRegisterByEmail, 1);
        param.addBody(AesUtils.getEnCodeByPost(requerJson));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 忘记密码(新)  --用户中心
     *
     * @param newPass
     */
    public static void putResetPasswordByUid(String newPass, CallBack callBack) {
        // Both values go as query parameters, and the uid always comes from LoginUtil, not from
        // the caller.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.putResetPasswordByUid, 3);
        param.addQuery("newPassword", newPass);
        param.addQuery("uid", String.valueOf(LoginUtil.getUserId()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 登出
     */
    public static void loginOut(int uid, String reqId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.loginOut, 3);
        // The reqId argument is sent under the key "regId".
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("regId", reqId);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 绑定手机号
     *
     * @param countryCode
     * @param phone
     * @param verify
     */
    public static void bindPhone(int uid, String countryCode, String phone, int verify, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.bindPhone, 3);
        // All four values are query parameters; unlike bindPhoneNew, nothing is encoded.
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("countryCode", countryCode);
        param.addQuery("phoneNumber", phone);
        // The verify int is sent under the key "type".
        param.addQuery("type", String.valueOf(verify));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 绑定邮箱
     * E = exception 异常
     * 3 = ex
     * 2 = login 登录
     * 1 = register 注册
     * 0 = find password 找回密码
     * 4 = change phone 换绑手机号
     * 5 = paper trading 模拟交易绑定帐户
     */
    public static void bindEmail(String email, String vcode, int regId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.bindEmail, 3);
        param.addQuery("email", email);
        param.addQuery("vcode", vcode);
        // The regId argument is sent as "type", using the code list above.
        param.addQuery("type", String.valueOf(regId));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 我的收藏
     *
     * @param favourType 1 = news 新闻
     *                   2 = research report 研报
     *                   5 = macro trend 宏观走势
     *                   10 = collection of industry information analysts 行业资讯分析师点评
     *                   11 = consolidated market analysis 综合市场分析
     *                   12 = city view 城市展望
     * @param pageIndex
     * @param pageSize
     * @param userId
     * @param callBack
     */
    public static void getCollectList(int favourType, int pageIndex, int pageSize, int userId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getCollect, 2);
        // All four ints are turned into strings; paging is whatever the caller passes, since the
        // method adds no defaults.
        param.addQuery("uid", String.valueOf(userId));
        param.addQuery("favourType", String.valueOf(favourType));
        param.addQuery("pageIndex", String.valueOf(pageIndex));
        param.addQuery("pageSize", String.valueOf(pageSize));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 取消收藏(新)
     *
     * @param favourType 1 = news 新闻
     *                   2 = research report 研报
     *                   3 = seminar calendar 财经日历
     *                   4 = calendar models 财经日历
     *                   5 = macro trend 宏观走势
     *                   10 = collection of industry information analysts 行业资讯分析师点评
     *                   11 = consolidated market analysis 综合市场分析
     *                   12 = city view 城市展望
     */
    public static void cancelCollect(int favourType, String targetId, CallBack callBack) {
        // Uses an address from the News group rather than Mine; addCollect sends the same two
        // query keys, with targetId as "refId".
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.deleteNewsCollect, 4);
        param.addQuery("favourType", String.valueOf(favourType));
        param.addQuery("refId", targetId);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 收藏
     * 收藏(新) - 用户中心
     *
     * @param favourType 1 = news 新闻
     *                   2 = research report 研报
     *                   3 = seminar calendar 财经日历
     *                   4 = calendar models 财经日历
     *                   5 = macro trend 宏观走势
     *                   10 = collection of industry information analysts 行业资讯分析师点评
     *                   11 = consolidated market analysis 综合市场分析
     *                   12 = city view 城市展望
     */
    public static void addCollect(int favourType, String targetId, CallBack callBack) {
        // Same query keys as cancelCollect, but through the mode 1 request and the News add
        // address; nothing is put in a body.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.News.addNewsCollect, 1);
        param.addQuery("favourType", String.valueOf(favourType));
        param.addQuery("refId", targetId);
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 获取个人信息
     *
     * @param userId
     */
    public static void getPersonalInfo(int userId, CallBack callBack) {
        // Fetches by the uid argument, which need not be the logged-in user's id.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getPersonalInfo, 2);
        param.addQuery("uid", String.valueOf(userId));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 修改个人信息
     * 修改个人信息(新)  用户中心
     */
    public static void modifyPersonal(String request, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo, 1);
        // The request string goes out as the body unchanged, with no AesUtils encoding, as do
        // accountCancellation, postLoginByThird, postAuthLogin and authorize, among others.
        param.addBody(request);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 验证旧的手机号
     *
     * @param uid
     */
    public static void verifyOldPhone(String phone, int uid, String phoneRegion, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.verifyOldPhone, 2);
        // Builds text shaped like a query string, encodes it with getEnCodeByGet and sends the
        // result as the single requestData query value. For example, phone "5550100", uid 7 and
        // phoneRegion "86" give "phoneNumber=5550100&uid=7&phoneRegion=86".
        param.addQuery("requestData", AesUtils.getEnCodeByGet(String.format("phoneNumber=%s&uid=%s&phoneRegion=%s", phone, uid, phoneRegion)));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 账号注销
     */
    public static void accountCancellation(String requestJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.accountCancellation, 1);
        param.addBody(requestJson);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 注销记录
     */
    public static void getCancellationRecord(CallBack callBack) {
        // Sends no query values at all; only the address identifies the request.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getCancellationRecord, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 第三方登录
     */
    public static void postLoginByThird(String requestJson, CallBack callBack) {
        // postLoginByThird and postRegisterByThird build the same kind of request and differ only
        // in address.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postLoginByThird, 1);
        param.addBody(requestJson);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 第三方注册
     */
    public static void postRegisterByThird(String requestJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postRegisterByThird, 1);
        param.addBody(requestJson);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 第三方列表
     */
    public static void getThirdList(String uid, CallBack callBack) {
        // uid is a String here and is passed through without conversion, unlike the int uids
        // elsewhere.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getThirdList, 2);
        param.addQuery("uid", uid);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 保存用户与三方关系
     */
    public static void putSaveThird(String requestJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.putSaveThird, 3);
        param.addBody(requestJson);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取禁言状态
     *
     * @param userId
     * @param callBack
     */
    public static void getShutStatus(int userId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getUserStatus, 2);
        param.addQuery("uid", String.valueOf(userId));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 统计未读消息总数
     *
     * @param uid
     */
    @Deprecated
    public static void getUnReadMsgTotal(int uid, CallBack callBack) {
        // The uid-based count; getUnReadMsgTotal2 asks by device id and two read timestamps
        // instead.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getUnReadMsg, 2);
        param.addQuery("uid", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 统计未读消息总数
     *
     * @param lastTimeCommon 公共消息读取时间戳
     * @param lastTimePerson 个人消息读取时间戳
     */
    public static void getUnReadMsgTotal2(long lastTimeCommon, long lastTimePerson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getUnReadMsgCount, 2);
        // Takes no uid; the device id from EquipmentUtils is sent instead, with both timestamps as
        // decimal strings.
        param.addQuery("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        param.addQuery("lastTimeCommon", String.valueOf(lastTimeCommon));
        param.addQuery("lastTimePerson", String.valueOf(lastTimePerson));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 分类获取未读消息条数
     *
     * @param uid
     * @param callBack
     */
    @Deprecated
    public static void getUnReadMsgCount(int uid, CallBack callBack) {
        // Deprecated uid-based per-type counts; getUnReadMsgCount2 is the device id form.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getUnreadCountAll, 2);
        param.addQuery("uid", String.valueOf(uid));
        RequestUtil.httpRequest(param, callBack);
    }


    /**
     * 分类获取未读消息条数
     *
     * @param lastTimeCommon
     * @param lastTimePerson
     * @param callBack
     */
    public static void getUnReadMsgCount2(long lastTimeCommon, long lastTimePerson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getUnreadGroupType, 2);
        // Same three query values as getUnReadMsgTotal2, sent to the grouped count address.
        param.addQuery("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        param.addQuery("lastTimeCommon", String.valueOf(lastTimeCommon));
        param.addQuery("lastTimePerson", String.valueOf(lastTimePerson));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 一键已读
     * @param userId
     * @param callBack
     */
    public static void putOneKeyRead(int userId,CallBack callBack){
        // Marks messages read for the given uid; that is the only query value sent.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.putOneKeyRead, 3);
        param.addQuery("uid", String.valueOf(userId));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * @param noticeType 消息类型  2.公共消息   100.个人消息  NoticeType 里
     * @param uid
     * @param callBack
     */
    public static void getNoticeListByType(int noticeType, int pageSize, long timestamp, int uid, CallBack callBack){
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getNoticeListByType, 2);
        param.addQuery("uid", String.valueOf(uid));
        param.addQuery("pageSize", String.valueOf(pageSize));
        // Only -1 is left out; any other value, including 0, is sent as given.
        if(timestamp!=-1){
            param.addQuery("timestamp", String.valueOf(timestamp));  //传 -1 不传这个参数
        }

        param.addQuery("noticeType", String.valueOf(noticeType));
        // The device id is sent on every call alongside the uid.
        param.addQuery("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
        RequestUtil.httpRequest(param, callBack);

    }


    /**
     * Sends the caller's JSON unchanged to the postAuth address, with no encoding and no uid
     * added.
     */
    public static void postAuthLogin(String requestJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postAuth, 1);
        param.addBody(requestJson);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 用户个性化消息设置
     */
    public static void getUserNoticeByUid(int userId, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getUserNoticeByUid, 2);
        param.addQuery("uid", String.valueOf(userId));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 获取我的订阅业务清单
     */
    public static void getMySubscribeDetails(CallBack callBack) {
        // The address comes from the MacroDataAPI group, not Mine, and no query values are added.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getMySubscribeDetails, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 用户个性化消息设置
     */
    public static void putUpdateUserNotice(String request, CallBack callBack) {
        // Pairs with getUserNoticeByUid: the caller's string becomes the body as is, through the
        // mode 3 request.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.putUpdateUserNotice, 3);
        param.addBody(request);
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * 修改密码
     *
     * @param requestJson
     */
    public static void updatePassword(String requestJson, CallBack callBack) {
        // The password JSON is sent unchanged; unlike the login calls, it is not run through
        // AesUtils.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.updatePassword, 3);
        param.addBody(requestJson);
        RequestUtil.httpRequest(param, callBack);
    }


    public static void getTabConfig(CallBack callBack) {
        // getTabConfig, getQuickEntry and getTopQuickEntry differ only in address, and none of
        // them adds query values.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getTabConfig, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getQuickEntry(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getQuickEntryWithLink, 2);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getTopQuickEntry(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getTopQuickEntryWithLink,2);
        RequestUtil.httpRequest(param, callBack);
    }

    public static void getLoginInit(CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.getLoginInit, 2);
        // The only call here that sets its own timeout: 5 * 1000, which is 5000 in setTimeout's
        // unit.
        param.setTimeout(5 * 1000);
        RequestUtil.httpRequest(param,callBack);
    }

    /**
     * @param adSite
     * @param back
     */
    public static void findActivityPopUpBox(int adSite, CallBack back) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.findActivityPopUpBox, 2);
        // adSite goes as a decimal string, and the caller's callback, here named back, is passed
        // straight on.
        param.addQuery("adSite",String.valueOf(adSite));
        RequestUtil.httpRequest(param, back);
    }

    /**
     * Sends a code to the logged-in user's bound account. type 1 phone, 2 email.
     */
    public static void sendCodeByUserId(int type, SliderReqBean sliderReqBean, CallBack callBack) {
        // No throttle check, unlike the phone senders; the uid is always LoginUtil's, so the call
        // presumes a logged-in user.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.sendCodeByUserId, 1);
        JSONObject obj = new JSONObject();
        try {
            if (sliderReqBean != null) {
                JSONObject sliderReq = new JSONObject();
                sliderReq.put("sessionId", sliderReqBean.getSessionId());
                sliderReq.put("token", sliderReqBean.getToken());
                obj.put("sliderReq", sliderReq);
            }
            // type is put as a JSON number, whereas the phone senders send sendType as a string.
            obj.put("type", type);
            obj.put("uid", String.valueOf(LoginUtil.getUserId()));
            obj.put("clientType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Binds or unbinds Google authentication; requestData is the JSON built by the caller.
     */
    public static void updateGoogleAuth(String requestData, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.updateGoogleAuth, 1);
        // Encoded like the login calls before sending.
        param.addBody(AesUtils.getEnCodeByPost(requestData));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Registers and logs in with a verification code. type 1 phone, 2 email.
     */
    public static void postLoginByVerify(int type, String email, String phone, String code, String psd, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postLoginByVerify, 1);
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            // Email and phone are each added only when non-empty, and both are present if the
            // caller passes both.
            if (!StringUtil.isEmpty(email)) {
                obj.put("email", email);
            }
            if (!StringUtil.isEmpty(phone)) {
                obj.put("phoneNumber", phone);
            }
            obj.put("code", code);
            obj.put("password", psd);
            // Same device fields that verifySmsCode sends for send type 1.
            obj.put("deviceId", EquipmentUtils.getDeviceId(BLAndroidUtils.app()));
            obj.put("deviceModel", EquipmentUtils.getSystemModel());
            obj.put("regId", SPush.INSTANCE.getRegistrationId());
            obj.put("clientType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Lets a third-party client sign in with this account; param is the JSON built by the caller.
     */
    public static void authorize(String param, CallBack callBack) {
        // The String param is the body text; the HttpRequestParam here is called request.
        HttpRequestParam request = new HttpRequestParam(CurLocales.instance().API.Mine.authorize, 1);
        request.addBody(param);
        RequestUtil.httpRequest(request, callBack);
    }

    /**
     * Tells the server that the login QR code was scanned (autoLogin 0) before confirming.
     */
    public static void postScanReport(com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo info) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postScanReport, 1);
        // The body comes from qrLoginJson, which postConfirmQrLogin also uses, so both send the
        // same two keys; the autoLogin value is whatever info holds.
        param.addBody(qrLoginJson(info));
        // The inline SimpleCallBack ignores both success and error, so the caller learns nothing
        // about the outcome.
        RequestUtil.httpRequest(param, new com.evretra.commonlib.net.SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
            }

            @Override
            public void onError(boolean isServerError, int errCode, String strErrMsg) {
            }
        });
    }

    /**
     * Confirms the QR login on the other device.
     */
    public static void postConfirmQrLogin(com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo info, CallBack callBack) {
        // Unlike postScanReport, this call passes the outcome to the caller's callback.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.postConfirmQrLogin, 1);
        param.addBody(qrLoginJson(info));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Builds the plain, unencoded body with autoLogin and secret taken from info; a null info
     * throws NullPointerException at the first getter.
     */
    private static String qrLoginJson(com.evretra.bls.uilib.module.mine.entity.ConfirmQrLoginInfo info) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("autoLogin", info.getAutoLogin());
            obj.put("secret", info.getSecret());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Binds or changes the phone number; requestJson is the JSON built by the caller.
     */
    public static void bindPhoneNew(String requestJson, CallBack callBack) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.bindPhoneNew, 3);
        // Encoded like the login calls, but sent through mode 3 rather than the mode 1 most
        // encoded bodies use.
        param.addBody(AesUtils.getEnCodeByPost(requestJson));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * Checks the code sent to the old phone before it is changed.
     */
    public static void validateOldPhone(String phone, String code, String countryCode, int sendType, CallBack callBack) {
        // No throttle check; this call only verifies a code already received.
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.validateOldPhone, 1);
        JSONObject obj = new JSONObject();
        try {
            obj.put("phoneNumber", phone);
            obj.put("code", code);
            obj.put("countryCode", countryCode);
            obj.put("sendType", sendType + "");
            // uid is always LoginUtil's here, unlike verifySmsCode, which adds it only when a user
            // is logged in.
            obj.put("uid", String.valueOf(LoginUtil.getUserId()));
            obj.put("clientType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }

    /**
     * sendMsgByType for numbers whose country receives codes another way (codeAcceptWay, see
     * CountryCodeAcceptWay); the way goes with the request.
     */
    public static void sendMsgByType(int codeAcceptWay, String countryCode, String phone, int type, String uid, SliderReqBean sliderReqBean, CallBack callBack) {
        // Same throttle, slider, uid and encoding steps as the six-argument sendMsgByType; the
        // only addition is codeAcceptWay.
        if(!SendMsgController.getInstance().canSendMsg(countryCode+phone)){
            ReturnModel returnModel = new ReturnModel();
            returnModel.setSubCode("1000000");
            returnModel.setCode(SendMsgController.RECODE);
            callBack.onSuccess(returnModel);
            return;
        }
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Mine.sendMsg, 1);
        JSONObject obj = new JSONObject();
        try {
            if (sliderReqBean != null) {
                JSONObject sliderReq = new JSONObject();
                sliderReq.put("sessionId", sliderReqBean.getSessionId());
                sliderReq.put("token", sliderReqBean.getToken());
                obj.put("sliderReq", sliderReq);
            }
            // codeAcceptWay is put as a JSON number, while sendType below is a string.
            obj.put("codeAcceptWay", codeAcceptWay);
            obj.put("countryCode", countryCode);
            obj.put("phoneNumber", phone);
            obj.put("sendType", type + "");
            obj.put("clientType", "2");
            if (LoginUtil.isLogin()) {
                obj.put("uid", String.valueOf(LoginUtil.getUserId()));
            } else if (!StringUtil.isEmpty(uid)) {
                obj.put("uid", uid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.addBody(AesUtils.getEnCodeByPost(obj.toString()));
        RequestUtil.httpRequest(param, callBack);
    }

}
