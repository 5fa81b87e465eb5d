/*
 * Builds the signed header values for one request. On construction it captures the language id,
 * the user id, the current time in milliseconds, an 8-character random nonce, an MD5 sign over
 * user id, token, time and nonce, and a VIP flag of 1 or 0. Field initializers run top to bottom,
 * so the sign is computed only after the timestamp and nonce it hashes have been set. Callers read
 * the values through the getters and use the key names in HeadParamConstant. deviceNo stays null
 * until setDeviceNo is called.
 */
package com.evretra.bls.uilib.module;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.galvenia.common.utils.BLEncryptUtils;

import java.security.SecureRandom;
import java.util.Random;

public class HeadRequestBean {

    /**
     * Length of every nonce. With 22 symbols per position there are 22^8 = 54,875,873,536 possible
     * nonces.
     */
    private static final int RANDOM_SIZE = 8;

    /**
     * Nonce随机值范围
     */
    private final static String[] RANDOM_VALUE = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "a", "b", "c", "d", "e", "f", "A", "B", "C", "D", "E", "F"};

    /**
     * 设备编号、设备Id
     */
    private String deviceNo;

    /**
     * 客户端类型
     */
    private int clientType = 2;

    /**
     * 语言id
     */
    private int langId = LanguageUtil.getCurrentLanguageName();

    /**
     * 用户Id
     */
    private int uid = LoginUtil.getUserId();


    /**
     * 当前时间毫秒数
     */
    private long timestamp = DateUtils.getMills();

    /**
     * 随机字符组成的字符串
     */
    private String nonce = createNonce();

    /**
     * 格式： MD5(Uid+Token+tiemeStample+Nonce)
     */
    private String sign = createSign();

    /**
     *  1：vip用户 0：普通用户
     */
    private int vip = LoginUtil.isVip() ? 1 : 0;

    /**
     * Reads the user id and token again from LoginUtil rather than using the uid field, then
     * hashes them together with timestamp and nonce. It depends on those two fields being assigned
     * above the sign field; moving sign before them would hash their default values.
     */
    private String createSign() {

        return BLEncryptUtils.getMD5(LoginUtil.getUserId() + LoginUtil.getToken()
                + timestamp + nonce);

    }

    /**
     * Same hash layout as the logged-in sign, but with a caller-supplied uid and token. It reuses
     * this instance's timestamp and nonce, so its result only matches getTimestamp and getNonce of
     * the same object.
     */
    public String getUnLoginSign(String token, String uid) {
        return BLEncryptUtils.getMD5(uid + token
                + timestamp + nonce);

    }

    private String createNonce() {
        StringBuilder stringBuilder = new StringBuilder();
        // nextInt(22) already yields 0 to 21, so each of the 8 positions is one table entry. The
        // nonce mixes lower- and upper-case hex symbols, e.g. "a3F0c9B1".
        Random random = new SecureRandom();
        for (int i = 0; i < RANDOM_SIZE; i++) {
            stringBuilder.append(RANDOM_VALUE[(random.nextInt(RANDOM_VALUE.length) % RANDOM_VALUE.length)]);
        }

        return stringBuilder.toString();
    }


    public int getLangId() {
        return langId;
    }

    public int getUid() {
        return uid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public String getSign() {
        return sign;
    }

    public int getClientType() {
        return clientType;
    }

    public int getVip() {
        return vip;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    /**
     * Lists every header value except deviceNo.
     */
    @Override
    public String toString() {
        return "HeadRequestBean{" +
                "langId=" + langId +
                ", uid=" + uid +
                ", timestamp=" + timestamp +
                ", nonce='" + nonce + '\'' +
                ", sign='" + sign + '\'' +
                ", clientType=" + clientType +
                ", vip=" + vip +
                '}';
    }

    /**
     * Header key names. Both "client-type" and "clientType" are defined for the client type, and
     * keys such as version, regId or bToken have no matching field in this class.
     */
    public interface HeadParamConstant {
        //请求头字段
        String LANG_ID = "langId";
        String UID = "uid";
        String TIME_STAMP = "timestamp";
        String NONCE = "nonce";
        String SIGN = "sign";
        String CLIENT_TYPE = "client-type";
        String CLIENT_TYPE_2 = "clientType";
        String VIP = "vip";
        String VERSION = "version";
        String LATEST_VERSION = "latestVersion";
        String REG_ID = "regId";
        String DEVICE_ID = "deviceId";
        String DEVICE_NO = "deviceNo";
        String CLIENT_VERSION = "clientVersion";
        String B_TOKEN = "bToken";
        String GRAY = "gray";
    }
}
