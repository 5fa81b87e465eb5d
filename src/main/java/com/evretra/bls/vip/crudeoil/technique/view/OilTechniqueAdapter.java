/*
 * Lays out the oil technique screen as a RecyclerView of whole sections rather than rows.
 * itemBeans lists the sections in order, each entry's type picks the layout and holder, and the
 * same type indexes the title array used for the scroll indicator. The list starts as news, market
 * and analysis, the market section is present only while the bean has data, and the news section
 * removes itself when its view calls back. Holders read the adapter's shared context, bean and
 * ReferIdBean at bind time, so a bean swapped in by setTechniqueBean shows on the next bind.
 */
package com.evretra.bls.vip.crudeoil.technique.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.vip.event.VipPloyEvent;
import com.evretra.bls.uilib.widget.TableChartTitleView;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.technique.entity.TechniqueBean;
import com.evretra.bls.vip.klineformdetail.view.KLineFormDetailActivity;
import com.evretra.bls.vip.metal.investmentdetail.view.InvestmentDetailActivity;
import com.evretra.bls.vip.view.InvestmentView;
import com.evretra.bls.vip.view.ItemBean;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.KLineFormListView;
import com.evretra.bls.vip.view.PloyView;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.evretra.bls.vip.view.VipNewsView;
import com.evretra.bls.vip.view.VolatilityView;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OilTechniqueAdapter extends ListDataAdapter<RecyclerView.ViewHolder, TechniqueBean> {
    /**
     * Written by ReportHolder from the ReferIdBean's currency each time it binds.
     */
    private String currencyname;
    /**
     * These constants are both view types and indexes into itemsTitle, so their values must match
     * the order of the title array resource.
     */
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_MARKET = 1;
    private static final int TYPE_ANALYZE = 2;
    private static final int TYPE_PLOY = 3;
    /**
     * There is one fixed ItemBean per section, and the same instances are used for every add,
     * remove and indexOf on itemBeans.
     */
    private final ItemBean typeNews = new ItemBean(TYPE_NEWS);
    private final ItemBean typeMarket = new ItemBean(TYPE_MARKET);
    private final ItemBean typeAnalyze = new ItemBean(TYPE_ANALYZE);
    private final ItemBean typePloy = new ItemBean(TYPE_PLOY);

    private final Context context;
    private TechniqueBean techniqueBean;
    private final ReferIdBean referIdBean;
    /**
     * The displayed section order, changed by the constructor, setTechniqueBean and the holders'
     * removal callbacks.
     */
    private final List<ItemBean> itemBeans = ItemBean.create(typeNews,
            typeMarket, typeAnalyze);

    /**
     * Loaded once per adapter, and getItemTitles picks from it by section type.
     */
    private final String[] itemsTitle = BLResUtils.getStringArray(R.array.vip_forex_technique_title);

    public OilTechniqueAdapter(Context context, TechniqueBean techniqueBean, ReferIdBean referIdBean) {
        this.context = context;
        this.techniqueBean = techniqueBean;
        this.referIdBean = referIdBean;

        // The market section is dropped here, and in setTechniqueBean, when the bean is null or
        // both its lists are empty. This also ensures MarketHolder never sees a null techniqueBean.
        if (techniqueBean == null || techniqueBean.isEmpty()) {

            itemBeans.remove(typeMarket);
        }


    }

    /**
     * Takes a later response's bean. The market section follows it as in the constructor, and
     * stands after the news section while it has data.
     */
    public void setTechniqueBean(TechniqueBean techniqueBean) {
        this.techniqueBean = techniqueBean;
        // Removing first makes repeated calls harmless: a bean with data never inserts a second
        // market entry, and an empty bean leaves the section out.
        itemBeans.remove(typeMarket);
        if (techniqueBean != null && !techniqueBean.isEmpty()) {
            // Inserts the market section right after news, or at the top once news has removed
            // itself, because indexOf then returns -1 and the index becomes 0. Example: [news,
            // analyze] becomes [news, market, analyze].
            itemBeans.add(itemBeans.indexOf(typeNews) + 1, typeMarket);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each listed type inflates its own layout, and any other type, including TYPE_PLOY, falls
        // through to the report layout.
        if (viewType == TYPE_NEWS) {

            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_news, parent, false);
            return new NewsHolder(inflate);

        } else if (viewType == TYPE_MARKET) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_oil_technique_market, parent, false);
            return new MarketHolder(inflate);

        } else if (viewType == TYPE_ANALYZE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_oil_tech_analy, parent, false);
            return new AnalysisHolder(inflate);
        }

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_tech_report, parent, false);

        return new ReportHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, and each holder binds itself from the adapter's current
        // fields, so position is not used.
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
        // Each position's view type is read straight from the current section list, so it changes
        // whenever itemBeans does.
        return itemBeans.get(position).type;
    }

    public String[] getItemTitles() {
        // Builds the titles in display order for the indicator. Example: with sections [news,
        // analyze], the result is itemsTitle[0] then itemsTitle[2].
        String[] titles = new String[itemBeans.size()];
        for (int i = 0; i < itemBeans.size(); i++) {
            titles[i] = itemsTitle[itemBeans.get(i).type];
        }
        return titles;
    }


    /**
     * Static, so it uses no adapter state: it binds fixed titles and loads volatility and return
     * data for the OIL symbol on its own.
     */
    static class AnalysisHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        private final SecondItemTopView topViewVolatility;
        private final VolatilityView volatilityView;
        private final TableChartTitleView tableChartTitleView2;
        private final InvestmentView investmentView;

        public AnalysisHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            topViewVolatility = itemView.findViewById(R.id.sec_top_view_position);
            volatilityView = itemView.findViewById(R.id.vol_view);
            tableChartTitleView2 = itemView.findViewById(R.id.table_title_view2);
            investmentView = itemView.findViewById(R.id.investment_view);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_analyze));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_analysis);

            topViewVolatility.setTitle(BLResUtils.getString(R.string.vip_crude_oil_volatility));

            tableChartTitleView2.setTableChartTitle(BLResUtils.getString(R.string.vip_forex_rate_of_return));
            tableChartTitleView2.showVTitleType(false);

            topViewVolatility.showMore(false);
            // The more action opens the return detail with whatever list investmentView holds at
            // click time.
            tableChartTitleView2.showTableChartMore(true, view -> {
                InvestmentDetailActivity.openSelf(tableChartTitleView2.getContext(), investmentView.getInvestmentBeanList(), "OIL");
            });
            volatilityView.setData("OIL");
            investmentView.setData("OIL", 15);
        }
    }

    /**
     * An inner class, so it can read techniqueBean, context and referIdBean at bind and click
     * time.
     */
    class MarketHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        private final TableChartTitleView tableChartTitleView;
        private final KLineFormListView kForm;

        public MarketHolder(@NonNull View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            tableChartTitleView = itemView.findViewById(R.id.table_title_view);
            kForm = itemView.findViewById(R.id.k_from);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_market));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_market);

            topView.showMore(false);
            topView.showElusive(false);
            topView.showSubtitle(false);
            tableChartTitleView.showVTitleType(false);
            tableChartTitleView.setTableChartTitle(BLResUtils.getString(R.string.vip_metal_kline_shape));
            tableChartTitleView.showTableChartMore(true, view -> {
                // The detail screen gets the ReferIdBean only when the current bean has form
                // entries. Otherwise it opens with an explicit null, cast to pick the ReferIdBean
                // overload.
                if (techniqueBean != null
                        && techniqueBean.getFormDataModels() != null
                        && techniqueBean.getFormDataModels().size() > 0) {
                    KLineFormDetailActivity.openSelf(context, referIdBean);
                } else {
                    KLineFormDetailActivity.openSelf(context, (ReferIdBean) null);
                }
            });
            // This can dereference techniqueBean directly because the constructor and
            // setTechniqueBean remove this section when the bean is null.
            kForm.setData(techniqueBean.getFormDataModels(), null, 2);
            // The section title takes whatever visibility setData left on the list, so the two
            // show and hide together.
            tableChartTitleView.setVisibility(kForm.getVisibility());
        }
    }

    /**
     * Renders the trading strategy section for referIdBean's currency. The ploy view's callback
     * removes this section by its adapter position and redraws.
     */
    class ReportHolder extends RecyclerView.ViewHolder {

        private final ItemTopView topView;
        PloyView ployView;

        public ReportHolder(@NonNull View itemView) {

            super(itemView);
            topView = itemView.findViewById(R.id.top_view);
            ployView = itemView.findViewById(R.id.ploy_view);
        }

        public void bindData() {
            topView.setTitle(BLResUtils.getString(R.string.vip_strategy_trading_strategies));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_research);
            topView.showMore(true, view -> {
                // The more action posts a sticky VipPloyEvent, so a subscriber that registers
                // later still receives it.
                EventBus.getDefault().postSticky(new VipPloyEvent(true));
            });

            currencyname = referIdBean.getCurrency();
            ployView.setData(currencyname, () -> {
                // The position is read when the callback fires, not at bind time, so it refers to
                // where the section sits at that moment.
                int adapterPosition = getAdapterPosition();
                itemBeans.remove(adapterPosition);
                notifyDataSetChanged();
            });
        }

    }

    /**
     * Shows news for referIdBean's id, and with a null ReferIdBean the view is left unbound.
     */
    class NewsHolder extends RecyclerView.ViewHolder {
        private final VipNewsView newsView;

        public NewsHolder(@NonNull View itemView) {
            super(itemView);
            newsView = itemView.findViewById(R.id.newsView);
        }

        public void bindData() {
            if (referIdBean != null) {
                newsView.setData(referIdBean.getId(), () -> {
                    // The section is removed by its own entry, not by position, so a late or
                    // repeated callback cannot remove another section.
                    if (itemBeans.remove(typeNews)) {
                        // Only a real removal triggers a full redraw, which also lets the
                        // fragment's observer rebuild the indicator titles.
                        notifyDataSetChanged();
                    }
                });
            }

        }
    }
}
