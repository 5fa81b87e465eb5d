/*
 * Shows currency-pair price forecasts as a fixed left column of pair names beside one of two
 * scrollable tables: a market table (bid, ask and four horizon values) or a change table (price
 * plus four horizons), chosen by two toggle buttons. setData checks the models and queues
 * filterData on the UI thread; filterData keeps only pairs that ZmqHelper reports as main
 * currencies for the given currency, builds flat cell lists and a stock-id-to-row map, and then
 * calls showData. Live MarketRecEvent quotes rewrite the bid and ask cells of the market table.
 * They are applied only while the page is visible, the view is scrolled into range and the market
 * tab is selected; sub and unSub tie the quote subscription to those same conditions.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evretra.bls.uilib.entity.RefreshBean;
import com.evretra.bls.uilib.event.MarketRecEvent;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.TabScrollUtils;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;
import com.evretra.bls.vip.forex.technique.entity.TechVisibleEvent;
import com.evretra.bls.vip.forex.technique.view.ForexScrollChangeEvent;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceForecastView extends RelativeLayout {

    /**
     * leftTableView shows the name column for whichever tab is active, while tableMarket and
     * tableUps hold the value columns; showData keeps exactly one of the two visible.
     */
    private TableView leftTableView;
    private TableView tableMarket;
    private TableView tableUps;
    private HorizontalScrollView hsvContent;
    private View ivShadow;
    private TextView tvForcastMarket, tvForcastChange;

    private List<String> title;
    /**
     * ids is the list handed to the quote subscription, and idMaps maps each stock id to its
     * filtered row so onReceive can find the cells to update.
     */
    private List<String> ids;
    private ArrayMap<String, Integer> idMaps;

    /**
     * Flat row-major cell lists: each market row adds 6 cells (bid, ask, 1, 3 and 6 months, 1
     * year), matching the 6 entries of titleMarket, and each change row adds 5 cells, matching
     * titleUps.
     */
    private List<String> dataUps;
    private List<String> dataMarket;
    private List<String> titleMarket;
    private List<String> titleUps;
    private List<String> nameUps;
    private List<String> nameMarket;
    /**
     * 0 selects the market forecast tab and 1 the change forecast tab; the market tab is the
     * default.
     */
    private int forcastType = 0;

    /**
     * 价格预测数据，处理后的数据
     */
    List<ForexTechMainBean.ReutersPredictionModelsBean.PredictionsBean> addData;

    /**
     * 主要货币初始化 首次颜色
     */
    private boolean initFirstColor = false;


    public PriceForecastView(Context context) {
        this(context, null);
    }

    public PriceForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceForecastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
    }

    private void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        LayoutInflater.from(getContext()).inflate(R.layout.vip_view_price_forecast, this);
        hsvContent = findViewById(R.id.hsv_content);
        leftTableView = findViewById(R.id.left_table_view);
        tableMarket = findViewById(R.id.table_market);
        tableUps = findViewById(R.id.table_ups);
        ivShadow = findViewById(R.id.iv_shadow);
        ivShadow.setVisibility(GONE);
        // The scroll listener API exists only from Android M onward, so on older devices the
        // shadow stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hsvContent.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The shadow appears once the table has been scrolled 10 px or more from the
                    // start.
                    if (scrollX < 10) {
                        ivShadow.setVisibility(GONE);
                    } else {
                        ivShadow.setVisibility(VISIBLE);
                    }
                }
            });
        }


        tvForcastMarket = findViewById(R.id.tv_check_market);
        tvForcastChange = findViewById(R.id.tv_check_ups);

        tvForcastMarket.setOnClickListener(view -> {
            // A click on the tab that is already selected returns early, so the table is not
            // re-bound and the subscription is not repeated.
            if (forcastType == 0) {
                return;
            }
            forcastType = 0;

            tvForcastMarket.setBackgroundResource(R.drawable.vip_bg_btn_gray_1_radius_13);
            tvForcastChange.setBackgroundColor(BLResUtils.getColor(R.color.white));

            showData();
        });
        tvForcastChange.setOnClickListener(view -> {
            if (forcastType == 1){
                return;
            }
            forcastType = 1;

            tvForcastMarket.setBackgroundColor(BLResUtils.getColor(R.color.white));
            tvForcastChange.setBackgroundResource(R.drawable.vip_bg_btn_gray_1_radius_13);

            showData();
        });

    }

    /**
     * 设置数据
     */
    public void setData(List<ForexTechMainBean.ReutersPredictionModelsBean> list, String mainCurrency) {
        // The whole view is hidden unless there are at least two models and the first two both
        // carry predictions; filterData then looks the two forecast types up by type, not by
        // position.
        if (list == null || list.size() < 2 || list.get(0).getPredictions() == null || list.get(1).getPredictions() == null) {
            setVisibility(GONE);
            return;
        }
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
        }

        //在主线程处理数据
        SimpleTask.post2MainUIThread(() -> filterData(list, mainCurrency));
    }

    /**
     * 主线程处理数据
     */
    private void filterData(List<ForexTechMainBean.ReutersPredictionModelsBean> list, String mainCurrency) {
        List<ForexTechMainBean.ReutersPredictionModelsBean.PredictionsBean> market = null;
        List<ForexTechMainBean.ReutersPredictionModelsBean.PredictionsBean> ups = null;

        //获取预测市场数据  获取预测涨跌数据
        for (ForexTechMainBean.ReutersPredictionModelsBean bean : list) {
            // Type 1 supplies the market forecasts and type 2 the change forecasts; if several
            // models share a type, the last one wins.
            if (bean.getPredictionType() == 1) {//市场预测
                market = bean.getPredictions();
            } else if (bean.getPredictionType() == 2) {//涨跌预测
                ups = bean.getPredictions();
            }
        }


        if (market == null || ups == null){//数据有一个为空  直接隐藏
            setVisibility(GONE);
            return;
        }
        // Must run before the loops because it either creates the lists or empties the previous
        // rows and ids, so a refresh never appends to stale data.
        initTitle();

        //数据过滤 - 只抽取主流货币显示
        if (addData == null) {
            addData = new ArrayList<>();
        } else {
            addData.clear();
        }

        //过滤后的行索引
        int row = 0;
        for (int i = 0; i < market.size(); i++) {
            ForexTechMainBean.ReutersPredictionModelsBean.PredictionsBean predictionsBean = market.get(i);
            if (ZmqHelper.getInstance().isMainCurrency(predictionsBean.getPair(), mainCurrency)) {
                addData.add(predictionsBean);
                nameMarket.add(predictionsBean.getPair());
                dataMarket.add(String.valueOf(predictionsBean.getBidPrice()));
                dataMarket.add(String.valueOf(predictionsBean.getAskPrice()));
                dataMarket.add(predictionsBean.getOneMonth());
                dataMarket.add(predictionsBean.getThreeMonth());
                dataMarket.add(predictionsBean.getSixMonth());
                dataMarket.add(predictionsBean.getOneYear());

                idMaps.put(predictionsBean.getStockId(), row);
                ids.add(predictionsBean.getStockId());
                row++;
            }
        }

        // The change list is filtered with the same test but separately, so its rows need not line
        // up with the market rows.
        for (int i = 0; i < ups.size(); i++) {
            ForexTechMainBean.ReutersPredictionModelsBean.PredictionsBean predictionsBean = ups.get(i);
            if (ZmqHelper.getInstance().isMainCurrency(predictionsBean.getPair(), mainCurrency)) {
                nameUps.add(predictionsBean.getPair());
                dataUps.add(predictionsBean.getPrice());
                dataUps.add(predictionsBean.getOneMonth());
                dataUps.add(predictionsBean.getThreeMonth());
                dataUps.add(predictionsBean.getSixMonth());
                dataUps.add(predictionsBean.getOneYear());
            }
        }

        title = new ArrayList<>();
        title.add(BLResUtils.getString(R.string.vip_table_varieties));

        // initFirstColor is reset so that showData replays the initial bid and ask colouring for
        // the new rows.
        SimpleTask.post2MainUIThread(() -> {
            tableMarket.setData(titleMarket, dataMarket);
            tableUps.setData(titleUps, dataUps);

            initFirstColor = false;

            showData();
        });

    }

    private void initTitle() {
        // The header lists are built only on the first call: the market headers are bid and sell
        // plus four horizons, which gives 6, and the change headers are one column plus four,
        // which gives 5. Later calls only empty the row lists.
        if (titleMarket == null) {
            titleMarket = new ArrayList<>();
            titleUps = new ArrayList<>();
            dataMarket = new ArrayList<>();
            dataUps = new ArrayList<>();
            nameMarket = new ArrayList<>();
            nameUps = new ArrayList<>();

            titleMarket.add(BLResUtils.getString(R.string.vip_table_field_price_buy));
            titleMarket.add(BLResUtils.getString(R.string.vip_table_field_price_sell));

            titleUps.add(BLResUtils.getString(R.string.vip_table_field_price_off));

            addTitle(titleMarket);
            addTitle(titleUps);
        }else {
            dataUps.clear();
            dataMarket.clear();
            nameUps.clear();
            nameMarket.clear();
        }

        if (ids == null) {
            ids = new ArrayList<>();
            idMaps = new ArrayMap<>();
        } else {
            // On a reload the previously registered market ids are cleared through ZmqHelper
            // before ids and idMaps are emptied.
            ZmqHelper.getInstance().clearMarketId();
        }
        ids.clear();
        idMaps.clear();
    }


    /**
     * 初始化表格 时 第一次设置数据没颜色 模拟刷新一次添加颜色
     */
    private void initFirstColor() {
        if (initFirstColor) {//已初始化
            return;
        }
        // After 200 ms, each kept row's bid and ask are pushed through refreshItem with state 0.
        // The cell index skips one row of titleMarket.size() cells, as onReceive does, so row 0
        // with 6 columns refreshes cells 6 and 7.
        postDelayed(() -> {
            for (int i = 0; i < addData.size(); i++) {
                int bid = (i + 1) * titleMarket.size();

                RefreshBean up = new RefreshBean(String.valueOf(addData.get(i).getBidPrice()), 0);
                tableMarket.refreshItem(bid, up);

                RefreshBean sell = new RefreshBean(String.valueOf(addData.get(i).getAskPrice()), 0);
                tableMarket.refreshItem(bid + 1, sell);
            }
        }, 200);

        // The flag is set at once rather than inside the delayed task, so repeated showData calls
        // within the delay do not queue the replay twice.
        initFirstColor = true;
    }

    /**
     * 根据当前选中tab 切换界面
     */
    private void showData() {
        if (forcastType == 0) {//预测市场
            leftTableView.setData(title, nameMarket);

            tableMarket.setVisibility(VISIBLE);
            tableUps.setVisibility(GONE);

            // Links the vertical scrolling of the name column to the shown table; it is rebuilt on
            // every switch because the paired table changes.
            new TabScrollUtils(leftTableView, tableMarket).initScroll();

            // sub applies its own visibility and tab checks, so calling it here subscribes only
            // when the view is actually showing.
            sub();

            initFirstColor();
        } else {//涨跌预测
            leftTableView.setData(title, nameUps);

            tableMarket.setVisibility(GONE);
            tableUps.setVisibility(VISIBLE);

            new TabScrollUtils(leftTableView, tableUps).initScroll();

            // The change table has no live cells, so the market subscription is dropped while it
            // is shown.
            unSub();
        }

        //阿拉伯  滚动到最右侧
        if (ScreenUtil.isRtl()) {
            // After 10 ms, in right-to-left layouts, the content jumps to its right edge. Smooth
            // scrolling is switched off so the jump is immediate, and the previous setting is
            // restored afterwards.
            new Handler().postDelayed(() -> {
                boolean smoothScrollingEnabled = hsvContent.isSmoothScrollingEnabled();
                hsvContent.setSmoothScrollingEnabled(false);
                hsvContent.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                hsvContent.setSmoothScrollingEnabled(smoothScrollingEnabled);
            }, 10);

        }
    }


    /**
     * Appends four horizon headers, each a number followed by a unit: 1, 3 and 6 with the month
     * unit, then 1 with the year unit.
     */
    private void addTitle(List<String> datas) {
        //一个月， 三个月， 六个月， 一年
        datas.add(String.format("%s%s", 1, BLResUtils.getString(R.string.vip_forex_unit_month)));
        datas.add(String.format("%s%s", 3, BLResUtils.getString(R.string.vip_forex_unit_month)));
        datas.add(String.format("%s%s", 6, BLResUtils.getString(R.string.vip_forex_unit_month)));
        datas.add(String.format("%s%s", 1, BLResUtils.getString(R.string.vip_forex_unit_year)));

    }

    /**
     * visible follows page visibility from TechVisibleEvent and starts true; scrollVisible follows
     * the list position and starts false, so nothing is subscribed before the first scroll event.
     */
    private boolean visible = true;
    private boolean scrollVisible = false;

    /**
     * 当前选中的tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisibleEvent(TechVisibleEvent event) {
        // Events for any page other than 3 are ignored, and repeated events carrying an unchanged
        // state return without action.
        if (event.getPage() != 3) {//不是当前页面
            return;
        }

        if (event.isVisible() && visible) {//原本可见，依然可见
            return;
        }
        if (!event.isVisible() && !visible) {// 原本隐藏，依然隐藏
            return;
        }

        visible = event.isVisible();
        // The page state is stored even while the view is scrolled out of range, so the next
        // scroll event acts on the current value.
        if (!scrollVisible) {
            return;
        }

        setVisible();
    }

    /**
     * 滑动监听 监听当前组件第一个和最后一个可见位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisibleEvent(ForexScrollChangeEvent event) {
        // The view counts as on screen when list position 1 lies between the first and last visible items.
        boolean show = event.getFirstPosition() <= 1 && event.getLastPosition() >= 1;//位置1在可见范围 代表可见
        // The booleans are compared through their string forms, and the method returns when
        // nothing changed, so setVisible runs only on transitions. Example: first 0 and last 3
        // gives show true.
        if (StringUtil.isEquals(String.valueOf(show), String.valueOf(scrollVisible))) {
            return;
        }

        scrollVisible = show;
        setVisible();
    }

    /**
     * 重新连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroEvent(ZmqEvent event) {
        // When the market connection succeeds, sub is retried; its guards decide whether a
        // subscription is actually needed.
        if (event.getType().equals("TYPE_MARKET") && event.getConnType().equals("CONNECTION_SUCCESS")) {
            sub();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceive(MarketRecEvent event) {
        if (event == null) {
            return;
        }

        if (BLCollectionUtils.isEmpty(nameMarket)){//未加载市场数据
            return;
        }

        if (!visible) {
            return;
        }

        if (!scrollVisible) {
            return;
        }

        if (forcastType != 0) {//不是预测市场
            return;
        }


        if (idMaps == null || !idMaps.containsKey(event.getStockId())) {
            return;
        }

        post(() -> {
            if (StringUtil.isEmpty(event.getStockId())) {
                return;
            }
            if (idMaps.get(event.getStockId()) == null) {
                return;
            }
            // Refresh indices skip one header row and data indices do not. Example: for row 2 with
            // 6 columns, refreshItem touches cells 18 and 19 and getDatas touches cells 12 and 13.
            int i = (idMaps.get(event.getStockId()) + 1) * titleMarket.size();//ID ->行索引转换
            int decimal = event.getDecimalDigits();
            String bidPriceStr = event.getBidPriceStr();
            String askPriceStr = event.getAskPriceStr();

            int pos = (idMaps.get(event.getStockId())) * titleMarket.size();
            // The old values are read before getDatas is overwritten, so the colour state compares
            // the new quote with the previous one, and the next quote is compared with this one.
            String oldBid = tableMarket.getDatas().get(pos);
            String oldAsk = tableMarket.getDatas().get(pos + 1);
            RefreshBean refreshBean = new RefreshBean(String.valueOf(bidPriceStr), getChangeState(bidPriceStr, oldBid, decimal));
            tableMarket.getDatas().set(pos, event.getBidPriceStr());
            tableMarket.refreshItem(i, refreshBean);

            refreshBean = new RefreshBean(String.valueOf(askPriceStr), getChangeState(askPriceStr, oldAsk, decimal));
            tableMarket.getDatas().set(pos + 1, event.getAskPriceStr());
            tableMarket.refreshItem(i + 1, refreshBean);

        });
    }

    /**
     * 获取-->近似值取决于其小数点后的位数
     * decimal==1 取值为0.0  decimal==2 取值为0.00 decimal==3 取值为0.000
     */
    private int getChangeState(String nNum, String oNum, int decimal) {
        String standrad = "0.";
        for (int i = 1; i <= decimal; i++) {
            standrad += "0";
        }
        double standradD = Double.parseDouble(standrad);
        double changeState = Double.parseDouble(nNum) - Double.parseDouble(oNum);
        if (changeState > standradD) {
            return 1;
        } else if (changeState < standradD) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * The one place where both flags are combined: subscribe only when the page and the scroll
     * position are both visible, otherwise unsubscribe.
     */
    public void setVisible() {
        if (visible && scrollVisible) {
            sub();
        } else {
            unSub();
        }
    }

    /**
     * Subscribes only on the market tab, with the page and the scroll position both visible and at
     * least one filtered id.
     */
    public void sub() {
        if (forcastType != 0) {//不是预测市场
            return;
        }

        if (!visible) {//页面不可见
            return;
        }
        if (!scrollVisible) {//组件不可见
            return;
        }

        if (BLCollectionUtils.isEmpty(ids)) {
            return;
        }

        ZmqHelper.getInstance().subMarket(ids);
    }

    /**
     * Skips only when no ids are loaded; tab and visibility are not checked, so it acts whenever
     * rows exist.
     */
    public void unSub() {
        if (BLCollectionUtils.isEmpty(ids)) {
            return;
        }

        ZmqHelper.getInstance().unSubMarket();
    }
}
