/*
 * Shows the search page's history chips and a grid of hot keywords, passes user actions to
 * ImpHistoryPresenter and draws what it sends back. When the view is created, the fragment hides
 * the grid, sets up the adapter and hands the tag from its arguments to the presenter, which
 * fetches hot keywords and may start a search. Hot results are merged with keyword ads placed
 * first, and the ad list goes to the presenter so that clicked indices match. Searches go to the
 * host activity. The filter button runs through the login-check aspect.
 */
package com.evretra.bls.maincontainer.search.history.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.search.history.interfaces.HistoryMVP;
import com.evretra.bls.maincontainer.search.history.presenter.ImpHistoryPresenter;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.core.constant.AdPositionId;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.IBaseSearch;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.db.QueryForHistory;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.autonewsline.AutoNextLineLinearlayout;
import com.evretra.bls.uilib.widget.autonewsline.TextDotView;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HistoryFragment extends BaseFragment implements HistoryMVP.IView,IBaseSearch {
    /**
     * Filled on the first jumpToFilter call and reused after that, so the reflective lookup
     * happens once.
     */
    private static Annotation checkLoginAnnotation;
    /**
     * Describes the execution of jumpToFilter. It is built once in the static initializer, and
     * each call turns it into a fresh join point.
     */
    private static JoinPoint.StaticPart jumpToFilterStaticPart = null;
    /**
     * The same presenter also handles hot-list clicks, because initView hands it to the adapter.
     */
    private final HistoryMVP.IPresenter iPresenter = new ImpHistoryPresenter(this);
    private HistoryHotAdapter adapter;
    TextView tvRecommend;
    RecyclerView rvRecommend;
    AutoNextLineLinearlayout vHistory;
    View group;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HistoryFragment.java", HistoryFragment.class);
        jumpToFilterStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "jumpToFilter",
                        "com.evretra.bls.maincontainer.search.history.view.HistoryFragment", "", "", "", "void"), 71);
    }

    @Override
    protected void bindView(final Object viewBinding, final View view) {
        // The container tap only hides the soft keyboard, and the delete icon asks for
        // confirmation before clearing all history.
        view.findViewById(R.id.cl_filter).setOnClickListener(v -> jumpToFilter());
        tvRecommend = view.findViewById(R.id.tv_recommend);
        rvRecommend = view.findViewById(R.id.rv_recommend);
        vHistory = view.findViewById(R.id.v_history);
        group = view.findViewById(R.id.group);
        view.findViewById(R.id.iv_history_del).setOnClickListener(v -> onClickHistoryDel());
        view.findViewById(R.id.cl_contain).setOnClickListener(v -> onClickContain());
    }

    /**
     * Runs the filter jump through the login-check aspect.
     */
    @CheckLogin
    private void jumpToFilter() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jumpToFilterStaticPart, this, this);
            AopCheckLogin aspect = AopCheckLogin.aspectOf();
            // JumpToFilterClosure reads this array as the fragment at index 0 and the join point
            // at index 1, so the order must stay as it is.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new JumpToFilterClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                // the method is looked up by name for its annotation
                annotation = HistoryFragment.class.getDeclaredMethod("jumpToFilter").getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            // The aspect gets the join point and the CheckLogin annotation. If it proceeds, the
            // closure runs jumpToFilterBody.
            aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, including the checked exception that
            // getDeclaredMethod can throw, without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Holds the real work of jumpToFilter, and is reached only through JumpToFilterClosure; both
     * parameters go unused.
     */
    static final void jumpToFilterBody(HistoryFragment fragment, JoinPoint joinPoint) {
        PageJumpUtil.startMarketStockFilter();
    }

    public static HistoryFragment create(String searchTag){
        HistoryFragment historyFragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        // onViewCreated reads this key back. A null tag is stored as it is, and the presenter then
        // skips the initial search.
        bundle.putString("action_tag", searchTag);
        historyFragment.setArguments(bundle);
        return historyFragment;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maincontainer_fragment_history;
    }
    void onClickContain(){
        hideSoftInput();
    }
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // A fragment built without create has no arguments, so it fetches no hot keywords and runs
        // no initial search.
        if (getArguments() != null) {
            iPresenter.v2pInitData(getArguments().getString("action_tag"));
        }
    }

    private void initView(){
        // The recommendation views stay hidden until p2vShowHot makes them visible.
        tvRecommend.setVisibility(View.GONE);
        rvRecommend.setVisibility(View.GONE);
        rvRecommend.setLayoutManager(new GridLayoutManager(getActivity(),2));
        adapter = new HistoryHotAdapter(iPresenter);
        rvRecommend.setAdapter(adapter);
    }

    /**
     * Reloads the history chips from the model through the presenter.
     */
    public void refreshData(){
        iPresenter.v2pRefreshData();
    }

    @Override
    public void search(String str) {
        // Saves the keyword through the presenter; the presenter ignores null or empty keywords.
        iPresenter.v2pSearch(str);
    }

    @Override
    public void p2vShowHistory(final List<QueryForHistory> list) {
        // Rebuilds every chip from scratch, each 33dp high. A tap on a chip searches its text, and
        // a long press offers to delete it.
        vHistory.removeAllViews();
        for (int i = 0;i<list.size();i++){
            TextDotView textView = createTv(getActivity(),list.get(i).getSearchContent());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(33));
            vHistory.addView(textView,layoutParams);
            textView.setOnClickListener(v -> p2vSearch(((TextDotView) v).getText()));
        }
        // The history group is shown only here and hidden again by p2vShowEmptyHistory.
        group.setVisibility(View.VISIBLE);
    }

    @Override
    public void p2vShowEmptyHistory() {
        vHistory.removeAllViews();
        group.setVisibility(View.GONE);
    }

    @Override
    public void p2vShowEmptyHot(){
        tvRecommend.setVisibility(View.GONE);
        rvRecommend.setVisibility(View.GONE);
    }


    @Override
    public void p2vShowHot(List<QueryForHistory> list) {
        tvRecommend.setVisibility(View.VISIBLE);
        rvRecommend.setVisibility(View.VISIBLE);
        List<AdInfo> adInfoList = AdManager.getAdInIds(AdPositionId.Companion.getSEARCH_HOT_SET());
        Map<Integer, AdInfo> adMap = new HashMap<>();
        for (AdInfo adInfo : adInfoList) {
            try {
                // sort key derived from the ad position id
                int position = Integer.parseInt(adInfo.getPositionId()) - 500011;
                // If two ads give the same key, the later one replaces the earlier, so each key
                // keeps one ad.
                adMap.put(position, adInfo);
            } catch (Exception e) {
                // An ad whose position id does not parse as an integer is logged and left out.
                e.printStackTrace();
            }
        }
        List<Integer> ids = new ArrayList<>(adMap.keySet());
        // Sorts the keys in ascending order so that ads appear in order of their position id.
        ids.sort(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1 - o2;
            }
        });
        List<AdInfo> adList = new ArrayList<>();
        List<QueryForHistory> adQueryList = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            AdInfo adInfo = adMap.get(ids.get(i));
            // Ads without keyword data are skipped in both lists, so adList and adQueryList keep
            // the same length and order. The presenter's index check relies on this.
            if (adInfo != null && adInfo.getKeywordAd() != null) {
                QueryForHistory query = new QueryForHistory();
                query.setId(adInfo.getId());
                query.setType(2);
                query.setSearchContent(adInfo.getKeywordAd().getKeyword());
                adQueryList.add(query);
                adList.add(adInfo);
            }
        }
        // Changes the presenter's list in place. With 3 ads and 9 hot keywords the list holds 12,
        // and trimming removes the last 2 hot keywords to leave 10.
        list.addAll(0, adQueryList);
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
        // The ad list is not trimmed, and the presenter maps the leading rows to ads by index.
        iPresenter.setAdList(adList);
        adapter.setDatas(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vSearch(String keyword) {
        // Returns early once the fragment is detached. A host that does not implement IBaseSearch
        // also gets nothing.
        if(getActivity() == null){
            return;
        }
        if (getActivity() instanceof IBaseSearch){
            ((IBaseSearch) getActivity()).search(keyword);
        }
    }

    private TextDotView createTv(Context context, String str){
        TextDotView textDotView = new TextDotView(context, 8);
        textDotView.setTextColor(BLResUtils.getColor(R.color.font_1));
        textDotView.setBackgroundResource(R.drawable.uilib_bg_search_item);
        textDotView.setTextSize( ScreenUtil.sp2px(14));
        textDotView.setText(str);
        textDotView.setPadding(ScreenUtil.dp2px(12),0,ScreenUtil.dp2px(12),0);
        // Confirming deletes only this keyword. Returning true consumes the long press.
        textDotView.setOnLongClickListener(v -> {
            BlsAlertDialog dialog = new BlsAlertDialog(getActivity(), 0)
                    .builder()
                    .setMsg(getResources().getString(R.string.maincontainer_search_del_str))
                    .setPositiveButton(getString(R.string.common_ok), view -> iPresenter.v2pOnClickHistoryDel(str))
                    .setNegativeButton(getString(R.string.common_cancel),null);
            dialog.getNegativeButton().setTextColor(BLResUtils.getColor(R.color.theme_c3));
            dialog.show();
            return true;
        });
        return textDotView;
    }

    /**
     * Asks for confirmation before the presenter wipes all stored history.
     */
    public void onClickHistoryDel() {
        BlsAlertDialog dialog = new BlsAlertDialog(getActivity(), 0)
                .builder()
                .setMsg(getResources().getString(R.string.maincontainer_search_del_all_str))
                .setPositiveButton(getString(R.string.common_ok), view -> iPresenter.v2pOnClickHistoryDel())
                .setNegativeButton(getString(R.string.common_cancel),null);
        dialog.getNegativeButton().setTextColor(BLResUtils.getColor(R.color.theme_c3));
        dialog.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
