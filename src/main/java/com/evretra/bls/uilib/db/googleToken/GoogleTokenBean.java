package com.evretra.bls.uilib.db.googleToken;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A purchase token of the store that has not been verified by the server yet, kept until it is.
 */
@Table(name = GoogleTokenDao.TABLE_NAME)
public class GoogleTokenBean {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = GoogleTokenDao.TOKEN)
    private String token;

    @Column(name = GoogleTokenDao.PRODUCT_ID)
    private String productId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
