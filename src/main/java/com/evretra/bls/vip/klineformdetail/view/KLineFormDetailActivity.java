/*
 * Hosts the paged list of K-line form entries with three filters, for type, currency pair and
 * period, and acts as the view for the presenter created with it. onCreate reads the launch
 * extras, configures the list and asks the presenter for the first page. The presenter answers
 * through the p2v methods, which switch list states, fill the filters and add pages. Filter picks
 * and the retry, refresh and load-more events go back to the presenter.
 */
package com.evretra.bls.vip.klineformdetail.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.klineformdetail.interfaces.KLineFormDetailMVP;
import com.evretra.bls.vip.klineformdetail.presenter.ImpKLineFormDetailPresenter;
import com.evretra.bls.vip.view.KLineFormBean;
import com.evretra.bls.vip.vipmain.entity.FormModel;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class KLineFormDetailActivity extends BaseSwipeBackActivity implements KLineFormDetailMVP.IView {
    /**
     * Created during construction with this activity as its view; attachPresenter returns the same
     * instance to the base class.
     */
    private final KLineFormDetailMVP.IPresenter iPresenter = new ImpKLineFormDetailPresenter(this);

    BlsDataListView listView;
    FilterArrowView fvType;
    FilterArrowView fvCurrency;
    FilterArrowView fvCycle;
    /**
     * Set from the "isCurrency" extra, which defaults to false when absent.
     */
    private Boolean isCurrency;

    /**
     * Extras are added only when data's currency is "PM" or "OIL". For any other non-null data no
     * extras are put, so the screen starts with a null defaultCurrency and isCurrency false. Null
     * data gives an empty defaultCurrency.
     */
    public static void openSelf(Context context, ReferIdBean data) {
        Intent intent = new Intent(context, KLineFormDetailActivity.class);
        if (data != null) {
            if (TextUtils.equals(data.getCurrency(), "PM") || TextUtils.equals(data.getCurrency(), "OIL")) {
            intent.putExtra("defaultCurrency", data.getDefaultCurrency());
                intent.putExtra("isCurrency", false);
            }
        } else {
            intent.putExtra("defaultCurrency", "");
        }
        context.startActivity(intent);
    }

    public static void openSelf(Context context, String currency) {
        Intent intent = new Intent(context, KLineFormDetailActivity.class);
        // A non-null currency is passed through with isCurrency true. A null currency becomes an
        // empty defaultCurrency, and isCurrency falls back to false.
        if (currency != null) {
            intent.putExtra("defaultCurrency", currency);
            intent.putExtra("isCurrency", true);

        } else {
            intent.putExtra("defaultCurrency", "");
        }
        context.startActivity(intent);
    }

    @Override
    protected void bindView(Object target, View view) {
        listView = view.findViewById(R.id.bls_list);
        fvType = view.findViewById(R.id.fv_type);
        fvCurrency = view.findViewById(R.id.fv_currency);
        fvCycle = view.findViewById(R.id.fv_cycle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_activity_k_line_from_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    private FromAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar)).setTitle(BLResUtils.getString(R.string.vip_forex_form)).create();
        // Must run before initData, which sends defaultCurrency and isCurrency to the presenter.
        getIntentData();

        initView();
        initData();
    }

    private void getIntentData() {
        defaultCurrency = getIntent().getStringExtra("defaultCurrency");
        isCurrency = getIntent().getBooleanExtra("isCurrency", false);
    }

    private String defaultCurrency;

    private void initData() {
        // Loading is shown before the request; p2vShowFirst, p2vShowEmpty or p2vShowError later
        // replace it.
        listView.showLoading();
        iPresenter.v2pGetData(defaultCurrency, isCurrency);
    }


    private void initView() {
        listView.initConfig(p2vGetContext());
        listView.getConfig().setAutoShowBottom(true);
        listView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                // Retry goes through initData to show the loading state again, while refresh below
                // re-requests the first page without it.
                initData();
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetMore();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetData(defaultCurrency, isCurrency);
            }
        });
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12dp below every item.
                outRect.bottom = ScreenUtil.dp2px(12.0F);
            }
        };

        listView.addItemDecoration(decoration);
    }

    @Override
    public void p2vShowLoading() {
        listView.showLoading();
    }

    @Override
    public void p2vShowEmpty() {
        listView.showEmpty();
    }

    @Override
    public void p2vShowError(boolean reset) {
        listView.showError(reset);
    }

    @Override
    public void p2vShowTitle(String type, String currency, String cycle, FormModel alldata) {
        fvType.setText(type);
        fvCurrency.setText(currency);
        fvCycle.setText(cycle);
        // The type filter always starts at index 0, and a pick sends the id of the form type at
        // that position.
        fvType.setFilter(getFilter(0, alldata), 0, position -> {
            iPresenter.v2pSelectType(alldata.getFormTypes().get(position).getId());
        });
        int currencyPostion = 0;
        int cyclePostion = 0;
        // Finds the current currency's index in the pairs list so the filter opens on it. With no
        // match or no data, the index stays 0.
        if (alldata != null && alldata.getPairs() != null) {
            for (int i = 0; i < alldata.getPairs().size(); i++) {
                if (alldata.getPairs().get(i).equals(currency)) {
                    currencyPostion = i;
                    break;
                }
            }
        }
        if (alldata != null && alldata.getPeriods() != null) {
            for (int i = 0; i < alldata.getPeriods().size(); i++) {
                if (alldata.getPeriods().get(i).equals(cycle)) {
                    cyclePostion = i;
                    break;
                }
            }
        }
        // Without data the currency and cycle filters are left unset, even though their texts were
        // already updated above.
        if (alldata == null) {
            return;
        }
        // Selections pass both the picked string and its index. These line up because getFilter
        // builds the lists in the same order.
        fvCurrency.setFilter(getFilter(1, alldata), currencyPostion, position -> {
            iPresenter.v2pSelectPair(alldata.getPairs().get(position), position);
        });
        fvCycle.setFilter(getFilter(2, alldata), cyclePostion, position -> {
            iPresenter.v2pSelectPeriod(alldata.getPeriods().get(position), position);
        });


    }

    /**
     * An id of 0 maps form type names, 1 maps pairs and 2 maps periods, one ListDialogBean per
     * entry in list order. Any other id yields an empty list.
     */
    private List<ListDialogBean> getFilter(int id, FormModel data) {
        List<ListDialogBean> list = new ArrayList<>();
        switch (id) {
            case 0:
                for (FormModel.FormTypesBean s : data.getFormTypes()) {
                    ListDialogBean bean = new ListDialogBean(s.getName());
                    list.add(bean);
                }
                break;
            case 1:
                for (String s : data.getPairs()) {
                    ListDialogBean bean = new ListDialogBean(s);
                    list.add(bean);
                }
                break;
            case 2:
                for (String s : data.getPeriods()) {
                    ListDialogBean bean = new ListDialogBean(s);
                    list.add(bean);
                }

                break;
        }
        return list;
    }

    @Override
    public void p2vShowFirst(List<KLineFormBean> lists) {
        // The adapter, layout manager and a 36dp bottom decoration are set up only on the first
        // result. Later first pages reuse them, so the decoration is added only once.
        if (adapter == null) {
            listView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new FromAdapter(iPresenter);
            listView.setAdapter(adapter);
            RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = ScreenUtil.dp2px(36.0F);
                }
            };
            listView.addItemDecoration(decoration);
        }
        listView.setFirstData(lists);
    }

    @Override
    public void p2vShowMore(List<KLineFormBean> lists) {
        // Hands a further page to addMoreData, leaving the adapter setup to p2vShowFirst.
        listView.addMoreData(lists);
    }
}
