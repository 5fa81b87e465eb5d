package com.galvenia.any.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvenia.any.STLAnySDK;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.any.interfaces.ISTLAnyLogin;
import com.galvenia.any.interfaces.ISTLAnyShare;
import com.galvenia.any.listener.STLAnyListener;
import com.galvenia.any.mgr.STLAnyHandler;
import com.galvenia.any.param.STLAnyLoginParam;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.token.CheckTokenManager;
import com.galvenia.any.token.ResultListener;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One social SDK behind STLAnySDK: created from its config entry (parsed into its parameter class
 * T), it logs in and shares on the activity in front, and reports through the any-callback.
 * A login ends with checkLogin: the token is checked by the third-login service, and the result
 * goes back through STLAnySDK as login finished (with the user info) or failed.
 */
public abstract class STLSdkBase<T extends STLSdkParam> implements ISTLAnyLogin, ISTLAnyShare {
    private static final String TAG = "STLSdkBase";
    private T param;
    private STLAnyListener anyCallback;

    @SuppressWarnings("unchecked")
    public void setSdkParam(String orgJson) {
        Type type = getClass().getGenericSuperclass();
        Class<T> paramClass = (Class<T>) STLSdkParam.class;
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                paramClass = (Class<T>) arg;
            }
        }
        param = new Gson().fromJson(orgJson, paramClass);
    }

    public T getParam() {
        return param;
    }

    public int getSdkId() {
        return param == null ? 0 : param.getSdkId();
    }

    public void setAnyCallback(STLAnyListener anyCallback) {
        this.anyCallback = anyCallback;
    }

    public STLAnyListener getAnyCallback() {
        return anyCallback;
    }

    /**
     * The activity in front, which logins and shares start from.
     */
    public Activity getActivity() {
        return BLActivityUtils.getTopActivity();
    }

    public Context getContext() {
        return BLAndroidUtils.app();
    }

    public abstract void initSdk();

    public abstract void login();

    @Override
    public void login(STLAnyLoginParam stlAnyLoginParam) {
        login();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reports code and msg for this SDK.
     */
    public void onCallback(int code, String msg) {
        if (anyCallback != null) {
            anyCallback.onCallBack(code, getSdkId(), msg);
        } else {
            LogUtil.e(TAG, "callback " + code + " dropped: " + msg);
        }
    }

    /**
     * Checks the SDK's account and token with the third-login service.
     */
    public void checkLogin(UserInfoParams params) {
        final int sdkId = getSdkId();
        params.setProductId(STLAnySDK.getInstance().getProductId());
        CheckTokenManager.getInstance().checkToken(sdkId, params, new ResultListener() {
            @Override
            public void onSuccess(STLAnyUserInfo userInfo) {
                STLAnySDK.getInstance().sendMessage(STLAnyHandler.MSG_LOGIN_FINISH, new Object[]{sdkId, userInfo});
            }

            @Override
            public void onFail(String msg) {
                STLAnySDK.getInstance().sendMessage(STLAnyHandler.MSG_LOGIN_FAIL, new Object[]{sdkId, msg});
            }
        });
    }
}
