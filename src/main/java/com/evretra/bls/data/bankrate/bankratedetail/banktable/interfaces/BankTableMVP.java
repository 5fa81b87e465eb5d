/*
 * Contract between the bank table screen and its presenter: the presenter receives a
 * BankRateExplainBean through initData and pushes a title and the schedule detail rows to the
 * view.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.interfaces;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.ScheduleDetailModelsBean;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;

import java.util.List;

public interface BankTableMVP {
    interface IView extends IBaseView{
        void p2vShowTableData(List<ScheduleDetailModelsBean> detailModelsBeans);

        void p2vShowTitle(String title);
    }

    interface IPresenter extends IBasePresenter{
        void initData(BankRateExplainBean bankRateExplainBean);
    }
}
