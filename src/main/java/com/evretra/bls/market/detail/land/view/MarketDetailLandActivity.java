/*
 * Shows one market item full-screen in landscape, with its chart wrapped by pattern, main-target,
 * other-target, time and edit panels. initChartView builds the panels first, then initData picks
 * and inflates a title header, hands the item to the presenter and asks it for target settings and
 * chart data. The presenter answers through the p2v methods, which fill the header's value panel
 * and the target panels. Edit-mode state is kept across recreation through isSaveEdit, and
 * EventBus is registered while the screen lives.
 */
package com.evretra.bls.market.detail.land.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.land.interfaces.MarketDetialLandMVP;
import com.evretra.bls.market.detail.land.presenter.ImpMarketDetailLandPresenter;
import com.evretra.bls.market.detail.main.interfaces.IActivity2TimePanel;
import com.evretra.bls.market.detail.main.presenter.ImpBaseMarketDetailPresenter;
import com.evretra.bls.market.detail.main.view.BaseMarketDetailActivity;
import com.evretra.bls.market.detail.panel.MarketEditPanel;
import com.evretra.bls.market.detail.panel.MarketMainTargetPanel;
import com.evretra.bls.market.detail.panel.MarketOtherTargetPanel;
import com.evretra.bls.market.detail.panel.MarketPatternPanel;
import com.evretra.bls.market.detail.panel.MarketTimePanel;
import com.evretra.bls.market.detail.panel.MarketValueLandscapePanel;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.event.ExStatusChangeEvent;
import com.evretra.bls.market.event.MarketTargetChangeEvent;
import com.evretra.bls.market.markettarget.view.MarketTargetActivity;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.voice.floatview.VoiceFloatViewUtil;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarketDetailLandActivity extends BaseMarketDetailActivity implements MarketDetialLandMVP.IView {
    private ViewStub titleViewStub;
    private View customTitleView;
    /**
     * Created with this activity as its view, so the presenter can call the p2v methods back.
     */
    private MarketDetialLandMVP.IPresenter iPresenter = new ImpMarketDetailLandPresenter(this);
    private TextView tvTitle;
    private MarketValueLandscapePanel valuePanel;
    private GoogleTextView tvReversion;
    private HorizontalScrollView hsv;
    private IActivity2TimePanel iActivity2TimePanel;
    /**
     * Intent extra key for the chart scale; onCreate falls back to 1 when the extra is absent.
     */
    private static final String CAL_SCALE_KEY = "cal_scale_key";
    private MarketEditPanel editPanel;
    private MarketMainTargetPanel mainTargetPanel;
    private MarketOtherTargetPanel otherTargetPanel;
    private String mainType;
    private MarketPatternPanel patternPanel;
    /**
     * Edit-mode flag read back from saved state; initPanelView reopens the edit options when it is
     * true.
     */
    private boolean isSaveEdit;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_detail_land;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarBgColorAndIcon(this, Color.WHITE, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before content is set, so the window setup and the scale
        // must come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        ((ImpBaseMarketDetailPresenter) iPresenter).setCalScale(getIntent().getDoubleExtra(CAL_SCALE_KEY, 1d));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initChartView() {
        // Panels are built only after the base chart is ready, because several of them take
        // chartPanel helpers in their constructors.
        super.initChartView();
        // The check keeps a second call from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // initData needs titleViewStub and hsv, which initView looks up, so the order matters.
        initData();
        editPanel.onResume();
    }

    @Override
    protected void changeLongPress(boolean isLongPress) {
        ((ScrollView) findViewById(R.id.sv2)).requestDisallowInterceptTouchEvent(isLongPress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The inherited viewStub field gates this; initChartView already resumes the edit panel on
        // its own path.
        if (viewStub == null) {
            editPanel.onResume();
        }
    }

    /**
     * Opens this screen for a result with request code 2; finish always sets RESULT_OK with an
     * empty intent.
     */
    public static void startActivity(Activity activity, MarketStockBaseBean actionParams, double calScale) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", actionParams);
        bundle.putDouble(CAL_SCALE_KEY, calScale);
        Intent intent = new Intent(activity, MarketDetailLandActivity.class);//打开股票详情activity
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The panel may not exist yet if the chart was never set up.
        if (editPanel != null) {
            editPanel.onPause();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isSaveEdit = savedInstanceState.getBoolean("isEdit");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // A live panel reports its real edit state. Without one, a restored true is passed on. A
        // false value is simply not written, and getBoolean then reads false anyway.
        if (editPanel != null) {
            outState.putBoolean("isEdit", editPanel.isEdit());
        } else if (isSaveEdit) {
            outState.putBoolean("isEdit", isSaveEdit);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void p2vChangeTarget(MarketTargetChangeEvent event) {
        TargetSettingBean record = MarketSpUtil.getMarketRecord();
        setMainTarget(record.getShowMainTarget());
        mainTargetPanel.resetShow(record.getShowMainTarget(), record.getMainTargetSet());

        for (int i = 0; i < event.getHideOtherTarget().size(); i++) {
            removeTarget(event.getHideOtherTarget().get(i));
        }

        otherTargetPanel.resetShow(record.getShowOtherTargetSet(), record.getOtherTargetSet());
    }

    private void setResult() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void finish() {
        setResult();
        super.finish();
    }

    public void initView() {
        initPanelView();
        // Edit data is saved before closing so unfinished annotations are kept.
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            editPanel.saveData();
            finish();
        });
        tvReversion = findViewById(R.id.tv_reversion);
        titleViewStub = findViewById(R.id.market_land_title);
        hsv = findViewById(R.id.hsv);
        // Extended status is reported as false when the presenter has no data bean yet.
        findViewById(R.id.iv_help).setOnClickListener(v -> MarketTargetActivity.openSelf(this, iPresenter.v2pGetDataBean() != null && iPresenter.v2pGetDataBean().isExStatus()));
    }

    protected void initData() {
        MarketStockBaseBean baseBean = (MarketStockBaseBean) getIntent().getSerializableExtra("action_tag");
        // Without the "action_tag" extra nothing is inflated, so the header, value panel and data
        // load are all skipped.
        if (baseBean == null) {
            return;
        }
        ((ImpBaseMarketDetailPresenter) iPresenter).setExStatus(baseBean.isExStatus());
        // Header layout choice: a stock with Chinese locale gets the plain title, a stock in other
        // locales or a digital item gets the layered title, and any other main type gets the big
        // title.
        if (MarketValueLandscapePanel.STOCK_ID.equals(baseBean.getMainType())) {
            //股票比较复杂
            if (LanguageUtil.isZh()) {
                //中文
                titleViewStub.setLayoutResource(R.layout.market_land_activity_title);
            } else {
                //英文
                titleViewStub.setLayoutResource(R.layout.market_land_activity_title_layered);
            }
        } else if (MarketValueLandscapePanel.DIGITAL_ID.equals(baseBean.getMainType())) {
            titleViewStub.setLayoutResource(R.layout.market_land_activity_title_layered);
        } else {
            titleViewStub.setLayoutResource(R.layout.market_land_activity_title_big);
        }
        // A ViewStub can inflate only once, so initData must run a single time per activity.
        customTitleView = titleViewStub.inflate();
        valuePanel = new MarketValueLandscapePanel(customTitleView);
        tvTitle = customTitleView.findViewById(R.id.tv_title);
        tvTitle.setText(baseBean.getSymbol());

        iPresenter.v2pSetMarketDetailBean(baseBean);
        iPresenter.v2pGetTargetSetting();
        chartPanel.v2panelSetPointNum(baseBean.getPrecision());

        // The extra must really be a MarketStockValueBean, since it is cast here.
        MarketStockValueBean bean = (MarketStockValueBean) baseBean;
        if (bean.getUtc() == 0.0f) {
            bean.setUtc(bean.getUtc());
        }
        chartPanel.setUtc(bean.getUtc());
        p2vShowCurData(bean);
        // The first kline load uses the current time and the inherited typeDefine.
        iPresenter.v2pLoadKData(false, DateUtils.getMills(), typeDefine);

        // In landscape the screen height is taken as the long side; e.g. height 1080 at density 3
        // gives w = 1080 - 360 = 720, which the value panel turns into the width left for the
        // title.
        int w = ScreenUtil.getHeight() - ScreenUtil.dp2px(120);
        int sw = valuePanel.getSw(w);
        // If the symbol text is wider than that space, the HorizontalScrollView is capped at sw so
        // the title scrolls instead of pushing the values aside.
        if (sw < valuePanel.getWidth(tvTitle.getText().toString(), tvTitle.getTextSize())) {
            hsv.getLayoutParams().width = sw;
        }
        iPresenter.v2pRefreshAccumulatedVolume();
    }

    @Override
    public void p2vSetTargetSetting(int pattern, TargetSettingBean settingBean) {
        // Panels are filled from the same setting bean before the chart targets and the pattern
        // are applied, so the panel selection matches what is drawn.
        super.p2vSetTargetSetting(pattern, settingBean);
        mainTargetPanel.initTarget(settingBean.getMainTargetSet(), settingBean.getShowMainTarget());
        otherTargetPanel.initTarget(settingBean.getOtherTargetSet(), settingBean.getShowOtherTargetSet());
        setOtherTarget(settingBean.getOtherTargetSet(), settingBean.getShowOtherTargetSet());
        setMainTarget(settingBean.getShowMainTarget());
        patternPanel.showPattern(pattern);
        setSciKPattern(pattern);
    }

    @Override
    public void p2vChangeMarketColor() {
        // Both the base recolor and the header recolor are skipped until initData has created the
        // value panel.
        if (valuePanel != null) {
            super.p2vChangeMarketColor();
            valuePanel.changeMarketColor();
        }
    }

    @Override
    public void p2vShowCurData(final MarketStockValueBean bean) {
        if (bean == null) {
            return;
        }
        // The main type is latched from the first bean that carries one, and later beans are
        // stamped with it; a bean that arrives without the field keeps the header layout
        // consistent.
        if (mainType == null) {
            mainType = bean.getMainType();
        }
        if (mainType != null) {
            bean.setMainType(mainType);
        }
        if (tvReversion != null) {
            if (((ImpBaseMarketDetailPresenter) iPresenter).isExStatus()) {
                // Stored reversion 0, 1 and 2 map to none, pre and post; any other value leaves
                // the previous text in place.
                switch (MarketSpUtil.getCurrentReversion()) {
                    case 0:
                        tvReversion.setText(R.string.forex_fq_not);
                        break;
                    case 1:
                        tvReversion.setText(R.string.forex_fq_pre);
                        break;
                    case 2:
                        tvReversion.setText(R.string.forex_fq_post);
                        break;
                }
            } else {
                tvReversion.setText("");
            }
        }
        // Posted on every data update, not only when the status changes, so subscribers always see
        // the latest extended-status flag.
        EventBus.getDefault().post(new ExStatusChangeEvent(((ImpBaseMarketDetailPresenter) iPresenter).isExStatus()));
        valuePanel.showCurData(iPresenter.v2pGetDataBean().getPrecision(), bean);
    }

    private void initPanelView() {
        View root = findViewById(android.R.id.content);
        // Each panel talks back through its callback interface; the status bar is reported hidden
        // because onCreate made the window full-screen.
        patternPanel = new MarketPatternPanel(this, root, isLand(), new MarketPatternPanel.IPatternPanel2Activity() {
            @Override
            public void setSciKPattern(int pattern) {
                MarketDetailLandActivity.this.setSciKPattern(pattern);
            }

            @Override
            public int getSciKPattern() {
                return MarketDetailLandActivity.this.getPattern();
            }

            @Override
            public boolean isStatusBarVisible() {
                return false;
            }
        });
        mainTargetPanel = new MarketMainTargetPanel(this, true, root, new MarketMainTargetPanel.IMainTargetPanel2Activity() {
            @Override
            public void setMainTarget(int type) {
                MarketDetailLandActivity.this.setMainTarget(type);
                // Changing a target clears any selected annotation, and the same holds for adding
                // and removing other targets below.
                chartPanel.v2panelGetAnnotationPanel().setAnnotationUnSelect();
            }

            @Override
            public int getMainTarget() {
                return MarketDetailLandActivity.this.getMainTarget();
            }


        });
        otherTargetPanel = new MarketOtherTargetPanel(this, root, chartPanel.v2panelGetOtherSciUtil(), isLand(), new MarketOtherTargetPanel.IOtherTargetPanel2Activity() {
            @Override
            public void removeTarget(int precision) {
                MarketDetailLandActivity.this.removeTarget(precision);
                chartPanel.v2panelGetAnnotationPanel().setAnnotationUnSelect();
            }

            @Override
            public void addTarget(int precision) {
                MarketDetailLandActivity.this.addTarget(precision);
                chartPanel.v2panelGetAnnotationPanel().setAnnotationUnSelect();
            }
        });
        iActivity2TimePanel = new MarketTimePanel(this, root, false,
                timeType -> {
                    // Pending annotation edits are saved before the chart switches to another time
                    // tab.
                    editPanel.saveData();
                    showTabByTime(timeType);
                }
        );
        editPanel = new MarketEditPanel(chartPanel.v2panelGetAnnotationPanel(), findViewById(R.id.iv_edit), root, new MarketEditPanel.IEditPanel2Activity() {
            @Override
            public void setEdit(boolean isEdit) {
                chartPanel.v2panelSetEdit(isEdit);
                changeLongPress(isEdit);
            }

            @Override
            public MarketStockBaseBean getDataBean() {
                return iPresenter.v2pGetDataBean();
            }
        });
        // Restores the edit options when the saved state said edit mode was on.
        if (isSaveEdit) {
            editPanel.showOption();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The voice float view is told the screen is landscape while visible and is told otherwise
        // in onStop.
        VoiceFloatViewUtil.getInstance().changeOrientation(true);
        // Focus is cleared from annotation text only when the inherited viewStub is null.
        if (viewStub == null) {
            chartPanel.v2panelGetAnnotationPanel().clearTextFocus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        VoiceFloatViewUtil.getInstance().changeOrientation(false);
    }

    @Override
    protected void showMainTarget() {
        super.showMainTarget();
        mainTargetPanel.showMainTarget();
    }

    @Override
    public void p2vUpdateMarketStatus(MarketStockValueBean bean) {
        valuePanel.updateMarketStatus(bean);
    }

    @Override
    public void setOtherTarget(List<Integer> originalTempList, List<Integer> showTempList) {
        // Each other-target gets a third of sv2's height; e.g. a measured height of 900 gives 300
        // per target.
        chartPanel.v2panelGetOtherSciUtil().addAllSciTargets(originalTempList, showTempList);
        final View viewById = findViewById(R.id.sv2);
        // A height of 0 means sv2 is not measured yet, so the work waits for the next pre-draw.
        if (viewById.getHeight() == 0) {
            viewById.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the height is applied once. Returning false
                    // cancels this frame so the resized targets draw on the next pass.
                    viewById.getViewTreeObserver().removeOnPreDrawListener(this);
                    initTarget(viewById.getHeight() / 3);
                    return false;
                }
            });
        } else {
            initTarget(viewById.getHeight() / 3);
        }
    }

    @Override
    public void p2vShowTab(MarketHistoryTypeDefine type) {
        // The time panel highlights the tab for the given history type.
        iActivity2TimePanel.a2panelShowTab(type);
    }

    @Override
    public boolean isEditable() {
        // Reports the edit panel's own state, so it requires initPanelView to have run.
        return editPanel.isEdit();
    }

    @Override
    protected void clickChart() {
    }

    @Override
    protected int getPageNum() {
        // Page size this screen hands to the base class.
        return 90;
    }

    @Override
    public boolean isInitSwipeBack() {
        // Swipe-back is turned off here.
        return false;
    }

    @Override
    protected boolean isLand() {
        return true;
    }
}
