package com.galvenia.any;

import android.app.Activity;
import android.content.Intent;

import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.interfaces.ISTLAnyLogin;
import com.galvenia.any.interfaces.ISTLAnyShare;
import com.galvenia.any.listener.CallbackProxy;
import com.galvenia.any.listener.STLAnyListener;
import com.galvenia.any.mgr.ParamManager;
import com.galvenia.any.mgr.STLAnyHandler;
import com.galvenia.any.param.STLAnyLoginParam;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamWrapper;
import com.galvenia.any.token.CheckTokenManager;
import com.galvenia.any.utils.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The social SDK aggregator. initSdk creates an SDK for each entry of the config file
 * (assets stl/stlAnySDK[_flavor].json, "sdks" array: sdkProxyClass, supportType ...) and files it
 * under its id as a login SDK (support type 1) and/or a share SDK (support type 3). login, share
 * and loginOut are handed to the SDK with that id on the main thread; results reach the listener
 * set with setAnySdkListener.
 */
public class STLAnySDK {
    private static final String TAG = "STL";

    private final Map<Integer, STLSdkBase<?>> sdkAllMap = new LinkedHashMap<>();
    private final Map<Integer, ISTLAnyLogin> loginMap = new HashMap<>();
    private final Map<Integer, ISTLAnyShare> shareMap = new HashMap<>();
    private final CallbackProxy callbackProxy = new CallbackProxy();
    private final STLAnyHandler handler = new STLAnyHandler(loginMap, shareMap, callbackProxy);
    private int productId;
    private STLAnyUserInfo userInfo;

    private STLAnySDK() {
    }

    private static class STLAnySDKInner {
        static STLAnySDK instance = new STLAnySDK();
    }

    public static STLAnySDK getInstance() {
        return STLAnySDKInner.instance;
    }

    /**
     * Creates and starts the configured SDKs.
     *
     * @param productId product the third-login check is for
     * @param showLog   whether the aggregator logs
     * @param isDebug   whether the third-login check goes to its debug host
     */
    public synchronized void initSdk(Activity activity, int productId, boolean showLog, boolean isDebug) {
        LogUtil.setShowLog(showLog);
        CheckTokenManager.isDebug(isDebug);
        this.productId = productId;
        ParamManager.getInstance().initAnySDKJson(activity.getApplication());
        sdkAllMap.clear();
        loginMap.clear();
        shareMap.clear();
        for (SdkParamWrapper item : ParamManager.getInstance().getSdkParamList()) {
            String proxyClass = item.getSdkParam() == null ? null : item.getSdkParam().getSdkProxyClass();
            try {
                STLSdkBase<?> sdk = (STLSdkBase<?>) Class.forName(proxyClass).newInstance();
                sdk.setSdkParam(item.getOrgJson());
                sdk.setAnyCallback(callbackProxy);
                STLSdkParam param = sdk.getParam();
                int sdkId = param.getSdkId();
                sdkAllMap.put(sdkId, sdk);
                if (param.isSupportType(STLAnyInnerConstant.SdkType.SDK_LOGIN)) {
                    loginMap.put(sdkId, sdk);
                }
                if (param.isSupportType(STLAnyInnerConstant.SdkType.SDK_SHARE)) {
                    shareMap.put(sdkId, sdk);
                }
                sdk.initSdk();
                LogUtil.d(TAG, proxyClass + " init success");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, proxyClass + " init error");
            }
        }
    }

    public Map<Integer, STLSdkBase<?>> getSdkAllMap() {
        return sdkAllMap;
    }

    public int getProductId() {
        return productId;
    }

    public void setAnySdkListener(STLAnyListener listener) {
        callbackProxy.setSTLAnyListener(listener);
    }

    public void login(int sdkId) {
        sendMessage(STLAnyHandler.MSG_LOGIN, new Object[]{sdkId, new STLAnyLoginParam()});
    }

    public void loginOut(int sdkId) {
        sendMessage(STLAnyHandler.MSG_LOGIN_OUT, new Object[]{sdkId});
    }

    public void share(int sdkId, STLAnyShareParam param) {
        sendMessage(STLAnyHandler.MSG_SHARE, new Object[]{sdkId, param});
    }

    /**
     * Hands an activity result to every SDK; each picks out its own request codes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (STLSdkBase<?> sdk : sdkAllMap.values()) {
            try {
                sdk.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void sendMessage(int what, Object[] objs) {
        handler.obtainMessage(what, objs).sendToTarget();
    }

    public STLAnyUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(STLAnyUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
