/*
 * Shows a national debt yield table with a section title and three column titles, and writes
 * pushed yield and change values into its cells. A NationalZmqBean is applied only while visible
 * (set by page 3 TechVisibleEvent) and scrollVisible (set by forex scroll events) are both true.
 * setData only stores the list that onReceive compares against.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.uilib.entity.RefreshBean;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.NationalBean;
import com.evretra.bls.vip.forex.technique.entity.TechVisibleEvent;
import com.evretra.bls.vip.forex.technique.view.ForexScrollChangeEvent;
import com.evretra.bls.vip.zmq.national.NationalZmqBean;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NationalView extends ConstraintLayout {

    /**
     * Column titles; their count of three sets the row width used to compute cell indexes.
     */
    private final List<String> titles = new ArrayList<>();
    private TableView tableView;

    private List<NationalBean.NationalDebtBean> debtBeanList = new ArrayList<>();
    private SecondItemTopView secondItemTopView;


    public NationalView(Context context) {
        this(context, null);
    }

    public NationalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);


    }

    /**
     * Stores the reference only; the table is not refreshed here.
     */
    public void setData(List<NationalBean.NationalDebtBean> data) {
        this.debtBeanList = data;
    }


    public NationalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEventBus();
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.vip_item_forex_basics_nation_item, this);
        secondItemTopView = findViewById(R.id.top_view);
        tableView = findViewById(R.id.table_view);
        initTitle();


    }

    private void initTitle() {
        secondItemTopView.setTitle(BLResUtils.getString(R.string.vip_forex_nation_debt));
        titles.add(BLResUtils.getString(R.string.vip_table_country));
        titles.add(BLResUtils.getString(R.string.vip_table_yield_rate));
        titles.add(BLResUtils.getString(R.string.vip_table_yield_rate_change));
    }


    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusUtil.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Runs on the main thread. A non-numeric yield or change throws NumberFormatException from
     * parseDouble.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(NationalZmqBean bean) {
        if (bean == null) {
            return;
        }
        if (BLCollectionUtils.isEmpty(debtBeanList)) {
            return;
        }
        if (!scrollVisible) {
            return;
        }
        if (!visible) {
            return;
        }


        // Stops at the first row, in list order, whose yield and change strings both equal the
        // push. The cells to write are chosen by bean.getId().
        for (int i = 0; i < debtBeanList.size(); i++) {

            if (StringUtil.isEquals(bean.getYieldRate(), debtBeanList.get(i).getYieldRate()) && StringUtil.isEquals(bean.getRateChange(), debtBeanList.get(i).getRateChange())) {
                return;
            }
            // With three columns, id 0 writes to cells 4 and 5, and id 1 writes to cells 7 and 8.
            int title = (bean.getId() + 1) * titles.size() + 1;

            int ups = (bean.getId() + 1) * titles.size() + 2;

            // Values pass through double, so "1.50" is written back as "1.5".
            double yieldRate = Double.parseDouble(bean.getYieldRate());
            double rateChange = Double.parseDouble(bean.getRateChange());
            RefreshBean refreshBean = new RefreshBean(String.valueOf(yieldRate), getChangeState(yieldRate));
            // The table's data list is updated as well, so its stored text matches the refreshed
            // cell.
            tableView.getDatas().set(title, String.valueOf(yieldRate));
            tableView.refreshItem(title, refreshBean);

            refreshBean = new RefreshBean(String.valueOf(rateChange), getChangeState(rateChange));
            tableView.getDatas().set(ups, String.valueOf(rateChange));
            tableView.refreshItem(ups, refreshBean);


        }

    }

    /**
     * Pushes are ignored until a forex scroll event sets scrollVisible.
     */
    private boolean visible = true;
    private boolean scrollVisible = false;

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVisibleEvent(TechVisibleEvent event) {
        if (event.getPage() != 3) {
            return;
        }
        if (StringUtil.isEquals(String.valueOf(event.isVisible()), String.valueOf(visible))) {
            return;
        }
        visible = event.isVisible();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVisibleEvent(ForexScrollChangeEvent event) {
        // In view only when item 2 is exactly the first or the last visible item; first 1 and last
        // 3 gives false.
        scrollVisible = event.getFirstPosition() == 2 || event.getLastPosition() == 2;
    }
    private List<String> ids;

    /**
     * Subscribes to VIP pushes through ZmqHelper only when both flags hold and ids is non-empty.
     */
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
        ZmqHelper.getInstance().subVip(ids);
    }

    public void unSub() {
        if (ids == null || ids.size() < 1) {
            return;
        }
        ZmqHelper.getInstance().unSubVip();
    }


    /**
     * Maps the sign to a state for RefreshBean: positive gives 1, negative gives 2 and zero gives
     * 0.
     */
    private int getChangeState(double val) {
        int state = 0;
        if (val > 0) {
            state = 1;
        } else if (val < 0) {
            state = 2;
        }
        return state;
    }

}
