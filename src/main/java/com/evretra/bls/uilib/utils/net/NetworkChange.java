/*
 * Keeps one shared broadcast receiver that, on each connectivity broadcast, reads whether the
 * mobile and Wi‑Fi networks are connected and passes that pair to every registered listener, in
 * the order they were added. Listeners live in a list edited by setOnNetWorkChange and
 * delOnNetWorkChange. onReceive only runs for broadcasts Android delivers to this instance after
 * it has been registered as a receiver.
 */
package com.evretra.bls.uilib.utils.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evretra.commonlib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkChange extends BroadcastReceiver {
    /**
     * Created on the first getInstance call, with no locking.
     */
    private static NetworkChange     networkChange;
    /**
     * Listeners in registration order; setChange walks this list for every broadcast.
     */
    public         List<OnNetWorkChange> onNetWorkChange = new ArrayList<>();

    public static NetworkChange getInstance(){
        if (networkChange == null){
            networkChange = new NetworkChange();
        }
        return networkChange;
    }

    /**
     * Duplicates are found with contains, which uses equals, so the same listener is stored at
     * most once and a second add leaves the list unchanged.
     */
    public void setOnNetWorkChange(OnNetWorkChange mOnNetWorkChange){
        if (onNetWorkChange.contains(mOnNetWorkChange)){
            return;
        }
        onNetWorkChange.add(mOnNetWorkChange);
        LogUtil.debug("网络状态", "添加一个回调。已设置：" + onNetWorkChange.size());
    }

    /**
     * Removing a listener that was never added does nothing and logs nothing.
     */
    public void delOnNetWorkChange(OnNetWorkChange mOnNetWorkChange){
        if (onNetWorkChange.contains(mOnNetWorkChange)){
            onNetWorkChange.remove(mOnNetWorkChange);
            LogUtil.debug("网络状态", "删除一个回调。还有：" + onNetWorkChange.size());
        }
    }

    /**
     * Listeners are called one after another on the thread that runs onReceive, and each gets the
     * same Wi‑Fi and mobile flags.
     */
    private void setChange(boolean wifiState, boolean mobileState){
        for (OnNetWorkChange item : onNetWorkChange){
            item.onChange(wifiState, mobileState);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //1 获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        // Looks up the legacy per-type network info for mobile data and for Wi‑Fi separately.
        NetworkInfo netOperator = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo netWiFi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null when the device has no network of that type; such a type
        // is treated as not connected.
        boolean operatorConnected = netOperator != null && netOperator.isConnected();
        boolean wifiConnected = netWiFi != null && netWiFi.isConnected();
        if (onNetWorkChange == null){
            return;
        }
        // Neither network connected: every listener gets (false, false).
        if(!operatorConnected && !wifiConnected){
            LogUtil.debug("通知","网络不可以用");
            setChange(false, false);
        }else{
            // Mobile is checked first; with both connected the listeners get (true, true).
            if(operatorConnected){
                LogUtil.debug("通知","仅移动网络可用");
                // Mobile connected and Wi‑Fi not gives (false, true), because wifiConnected is
                // false in that case.
                setChange(wifiConnected, true);
            }else{
                if(wifiConnected){
                    LogUtil.debug("通知","Wifi网络可用");
                    // Only Wi‑Fi connected: listeners get (true, false).
                    setChange(true, false);
                }
            }
        }
    }


    /**
     * The first argument is the Wi‑Fi state and the second is the mobile state.
     */
    public interface OnNetWorkChange {
        void onChange(boolean wifiState, boolean mobileState);
    }
}
