/*
 * Shows a table of calendar history rows passed in through the fragment arguments, with a
 * presenter holding the data. The constructor binds a presenter to this view. onCreate hands the
 * argument list to that presenter, and onViewCreated builds the list before asking the presenter
 * to initialise. Rows come back through p2vShowData, and row taps go from the adapter to the same
 * presenter.
 */
package com.evretra.bls.news.calendardetail.calendardetaildata.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardetail.calendardetaildata.interfaces.CalendarDetailDataMVP;
import com.evretra.bls.news.calendardetail.calendardetaildata.presenter.ImpCalendarDetailDataPresenter;
import com.evretra.bls.news.entity.CalendarHistoryBean;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;

import java.util.List;

public class CalendarDetailDataFragment extends BaseFragment implements CalendarDetailDataMVP.IView {

    /**
     * Created once per fragment instance, then shared with the base class through attachPresenter
     * and with the adapter for clicks.
     */
    private final CalendarDetailDataMVP.IPresenter iPresenter;
    RecyclerView table;
    private CalendarTableAdapter adapter;

    public CalendarDetailDataFragment() {
        iPresenter = new ImpCalendarDetailDataPresenter(this);
    }

    @Override
    protected void bindView(Object o, View view) {
        table = view.findViewById(R.id.recycle_calendar_table);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read as a Serializable under the "action_tag" key and forwarded before any
        // view exists.
        List<CalendarHistoryBean> data = (List<CalendarHistoryBean>) getArguments().getSerializable("action_tag");
        iPresenter.v2pSetInitData(data);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_calendar_detail_datalist;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so the table and adapter exist before the presenter is asked to
        // initialise and may answer with p2vShowData.
        initView();
        iPresenter.v2pInitData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout draws position 0 at the bottom with later entries above it, and
        // stack-from-end sets which edge the rows are anchored to.
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        table.setLayoutManager(manager);
        adapter = new CalendarTableAdapter(iPresenter);
        table.setAdapter(adapter);
    }

    @Override
    public void p2vShowData(List<CalendarHistoryBean> beans) {
        // Returns early when no view has been bound or no list arrives; otherwise the adapter's
        // rows are replaced and fully redrawn.
        if(null == table) return;
        if(null == beans) return;
        adapter.setDatas(beans);
        adapter.notifyDataSetChanged();
    }
}
