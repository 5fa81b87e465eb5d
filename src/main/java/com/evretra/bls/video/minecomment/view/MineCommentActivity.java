/*
 * Comment-list screen registered with the simple router under the key mine_comment. onCreate
 * builds the action bar, sets up a BlsDataListView with MineCommentAdapter and an event listener,
 * and then asks the presenter for the first page. The presenter calls back into the p2v methods
 * here to fill, extend, empty or fail the list. The presenter comes from a field initializer and
 * is handed to the base class through attachPresenter.
 */
package com.evretra.bls.video.minecomment.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.video.R;
import com.evretra.bls.video.minecomment.entity.MineCommentBean;
import com.evretra.bls.video.minecomment.interfaces.MineCommentMVP;
import com.evretra.bls.video.minecomment.presenter.ImpMineCommentPresenter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.List;

/**
 * @Description: 我的评论Activity
 */
@SimpleRouterClassRegister(
        key = "mine_comment",
        type = 0
)
public class MineCommentActivity extends BaseSwipeBackActivity implements MineCommentMVP.IView {

    /**
     * Created during construction, before onCreate, so the presenter already exists whenever
     * attachPresenter is called; it holds this activity as its view.
     */
    private final MineCommentMVP.IPresenter iPresenter = new ImpMineCommentPresenter(this);
    BlsDataListView dataListView;

    @Override
    protected void bindView(Object target, View view) {
        dataListView = view.findViewById(R.id.bls_comment);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_fragment_mine_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.mine_main_comment)
                .showLine()
                .create();
        // initView runs before initData so the list, adapter and listener are configured before
        // any result can arrive.
        initView();
        initData();
    }

    private void initView() {
        MineCommentAdapter adapter = new MineCommentAdapter(this, iPresenter);
        dataListView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        dataListView.setLayoutManager(manager);
        dataListView.initConfig(this);
        dataListView.setListener(new OnListDataViewEventListener() {
            // Retry and pull-to-refresh both restart from page 1, which clears the presenter's
            // held first page and resets its page index.
            @Override
            public void onRetry() {
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {
                // Requests the next page; if it fails, the presenter rolls its index back so this
                // call repeats the same page.
                iPresenter.v2pGetMoreDataList();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }
        });
        dataListView.setEmpty(3);
    }

    private void initData() {
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowFirstData(List<MineCommentBean> data) {
        dataListView.setFirstData(data);
    }

    @Override
    public void p2vShowAddData(List<MineCommentBean> data) {
        dataListView.addMoreData(data);
    }

    @Override
    public void p2vInitDataError(boolean isNetError) {
        dataListView.showError(isNetError);
    }

    @Override
    public void p2vShowEmpty() {
        dataListView.showEmpty();
    }

    @Override
    public void p2vShowGetDataError(String str) {
        // A failure on a later page keeps the rows already loaded: the message is shown and the
        // list's loading state is finished.
        p2vShowMessage(str);
        dataListView.finishLoad();
    }
}
