/*
 * Decides whether a logged-in user without an email gets the bind-email prompt, throttled by a
 * timestamp kept under "bind_data" in the "bls" preferences.
 */
package com.evretra.bls.uilib.module.mine.util;

import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.galvenia.common.sp.BLSpUtils;

/**
 * 绑定邮箱提示的记录
 */
public class BindEmailUtils {
    private static final int LIMIT_DATE = 3;

    public static boolean needShow() {
        if (! LoginUtil.isLogin()) { return false; }
        if (! StringUtil.isEmpty(LoginUtil.getUserEmail())) { return false; }
        long mills = DateUtils.getMills();
        // With nothing stored, the default equals now, so the first check shows the prompt and
        // stores now.
        long bindDate = BLSpUtils.getInstance().getLong("bls", "bind_data", mills);
        // Both times become whole days since the epoch before subtracting: stored day 100 and
        // today 103 give 3, which stays hidden, while day 104 gives 4 and shows.
        long limitDate = (mills / (1000 * 24 * 60 * 60)) - (bindDate / (1000 * 24 * 60 * 60));
        if (bindDate != mills && limitDate <= LIMIT_DATE) {// 三天后才提示
            return false;
        } else {
            // Showing resets the timestamp, so the next prompt waits another four days.
            BLSpUtils.getInstance().putLong("bls" , "bind_data", mills);
            return true;
        }
    }

    public static void saveDate() {
        BLSpUtils.getInstance().putLong("bls" , "bind_data", DateUtils.getMills());// 更新时间戳
    }
}
