/*
 * Shows a bank's currency calendar for one month, chosen from a dropdown of six months. On view
 * creation the presenter loads the passed explain bean, and p2vShowTableData fills two shared
 * collections: a month-keyed map of schedule entries and the dropdown list. That list runs from
 * the previous month through four months ahead. The first setup step then selects the current
 * month, and each dropdown pick re-renders the calendar with the same map.
 */
package com.evretra.bls.data.bankrate.bankratedetail.banktable.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.entity.ScheduleDetailModelsBean;
import com.evretra.bls.data.bankrate.bankratedetail.banktable.interfaces.BankTableMVP;
import com.evretra.bls.data.bankrate.bankratedetail.banktable.presenter.ImpBankTablePresenter;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.BlsTimestampUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 银行详情币值图
 */


public class BankTableFragment extends BaseFragment implements BankTableMVP.IView {

    /**
     * Built with this fragment as its view; attachPresenter hands the same instance to the base
     * class.
     */
    private final BankTableMVP.IPresenter iPresenter = new ImpBankTablePresenter(this);
    private TextView tvTableTitle, tvTitleType;
    private ImageView ivTitleType;
    private LinearLayout llChooseDate;
    private BankCalendarView calendarView;//货币日历视图
    /**
     * Groups schedule entries by their month string, using the same yyyy-MM format as the dropdown
     * names, so a selected name can be matched to its entries.
     */
    private final HashMap<String, List<ScheduleDetailModelsBean>> monthScheduleMap = new HashMap<>();
    /**
     * Defaults to index 1, which p2vShowTableData always fills with the current month.
     */
    private int selectIndex = 1;
    private final List<ListDialogBean> listDialogBeans = new ArrayList<>();
    private String initialTime;
    /**
     * Stays false for the initial render and becomes true once the user has picked a month from
     * the dropdown.
     */
    boolean isSelect = false;
    /**
     * Start of the selected month in epoch milliseconds, parsed from the dropdown name.
     */
    private long time;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_bank_multi_table;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTableTitle = view.findViewById(R.id.tv_table_title);
        llChooseDate = view.findViewById(R.id.ll_choose_date);
        tvTitleType = view.findViewById(R.id.tv_title_type);
        ivTitleType = view.findViewById(R.id.iv_title_type);

        calendarView = view.findViewById(R.id.v_calendar);
        // Without arguments the presenter is never initialised, so the list below stays empty and
        // setup stops.
        if (getArguments() != null) {
            BankRateExplainBean action = (BankRateExplainBean) getArguments().getSerializable("action_tag");
            iPresenter.initData(action);
        }
        // Setup continues only if p2vShowTableData has already filled the list by this point.
        // Otherwise no click listener or initial selection is installed.
        if (BLCollectionUtils.isEmpty(listDialogBeans)) {
            return;
        }
        if (listDialogBeans.size() < 2) {
            return;
        }
        // Index 1 is the current month. With the current month M the list reads M-1, M, M+1 … M+4.
        initialTime = listDialogBeans.get(1).getName();
        tvTitleType.setText(initialTime);

        // Reads the field when clicked, so the dialog reopens on the last chosen index.
        llChooseDate.setOnClickListener(v -> showRightSelectDialog(selectIndex));
        if (StringUtil.isEmpty(initialTime)) {
            return;
        }
        // An unparsable name leaves the calendar unselected but keeps the click listener.
        Date date = DateUtils.str2Date(initialTime, BlsDateFormat.getFORMAT_yyyy_MM());
        if (date == null) {
            return;
        }

        time = date.getTime();

        calendarView.setSelect(time, monthScheduleMap, isSelect);
    }

    /**
     * Flips the arrow while the dialog is open. The dismiss callback restores it.
     */
    private void showRightSelectDialog(int selectIndex) {
        ivTitleType.setRotation(180);
        new ListWithArrowDialog(getContext()).builder()
                .setDependView(llChooseDate)
                .setData(listDialogBeans, selectIndex, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0);
                    }

                    @Override
                    public void clickItem(int index, ListDialogBean bean) {
                        // The index is stored before the null check, so a null bean still moves
                        // the highlighted row.
                        BankTableFragment.this.selectIndex = index;
                        if (bean == null) {
                            return;
                        }
                        tvTitleType.setText(bean.getName());
                        initialTime = bean.getName();
                        Date date = DateUtils.str2Date(initialTime, BlsDateFormat.getFORMAT_yyyy_MM());
                        if (date == null) {
                            return;
                        }
                        time = date.getTime();
                        isSelect = true;
                        calendarView.setSelect(time, monthScheduleMap, isSelect);

                    }
                }).show();
    }

    @Override
    public void p2vShowTitle(String title) {
        tvTableTitle.setText(title);
    }

    /**
     * Rebuilds both shared collections from the presenter's data. An empty or null list returns
     * early and keeps whatever was shown before.
     */
    @Override
    public void p2vShowTableData(List<ScheduleDetailModelsBean> modelsBeans) {
        if (BLCollectionUtils.isEmpty(modelsBeans)) {
            return;
        }
        // Both collections are cleared first, so repeated calls do not duplicate months or
        // entries.
        listDialogBeans.clear();
        monthScheduleMap.clear();
        for (ScheduleDetailModelsBean bankBean : modelsBeans) {
            if (bankBean == null) {
                continue;
            }

            // Buckets each entry by the month of its current time. Null beans are skipped.
            String month = DateUtils.date2Str(bankBean.getCurrentTime(), BlsDateFormat.getFORMAT_yyyy_MM());
            if (monthScheduleMap.containsKey(month)) {
                List<ScheduleDetailModelsBean> list = monthScheduleMap.get(month);
                if (list != null) {
                    list.add(bankBean);
                }
            } else {
                List<ScheduleDetailModelsBean> modelsBeansTemp = new ArrayList<>();
                modelsBeansTemp.add(bankBean);
                monthScheduleMap.put(month, modelsBeansTemp);
            }
        }
        // Starts from the app's clock in the app's time zone and steps back one month. The loop
        // then steps forward five times, giving six consecutive months.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(BlsTimestampUtil.getInstance().getZone());
        calendar.setTimeInMillis(DateUtils.getMills());
        calendar.add(Calendar.MONTH, -1);
        listDialogBeans.add(new ListDialogBean(DateUtils.date2Str(calendar.getTime(), BlsDateFormat.getFORMAT_yyyy_MM())));
        for (int i = 0; i < 5; i++) {
            calendar.add(Calendar.MONTH, 1);
            listDialogBeans.add(new ListDialogBean(DateUtils.date2Str(calendar.getTime(), BlsDateFormat.getFORMAT_yyyy_MM())));
        }
    }
}
