/*
 * Screen showing the reminder list, acting as the view for ImpMarketRemindListPresenter. onCreate
 * sets up the action bar, then the list and its adapter, then asks the presenter for notices. The
 * presenter's callbacks then fill the list, show the empty or error state, or report a finished
 * deletion. An action-bar button switches the adapter into delete mode. In that mode a click ticks
 * a row, and a bottom bar offers select-all and delete, with isDeleteAll tracking whether every
 * row is ticked. Outside delete mode a click opens the editor and a long press offers to delete
 * one reminder. A MarketRemindUpdateEvent triggers a refetch.
 */
package com.evretra.bls.market.reminder.list.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.market.R;
import com.evretra.bls.market.event.MarketRemindUpdateEvent;
import com.evretra.bls.market.reminder.entity.MyNoticeModel;
import com.evretra.bls.market.reminder.entity.NoticeItem;
import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.market.reminder.list.interfaces.MarketRemindListMVP;
import com.evretra.bls.market.reminder.list.presenter.ImpMarketRemindListPresenter;
import com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 市场提醒列表
 */
@SimpleRouterClassRegister(key = "market_mine_remind_list", type = 0)
public class MarketRemindListActivity extends BaseSwipeBackActivity implements MarketRemindListMVP.IView {

    BlsDataListView mDataListView;
    TextView tvSelectAll;
    CheckBox cbSelectAll;
    Button btnDelete;
    RelativeLayout rlBottom;

    View btAdd;

    /**
     * The presenter is created when the field is initialised, before onCreate runs, and
     * attachPresenter hands this same instance to the base class.
     */
    private final MarketRemindListMVP.IPresenter iPresenter = new ImpMarketRemindListPresenter(this);
    private ActionBar mActionbar;
    /**
     * True only while every row is ticked in delete mode. It is reset whenever delete mode is
     * entered, left or completed.
     */
    private boolean isDeleteAll=false;
    private MarketRemindListAdapter mDataAdapter;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, MarketRemindListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object o, View view) {
        mDataListView = (BlsDataListView) view.findViewById(R.id.data_list_view);
        cbSelectAll = (CheckBox) view.findViewById(R.id.cb_check_select_all);
        tvSelectAll = (TextView) view.findViewById(R.id.tv_select_all);
        btnDelete = (Button) view.findViewById(R.id.bt_del);
        rlBottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        btAdd = view.findViewById(R.id.bt_add);


        view.findViewById(R.id.ll_select).setOnClickListener(v -> OnSelectAllClick());
        view.findViewById(R.id.bt_add).setOnClickListener(v -> onClickNewRemind());

        view.findViewById(R.id.bt_del).setOnClickListener(v -> {
            onClickDelete();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_remind_list;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initView calls setBottomViewVisibility, which reads mActionbar, so the
        // action bar must exist first. initData then asks for notices only after the adapter is
        // attached.
        initActionBar();
        initView();
        initData();
    }

    @Override
    public void p2vShowNotices(List<StockNoticeModel> list) {
        btAdd.setVisibility(View.VISIBLE);
        mDataListView.setFirstData(list);
        // The edit button is enabled whenever the adapter holds a list, even an empty one. Its own
        // click handler disables it again if the list turns out to be empty.
        setBtnSettingsState(mDataAdapter.getDatas() != null);

    }

    @Override
    public void p2vShowNoticesEmpty() {
        btAdd.setVisibility(View.VISIBLE);
        mDataListView.showEmpty();
        setBtnSettingsState(mDataAdapter.getDatas() != null);
    }

    @Override
    public void p2vShowNoticesNetError(boolean show) {
        // The add button stays hidden while the error state is shown, and onRetry refetches.
        btAdd.setVisibility(View.GONE);
        mDataListView.showError(show);
    }

    private void initActionBar() {
        mActionbar = new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar), true)
                .setRightTxt1(getResources().getString(R.string.mine_remind_my_del_str), view -> {
                    // 删除模式切换
                    if (mDataAdapter.getDatas() == null || mDataAdapter.getDatas().size() <= 0) {
                        // 无数据时禁用编辑按钮
                        setBtnSettingsState(false);
                        // With no rows, delete mode is not entered and the edit button is greyed
                        // out instead.
                        return;
                    }
                    // Entering or leaving delete mode resets select-all and clears every tick, so
                    // no earlier selection carries over.
                    mDataAdapter.setDeleteMode(!mDataAdapter.isDeleteMode());
                    isDeleteAll = false;

                    if (mDataAdapter.isDeleteMode()) {
                        setBottomViewVisibility(View.VISIBLE);
                        mActionbar.getTvRight1().setText(getResources().getString(R.string.common_cancel));
                        mDataAdapter.setCheckForAdapter(false);
                        setDelBtnColorAndStatus();
                    } else {
                        setBottomViewVisibility(View.GONE);
                        mActionbar.getTvRight1().setText(getResources().getString(R.string.mine_remind_my_del_str));
                        mDataAdapter.setCheckForAdapter(false);
                    }
                }).setTitle(getResources().getString(R.string.mine_remind_my_str))
                .create();

        mActionbar.getIvLeft().setImageResource(R.drawable.uilib_ic_top_return);
        mActionbar.getTvRight1().setTextColor(getResources().getColor(R.color.font_1));
    }

    private void setBottomViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            rlBottom.setVisibility(View.VISIBLE);
            btAdd.setVisibility(View.GONE);
            mActionbar.getTvRight1().setText(getResources().getString(R.string.common_cancel));
            mActionbar.setTitle(getResources().getString(R.string.mine_remind_my_del_str));
        } else {
            rlBottom.setVisibility(View.GONE);
            btAdd.setVisibility(View.VISIBLE);
            mActionbar.getTvRight1().setText(getResources().getString(R.string.mine_remind_my_del_str));
            mActionbar.setTitle(getResources().getString(R.string.mine_remind_my_str));

        }
    }

    private void setDelBtnColorAndStatus() {
        cbSelectAll.setChecked((isDeleteAll));
        // The cancel-select-all label appears only when isDeleteAll is set and the ticked count
        // equals the row count. For example, with 3 of 3 rows ticked and isDeleteAll true, the
        // button shows the formatted count 3. With 2 of 3 ticked it falls through to the plain
        // select-all label with count 2, and with 0 ticked it shows the bare delete text.
        if ((isDeleteAll) && (mDataAdapter.getSelect().size() == mDataAdapter.getDatas().size())) {
            btnDelete.setClickable(true);
            tvSelectAll.setText(getResources().getString(R.string.mine_remind_cancel_select_all));
            btnDelete.setTextColor(getResources().getColor(R.color.font_6));
            btnDelete.setText(BlsFormat.format(getResources().getString(R.string.market_remind_my_del_number), mDataAdapter.getSelect().size()));
        } else {
            // This also clears the box when isDeleteAll is true but the counts differ.
            cbSelectAll.setChecked(false);
            tvSelectAll.setText(getResources().getString(R.string.mine_remind_select_all));
            btnDelete.setTextColor(getResources().getColor(R.color.font_6));
            if (mDataAdapter.getSelect().size() == 0) {
                btnDelete.setText(getResources().getString(R.string.uilib_del));
            } else {
                btnDelete.setText(BlsFormat.format(getResources().getString(R.string.market_remind_my_del_number), mDataAdapter.getSelect().size()));
            }
        }
    }

    private void initView() {
        btAdd.setVisibility(View.GONE);
        setBottomViewVisibility(View.GONE);

        mDataAdapter = new MarketRemindListAdapter(iPresenter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataListView.setLayoutManager(linearLayoutManager);
        mDataListView.setAdapter(mDataAdapter);

        ListDataConfig config = mDataListView.getConfig();
        BlsRefreshHeader header = new BlsRefreshHeader(this);
        config.setHeader(header);
        // Automatic refresh and load-more are turned off. onRefresh only ends the refresh
        // animation, and onLoadMore does nothing.
        config.setAutoEnableLoadMore(false);
        config.setAutoEnableRefresh(false);
        config.setAutoShowBottom(false);
        mDataListView.setConfig(config);

        mDataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetNotices();
            }

            @Override
            public void onRefresh() {
                mDataListView.finishRefresh();
            }

            @Override
            public void onLoadMore() {

            }
        });

        mDataListView.setEmpty(4);
    }

    private void initData() {
        iPresenter.v2pGetNotices();
    }

    @Override
    public void p2vOnItemClick(int position, StockNoticeModel model) {
        if (mDataAdapter.isDeleteMode()) {
            // Flips the tick on the clicked row, then works out isDeleteAll again from the counts.
            // With 3 rows, 3 ticked gives true, while 2 ticked or 0 ticked gives false.
            mDataAdapter.getDatas().get(position).setCheck(!mDataAdapter.getDatas().get(position).isCheck());
            isDeleteAll = (mDataAdapter.getSelect().size() == 0) ? false : ((mDataAdapter.getSelect().size() == mDataAdapter.getDatas().size()));
            setDelBtnColorAndStatus();
            mDataAdapter.notifyDataSetChanged();
        } else {
            openEditRemindBean(position);
        }
    }

    @Override
    public void p2vOnItemLongClick(int position, StockNoticeModel model) {
        if (mDataAdapter.isDeleteMode()) {
            return;
        }


        // Long presses are ignored in delete mode. Otherwise a confirmation dialog asks first, and
        // only its positive button shows loading and sends the single id to the presenter.
        new BlsAlertDialog(p2vGetContext(), 2)
                .builder()
                .setTitle("")
                .setMsg(getResources().getString(R.string.mine_remind_delete_one))
                .setNegativeButton(getString(R.string.common_cancel), null)
                .setPositiveButton(getString(R.string.common_ok), v -> {
                    p2vShowLoading();

                    iPresenter.v2pDelOneNotice(model.getStockNoticeId());
                })
                .show();
    }

    @Override
    public void p2vRefreshUi(int position) {
        // Called by the presenter after a failed state change, so that this one row is redrawn
        // from its cached model.
        mDataAdapter.notifyItemChanged(position);
    }

    public void OnSelectAllClick() {
        if (!mDataAdapter.isDeleteMode()) {
            return;
        }

        // Flips the select-all state and applies it to every row, then updates the checkbox, label
        // and delete button to match.
        isDeleteAll = !isDeleteAll;
        mDataAdapter.setCheckForAdapter(isDeleteAll);
        setDelBtnColorAndStatus();
    }


    public void onClickNewRemind() {
        MarketNewRemindActivity.openSelf(this);
    }


    public void onClickDelete() {
        if (!mDataAdapter.isDeleteMode()) {
            return;
        }
        // Nothing happens when no row is ticked. The dialog text is formatted with the number of
        // ticked rows.
        if (mDataAdapter.getSelect().size() > 0) {
            new BlsAlertDialog(p2vGetContext(), 2)
                    .builder()
                    .setTitle("")
                    .setMsg(String.format(getResources().getString(R.string.mine_remind_delete_notices_tips), mDataAdapter.getSelect().size()))
                    .setNegativeButton(getString(R.string.common_cancel), null)
                    .setPositiveButton(getString(R.string.common_ok), v -> {
                        p2vShowLoading();

                        iPresenter.v2pDelNotices(mDataAdapter.getSelect());
                    })
                    .show();
        }
    }

    @Override
    public void p2vDelStockNoticeSuccess() {
        p2vHideLoading();
        mDataAdapter.setDeleteMode(false);
        isDeleteAll = false;
        setBottomViewVisibility(View.GONE);

        // After a deletion the screen always leaves delete mode. If rows remain, their ticks are
        // cleared. Otherwise the list is redrawn, the edit button is disabled and the empty state
        // is shown.
        if (mDataAdapter.getDatas().size() > 0) {
            mDataAdapter.setCheckForAdapter(false);
        } else {
            mDataAdapter.notifyDataSetChanged();
            setBtnSettingsState(false);
            mDataListView.showEmpty();
        }
    }


    private void openEditRemindBean(int position) {
        StockNoticeModel model = mDataAdapter.getDatas().get(position);
        List<NoticeItem> list = new ArrayList<>();
        // Collects the type and number of every row that shares the clicked row's stock id, while
        // the frequency comes from the clicked row alone. For example, if rows 0 and 2 belong to
        // one stock and row 1 to another, clicking row 2 passes two items, taken from rows 0 and
        // 2, to the editor.
        for (int i = 0; i < mDataAdapter.getDatas().size(); i++) {
            if (TextUtils.equals(mDataAdapter.getDatas().get(i).getStockId(), model.getStockId())) {
                list.add(new NoticeItem(mDataAdapter.getDatas().get(i).getNoticeType(), mDataAdapter.getDatas().get(i).getNumber()));
            }
        }
        MyNoticeModel myNoticeModel = new MyNoticeModel(list, model.getNoticeFreq());
        MarketNewRemindActivity.openSelf(this, myNoticeModel, model);
    }

    /**
     * Refetches the whole list whenever this event is delivered. It runs on the main thread
     * because the result goes on to update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketRemindUpdateEvent(MarketRemindUpdateEvent event) {
        iPresenter.v2pGetNotices();
    }

    private void setBtnSettingsState(boolean clickable) {
        // Enables or disables the action-bar edit text, using font_3 as its colour when disabled
        // and font_1 when enabled.
        mActionbar.getTvRight1().setEnabled(clickable);
        mActionbar.getTvRight1().setTextColor(BLResUtils.getColor(clickable ? R.color.font_1 : R.color.font_3));
    }

    @Override
    protected boolean isInitSwipeBack() {
        // Swipe-back is turned off while the screen is shown in the free-form state.
        if (isShowFreeFormState()) {
            return false;
        }
        return super.isInitSwipeBack();
    }

    @Override
    protected boolean canShowSmallWindow() {
        return true;
    }
}
