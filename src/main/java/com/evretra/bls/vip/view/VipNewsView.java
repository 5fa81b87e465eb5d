/*
 * Shows the newest few news items, at most three, as a non-scrolling list under a header row,
 * loaded from a news-page request and then kept current by pushed events. setData builds a
 * StateLayout for the loading, empty and error states, installs the adapter once and starts the
 * fetch. getServerData keeps only items with newsType 0 and replaces beanList with them. onReceive
 * applies pushed VipNewsBean events to beanList while visible, or queues them in cacheList while
 * hidden, and onVisibleChange replays that queue through addCacheData. The adapter reads beanList
 * and the state flag to decide how many rows exist.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.module.common.api.ColumnCommonApi;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.vip.event.RefInfoModelBean;
import com.evretra.bls.uilib.module.vip.event.VipNewsBean;
import com.evretra.bls.uilib.module.vip.event.VipNewsBeanReturnBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.vipmain.entity.VipMainVisibleEvent;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipNewsView extends ForbidVerticalRecycleView {


    /**
     * Caps beanList, cacheList and the number of news rows the adapter reports besides the header.
     */
    private final int limit = 3;
    private int stockCategory = 4;
    private StateLayout stateLayout;
    private NewsAdapter adapter;
    private List<VipNewsBean> beanList;
    /**
     * 0 makes the adapter report no rows; 1 shows the header plus items. Only showData sets it to
     * 1, and only for a non-empty list.
     */
    private int state = 0;
    private OnShowEmptyListener onShowEmptyListener = null;
    /**
     * Tracks the last VipMainVisibleEvent. It starts true, so events that arrive before any
     * visibility event go straight into beanList.
     */
    private boolean visible = true;
    /**
     * Holds events received while hidden, newest first, trimmed to limit. A fetch that returns
     * page data clears it.
     */
    private List<VipNewsBean> cacheList;

    public VipNewsView(@NonNull Context context) {
        this(context, null);
    }

    public VipNewsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipNewsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * Registers with the default EventBus at construction time, guarded by isRegistered because
     * EventBus throws when the same subscriber is registered twice.
     */
    private void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching and detaching also register and unregister through EventBusUtil, so events
        // stop arriving once the view leaves the window.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
    }

    public void setData(int stockCategory) {
        this.stockCategory = stockCategory;
        setData();
    }

    /**
     * The listener is called from showData each time a fetched page holds no newsType 0 items.
     */
    public void setData(int stockCategory, OnShowEmptyListener onShowEmptyListener) {
        this.stockCategory = stockCategory;
        this.onShowEmptyListener = onShowEmptyListener;
        setData();
    }

    /**
     * Builds the StateLayout lazily; its retry button refetches with the loading state shown. On
     * the first call only, it sets a layout manager that refuses vertical scrolling and fires a
     * fetch with loading shown. A second fetch without loading follows on every call, the first
     * one included.
     */
    public void setData() {
        if (stateLayout == null) {
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(v -> getServerData(true))
                    .create();
        }
        if (adapter == null) {
            setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            adapter = new NewsAdapter();
            setAdapter(adapter);
            getServerData(true);
        }
        getServerData(false);
    }

    /**
     * Clearing beanList makes onReceive and addCacheData ignore events until a later fetch
     * succeeds.
     */
    private void showError(boolean hasNetWork) {
        beanList = null;
        stateLayout.showNoNetwork(hasNetWork);
    }

    /**
     * Shows the content layer with state 0, so the adapter reports no rows while the request is in
     * flight.
     */
    private void showLoading() {
        stateLayout.showContent();
        state = 0;
        adapter.notifyDataSetChanged();
    }

    private void showEmpty() {
        stateLayout.showEmptyData();
    }

    /**
     * An empty list shows the empty layer, calls the listener and hides all rows. Otherwise state
     * 1 makes getItemCount report the header plus up to limit items.
     */
    private void showData() {
        if (BLCollectionUtils.isEmpty(beanList)) {
            showEmpty();
            if (onShowEmptyListener != null) {
                onShowEmptyListener.onShowEmpty();
            }
            state = 0;
        } else {
            stateLayout.showContent();
            state = 1;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread, so the list is changed on the same thread the adapter reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(VipNewsBean restInfoModelBean) {
        // Events are ignored until a fetch has produced data, meaning state is 1 and beanList is
        // set.
        if (restInfoModelBean == null) {
            return;
        }
        if (state == 0) {
            return;
        }
        if (beanList == null) {
            return;
        }
        // While visible, status 3 for an id already in the list triggers a silent refetch. Status
        // 2 replaces the matching entry in place, or is prepended if no entry matches. Any other
        // status is prepended.
        if (visible) {
            if (restInfoModelBean.getStatus() == 3) {
                for (VipNewsBean dataBean : beanList) {
                    if (StringUtil.isEquals(dataBean.getNewsId(), restInfoModelBean.getNewsId())) {
                        post(() -> getServerData(false));
                        return;
                    }
                }
            } else {
                if (restInfoModelBean.getStatus() == 2) {
                    for (int i = 0; i < beanList.size(); i++) {
                        if (StringUtil.isEquals(restInfoModelBean.getNewsId(), beanList.get(i).getNewsId())) {
                            beanList.set(i, restInfoModelBean);
                            int index = i;
                            // Adapter positions are one higher than list indexes because position
                            // 0 is the header, so list index 1 is adapter row 2.
                            post(() -> adapter.notifyItemChanged(index + 1));
                            return;
                        }
                    }
                    beanList.add(0, restInfoModelBean);
                } else {
                    beanList.add(0, restInfoModelBean);
                }
            }
            // Prepending can grow the list past limit: three items plus one event gives four, and
            // the last, oldest item is dropped. A status 3 event for an unlisted id also reaches
            // this point, with the list unchanged.
            while (beanList.size() > limit) {
                beanList.remove(beanList.size() - 1);
            }
            post(() -> adapter.notifyDataSetChanged());
        } else {
            // While hidden, every event is queued at the front whatever its status, and only the
            // newest limit events are kept.
            if(cacheList==null){
                cacheList = new ArrayList<>();
            }
            cacheList.add(0,restInfoModelBean);
            while (cacheList.size() > limit) {
                cacheList.remove(cacheList.size() - 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisibleChange(VipMainVisibleEvent vipMainVisibleEvent){
        boolean vis = vipMainVisibleEvent.isVisible();
        LogUtil.debug("VipNewsView", "visible==" + vis);
        // Compares the two booleans as strings. Only a real change updates visible, and a change
        // to visible replays the queue.
        if (!StringUtil.isEquals(visible+"",vis+"")) {
            visible = vis;
            if(visible){
                addCacheData();
            }
        }
    }

    /**
     * Walks the queue from its end, oldest event first, so later prepends land nearer the top. A
     * status 3 event stops the replay and refetches instead, leaving the rest of the queue
     * unapplied. Unlike onReceive, a status 2 event here only replaces a matching entry and is
     * dropped if none matches.
     */
    private synchronized void addCacheData(){
        if(beanList==null){
            return;
        }
        if(cacheList!=null&&cacheList.size()>=1){
            for (int c = cacheList.size() - 1; c >= 0; c--) {
                VipNewsBean restInfoModelBean = cacheList.get(c);
                if (restInfoModelBean.getStatus() == 3) {
                    post(() -> getServerData(false));
                    return;
                } else if (restInfoModelBean.getStatus() == 2) {
                    for (int i = 0; i < beanList.size(); i++) {
                        if (StringUtil.isEquals(restInfoModelBean.getNewsId(), beanList.get(i).getNewsId())) {
                            beanList.set(i, restInfoModelBean);
                            break;
                        }
                    }
                } else {
                    beanList.add(0, restInfoModelBean);
                }
            }
            while (beanList.size() > limit) {
                beanList.remove(beanList.size() - 1);
            }
            post(() -> adapter.notifyDataSetChanged());
        }
    }

    /**
     * Requests one page of up to 10 news items for the currently selected tags, passing the
     * current millis from DateUtils.
     */
    private void getServerData(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        NewsApi.getNewsPageByTagIds(false, NewsTagsHelper.getInstance().getTagSelectStr(), DateUtils.getMills(), false, 10, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel result) {
                // Only this sub-code leads to parsing. Any other sub-code is shown as an error
                // with the network flag set to true.
                if (TextUtils.equals(result.getSubCode(), "1000000")) {
                    PageByTimeReturnBean pageByTimeReturnBean = BLJsonUtils.fromJson(result.getBodyMessage(), VipNewsBeanReturnBean.class);
                    List<VipNewsBean> dataList = new ArrayList<>();
                    // Keeps only items whose newsType is 0 and stops at limit. For example, types
                    // 1,0,0,2,0,0 yield the 2nd, 3rd and 5th items. Replacing beanList also drops
                    // any queued events.
                    if (BLCollectionUtils.isNotEmpty(pageByTimeReturnBean.getPageData())) {
                        for (Object o : pageByTimeReturnBean.getPageData()) {
                            if(((VipNewsBean)o).getNewsType()==0) {
                                dataList.add((VipNewsBean) o);
                                if (dataList.size() >= limit) {
                                    break;
                                }
                            }
                        }
                        beanList = dataList;
                        cacheList = null;
                        showData();
                    } else {
                        // An empty page shows the empty layer without calling onShowEmptyListener,
                        // and leaves beanList and state as they were.
                        stateLayout.showEmptyData();
                    }
                } else {
                    showError(true);
                }
            }

            @Override
            public void onError(boolean check, int errorCode, String errorMsg) {
                // check is passed on as the hasNetWork flag for the no-network layer.
                showError(check);
            }
        });
    }

    /**
     * Row 0 is always the header (TopHolder, view type 0). Every later row is a news row bound to
     * beanList index position - 1.
     */
    class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vip_item_vip_news_top, parent, false);
                return new TopHolder(inflate);
            } else {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.vip_item_vip_news, parent, false);
                return new NewsHolder(inflate);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TopHolder) {
                ((TopHolder) holder).bindData();
            } else if (holder instanceof NewsHolder) {
                ((NewsHolder) holder).bindData(position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Any exception reports zero rows, for example beanList being null after showError
            // while state is still 1.
            try {
                if (state == 0) {
                    return 0;
                } else {
                    // With five items the count is 1 + 3 = 4; with two items it is 3.
                    if (beanList.size() > limit) {
                        return 1 + limit;
                    } else {
                        return 1 + beanList.size();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        private final TextView tvIndex;
        private final TextView tvContent;
        private final ConstraintLayout clContain;
        ImageView ivVipStatus;
        private final SuperTextView tvLink;
        private final int contentStartPadding;

        public NewsHolder(@NonNull View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
            tvContent = itemView.findViewById(R.id.tv_content);
            clContain = itemView.findViewById(R.id.cl_contain);
            ivVipStatus = itemView.findViewById(R.id.iv_vip_status);
            tvLink = itemView.findViewById(R.id.tvLink);
            // Saves the layout's start padding so member rows can restore it after a non-member
            // row changed it to 8dp.
            contentStartPadding = tvContent.getPaddingStart();
            if (LanguageUtil.isAr()) {
                ArabicUtils.setRTLTextDirection(tvContent);
            }
        }

        /**
         * pos arrives as the zero-based list index and becomes the one-based rank shown. Ranks 1
         * and 2 get their own colours, and all later ranks share a third.
         */
        public void bindData(int pos) {
            if (BLCollectionUtils.isEmpty(beanList)) {
                return;
            }
            VipNewsBean restInfoModelBean = beanList.get(pos);
            pos++;
            tvIndex.setText(String.valueOf(pos));
            String index = "#b58979";
            if (pos == 1) {
                index = "#dfab55";
            } else if (pos == 2) {
                index = "#b3b1af";
            }
            tvIndex.setTextColor(Color.parseColor(index));
            tvContent.setText(restInfoModelBean.getNewsTitle());
            ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
            // Holders are recycled, so both branches set icon visibility and padding. Member items
            // show the icon and keep the saved padding; other items hide it and use an 8dp start
            // padding.
            if (restInfoModelBean.isMember()) {
                ivVipStatus.setVisibility(VISIBLE);
                tvContent.setPaddingRelative(contentStartPadding, 0, 0, 0);
            } else {
                ivVipStatus.setVisibility(GONE);
                tvContent.setPaddingRelative(ScreenUtil.dp2px(8), 0, 0, 0);
            }

            // The link is shown only when refInfo exists, and urlJump hides it again for an
            // unhandled refType.
            if (restInfoModelBean.getRefInfo() != null) {
                tvLink.setVisibility(VISIBLE);
                urlJump(restInfoModelBean.getRefInfo(), tvLink);
            } else {
                tvLink.setVisibility(GONE);
            }
            clContain.setOnClickListener(v -> clickItem(restInfoModelBean));
        }

        /**
         * Only attaches a click listener. The target comes from refInfo: the url for type 1, and
         * the "id" value from refParams for types 2, 6 and 9.
         */
        public void urlJump(RefInfoModelBean refModel, TextView jumpTv) {
            int refType = refModel.getRefType();
            String jumpUrl = refModel.getUrl();
            String param = BLJsonUtils.getValuefromJson(refModel.getRefParams(), "id");

            //1:网页  2:视频  6:新闻快讯  8:vip中心  9:专栏详情
            switch (refType) {
                case 1:
                    jumpTv.setOnClickListener(v -> PageJumpUtil.startWeb(jumpUrl));
                    break;
                case 2:
                    jumpTv.setOnClickListener(v -> PageJumpUtil.startVideoDetail(param));
                    break;
                case 6:
                    jumpTv.setOnClickListener(v -> PageJumpUtil.startMarketNewsBySearch(param, "1"));
                    break;
                case 8:
                    jumpTv.setOnClickListener(v -> PageJumpUtil.startGetVip());
                    break;
                case 9:
                    jumpTv.setOnClickListener(v -> {
                        // The column type is parsed as an integer when clicked. Only column type
                        // "2" also reads and parses authorType; otherwise null is passed.
                        String columnTypeTemp = BLJsonUtils.getValuefromJson(refModel.getRefParams(), "columnType");
                        Integer authorTypeTemp = null;
                        if (columnTypeTemp.equals("2")) {
                            authorTypeTemp = Integer.valueOf(BLJsonUtils.getValuefromJson(refModel.getRefParams(), "authorType"));
                        }
                        ColumnCommonApi.openColumn(Integer.parseInt(columnTypeTemp), authorTypeTemp, param);
                    });
                    break;
                default:
                    jumpTv.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Items whose hasOfficialDetail is 1 open the detail page by news id; any other value
         * opens the share page.
         */
        @BLFastClickLimit
        private void clickItem(VipNewsBean restInfoModelBean) {
            if (restInfoModelBean.getHasOfficialDetail() == 1) {
                PageJumpUtil.startNewsDetail(restInfoModelBean.getNewsId());
            } else {
                PageJumpUtil.startNewsShare(restInfoModelBean.getNewsId());
            }
        }
    }

    static class TopHolder extends RecyclerView.ViewHolder {
        private final TextView tvMore;

        public TopHolder(@NonNull View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
        }

        /**
         * The header has no data of its own, so binding only attaches the click listener to the
         * "more" text.
         */
        public void bindData() {
            tvMore.setOnClickListener(v -> {
                JumpUtils.jump(34, new HashMap<>());
            });
        }
    }

    /**
     * Called when a successful fetch leaves no newsType 0 items to show.
     */
    public interface OnShowEmptyListener {
        void onShowEmpty();
    }
}
