/*
 * Receives payment outcomes: success or failure with tag and message, or cancellation.
 */
package com.evretra.bls.vip.pay.paypal;

//支付结果回调接口
public interface IPayCallBack {
    void PaySuccess(int tag,String message);

    void PayCancel();

    void PayFail(int tag,String message);
}
