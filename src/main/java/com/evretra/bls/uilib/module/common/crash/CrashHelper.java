/*
 * Uploads every stored crash record in one JSON request and deletes those records only when the
 * server answers with subCode "1000000"; on any other reply or on error they stay for the next
 * attempt.
 */
package com.evretra.bls.uilib.module.common.crash;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.db.ErrorBean;
import com.evretra.bls.uilib.module.common.db.ErrorBeanDao;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

/**
 * Desc:crash上传工具类
 */
public class CrashHelper {
    public static void uploadCrash() {
        //查询出所有错误信息
        List<ErrorBean> errorBeans = ErrorBeanDao.findAll();
        // Nothing is sent when the query returns null or an empty list.
        if (errorBeans != null && !errorBeans.isEmpty()) {
            String json = BLJsonUtils.toJson(errorBeans);
            CommonApi.postLogInfoList(json, new CallBack() {
                @Override
                public void onSuccess(ReturnModel returnModel) {
                    if (TextUtils.equals("1000000",returnModel.getSubCode())){
                        // Deletes exactly the list that was sent, so records saved after findAll
                        // are kept.
                        ErrorBeanDao.del(errorBeans);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(boolean isConnected, int errorCode, String errorMsg) {

                }
            });

        }
    }
}
