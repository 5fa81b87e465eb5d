/*
 * A non-scrolling news list for one stock category, filled from the network. setData creates the
 * state overlay and adapter once, then getServerData blanks the list and requests a page. On
 * success the items become beanList, and showData either notifies the empty listener and posts
 * ShowNoHotEvent, or sets state to 1 so the adapter reports the items. Read marks come from a
 * background database lookup that redraws the list when it finishes, and a tap opens the article
 * and stores it as read. While attached, the view is registered on the event bus so colour and
 * unit changes trigger a redraw.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.event.PointUnitChangeEvent;
import com.evretra.bls.uilib.helper.AnalystItemBindingHelper;
import com.evretra.bls.uilib.module.common.api.NewsCommonApi;
import com.evretra.bls.uilib.module.common.entity.PageByTimeReturnBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsBean;
import com.evretra.bls.uilib.module.market.db.MarketNewsDao;
import com.evretra.bls.uilib.module.vip.api.VipApi;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipItemVipMarketNewsBinding;
import com.evretra.bls.vip.forex.basics.entity.ShowNoHotEvent;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.EventBusUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  按股票分类展示资讯列表的自定义view
 */
public class VipMarketView extends ForbidVerticalRecycleView {


    private StateLayout stateLayout;

    private MarketAdapter adapter;
    /**
     * Category sent with every request; it stays 4 unless a setData overload supplies another.
     */
    private int stockCategory=4;

    private OnShowEmptyListener onShowEmptyListener = null;

    /**
     * 1显示内容 0 加载中
     */
    private int state =0;
    /**
     * Latest page from the server; it is replaced on each successful request, and the adapter
     * reads it only when state is 1.
     */
    private List<MarketNewsBean> beanList;

    public VipMarketView(Context context) {
        this(context, null);
    }

    public VipMarketView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipMarketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * K线颜色设置变化时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String message) {
        // Any other string posted on the bus is ignored.
        if (TextUtils.equals(message, "MARKET_K_COLOR_CHANGE")) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unitChangeEvent(PointUnitChangeEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attach and detach, so the bus keeps no reference to a detached
        // view; the subscriber methods run on the main thread.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
    }

    public void setData(int stockCategory){
        this.stockCategory = stockCategory;
        setData();
    }

    public void setData(int stockCategory, OnShowEmptyListener emptyListener){
        this.stockCategory = stockCategory;
        onShowEmptyListener = emptyListener;
        setData();
    }

    /**
     * The overlay, layout manager and adapter are created only on the first call; later calls just
     * reload. The retry button re-runs the request without recreating them.
     */
    public void setData(){
        if (stateLayout==null){
            stateLayout = new StateLayout.Builder(this)
                    .setOnRetryClick(v -> {
                        getServerData();
                    })
                    .create();
        }
        if (adapter==null){
            // Vertical scrolling is turned off on the layout manager, so the list does not scroll
            // by itself.
            setLayoutManager(new LinearLayoutManager(getContext()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            adapter = new MarketAdapter();
            setAdapter(adapter);
        }
        getServerData();

    }

    /**
     * 显示网络错误
     */
    private void showError(boolean isNeedCheck){
        stateLayout.showNoNetwork(isNeedCheck);

    }
    /**
     * 显示加载中
     */
    private void showLoading(){
        // Shows the content area rather than a spinner; setting state to 0 makes getItemCount
        // return 0, so old rows vanish until data arrives.
        stateLayout.showContent();
        state = 0;
        adapter.notifyDataSetChanged();

    }

    /**
     * 显示空数据
     */
    private void showEmpty(){
        stateLayout.showEmptyData();
    }

    synchronized private void showData(){
        // A null or empty page does not call showEmpty: state stays 0, so the list stays blank,
        // and the listener and ShowNoHotEvent(true) are told instead.
        if (beanList==null || beanList.size()<1){
            if (onShowEmptyListener!=null){
                onShowEmptyListener.onShowEmpty();
            }
            EventBus.getDefault().post(new ShowNoHotEvent(true));
            return;
        }
        // parseData returns at once. Read flags are set on the main thread and the list is
        // redrawn when the background lookup finishes.
        parseData();
        stateLayout.showContent();
        state = 1;
        adapter.notifyDataSetChanged();
    }

    private void parseData(){
        // The list is captured here so that flags land on this page's beans even if a later
        // response replaces beanList; the redraw guard compares against it.
        final List<MarketNewsBean> data = beanList;
        SimpleTask.runInBackground(()->{
            List<String> list = new ArrayList<>();
            for (MarketNewsBean bean : data) {
                list.add(bean.getNewsId());
            }
            // The database query runs off the main thread; a null result leaves every item unread.
            List<MarketNewsBean> listTmp = MarketNewsDao.findData(list);
            if (listTmp==null){
                return;
            }
            // Each item is matched by news id against the stored records, and the inner loop stops
            // at the first hit; 20 items against 5 records take at most 100 comparisons.
            post(() -> {
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < listTmp.size(); j++) {
                        if (TextUtils.equals(listTmp.get(j).getNewsId(), data.get(i).getNewsId())) {
                            data.get(i).setRead(true);
                            break;
                        }
                    }
                }
                // The redraw is skipped if a newer response has replaced beanList meanwhile or no
                // adapter exists.
                if (data == beanList && adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        });
    }

    private void saveRead(MarketNewsBean bean){
        // Saves only when no record with this news id exists yet, so repeated taps store no
        // duplicates.
        if (MarketNewsDao.findData(bean.getNewsId())==null){
            MarketNewsDao.save(bean);
        }

    }

    class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_item_vip_market_news, viewGroup, false);
            return new MarketHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof MarketHolder) {
                ((MarketHolder) viewHolder).bindData(position);
            }

        }

        @Override
        public int getItemCount() {
            // While loading (state 0) the count is 0 whatever beanList holds, which also keeps the
            // adapter from touching a null beanList before the first response.
            return state==0 ? 0 : beanList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the state value; onCreateViewHolder ignores it and always builds
            // the same holder.
            return state;
        }
    }

    class MarketHolder extends RecyclerView.ViewHolder {

        private final VipItemVipMarketNewsBinding binding;

        private final AnalystItemBindingHelper helper;


        public MarketHolder(View itemView) {
            super(itemView);
            // Holders are not recycled, so each row gets a fresh view and binding helper instead
            // of reusing one bound to another item.
            setIsRecyclable(false);
            binding = VipItemVipMarketNewsBinding.bind(itemView);
            helper = new AnalystItemBindingHelper(binding.tvTitle,binding.tradeDirection,
                    binding.tvStatus,binding.tvProfitStatus, binding.point,binding.tranIngGif
                    ,binding.llStatus,binding.llProfitLoss);
        }


        public void bindData(int position) {
            MarketNewsBean bean = beanList.get(position);
            binding.ivVipStatus.setVisibility(bean.isMember() ? View.VISIBLE : View.GONE);
            // The listener captures this row's bean; on the first tap it marks the bean read,
            // stores it and greys the title at once, without waiting for a rebind.
            binding.clContain.setOnClickListener(v -> {
                NewsCommonApi.toNewsDetail(bean.getShowNewsType(), bean.getNewsId());
                if (!bean.isRead()) {
                    bean.setRead(true);
                    //保存到数据库中
                    saveRead(bean);
                    binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3));
                }

            });
            // The colour is set on every bind, in both branches, so a row always shows the title
            // colour of its own bean.
            if (bean.isRead()) {
                binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_3));
            } else {
                binding.tvTitle.setTextColor(BLResUtils.getColor(R.color.font_1));
            }
            //图片
            if (bean.isAnalyst()){
                binding.tradGroup.setVisibility(View.VISIBLE);
                binding.ivCover.setVisibility(View.GONE);
                helper.bindData(bean);
            }else {
                binding.tradGroup.setVisibility(View.GONE);
                binding.llProfitLoss.setVisibility(View.GONE);
                binding.ivCover.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(bean.getTitle());
                ImageLoadUtils.showNetRoundImage(binding.getRoot().getContext(),bean.getImageUrl(),binding.ivCover,6.0F);
            }
            binding.tvSource.setText(bean.getAuthor());
            binding.tvTime.setText(DateUtils.getStr(bean.getPubTime()));
            // The divider is hidden only on the last row; with 5 items, position 4 has no line.
            binding.viewLine.setVisibility(position == beanList.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 网络请求数据
     */
    private void getServerData(){
        showLoading();
        // The first two arguments are fixed; only the category varies between calls.
        VipApi.getNewsPageByStockCategory(4, 1, stockCategory, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel returnModel) {
                // Any sub-code other than "1000000" counts as failure and shows the network error
                // with checking on, even though the call itself succeeded.
                if (!TextUtils.equals(returnModel.getSubCode(), "1000000")) {
                    showError(true);
                    return;
                }
                // The body is parsed into MarketRetrunBean and its page data becomes beanList; a
                // null page falls through to the empty branch in showData.
                PageByTimeReturnBean returnBean = BLJsonUtils.fromJson(returnModel.getBodyMessage(), MarketRetrunBean.class);
                beanList = returnBean.getPageData();
                showData();
            }
            @Override
            public void onError(boolean isNoNetError, int subCode, String msg) {
                showError(isNoNetError);
            }
        });
    }

    /**
     * Callback supplied through setData; it runs each time a response yields no items.
     */
    public interface OnShowEmptyListener{
        void onShowEmpty();
    }
}
