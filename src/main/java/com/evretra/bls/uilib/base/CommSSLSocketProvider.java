/*
 * Fetches certificate info for SSLSocketProvider from the getDInfo endpoint, decrypts and parses
 * the reply, and hands its version and path to the callback. Network errors retry on the main
 * thread with a growing delay that wraps after four steps.
 */
package com.evretra.bls.uilib.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evretra.bls.uilib.entity.CertModel;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.utils.AesUtils;
import com.evretra.bls.uilib.utils.RequestUtil;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.HttpUtils;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SSLSocketProvider;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.xutils.http.HttpRequestParam;

public class CommSSLSocketProvider extends SSLSocketProvider {
    private Handler handler = new Handler(Looper.getMainLooper());
    private int MAX_RETRY_TIME = 4;
    /**
     * Counts retries over this provider's life; it is only incremented, and picks the next step of
     * the delay cycle.
     */
    private int retryTime = 0;
    private int retryBase = 500;
    public CommSSLSocketProvider(String from, String host) {
        super(from, host);
    }

    @Override
    public void requestCertificateInfo(final ResultCallback<SSLCertificateResult> sslNetCallback) {
        HttpRequestParam param = new HttpRequestParam(CurLocales.instance().API.Universal.getDInfo, 2);
        RequestUtil.addHeadParams(param);
        HttpUtils.httpRequest(param, new CallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Only sub-code 1000000 is accepted; any other is logged, the callback is not
                // called and no retry is made.
                if (TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    String remoteValue = AesUtils.getDecode(returnModel.getBodyMessage());
                    CertModel certModel = BLJsonUtils.fromJson(remoteValue, CertModel.class);
                    sslNetCallback.onResult(new SSLCertificateResult(certModel.getVersion().toString(), certModel.getPath()));
                } else {
                    Log.d("SSLProvider", " success with fail subCode :" + returnModel.getSubCode());
                }
            }

            @Override
            public void onError(boolean isConnected, int errorCode, String error) {

                handler.postDelayed(() -> {
                    Log.d("SSLProvider", "retry :" + errorCode + " : " + error + " : " + retryTime + "  " + System.currentTimeMillis());
                    // Clears any other pending retry on this handler so just one request is
                    // reissued per firing.
                    handler.removeCallbacksAndMessages(null);
                    requestCertificateInfo(sslNetCallback);
                }, (int) (Math.pow(8, retryTime++ % MAX_RETRY_TIME) * retryBase));
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
