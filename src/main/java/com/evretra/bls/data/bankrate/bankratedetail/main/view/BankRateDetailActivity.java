/*
 * Shows a central bank's rate detail page and acts as the view for the detail presenter. Its
 * header shows the time of the current rate, the actual, consensus and previous values, and the
 * next publish time. It also fills an explanation dialog and, when there is schedule data, a table
 * fragment. Each query result goes to the chart fragments found by tag. The layout, page state and
 * refresh widgets come from the base chart activity. onCreate starts the first query after the
 * views it fills have been looked up, and the presenter then calls the p2v methods below.
 */
package com.evretra.bls.data.bankrate.bankratedetail.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.data.bankrate.bankratedetail.banktable.view.BankTableFragment;
import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.bankrate.bankratedetail.main.interfaces.BankRateDetailMVP;
import com.evretra.bls.data.bankrate.bankratedetail.main.presenter.ImpBankRateDetailPresenter;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.view.BaseDetailChartFragment;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.data.bankrate.basechart.entity.RateBaseModel;
import com.evretra.bls.data.bankrate.basechart.interfaces.BaseChartMVP;
import com.evretra.bls.data.bankrate.basechart.view.BaseChartActivity;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

/**
 * @description 央行(利率)详情Activity
 */
@SimpleRouterClassRegister(key = "BANK_RATE_DETAIL_ACTIVITY", type = 0)
public class BankRateDetailActivity extends BaseChartActivity implements BankRateDetailMVP.IView {

    /** 央行详情 Presenter */
    private final BankRateDetailMVP.IPresenter iPresenter = new ImpBankRateDetailPresenter(this);
	/**
	 * Looked up in onCreate, so it is non-null only after onCreate has run; p2vShowData writes the
	 * next publish date into it.
	 */
	private TextView tvNextTime;

	/**
     * 启动当前页面
     */
    public static void openSelf(Activity activity, int id, String title) {
        // The id goes under "action_tag", the key the presenter reads as the bank id; the title
        // goes under "title".
        Intent intent = new Intent(activity, BankRateDetailActivity.class);
        intent.putExtra("action_tag", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_bank_rate_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		((TextView)findViewById(R.id.tv_next_pub_time_title)).setText(getString(R.string.macrodata_data_next_publish_format," "));
		tvNextTime = findViewById(R.id.tv_next_pub_time);
        //获取页面所需数据，需要在加载控件之后
        iPresenter.v2pQueryData();
    }

    @Override
    protected BaseChartMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    private void showTableFragment(BankRateExplainBean explainBean) {
        // Each call adds a new BankTableFragment to v_fragment_table and does not replace one
        // added before.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        BankTableFragment fragment = new BankTableFragment();

        //传递数据
        Bundle bundle = new Bundle();
        // The fragment receives the whole explanation bean as a Serializable under "action_tag".
        bundle.putSerializable("action_tag", explainBean);
        fragment.setArguments(bundle);

        fragmentTransaction.add(R.id.v_fragment_table, fragment);
        fragmentTransaction.show(fragment).commit();
    }


    // ------------------------------------------------------------------
    //  for P层
    // ------------------------------------------------------------------

    @Override
    public void p2vExplainSetData(BankRateExplainBean explainBean) {
        dialogStateLayout.showContent();
        mDetailExplanationDialog.setRateExplain(explainBean);

        // The table is added only when the explanation has a non-empty schedule list; the dialog
        // is filled either way.
        if(!BLCollectionUtils.isEmpty(explainBean.getScheduleDetailModels())) {
            showTableFragment(explainBean);
        }
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vShowTitle(String title) {
        // An empty title leaves the action bar as it is, but onClickBar below still runs.
        if(!StringUtil.isEmpty(title)) {
            actionBar.setTitle(title);

            // Adds a 4dp gap between the title text and the explain icon drawn at its right.
            actionBar.getTitle().setCompoundDrawablePadding(ScreenUtil.dp2px(4.0F));
            actionBar.getTitle().setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(this, R.drawable.macrodata_ic_explain), null);
            // Tapping the title itself runs clickMsgImage.
            actionBar.getTitle().setOnClickListener(v -> {
                clickMsgImage();
            });
        }
        onClickBar();
    }

    @Override
    public void p2vShowPageError(boolean isNetError) {
        pageState.showNoNetwork(isNetError);
    }

    @Override
    public void p2vShowData(RateBaseModel rateBaseModel) {
        pageState.showContent();

        // Rate times are in seconds and are multiplied by 1000 to get milliseconds before
        // formatting.
        tvTimeValue.setText(DateUtils.date2Str(rateBaseModel.getCurrentRateTime() * 1000L, BlsDateFormat.getFORMAT_yyyy_MMM_dd()));
        String defaultValue = getString(R.string.macrodata_default_value);
        // Each header value shows the default placeholder when checkEmpty reports it empty.
        tvConsensusValue.setText(BankChartUtils.checkEmpty(rateBaseModel.getPredictionRate())?defaultValue:rateBaseModel.getPredictionRate());//预测
        tvActualValue.setText(BankChartUtils.checkEmpty(rateBaseModel.getCurrentRate())?defaultValue:rateBaseModel.getCurrentRate());//实际
        tvPreviousValue.setText(BankChartUtils.checkEmpty(rateBaseModel.getLastValue())?defaultValue:rateBaseModel.getLastValue());//前值

        // The next publish time is also in seconds; the millisecond value is boxed as a Long and
        // formatted with the year-month-day pattern.
        tvNextTime.setText(BLDateFormat.INSTANCE.getSimpleDateFormat(BLDateFormat.getFormatYMD()).format(Long.valueOf(rateBaseModel.getNextRateTime() * 1000L)));
    }

    @Override
    public void p2vQuerySuccess(List<BankHistoryBean> list) {
        // Ends the pull-to-refresh animation before the fragments are given the new list.
        smartRefreshLayout.finishRefresh();
        refreshFragmentData(list);
    }

    private void refreshFragmentData(List<BankHistoryBean> list) {
        rootStateLayout.showContent();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The loop starts at index 1, so the fragment under tags[0] never gets the list.
        for(int i = 1; i< tags.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tags[i]);
            // Fragments that are missing or not BaseDetailChartFragment are skipped without error.
            if(fragment != null && (fragment instanceof BaseDetailChartFragment)) {
                ((BaseDetailChartFragment) fragment).setData(list);
            }
        }
    }

    @Override
    protected int getPageType() {
        return 0;
    }

	@Override
	@BLFastClickLimit
	public void p2vShowShareDialog(ShareBean bean) {
		// The view under shareImgContainer is passed together with the share bean and its type.
		AndroidShareUtils.Share(bean.getType(),true,findViewById(R.id.shareImgContainer),bean);
	}
}
