/*
 * Displays the history chart for one economic indicator. The indicator's country and metric ids
 * come from the launching Intent. The presenter asks the model for that indicator's history
 * between startTime and endTime, rescales the published, previous and forecast values for the
 * header, and passes the chart list and scale to the view. Favourite add and remove requests go to
 * the model, whose callbacks switch the view's buttons and update MacroDataHelper. While attached,
 * the presenter listens on EventBus for VIP and login changes. v2pInitData must run before
 * v2pQueryData, because every query and favourite action returns early while economicDataBean is
 * null.
 */
package com.evretra.bls.data.economics.detai.detailchart.presenter;

import android.content.Intent;

import com.evretra.bls.data.bankrate.basechart.basedetailchart.chart.BankChartUtils;
import com.evretra.bls.data.bankrate.basechart.presenter.AbstractBaseChartPresenter;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartBean;
import com.evretra.bls.data.economics.detai.detailchart.entity.EconomicsChartRequireBean;
import com.evretra.bls.data.economics.detai.detailchart.interfaces.DetailChartMVP;
import com.evretra.bls.data.economics.detai.detailchart.model.ImpDetailChartModel;
import com.evretra.bls.data.entity.EconomicAboutDataBean;
import com.evretra.bls.data.entity.EconomicDataBean;
import com.evretra.bls.data.utils.MacroDataHelper;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.VipStatusChange;
import com.evretra.bls.uilib.utils.CalculateUtils;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.UnitUtil;
import com.evretra.bls.uilib.widget.share.ShareHelper;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  宏观数据经济表现详情图表业务处理器
 */

public class ImpDetailChartPresenter extends AbstractBaseChartPresenter implements DetailChartMVP.IPresenter{

    /**
     * The model is given this presenter as its callback, so results come back through the m2p
     * methods rather than as return values.
     */
    private final DetailChartMVP.IModel iModel = new ImpDetailChartModel(this);

    /**option 中 收藏对象 */
    private EconomicDataBean economicDataBean;

    private EconomicsChartBean economicsChartBean;
    private EconomicsChartRequireBean requireBean;
    private final DetailChartMVP.IView iView;
    private boolean isCollect = false;
    /**
     * Written by each calculateUnit call and then passed to the view alongside the chart list in
     * showData.
     */
    private double scale;
    public List<EconomicsChartBean> beans = null;//详情图表展示的列表

    private static final int LIMIT_YEAR = 4;//非会员最多只能查看近4年数据

    public ImpDetailChartPresenter(DetailChartMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    /**
     *初始化页面信息，标题及默认图表设置
     * @param intent 数据源
     */
    @Override
    public void v2pInitData(Intent intent) {
        // Only two extra types are handled: a full bean, or a Map whose "countryId" and
        // "metricsId" values are strings. A missing key throws from requireNonNull, and a
        // non-integer string throws NumberFormatException.
        Serializable serializable = intent.getSerializableExtra("action_tag");//以 EconomicDataBean 对象或 Map 形式传过来的。
        if (serializable instanceof EconomicDataBean) {
            this.economicDataBean = (EconomicDataBean) serializable;
        } else if (serializable instanceof Map) {
            Map  map = (Map) serializable;
            economicDataBean = new EconomicDataBean();
            economicDataBean.setCountryId (Integer.parseInt(Objects.requireNonNull(((String) map.get("countryId")))));
            economicDataBean.setMetricsId(Integer.parseInt(Objects.requireNonNull(((String) map.get("metricsId")))));
        }
        if (economicDataBean == null) {
            iView.p2vQueryEmptyData();
            return;
        }
        iView.p2vShowTitle(economicDataBean);//展示标题信息
    }

    /**
     *刷新页面
     */
    @Override
    public void v2pRefreshPage() {
        // The flags are set after the query is issued, so they affect the response only if the
        // model answers after this method returns. isRefresh is set again here because
        // v2pQueryData has just cleared it.
        v2pQueryData();
        isFirst = true;
        isRefresh = true;
    }

    /**
     * 根据国家id和指标id、起始、结束时间来查找经济指标值
     */
    @Override
    public void v2pQueryData() {
        super.v2pQueryData();
        isRefresh = false;
        if (null == economicDataBean) {
            return;
        }
        iModel.p2mGetHistory(economicDataBean.getCountryId(), economicDataBean.getMetricsId(),
                startTime, endTime);
    }

    /**
     * 生成经济指标分享内容（公布值、前值）并弹出分享对话框
     */
    @Override
    public void v2pOnClickShare() {
        if (null == economicDataBean) {
            iView.p2vShowMessage("请稍后");
            return;
        }
        // Sharing needs both the raw response and the scaled header, so it is silently ignored
        // until the first successful query.
        if (null == requireBean || null == economicsChartBean) {
            return;
        }
        String name = BLResUtils.getString(R.string.macrodata_economic);
        String content = BLResUtils.getString(R.string.macrodata_default_value);
        String shortName = name + "-" + requireBean.getName();
        // Empty published or previous values are replaced by the default placeholder text, so the
        // share text always has both lines.
        String current = BLStringUtils.getString(R.string.common_published_value) + ": " +
                (BankChartUtils.checkEmpty(economicsChartBean.getCurrent()) ? content : economicsChartBean.getCurrent()) + " \n"
                + BLStringUtils.getString(R.string.news_previous_str) + ": " +
                (BankChartUtils.checkEmpty(economicsChartBean.getLast()) ? content : economicsChartBean.getLast());

        iView.p2vShowShareDialog(ShareHelper.createEconomicShare(economicDataBean.getCountryId(),
                economicDataBean.getMetricsId(), shortName, current));
    }

    /**
     * 初始化折线图表的原始数据：调用更新页面方法
     * @param bean 请求实体类
     */
    @Override
    public void m2pQuerySuccess(EconomicsChartRequireBean bean) {
        // Responses arriving after the view has detached are dropped.
        if (!isAttach()) {
            return;
        }
        if (null == bean) {
            iView.p2vQueryEmptyData();
            return;
        }
        requireBean = bean;
        showData();
    }

    /**
     * 数据的转化展示，数值精确位数及单位的获取
     */
    private void showData() {
        if (null == requireBean) {
            return;
        }
        beans = requireBean.getIndicators();//详情图表页的的折线图数据列表
        if (beans.size() < 1) {
            iView.p2vQueryEmptyData();
            return;
        }

        // Runs once per first-load cycle. It applies the favourite state, fills the header, and
        // seeds startTime from the first point's publish time. For example, "60" seconds becomes
        // 60000 ms.
        if (isFirst) {//首次进入
            isCollect = requireBean.isChoose();
            checkCollect();
            iView.p2vShowData(calculateUnit(requireBean), requireBean.getName(), requireBean.getDescription());
            // Each calculateUnit call recomputes scale from the same bean, so the second call
            // leaves scale as the first call set it.
            economicsChartBean = calculateUnit(requireBean);
            startTime = Long.parseLong(beans.get(0).getPublishTime()) * 1000;//将startTime 初始化为列表中第一个的发布时间
            calculateStartAndEndTime();//计算开始时间、结束时间
            isFirst = false;
            // Stores the server-side id because v2pClickCollect passes getId() when removing a
            // favourite.
            if (null != economicDataBean) {
                economicDataBean.setId((int) requireBean.getId());
            }
        }
        // Unlike the block above, this runs on every successful response, including later reloads.
        iView.p2vQuerySuccess(beans, scale);

        // Related indicators are requested after each chart update. Their result returns through
        // m2pGetAboutResult.
        iModel.p2mGetAboutIndicatorList(economicDataBean.getCountryId(), economicDataBean.getMetricsId());
    }

    /**
     *计算scale的值，并按scale换算公布值、前值、预测值及单位
     * @param bean  从服务端请求到的原始数据
     * @return 换算后的数据
     */
    private EconomicsChartBean calculateUnit(EconomicsChartRequireBean bean) {
        EconomicsChartBean newBean = new EconomicsChartBean();
        newBean.setDate(bean.getDate());
        newBean.setPublishTime(bean.getPublishTime());

        // Empty strings count as 0 for the magnitude check. A non-numeric, non-empty string throws
        // NumberFormatException.
        double current = BankChartUtils.checkEmpty(bean.getCurrent()) ? 0 : Double.parseDouble(bean.getCurrent());
        double last = BankChartUtils.checkEmpty(bean.getLast()) ? 0 : Double.parseDouble(bean.getLast()); // 刚公布值、上次值、预测值
        double next = BankChartUtils.checkEmpty(bean.getNext()) ? 0 : Double.parseDouble(bean.getNext());

        // Example: current 12500, last -30000 and next empty give max = max(12500, 30000, 0) =
        // 30000, which UnitUtil.getScale turns into the divisor.
        double max = Math.max(Math.abs(current), Math.abs(last));
        max = Math.max(Math.abs(next), max);
        scale = UnitUtil.getScale(max);//按三个值绝对值中的最大值确定缩放倍数

        // A value that parses to zero but is not empty, such as "0.00", keeps its original text.
        // An empty value leaves the field unset.
        if (current != 0) {
            newBean.setCurrent(UnitUtil.getFormat(CalculateUtils.getFloatValue(current / scale, 3)));
        } else if (!BankChartUtils.checkEmpty(bean.getCurrent())) {
            newBean.setCurrent(bean.getCurrent());
        }

        if (last != 0) {
            newBean.setLast(UnitUtil.getFormat(CalculateUtils.getFloatValue(last / scale, 3)));
        } else if (!BankChartUtils.checkEmpty(bean.getLast())) {
            newBean.setLast(bean.getLast());
        }

        if (next != 0) {
            newBean.setNext(UnitUtil.getFormat(CalculateUtils.getFloatValue(next / scale, 3)));
        } else if (!BankChartUtils.checkEmpty(bean.getNext())) {
            newBean.setNext(bean.getNext());
        }

        String fixedUnit = UnitUtil.getUnitByScale(scale);//缩放倍数对应的单位前缀
        // When the scale has no prefix, getUnitByScale returns the default-value string and the
        // server unit is used alone. Otherwise the prefix is placed before the server unit.
        if (StringUtil.isEquals(BLResUtils.getString(R.string.market_value_default), fixedUnit)) {//无缩放时保持原单位
            fixedUnit = bean.getUnit();
        } else {//否则在原单位前拼接缩放单位
            fixedUnit += bean.getUnit();
        }
        newBean.setUnit(fixedUnit);

        return newBean;
    }

    @CheckLogin
    @BLFastClickLimit
    @Override
    public void v2pClickCollect() {
        if (null == economicDataBean) {
            return;
        }
        // The current state chooses the request. Removal uses the id stored in showData. Adding
        // first checks MacroDataHelper's limit, and if the limit is reached it returns without
        // showing the loading state.
        if (isCollect) {
            iModel.p2mDeleteCollect(economicDataBean.getId(), LoginUtil.getUserId(), isCollect);
        } else {
            // 可收藏上限
            if (MacroDataHelper.getInstance().unEnableAdd()) {
                iView.p2vShowMessage(BLResUtils.getString(R.string.macrodata_data_add_optional_full));
                return;
            }
            iModel.p2mAddCollect(economicDataBean.getCountryId(), economicDataBean.getMetricsId(), LoginUtil.getUserId(), isCollect);
        }
        // Loading is shown only once a request has been sent. Both model callbacks hide it again.
        iView.p2vShowLoading();
    }

    /**
     * 直接更新页面上关于“添加、删除自选”的显示状态
     * @param isCollect 是否已收藏
     */
    @Override
    public void m2pCollectSuccess(boolean isCollect) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        // The model reports the new state. The buttons and the shared MacroDataHelper selection
        // are then updated to match it.
        this.isCollect = isCollect;
        checkCollect();
        MacroDataHelper.getInstance().changeEconomocsSelectState(economicDataBean, isCollect);
    }

    @Override
    public void m2pCollectFailure(String msg) {
        if (!isAttach()) {
            return;
        }
        iView.p2vHideLoading();
        iView.p2vShowMessage(msg);
    }

    @Override
    public void m2pGetAboutResult(boolean isSuccess, List<EconomicAboutDataBean> list, boolean emptyList, String msg) {
        // Forwarded without an attach check, unlike the other model callbacks.
        iView.m2pGetAboutResult(isSuccess, list, emptyList, msg);
    }

    /**
     * 收藏、取消收藏操作后对应界面显示状态的改变
     */
    private void checkCollect() {
        if (isCollect) {
            iView.p2vShowDelete();
        } else {
            iView.p2vShowAdd();
        }
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // EventBus throws if the same subscriber registers twice, so repeated attaches are
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistering before super.detachView stops events from arriving while the view is being
        // torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.detachView();
    }

    @Override
    public void v2pGetExplain() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStateChange(VipStatusChange event) {
        if (!isAttach()) {
            return;
        }
        iView.p2vCheckVipStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        if (!isAttach()) {
            return;
        }
        iView.p2vCheckVipStatus();
        // On logout the add button is shown directly. On login, isFirst is reset and the history
        // is reloaded, so showData applies the user's favourite state from the new response.
        if (!event.isLogin()) {
            iView.p2vShowAdd();
        } else {
            // 更新当前经济数据指标表现对应的数据为自选或非自选状态
            isFirst = true;
            v2pQueryData();
        }
    }

    /**
     * 打开开始时间选择对话框，非会员限制可选的最早日期
     */
    @BLFastClickLimit
    @Override
    public void v2pOnClickStartTime() { //提供带有日期选择的对话框
        if (!LoginUtil.isVip()) {

            // Non-VIP users get a lower bound based on LIMIT_YEAR.
            Date date = DateUtils.getDate();

            // The deprecated Date setters are lenient. Going back four years, then setting month 0
            // and day 0, rolls to the last day of the previous month. For a current year Y, the
            // bound becomes 31 December of Y−5, with the current time of day kept.
            date.setYear(date.getYear() - LIMIT_YEAR);
            date.setMonth(0);
            date.setDate(0);
            long min = date.getTime();
            //如果非会员选择日期，则显示时间选择对话框并禁掉没权限的日期。
            iView.p2vOpenStartTimeDialog(startTime, min, -1);
        } else {
            iView.p2vOpenStartTimeDialog(startTime);
        }
    }

    /**
     * 打开结束时间选择对话框，非会员限制可选的最早日期
     */
    @BLFastClickLimit
    @Override
    public void v2pOnClickEndTime() {
        if (!LoginUtil.isVip()) {
            Date date = DateUtils.getDate();
            // The end-time bound keeps the current month and day and only moves four years back,
            // so it is later than the start-time bound.
            date.setYear(date.getYear() - LIMIT_YEAR);
            long min = date.getTime();
            iView.p2vOpenEndTimeDialog(endTime, min, -1);
        } else {
            iView.p2vOpenEndTimeDialog(endTime);
        }
    }
}
