/*
 * Turns the raw Alipay result map that BlsPayUtils.startAliPay sends to this Handler into a
 * BlsPayResult event on the event bus, tagged with the Alipay channel.
 */
package com.evretra.bls.vip.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evretra.bls.vip.R;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.Map;

public class AliPayHandler extends Handler {
    public static final int SDK_PAY_FLAG = 1;

    @SuppressWarnings("unused")
    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj must hold the Map<String, String> from PayTask.payV2; any other object
                // in a SDK_PAY_FLAG message fails this unchecked cast when PayResult reads it.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 *对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                LogUtil.debug("pay", "ali  result = " + resultStatus + "  "  + resultInfo);
                // 100 成功，101 失败，102 取消
                int resultCode = 101;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    resultCode = 100;
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    resultCode = 102;
                    // On cancel, the SDK's result text is replaced by a localized cancel message,
                    // and subscribers receive that message.
                    resultInfo = BLResUtils.getString(R.string.vip_pay_cancel);
                }

                // Any status other than the two checked keeps code 101 and the SDK's own result
                // text.
                EventBusUtil.post(new BlsPayResult(resultCode, BlsPayUtils.CHANNEL_ALI_PAY, resultInfo));
                break;
            }
            default:
                break;
        }
    }
}
