/*
 * Shows a list of forex rates for one currency and period, then keeps the rows updated from pushed
 * price messages. setData builds the state layout and adapter once. getServerData then shows a
 * single loading row and requests the rates. checkData filters the result off the UI thread and
 * refills beanList on it, and showData switches the adapter to a title row plus one row per bean.
 * subStr rebuilds the subscription strings and the id-to-index map, but sub subscribes only while
 * both visible and scrollVisible are true; the two visibility event handlers set those flags and
 * call setVisible. onReceive turns each relevant push into a payload and posts a partial change to
 * the matching row, one position after its bean index because of the title row.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.entity.VipZmqBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.ViewScrollHelper;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.TechVisibleEvent;
import com.evretra.bls.vip.forex.technique.view.ForexScrollChangeEvent;
import com.evretra.bls.vip.forexrate.view.RateHolder;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外汇利率值
 */
public class RateView extends com.evretra.bls.uilib.widget.ForbidVerticalRecycleView {

    /**
     * Row i + 1 of the adapter binds beanList.get(i); checkData refills this same object in place,
     * so getBeanList returns a reference whose contents change on each reload.
     */
    private List<ForexRateBean> beanList;

    private StateLayout stateLayout;

    private RateAdapter adapter;

    /**
     * Ids that have had at least one pushed update since the last successful server load;
     * onReceive uses membership to choose which previous values a push is compared with.
     */
    private final List<Integer> haveIdList = new ArrayList<>();
    /**
     * Sent with the request, and used by checkData to keep only beans that isMainCurrency accepts
     * for this currency.
     */
    private String currency = "USD";
    /**
     * 0 selects the spot list of the response; any other value selects the long list.
     */
    private int periods = 0;
    private int decoratisize = ScreenUtil.dp2px(0.5f);
    /**
     * 0 makes the adapter show a single loading row; 1 shows a title row followed by one row per
     * bean.
     */
    private int state = 0;

    private int limit = -1;

    /**
     * Also read by the layout manager's canScrollVertically on each call, so setCanScroll takes
     * effect without rebuilding the list.
     */
    private boolean canScroll = false;

    public List<ForexRateBean> getBeanList() {
        return beanList;
    }

    /**
     * When set, showEmpty hides the whole state layout and hands the empty case to this listener.
     */
    private OnEmptyDataListener onEmptyDataListener;

    public void setOnEmptyDataListener(OnEmptyDataListener onEmptyDataListener) {
        this.onEmptyDataListener = onEmptyDataListener;
    }

    public interface OnEmptyDataListener {
        void emptyDataListener();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * With canScroll false the RecyclerView default is bypassed and ViewScrollHelper alone decides
     * whether the gesture is intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (canScroll) {
            return super.onInterceptTouchEvent(e);
        }
        return ViewScrollHelper.interceptVerticalScroll(e);
    }


    public RateView(Context context) {
        this(context, null);
    }

    public RateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers on the default EventBus at construction, checking isRegistered first; attach
        // and detach also register and unregister through EventBusUtil.
        initEventBus();
    }

    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(RateView.this);
        }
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

    public void initData() {
        setData();
    }


    public void initData(String currency) {
        this.currency = currency;
        setData();
    }

    public void initData(int period, String currency) {
        this.periods = period;
        this.currency = currency;
        setData();
    }

    public void setParameter(int period, String currency) {
        this.periods = period;
        this.currency = currency;
        setData();
    }

    public void setData() {
        // initView must come first because getServerData starts with showLoading, which uses
        // stateLayout and adapter; on later calls initView does nothing and only the request is
        // repeated.
        initView();
        getServerData();
    }

    /**
     * 显示错误
     */
    private void showError(boolean netWork) {
        stateLayout.showNoNetwork(netWork);
    }

    /**
     * 显示加载
     */
    private void showLoading() {
        stateLayout.showContent();
        state = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示空数据
     */
    private void showEmpty() {
        stateLayout.showEmptyData();
        // The empty view is shown first; with a listener set, the state layout is then hidden and
        // the listener called.
        if (onEmptyDataListener != null) {
            stateLayout.setVisibility(GONE);
            onEmptyDataListener.emptyDataListener();
        }
    }

    /**
     * 展示数据
     */
    private synchronized void showData() {
        // Reached on the UI thread from checkData's post. A null or empty list goes to showEmpty;
        // otherwise the rows are drawn and the subscription strings are rebuilt on a background
        // task.
        if (beanList == null || beanList.size() < 1) {
            showEmpty();
            return;
        }
        refreshData();
        SimpleTask.runInBackground(this::subStr);

    }

    /**
     * The adapter null check also keeps the divider from being added again on repeated setData
     * calls. Retry in the state layout reruns getServerData with the current currency and period.
     */
    private void initView() {
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(v -> getServerData())
                    .create();
        }
        if (adapter == null) {

            LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return canScroll;
                }
            };

            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(BLResUtils.getDrawable(R.drawable.vip_bg_gery));
            addItemDecoration(divider);
            setLayoutManager(manager);
            adapter = new RateAdapter();
            setAdapter(adapter);
        }
    }

    private void refreshData() {
        stateLayout.showContent();
        state = 1;
        adapter.notifyDataSetChanged();

    }

    /**
     * One subscription string per non-null bean, built by getSubStr; sub passes the whole list to
     * ZmqHelper.subVip.
     */
    private List<String> ids;
    /**
     * Maps each bean id to its index in beanList, so onReceive can find the row. With duplicate
     * ids the later index wins.
     */
    private ArrayMap<Integer, Integer> idMaps;

    /**
     * The first call creates ids and idMaps. Later calls unsubscribe first, while ids still holds
     * the old strings, and then clear both. Null beans are skipped but i still advances, so each
     * map value is the bean's real position in beanList.
     */
    private synchronized void subStr() {
        if (ids == null) {
            ids = new ArrayList<>();
            idMaps = new ArrayMap<>();
        } else {
            unSub();
        }
        ids.clear();
        idMaps.clear();
        if (!CollectionUtils.isEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i) == null) {
                    continue;
                }
                idMaps.put(beanList.get(i).getId(), i);
                ids.add(getSubStr(String.valueOf(beanList.get(i).getId())));
            }

        }
        sub();
    }


    /**
     * 是否正在显示
     */
    private boolean visible = true;
    /**
     * sub needs both flags true. visible follows TechVisibleEvent for page 3 and scrollVisible
     * follows ForexScrollChangeEvent; scrollVisible starts false, so nothing is subscribed until a
     * scroll event puts position 2 in range.
     */
    private boolean scrollVisible = false;

    /**
     * Reconciles the subscription with the two flags: both true subscribes, and any other
     * combination unsubscribes.
     */
    public void setVisible() {
        if (visible && scrollVisible) {
            sub();
        } else {
            unSub();
        }
    }

    public void sub() {
        if (!visible) {
            return;
        }
        if (!scrollVisible) {
            return;
        }
        if (ids == null || ids.size() < 1) {
            return;
        }
        // Also reached from onZeroEvent after a successful connection, so the same ids are sent
        // again then.
        ZmqHelper.getInstance().subVip(ids);
    }

    public void unSub() {
        if (ids == null || ids.size() < 1) {
            return;
        }
        ZmqHelper.getInstance().unSubVip();
    }

    /**
     * Builds the opening of a JSON object with the id; for example, id 12 gives {"id":12, with a
     * trailing comma.
     */
    private String getSubStr(String code) {
        return "{\"id\":" + code + ",";
    }

    /**
     * Runs on an EventBus background thread and shares the view's monitor with subStr, showData
     * and checkData's refill block. A push is dropped when either flag is false, when the view is
     * GONE or when its id is not in idMaps.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onReceive(VipZmqBean result) {
        if (result == null) {
            return;
        }
        if (beanList == null || beanList.size() < 1) {
            return;
        }
        if (!scrollVisible) {
            return;
        }
        if (!visible) {
            return;
        }
        if (getVisibility() == View.GONE) {
            return;
        }

        if (idMaps == null || !idMaps.containsKey(result.getId())) {
            return;
        }

        ForexRateBean oldData = beanList.get(idMaps.get(result.getId()));
        // The first push for an id is compared with the server values latestPrice and upsDowns;
        // later pushes are compared with the last pushed values kept in the oldZmq fields of the
        // same bean.
        boolean isFirst = !haveIdList.contains(result.getId());
        if (isFirst) {
            haveIdList.add(result.getId());
        }
        ForexRateBean item = new ForexRateBean();
        if (!isFirst) {//不是第一次接收数据  用zmq的老数据判断
            if (StringUtil.isEquals(oldData.getOldZmqLatestPrice(), result.getLatest_price()) &&
                    StringUtil.isEquals(oldData.getOldZmqUpsDowns(), result.getUps_downs())) {
                return;
            }
            // The payload is a fresh bean with the previous values in its old fields and the new
            // ones in its latest fields; the server values in beanList are left as loaded.
            item.setOldLatestPrice(oldData.getOldZmqLatestPrice());
            item.setOldUpsDowns(oldData.getOldZmqUpsDowns());
        } else {//是第一次接受zmq数据
            if (StringUtil.isEquals(oldData.getLatestPrice(), result.getLatest_price()) &&
                    StringUtil.isEquals(oldData.getUpsDowns(), result.getUps_downs())) {
                return;
            }
            item.setOldLatestPrice(oldData.getLatestPrice());
            item.setOldUpsDowns(oldData.getUpsDowns());
        }

        //旧值保存，下次用这次接受值判断是否相同
        oldData.setOldZmqLatestPrice(result.getLatest_price());
        oldData.setOldZmqUpsDowns(result.getUps_downs());
        item.setLatestPrice(result.getLatest_price());
        item.setUpsDowns(result.getUps_downs());
        // The title row adds one, so a bean at index 3 updates row 4. The notify is posted because
        // adapter calls belong on the UI thread, while this handler runs on a background thread.
        int position = idMaps.get(result.getId()) + 1;
        post(() -> {
            adapter.notifyItemChanged(position, item);
        });
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent zmqEvent) {
        // sub still returns early unless both flags are true and ids is non-empty.
        if (zmqEvent.getType().equals("TYPE_VIP") && zmqEvent.getConnType().equals("CONNECTION_SUCCESS")) {
            sub();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVisibleEvent(TechVisibleEvent event) {
        if (event.getPage() != 3) {
            return;
        }
        // The booleans are compared through their strings; an unchanged value returns without
        // touching the subscription. A new value is stored even while scrollVisible is false.
        if (StringUtil.isEquals(String.valueOf(event.isVisible()), String.valueOf(visible))) {
            return;
        }
        visible = event.isVisible();
        if (!scrollVisible) {
            return;
        }
        LogUtil.debug("xihongshi","onVisibleEvent  " +event.isVisible());
        setVisible();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVisibleEvent(ForexScrollChangeEvent event) {
        // This view counts as on screen when position 2 lies between the first and the last
        // visible position in the event.
        scrollVisible = event.getFirstPosition() <= 2 &&
                event.getLastPosition() >= 2;
        setVisible();
    }


    /**
     * In state 0 there is one row of type 0, the loading row. In state 1 row 0 is type 1, the
     * title, and rows 1..n are type 2, each binding beanList.get(position - 1).
     */
    class RateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.uilib_layout_state_loading, parent, false);

                return new LoadingHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_rate_title, parent, false);
                return new TitleHolder(view);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_rate_table, parent, false);
                return new RateHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RateHolder) {
                ((RateHolder) holder).bindData(beanList.get(position - 1), position - 1);
            } else if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bindData();
            } else {
                ((LoadingHolder) holder).bindData();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // Empty payloads mean a full bind. Otherwise only the first payload is used, and for
            // rate rows it goes to refreshUps with the adapter position rather than the bean
            // index.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                if (holder instanceof RateHolder) {
                    ((RateHolder) holder).refreshUps((ForexRateBean) payloads.get(0), position);
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        }

        @Override
        public int getItemCount() {
            // For example, 5 beans in state 1 give 6 rows: the title plus 5 rate rows. A null list
            // gives 0.
            if (state == 0) {
                return 1;
            }
            return beanList == null ? 0 : 1 + beanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (state == 0) {
                return 0;
            }
            return position == 0 ? 1 : 2;
        }
    }


    /**
     * Plays the loading animation on each bind. Setting a click listener, even an empty one, makes
     * the animation view clickable, so taps on it are consumed there.
     */
    static class LoadingHolder extends RecyclerView.ViewHolder {
        private LottieAnimationView animationView;

        public LoadingHolder(View itemView) {
            super(itemView);
            animationView = itemView.findViewById(com.evretra.bls.uilib.R.id.lottie_animation);

        }

        public void bindData() {
            animationView.playAnimation();
            animationView.setOnClickListener(v -> {
            });
        }
    }

    /**
     * Sets the same kind of empty click listener on the title text as LoadingHolder does on its
     * animation.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void bindData() {
            tvTitle.setOnClickListener(v -> {

            });
        }
    }


    /***************接口返回数据************************/

    private void getServerData() {
        // Swaps the previous rows for the loading row before the request. Only subCode "1000000"
        // with a non-empty body reaches parsing; an empty body shows the empty state, and any
        // other subCode shows the error state with true.
        showLoading();
        VipApi.getSpotLongByCurrency(currency, periods, LoginUtil.getUserId(), new CallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                if (TextUtils.equals(model.getSubCode(), "1000000")) {
                    if (TextUtils.isEmpty(model.getBodyMessage())) {
                        showEmpty();
                        return;
                    }
                    RateViewReturnBean RateViewReturnBean = BLJsonUtils.fromJson(model.getBodyMessage(), RateViewReturnBean.class);
                    List<ForexRateBean> data = periods == 0 ? RateViewReturnBean.getSpot() : RateViewReturnBean.getLongX();
                    // Cleared before the refill so that the first push after a reload is compared
                    // with the new server values.
                    haveIdList.clear();
                    checkData(data);
                } else {
                    showError(true);
                }
            }

            @Override
            public void onError(boolean isNetError, int code, String errorMessage) {
                showError(isNetError);
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Filtering runs off the UI thread and keeps only beans for which isMainCurrency(name,
     * currency) holds. beanList is then refilled in place on the UI thread, so callers of
     * getBeanList keep the same list object and the adapter never sees it half filled.
     */
    private synchronized void checkData(List<ForexRateBean> data) {
        SimpleTask.runInBackground(() -> {
            List<ForexRateBean> filtered = new ArrayList<>();
            for (ForexRateBean bean : data) {
                if (!ZmqHelper.getInstance().isMainCurrency(bean.getName(), currency)) {
                    continue;
                }
                filtered.add(bean);
            }
            post(() -> {
                // Takes the same monitor as the synchronized methods, so onReceive on a background
                // thread cannot read beanList during clear and addAll.
                synchronized (RateView.this) {
                    if (beanList == null) {
                        beanList = new ArrayList<>();
                    } else {
                        beanList.clear();
                    }
                    // With idMaps cleared, onReceive drops pushes until showData runs subStr and
                    // maps the new indexes; the old indexes could point at different beans.
                    if (idMaps != null) {
                        idMaps.clear();
                    }
                    beanList.addAll(filtered);
                }
                showData();
            });
        });

    }

}
