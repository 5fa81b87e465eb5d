/*
 * Relays SDK results to the single STLAnyListener set on it, on the UI thread. onCallBack stores
 * the code, SDK id and message in fields, logs them, and posts callBack, which forwards them or
 * logs an error when no listener is set.
 */
package com.galvenia.any.listener;

import com.galvenia.any.utils.LogUtil;
import com.galvenia.common.utils.BLThreadUtils;

public class CallbackProxy implements STLAnyListener {

    private STLAnyListener listener;
    private int code;
    private int sdkId;
    private String msg;

    @Override
    public void onCallBack(int code,int sdkId, final String msg) {
        this.code = code;
        this.sdkId = sdkId;
        this.msg = msg;
        LogUtil.i("STL","STL callback code:"+code+" msg:"+msg);
        BLThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBack();
            }
        });

    }

    public void setSTLAnyListener(STLAnyListener listener){
        this.listener = listener;
    }

    private void callBack(){
        if(listener == null){
            LogUtil.e("STL","STLAnyListener is null,please set up");
            return;
        }
        // The values are read from the fields as they stand when the posted task runs.
        this.listener.onCallBack(code,sdkId,msg);
    }
}
