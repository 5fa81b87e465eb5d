/*
 * Drives the central-bank rate detail screen by loading two things through the model: the bank's
 * explanation data and its rate history for the current time window. The explanation is cached
 * after the first good result, which also supplies the page title, the headline rate values and
 * the share text. The history is fetched on every query, and the first non-empty response after
 * load or refresh moves the window start to the first item's time. Model results return through
 * the m2p callbacks, and results go to the view through the p2v methods.
 */
package com.evretra.bls.data.bankrate.bankratedetail.main.presenter;

import android.content.Intent;

import com.evretra.bls.data.bankrate.bankratedetail.main.entity.BankHistoryBean;
import com.evretra.bls.data.bankrate.bankratedetail.main.interfaces.BankRateDetailMVP;
import com.evretra.bls.data.bankrate.bankratedetail.main.model.ImpBankRateDetailModel;
import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.data.bankrate.basechart.entity.BankRateExplainBean;
import com.evretra.bls.data.bankrate.basechart.entity.RateBaseModel;
import com.evretra.bls.data.bankrate.basechart.presenter.AbstractBaseChartPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.List;

/**
 * @description 央行(利率)详情Presenter
 */
public class ImpBankRateDetailPresenter extends AbstractBaseChartPresenter implements BankRateDetailMVP.IPresenter {

	/**
	 * Kept with the detail-page type so bank-specific view calls are possible; the same object is
	 * also passed to the base presenter.
	 */
	private final BankRateDetailMVP.IView iView;
	/**
	 * The model is given this presenter so it can report results through m2pGetExplainSuccess and
	 * m2pQuerySuccess.
	 */
	private final BankRateDetailMVP.IModel iModel = new ImpBankRateDetailModel(this);

	/** 央行ID */
	private int bankId = -1;
	/**
	 * Stays empty until m2pGetExplainSuccess copies in the bank name, so an empty title means
	 * explanation data has not arrived yet.
	 */
	private String title = "";

	/**
	 * Once set, v2pQueryData stops asking for the explanation and v2pGetExplain replays this copy
	 * instead.
	 */
	private BankRateExplainBean explainBean;

	public ImpBankRateDetailPresenter(BankRateDetailMVP.IView iView) {
		super(iView);
		this.iView = iView;
	}

	@Override
	public void v2pInitData(Intent intent) {
		// Falls back to -1 when the intent has no "action_tag" extra.
		bankId = intent.getIntExtra("action_tag", -1);
		iView.p2vShowTitle(title);
	}

	@Override
	public void v2pRefreshPage() {
		// The flags are set after the query is sent, so isFirst is true again when the response
		// reaches m2pQuerySuccess.
		v2pQueryData();
		//刷新页面,各个数据重新计算
		isFirst = true;
		isRefresh=true;
	}

	@Override
	public void v2pQueryData() {
		super.v2pQueryData();
		isRefresh=false;
		if(explainBean == null) {
			v2pGetExplain();
		}
		// The bank id goes to the model as a string; -1 becomes "-1".
		iModel.p2vQueryData(startTime, endTime,String.valueOf(bankId));
	}

	@Override
	public void v2pGetExplain() {
		if(explainBean != null) {
			iView.p2vExplainSetData(explainBean);
			// A replay reports status 1, the same code set after a successful load.
			iView.p2vExplainSetStatus(1);
			return;
		}
		iView.p2vExplainSetStatus(0);
		iModel.p2mGetExplain(bankId);
	}

	@Override
	public void m2pGetExplainSuccess(BankRateExplainBean explainBean) {
		if(explainBean == null){
			iView.p2vExplainSetStatus(3);
			return;
		}
		if(StringUtil.isEmpty(title)){
			// Returning here leaves explainBean null, so the next v2pQueryData requests the
			// explanation again.
			if (explainBean.getRateBaseModel() ==null) {
				return;
			}
			title = explainBean.getRateBaseModel().getBankName();
			iView.p2vShowTitle(title);
		}

		iView.p2vExplainSetStatus(1);

		// Cached after the title is set, which is why a non-empty title implies a cached bean.
		this.explainBean = explainBean;
		iView.p2vShowData(explainBean.getRateBaseModel());

		iView.p2vExplainSetData(explainBean);
	}

	@Override
	public void v2pOnClickShare() {
		// The title is only set just before explainBean is cached, so past this check explainBean
		// is non-null.
		if(StringUtil.isEmpty(title)) {
			iView.p2vShowMessage(BLResUtils.getString(R.string.uilib_toast_please_wait));
			return;
		}
		RateBaseModel rateBaseModel = explainBean.getRateBaseModel();
		if(rateBaseModel==null){
			return;
		}

		String shareTitle = BLResUtils.getString(R.string.macrodata_category_roi) + "-" + title;

		String defaultValue = BLStringUtils.getString(R.string.macrodata_default_value);
		// Each of the three values falls back to the default placeholder when checkEmpty reports
		// it empty.
		String currentRate = BankChartUtils.checkEmpty(rateBaseModel.getCurrentRate())?defaultValue:rateBaseModel.getCurrentRate();
		String predictionValue = BankChartUtils.checkEmpty(rateBaseModel.getPredictionRate())?defaultValue:rateBaseModel.getPredictionRate();
		String previousValue = BankChartUtils.checkEmpty(rateBaseModel.getLastValue())?defaultValue:rateBaseModel.getLastValue();
				//实际,预测,前值

		String sharContent = String.format("%s: %s \n%s: %s \n%s: %s",BLStringUtils.getString(R.string.common_published_value),currentRate,
				BLStringUtils.getString(R.string.news_Estensus_str), predictionValue,
				BLStringUtils.getString(R.string.news_previous_str), previousValue );

		// The text has three "label: value" lines, in the order published, consensus, previous.
		iView.p2vShowShareDialog(ShareHelper.createBankRateShare(bankId, shareTitle, sharContent));
	}

	@Override
	public void m2pQuerySuccess(List<BankHistoryBean> list) {
		if(!isAttach()){
			return ;
		}
		if(BLCollectionUtils.isEmpty(list)) {
			iView.p2vQueryEmptyData();
			return;
		}
		// Only the first response after load or refresh resets the window; later responses keep
		// the computed range.
		if (isFirst) {
			// createTime is in seconds, so 1600000000 becomes 1600000000000 ms before the range is
			// recalculated.
			startTime = list.get(0).getCreateTime() * 1000L;
			calculateStartAndEndTime();
			isFirst = false;
		}
		iView.p2vQuerySuccess(list);
	}
}
