/*
 * Shows one economic calendar entry: the incoming CalendarDataBean goes to the presenter, which
 * calls back the p2v methods to fill header values, the title, the date range, the history
 * fragments and a market chart. onCreate must run initView before initData, because initData's
 * loading, query and retry paths use the state layouts that initView builds. A chart fragment,
 * shared by the bar and line tabs, and a data-list fragment live in v_root and are hidden or shown
 * rather than replaced. The explanation dialog has its own state layout, driven by
 * p2vExplainSetStatus and filled by p2vExplainSetData.
 */
package com.evretra.bls.news.calendardetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetailchart.view.CalendarDetailChartFragment;
import com.evretra.bls.news.calendardetail.calendardetaildata.view.CalendarDetailDataFragment;
import com.evretra.bls.news.calendardetail.interfaces.CalendarDetailMVP;
import com.evretra.bls.news.calendardetail.presenter.ImpCalendarDetailPresenter;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.entity.CalendarExplainBean;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.news.utils.CalendarDataHelper;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.widget.NewsDetailExplanationDialog;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheBean;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.helper.VarietiesSelectEvent;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日历详情页
 */
@SimpleRouterClassRegister(key = "CALENDAR_DETAIL_ACTIVITY", type = 0)
public class CalendarDetailActivity extends BaseActivity implements CalendarDetailMVP.IView {

	TextView tvActualValue;
	TextView tvConsensusValue;
	TextView tvTimeValue;
	TextView tvPreviousValue, tvPreviousTag;
	TextView tvUnitValue;
	TextView tvDateStart;
	TextView tvDateEnd;
	TextView tvTitle;
	ImageView ivBar, ivLine, ivDataList;
	NestedScrollView nestedScrollView;
	FrameLayout vContent;
	TextView tvTag;
	ImageView ivUps, msgImage;
	ConstraintLayout clTagContain;
	FrameLayout vMarketChart;
	/**
	 * stateLayout covers only the fragment container, so a failed or empty history query leaves
	 * the header visible; dialogStateLayout covers the explanation dialog's root view.
	 */
	private StateLayout stateLayout, dialogStateLayout;
	/**
	 * Covers the whole scroll view; its retry re-runs initData, which re-reads the intent and
	 * repeats every request.
	 */
	private StateLayout pageState;

	/**
	 * 说明弹窗
	 */
	private NewsDetailExplanationDialog mDetailExplanationDialog;

	/**
	 * Built during field initialization with this activity as its view, so it exists before
	 * onCreate and attachPresenter can return it.
	 */
	final CalendarDetailMVP.IPresenter iPresenter = new ImpCalendarDetailPresenter(this);

	/**
	 * Indexed by the TAB_ constants; bar and line share one tag, so both tabs resolve to a single
	 * chart fragment that only switches its chart mode.
	 */
	private String[] tags = new String[]{"TAB_CHART", "TAB_CHART", "TAB_DATA"};
	private static final int TAB_CHART_BAR = 0;
	private static final int TAB_CHART_LINE = 1;
	private static final int TAB_DATA = 2;
	/**
	 * Starts at -1 so the first showFragment call is never skipped by the same-tab check.
	 */
	private int curTab = -1;
	private Fragment curFragment;
	private Fragment marketFragment;

	/**
	 * Set only in initData and stays null if the intent extra is neither a bean nor a map;
	 * refreshFragmentData reads its calendar id.
	 */
	CalendarDataBean bean;

	public NestedScrollView getNestedScrollView() {
		return nestedScrollView;
	}
	/**
	 * Caches the header, date and tab views and wires the date labels and the three tab icons to
	 * their click handlers.
	 */
	@Override
	protected void bindView(Object bean, View view) {
		tvActualValue = view.findViewById(R.id.tv_actual_value);
		tvConsensusValue = view.findViewById(R.id.tv_consensus_value);
		tvTimeValue = view.findViewById(R.id.tv_time_value);
		tvPreviousValue = view.findViewById(R.id.tv_previous_value);
		tvPreviousTag = view.findViewById(R.id.tv_previous_tag);
		tvUnitValue = view.findViewById(R.id.tv_unit_value);
		tvDateStart = view.findViewById(R.id.tv_date_start);
		tvDateEnd = view.findViewById(R.id.tv_date_end);
		tvTitle = view.findViewById(R.id.tv_title);
		ivBar = view.findViewById(R.id.iv_bar);
		ivLine = view.findViewById(R.id.iv_line);
		ivDataList = view.findViewById(R.id.iv_datalist);
		nestedScrollView = view.findViewById(R.id.nested_scroll_view);
		vContent = view.findViewById(R.id.v_root);
		msgImage = view.findViewById(R.id.iv_calendar_msg);
		vMarketChart = view.findViewById(R.id.v_market_chart);
		tvTag = view.findViewById(R.id.tv_calendar_tag);
		ivUps = view.findViewById(R.id.iv_ups);
		clTagContain = view.findViewById(R.id.cl_tag_contain);
		tvDateStart.setOnClickListener(v -> onClickStartTime());
		tvDateEnd.setOnClickListener(v -> onClickEndTime());
		view.findViewById(R.id.iv_bar).setOnClickListener(v -> onClickBar());
		view.findViewById(R.id.iv_line).setOnClickListener(v -> onClickLine());
		view.findViewById(R.id.iv_datalist).setOnClickListener(v -> onClickData());
	}

	/**
	 * Copied from the bean in initData and passed to the chart fragment's arguments when that
	 * fragment is created.
	 */
	private String unit;

	@BLFastClickLimit
	public static void openSelf(Context context, CalendarDataBean bean) {
		// Stores the bean under "action_tag", the key initData reads back.
		context.startActivity(new Intent(context, CalendarDetailActivity.class).putExtra("action_tag", bean));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.news_activity_calendar_detail;
	}

	@Override
	public IBasePresenter attachPresenter() {
		return iPresenter;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here so updateVarieties receives VarietiesSelectEvent posts for as long as
		// this activity stays registered.
		EventBusUtil.register(this);
		initView();
		initData();
	}

	private void initData() {
		// The extra is either a CalendarDataBean or a HashMap; the map is turned into a bean by a
		// JSON round trip through BLJsonUtils.
		Serializable extra = getIntent().getSerializableExtra("action_tag");
		if (extra instanceof CalendarDataBean) {
			bean = (CalendarDataBean) getIntent().getSerializableExtra("action_tag");
		} else if (extra instanceof HashMap) {
			bean = BLJsonUtils.fromJson(BLJsonUtils.toJson(extra), CalendarDataBean.class);
		}
		iPresenter.v2pInitData(bean);
		// A null bean yields an empty unit string rather than a crash here, though the presenter
		// still receives the null bean.
		unit = (bean == null ? "" : bean.getUnit());
		p2vShowLoading();
		iPresenter.v2pQueryData();
		iPresenter.v2pGetExplain();
		// Selects the bar tab so the chart fragment exists before query results arrive, because
		// refreshFragmentData only updates fragments that are already added.
		onClickBar();
	}

	private void initView() {
		msgImage.setVisibility(View.GONE);
		// Retrying here repeats only the history query and leaves the explanation and the rest of
		// the page alone.
		stateLayout = new StateLayout.Builder(vContent).setOnRetryClick(v -> {
			p2vShowLoading();
			iPresenter.v2pQueryData();

		}).setStyle(StateLayout.STYLE_SMALL).create();
		pageState = new StateLayout.Builder(nestedScrollView).setOnRetryClick(v -> initData()).create();
		new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
				.setTitle(BLResUtils.getString(R.string.news_calendar_detail))
				.setRightImg1(R.drawable.uilib_ic_top_small_share, v -> iPresenter.v2pOnClickShare()).create();
		mDetailExplanationDialog = new NewsDetailExplanationDialog(this).builder();
		// Retrying inside the dialog only fetches the explanation again.
		dialogStateLayout = new StateLayout.Builder(mDetailExplanationDialog.getRootView()).setOnRetryClick(v -> iPresenter.v2pGetExplain()).create();
		findViewById(R.id.iv_notice).setOnClickListener(v -> iPresenter.v2pOnClickNotice());
		findViewById(R.id.tv_probability).setOnClickListener(v -> iPresenter.v2pOnClickNotice());
	}

	/**
	 * The view updates run through runOnUiThread, so this callback may be invoked from any thread.
	 */
	@Override
	public void p2vShowData(CalendarDataBean bean) {
		String unitValue = StringUtil.isEmpty(bean.getUnit()) ? "" : bean.getUnit();
		runOnUiThread(() -> {
			pageState.showContent();
			tvTimeValue.setText(DateUtils.date2Str(bean.getReleasedDate(), DateUtils.getFormat2()));
			double digit = CalendarDataHelper.getScale(bean);
			String scale = UnitUtil.getUnitByScale(digit);
			// The unit label is the scale word from UnitUtil followed by the bean's unit; when
			// both are empty the default placeholder string is shown instead.
			String unitV = String.format("%s%s", scale, unitValue);
			tvUnitValue.setText(StringUtil.isEmpty(unitV) ? BLResUtils.getString(R.string.market_value_default) : unitV);
			tvConsensusValue.setText(CalendarDataHelper.getTextByScale(bean.getConsensus(), digit));
			tvActualValue.setText(CalendarDataHelper.getTextByScale(bean.getActual(), digit));
			/**
			 * 有修正值时展示修正值并显示“修”标，否则展示前值
			 * */
			String revised = bean.getRevised();
			if (NewsHelper.getInstance().checkEmpty(revised)) {
				tvPreviousValue.setText(CalendarDataHelper.getTextByScale(bean.getPrevious(), digit));
				tvPreviousTag.setVisibility(View.GONE);
			} else {
				tvPreviousValue.setText(CalendarDataHelper.getTextByScale(revised, digit));
				tvPreviousTag.setVisibility(View.VISIBLE);
			}

			// Each share value falls back to the placeholder when its formatted text equals the
			// placeholder, and otherwise gets the unit label appended; for example an actual
			// formatted as "3.5" with unit label "%" becomes "3.5%". The shared previous value
			// comes from getPrevious even when a revised value is displayed.
			String actual = TextUtils.equals(CalendarDataHelper.getTextByScale(bean.getActual(), digit), BLResUtils.getString(R.string.market_value_default)) ? BLResUtils.getString(R.string.market_value_default) : String.format("%s%s", CalendarDataHelper.getTextByScale(bean.getActual(), digit), unitV);
			String pre = TextUtils.equals(CalendarDataHelper.getTextByScale(bean.getPrevious(), digit), BLResUtils.getString(R.string.market_value_default)) ? BLResUtils.getString(R.string.market_value_default) : String.format("%s%s", CalendarDataHelper.getTextByScale(bean.getPrevious(), digit), unitV);
			String consensus = TextUtils.equals(CalendarDataHelper.getTextByScale(bean.getConsensus(), digit), BLResUtils.getString(R.string.market_value_default)) ? BLResUtils.getString(R.string.market_value_default) : String.format("%s%s", CalendarDataHelper.getTextByScale(bean.getConsensus(), digit), unitV);
			iPresenter.v2pShareText(actual, pre, consensus);
		});
	}

	/**
	 * Chooses the symbol to show from the per-calendar cache, or else from the first up/down entry
	 * that passes isHasValidData, and labels it with a direction arrow and a probability. Every
	 * case that cannot produce a probability falls back to showErrorTag, and an empty consensus
	 * hides the tag row entirely.
	 */
	private void showImpact(TextView tv, CalendarDataBean data) {
		if (StringUtil.isEmpty(data.getConsensus())) {
			clTagContain.setVisibility(View.GONE);
			return;
		} else {
			clTagContain.setVisibility(View.VISIBLE);
		}
		List<CalendarUpDowns> upDowns = data.getUpDowns();
		// The cache key is built from the calendar id, so each calendar keeps the same symbol
		// across visits once one has been saved.
		String title = CalendarVarietiesCacheDao.find(CalendarVarietiesCacheBean.getCalendarVarieties(data.getCalendarId()));
		//不存在缓存，取第一个可以展示的品种显示
		if (TextUtils.isEmpty(title) && !CollectionUtils.isEmpty(upDowns)) {
			for (CalendarUpDowns calendarUpDowns : upDowns) {
				if (isHasValidData(data, calendarUpDowns)) {
					title = calendarUpDowns.getSymbolName();
					//将可展示的品种缓存，用于后续展示该日历时也展示此影响品种
					CalendarVarietiesCacheDao.save(new CalendarVarietiesCacheBean(CalendarVarietiesCacheBean.getCalendarVarieties(data.getCalendarId()), title));
					break;
				}
			}
		}
		if (BLCollectionUtils.isEmpty(upDowns)) {
			showErrorTag(data);
			return;
		}
		CalendarUpDowns calendarUpDowns = null;
		// The cached or chosen title must match an entry's symbol name; if none matches, for
		// example after the server list changes, the error tag is shown.
		for (CalendarUpDowns bean : upDowns) {
			if (StringUtil.isEquals(title, bean.getSymbolName())) {
				calendarUpDowns = bean;
				break;
			}
		}
		if (calendarUpDowns == null) {
			showErrorTag(data);
			return;
		}
		if (StringUtil.isEmpty(data.getActual()) || StringUtil.isEmpty(data.getConsensus())) {
			showErrorTag(data);
			return;
		}
		Double actual = GlobalUnitFormatUtils.getOptimizeDouble(data.getActual());
		Double expected = GlobalUnitFormatUtils.getOptimizeDouble(data.getConsensus());
		if (actual.isNaN() || expected.isNaN()) {
			showErrorTag(data);
			return;
		}
		double per;
		boolean ups;
		// A beat of consensus reads the up-side probabilities; a miss or an exact match reads the
		// down side. Example: actual 2.1 against consensus 1.8 uses max(upDownProb, upUpProb), and
		// the arrow points up only if upUpProb is strictly larger.
		if (actual - expected > 0) {
			per = Math.max(calendarUpDowns.getUpDownProb(), calendarUpDowns.getUpUpProb());
			ups = calendarUpDowns.getUpUpProb() > calendarUpDowns.getUpDownProb();
		} else {
			per = Math.max(calendarUpDowns.getDnDownProb(), calendarUpDowns.getDnUpProb());
			ups = calendarUpDowns.getDnUpProb() > calendarUpDowns.getDnDownProb();
		}
		// A maximum probability of exactly 100 is rejected here as well as in isHasValidData.
		if (per == 100) {
			//概率为100视为无效数据
			showErrorTag(data);
			return;
		}
		// Equal actual and consensus are checked after the probability check, so a 100 on the down
		// side still yields the error tag rather than the low-impact label.
		if (actual.equals(expected)) {
			showLessImport(calendarUpDowns.getSymbolName());
			return;
		}
		showUps(ivUps, ups, data);
		showPercentValue(tv, calendarUpDowns, per, data.isImportant(), ups);
	}

	/**
	 * Below 0.51 the tag shows the symbol with the low-impact text in font_8 and hides the arrow.
	 * Otherwise the value is clamped to 0.7999 and shown as a percentage, so 0.65 reads "65.00%"
	 * and 0.9 reads "79.99%". Locale.ENGLISH keeps the decimal point as '.'.
	 */
	private void showPercentValue(TextView tv, CalendarUpDowns calendarUpDowns, double per, boolean important, boolean ups) {
		int color;
		if (per < 0.51) {
			ivUps.setVisibility(View.GONE);
			color = R.color.font_8;
			tv.setText(String.format("%s %s", calendarUpDowns.getSymbolName(), BLResUtils.getString(R.string.news_less_impact)));
		} else {
			if (ups) {
				// With K-line color setting 0, a rise uses font_6 and a fall font_7; any other
				// setting swaps them, matching the arrow choice in showUps.
				color = AppSetUtil.getKlineColor() == 0 ? R.color.font_6 : R.color.font_7;
			} else {
				color = AppSetUtil.getKlineColor() == 0 ? R.color.font_7 : R.color.font_6;
			}
			double v = Math.min(0.7999, per);
			// In right-to-left layouts the percentage is placed first and the text direction is
			// forced left-to-right, so the number and the % sign stay in order.
			if (ScreenUtil.isRtl()) {
				tv.setTextDirection(View.TEXT_DIRECTION_LTR);
				tv.setText(String.format(Locale.ENGLISH, "%.2f%s %s", v * 100, "%", calendarUpDowns.getSymbolName()));
			} else {
				tv.setText(String.format(Locale.ENGLISH, "%s %.2f%s", calendarUpDowns.getSymbolName(), v * 100, "%"));
			}

		}
		tv.setTextColor(BLResUtils.getColor(color));
	}

	/**
	 * Setting 0 pairs a red up arrow with a green down arrow; any other value uses green up and
	 * red down.
	 */
	private void showUps(ImageView ivUps, boolean ups, CalendarDataBean data) {
		int resId;
		if (ups) {
			resId = AppSetUtil.getKlineColor() == 0 ? R.drawable.news_ic_arrow_up_red_12 : R.drawable.news_ic_arrow_up_green_12;
		} else {
			resId = AppSetUtil.getKlineColor() == 0 ? R.drawable.news_ic_arrow_down_green_12 : R.drawable.news_ic_arrow_down_red_12;
		}
		ivUps.setVisibility(View.VISIBLE);
		ivUps.setImageResource(resId);
	}

	private void showLessImport(String symbolName) {
		ivUps.setVisibility(View.GONE);
		tvTag.setTextColor(BLResUtils.getColor(R.color.font_8));
		tvTag.setText(symbolName + " " + BLResUtils.getString(R.string.news_less_impact));
	}

	/**
	 * Shows the tag row in font_3 with "--" in place of a value. The first up/down symbol is saved
	 * on the bean when none is set, so later calls reuse it; with no symbol at all the text is
	 * just " --".
	 */
	private void showErrorTag(CalendarDataBean data) {
		clTagContain.setVisibility(View.VISIBLE);
		ivUps.setVisibility(View.GONE);
		tvTag.setTextColor(BLResUtils.getColor(R.color.font_3));
		if (data != null) {
			LogUtil.i("日历id = ", data.getCalendarId());
			if (data.getShowSymbol() == null && !CollectionUtils.isEmpty(data.getUpDowns()))
				data.setShowSymbol(data.getUpDowns().get(0).getSymbolName());
			tvTag.setText(String.format("%s --", data.getShowSymbol() == null ? "" : data.getShowSymbol()));
		}
	}

	@Override
	public void p2vShowTitle(String title) {
		tvTitle.setText(title);
	}

	@BLFastClickLimit
	@Override
	public void p2vShowShareDialog(ShareBean shareBean) {
		// Passes the shareImgContainer view to the share helper along with the share data.
		AndroidShareUtils.Share(shareBean.getType(), true, findViewById(R.id.shareImgContainer), shareBean);
	}

	@BLFastClickLimit
	@Override
	public void v2pShowShareImageDialog(ShareBean shareBean) {
		AndroidShareUtils.Share(shareBean.getType(), shareBean);
	}

	@Override
	public void p2vShowPageError(boolean isNetError) {
		pageState.showNoNetwork(isNetError);
	}

	public void onClickStartTime() {
		iPresenter.v2pOnClickStartTime();
	}

	public void onClickEndTime() {
		iPresenter.v2pOnClickEndTime();
	}

	@BLFastClickLimit
	@Override
	public void p2vOpenStartTimeDialog(long startTime) {
		// The dialog opens on the current start time; checkValid lets the presenter reject a
		// picked day, and dismissal reports the chosen time back as the new start date.
		new NewsSelectDateDialog(this).Builder().setSelect(startTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
			@Override
			public void onCalendarDialogDismiss(Calendar calendar) {
				iPresenter.v2pSetStartDate(calendar.getTimeInMillis());
			}

			@Override
			public boolean checkValid(Calendar calendar) {
				return iPresenter.v2pStartTimeValid(calendar.getTimeInMillis());
			}
		}).show();
	}

	@BLFastClickLimit
	@Override
	public void p2vOpenEndTimeDialog(long endTime) {
		// Mirrors the start-date dialog, using the presenter's end-date checks and setter.
		new NewsSelectDateDialog(this).Builder().setSelect(endTime).setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
			@Override
			public void onCalendarDialogDismiss(Calendar calendar) {
				iPresenter.v2pSetEndDate(calendar.getTimeInMillis());
			}

			@Override
			public boolean checkValid(Calendar calendar) {
				return iPresenter.v2pEndTimeValid(calendar.getTimeInMillis());
			}
		}).show();
	}

	@Override
	public void p2vShowEndDate(String date) {
		setDate(tvDateEnd, date);
	}

	@Override
	public void p2vShowStartDate(String date) {
		setDate(tvDateStart, date);
	}

	public void onClickBar() {
		showFragment(TAB_CHART_BAR);
		ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel);
		ivLine.setImageResource(R.drawable.news_ic_chart_line);
		ivDataList.setImageResource(R.drawable.news_ic_chart_datalist);
	}

	public void onClickLine() {
		showFragment(TAB_CHART_LINE);
		ivBar.setImageResource(R.drawable.news_ic_chart_bar);
		ivLine.setImageResource(R.drawable.news_ic_chart_line_sel);
		ivDataList.setImageResource(R.drawable.news_ic_chart_datalist);
	}

	public void onClickData() {
		showFragment(TAB_DATA);
		ivBar.setImageResource(R.drawable.news_ic_chart_bar);
		ivLine.setImageResource(R.drawable.news_ic_chart_line);
		ivDataList.setImageResource(R.drawable.news_ic_chart_datalist_sel);
	}

	/**
	 * Moving between bar and line finds the already-shown chart fragment by its shared tag and
	 * only calls setChart. Any other move hides the current fragment, then adds a new one or
	 * re-shows the cached one. Example: bar to data adds a data fragment and hides the chart; data
	 * back to line finds the chart by tag, sets line mode and shows it.
	 */
	private void showFragment(int tab) {
		if (tab == curTab) return;
		String tag = tags[tab];
		FragmentManager fm = getSupportFragmentManager();
		Fragment fragment = fm.findFragmentByTag(tag);
		if (curFragment == fragment && curFragment != null) {
			if (tab != curTab && curFragment instanceof CalendarDetailChartFragment) {
				((CalendarDetailChartFragment) curFragment).setChart(tab);
			}
			curTab = tab;
			return;
		}
		FragmentTransaction ft = fm.beginTransaction();
		if (curFragment != null) ft.hide(curFragment);
		if (fragment == null) {
			fragment = createFragment(tab);
			ft.add(R.id.v_root, fragment, tag).commit();
		} else {
			if (fragment instanceof CalendarDetailChartFragment) {
				((CalendarDetailChartFragment) fragment).setChart(tab);
			}
			ft.show(fragment).commit();
		}
		curFragment = fragment;
		curTab = tab;
	}

	/**
	 * The chart fragment gets the unit and its starting mode. The data fragment gets a snapshot of
	 * the presenter's current data, since refreshFragmentData only reaches fragments that already
	 * exist.
	 */
	private BaseFragment createFragment(int tab) {
		Bundle bundle = new Bundle();
		if (tab == TAB_CHART_BAR || tab == TAB_CHART_LINE) {
			CalendarDetailChartFragment fragment = new CalendarDetailChartFragment();
			bundle.putString("action_tag", unit);
			fragment.setArguments(bundle);
			fragment.setChart(tab);
			return fragment;
		} else if (tab == TAB_DATA) {
			CalendarDetailDataFragment fragment = new CalendarDetailDataFragment();
			bundle.putSerializable("action_tag", (Serializable) iPresenter.v2pGetData());
			fragment.setArguments(bundle);
			return fragment;
		} else {
			return new CalendarDetailChartFragment();
		}
	}

	/**
	 * Posted to the UI thread so the presenter may report dates from any thread.
	 */
	private void setDate(TextView tv, String date) {
		runOnUiThread(() -> tv.setText(date));
	}

	@Override
	public void p2vQuerySuccess(List<CalendarHistoryBean> histories, List<Long> timeStamp, float max, float min, String unit) {
		// Switches to the UI thread before touching the fragments and the fragment manager.
		runOnUiThread(() -> refreshFragmentData(histories, timeStamp, max, min, unit));
	}

	@Override
	public void p2vQueryFailure(boolean isNetError) {
		stateLayout.showNoNetwork(isNetError);
	}

	@Override
	public void p2vQueryEmptyData() {
		stateLayout.showEmptyData();
	}

	@Override
	public void p2vExplainSetData(CalendarExplainBean data) {
		// Looked up through the bar tag, which also covers the line tab because they share one
		// fragment; nothing is set if the chart has not been added yet.
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tags[TAB_CHART_BAR]);
		if (fragment != null) {
			((CalendarDetailChartFragment) fragment).setDetailData(data);
		}
		p2vShowTitle(data.getTitle());
		dialogStateLayout.showContent();
		mDetailExplanationDialog.setCalendarExplainData(data);
	}

	@Override
	public void p2vExplainSetStatus(int status) {
		if (mDetailExplanationDialog == null) {
			return;
		}
		// 0 shows loading, 1 shows content, 2 shows a non-network error, 3 shows a network error;
		// any other value leaves the dialog as it is.
		switch (status) {
		case 0:
			dialogStateLayout.showLoadingData();
			break;
		case 1:
			dialogStateLayout.showContent();
			break;
		case 2:
			dialogStateLayout.showNoNetwork(false);
			break;
		case 3:
			dialogStateLayout.showNoNetwork(true);
			break;
		}
	}

	private void refreshFragmentData(List<CalendarHistoryBean> histories, List<Long> timeStamp, float max, float min, String unit) {
		stateLayout.showContent();
		FragmentManager fm = getSupportFragmentManager();
		// 柱状图和折线图共用同一个 tag，从 1 开始避免重复刷新
		for (int i = 1; i < tags.length; i++) {
			// Fragments not yet added are skipped; the data fragment picks up the presenter's data
			// when createFragment builds it.
			Fragment fragment = fm.findFragmentByTag(tags[i]);
			if (fragment != null) {
				if (fragment instanceof CalendarDetailChartFragment) {
					((CalendarDetailChartFragment) fragment).setData(histories, max, min, unit);
				} else {
					((CalendarDetailDataFragment) fragment).p2vShowData(histories);
				}
			}
		}
		// Reads the calendar id from the bean set in initData and puts the market fragment into
		// v_market_chart in place of any earlier one on each successful query.
		marketFragment = PageJumpUtil.getMarketCalendarFragment(bean.getCalendarId(), timeStamp);
		getSupportFragmentManager().beginTransaction().replace(R.id.v_market_chart, marketFragment).commit();
	}

	/**
	 * Uses the same direction rule as showImpact: a beat reads the up-side probabilities, anything
	 * else the down side. It returns false only when the larger probability on that side is
	 * exactly 100, and it does not check for NaN values.
	 */
	public boolean isHasValidData(CalendarDataBean bean, CalendarUpDowns calendarUpDowns) {
		double per;
		boolean ups;
		Double actual = GlobalUnitFormatUtils.getOptimizeDouble(bean.getActual());
		Double expected = GlobalUnitFormatUtils.getOptimizeDouble(bean.getConsensus());
		if (actual - expected > 0) {
			per = Math.max(calendarUpDowns.getUpDownProb(), calendarUpDowns.getUpUpProb());
			ups = calendarUpDowns.getUpUpProb() > calendarUpDowns.getUpDownProb();
		} else {
			per = Math.max(calendarUpDowns.getDnDownProb(), calendarUpDowns.getDnUpProb());
			ups = calendarUpDowns.getDnUpProb() > calendarUpDowns.getDnDownProb();
		}
		if (per == 100) {
			return false;
		}
		return true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateVarieties(VarietiesSelectEvent event) {
	}
}
