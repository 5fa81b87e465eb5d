/*
 * Shows group notices in a refreshable list layout with a state view. On binding, it sets up the
 * action bar, whose right button asks for confirmation before clearing the adapter. It then wires
 * retry, pull-to-refresh and load-more, and starts the first query. Refresh and retry reset the
 * presenter's page index before querying, while load-more queries without resetting it. The
 * presenter reports back through the p2vQueryGroupNotice callbacks, which end both the refresh and
 * load-more animations and switch the state layout to content or to the network error view.
 */
package com.evretra.bls.maincontainer.notice.groupnotice.view

import android.view.View

import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.notice.groupnotice.contract.GroupNoticeContract
import com.evretra.bls.maincontainer.notice.groupnotice.data.db.FxChatDB
import com.evretra.bls.maincontainer.notice.groupnotice.data.repository.FxGroupNoticeRepository
import com.evretra.bls.maincontainer.notice.groupnotice.presenter.ImpGroupNoticePresenter
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.databinding.CommonLayoutRefreshListWithStateBinding
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader

class GroupNoticeActivity : BaseActivity(),GroupNoticeContract.View {
    private lateinit var binding: CommonLayoutRefreshListWithStateBinding;
    /**
     * Created on first access from attachPresenter or bindView. The repository is built from the
     * activity's chat database at that moment.
     */
    private val iPresenter: ImpGroupNoticePresenter by lazy {
        ImpGroupNoticePresenter(this,provideRepository());
    };

    private val adapter = GroupNoticeAdapter();

    override fun getLayoutId(): Int {
        return R.layout.common_layout_refresh_list_with_state;
    }

    override fun attachPresenter(): ImpGroupNoticePresenter {
        return iPresenter;
    }

    private fun provideRepository(): FxGroupNoticeRepository{
        var dao = FxChatDB.getComDB(this).fxGroupNoticeInfoDao();
        return FxGroupNoticeRepository(dao);
    }

    override fun bindView(o: Any, rootView: View) {
        binding = CommonLayoutRefreshListWithStateBinding.bind(rootView);
        binding.actionBar.run {
            ActionBar.Builder(this@GroupNoticeActivity, binding.actionBar)
                .setTitle(R.string.fxchat_chat_group_notice_title.getString())
                .setRightTxt1(R.string.market_stock_filter_clear_all.getString(),{
                    // Confirmation dialog: cancel does nothing, and confirm clears the adapter.
                    BlsAlertDialog(this@GroupNoticeActivity, 0).builder()
                        .setMsg(R.string.fxchat_chat_group_notice_clear_all_group_notifications.getString())
                        .setNegativeButton(R.string.fx_common_cancel.getString(),{
                        })
                        .setPositiveButton(R.string.fx_common_determine.getString(),{
                            adapter.clearAll();
                        })
                        .show()
                })
                .create()
        }
        binding.stateLayout.setRetryListener {
            //重试
            refresh();
        }

        //recycleView初始化
        binding.rv.adapter = adapter;

        //SmartRefreshLayout 刷新初始化
        binding.smartRefresh.apply {
            setRefreshHeader(BlsRefreshHeader(this@GroupNoticeActivity));
            setRefreshFooter(BlsRefreshFooter(this@GroupNoticeActivity));
            setOnRefreshListener {
                //刷新
                refresh();
            }
            // Unlike refresh, this does not reset the page index first.
            setOnLoadMoreListener {
                //加载更多
                iPresenter.v2pQueryGroupNotice();
            }
        }

        // The first load runs with the page index still at its starting value of 1.
        iPresenter.v2pQueryGroupNotice();
    }

    private fun refresh(){
        iPresenter.reset();
        iPresenter.v2pQueryGroupNotice();
    }


    /**
     * Both finish calls run because this callback cannot tell whether the query came from refresh
     * or from load-more.
     */
    override fun p2vQueryGroupNoticeSuccess() {
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        binding.stateLayout.showContent();
    }

    /**
     * A null message skips the toast, but the error layout is still shown.
     */
    override fun p2vQueryGroupNoticeFail(strErrMsg: String?) {
        strErrMsg?.run { ToastUtil.show(this); }
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        // show error layout
        binding.stateLayout.showNetError();

    }
}
