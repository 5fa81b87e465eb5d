/*
 * Static helpers for the VIP strategy screens. They open a strategy detail page by signal type,
 * open the past-signal page through the router, format a drawdown rate as a clamped percentage
 * string, and start the get-VIP page when subscribe is called. The subscribe call goes through an
 * AOP join point that is built once and cached in a shared static lock. That join point calls the
 * adapter class, which in turn calls the annotated body.
 */
package com.evretra.bls.vip.utils;

import android.content.Context;
import android.os.Bundle;

import com.evretra.bls.uilib.entity.vip.MainSubscribeBean;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.vip.signal.history.entity.HistorySingleBean;
import com.evretra.commonlib.simpleRouter.SimpleRouter;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.flyjingfish.android_aop_annotation.utils.JoinPointLock;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.math.BigDecimal;

public class PloyCommonApiUtils {
    /**
     * Holds the subscribe join point once it is built. Every call shares it, so the setup below
     * runs only once.
     */
    private static final JoinPointLock subscribe$$6dd3e651a99a56dc663160c597904756$$AndroidAOPField = new JoinPointLock();

    /**
     * Signal type 1 opens the regular detail page. Every other value, including 0, opens the bull
     * detail page.
     */
    public static void jumpPloyDetail(int signalType, String strategyId) {
        if (signalType == 1) {
            PageJumpUtil.startPloyDetail(strategyId);
        } else {
            PageJumpUtil.startBullPloyDetail(strategyId);
        }
    }

    /**
     * The strategy list is passed on only for type 1; the bull branch drops it.
     */
    public static void jumpPloyDetail(int signalType, String strategyId, MainSubscribeBean.StrategyList strategyList){
        if (signalType == 1) {
            PageJumpUtil.startPloyDetail(strategyId, strategyList);
        } else {
            PageJumpUtil.startBullPloyDetail(strategyId);
        }
    }

    /**
     * This is the body the join point reaches through the adapter. It ignores all three arguments
     * and only opens the get-VIP page.
     */
    @AopKeep
    public static final void subscribe$$6dd3e651a99a56dc663160c597904756$$AndroidAOP(Context context, String name, String id) {
        PageJumpUtil.startGetVip();
    }

    public static void toSignalPast(HistorySingleBean pastBean){
        Bundle bundle = new Bundle();
        // The receiving screen must read the bean under this same key.
        bundle.putSerializable("HistorySingleBean", pastBean);
        SimpleRouter.getInstance().startActivity("SIGNAL_PAST_ACTIVITY", bundle);
    }

    public static String getRateDrawDownText(double rateVal,boolean isShowPrefix){
        // Example: if the formatted value is 0.1235, multiplying by 100 gives 12.3500, and scaling
        // to two places half-up gives "12.35".
        String result = GlobalUnitFormatUtils.formatToBigDecimal(false, rateVal,4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        double dRateVal = Double.parseDouble(result);
        // Only positive values get the "+" prefix. Zero falls to the else branch and stays "0.00".
        if(dRateVal > 0){
            if(dRateVal > 9999.99){
                result = "9999.99";
            }
            if(isShowPrefix){
                result = "+" + result;
            }
        }else{
            // Negative values already carry their minus sign from toString, so only the clamp
            // applies here.
            if(dRateVal < -9999.99){
                result = "-9999.99";
            }
        }
        return result;
    }

    @BLFastClickLimit
    @AopKeep
    public static void subscribe(Context context, String name, String id) {
        // Routed through the AOP join point so the fast-click limit can intercept the call
        try {
            // Double-checked locking: the unsynchronized read skips the lock once the join point
            // exists. The second check inside the lock stops two threads from each building one.
            JoinPointLock lock = subscribe$$6dd3e651a99a56dc663160c597904756$$AndroidAOPField;
            if (lock.getJoinPoint() == null) {
                synchronized (lock) {
                    if (lock.getJoinPoint() == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_utils_PloyCommonApiUtils$Invoked22e3ce84262f7a85a46728b69afb4a5",
                                PloyCommonApiUtils.class, "subscribe",
                                "subscribe$$6dd3e651a99a56dc663160c597904756$$AndroidAOP", false, null);
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[]{Context.class, String.class, String.class});
                        point.setParamNames(new String[]{"context", "name", "id"});
                        point.setReturnClass(void.class);
                        // The adapter instance is the join point's last step; it forwards the
                        // argument array to the body.
                        point.setInvokeMethod(new PloyCommonApiUtils$Invoked22e3ce84262f7a85a46728b69afb4a5(), false);
                        lock.setJoinPoint(point);
                    }
                }
            }
            // Arguments are passed in declaration order, matching the types and names registered
            // above.
            lock.getJoinPoint().joinPointExecute(new Object[]{context, name, id}, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the type parameter lets a checked throwable leave without being wrapped. This
     * method always throws, so the caller's throw keyword is never reached and only satisfies the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
