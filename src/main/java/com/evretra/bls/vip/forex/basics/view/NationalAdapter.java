/*
 * Shows a fixed list of five cards, each a titled table built from one shared NationalBean: issuer
 * rating, currency policy, policy rate, national debt and fixing price. Pushed updates enter
 * through refreshNationalDebt and refreshFixPrice, which replace the entry with the same id in the
 * bean's list, keep the replaced entry in a field and request a rebind of card 3 or 4. That bind
 * rebuilds the table and, when a kept entry exists, compares old and new values with getState,
 * posts a delayed cell refresh carrying the change direction, then clears the field. The flash
 * therefore depends on a refresh call preceding the next bind of that card.
 */
package com.evretra.bls.vip.forex.basics.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.entity.RefreshBean;
import com.evretra.bls.uilib.widget.TableView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.basics.entity.NationalBean;
import com.evretra.bls.vip.view.SecondItemTopView;
import com.evretra.bls.vip.zmq.fixprice.FixPriceZmqBean;
import com.evretra.bls.vip.zmq.national.NationalZmqBean;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class NationalAdapter extends RecyclerView.Adapter<NationalAdapter.NationHolder> {
    private final NationalBean nationalBean;

    /**
     * Entry replaced by the latest debt push; the debt card's bind reads it to compare the old
     * yield and rate change, then resets it to null so later binds show no change.
     */
    private NationalBean.NationalDebtBean oldNationalDebtBean;

    /**
     * Same role for the fixing price card, holding the entry replaced by the latest price push.
     */
    private NationalBean.PairPriceBean oldPairPriceBean;


    public NationalAdapter( NationalBean nationalBean) {
        super();
        this.nationalBean = nationalBean;
    }

    @NonNull
    @Override
    public NationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_forex_basics_nation_item, parent, false);
        return new NationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull NationHolder holder, int position) {
        holder.bindData(position);
    }

    /**
     * Scans the debt list for an entry whose id matches the pushed one and overwrites it in place,
     * so the bean itself holds the new data; the loop leaves the last scanned entry in
     * oldNationalDebtBean, which on a match is the one replaced.
     */
    public void refreshNationalDebt(NationalZmqBean nationalZmq) {
        //数据推送
        NationalBean.NationalDebtBean newNationalDebtBean = nationalZmq.convertNationalDebtBean();
        List<NationalBean.NationalDebtBean> oldDebtBeans = nationalBean.getNationalDebt();
        for (int i = 0; i < oldDebtBeans.size(); i++) {
            oldNationalDebtBean = oldDebtBeans.get(i);
            if (oldNationalDebtBean.getId() == newNationalDebtBean.getId()) {
                oldDebtBeans.set(i, newNationalDebtBean);
                break;
            }
        }
        // Position 3 is the national debt card in bindData's switch, so only that card is rebound.
        notifyItemChanged(3);
    }

    /**
     * Mirrors refreshNationalDebt for fixing prices: in-place replacement by id, with the replaced
     * entry kept for the flash comparison.
     */
    public void refreshFixPrice(FixPriceZmqBean fixPriceZmqBean) {
        //数据推送
        NationalBean.PairPriceBean newPairPriceBean = fixPriceZmqBean.convertPairPriceBean();
        List<NationalBean.PairPriceBean> oldPairPrices = nationalBean.getPairPrice();
        for (int i = 0; i < oldPairPrices.size(); i++) {
            oldPairPriceBean = oldPairPrices.get(i);
            if (oldPairPriceBean.getId() == newPairPriceBean.getId()) {
                oldPairPrices.set(i, newPairPriceBean);
                break;
            }
        }
       // Position 4 is the fixing price card.
       notifyItemChanged(4);
    }

    @Override
    public int getItemCount() {
        // One card per switch case in bindData, positions 0 to 4; the count does not depend on the
        // sizes of the bean's lists.
        return 5;
    }



    /**
     * Returns the direction of change between two numeric strings: 1 for a rise, 2 for a fall, 0
     * when either is null or unparseable or both are equal. For example, "1.25" then "1.30" gives
     * 1, and "1.30" then "1.25" gives 2.
     */
    public int getState(String oldValue, String newValue) {
        if (oldValue == null || newValue == null) {
            return 0;
        }
        try {
            Float oldP = Float.parseFloat(oldValue);
            Float newP = Float.parseFloat(newValue);
            if (oldP < newP) {
                return 1;
            } else {
                // Equal values give 0; any other result that is not a rise counts as a fall.
                return oldP.equals(newP) ? 0 : 2;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Substitutes the default placeholder string for null or empty cell values, so blank cells
     * still show text.
     */
    private String packEmptyContent(String str) {
        if(str == null || str.isEmpty()) {
            return BLResUtils.getString(R.string.market_value_default);
        }
        return str;
    }
    class NationHolder extends RecyclerView.ViewHolder {
        private final SecondItemTopView itemTopView;
        private final TableView tableView;

        public NationHolder( View itemView) {
            super(itemView);
            itemTopView = itemView.findViewById(R.id.top_view);
            tableView = itemView.findViewById(R.id.table_view);

            itemView.setOnClickListener(v -> {

            });
        }

        /**
         * Builds the header list and a row-major value list for the card at this position, one
         * value per header for each entry, then sets the card title and passes both lists to the
         * table. Cards that set no title of their own keep the currency policy heading, which only
         * position 1 uses.
         */
        public void bindData(int position){
            String title = BLResUtils.getString(R.string.vip_forex_nation_policy);
            List<String> titles = new ArrayList<>();
            List<String> values =new ArrayList<>();
            // Reset first because holders are recycled; only the issuer rating card turns rating
            // mode back on.
            tableView.setRating(false);
            switch (position){
                case 0:
                    List<NationalBean.IssuerRatingBean> issuerRating = nationalBean.getIssuerRating();
                    title = BLResUtils.getString(R.string.vip_forex_nation_issuer);
                    titles.add(BLResUtils.getString(R.string.vip_table_outside_the_rating));
                    titles.add(BLResUtils.getString(R.string.vip_table_short_term));
                    titles.add(BLResUtils.getString(R.string.vip_table_long_time));
                    titles.add(BLResUtils.getString(R.string.vip_table_expected));
                    for (NationalBean.IssuerRatingBean bean : issuerRating) {
                        values.add(packEmptyContent(bean.getOverseasRating()));
                        values.add(packEmptyContent(bean.getShortValue()));
                        values.add(packEmptyContent(bean.getLongValue()));
                        values.add(packEmptyContent(bean.getPredictValue()));
                    }
                    tableView.setRating(true);
                    break;
                case 1:
                    List<NationalBean.CurrencyPolicyBean> currencyPolicy = nationalBean.getCurrencyPolicy();
                    titles.add(BLResUtils.getString(R.string.vip_table_field_name));
                    titles.add(BLResUtils.getString(R.string.vip_table_change));
                    for (NationalBean.CurrencyPolicyBean bean : currencyPolicy) {
                        // The row label is added as-is; only the value cells go through
                        // packEmptyContent.
                        values.add(bean.getName());
                        values.add(packEmptyContent(bean.getValue()));
                    }
                    break;
                case 2:
                    List<NationalBean.PolicyRateBean> policyRate = nationalBean.getPolicyRate();
                    title = BLResUtils.getString(R.string.vip_forex_nation_rate);
                    titles.add(BLResUtils.getString(R.string.vip_table_field_name));
                    titles.add(BLResUtils.getString(R.string.vip_table_field_last));
                    titles.add(BLResUtils.getString(R.string.news_previous_str));
                    for (NationalBean.PolicyRateBean bean : policyRate) {
                        values.add(bean.getName());
                        values.add(packEmptyContent(bean.getLatest()));
                        values.add(packEmptyContent(bean.getPrevious()));
                    }
                    break;
                case 3:
                    //国债
                    List<NationalBean.NationalDebtBean> nationalDebt = nationalBean.getNationalDebt();
                    titles.clear();
                    values.clear();
                    title = BLResUtils.getString(R.string.vip_forex_nation_debt);
                    titles.add(BLResUtils.getString(R.string.vip_table_country));
                    titles.add(BLResUtils.getString(R.string.vip_table_yield_rate));
                    titles.add(BLResUtils.getString(R.string.vip_table_yield_rate_change));
                    for (NationalBean.NationalDebtBean bean : nationalDebt) {
                        values.add(bean.getName());
                        values.add(packEmptyContent(bean.getYieldRate())) ;
                        values.add(packEmptyContent(bean.getRateChange()));
                    }

                    // Called before setPushData at the end of this method; the refresh it
                    // schedules is delayed, so it lands after the table holds the rebuilt rows.
                    refreshNationalDebtUi(titles);
                    break;
                case 4:
                    //定盘价
                    List<NationalBean.PairPriceBean> pairPrice = nationalBean.getPairPrice();
                    title = BLResUtils.getString(R.string.vip_forex_nation_pair_price);
                    titles.add(BLResUtils.getString(R.string.vip_table_field_name));
                    titles.add(BLResUtils.getString(R.string.vip_table_field_last));
                    for (NationalBean.PairPriceBean bean : pairPrice) {
                        values.add(bean.getName());
                        values.add(packEmptyContent(bean.getLatestPrice()));
                    }
                    refreshFixPriceUi(titles);
                    break;
                default:
                    break;
            }
            itemTopView.setTitle(title);
            // Only the issuer rating card shows the info icon, which opens the explanation dialog;
            // every other card hides it, so a recycled holder does not keep it.
            if (position == 0) {
                itemTopView.showImage(true, R.drawable.vip_ic_notice_blue, v -> {
                    new IssuerRateExplainDialog(itemTopView.getContext()).Builder().show();
                });
            } else {
                itemTopView.showImage(false);
            }

            tableView.setPushData(titles, values);
        }

        /**
         * For each fixing price entry whose id matches the replaced one, compares the old and new
         * latest prices and schedules a refresh of that row's price cell.
         */
        private void refreshFixPriceUi(List<String> titles) {
            // Null until a push and cleared once its flash is posted, so other binds never flash.
            if (oldPairPriceBean != null) {
                final int tabSize = titles.size();
                LogUtil.d("定盘价表格标题长度 == ", String.valueOf(tabSize));
                List<NationalBean.PairPriceBean> newPairPriceBeans = nationalBean.getPairPrice();
                for (int i = 0; i < newPairPriceBeans.size(); i++) {
                    NationalBean.PairPriceBean pairPriceBean = newPairPriceBeans.get(i);
                    if (pairPriceBean.getId() == oldPairPriceBean.getId()) {
                        String oldVal = oldPairPriceBean.getLatestPrice();
                        final String newVal = pairPriceBean.getLatestPrice();
                        final int state = getState(oldVal, newVal);
                        final int index = i;
                        // The cell index skips one leading row of tabSize cells before the data
                        // rows, then adds the column: with 2 columns and the match at row 1, the
                        // price cell is (1 + 1) * 2 + 1 = 5. The 500 ms delay lets setPushData in
                        // bindData run first.
                        BLThreadUtils.runOnUiThreadDelayed(() -> tableView.refreshItem((index + 1) * tabSize + 1, new RefreshBean(newVal, state)), 500);
                        LogUtil.d("定盘价刷新位置：", "" + ((i * tabSize + 1)));

                    }

                }
                oldPairPriceBean = null;
            }
        }

        /**
         * Same flow for the debt card, but two cells change per matching row: the yield rate in
         * column 1 and the rate change in column 2.
         */
        private void refreshNationalDebtUi(List<String> titles) {
            if (oldNationalDebtBean != null) {
                final int tabSize = titles.size();

                List<NationalBean.NationalDebtBean> newNationalDebtBean = nationalBean.getNationalDebt();
                LogUtil.d("数据长度 == ", String.valueOf(newNationalDebtBean.size()));
                for (int i = 0; i < newNationalDebtBean.size(); i++) {
                    NationalBean.NationalDebtBean debtBean = newNationalDebtBean.get(i);
                    if (debtBean.getId() == oldNationalDebtBean.getId()) {
                        String oldVal = oldNationalDebtBean.getYieldRate();
                        final String newVal = debtBean.getYieldRate();
                        final int state = getState(oldVal, newVal);
                        // With 3 columns and the match at row 0, the yield goes to cell (0 + 1) *
                        // 3 + 1 = 4 and the rate change to cell 5, both after the 500 ms delay.
                        final int index = i;
                        //在tab中的位置
                        BLThreadUtils.runOnUiThreadDelayed(() -> tableView.refreshItem((index + 1) * tabSize + 1, new RefreshBean(newVal, state)), 500);

                        String oldRate = oldNationalDebtBean.getRateChange();
                        final String newRate = debtBean.getRateChange();
                        final int rateState = getState(oldRate, newRate);
                        BLThreadUtils.runOnUiThreadDelayed(() -> tableView.refreshItem((index + 1) * tabSize + 2, new RefreshBean(newRate, rateState)), 500);
                        LogUtil.d("国债刷新位置：" + ((i * tabSize + 1)), "" + ((i * tabSize + 2)));

                    }

                }
                // Cleared so that a later bind of this card without a new push rebuilds the table
                // without a flash.
                oldNationalDebtBean = null;
            }
        }
    }
}
