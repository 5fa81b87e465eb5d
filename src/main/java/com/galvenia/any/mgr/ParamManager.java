/*
 * Loads the per-SDK configuration from a JSON asset and keeps it as a list of wrappers, each
 * holding the parsed STLSdkParam and that element's original JSON text. The one instance is
 * created lazily by the holder class. initAnySDKJson must run before getSdkParamList returns a
 * list, since the field starts out null.
 */
package com.galvenia.any.mgr;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.exp.STLAnyException;
import com.galvenia.any.param.STLSdkParam;
import com.galvenia.any.param.SdkParamWrapper;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLFileIOUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParamManager {
    private String anySDKJson;
    private List<SdkParamWrapper> sdkParamList;

    private ParamManager() {

    }

    private static class ParamManagerInner {
        static ParamManager instance = new ParamManager();
    }

    public static ParamManager getInstance() {
        return ParamManagerInner.instance;
    }

    /**
     * The asset text is cached in anySDKJson, so later calls skip the read and only rebuild the
     * list from the cached text.
     */
    public void initAnySDKJson(Application app) {
        try {
            if (TextUtils.isEmpty(anySDKJson)) {
                LogUtil.d("STL", "STLAnyInnerConstant.getConfigFilePath() : " + STLAnyInnerConstant.getConfigFilePath());
                anySDKJson = BLFileIOUtils.getFromAssets(app.getAssets(), STLAnyInnerConstant.getConfigFilePath());
            }
            if (TextUtils.isEmpty(anySDKJson)) {
                throw new STLAnyException("stl/stlAnySDK.json is NULL");
            }
            JSONObject initObj = new JSONObject(anySDKJson);
            JSONArray paramArray = initObj.getJSONArray("sdks");
            // The list is created before the loop, so a failure on element i leaves elements 0 to
            // i-1 in the list.
            sdkParamList = new ArrayList<>();
            for (int i = 0; i < paramArray.length(); i++) {
                // Each element is taken as its JSON text, which is parsed into the param and also
                // kept unchanged for the SDK app.
                String itemJsonParam = paramArray.getString(i);
                SdkParamWrapper paramWrapper = new SdkParamWrapper();
                paramWrapper.setSdkParam(new Gson().fromJson(itemJsonParam, STLSdkParam.class));
                paramWrapper.setOrgJson(itemJsonParam);
                sdkParamList.add(paramWrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("STL", "stlAnySDK.json read error........");
        } finally {
            // After any failure, callers still get a list, and it is empty if nothing was ever
            // parsed.
            if (sdkParamList==null){
                sdkParamList = new ArrayList<>();
            }
        }

    }

    public List<SdkParamWrapper> getSdkParamList() {
        return sdkParamList;
    }
}
