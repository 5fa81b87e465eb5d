/*
 * Runs SDK share, login and logout requests and login results on the main looper. In each message,
 * what is one of the MSG_ codes. obj is an Object[] whose slot 0 is the Integer SDK id and, except
 * for logout, whose slot 1 is the payload. Requests go to the ISTLAnyShare or ISTLAnyLogin
 * registered under that id, and results and unsupported login ids are reported through the
 * CallbackProxy.
 */
package com.galvenia.any.mgr;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvenia.any.STLAnySDK;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.interfaces.ISTLAnyLogin;
import com.galvenia.any.interfaces.ISTLAnyShare;
import com.galvenia.any.listener.CallbackProxy;
import com.galvenia.any.param.STLAnyLoginParam;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.remotelog.RLog;

import java.util.Map;

public class STLAnyHandler extends Handler {

    private static final String TAG = "STLAnyHandler";
    public static final int MSG_SHARE = 1;
    public static final int MSG_LOGIN = 2;
    public static final int MSG_LOGIN_FINISH = 3;
    public static final int MSG_LOGIN_FAIL = 4;
    public static final int MSG_LOGIN_OUT = 5;
    public static final int MSG_LOGIN_CANCEL = 6;

    private Map<Integer,ISTLAnyShare > shareMap;
    private Map<Integer,ISTLAnyLogin> loginMap;
    private CallbackProxy callbackProxy;

    /**
     * Both maps are kept as passed in, so entries added to them later are seen by later messages.
     */
    public STLAnyHandler(Map<Integer, ISTLAnyLogin> loginMap, Map<Integer,ISTLAnyShare> shareMap, CallbackProxy callbackProxy) {
        super(Looper.getMainLooper());
        this.shareMap = shareMap;
        this.loginMap = loginMap;
        this.callbackProxy = callbackProxy;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            Object[] objs = null;
            // When obj is not an Object[], objs stays null and the first array access throws. That
            // error, a slot of the wrong type, or an exception from a share or login
            // implementation ends in the catch below, which only logs it.
            if (msg.obj instanceof Object[]){
                objs = (Object[]) msg.obj;
            }
            switch (msg.what) {
                case MSG_SHARE:
                    int sInt = (int) objs[0];
                    STLAnyShareParam shareParam = (STLAnyShareParam) objs[1];
                    // An unknown share id is only logged, while an unknown login id is also
                    // reported to the listener as LOGIN_FAIL with that id.
                    if (!shareMap.containsKey(sInt)){
                        RLog.e(TAG, "抱歉不支持此种分享方式[" + sInt + "]");
                        break;
                    }
                    shareMap.get(sInt).share(shareParam);
                    break;
                case MSG_LOGIN:
                    int lInt = (int) objs[0];
                    STLAnyLoginParam loginParam = (STLAnyLoginParam) objs[1];
                    if (!loginMap.containsKey(lInt)){
                        RLog.e(TAG, "抱歉不支持此种登录方式[" + lInt + "]");
                        callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_FAIL, lInt, "抱歉不支持此种登录方式[" + lInt + "]");
                        break;
                    }
                    loginMap.get(lInt).login(loginParam);
                    break;
                case MSG_LOGIN_FINISH:
                    int sdkId = (int) objs[0];
                    STLAnyUserInfo userInfo = (STLAnyUserInfo) objs[1];
                    // The user info is stored on STLAnySDK before the listener is called, and it
                    // reaches the listener as JSON text.
                    STLAnySDK.getInstance().setUserInfo(userInfo);
                    callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_SUCCESS, sdkId, BLJsonUtils.toJson(userInfo));
                    break;
                case MSG_LOGIN_FAIL:
                    int sdkFailId = (int) objs[0];
                    String errorMsg = (String) objs[1];
                    callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_FAIL, sdkFailId, errorMsg);
                    break;
                case MSG_LOGIN_CANCEL:
                    int sdkCancelId = (int) objs[0];
                    String cancelMsg = (String) objs[1];
                    callbackProxy.onCallBack(STLAnySDKConstant.LOGIN_CANCEL, sdkCancelId, cancelMsg);
                    break;
                case MSG_LOGIN_OUT:
                    // Logout needs only the SDK id, and slot 1 is not read.
                    int outInt = (int) objs[0];
                    if (!loginMap.containsKey(outInt)){
                        RLog.e(TAG, "抱歉不支持此种登出方式[" + outInt + "]");
                        break;
                    }
                    loginMap.get(outInt).loginOut();
                    break;
                default:
                    LogUtil.e("STL", "不支持的msg");
                    break;
            }
        } catch (Exception e) {
            RLog.w(TAG,e);
            e.printStackTrace();
        }

    }

}
