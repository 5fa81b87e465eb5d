/*
 * Hosts the line chart and a two-column grid of selectable entries for the presenter. bindView
 * hands the SpeculativeTempBean stored under "action_tag" to the presenter, then onLazyLoad or the
 * retry action starts a load. The presenter answers through the p2v methods. The grid's adapter is
 * created in p2vShowType, which the presenter calls at the start of every load, so the adapter
 * exists before p2vShowChart, p2vRefresh or p2vShowOrHideLine use it.
 */
package com.evretra.bls.data.market.speculative.chart.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.chart.DataLineChartPanel;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.chart.interfaces.SpeculativeChartMVP;
import com.evretra.bls.data.market.speculative.chart.presenter.ImpSpeculativeChartPresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

/**
 * 投机指标折线图界面文件
 */

public class SpeculativeChartFragment extends BaseLazyFragment implements SpeculativeChartMVP.IView {

	LineChart lineChart;
	RecyclerView rv;
	View vRoot;
	TextView tvBottom;

	private StateLayout stateLayout;
	private final SpeculativeChartMVP.IPresenter iPresenter = new ImpSpeculativeChartPresenter(this);
	private SpeculativeLineAdapter adapter;
	private DataLineChartPanel chartPanel;


	@Override
	protected int getLayoutId() {
		return R.layout.macrodata_fragment_speculation_chart;
	}

	@Override
	protected void bindView(Object mSaveInState, View view) {
		lineChart = view.findViewById(R.id.line_chart);
		rv = view.findViewById(R.id.rv);
		vRoot = view.findViewById(R.id.v_root);
		tvBottom = view.findViewById(R.id.tv_bottom);

		// Without arguments the presenter never receives its request data.
		if (getArguments() == null) return;

		SpeculativeTempBean dataBean = (SpeculativeTempBean) getArguments().getSerializable("action_tag");
		if (dataBean != null) {
			iPresenter.v2pSetInitData(dataBean);

			if (dataBean.getRefreshTip() != null) {
				tvBottom.setText(dataBean.getRefreshTip());
			}
		}
	}

	@Override
	public IBasePresenter attachPresenter() {
		return iPresenter;
	}

	@Override
	protected void onLazyLoad() {
		iPresenter.v2pInitData();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Retry shows loading again and restarts the whole load, which also builds a new adapter
		// through p2vShowType.
		stateLayout = new StateLayout.Builder(vRoot)
				.setLoadingLayout(R.layout.uilib_layout_state_loading)
				.setOnRetryClick(v -> {
					stateLayout.showLoadingData();
					iPresenter.v2pInitData();
				}).create();
		stateLayout.showLoadingData();

		chartPanel = new DataLineChartPanel(lineChart, true);
		chartPanel.setFirstVisibleNum(60);
	}

	/**
	 * Each call replaces the adapter with a new one over the presenter's entry list, and grid taps
	 * go to the presenter.
	 */
	private void initRecycleView(List<SpeculativeDataBean> typeBeans) {
		rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		adapter = new SpeculativeLineAdapter(iPresenter);
		adapter.setDatas(typeBeans);
		rv.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		// The presenter returns early until a chart exists, so p2vRefresh is not reached before
		// the adapter has been created.
		iPresenter.v2pOnResume();
		super.onResume();
	}

	@Override
	public void p2vShowOrHideLine(SpeculativeDataBean tempBean, int index) {
		chartPanel.showOrHideLine(tempBean);
		adapter.notifyItemChanged(index);
	}

	@Override
	public void p2vRefresh(List<SpeculativeDataBean> typeBeans) {
		chartPanel.refresh(typeBeans);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void p2vShowType(List<SpeculativeDataBean> typeBeans) {
		initRecycleView(typeBeans);
	}

	@Override
	public void p2vShowChart(List<LineDataBean> lineBeans) {
		// The adapter is notified here because the presenter refilled and checked the entries
		// during the load.
		stateLayout.showContent();
		chartPanel.setData(lineBeans, true, true);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void p2vShowNetErr(boolean isNetErr) {
		stateLayout.showNoNetwork(isNetErr);
	}

	@Override
	public void p2vShowNoData() {
		stateLayout.showEmptyData(BLResUtils.getString(R.string.uilib_no_data));
	}
}
