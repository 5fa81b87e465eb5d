/*
 * Settings screen that lists its setting items in a vertical RecyclerView, while a presenter
 * supplies the data and handles the actions. onCreate sets the layout manager and asks the
 * presenter for the items, which come back through p2vShowItem. After that, the presenter redraws
 * single rows by index or closes the screen with a message. When an intent reaches an instance
 * that is already running, its "set" index extra is passed to the presenter.
 */
package com.evretra.bls.mine.mineset.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.mineset.adapter.MineSetListAdapter;
import com.evretra.bls.mine.mineset.entity.SetListBean;
import com.evretra.bls.mine.mineset.interfaces.MineSetMVP;
import com.evretra.bls.mine.mineset.presenter.ImpMineSetPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;

import java.util.List;

public class MineSetActivity extends BaseActionBarAndLineActivity implements MineSetMVP.IView {

    /**
     * This is the key for the index extra; the class reads it only in onNewIntent, not in
     * onCreate.
     */
    public static final String INTENT_NAME = "set";
    public static final int CHANGE_PHONE = 1001;
    public static final int CHANGE_PSD = 1002;
    private final MineSetMVP.IPresenter iPresenter = new ImpMineSetPresenter(this);

    RecyclerView setList;

    public static void openSelf(Activity fromActivity) {
        Intent starter = new Intent(fromActivity, MineSetActivity.class);
        fromActivity.startActivity(starter);
    }

    /**
     * The index stored here is read by this class only when the intent reaches an existing
     * instance through onNewIntent.
     */
    public static void openSelf(Activity fromActivity, int index) {
        Intent starter = new Intent(fromActivity, MineSetActivity.class);
        starter.putExtra(INTENT_NAME, index);
        fromActivity.startActivity(starter);
    }

    @Override
    protected void bindView(Object binding, View root) {
        setList = root.findViewById(R.id.rv_mine_set_item);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_set;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // If the intent has no index extra, for example one built by the one-argument openSelf,
        // getIntExtra passes 0 to the presenter.
        iPresenter.v2pNewIntent(intent.getIntExtra(INTENT_NAME, 0));
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The layout manager is set before the items are requested, so the adapter installed in
        // p2vShowItem already has a layout to draw into.
        setList.setLayoutManager(layoutManager);
        iPresenter.v2pGetItemValues();
    }

    @Override
    protected String getTitleContext() {
        return getString(R.string.mine_main_set);
    }

    private MineSetListAdapter adapter;

    @Override
    public void p2vShowItem(List<SetListBean> list) {
         // Each call builds a new adapter over the given list and replaces the old one, so calling
         // it again resets the whole list instead of updating rows.
         adapter = new MineSetListAdapter(iPresenter, list);
        setList.setAdapter(adapter);
    }

    @Override
    public void p2vRefreshItem(int index) {
        // The index is an adapter position, and p2vShowItem must have run first, because adapter
        // is null until then.
        adapter.notifyItemChanged(index);
    }

    @Override
    public void p2vFinish(String msg) {
        // The message is shown first, and then the activity closes.
        p2vShowMessage(msg);
        finish();
    }

    @Override
    public void p2vRefreshCache(int index) {
        // This redraws the single row at index, in the same way as p2vRefreshItem.
        adapter.notifyItemChanged(index);
    }
}
