/*
 * Holds schema versions and file names for a database shared by all users and a per-user database
 * named after the logged-in user's ID.
 */
package com.evretra.bls.uilib.db;

import com.evretra.bls.uilib.module.mine.util.LoginUtil;

public class DbConfig {
    static final int VERSION_COMMON = 5;
    static final int VERSION_USER = 1;

    private static final String DB_COMMON = "bls_common.db";
    private static final String DB_USER = "bls_user_%d.db";

    static String getDbName(boolean common) {
        if (common) {
            return DB_COMMON;
        } else {
            // With %d, a user ID of 42 gives bls_user_42.db.
            return String.format(DB_USER, LoginUtil.getUserId());
        }
    }
}
