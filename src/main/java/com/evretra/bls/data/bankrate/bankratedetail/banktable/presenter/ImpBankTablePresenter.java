/*
 * Presenter that turns a BankRateExplainBean into view calls: it shows a title read from string
 * resources, then hands the bean's schedule detail list to the view as it is.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.presenter;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.interfaces.BankTableMVP;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.galvenia.common.utils.BLStringUtils;

/**
 * Presenter 层 实现类
 */
public class ImpBankTablePresenter extends ImpBasePresenter implements BankTableMVP.IPresenter{
    private final BankTableMVP.IView iView;

    public ImpBankTablePresenter(BankTableMVP.IView iView) {
        super(iView);
        this.iView= iView;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(BankRateExplainBean bankRateExplainBean) {
        // Nothing is shown when the bean or its rate base model is missing, even though only the
        // bean's schedule details are passed on.
        if (bankRateExplainBean == null || bankRateExplainBean.getRateBaseModel() == null) {
            return;
        }
        //标题
        String title = BLStringUtils.getString(R.string.macrodata_bank_table_title);
        iView.p2vShowTitle(title);
        //表格
        iView.p2vShowTableData(bankRateExplainBean.getScheduleDetailModels());
    }
}
