/*
 * Builds the data for the speculative-indicator line chart. v2pSetInitData stores the request, and
 * v2pInitData shows the still-empty entry list and asks the model for history. The model answers
 * through m2pGetSuccess or m2pGetNetError. m2pGetSuccess turns each history record into one
 * selectable entry in typeBeans and one line in lineDataBeans at the same index, then checks
 * entries from the selection kept in SpeculateHelper. Taps and resumes later toggle or re-sync
 * those checks by index, and v2pSetInitData must run before v2pInitData because tempBean and
 * typeBeans are only set there.
 */
package com.evretra.bls.data.market.speculative.chart.presenter;

import com.evretra.bls.data.entity.EconomicsHistoryBean;
import com.evretra.bls.data.entity.EconomicsHistoryReturnBean;
import com.evretra.bls.data.entity.LineBean;
import com.evretra.bls.data.entity.LineDataBean;
import com.evretra.bls.data.entity.SpeculativeDataBean;
import com.evretra.bls.data.entity.SpeculativeTempBean;
import com.evretra.bls.data.market.speculative.chart.interfaces.SpeculativeChartMVP;
import com.evretra.bls.data.market.speculative.chart.model.ImpSpeculativeChartModel;
import com.evretra.bls.data.market.speculative.chart.view.SpeculativeLineAdapter;
import com.evretra.bls.data.utils.SpeculateHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.utils.StringUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投机指标折线图文件
 */

public class ImpSpeculativeChartPresenter extends ImpBasePresenter implements SpeculativeChartMVP.IPresenter {

	private final SpeculativeChartMVP.IView iView;
	private final SpeculativeChartMVP.IModel iModel = new ImpSpeculativeChartModel(this);
	/**
	 * Lines for the chart, built so that index i matches the entry at index i in typeBeans.
	 */
	private final List<LineDataBean> lineDataBeans = new ArrayList<>();

	private SpeculativeTempBean tempBean;
	/**
	 * The instance given to the view in v2pInitData; m2pGetSuccess clears and refills it in place
	 * rather than replacing it.
	 */
	private List<SpeculativeDataBean> typeBeans;

	public ImpSpeculativeChartPresenter(SpeculativeChartMVP.IView iView) {
		super(iView);
		this.iView = iView;
	}

	@Override
	public void v2pSetInitData(SpeculativeTempBean bean) {
		this.tempBean = bean;
		typeBeans = new ArrayList<>();
	}

	@Override
	public void v2pInitData() {
		iView.p2vShowType(typeBeans);
		// Requests history for the stored id and type, passing the stored time plus one; the
		// result comes back through m2pGetSuccess or m2pGetNetError.
		iModel.p2mGetHistory(tempBean.getAboutId(), tempBean.getTime() + 1, tempBean.getType());
	}

	@Override
	public void m2pGetSuccess(EconomicsHistoryReturnBean historyBean) {
		if (!isAttach()) return;

		if (null == historyBean) {
			iView.p2vShowNoData();
			return;
		}

		// Old lines are dropped before the time check, so an empty time list leaves no lines and
		// v2pOnResume and v2pOnClickItem then return at once.
		lineDataBeans.clear();

		List<Long> time = historyBean.getTime();
		if (BLCollectionUtils.isEmpty(time)) {
			iView.p2vShowNoData();
			return;
		}

		final int type = tempBean.getType();

		List<EconomicsHistoryBean> beanList = historyBean.getHistory();

		// One entry per history record, taking the record's broker id and broker name; with no
		// records both lists end up empty and an empty chart is shown.
		typeBeans.clear();
		if (BLCollectionUtils.isNotEmpty(beanList)) {
			for (int i = 0; i < beanList.size(); i++) {
				int id = beanList.get(i).getBrokerId();
				String name = beanList.get(i).getBrokerName();
				typeBeans.add(i, new SpeculativeDataBean(id, name, 0));
			}
		}

		for (int i = 0; i < typeBeans.size(); i++) {
			SpeculativeDataBean tempBean = typeBeans.get(i);
			LineDataBean lineBean = new LineDataBean();
			// An id of -1 gets the dashed style and the fixed colour from getColor; other entries
			// take the palette colour for index i, which is the same colour the adapter uses for
			// that entry's swatch.
			lineBean.setColor(SpeculativeLineAdapter.getColor(i, tempBean.getId() == -1));
			lineBean.setDes(tempBean.getName());
			lineBean.setId(tempBean.getId());
			lineBean.setDash(tempBean.getId() == -1);

			List<LineBean> lineBeans = new ArrayList<>();
			lineBean.setBeans(lineBeans);
			lineDataBeans.add(lineBean);

			// For TYPE_BROKER every entry is filled here; for any other type the last entry is
			// skipped here and, for TYPE_PAIR, filled further down.
			if (type == SpeculativeTempBean.TYPE_BROKER || i < typeBeans.size() - 1) {

				for (EconomicsHistoryBean history : beanList) {
					// TYPE_PAIR matches a record by its broker id and TYPE_BROKER by its pair id;
					// the break below means only the first matching record is used.
					boolean isTogether = (type == SpeculativeTempBean.TYPE_PAIR && tempBean.getId() == history.getBrokerId());
					if (type == SpeculativeTempBean.TYPE_BROKER && tempBean.getId() == history.getPairId()) {
						isTogether = true;
					}
					if (!isTogether) {
						continue;
					}

					// One point per timestamp, with x converted from seconds to milliseconds; a
					// record with no values adds no points. Example: 4 timestamps and 2 values
					// give the two parsed values followed by two zeros.
					for (int j = 0; j < time.size(); j++) {
						if (BLCollectionUtils.isNotEmpty(history.getValue())) {
							if (j >= history.getValue().size()) {
								lineBeans.add(
										new LineBean(time.get(j) * 1000L
												, 0
												, tempBean.getName())
								);
							} else {
								String value = history.getValue().get(j);
								// An empty string counts as zero; any other text goes straight to
								// Float.parseFloat.
								if (StringUtil.isEmpty(value)) {
									value = "0.0";
								}

								lineBeans.add(
										new LineBean(time.get(j) * 1000L
												, Float.parseFloat(value)
												, tempBean.getName())
								);
							}
						}
					}
					break;
				}

				// With no matching record, or with a match that has no values, the line is
				// replaced by zeros at every timestamp.
				if (lineBeans.isEmpty()) {
					List<LineBean> beanList2 = new ArrayList<>();
					for (Long aLong : time) {
						beanList2.add(
								new LineBean(aLong * 1000L, 0, tempBean.getName())
						);
					}
					lineBean.setBeans(beanList2);
				}
			}
		}

		// For TYPE_PAIR the last line is taken by position from the record at index
		// typeBeans.size() - 1, which is the last record because there is one entry per record.
		// Its points carry an empty name, and an empty value list leaves this line with no points
		// instead of zeros.
		if (type == SpeculativeTempBean.TYPE_PAIR) {
			List<LineBean> beanList2 = new ArrayList<>();
			for (int i = 0; i < time.size(); i++) {
				if (BLCollectionUtils.isNotEmpty(beanList)
						&& BLCollectionUtils.isNotEmpty(typeBeans)) {
					EconomicsHistoryBean bean = beanList.get(typeBeans.size() - 1);
					if (bean != null) {
						List<String> values = bean.getValue();
						if (BLCollectionUtils.isNotEmpty(values)) {
							if (i >= values.size()) {
								beanList2.add(new LineBean(time.get(i) * 1000L, 0, ""));
							} else {
								String value2 = values.get(i);
								if (StringUtil.isEmpty(value2)) {
									value2 = "0.0";
								}
								beanList2.add(new LineBean(time.get(i) * 1000L,
										Float.parseFloat(value2),
										""));
							}
						}
					}
				}
			}
			if (!lineDataBeans.isEmpty()) {
				lineDataBeans.get(lineDataBeans.size() - 1).setBeans(beanList2);
			}
		}

		// Selection is stored per type and aboutId and matched by entry name; once it exists, only
		// the stored names are checked.
		if (SpeculateHelper.getInstance().isSelectInit(type, tempBean.getAboutId())) {
			for (int i = 0; i < typeBeans.size(); i++) {
				boolean isSelect = SpeculateHelper.getInstance().isSelect(type, tempBean.getAboutId(), typeBeans.get(i).getName());
				if (isSelect) {
					typeBeans.get(i).setChecked(true);
					lineDataBeans.get(i).setChecked(true);
				}
			}
		} else {
			// First showing for this type and aboutId: the first five entries are checked and
			// saved as the stored selection.
			SpeculateHelper.getInstance().setSelectInit(type, tempBean.getAboutId());
			for (int i = 0; i < typeBeans.size(); i++) {
				if (i < 5) {
					typeBeans.get(i).setChecked(true);
					lineDataBeans.get(i).setChecked(true);
					SpeculateHelper.getInstance().addSelect(type, tempBean.getAboutId(), typeBeans.get(i).getName());
				}
			}
		}

		iView.p2vShowChart(lineDataBeans);
	}

	@Override
	public void m2pGetNetError(boolean isNetErr, String tag) {
		if (!isAttach()) return;

		iView.p2vShowNetErr(isNetErr);
	}

	/**
	 * Does nothing until a chart has been built. After that it copies each entry's stored
	 * selection state onto the entry and onto the line at the same index, then refreshes the view.
	 */
	@Override
	public void v2pOnResume() {
		if (BLCollectionUtils.isEmpty(lineDataBeans)) {
			return;
		}

		for (int i = 0; i < typeBeans.size(); i++) {
			SpeculativeDataBean bean = typeBeans.get(i);
			boolean isSelect = SpeculateHelper.getInstance().isSelect(tempBean.getType(), tempBean.getAboutId(), bean.getName());
			bean.setChecked(isSelect);
			lineDataBeans.get(i).setChecked(isSelect);
		}

		iView.p2vRefresh(typeBeans);
	}

	@Override
	public void v2pOnClickItem(SpeculativeDataBean bean) {
		if (BLCollectionUtils.isEmpty(lineDataBeans)) {
			return;
		}
		// Checking is refused when exactly six entries in typeBeans are already checked, and the
		// message depends on the type.
		if (!bean.isChecked()) {
			int num = 0;
			for (int i = 0; i < typeBeans.size(); i++) {
				SpeculativeDataBean dataBean = typeBeans.get(i);
				if (dataBean.isChecked()) {
					num++;
				}
			}
			if (num == 6) {
				if (tempBean.getType() == SpeculativeTempBean.TYPE_BROKER) {//外汇最多6个
					iView.p2vShowMessage(BLResUtils.getString(R.string.macrodata_data_speculative_limit_pair));
				} else {//平台最多6个
					iView.p2vShowMessage(BLResUtils.getString(R.string.macrodata_data_speculative_limit_plate));
				}
				return;
			}
		} else {
			// Unchecking is refused when the stored selection holds one name or fewer, so at least
			// one line stays selected.
			int size = SpeculateHelper.getInstance().getSelectedSize(tempBean.getType(), tempBean.getAboutId());
			if (size <= 1) {
				iView.p2vShowMessage(BLAndroidUtils.app().getString(R.string.macrodata_data_pair_data_limit));
				return;
			}
		}

		// The flag flips first; the view then updates the line and the grid cell at the entry's
		// index.
		bean.setChecked(!bean.isChecked());
		iView.p2vShowOrHideLine(bean, typeBeans.indexOf(bean));

		// The stored selection follows the new flag, keyed by name as in m2pGetSuccess.
		if (bean.isChecked()) {
			SpeculateHelper.getInstance().addSelect(tempBean.getType(), tempBean.getAboutId(), bean.getName());
		} else {
			SpeculateHelper.getInstance().removeSelect(tempBean.getType(), tempBean.getAboutId(), bean.getName());
		}
	}
}
