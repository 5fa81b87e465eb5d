/*
 * Builds and starts one app object per configured SDK. The first onCreate call sets up the shared
 * Android utilities, records the flavor, loads the SDK list through ParamManager, and creates each
 * entry's sdkAppClass by reflection. Every call to onCreate then passes the Application to each
 * created app, in config order.
 */
package com.galvenia.any.mgr;

import android.app.Application;

import com.galvenia.any.app.STLAnyAppBase;
import com.galvenia.any.constant.STLAnyInnerConstant;
import com.galvenia.any.param.SdkParamWrapper;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLActivityLifecycleUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class STLAnyAppManager {

    private List<STLAnyAppBase<?>> appBaseList;

    private STLAnyAppManager() {
    }

    private static class STLAnyAppManagerInner {
        static STLAnyAppManager instance = new STLAnyAppManager();
    }

    public static STLAnyAppManager getInstance() {
        return STLAnyAppManagerInner.instance;
    }

    /**
     * This is set only after appBaseList is assigned, so the list is non-null whenever initApp
     * returns early.
     */
    private volatile boolean isInit = false;

    private void initApp(Application app, String flavor) {
        if (isInit) {
            return;
        }
        BLAndroidUtils.init(app);
        BLActivityLifecycleUtils.getInstance().registerActivityLifecycleCallbacks(app);
        STLAnyInnerConstant.STL_FLAVOR = flavor;

        // 动态生成所有SDK的 同步SDK参数
        ParamManager.getInstance().initAnySDKJson(app);
        List<SdkParamWrapper> sdkParamWrappers = ParamManager.getInstance().getSdkParamList();

        List<STLAnyAppBase<?>> tempAppBaseList = new ArrayList<>();
        // 动态生成所有App
        for (SdkParamWrapper item : sdkParamWrappers) {
            try {
                // The class needs a public no-argument constructor, and the object receives the
                // SDK's original JSON rather than the parsed param. An entry whose class fails to
                // load, construct or cast is logged and skipped, so the list can be shorter than
                // the config.
                STLAnyAppBase<?> itemApp = (STLAnyAppBase<?>) Class.forName(item.getSdkParam().getSdkAppClass()).newInstance();
                itemApp.setSdkParam(item.getOrgJson());
                tempAppBaseList.add(itemApp);
                LogUtil.d("STL", item.getSdkParam().getSdkAppClass() + " success");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d("STL", item.getSdkParam().getSdkAppClass() + " error");

            }
        }
        appBaseList = tempAppBaseList;
        isInit = true;
    }

    public void onCreate(Application app, String flavor) {
        initApp(app, flavor);
        for (STLAnyAppBase<?> item : appBaseList) {
            item.onCreate(app);
        }
    }


}
