/*
 * Keeps the signed-in user's profile in one static UserInfo, loaded from the SP_NAME_LOGIN
 * preferences when the class initialises. Most profile save methods update that object and the
 * matching preference key together, so memory and storage agree. saveUserInfo installs a whole
 * profile and then informs the event bus, crash reporting and the Flutter user channel. logOut and
 * clearUserInfo reset the stored fields and rebuild the in-memory user from them. Being logged in
 * just means a non-zero user id. Per-account flags such as pay password and biometric switches use
 * keys suffixed with the current user id, so each account's values are read back only while that
 * id is current.
 */
package com.evretra.bls.uilib.module.mine.util;

import android.text.TextUtils;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.chat.bean.FXUserInfo;
import com.evretra.bls.uilib.chat.helper.FXUserHelper;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.login.LoginEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.entity.UiaModel;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.push.PushHelper;
import com.evretra.bls.uilib.utils.push.TagsHelper;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.lib_stlanalysis.crash.StlCrashReportManager;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {
    /**
     * Public keys in the SP_NAME_LOGIN store: callers can read or write these directly, so
     * renaming any of them orphans values already saved on devices.
     */
    public static final String SP_NAME_LOGIN = "SP_NAME_LOGIN";
    public static final String TRADING_MAXIMS = "tradingMaxims";
    public static final String USER_LOGIN_TYPE = "user_login_type";
    public static final String USER_REMOVE_STATUS = "user_account_remove_applying";
    public static final String USER_STRATEGY_SUBSCRIBE_STATUS = "strategySubscribeStatus";
    private static final String USER_HEADIMAGE = "user_headImg";
    private static final String USER_HEADIMAGE_BG = "user_headImg_bg";
    private static final String USER_ID = "user_id";
    private static final String USER_OFFICIAL = "user_official";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_SIGNATURE = "user_signature";
    private static final String USER_IM_ACCID = "user_im_accid";
    private static final String USER_IM_TOCKEN = "user_im_tocken";
    private static final String USER_INIT_NICKNAME = "user_initNickName";//原始昵称
    private static final String USER_MEMBER_STATUS = "user_member_status";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_SEX = "user_sex";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_ID_ENTITY = "user_id_entity";
    private static final String USER_ID_ENTITY_TYPE = "user_id_entity_type";
    private static final String DEFAULT_HEAD_IMAGE = BLResUtils.getString(R.string.uilib_personal_default_image);

    private static final int DEFAULT_USER_ID = 0;
    public static final String USER_UIA_MODEL = "userUiaModel";

    /**
     * Filled from the stored fields the first time the class is used, so a login saved in an
     * earlier run is restored at startup. saveUserInfo and clearUserInfo replace the object; the
     * other save methods mutate it in place.
     */
    private static UserInfo curUser = getUserInfo();
    public static UserInfo getCurUser() {
        return curUser;
    }
    public static int getUserId() {
        // A uid of DEFAULT_USER_ID (0) means signed out, which is how isLogin decides.
        return curUser.getUid();
    }
    public static String getHeadImage() {
        return curUser.getUserHeadImg();
    }
    /**
     * 获取头像，未登录的用户，使用游客头像
     */
    public static String getUserOrVisitorHeadImage() {
        if (isLogin()) {
            return curUser.getUserHeadImg();
        } else {
            // Signed-out users get the avatar of the chat helper's current user, or null when that
            // helper holds no user.
            FXUserInfo user = FXUserHelper.INSTANCE.getUser();
            return user!=null?user.getUserHeadImg():null;
        }
    }
    public static String getAvatarBackground() {
        return curUser.getAvatarBackground();
    }
    public static boolean isVip() {
        return curUser.getMemberStatus() == 1;
    }
    public static boolean isRealVip() {
        return curUser.getMemberStatus() == 1;
    }
    public static String getToken() {
        // Returns the stored identity passed through AesUtils.getDecode. getIdentity below returns
        // the same stored value without decoding.
        return AesUtils.getDecode(curUser.getIdentity());
    }
    public static String getIdentity() {
        return curUser.getIdentity();
    }
    public static boolean isExpert(){
        if(curUser == null){
            return false;
        }
        // Null-guarded, unlike most getters here; true only when the identity type equals 6.
        return curUser.getIdentityType() ==  6;
    }
    public static int getIdentityType(){
        if(curUser == null){
            return 0;
        }
        return curUser.getIdentityType();
    }
    public static void saveUserInfo(UserInfo userInfo) {
        // Assigned first so that isVip and every write below read the new user. VipStatusChange is
        // posted here only when the new user's member status is 1; a non-member login posts none.
        LoginUtil.curUser = userInfo;
        if (isVip()) {
            EventBusUtil.post(new VipStatusChange(isVip()));
        }

        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_ID, curUser.getUid());
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_OFFICIAL, curUser.getOfficial());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_PHONE, curUser.getPhoneNumber());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_HEADIMAGE, curUser.getUserHeadImg());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_HEADIMAGE_BG, curUser.getAvatarBackground());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_NICKNAME, curUser.getNickName());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_INIT_NICKNAME, curUser.getInitNickName());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_SIGNATURE, curUser.getSignature());
        // IM username and password are written under the accid and token keys. getUserInfo reads
        // them back into imAccid and imToken, which is why getImAccid and getImTocken check both
        // pairs.
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_IM_ACCID, curUser.getImUsername());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_IM_TOCKEN, curUser.getImPassword());
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_SEX, curUser.getSex());
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_MEMBER_STATUS, curUser.getMemberStatus());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_ID_ENTITY, curUser.getIdentity());
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_EMAIL, curUser.getEmail());
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_LOGIN_TYPE, curUser.getLoginType());
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_ID_ENTITY_TYPE, curUser.getIdentityType());
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_STRATEGY_SUBSCRIBE_STATUS, curUser.getStrategySubscribeStatus());
        // The uia model is stored as JSON so that getUserInfo can parse it back on the next start.
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_UIA_MODEL, BLJsonUtils.toJson(curUser.getUiaModel()));
        BindEmailUtils.saveDate();

        StlCrashReportManager.getInstance().setUserId(String.valueOf(curUser.getUid()));
        // The Flutter user channel hears of the login only when the chat model is present,
        // receiving its uid as a string together with its key.
        if (curUser.getUiaModel() != null && curUser.getUiaModel().getFxchatModel() != null) {
            BlsFlutter.getFlutterBoostBinding().getUserChannel().userLogin(String.valueOf(curUser.getUiaModel().getFxchatModel().getFxchatUid()), curUser.getUiaModel().getFxchatModel().getFxchatUkey());
        }
        // LoginEvent is posted last, after every field is persisted, so listeners that read
        // LoginUtil see the new profile.
        EventBusUtil.post(new LoginEvent(true));
    }
    public static UiaModel getUiaMode(){
        if(curUser == null){
            return null;
        }
        return curUser.getUiaModel();
    }
    public static String getRcAccId() {
        try {
            // Any null link in this chain throws, and the catch turns that into a null result
            // instead of a crash.
            return getCurUser().getUiaModel().getFxchatModel().getRcUid();
        } catch (Exception e) {
            return null;
        }
    }
    private static UserInfo getUserInfo() {
        UserInfo user = new UserInfo();
        // Each field falls back to a default when nothing is stored. The uid defaults to
        // DEFAULT_USER_ID, so a fresh install counts as signed out.
        user.setUid(BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_ID, DEFAULT_USER_ID));
        user.setUserHeadImg(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_HEADIMAGE, ""));
        user.setAvatarBackground(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_HEADIMAGE_BG, "#5867cc"));
        user.setOfficial(BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_OFFICIAL, 0));
        user.setPhoneNumber(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_PHONE, ""));
        user.setSignature(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_SIGNATURE, ""));
        user.setNickName(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_NICKNAME, ""));
        user.setInitNickName(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_INIT_NICKNAME, ""));
        user.setImAccid(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_IM_ACCID, ""));
        user.setImToken(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_IM_TOCKEN, ""));
        user.setMemberStatus(BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_MEMBER_STATUS, 0));
        user.setIdentity(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_ID_ENTITY, ""));
        user.setEmail(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_EMAIL, ""));
        user.setLoginType(BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_LOGIN_TYPE, 0));
        user.setStrategySubscribeStatus(BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_STRATEGY_SUBSCRIBE_STATUS, 0));
        try {
            // A JSON parse failure is printed and leaves the uia model unset instead of aborting
            // the whole load.
            user.setUiaModel(BLJsonUtils.fromJson(BLSpUtils.getInstance().getString(SP_NAME_LOGIN, USER_UIA_MODEL, ""), UiaModel.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user.setIdentityType(BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_ID_ENTITY_TYPE, 0));
        return user;
    }



    /**
     * 退出登录
     */
    public static void logOut() {
        // The login type must be read before clearUserInfo resets it to 0; reversing the order
        // would skip the third-party sign-out. For example, a stored type of 2 calls loginOut(2),
        // while 0 skips the call.
        int type = BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, USER_LOGIN_TYPE, 0);
        //移动应用中要清除第三方授权
        if (type != 0) {
            STLAnySDK.getInstance().loginOut(type);
        }
        LoginUtil.clearUserInfo();
        PersonaInfoUtil.clearPersonalInfo();
        // LoginChangeEvent(false) is sent only after the local profile and personal info are
        // cleared, so receivers already see a signed-out state.
        EventBus.getDefault().post(new LoginChangeEvent(false));
        StlCrashReportManager.getInstance().setUserId("");
        // The Flutter side is switched to visitor mode last, after crash reporting has dropped the
        // user id.
        BlsFlutter.getFlutterBoostBinding().getUserChannel().visitorLogin();
    }
    public static void clearUserInfo() {
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_ID, 0);
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_OFFICIAL, 0);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_PHONE, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_HEADIMAGE, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_HEADIMAGE_BG, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_NICKNAME, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_SIGNATURE, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_IM_ACCID, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_IM_TOCKEN, "");
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_MEMBER_STATUS, 0);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_EMAIL, "");
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_LOGIN_TYPE, 0);
        // The account-removal flag and the trading maxims are reset too, although neither is part
        // of UserInfo.
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, USER_REMOVE_STATUS, false);
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_STRATEGY_SUBSCRIBE_STATUS, 0);
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_ID_ENTITY_TYPE, 0);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_ID_ENTITY, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, TRADING_MAXIMS, "");
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_UIA_MODEL, "");
        // Rebuilt from the just-cleared preferences, so the uid becomes 0 and isLogin turns false.
        // Because the object is replaced, not mutated, anyone still holding the old one from
        // getCurUser keeps the old data.
        curUser = getUserInfo();
        // Posted on every clear, carrying false because the member status was just reset to 0.
        EventBusUtil.post(new VipStatusChange(isVip()));
        PushHelper.getInstance().setTag(TagsHelper.getTags(null)); // 清除登录前的个人标签
    }
    /**
     * 是否登录了
     *
     * @return 是否
     */
    public static boolean isLogin() {
        // For example, a uid of 1024 gives true; after clearUserInfo the uid is 0 and this gives
        // false.
        return getUserId() != DEFAULT_USER_ID;
    }
    public static void saveHeadImage(String headImage) {
        // The in-memory and stored copies are updated together so that a restart reloads the same
        // value; the same pattern holds for the setters that follow.
        curUser.setUserHeadImg(headImage);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_HEADIMAGE, headImage);
    }
    public static void saveAvatarBackground(String avatarBackground) {
        curUser.setAvatarBackground(avatarBackground);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_HEADIMAGE_BG, avatarBackground);
    }
    public static void saveVipStatus(int status) {
        curUser.setMemberStatus(status);
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_MEMBER_STATUS, status);
    }
    public static void saveVipStatus(boolean status) {
        // Maps true to 1 and false to 0. Unlike the int overload, this one also posts
        // VipStatusChange.
        saveVipStatus(status == true ? 1 : 0);
        EventBusUtil.post(new VipStatusChange(status));
    }
    public static void savePhoneNumber(String phoneNumber) {
        curUser.setPhoneNumber(phoneNumber);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_PHONE, phoneNumber);
    }
    public static void saveSignature(String signature) {
        curUser.setSignature(signature);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_SIGNATURE, signature);
    }
    public static void saveNickName(String nickName) {
        curUser.setNickName(nickName);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_NICKNAME, nickName);
    }
    public static void saveInitNickName(String nickName) {
        curUser.setInitNickName(nickName);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_INIT_NICKNAME, nickName);
    }
    public static String getInitNickName() {
       return curUser.getInitNickName();
    }
    public static String getNickName() {
       return curUser.getNickName();
    }
    public static void saveEmail(String email) {
        curUser.setEmail(email);
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, USER_EMAIL, email);
    }
    public static void saveIdentityType(int identityType){
        curUser.setIdentityType(identityType);
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN,USER_ID_ENTITY_TYPE,identityType);
    }
    public static String getUserEmail() {
        return curUser.getEmail();
    }

    public static void saveOfficial(int official) {
        curUser.setOfficial(official);
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_OFFICIAL, official);
    }

    public static int getOfficial() {
        return curUser.getOfficial();
    }

    public static String getSignature() {
        String sign = curUser.getSignature();
        // An empty or missing signature is swapped for the default resource text for display only;
        // the stored value stays empty.
        if(StringUtil.isEmpty(sign)){
            sign = BLResUtils.getString(R.string.uilib_personal_default_signature);
        }
        return sign;
    }
    public static String getPhone() {
        return curUser.getPhoneNumber();
    }
    public static String getImTocken() {
        // Prefers the token field and falls back to the password that saveUserInfo stored under
        // the same key.
        return TextUtils.isEmpty(curUser.getImToken()) ? curUser.getImPassword() : curUser.getImToken();
    }
    public static String getImAccid() {
        return TextUtils.isEmpty(curUser.getImAccid()) ? curUser.getImUsername() : curUser.getImAccid();
    }
    public static boolean accountRemoveApplyingStatus() {
        // Returns false when the flag was never set or after clearUserInfo reset it.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_LOGIN, USER_REMOVE_STATUS, false);
    }
    public static void setAccountRemoveApplying(boolean applyingStatus) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, USER_REMOVE_STATUS, applyingStatus);
    }

    public static void setStrategySubscribeStatus(int status) {
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, USER_STRATEGY_SUBSCRIBE_STATUS, status);
        curUser.setStrategySubscribeStatus(status);
    }

    public static void saveTradingMaxims(String mapJson) {
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, TRADING_MAXIMS, mapJson);
    }

    public static String getTradingMaxims() {
        // Not keyed per user: one value is shared by every account and is wiped by clearUserInfo.
        return BLSpUtils.getInstance().getString(SP_NAME_LOGIN, TRADING_MAXIMS);
    }

    // Pay password and biometric pay flags, kept per user id in the login preferences.
    private static String userKey(String key) {
        // For example, uid 42 turns "userFaceOpen" into "userFaceOpen_42". While signed out the
        // suffix is "_0", so these lookups read a separate set of keys.
        return key + "_" + getUserId();
    }

    public static void saveSetPayPassword(int userId) {
        // Takes an explicit id but builds the same "userSetPayPassword_<id>" key that userKey
        // produces, so hasPayPassword finds it once that id is the current user.
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, "userSetPayPassword_" + userId, true);
    }

    public static boolean hasPayPassword() {
        // When signed out this returns false without reading preferences.
        return isLogin() && BLSpUtils.getInstance().getBoolean(SP_NAME_LOGIN, userKey("userSetPayPassword"), false);
    }

    public static void savePayPassword(String payPassword) {
        BLSpUtils.getInstance().putString(SP_NAME_LOGIN, userKey("userPayPassword"), payPassword);
    }

    public static void saveFingerprintOpen(boolean open) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, userKey("userFingerprintOpen"), open);
    }

    public static boolean isFingerprintOpen() {
        // Defaults to false, so a user who never toggled the switch sees it off; the face and
        // biometric getters below behave the same way.
        return BLSpUtils.getInstance().getBoolean(SP_NAME_LOGIN, userKey("userFingerprintOpen"), false);
    }

    public static void saveFaceOpen(boolean open) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, userKey("userFaceOpen"), open);
    }

    public static boolean isFaceOpen() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_LOGIN, userKey("userFaceOpen"), false);
    }

    public static void saveBiometricOpen(boolean open) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, userKey("userBiometricOpen"), open);
    }

    public static boolean isBiometricOpen() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_LOGIN, userKey("userBiometricOpen"), false);
    }

    // Whether the logged-in account has Google two-factor authentication bound.
    public static void saveBindGoogleAuth(boolean bind) {
        BLSpUtils.getInstance().putBoolean(SP_NAME_LOGIN, userKey("userBindGoogleAuth"), bind);
    }

    public static boolean isBindGoogleAuth() {
        return BLSpUtils.getInstance().getBoolean(SP_NAME_LOGIN, userKey("userBindGoogleAuth"), false);
    }


    // 会员到期时间（毫秒），随个人信息同步
    public static void saveUserMemberExpireTime(long memberExpireTime) {
        // The null check covers only the in-memory copy; the value is written to preferences
        // either way.
        if (curUser != null) {
            curUser.setMemberExpireTime(memberExpireTime);
        }
        BLSpUtils.getInstance().putLong(SP_NAME_LOGIN, userKey("userMemberExpireTime"), memberExpireTime);
    }

    public static long getUserMemberExpireTime() {
        // Reads from preferences rather than curUser, and returns 0 when nothing was saved for the
        // current id.
        return BLSpUtils.getInstance().getLong(SP_NAME_LOGIN, userKey("userMemberExpireTime"), 0L);
    }

    // 是否允许复制（个人信息中的 copy，1 允许），由 ProhibitManager.syncPersonalInfo 保存
    public static void saveCopy(int copy) {
        BLSpUtils.getInstance().putInt(SP_NAME_LOGIN, userKey("userCopy"), copy);
    }

    public static boolean isAllowCopy() {
        // Defaults to 1, so copying is allowed until a value is saved for the current id; any
        // stored value other than 1 blocks it.
        return BLSpUtils.getInstance().getInt(SP_NAME_LOGIN, userKey("userCopy"), 1) == 1;
    }

    public static String getPayPassword() {
        // Returns an empty string when no pay password was saved under the current user's key.
        return BLSpUtils.getInstance().getString(SP_NAME_LOGIN, userKey("userPayPassword"), "");
    }
}
