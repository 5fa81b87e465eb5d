/*
 * Asks the server, via MineApi.checkSlider, for slider-verification states and reports through
 * CheckSliderCallback whether the caller may go on. Both public methods pass the response body to
 * checkStatus with a bizType: 1 for the key-and-secret request, 2 for the email one. Any network
 * error reports true.
 */
package com.evretra.bls.uilib.utils;

import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

public class CheckSliderUtil {

    /**
     * 检查滑块验证状态（bizType 1）
     *
     * @param appKey
     * @param appSecret
     * @param callback
     */
    public static void checkSlider(String appKey, String appSecret, final CheckSliderCallback callback) {
        MineApi.checkSlider(appKey, appSecret, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                boolean rs = checkStatus(returnModel, 1);
                callback.result(rs);
            }

            @Override
            public void onError(boolean bSucc, int nRet, String szMsg) {
                // A failed request reports true, so a network error never blocks the caller.
                callback.result(true);
            }
        });
    }

    /**
     * 检查邮箱场景的滑块验证状态（bizType 2）
     */
    public static void checkSliderOfEmail(final CheckSliderCallback callback) {
        // No key or secret is sent here; only the bizType looked up in the response differs.
        MineApi.checkSlider(null, null, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                boolean rs = checkStatus(returnModel, 2);
                callback.result(rs);
            }

            @Override
            public void onError(boolean bSucc, int nRet, String szMsg) {
                callback.result(true);
            }
        });
    }

    /**
     * 根据获取到的信息结果判断是否可以继续请求
     * 解析失败或找不到对应类型时返回true
     *
     * @param returnModel
     * @return
     */
    private static boolean checkStatus(ReturnModel returnModel, int type) {
        // Starts as true, so a null list, a parse exception or no entry with the wanted bizType
        // all report true.
        boolean rs = true;
        try {
            List<CheckStatusBean> list = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), CheckStatusBean.class);
            if (list != null) {
                for (CheckStatusBean temp : list) {
                    // Only the first entry with a matching bizType counts: status 1 gives true,
                    // and any other status gives false.
                    if (temp.bizType == type) {
                        if (temp.getStatus() == 1) {
                            rs = true;
                        } else {
                            rs = false;
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rs;
    }

    /**
     * Holds one element of the JSON array parsed in checkStatus; both fields start at 1.
     */
    private static class CheckStatusBean {
        int status = 1;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        int bizType = 1;

        public int getBizType() {
            return bizType;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }
    }

    /**
     * Receives the outcome of either check method.
     */
    public interface  CheckSliderCallback{
        /**
         * 检查的执行结果
         * @param  isSuccess true：可以继续访问  false：冻结不能再发送了
         */
        void result(boolean isSuccess);
    }
}
