/*
 * A lazily created singleton registers itself once as the SDK's listener. It forwards each SDK
 * callback to whichever listener was set last, and drops callbacks while none is set.
 */
package com.evretra.bls.uilib.utils;

import com.galvenia.any.STLAnySDK;
import com.galvenia.any.listener.STLAnyListener;

public class STLAnyListenerProxy {
    private volatile STLAnyListener listener;
    public STLAnyListenerProxy(){
        STLAnySDK.getInstance().setAnySdkListener((code, sdkId, msg) -> {
            if(null != listener){
                listener.onCallBack(code,sdkId,msg);
            }
        });
    }
    public void setAnySdkListener(STLAnyListener listener) {
        this.listener = listener;
    }
    private static class SingleHelpInner {
        public static STLAnyListenerProxy instance = new STLAnyListenerProxy();
    }

    public static STLAnyListenerProxy getInstance() {
        return SingleHelpInner.instance;
    }
}
