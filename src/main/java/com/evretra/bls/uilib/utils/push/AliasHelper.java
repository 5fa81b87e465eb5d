/*
 * Builds the push alias from an environment prefix and the push registration id, caching that id
 * in shared preferences.
 */
package com.evretra.bls.uilib.utils.push;

import android.text.TextUtils;

import com.evretra.bls.uilib.locales.CurLocales;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.spush.core.SPush;

/**
 * 别名生成
 */
public class AliasHelper {

    private static final String SP_REGISTRATION_ID_FILE_NAME = "registration_id";
    private static final String KEY_REGISTRATION_ID = "sp_key_registration_id";


    /**
     * 推送别名前缀: 代表不同环境
     */
    public static String getEnv() {
        // Any environment not matched by the switch leaves env empty, so the alias then starts
        // with "_".
        String env = "";
        switch (CurLocales.instance().getCurEnvironment()) {
            case DEBUG:
                env = "DEV";
                break;
            case TEST:
                env = "TEST";
                break;
            case PRE_RELEASE:
                env = "PRE";
                break;
            case RELEASE:
                env = "PROD";
                break;
            default:
        }
        return env;
    }

    /**
     * 获取推送别名, 由环境标识+registration id 拼接而成
     */
    public static String getAlias() {
        String registrationId = getLocalRegistrationID();

        // The cached id is preferred. Only when it is empty is the id fetched from SPush and
        // stored. For example, RELEASE with id "abc" gives "PROD_abc".
        if(TextUtils.isEmpty(registrationId)){
            registrationId = SPush.INSTANCE.getRegistrationId();
            saveRegistrationID(registrationId);
        }
        return getEnv() + "_" + registrationId;
    }

    public static void saveRegistrationID(String regId){
        BLSpUtils.getInstance().putString(SP_REGISTRATION_ID_FILE_NAME, KEY_REGISTRATION_ID, regId);
    }

    public static String getLocalRegistrationID(){
        return BLSpUtils.getInstance().getString(SP_REGISTRATION_ID_FILE_NAME, KEY_REGISTRATION_ID);
    }
}
