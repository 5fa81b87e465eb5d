/*
 * Feeds a vertical list of report sections to a RecyclerView: news, a market table with K-line
 * forms, volatility and investment analysis, and a trading-strategy report. The section order
 * lives in itemBeans, whose entries carry the view type. getItemCount, getItemViewType and
 * getItemTitles all read it, so removing an entry drops both the row and its indicator title. Each
 * holder binds itself from the MyDataBean and ReferIdBean given to the constructor. Sections can
 * remove themselves through callbacks from their child views, followed by notifyDataSetChanged.
 */
package com.evretra.bls.vip.metal.technique.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.vip.event.VipPloyEvent;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.klineformdetail.view.KLineFormDetailActivity;
import com.evretra.bls.vip.metal.investmentdetail.view.InvestmentDetailActivity;
import com.evretra.bls.vip.metal.technique.entity.MyDataBean;
import com.evretra.bls.vip.metal.technique.entity.TechniqueBean;
import com.evretra.bls.vip.view.InvestmentView;
import com.evretra.bls.vip.view.ItemBean;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.KLineFormListView;
import com.evretra.bls.vip.view.PloyView;
import com.evretra.bls.vip.view.VipNewsView;
import com.evretra.bls.vip.view.VolatilityView;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MetalTechniqueAdapter extends ListDataAdapter<RecyclerView.ViewHolder, TechniqueBean> {

    /**
     * The type constants double as indexes into itemsTitle, so they must match the order of the
     * vip_forex_technique_title string array.
     */
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_MARKET = 1;
    private static final int TYPE_ANALYZE = 2;
    private static final int TYPE_PLOY = 3;

    /**
     * There is one ItemBean per type, kept as fields so that sections can later be removed by
     * identity rather than by position.
     */
    private final ItemBean typeNews = new ItemBean(TYPE_NEWS);
    private final ItemBean typeMarket = new ItemBean(TYPE_MARKET);
    private final ItemBean typeAnalyze = new ItemBean(TYPE_ANALYZE);
    private final ItemBean typePloy = new ItemBean(TYPE_PLOY);

    /**
     * The starting order is news, market, analysis; the constructor may drop market, and the news
     * callback may drop news.
     */
    private final List<ItemBean> itemBeans = ItemBean.create(typeNews, typeMarket, typeAnalyze);

    /**
     * Loaded once per adapter from resources, and getItemTitles indexes it by type.
     */
    private final String[] itemsTitle = BLResUtils.getStringArray(R.array.vip_forex_technique_title);

    private final Context context;
    private final MyDataBean myDataBean;
    private final ReferIdBean referIdBean;
    private String currencyname;

    public MetalTechniqueAdapter(Context context, MyDataBean myDataBean, ReferIdBean referIdBean) {
        this.context = context;
        this.myDataBean = myDataBean;
        this.referIdBean = referIdBean;
        // Without market data, the market section is never shown, so its row and its indicator
        // title are absent from the start.
        if (myDataBean == null || myDataBean.isEmpty()) {
            itemBeans.remove(typeMarket);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The strategy report layout is used only for TYPE_PLOY when the flavor check is false.
        // Every other unmatched type, including TYPE_PLOY under that flavor, gets the analysis
        // layout.
        if (viewType == TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_news, parent, false);
            return new NewsHolder(view);
        } else if (viewType == TYPE_MARKET) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_technique_market, parent, false);
            return new MarketHolder(view);
        } else if ((viewType == TYPE_PLOY) && !ProjectFlavorUtils.isFBCJ()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_tech_report, parent, false);
            return new ReportHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_metal_technique_analysis, parent, false);
            return new AnalysisHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by position, so each holder binds from the
        // adapter's shared fields wherever it sits.
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bindData();
        } else if (holder instanceof MarketHolder) {
            ((MarketHolder) holder).bindData();
        } else if (holder instanceof AnalysisHolder) {
            ((AnalysisHolder) holder).bindData();
        } else if (holder instanceof ReportHolder) {
            ((ReportHolder) holder).bindData();
        }
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both the item count and the item types read itemBeans, so they shift whenever a section
        // is removed.
        return itemBeans.get(position).type;
    }

    /**
     * Builds indicator labels in the current item order. For example, after market is removed
     * itemBeans holds news and analysis, giving itemsTitle[0] and itemsTitle[2].
     */
    public String[] getItemTitles() {
        String[] titles = new String[itemBeans.size()];
        for (int i = 0; i < itemBeans.size(); i++) {
            titles[i] = itemsTitle[itemBeans.get(i).type];
        }
        return titles;
    }

    class NewsHolder extends RecyclerView.ViewHolder {
        private final VipNewsView newsView;

        public NewsHolder(View view) {
            super(view);
            newsView = view.findViewById(R.id.newsView);
        }

        public void bindData() {
            // With no ReferIdBean, the news view is left unbound.
            if (referIdBean != null) {
                // When the news view reports it should go, the section removes itself by its own
                // entry, because earlier removals shift indexes.
                // notifyDataSetChanged fires onChanged, which the fragment uses to rebind the
                // indicator titles.
                newsView.setData(referIdBean.getId(), () -> {
                    if (itemBeans.remove(typeNews)) {
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    class MarketHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        private final TableView tableView;
        private final TableChartTitleView tableChartTitleView;
        private final KLineFormListView kForm;

        public MarketHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.top_view);
            tableView = view.findViewById(R.id.table_view);
            tableChartTitleView = view.findViewById(R.id.table_title_view);
            kForm = view.findViewById(R.id.k_from);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_market));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_market);
            topView.showMore(false);
            topView.showElusive(false);
            topView.showSubtitle(true);
            tableChartTitleView.showVTitleType(false);
            tableChartTitleView.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_kline_shape));
            // The more button always opens the K-line form detail. It passes the ReferIdBean only
            // when form models exist and null otherwise, and the check runs at click time.
            tableChartTitleView.showTableChartMore(true, v -> {
                if (myDataBean != null && myDataBean.getFormDataModels() != null && myDataBean.getFormDataModels().size() > 0) {
                    KLineFormDetailActivity.openSelf(context, referIdBean);
                }else {
                    KLineFormDetailActivity.openSelf(context, (ReferIdBean) null);
                }

            });
            // The table titles and the flat cell list come from the presenter's split of the
            // forecast rows, and the form models feed the K-line list.
            if (myDataBean != null) {
                tableView.setData(myDataBean.getTitleList(), myDataBean.getDataList());
                kForm.setData(myDataBean.getFormDataModels(), null, 1);
            }
            // Read after kForm.setData so that the form title takes whatever visibility the form
            // list has at that point.
            tableChartTitleView.setVisibility(kForm.getVisibility());
        }
    }

    public class AnalysisHolder extends RecyclerView.ViewHolder {

        private final ItemTopView topView;
        private final TableChartTitleView tableChartTitleView;
        private final TableChartTitleView tableChartTitleView2;
        private final VolatilityView volatilityView;
        private final InvestmentView investmentView;

        public AnalysisHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.top_view);
            tableChartTitleView = view.findViewById(R.id.table_title_view);
            tableChartTitleView2 = view.findViewById(R.id.table_title_view2);
            volatilityView = view.findViewById(R.id.vol_view);
            investmentView = view.findViewById(R.id.investment_view);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_analyze));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_analysis);

            tableChartTitleView.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_precious_metal_volatility));
            tableChartTitleView2.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_precious_return_investment));

            tableChartTitleView.showVTitleType(false);
            tableChartTitleView2.showVTitleType(false);

            tableChartTitleView.showTableChartMore(false);
            // The detail screen receives whatever list the investment view holds when the button
            // is tapped.
            tableChartTitleView2.showTableChartMore(true, v -> {
                InvestmentDetailActivity.openSelf(context,investmentView.getInvestmentBeanList(),"PM");
            });

            // Both analysis views are given only the "PM" code; nothing from MyDataBean or
            // ReferIdBean reaches them.
            volatilityView.setData("PM");
            investmentView.setData("PM", 15);
        }
    }

    class ReportHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        PloyView ployView;

        public ReportHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.top_view);
            ployView = view.findViewById(R.id.ploy_view);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_strategy_trading_strategies));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_research);
            // Posted sticky so that a subscriber registering later still receives the latest
            // VipPloyEvent.
            topView.showMore(true, view1 -> {
                VipPloyEvent vipPloyEvent = new VipPloyEvent(true);
                EventBus.getDefault().postSticky(vipPloyEvent);
            });
            // Stored in the adapter field, so the value from the most recent report bind is what
            // the field holds.
            currencyname = referIdBean.getCurrency();
            // 每日交易策略
            ployView.setData(currencyname, () -> {
                // Unlike the news callback, this removes by the holder's adapter position at the
                // time the callback runs, then rebinds everything.
                int adapterPosition = getAdapterPosition();
                itemBeans.remove(adapterPosition);
                notifyDataSetChanged();
            });
        }
    }

}
