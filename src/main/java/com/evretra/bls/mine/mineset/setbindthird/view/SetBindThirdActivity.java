/*
 * Shows the user's third-party account bindings as a list that does not scroll on its own, driven
 * by a presenter that is created together with the activity. On creation the activity asks the
 * presenter for the binding data. The presenter answers through p2vShowData, which builds the
 * adapter on the first call and only refreshes it on later calls, and through p2vRefreshData,
 * which redraws the existing adapter. Activity results are logged and then handed to the
 * third-party login SDK.
 */
package com.evretra.bls.mine.mineset.setbindthird.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.mineset.setbindthird.entity.SetBindListBean;
import com.evretra.bls.mine.mineset.setbindthird.interfaces.SetBindThirdMVP;
import com.evretra.bls.mine.mineset.setbindthird.presenter.ImpSetBindThirdPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.any.STLAnySDK;

import java.util.List;

public class SetBindThirdActivity extends BaseActionBarAndLineActivity implements SetBindThirdMVP.IView {

    /**
     * The presenter is built in the field initializer with this activity as its view, so it exists
     * before onCreate runs, and getPresenter hands the same instance to the base class.
     */
    private final SetBindThirdMVP.IPresenter iPresenter=new ImpSetBindThirdPresenter(this);

    public static void openSelf(Activity fromActivity)
    {
        Intent intent = new Intent(fromActivity,SetBindThirdActivity.class);
        fromActivity.startActivity(intent);
    }

    RecyclerView recyclerView;

    @Override
    protected void bindView(Object binding, View root) {
        recyclerView = root.findViewById(R.id.recycle_mine_set_bind_third);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data comes back later through p2vShowData; until then the list has no layout manager
        // and no adapter.
        iPresenter.v2pGetBindingMessage();
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_set_Link_third);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_set_bind_third;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }

    private SetBindThirdListAdapter adapter;

    @Override
    public void p2vShowData(List<SetBindListBean> bindListBeans) {
        // The adapter keeps the list from the first call, and later calls only notify it, so the
        // presenter must change that same list instance; a new list passed later is never shown.
        if (adapter == null) {
            // Vertical scrolling is turned off, so the rows are laid out inside the surrounding
            // screen instead of scrolling inside the RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new SetBindThirdListAdapter(bindListBeans, iPresenter);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void p2vRefreshData() {
        // This relies on p2vShowData having run first; while adapter is still null, this call
        // throws a NullPointerException.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("onActivityResult","requestCode: "+requestCode+"  resultCode: "+resultCode+"  data:"+data);

        // Forward the result to the third-party login SDK
        STLAnySDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }


}
