/*
 * Declares the fixed method-name strings for user login and account changes, biometric settings,
 * payment and pay passwords, coin purchases, VIP prompts and page navigation. Each is a top-level
 * private const, so only code in this same file can refer to them, and none holds state or needs a
 * call order.
 */
package com.evretra.bls.uilib.flutter.channels

private const val METHOD_USER_LOGIN = "userLogin"
private const val METHOD_UPDATE_USER_PHONE_EMAIL = "updateFxUserPhoneOrEmail"

/**
 * Biometric, fingerprint and face each get a setter name here and a matching state name below, so
 * adding another modality means adding both.
 */
private const val METHOD_SET_OPEN_BIOMETRIC = "setOpenBiometric"
private const val METHOD_SET_OPEN_FINGERPRINT = "setOpenFingerprint"
private const val METHOD_SET_OPEN_FACE = "setOpenFace"
private const val METHOD_BIOMETRIC_STATE = "biometricState"
private const val METHOD_FINGERPRINT_STATE = "fingerprintState"
private const val METHOD_FACE_STATE = "faceState"

private const val METHOD_JUMP_TO_MATCH = "jumpToMatch"
private const val _METHOD_RECEIVE_EMOJI = "receiveEmoji"

private const val METHOD_DID_RECHARGE = "didRecharge"

/**
 * Pairs with the getter name below; the two values differ only in the set/get prefix.
 */
private const val METHOD_SET_FIRST_PAY_TYPE = "setFirstPayType"

private const val METHOD_GET_FIRST_PAY_TYPE = "getFirstPayType"

/**
 * 是否显示跟单区域限制确认弹窗
 */
private const val METHOD_FOLLOW_SERVICE_AREA_LIMIT = "getFollowServiceAreaLimitStatus"

private const val METHOD_NATIVE_PERSONAL_PAGE = "nativePersonalPage"

/**
 * These two values differ by the "get" prefix, so they are separate names, not aliases of one
 * another.
 */
private const val METHOD_NEW_FRIEND_COUNT = "newFriendCount"
private const val METHOD_GET_NEW_FRIEND_COUNT = "getNewFriendCount"

private const val METHOD_BULL_COIN_AGREEMENT = "openBullCoinPurchaseAgreement"
private const val METHOD_SUBSCRIBE_AGREEMENT = "subscribeAgreement"
private const val METHOD_UPDATE_COIN_COUNT = "updateCoinCount"

private const val METHOD_RECHARGE_PAGE = "bullCoinRechargePage"

private const val METHOD_OPEN_VIP_ALERT = "openVIPAlert"


private const val METHOD_ACCOUNT_DELETE = "accountDelete"
private const val METHOD_ACCOUNT_PASSWORD_RESET = "accountPasswordReset"
private const val METHOD_ACCOUNT_PRICE_SETTING = "accountPriceSetting"


private const val METHOD_SWITCH_PASSWORD = "switchPassword"
private const val METHOD_START_VERIFICATION = "startVerification"

/**
 * Unlike the other values, this one starts with an uppercase letter; Kotlin string equality is
 * case-sensitive, so it matches only as written.
 */
private const val METHOD_NATIVE_SYNC_UNREAD = "NativeBackToNotifyListClearUnRead"

/**
 * The constant name says FB but the value does not; what is compared is the value, not the
 * constant name.
 */
private const val METHOD_UPDATE_FB_USER_INFO = "updateUserInfo"


private const val METHOD_GOTO_FB_LOGIN = "gotoFBLogin"

private const val METHOD_FB_USER_AGREEMENT = "openUseAgreementPage"

///账号是否改变
private const val METHOD_ACCOUNT_CHANGE = "accountChange"

///登录成功后是否要去用户注册信息页面
private const val METHOD_REGISTER_EDIT_USER_INFO = "registerEditUserInfo"

///登录状态改变：已登录/未登录
private const val METHOD_LOGIN_STATUS_CHANGE = "loginStatusChange"

private const val METHOD_GRAND_DETAIL = "openNativeGrandReportDetail"
private const val METHOD_PUSH_VIP_LEVEL_SELECT_PAGE = "pushVIPLevelSelectPage"

private const val METHOD_VISITOR_LOGIN = "visitorLogin"

/**
 * Three check-open names, then three check-support names, one per modality, mirroring the setter
 * and state names above.
 */
private const val METHOD_CHECK_BIOMETRIC_OPEN = "checkBiometricOpen"
private const val METHOD_CHECK_FINGERPRINT_OPEN = "checkFingerprintOpen"
private const val METHOD_CHECK_FACE_OPEN = "checkFaceOpen"

private const val METHOD_CHECK_BIOMETRIC_SUPPORT = "checkBiometricSupport"
private const val METHOD_CHECK_FINGERPRINT_SUPPORT = "checkFingerprintSupport"
private const val METHOD_CHECK_FACE_SUPPORT = "checkFaceSupport"

private const val METHOD_SET_PAY_PASSWORD = "setPayPassword"

private const val METHOD_VERIFICATION_PASSWORD_SUCCESS = "verificationPasswordSuccess"

private const val METHOD_SAVE_PAY_PASSWORD = "savePayPassword"

private const val METHOD_SET_PAY_PASSWORD_SUCCESS = "setPayPasswordSuccess"

private const val METHOD_CUR_PAY_TYPE = "curPayType"


/**
 * The value's wording differs from the constant name, as it also does for the three constants
 * after it.
 */
private const val METHOD_GOTO_FB_FOREX_PAGE = "forexList"

private const val METHOD_GOTO_FB_RANK_PAGE = "racingRank"

private const val METHOD_GOTO_FB_RACING_RULE_PAGE = "racingRule"

private const val METHOD_GOTO_FB_CALL_CUSTOMER_SERVICE = "callCustomerService"
