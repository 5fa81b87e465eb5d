/*
 * Starts the two app payment channels and defines the channel ids carried in BlsPayResult. WeChat
 * pay is sent right away from the caller's thread, using an order the server has already signed.
 * Alipay first picks sandbox or online from the current environment, then runs the blocking
 * PayTask off the calling thread and passes the result map back through an AliPayHandler.
 */
package com.evretra.bls.vip.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.locales.type.EnvironmentEnum;
import com.evretra.bls.vip.becomemember.entity.WeiChatOrderBean;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.task.SimpleTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class BlsPayUtils {

    public static final String WEI_CHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WEI_CHAT_APP_ID_FBCJ = "YOUR_WECHAT_APP_ID_FBCJ";

    public static void startWechatPay(Context context, WeiChatOrderBean.SignedParam param){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        // registerApp and req.appId both use getWechatAppId, so the build flavor picks which
        // registered app receives the request.
        wxapi.registerApp(getWechatAppId());
        PayReq req = new PayReq();
        req.appId = getWechatAppId();
        req.partnerId = param.getPartnerid();
        req.prepayId = param.getPrepayid();
        req.packageValue = param.getPackageX();
        req.nonceStr = param.getNoncestr();
        req.timeStamp = param.getTimestamp();
        req.sign = param.getSign();
        wxapi.sendReq(req);
    }

    public static void startAliPay(Activity activity, String orderInfo, Handler aliPayHandler){
        // Set before the task starts, so PayTask already sees the environment that getEnv picked.
        EnvUtils.setEnv(getEnv());
        SimpleTask.runInBackground(() -> {
            PayTask payTask = new PayTask(activity);
            // payV2 blocks until the payment page finishes, so it runs inside
            // SimpleTask.runInBackground rather than on the caller's thread.
            Map<String, String> stringMap = payTask.payV2(orderInfo, true);
            Message msg = new Message();
            // AliPayHandler only acts on SDK_PAY_FLAG and ignores every other what value.
            msg.what = AliPayHandler.SDK_PAY_FLAG;
            msg.obj = stringMap;
            aliPayHandler.sendMessage(msg);
        });
    }

    private static EnvUtils.EnvEnum getEnv(){
        EnvironmentEnum environmentEnum = CurLocales.instance().getCurEnvironment();
        // TEST and DEBUG map to SANDBOX and PRE_RELEASE and RELEASE map to ONLINE; any other value
        // also gets SANDBOX.
        switch (environmentEnum){
            case TEST:
            case DEBUG:
                return EnvUtils.EnvEnum.SANDBOX;
            case PRE_RELEASE:
            case RELEASE:
                return EnvUtils.EnvEnum.ONLINE;
            default:
                return EnvUtils.EnvEnum.SANDBOX;
        }
    }

    /**
     * Channel ids stored in BlsPayResult; AliPayHandler tags its events with CHANNEL_ALI_PAY.
     */
    public static final int CHANNEL_ALI_PAY = 1;
    public static final int CHANNEL_WEI_CHAT = 2;
    public static final int CHANNEL_PAPAL = 4;
    public static final int CHANNEL_GOOGLE = 5;

    public static String getWechatAppId(){
        if (ProjectFlavorUtils.isFBCJ()){
            return WEI_CHAT_APP_ID_FBCJ;
        }
        return WEI_CHAT_APP_ID;
    }
}
