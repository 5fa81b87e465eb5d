/*
 * Routes a tapped ImportantDataBean to the matching screen and keeps the in-memory list of
 * economic items the user follows. openActivity chooses by primary id and selectCategory by data
 * type, and both share openMarket, which then chooses by secondary id. The followed list is filled
 * through setMyEcomnomicList and changed through changeEconomocsSelectState, which also posts an
 * EconomicOptionalChangeEvent. The list is emptied when a LoginChangeEvent arrives, which happens
 * only after init() has registered the shared instance with EventBus.
 */
package com.evretra.bls.data.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.evretra.bls.data.bankrate.bankratedetail.main.view.BankRateDetailActivity;
import com.evretra.bls.data.bankrate.main.view.BankRateActivity;
import com.evretra.bls.data.economics.detai.detailchart.view.EconomicDetailChartActivity;
import com.evretra.bls.data.economics.more.main.EconomicsMainActivity;
import com.evretra.bls.data.entity.BankRateDataBean;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.event.EconomicOptionalChangeEvent;
import com.evretra.bls.data.market.pendandposition.main.view.PendAndPositionActivity;
import com.evretra.bls.data.market.relative.main.view.PairRelativeActivity;
import com.evretra.bls.data.market.speculative.main.view.SpeculativeActivity;
import com.evretra.bls.data.market.support.main.view.SupportingResistanceActivity;
import com.evretra.bls.data.organization.main.view.OrganzationActivity;
import com.evretra.bls.data.report.main.ReportActivity;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.galvenia.common.json.BLJsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MacroDataHelper {

    /**
     * Newest-first list of followed economic items; it is the only mutable state here and is
     * shared through the single instance.
     */
    private List<EconomicDataBean> myEcomnomicList = new ArrayList<>();
    //经济数据-我的经济
    public static final int LIMIT_ECONOMICS = 30;

    public static final int LIMIT_IMPORTANT = 20;

    private static MacroDataHelper uniqueInstance = null;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static MacroDataHelper getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new MacroDataHelper();
        }
        return uniqueInstance;
    }

    public void init(){
        // The check makes repeated init() calls harmless, since EventBus rejects registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void openActivity(Activity context, ImportantDataBean item) {
        // Primary ids 1 to 4 open the economic detail chart, a market screen, the organization
        // screen and the bank-rate detail screen; any other id does nothing.
        switch (item.getPrimaryId()){
            case 1:
                openEconomic(context, item);
                break;
            case 2:
                openMarket(context, item);
                break;
            case 3:
                openOrganzation(context, item);
                break;
            case 4:
                openBankRank(context, item);
                break;
            default:
                break;
        }
    }

    public void selectCategory(Activity context, ImportantDataBean databean) {
        // Data types 1 to 4 open the economics list, a market screen, a report list and the
        // bank-rate list; other types do nothing.
        switch (databean.getDataType()){
            case 1:
                openMacroEconomic(context, databean);
                break;
            case 2:
                openMarket(context, databean);
                break;
            case 3:
                openReport(context, databean);
                break;
            case 4:
                openBankRateActivity(context);
            default:
                break;
        }
    }

    private void openOrganzation(Activity context, ImportantDataBean item) {
        // Passes secondaryId minus one, so secondaryId 1 reaches OrganzationActivity as 0.
        OrganzationActivity.openSelf(context, item.getSecondaryId() - 1);
    }

    private void openReport(Activity activity, ImportantDataBean databean) {
        ReportActivity.openSelf(activity,databean.getSecondaryId(),databean.getName());
    }

    private void openMacroEconomic(Activity activity, ImportantDataBean databean) {
        EconomicsMainActivity.openSelf(activity,databean.getName());
    }

    private void openEconomic(Activity context, ImportantDataBean item) {
        // The item carries its chart parameters as a JSON string in params; with none there is
        // nothing to parse, so no screen opens.
        if (TextUtils.isEmpty(item.getParams()))
            return;

        EconomicDataBean dataBean = BLJsonUtils.fromJson(item.getParams(), EconomicDataBean.class);
        // The display name comes from the ImportantDataBean and overrides whatever name the JSON
        // held.
        dataBean.setMetricsName(item.getName());

        EconomicDetailChartActivity.openSelf(context, dataBean);
    }

    private void openMarket(Activity activity, ImportantDataBean item){
        // Only secondary ids 1, 2 and 3 are matched; every other id, including 0 or negative ones,
        // falls to the pair-relative screen.
        switch (item.getSecondaryId()) {
            case 1:
                SpeculativeActivity.openSelf(activity);
                break;
            case 2:
                PendAndPositionActivity.openSelf(activity);
                break;
            case 3:
                SupportingResistanceActivity.openSelf(activity);
                break;
            default:
                PairRelativeActivity.openSelf(activity);
                break;
        }
    }

    public void changeEconomocsSelectState(EconomicDataBean dataBean, boolean isAdd) {
        if (isAdd) {
            // Removing before inserting keeps a single copy: an item already present (by equals)
            // moves to the front instead of appearing twice.
            myEcomnomicList.remove(dataBean);
            myEcomnomicList.add(0, dataBean);
        }else{
            myEcomnomicList.remove(dataBean);
        }

        // Posted for both adds and removals, even when the list did not actually change.
        EventBus.getDefault().post(new EconomicOptionalChangeEvent(dataBean, isAdd));
    }

    public boolean checkAddEconomic(EconomicDataBean dataBean){

        // Matches on metrics id rather than equals, so a different object for the same metric
        // still counts as followed.
        for(EconomicDataBean item : myEcomnomicList){
            if (item.getMetricsId() == dataBean.getMetricsId()){
                return true;
            }
        }

        return false;
    }

    public void setMyEcomnomicList(List<EconomicDataBean> dataList) {
        // Copies the items into the existing list, so later adds or removals on dataList do not
        // affect it.
        this.myEcomnomicList.clear();
        myEcomnomicList.addAll(dataList);
    }

    public boolean unEnableAdd() {
        return myEcomnomicList.size() >= LIMIT_ECONOMICS;
    }

    /**
     * 当登陆状态改变的时候，清空关注列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginEvent(LoginChangeEvent event) {
        // Runs on the main thread, so one account's followed items are not carried into the next
        // login state.
        myEcomnomicList.clear();
    }

    private void openBankRank(Activity context, ImportantDataBean item){
        // The bean is only a carrier here: its bank id and name come from the item's secondaryId
        // and name and are passed straight on.
        BankRateDataBean dataBean = new BankRateDataBean();
        dataBean.setBankName(item.getName());
        dataBean.setBankId(item.getSecondaryId());
        BankRateDetailActivity.openSelf(context,dataBean.getBankId(),dataBean.getBankName());
    }

    private void openBankRateActivity(Activity activity) {
        BankRateActivity.openSelf(activity);
    }
}
