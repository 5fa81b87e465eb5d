/*
 * Shows a bottom-anchored dialog with a live price chart for one stock, where the user picks an
 * alert value by touching the chart and receives it through OnDialogLisenter. The class is the
 * view half of a market detail presenter: builder() inflates the layout, wires the buttons,
 * creates the chart and time-tab panels and attaches the presenter, setData() hands over the stock
 * and alert type, and show() sizes the window. Calls must follow that order, because setData()
 * writes to text views that only builder() creates. Loading waits for the chart container's first
 * pre-draw, when initData() requests the first page and the presenter answers through the p2v
 * methods, which forward to the chart panel. Dismissing the dialog pauses and detaches the
 * presenter.
 */
package com.evretra.bls.market.detail.selectdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.define.MarketHistoryTypeDefine;
import com.evretra.bls.market.detail.main.interfaces.BaseMarketDetailMVP;
import com.evretra.bls.market.detail.main.interfaces.ChartMVP;
import com.evretra.bls.market.detail.main.interfaces.IActivity2TimePanel;
import com.evretra.bls.market.detail.main.presenter.ImpBaseMarketDetailPresenter;
import com.evretra.bls.market.detail.panel.MarketAnnotationPanel;
import com.evretra.bls.market.detail.panel.MarketChartPanel;
import com.evretra.bls.market.detail.panel.MarketTimePanel;
import com.evretra.bls.market.entity.MarketKDataBean;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.entity.TargetSettingBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.market.utils.sci.SciK;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.LoadingDialog;
import com.evretra.commonlib.utils.LogUtil;
import com.scichart.charting.visuals.SciChartSurface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MarketChartSelectDialog implements BaseMarketDetailMVP.IView {
    private Activity mContext;

    /**
     * Created in the constructor with this view, attached in builder() and detached in the dismiss
     * listener.
     */
    private BaseMarketDetailMVP.IPresenter iPresenter;
    private IActivity2TimePanel iActivity2TimePanel;
    private MarketChartPanel chartPanel;
    private OnDialogLisenter mLisenner;
    private LoadingDialog mLoadingDialog;

    /**
     * Only exists after builder(), so show() and isShowing() depend on builder() having run first.
     */
    private Dialog mDialog;

    /**
     * Current history period, first read from saved preferences in initData() and later replaced
     * through p2vSetTypeDefine(); showTabByTime() compares against it to skip reloading the tab
     * already shown.
     */
    private MarketHistoryTypeDefine typeDefine;

    private View chartParentV;
    private ImageView ivEye;
    private TextView tvRemindType;
    private TextView tvRemindValue;

    // 1: upper limit, 2: lower limit
    private int remindType = 1;

    public MarketChartSelectDialog(Activity context) {
        iPresenter = new ImpBaseMarketDetailPresenter(this);
        this.mContext = context;
    }

    public MarketChartSelectDialog setLisenter(OnDialogLisenter lisenner) {
        this.mLisenner = lisenner;
        return this;
    }

    public void show() {
        setLayout();
        mDialog.show();
    }

    private void setLayout() {

        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public MarketChartSelectDialog builder() {
        View view = View.inflate(mContext, R.layout.market_dialog_chart, null);

        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        // Every way out (close icon, cancel, confirm or system dismissal) ends here, so the
        // presenter is paused and detached in each case; on confirm, selectValue() fires before
        // onDismiss().
        mDialog.setOnDismissListener(dialog -> {
            iPresenter.v2pOnPause();
            iPresenter.detachView();
            if (mLisenner != null) {
                mLisenner.onDismiss();
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> mDialog.dismiss());
        TextView btnCancel = view.findViewById(com.evretra.bls.uilib.R.id.bt_cancel);
        TextView btnSure = view.findViewById(com.evretra.bls.uilib.R.id.bt_sure);
        btnCancel.setOnClickListener(view1 -> mDialog.dismiss());
        // Sends whatever text is shown, which is the default placeholder string if no value was
        // set or touched.
        btnSure.setOnClickListener(view1 -> {
            if (mLisenner != null) {
                mLisenner.selectValue(tvRemindValue.getText().toString());
            }
            mDialog.dismiss();
        });

        initView(view);

        // Attaching after initView() means the chart panel and text views already exist when the
        // presenter is attached.
        iPresenter.attachView(this);

        return this;
    }

    /**
     * Must be called after builder(), since showRemindValue() writes to views created there; an
     * empty defaultValue shows the placeholder text.
     */
    public MarketChartSelectDialog setData(MarketStockBaseBean dataBean,
                                           int alertType, String defaultValue) {
        iPresenter.v2pSetMarketDetailBean(dataBean);
        this.remindType = alertType;
        showRemindValue(defaultValue);
        return this;
    }

    /**
     * Runs once, from the first pre-draw of the chart container, so the bean given in setData()
     * must be in place before the dialog is first drawn.
     */
    private void initData() {
        MarketStockBaseBean dataBean = iPresenter.v2pGetDataBean();
        // Precision sets how many decimal places the panel shows for values.
        chartPanel.v2panelSetPointNum(dataBean.getPrecision());

        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(dataBean.getStockId());
        p2vShowCurData(valueBean);

        typeDefine = MarketSpUtil.getHistoryType();
        initAndShowDataByRecord();
        p2vShowTab(typeDefine);

        // Requests the first page for the restored period; results come back through
        // p2vResetData() and related callbacks.
        iPresenter.v2pLoadFirstData(typeDefine);
    }

    private void initView(View view) {
        chartParentV = view.findViewById(R.id.chart_parent_v);

        ivEye = view.findViewById(R.id.iv_eye);
        ivEye.setOnClickListener(view1 -> clickEye());

        tvRemindType = view.findViewById(R.id.tv_des);
        tvRemindValue = view.findViewById(R.id.tv_value);

        SciChartSurface chartSurface = view.findViewById(R.id.chart);
        // The panel is read-only here: not editable, portrait only, a fixed page number of 60, and
        // long-press, slide-back and click events ignored. Touch values go to showRemindValue(),
        // so the shown alert value follows the touched point.
        chartPanel = new MarketChartPanel(mContext, chartSurface, view.findViewById(R.id.chart_layout),
                new ChartMVP.IPresenter() {
                    @Override
                    public MarketStockBaseBean panel2vGetDataBean() {
                        return iPresenter.v2pGetDataBean();
                    }

                    @Override
                    public MarketHistoryTypeDefine panel2vGetTypeDefine() {
                        return p2vGetTypeDefine();
                    }

                    @Override
                    public void panel2vRefreshData() {
                        iPresenter.v2pRefreshData();
                    }

                    @Override
                    public void panel2vLoadPreData(long time) {
                        iPresenter.v2pLoadPreData(time);
                    }

                    @Override
                    public boolean panel2vIsEditable() {
                        return false;
                    }

                    @Override
                    public int panel2vGetPageNum() {
                        return 60;
                    }

                    @Override
                    public void panel2vSetLongPress(boolean isLongPress) {

                    }

                    @Override
                    public void panel2vSupportSlideBack(boolean isTouchSurface) {

                    }

                    @Override
                    public void panel2vShowCurTouch(String value) {
                        showRemindValue(value);
                    }

                    @Override
                    public void panel2vClickChart() {
                    }

                    @Override
                    public boolean panel2vIsLand() {
                        return false;
                    }

                });
        // Tab taps on the time panel go to showTabByTime().
        iActivity2TimePanel = new MarketTimePanel(mContext, view, true, this::showTabByTime);

        // Waits until layout has run so the chart has a size; the listener removes itself first so
        // initData() runs only once, and returning false skips this frame's draw.
        chartParentV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chartParentV.getViewTreeObserver().removeOnPreDrawListener(this);
                LogUtil.debug("market ui", "removeOnPreDrawListener");
                initData();
                return false;
            }
        });
        // Sets the eye icon to match the annotation layer's starting visibility.
        showEye(chartPanel.v2panelGetAnnotationPanel());
    }

    /**
     * Picking the tab already shown does nothing; otherwise the spinner is shown and the presenter
     * loads the new period. The field itself is not changed here, only through p2vSetTypeDefine().
     */
    private void showTabByTime(MarketHistoryTypeDefine typeDefine) {
        if (this.typeDefine != typeDefine) {
            p2vShowLoading();
            iPresenter.v2pLoadFirstData(typeDefine);
        }
    }

    /**
     * Toggles the annotation layer and then redraws the icon from its new state.
     */
    private void clickEye() {
        MarketAnnotationPanel annotationPanel = chartPanel.v2panelGetAnnotationPanel();
        annotationPanel.changeShow();
        showEye(annotationPanel);
    }

    private void showEye(MarketAnnotationPanel annotationPanel) {
        ivEye.setImageResource(annotationPanel.isVisible() ? R.drawable.market_ic_edit_eyes : R.drawable.market_ic_edit_closeeyes);
    }

    /**
     * The label comes from remindType and the value from the argument, with the placeholder used
     * when the value is null or empty. For example, remindType 2 and "12.5" give the lower-limit
     * label and "12.5"; any remindType other than 1 or 2 leaves both views unchanged.
     */
    private void showRemindValue(String value) {
        if (TextUtils.isEmpty(value)) {
            if (remindType == 1) {
                tvRemindType.setText(R.string.mine_remind_type_max_limit);
                tvRemindValue.setText(R.string.market_value_default);
            } else if (remindType == 2) {
                tvRemindType.setText(R.string.mine_remind_type_min_limit);
                tvRemindValue.setText(R.string.market_value_default);
            }
        } else {
            if (remindType == 1) {
                tvRemindType.setText(R.string.mine_remind_type_max_limit);
                tvRemindValue.setText(value);
            } else if (remindType == 2) {
                tvRemindType.setText(R.string.mine_remind_type_min_limit);
                tvRemindValue.setText(value);
            }
        }
    }


    @Override
    public void p2vShowCurData(MarketStockValueBean bean) {

    }

    @Override
    public void p2vSetTargetSetting(int mainTarget, TargetSettingBean bean) {
        chartPanel.v2panelGetMainSciUtil().setPanelSci();
    }

    @Override
    public SciK p2vGetSciK() {
        return chartPanel.v2panelGetSciK();
    }

    @Override
    public void p2vResetData(MarketKDataBean marketKDataBean) {
        // The day flag is taken from the current period.
        chartPanel.v2panelResetData(marketKDataBean,
                MarketHistoryTypeDefine.checkIsDay(typeDefine));
    }

    @Override
    public void p2vShowTab(MarketHistoryTypeDefine historyType) {
        iActivity2TimePanel.a2panelShowTab(historyType);
    }

    @Override
    public void p2vSetTypeDefine(MarketHistoryTypeDefine typeDefine) {
        this.typeDefine = typeDefine;
    }

    @Override
    public MarketHistoryTypeDefine p2vGetTypeDefine() {
        return typeDefine;
    }

    @Override
    public void p2vShowInsertData(MarketKDataBean k_data_obj) {
        chartPanel.v2panelShowInsertData(k_data_obj);
    }

    @Override
    public void p2vShowK(Date time, Double value) {
        chartPanel.v2panelShowK(time, value);
    }

    @Override
    public void p2vChangeMarketColor() {
        chartPanel.v2panelChangeMarketColor();
    }

    /**
     * Uses fixed settings here: one sub-chart target list holding 2, passed as both the shown and
     * the available list, main target index 0 and pattern 0.
     */
    private void initAndShowDataByRecord() {
        //设置主图或副图
        List<Integer> targets = new ArrayList<>();
        targets.add(2);
        setOtherTarget(targets, targets);
        setMainTarget();

        chartPanel.v2panelSetSciKPattern(0);
    }

    @Override
    public void p2vRefreshData(MarketKDataBean marketKDataBean) {
        chartPanel.v2panelRefreshData(marketKDataBean);
    }

    @Override
    public Context p2vGetContext() {
        return mContext;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vShowMessage(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The loading dialog is created on first use; later calls only show it when it is not already
     * showing, so repeated tab switches do not stack it.
     */
    @Override
    public void p2vShowLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
            mLoadingDialog.showDelay();
        } else if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.showDelay();
        }
    }

    @Override
    public void p2vHideLoading() {
        // Does nothing before the first p2vShowLoading(), since no loading dialog exists yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDelay();
        }
    }

    private void setMainTarget() {
        chartPanel.v2panelGetMainSciUtil().setShowMain(0);
        chartPanel.v2panelShowMainTarget();
    }

    /**
     * Sub-chart targets get one third of the container height, for example 900 px gives 300. A
     * height of 0 means layout has not run yet, so sizing waits for the next pre-draw, with the
     * same self-removing listener as in initView().
     */
    private void setOtherTarget(List<Integer> showOther, List<Integer> otherTarget) {
        chartPanel.v2panelGetOtherSciUtil().addAllSciTargets(showOther, otherTarget);
        if (chartParentV.getHeight() == 0) {
            chartParentV.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    chartParentV.getViewTreeObserver().removeOnPreDrawListener(this);
                    initTarget(chartParentV.getHeight() / 3);
                    return false;
                }
            });
        } else {
            initTarget(chartParentV.getHeight() / 3);
        }
    }

    private void initTarget(int targetHeight) {
        chartPanel.v2panelInitTarget(targetHeight);
    }

    public interface OnDialogLisenter {
        void onDismiss();

        void selectValue(String value);
    }

    /**
     * Needs builder() to have run first, since mDialog is only created there.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
