/*
 * Rate-limits verification-code requests per phone number by remembering when each was last sent,
 * in a lazily created singleton.
 */
package com.evretra.bls.uilib.module.mine.util;

import android.util.ArrayMap;

public class SendMsgController {

    public  static final int RECODE = -1001;
    private final int countDown  =60;
    private static SendMsgController instance;
    //1分钟后可以再次获取验证码
    private static ArrayMap<String,Long> numberMap;

    private SendMsgController(){

    }

    public static SendMsgController getInstance() {
        if (instance == null) {
            instance = new SendMsgController();
            numberMap = new ArrayMap<>();
        }
        return instance;
    }

    public boolean canSendMsg(String phone){
        Long recordDate = numberMap.get(phone);
        // Allowed when the phone has no record or at least 60 000 ms have passed since addRecord.
        return recordDate == null || System.currentTimeMillis() - recordDate >= countDown * 1000L;
    }

    public int getTimeByPhone(String phone){
        Long recordDate  =  numberMap.get(phone);
        if(recordDate == null){
            return countDown;
        }
        long interval = System.currentTimeMillis() - recordDate;
        // Whole seconds elapsed, truncated: a record 15.5 s old gives 15500 ms, 15 s, and a
        // remaining wait of 45.
        int seconds = (int) (interval / 1000);
        seconds = countDown - seconds;
        // Once the wait has fully passed, 60 is returned, the same value as an unrecorded phone;
        // canSendMsg checks the elapsed time itself.
        return seconds <=0 ? countDown: seconds;
    }

    /**
     * Overwrites any earlier time for the same phone, restarting its 60-second wait.
     */
    public void addRecord(String phone){
        numberMap.put(phone,System.currentTimeMillis());
    }

}
