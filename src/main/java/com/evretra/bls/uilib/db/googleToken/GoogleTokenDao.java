/*
 * Stores and reads GoogleTokenBean rows through a fresh DBUtils builder per call, using the token
 * column as the key when replacing or deleting.
 */
package com.evretra.bls.uilib.db.googleToken;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.List;

public class GoogleTokenDao {

    public static final String TABLE_NAME = "googleToken";
    public static final String TOKEN = "token";
    public static final String PRODUCT_ID = "productId";


    /**
     * Deletes any row with the same token before adding, so repeated adds of one token leave a
     * single row with the latest bean's values.
     */
    public static void add(GoogleTokenBean bean) {
        new DBUtils.Builder<>(GoogleTokenBean.class)
                .where(TOKEN, "=", bean.getToken())
                .build()
                .delete();
        new DBUtils.Builder<>(GoogleTokenBean.class)
                .build()
                .add(bean);
    }

    public static List<GoogleTokenBean> getAllGoogleTokens() {
        return new DBUtils.Builder<>(GoogleTokenBean.class)
                .build()
                .search();
    }

    public static void delete(GoogleTokenBean bean) {
        new DBUtils.Builder<>(GoogleTokenBean.class)
                .where(TOKEN, "=", bean.getToken())
                .build()
                .delete();
    }

    /**
     * No where clause is set, so this delete is not narrowed by token.
     */
    public static void deleteAll() {
        new DBUtils.Builder<>(GoogleTokenBean.class)
                .build()
                .delete();
    }
}
