/*
 * Holds one page of KLineFormBean rows parsed from the form query's JSON body; the model passes
 * only its pageDatas list on to the presenter.
 */
package com.evretra.bls.vip.klineformdetail.entity;

import com.evretra.bls.vip.view.KLineFormBean;

import java.util.List;

public class FromQueryRetrunBean {
    private List<KLineFormBean> pageDatas;

    public List<KLineFormBean> getPageDatas() {
        return pageDatas;
    }

    public void setPageDatas(List<KLineFormBean> pageDatas) {
        this.pageDatas = pageDatas;
    }
}
