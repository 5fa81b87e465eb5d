package com.evretra.bls.uilib.utils.net;

import android.text.TextUtils;

import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.module.HeadRequestBean;
import com.evretra.bls.uilib.module.HeadRequestBean.HeadParamConstant;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.EquipmentUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Default headers of the main backend requests, from HeadRequestBean: langId, uid, timestamp,
 * nonce, sign = MD5(uid + token + timestamp + nonce), client type, vip, version, device and push
 * ids, the gray flag and the chosen market data platform.
 */
public class HeaderHelper {

    private static String marketDataPlatform = "";

    public static Map<String, String> getHeaders(String url) {
        HeadRequestBean bean = new HeadRequestBean();
        String deviceNo = getDeviceNo();
        bean.setDeviceNo(deviceNo);
        Map<String, String> headers = new HashMap<>();
        headers.put(HeadParamConstant.LANG_ID, String.valueOf(bean.getLangId()));
        headers.put(HeadParamConstant.UID, String.valueOf(bean.getUid()));
        headers.put(HeadParamConstant.TIME_STAMP, String.valueOf(bean.getTimestamp()));
        headers.put(HeadParamConstant.NONCE, bean.getNonce());
        headers.put(HeadParamConstant.SIGN, bean.getSign());
        headers.put(HeadParamConstant.CLIENT_TYPE, String.valueOf(bean.getClientType()));
        headers.put(HeadParamConstant.CLIENT_TYPE_2, String.valueOf(bean.getClientType()));
        headers.put(HeadParamConstant.VIP, String.valueOf(bean.getVip()));
        putIfNotEmpty(headers, HeadParamConstant.VERSION, AppInfoUtils.getAppVersion(BLAndroidUtils.app()));
        putIfNotEmpty(headers, HeadParamConstant.DEVICE_ID, deviceNo);
        putIfNotEmpty(headers, HeadParamConstant.DEVICE_NO, deviceNo);
        putIfNotEmpty(headers, HeadParamConstant.REG_ID, getPushId());
        if (CurLocales.instance().isGray()) {
            headers.put(HeadParamConstant.GRAY, "true");
        }
        putIfNotEmpty(headers, "dataPlatform", marketDataPlatform);
        return headers;
    }

    /** The headers that describe the app, not the request, for H5 pages (no uid or sign). */
    public static Map<String, String> createEnvHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put(HeadParamConstant.LANG_ID, String.valueOf(LanguageUtil.getCurrentLanguageName()));
        headers.put(HeadParamConstant.CLIENT_TYPE_2, "2");
        putIfNotEmpty(headers, HeadParamConstant.VERSION, AppInfoUtils.getAppVersion(BLAndroidUtils.app()));
        putIfNotEmpty(headers, HeadParamConstant.DEVICE_ID, getDeviceNo());
        if (CurLocales.instance().isGray()) {
            headers.put(HeadParamConstant.GRAY, "true");
        }
        return headers;
    }

    public static void setMarketDataPlatform(String dataPlatform) {
        marketDataPlatform = dataPlatform == null ? "" : dataPlatform;
    }

    /** The device id of the app; "" when it cannot be read (no application yet). */
    public static String getDeviceNo() {
        try {
            String id = EquipmentUtils.getDeviceId(BLAndroidUtils.app());
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The push registration id; "" before the push SDK has one. */
    private static String getPushId() {
        try {
            return PushUtils.getPushId();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static void putIfNotEmpty(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
