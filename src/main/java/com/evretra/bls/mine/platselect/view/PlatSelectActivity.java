/*
 * Screen that lists plats for selection. It asks the presenter for the list on start and on retry
 * or refresh; the presenter answers through p2vShowData or p2vShowError. The starting plat travels
 * in the action_tag extra put by openSelf and is read back by p2vGetPlat. On finish the adapter's
 * current choice goes to v2pSelect, which saves and broadcasts it if it changed.
 */
package com.evretra.bls.mine.platselect.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.platselect.interfaces.PlatSelectMVP;
import com.evretra.bls.mine.platselect.presenter.ImpPlatSelectPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.dialog.PlatSelectAdapter;
import com.evretra.bls.uilib.module.mine.event.PlatSelectEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.module.news.entity.CalendarVarietiesBean;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

@SimpleRouterClassRegister(key = "PLAT_SELECT_ACTIVITY", type = 0)
public class PlatSelectActivity extends BaseSwipeBackActivity implements PlatSelectMVP.IView {

    private final PlatSelectMVP.IPresenter iPresenter = new ImpPlatSelectPresenter(this);

    BlsDataListView rvContent;

    private PlatSelectAdapter selectAdapter;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, PlatSelectActivity.class);
        // Other launch paths must put the same extra, since the presenter reads getStr() from what
        // p2vGetPlat returns.
        intent.putExtra("action_tag", AppSetUtil.getPlat());
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        rvContent = (BlsDataListView) view.findViewById(R.id.rv_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_plat_select;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.mine_plat_setting)
                .create();

        initView();

    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.initConfig(this);

        // Automatic refresh and load-more are turned off; onRetry and onRefresh both repeat the
        // first-page request and onLoadMore does nothing.
        rvContent.getConfig().setAutoEnableLoadMore(false);
        rvContent.getConfig().setAutoEnableRefresh(false);
        rvContent.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Shown before the request so the list has a state until the presenter answers.
        rvContent.showLoading();

        iPresenter.v2pGetFirstDataList();
    }

    @Override
    public void finish() {
        // selectAdapter is null until data has been shown, so leaving before a successful load
        // saves nothing.
        if (selectAdapter != null) {
            iPresenter.v2pSelect(selectAdapter.getPlatSelectEvent());
        }

        super.finish();
    }

    /* 实现接口方法 */

    @Override
    public void p2vShowData(List<String> dataList, PlatSelectEvent defaultPlat) {
        // A new adapter is built on each successful load, with the presenter's default plat as its
        // starting choice, and the layout manager set in initView is replaced.
        selectAdapter = new PlatSelectAdapter(defaultPlat, new CalendarVarietiesBean());
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(selectAdapter);
        rvContent.setFirstData(dataList);
    }

    @Override
    public void p2vRefreshData() {
        // Relies on selectAdapter from an earlier p2vShowData.
        selectAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowError(boolean isFromError) {
        // The isFromError flag is not used; every failure shows the same error state.
        rvContent.showError();
    }

    @Override
    public PlatSelectEvent p2vGetPlat() {
        return (PlatSelectEvent) getIntent().getSerializableExtra("action_tag");
    }
}
