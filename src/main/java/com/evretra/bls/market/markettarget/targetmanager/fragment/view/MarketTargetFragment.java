/*
 * Page with two three-column grids, one for selected items and one for unselected items. The user
 * can drag to reorder the selected items and tap an icon to move an item between the grids. The
 * lists arrive in the arguments as a serialized bean under "action_tag" and go to the presenter in
 * onCreate. onViewCreated then asks the presenter to build the grids, set the texts and choose the
 * empty states. Later the presenter calls p2vRefreshData after each move, and getData returns the
 * selected list in its current order.
 */
package com.evretra.bls.market.markettarget.targetmanager.fragment.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketSettingFragmentBean;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.markettarget.targetmanager.fragment.interfaces.MarketTargetMVP;
import com.evretra.bls.market.markettarget.targetmanager.fragment.presenter.ImpMarketTargetPresenter;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.RecycleViewGridSortTouchHelperCallback;
import com.evretra.bls.uilib.widget.RecycleViewSpaceDecoration;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.List;

public class MarketTargetFragment extends BaseFragment implements MarketTargetMVP.IView {


    RecyclerView rvSelect;
    RecyclerView rvUnselect;
    TextView tvSelect;
    TextView tvUnselect;
    TextView tvSelectInfo;
    TextView tvUnselectInfo;

    /**
     * The presenter is created along with the fragment, so it exists before onCreate gives it
     * data.
     */
    private final MarketTargetMVP.IPresenter iPresenter = new ImpMarketTargetPresenter(this);
    private MarketSettingSelectAdapter selectAdapter;
    private MarketSettingSelectAdapter unSelectAdapter;


    @Override
    protected void bindView(Object o, View view) {
        rvSelect = view.findViewById(R.id.rv_select);
        rvUnselect = view.findViewById(R.id.rv_unselect);
        tvSelect = view.findViewById(R.id.tv_select);
        tvUnselect = view.findViewById(R.id.tv_unselect);
        tvSelectInfo = view.findViewById(R.id.tv_select_info);
        tvUnselectInfo = view.findViewById(R.id.tv_unselect_info);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_fragment_target_manager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A NullPointerException follows if there are no arguments or no bean under this key. The
        // lists must be set here because v2pInitData in onViewCreated reads them.
        MarketSettingFragmentBean marketSettingFragmentBean = (MarketSettingFragmentBean) getArguments().getSerializable("action_tag");
        iPresenter.v2pSetData(marketSettingFragmentBean.isMain(), marketSettingFragmentBean.getSelectList(), marketSettingFragmentBean.getUnSelectList());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This uses the views found in bindView. Through p2vShowData it creates both adapters,
        // which p2vRefreshData relies on.
        iPresenter.v2pInitData();
    }

    private void initSelectView(List<SciSettingModel> selectBeans) {
        // false means these items show the remove icon, and tapping one moves it to the unselected
        // list.
        selectAdapter = new MarketSettingSelectAdapter(iPresenter, false);
        selectAdapter.setDatas(selectBeans);
        // The grid itself does not scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSelect.setLayoutManager(layoutManager);
        rvSelect.addItemDecoration(new RecycleViewSpaceDecoration(ScreenUtil.dp2px(8.0f)));
        rvSelect.setAdapter(selectAdapter);
        //拖动排序
        ItemTouchHelper.Callback callback = new RecycleViewGridSortTouchHelperCallback(1.3f, 1.3f, selectAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(rvSelect);
    }

    private void initUnSelectView(List<SciSettingModel> selectBeans) {
        // true means these items show the add icon, and tapping one moves it into the selected
        // list.
        unSelectAdapter = new MarketSettingSelectAdapter(iPresenter, true);
        unSelectAdapter.setDatas(selectBeans);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUnselect.setLayoutManager(layoutManager);
        rvUnselect.addItemDecoration(new RecycleViewSpaceDecoration(ScreenUtil.dp2px(8.0f)));
        rvUnselect.setAdapter(unSelectAdapter);
    }

    @Override
    public void p2vShowData(List<SciSettingModel> selectBeans, List<SciSettingModel> mCountryBeans) {
        initSelectView(selectBeans);
        initUnSelectView(mCountryBeans);
    }

    @Override
    public void p2vRefreshData() {
        // Both grids are redrawn in full because one move changes both lists. The adapters are
        // null until p2vShowData has run.
        selectAdapter.notifyDataSetChanged();
        unSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowInfo(String selectInfo, String selectT, String unselectT) {
        tvSelect.setText(selectInfo);
        // The selected empty message is the third argument followed by the first; for example,
        // with first "A" and third "B" it reads "BA".
        tvSelectInfo.setText(String.format("%s%s", unselectT, selectInfo));
        // The second argument is the unselected heading, and the third followed by the second
        // forms its empty message.
        tvUnselect.setText(selectT);
        tvUnselectInfo.setText(String.format("%s%s", unselectT, selectT));
    }

    @Override
    public void p2vShowSelectEmpty() {
        rvSelect.setVisibility(View.GONE);
        tvSelectInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void p2vShowSelectContent() {
        rvSelect.setVisibility(View.VISIBLE);
        tvSelectInfo.setVisibility(View.GONE);
    }

    @Override
    public void p2vShowUnSelectEmpty() {
        rvUnselect.setVisibility(View.GONE);
        tvUnselectInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void p2vShowUnSelectContent() {
        rvUnselect.setVisibility(View.VISIBLE);
        tvUnselectInfo.setVisibility(View.GONE);
    }

    /**
     * Reads from the selected adapter, so this must not be called before p2vShowData has created
     * that adapter.
     */
    public List<SciSettingModel> getData() {
        return selectAdapter.getDatas();
    }
}
