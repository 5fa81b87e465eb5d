/*
 * Feeds a RecyclerView with section rows for one currency's technical data. Each entry in
 * itemBeans carries a type constant: getItemViewType reads it, onCreateViewHolder inflates the
 * matching layout, and each holder's bindData reads the shared basicMainBean, currency and
 * currencyname fields. setBasicMainBean swaps those fields and rebinds every row at once. A row
 * can take itself out of itemBeans through a callback from its content view, and getItemTitles
 * maps the remaining entries to section titles, so titles and rows stay aligned after a removal.
 */
package com.evretra.bls.vip.forex.technique.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.module.vip.event.VipPloyEvent;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.widget.listdataview.ListDataAdapter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.ForexTechBean;
import com.evretra.bls.vip.forex.technique.entity.ForexTechMainBean;
import com.evretra.bls.vip.forexrate.view.ForexRateActivity;
import com.evretra.bls.vip.klineformdetail.view.KLineFormDetailActivity;
import com.evretra.bls.vip.metal.investmentdetail.view.InvestmentDetailActivity;
import com.evretra.bls.vip.view.FroexVolatilityView;
import com.evretra.bls.vip.view.InvestmentView;
import com.evretra.bls.vip.view.ItemBean;
import com.evretra.bls.vip.view.ItemTopView;
import com.evretra.bls.vip.view.KLineFormListView;
import com.evretra.bls.vip.view.PloyView;
import com.evretra.bls.vip.view.PriceForecastView;
import com.evretra.bls.vip.view.RateView;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.evretra.bls.vip.view.VipNewsView;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.evretra.bls.vip.volatilitydetail.view.ForexVolatilityDetailActivity;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class TechniqueAdapter extends ListDataAdapter<RecyclerView.ViewHolder, ForexTechBean> {

    /**
     * The type constants also serve as indexes into itemsTitle (see getItemTitles), so their
     * values must follow the order of the title array resource.
     */
    private static final int TYPE_NEWS = 0;

    /**
     * The entries are kept as fields so that a holder can remove its own entry by identity,
     * whatever its current position is.
     */
    private final ItemBean typeNews = new ItemBean(TYPE_NEWS);

    //市场情况
    private static final int TYPE_MARKET = 1;

    private final ItemBean typeMarket = new ItemBean(TYPE_MARKET);

    //市场分析和观点
    private static final int TYPE_ANALYZE = 2;

    private final ItemBean typeAnalyze = new ItemBean(TYPE_ANALYZE);

    //推荐策略
    private static final int TYPE_PLOY = 3;
    private final ItemBean typePloy = new ItemBean(TYPE_PLOY);

    /**
     * Row order and row count come only from this list; removing an entry and notifying is how a
     * section disappears from the screen.
     */
    private final List<ItemBean> itemBeans = ItemBean.create(typeNews, typeMarket, typeAnalyze);
    /**
     * Read once when the adapter is constructed and indexed by type, not by position.
     */
    private final String[] itemsTitle = BLResUtils.getStringArray(R.array.vip_forex_technique_title);

    /**
     * Must be set before any row binds, because MarketHolder and AnalyzeHolder read it without a
     * null check; the no-argument constructor leaves it null.
     */
    private ForexTechMainBean basicMainBean;
    private int currency;
    private String currencyname;

    public TechniqueAdapter() {
    }

    public TechniqueAdapter(ForexTechMainBean basicMainBean, int currency, String currencyname) {
        this.basicMainBean = basicMainBean;
        this.currency = currency;
        this.currencyname = currencyname;
    }

    /**
     * Replaces all three shared fields together, then the full notify rebinds every visible row
     * and triggers onChanged observers, where the fragment rebuilds its indicator titles.
     */
    public void setBasicMainBean(ForexTechMainBean basicMainBean, int currency, String currencyname) {
        this.basicMainBean = basicMainBean;
        this.currency = currency;
        this.currencyname = currencyname;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0, 1 or 2 falls through to the report layout, so TYPE_PLOY and
        // any unknown value get a ReportHolder.
        if (viewType == TYPE_NEWS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_news, parent, false);
            return new NewsHolder(view);
        } else if (viewType == TYPE_MARKET) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_tech_market, parent, false);
            return new MarketHolder(view);
        } else if (viewType == TYPE_ANALYZE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_tech_analyze, parent, false);
            return new AnalyzeHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_tech_report, parent, false);
            return new ReportHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than on position, because every holder reads the
        // same shared fields.
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bindData();
        } else if (holder instanceof MarketHolder) {
            ((MarketHolder) holder).bindData();
        } else if (holder instanceof AnalyzeHolder) {
            ((AnalyzeHolder) holder).bindData();
        } else if (holder instanceof ReportHolder) {
            ((ReportHolder) holder).bindData();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads means a full bind; with payloads only a MarketHolder takes the partial
        // path, and every other holder is still fully rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof MarketHolder) {
                ((MarketHolder) holder).refreshForecast();
            } else {
                onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is an index into itemBeans, so after a removal every later row moves up by one.
        return itemBeans.get(position).type;
    }

    /**
     * Example: once the news entry is removed, itemBeans holds types 1 and 2, so the result is
     * itemsTitle[1] and itemsTitle[2]; its length always equals getItemCount.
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
            // Removes this row by its own entry rather than a position, because an earlier removal
            // shifts positions. The full data change also makes the fragment rebuild its indicator
            // titles.
            newsView.setData(currency, () -> {
                if (itemBeans.remove(typeNews)) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    class MarketHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        private final SpeculativeBarListView barListView;
        private final SecondItemTopView secondItemTopView;
        private final KLineFormListView kForm;
        private final SecondItemTopView secKfrom;
        private final PriceForecastView priceForecastView;
        private final Group groupSpec;

        public MarketHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.top_view);
            barListView = view.findViewById(R.id.bar_list);
            secondItemTopView = view.findViewById(R.id.second_top);
            kForm = view.findViewById(R.id.k_from);
            secKfrom = view.findViewById(R.id.sec_top_k_form);
            priceForecastView = view.findViewById(R.id.price_view);
            groupSpec = view.findViewById(R.id.group_spec);
        }

        public void bindData() {
            //市场看法
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_market));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_market);
            //投机条带
            final List<ForexTechMainBean.PairValueModelsBean> pairValueModels = basicMainBean.getPairValueModels();
            // The whole speculative group, header and bar list together, is shown only when at
            // least one pair model exists; otherwise the group is set to GONE.
            if (pairValueModels != null && pairValueModels.size() >= 1) {
                groupSpec.setVisibility(View.VISIBLE);
                secondItemTopView.setTitle(BLResUtils.getString(R.string.vip_forex_tech_speculative));
                secondItemTopView.showMore(true, view -> ZmqHelper.getInstance().startSpeculative(pairValueModels.get(0).getJumpId()));
                barListView.setData(pairValueModels);
            } else {
                groupSpec.setVisibility(View.GONE);
            }
            //价格预测
            priceForecastView.setData(basicMainBean.getReutersPredictionModels(), currencyname);
            //kfrom
            secKfrom.showMore(true, view -> {
                // The lambda reads basicMainBean when clicked, not when bound, so it sees data set
                // later by setBasicMainBean; the cast on null selects the ReferIdBean overload of
                // openSelf.
                if (basicMainBean != null && basicMainBean.getFormDataModels() != null &&
                        basicMainBean.getFormDataModels().size() > 0) {
                    KLineFormDetailActivity.openSelf(secKfrom.getContext(), currencyname);
                } else {
                    KLineFormDetailActivity.openSelf(secKfrom.getContext(), (ReferIdBean) null);
                }
            });
            kForm.setData(basicMainBean.getFormDataModels(), currencyname, 3);
            // Copies the visibility kForm has after setData, so it must run after that call for
            // the header to follow the list.
            secKfrom.setVisibility(kForm.getVisibility());

        }

        private void refreshForecast() {
        }

    }

    class AnalyzeHolder extends RecyclerView.ViewHolder {
        private final ItemTopView topView;
        private final FroexVolatilityView froexVolatilityView;
        private final SecondItemTopView secVolatility;
        private final SecondItemTopView secRateCurrent;
        private final RateView rateCurrent;
        private final SecondItemTopView secRateForward;
        private final RateView rateForward;
        private final SecondItemTopView secRateReturn;
        private final InvestmentView investmentView;

        public AnalyzeHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.top_view);
            froexVolatilityView = view.findViewById(R.id.vol_view);
            secVolatility = view.findViewById(R.id.sec_volatility);
            secRateCurrent = view.findViewById(R.id.sec_rate_current);
            rateCurrent = view.findViewById(R.id.rate_view_current);
            secRateForward = view.findViewById(R.id.sec_rate_forward);
            rateForward = view.findViewById(R.id.rate_view_forward);
            secRateReturn = view.findViewById(R.id.sec_rate_return);
            investmentView = view.findViewById(R.id.investment_view);
        }

        public void bindData() {
            //市场分析
            topView.setTitle(BLResUtils.getString(R.string.vip_forex_analyze));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_analysis);
            topView.showElusive(false);

            //波动率
            froexVolatilityView.setData(basicMainBean.getVolatilityList(), currencyname);
            secVolatility.setTitle(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_format), 3, BLResUtils.getString(R.string.vip_forex_unit_month)));
            // The volatility detail screen receives the numeric currency, while the other views
            // here receive currencyname.
            secVolatility.showMore(true, view -> ForexVolatilityDetailActivity.openSelf(secVolatility.getContext(), currency));
            //当前汇率
            secRateCurrent.setTitle(BLResUtils.getString(R.string.vip_forex_rate_current));
            // The same index is passed here and to rateCurrent.initData (1 for the forward pair
            // below), so each rate row and the screen it opens agree.
            secRateCurrent.showMore(true, view -> ForexRateActivity.openSelf(secRateCurrent.getContext(), 0));
            secRateCurrent.setVisibility(View.VISIBLE);
            rateCurrent.setVisibility(View.VISIBLE);
            rateCurrent.initData(0, currencyname);
            // bindData shows these views again above, so a hidden state does not carry over to a
            // rebind.
            rateCurrent.setOnEmptyDataListener(() -> {
                // 当前汇率没有数据时，隐藏当前汇率标题和汇率界面
                secRateCurrent.setVisibility(View.GONE);
                rateCurrent.setVisibility(View.GONE);

            });
            //预期汇率
            secRateForward.setTitle(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_rate_forward_format),
                    1, BLResUtils.getString(R.string.vip_forex_unit_month)));
            secRateForward.showMore(true, view -> ForexRateActivity.openSelf(secRateCurrent.getContext(), 1));
            secRateForward.setVisibility(View.VISIBLE);
            rateForward.setVisibility(View.VISIBLE);
            rateForward.initData(1, currencyname);
            rateForward.setOnEmptyDataListener(() -> {
                // 预期汇率没有数据时，隐藏预期汇率标题和汇率界面
                secRateForward.setVisibility(View.GONE);
                rateForward.setVisibility(View.GONE);
            });
            //预期回报
            secRateReturn.setTitle(BLResUtils.getString(R.string.vip_forex_rate_of_return));
            // The investment list is read from investmentView when the user clicks, so it holds
            // whatever setData has loaded by then rather than a snapshot taken at bind time.
            secRateReturn.showMore(true, view -> InvestmentDetailActivity.openSelf(investmentView.getContext(), investmentView.getInvestmentBeanList(), currencyname));
            investmentView.setData(currencyname, 15);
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
            //推荐策略
            topView.setTitle(BLResUtils.getString(R.string.vip_strategy_trading_strategies));
            topView.setDrawable(R.drawable.vip_ic_metal_technique_research);
            // A sticky post keeps the last VipPloyEvent in EventBus, so a subscriber that
            // registers after the click still receives it.
            topView.showMore(true, view -> EventBus.getDefault().postSticky(new VipPloyEvent(true)));

            //推荐策略
            ployView.setData(currencyname, () -> {
                        // The position is read when the callback fires, so earlier removals are
                        // already reflected; the full notify also refreshes the indicator titles
                        // through the fragment's observer.
                        int index = getAdapterPosition();
                        itemBeans.remove(index);
                        notifyDataSetChanged();
                    }
            );
        }
    }

}
