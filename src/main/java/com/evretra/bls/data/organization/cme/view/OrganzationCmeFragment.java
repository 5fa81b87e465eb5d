/*
 * Shows one organization table in a fragment, with a title list (rvTitle), a content list (rv) and
 * a header row (vTitle) whose vertical scrolling is kept in step. On view creation, the
 * serializable "action_tag" argument goes to the presenter, the loading state is shown and the
 * presenter is asked for data. The presenter answers through the p2v callbacks, which fill the
 * header, set the list adapters, or switch the state layout to empty or error. The two scroll
 * listeners share the isAllow flags so that a scroll forwarded from one list is not sent back to
 * the other. changeData and changeCTFCData let outside code swap the bean and reload.
 */
package com.evretra.bls.data.organization.cme.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.cme.entity.TableBean;
import com.evretra.bls.data.organization.cme.entity.TableContent;
import com.evretra.bls.data.organization.cme.interfaces.OrganzationCmeMVP;
import com.evretra.bls.data.organization.cme.presenter.ImpOrganzationCmePresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class OrganzationCmeFragment extends BaseFragment implements OrganzationCmeMVP.IView {
    TextView tvContentTitle;
    TextView tvContentTitle2;
    RecyclerView rvTitle;
    RecyclerView rv;
    LinearLayout vTitle;
    View vRoot;
    HorizontalScrollView horizontalScrollView;
    /**
     * The presenter is built with this view when the field is initialised, so it exists before
     * onViewCreated. attachPresenter hands out this same instance.
     */
    private final OrganzationCmeMVP.IPresenter iPresenter = new ImpOrganzationCmePresenter(this);
    /**
     * When one list forwards its dy to the other, it clears the other list's flag so the forwarded
     * scroll is not echoed back. Both flags return to true when either list goes idle and at the
     * start of every p2vShowData.
     */
    private boolean isAllowSubTitleListen = true;
    private boolean isAllowContentListen = true;
    private StateLayout stateLayout;
    /**
     * Makes the right-to-left jump in p2vShowData happen only once per fragment instance, not on
     * every reload.
     */
    private boolean first = true;

    @Override
    protected void bindView(Object o, View view) {
        tvContentTitle = (TextView) view.findViewById(R.id.tv_content_title);
        tvContentTitle2 = (TextView) view.findViewById(R.id.tv_content_title_2);
        rvTitle = (RecyclerView) view.findViewById(R.id.rv_title);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        vTitle = (LinearLayout) view.findViewById(R.id.v_title);
        vRoot = view.findViewById(R.id.v_root);
        horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.hs_content);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_organization_cme;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the presenter gets no new init data and loads with whatever it already
        // holds.
        if (getArguments() != null) {
            iPresenter.v2pSetInitData((OrganzationDataBean) getArguments().getSerializable("action_tag"));
        }
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                })
                .create();
        // Loading covers vRoot until the presenter calls back with data, empty or error.
        stateLayout.showLoadingData();
        iPresenter.v2pInitData();
    }

    @Override
    public void p2vShowCmeData(int type, List<TableBean> tableBeans) {
        // Each call replaces the layout manager and adapter, so earlier rows are dropped. Unlike
        // p2vShowData, this leaves the state layout unchanged.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        OrganizationCmeAdapter adapter = new OrganizationCmeAdapter();
        adapter.setDatas(tableBeans);
        adapter.setType(type);
        rv.setAdapter(adapter);
    }

    @Override
    public void p2vShowData(int type, List<TableContent> cmeTableContents, int lmeType) {
        // Each call adds a new pair of listeners. Clearing the old ones first stops them from
        // stacking, which would scroll the other list several times per event. The flags are reset
        // so a stale false value cannot block syncing.
        isAllowSubTitleListen = true;
        isAllowContentListen = true;
        rv.clearOnScrollListeners();
        rvTitle.clearOnScrollListeners();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ReportTableContentAdapter adapter = new ReportTableContentAdapter(cmeTableContents, type);
        adapter.setLmeType(lmeType);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the user's scroll settles, both directions are allowed again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAllowSubTitleListen = true;
                    isAllowContentListen = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement is mirrored. For example, if the user drags rv by 30 px,
                // this sets isAllowSubTitleListen to false and scrolls rvTitle by 30. rvTitle's
                // onScrolled then sees the flag and returns, so rv is not pushed again.
                if (dy != 0) {
                    if (!isAllowContentListen) {
                        return;
                    }
                    isAllowSubTitleListen = false;
                    rvTitle.scrollBy(0, dy);
                }
            }
        });
        rvTitle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The title adapter is chosen only for types 1, 2 and 4. For any other type, rvTitle keeps
        // the adapter it already had, or none.
        if (type == 1) {
            ContentTitleAdapter contentAdapter = new ContentTitleAdapter(cmeTableContents);
            rvTitle.setAdapter(contentAdapter);
        } else if (type == 2) {
            CftcContentTitleAdapter contentAdapter = new CftcContentTitleAdapter(cmeTableContents);
            rvTitle.setAdapter(contentAdapter);
        } else if (type == 4) {
            LmeContentTitleAdapter contentAdapter = new LmeContentTitleAdapter(cmeTableContents, type);
            rvTitle.setAdapter(contentAdapter);
        }
        rvTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isAllowSubTitleListen = true;
                    isAllowContentListen = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mirror of the content listener: a user scroll on rvTitle moves rv, and
                // isAllowContentListen blocks the echo until idle.
                if (dy != 0) {
                    if (!isAllowSubTitleListen) {
                        return;
                    }
                    isAllowContentListen = false;
                    rv.scrollBy(0, dy);
                }
            }
        });
        // In right-to-left layouts, the first load jumps the horizontal scroller to its right
        // edge. Smooth scrolling is turned off for the jump and then restored, so the move is
        // instant. The jump is deferred by 10 ms, and content is revealed only after it. Every
        // other call reveals content at once.
        if (first && ScreenUtil.isRtl()) {
            first = false;
            new Handler().postDelayed(() -> {
                boolean smoothScrollingEnabled = horizontalScrollView.isSmoothScrollingEnabled();
                horizontalScrollView.setSmoothScrollingEnabled(false);
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                horizontalScrollView.setSmoothScrollingEnabled(smoothScrollingEnabled);
                stateLayout.showContent();
            }, 10);
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public void p2vShowLmeData(int type, List<List<String>> list) {
        // Each row is a list of strings, drawn cell by cell by PositionReportTableContentAdapter.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        PositionReportTableContentAdapter adapter = new PositionReportTableContentAdapter(type);
        adapter.setDatas(list);
        rv.setAdapter(adapter);
    }

    @Override
    public void p2vShowTitle(int type, List<String> title) {
        // title must not be empty. For type 2 it needs at least two entries, because title.get(1)
        // is read.
        tvContentTitle.setText(title.get(0));
        if (type == 2) {
            // the first two titles are merged into one, the second shown in brackets
            List<String> listNew = new ArrayList<>();
            for (int i = 0; i < title.size(); i++) {
                if (i == 0) {
                    listNew.add(title.get(0) + "\n" + "(" + title.get(1) + ")");
                } else if (i != 1) {
                    listNew.add(title.get(i));
                }
            }
            vTitle.removeAllViews();
            // Starting at 1 skips the merged first cell, which is tvContentTitle's text. For
            // example, [A, B, C, D] becomes [A\n(B), C, D], and only C and D are added as 100dp
            // header cells. B also goes to tvContentTitle2.
            for (int i = 1; i < listNew.size(); i++) {
                TextView textView = new TextView(getActivity());
                // getDimension returns pixels as a float, and the int cast truncates any fraction.
                float width = requireActivity().getResources().getDimension(R.dimen.dp_100);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(BLResUtils.getColor(R.color.font_2));
                textView.setTextSize(12f);
                textView.setText(listNew.get(i));
                vTitle.addView(textView, layoutParams);
            }
            // This cast assumes tvContentTitle's layout params are LinearLayout params. The type 1
            // and type 4 branches only need the MarginLayoutParams view of them.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvContentTitle.getLayoutParams();
            params.width = requireActivity().getResources().getDimensionPixelSize(R.dimen.position_report_table_cftc_width);
            tvContentTitle.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) tvContentTitle2.getLayoutParams();
            params2.width = requireActivity().getResources().getDimensionPixelSize(R.dimen.position_report_table_cftc_width_large);
            tvContentTitle2.setLayoutParams(params2);
            tvContentTitle2.setText(title.get(1));
        } else if (type == 1) {
            // Type 1 builds header cells from index 1 onward, each 86dp wide with 2dp side padding
            // and a minimum width. The first title stays in tvContentTitle.
            int dp2 = ScreenUtil.dp2px(2);
            vTitle.removeAllViews();
            for (int i = 1; i < title.size(); i++) {
                TextView textView = new TextView(getActivity());
                float width = getResources().getDimension(R.dimen.dp_86);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setPadding(dp2, 0, dp2, 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(BLResUtils.getColor(R.color.font_2));
                textView.setTextSize(12f);
                textView.setMinWidth(requireActivity().getResources().getDimensionPixelSize(R.dimen.position_report_table_cme_width_min));
                textView.setText(title.get(i));
                vTitle.addView(textView, layoutParams);
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvContentTitle.getLayoutParams();
            layoutParams.width = requireActivity().getResources().getDimensionPixelSize(R.dimen.position_report_table_cme_width);
            tvContentTitle.setLayoutParams(layoutParams);
            // Requests a redraw after the width change.
            tvContentTitle.invalidate();
        } else if (type == 4) {
            int dp2 = ScreenUtil.dp2px(2);
            vTitle.removeAllViews();
            for (int i = 1; i < title.size(); i++) {
                TextView textView = new TextView(getActivity());
                float cmeWidth = getResources().getDimensionPixelSize(R.dimen.dp_80);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) cmeWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setPadding(dp2, 0, dp2, 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(BLResUtils.getColor(R.color.font_2));
                textView.setTextSize(12f);
                // Type 4 header cells wrap to at most three lines and end in an ellipsis.
                // tvContentTitle2 is hidden for this type.
                textView.setMaxLines(3);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(title.get(i));
                vTitle.addView(textView, layoutParams);
            }
            tvContentTitle2.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvContentTitle.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.position_report_table_lme_width);
            tvContentTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void p2vShowError(boolean hasNetwork) {
        // hasNetwork is passed to the state layout, which picks the error view from it.
        stateLayout.showNoNetwork(hasNetwork);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }


    /**
     * Same as changeData, except it reloads through v2pUpdateCFTCData. In both methods the bean is
     * set before the request so the presenter uses it.
     */
    public void changeCTFCData(OrganzationDataBean bean) {
        iPresenter.v2pSetInitData(bean);
        stateLayout.showLoadingData();
        iPresenter.v2pUpdateCFTCData();
    }

    public void changeData(OrganzationDataBean bean) {
        iPresenter.v2pSetInitData(bean);
        stateLayout.showLoadingData();
        iPresenter.v2pInitData();
    }
}
