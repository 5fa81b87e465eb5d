/*
 * Shows one type of message in a refreshable, load-more list and forwards list events to the
 * presenter. The type comes from the action_tag argument, defaults to 3 when there are no
 * arguments, and is passed to the presenter once the view exists. The presenter calls back p2v
 * methods to fill, extend or finish the list. EventBus subscribers reload the first page after a
 * login or on a matching notification event.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity.MessageBean;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.interfaces.MessageListMVP;
import com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.presenter.ImpMessageListPresenter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.event.RefreshUnReadMsgEvent;
import com.evretra.bls.uilib.helper.NoticeHelper;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.event.MessageReadEvent;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseFragment implements MessageListMVP.IView {

    BlsDataListView blsDataListView;

    private MessageListAdapter adapter;
    /**
     * Created with the fragment itself as the view, so the presenter exists before any lifecycle
     * callback.
     */
    private final MessageListMVP.IPresenter iPresenter = new ImpMessageListPresenter(this);
    int lastState = 0;

    @Override
    protected void bindView(Object target, View view) {
        blsDataListView = view.findViewById(R.id.bls_data_list);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_message_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is set up before v2pInitData because the first page may come back into it.
        initView();
        int type = getArguments() == null ? 3 : getArguments().getInt("action_tag");
        iPresenter.v2pInitData(type);
        // Type 3 also gets its own empty-state image and text.
        if (type == 3) {
            blsDataListView.setEmpty(R.drawable.uilib_ic_state_empty, this.getResources().getString(R.string.mine_msg_center_no_notice));
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        blsDataListView.setLayoutManager(layoutManager);
        blsDataListView.initConfig(getContext());
        blsDataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry and refresh both start again from the first page.
                iPresenter.v2pGetFirstDataList();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMoreDataList();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirstDataList();
            }
        });
        blsDataListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires only when scrolling starts from state 0 (idle). If an unread normal notice
                // exists, a MessageReadEvent(0) is posted.
                if (lastState == 0 && newState != lastState) {
                    if (NoticeHelper.getInstance().existUnReadNormalNotice())
                        EventBus.getDefault().post(new MessageReadEvent(0));
                }
                lastState = newState;

            }
        });
    }

    @Override
    public void p2vShowError(boolean isError) {
        blsDataListView.showError(isError);
    }

    @Override
    public void p2vShowData(List<MessageBean> messageBeans) {
        // The adapter is made on the first page only and then reused for refreshes.
        if (adapter == null) {
            adapter = new MessageListAdapter(iPresenter, getContext());
            blsDataListView.setAdapter(adapter);
        }
        blsDataListView.setFirstData(messageBeans);
    }

    @Override
    public void p2vShowMore(List<MessageBean> beans) {
        blsDataListView.addMoreData(beans);
    }

    @Override
    public void p2vLoadFinish() {
        blsDataListView.finishLoad();
    }

    @Override
    public void onDestroy() {
        iPresenter.v2pCloseFragment();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChange(LoginChangeEvent event) {
        // A null adapter means no first page has been shown yet, so login changes are ignored
        // until one has.
        if (adapter == null) return;
        if (event.isLogin()) {
            iPresenter.v2pGetFirstDataList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNotificationEvent(RefreshUnReadMsgEvent event) {
        // Events with type 2 are skipped; otherwise only message event type 3 reloads the first
        // page.
        if (event.type == 2) return;
        if (event.getMsgEventType() == 3)
            iPresenter.v2pGetFirstDataList();
    }

}
