package com.evretra.bls.vip.vipmain.entity;

import com.evretra.bls.uilib.module.vip.entity.CurrencyBean;

import java.io.Serializable;
import java.util.List;

/**
 * A VIP data category (0 forex, 1 metal, 2 crude oil by the server's order): its id, name, the
 * currency code it stands for and the currencies/commodities it holds. Passed between fragments as
 * the "action_tag" argument and cached as JSON by VipSpUtils.
 */
public class ReferIdBean implements Serializable {

    private int id;
    private String name;
    private String currency;
    private String defaultCurrency;
    private List<CurrencyBean> list;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    public List<CurrencyBean> getList() {
        return list;
    }
}
