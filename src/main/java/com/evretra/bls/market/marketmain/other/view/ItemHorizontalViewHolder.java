/*
 * Holds one horizontal market-list row and fills it in two layers: the names, either plain with
 * font fitting or with search-term highlighting, and a quote layer that bindDataSpeed can rerun on
 * its own to refresh price, change and status. Both bindData variants end by calling
 * bindDataSpeed, which stores the bean that the row's click listener passes to the presenter. Live
 * figures come from the MarketHelper cache keyed by stock id, not from the bean itself, so the row
 * shows placeholders until that cache holds a non-empty entry.
 */
package com.evretra.bls.market.marketmain.other.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.common.api.MarketApi;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLDisplayUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLScreenInfoUtils;

public class ItemHorizontalViewHolder extends RecyclerView.ViewHolder{
    private static final int TIME_BGSHOW = 1000;
    TextView tvValue;
    TextView tvCn;
    TextView tvEn;
    TextView tvOffPercent;
    TextView tvOff;
    TextView tvSuspension;
    private View vLine;

    AppCompatImageView marketIvMark;

    /**
     * Looks up the row's child views and applies the Arabic text-direction helpers: the change and
     * rate columns get one treatment, and the two name columns get the fixed-width one.
     */
    protected void bindView(Object holder, View view) {
        tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvCn = (TextView) view.findViewById(R.id.tv_cn);
        tvEn = (TextView) view.findViewById(R.id.tv_en);
        tvOffPercent = (TextView) view.findViewById(R.id.tv_off_percent);
        tvOff = (TextView) view.findViewById(R.id.tv_off);
        tvSuspension = (TextView) view.findViewById(R.id.tv_suspension);
        marketIvMark = (AppCompatImageView) view.findViewById(R.id.market_iv_mark);
        ArabicUtils.setTextDirection(tvOffPercent,tvOff);
        ArabicUtils.setFixedWidthTextDirection(tvCn,tvEn);
    }

    private MarketStockDataBean dataBean;


    /**
     * The click lambda reads the dataBean field at tap time, so it always forwards the bean from
     * the latest bindDataSpeed; a tap before any bind passes null.
     */
    public ItemHorizontalViewHolder(final IItemPresenter<MarketStockDataBean> presenter, final View itemView) {
        super(itemView);
        bindView(this, itemView);
        vLine = itemView.findViewById(R.id.v_line);
        itemView.setOnClickListener(v -> presenter.v2pOnClickItem(dataBean));

    }

    /**
     * Search-result binding: highlights matches in both names and updates the market mark icon,
     * which the plain bindData leaves as it is.
     */
    public void bindData(MarketStockDataBean bean,String key,String[] searchKeys, boolean hideLine) {
        if (vLine != null) {
            vLine.setVisibility(hideLine ? View.INVISIBLE : View.GONE);
        }
        setMarketMarkIcon(bean);
        showSearchName(key,searchKeys,bean.getBaseBean().stockShowName(),tvCn);
        showSearchName(key,searchKeys,bean.getBaseBean().symbolShowName(),tvEn);
        bindDataSpeed(bean);
    }

    private void setMarketMarkIcon(MarketStockDataBean bean){
        // A return of -1 means the stock has no market mark, so the icon is hidden rather than
        // left showing a recycled image.
        int res = bean.getBaseBean().setMarketMark();
        if (res != -1){
            marketIvMark.setVisibility(View.VISIBLE);
            marketIvMark.setImageResource(res);
        }else {
            marketIvMark.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text falls back to the placeholder string, and with no search term the text is shown
     * plain; otherwise the array of keys, when given, takes precedence over the single key for
     * highlighting.
     */
    private void showSearchName(String search,String[] strings,String text,TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(search)) {
                tv.setText(text);
            }else {
                if (strings == null) {
                    tv.setText(TextHighLight.matcherSearchContent(text,search));
                }else {
                    tv.setText(TextHighLight.matcherSearchContent(text,strings));
                }
            }

        } else {
            tv.setText(R.string.market_value_default);
        }
    }

    public void bindData(MarketStockDataBean bean, boolean hideLine) {
        if (vLine != null) {
            vLine.setVisibility(hideLine ? View.INVISIBLE : View.GONE);
        }
        showName(bean.getBaseBean().stockShowName(), tvCn);

        if (tvEn != null) {
            showNameEn(bean.getBaseBean().symbolShowName(), tvEn);
        }
        bindDataSpeed(bean);

    }

    private void showName(String stockName, TextView tvCN) {
        if (!TextUtils.isEmpty(stockName)) {
            tvCN.setText(stockName);

            // shrink the text when the name does not fit the space left beside the other columns
            int[] result = ViewUtils.getTextWidthAndHeight(stockName, 14, true);
            // The space left for the name is the screen width minus 212dp taken by the other
            // columns; for example, a 1080px screen at density 3 leaves 1080 - 636 = 444px, so a
            // name measuring 500px at 14sp drops to 12sp.
            int widthResource = BLScreenInfoUtils.getScreenWidth(BLAndroidUtils.app());
            widthResource = widthResource - BLDisplayUtils.dip2px(212);

            int width = result[0];
            if (widthResource >= width) {
                tvCN.setTextSize(14);
            } else {
                tvCN.setTextSize(12);
            }

        } else {
            // Resetting to 14 matters because a recycled holder may still carry the 12sp size from
            // a long name.
            tvCN.setTextSize(14);
            tvCN.setText(R.string.market_value_default);
        }

    }

    private void showNameEn(String stockName, TextView tvEn) {
        if (!TextUtils.isEmpty(stockName)) {
            tvEn.setText(stockName);
        } else {
            tvEn.setText(R.string.market_value_default);
        }

    }



    /**
     * Refreshes only the quote columns, so it can run alone for price ticks; it also records the
     * bean used by the click listener.
     */
    public void bindDataSpeed(final MarketStockDataBean dataBean) {
        this.dataBean = dataBean;

        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(dataBean.getBaseBean().getStockId());

        // Both a null and an empty cache entry fall through to the placeholder branch.
        if (valueBean != null && valueBean.notEmpty()) {

            // Market status 1 passes the close to MarketApi.changeStockValue. Any other status
            // shows the current price at the stock's precision, colored by the sign of the change,
            // which must be a numeric string or parseDouble throws.
            if (valueBean.getMarketStatus() == 1) {
                MarketApi.changeStockValue(tvValue, valueBean.getClose(),this.dataBean.getBaseBean().getPrecision());
            } else {
                tvValue.setText(CommonApi.globalPrecision(valueBean.getCurPrice(),this.dataBean.getBaseBean().getPrecision()));
                tvValue.setTextColor(MarketUiHelper.getInstance().showChangeColor(Double.parseDouble(valueBean.getChange())));
            }

            // Stock status 1 and 2 replace the change and rate columns with a suspension or
            // delisted label; any other status hides the label and shows change and rate in the
            // horizontal style.
            if (valueBean.getStockStatus() == 1) {
                tvSuspension.setVisibility(View.VISIBLE);
                tvOff.setVisibility(View.GONE);
                tvOffPercent.setVisibility(View.GONE);

                tvSuspension.setText(BLResUtils.getString(R.string.market_suspension));

            } else if (valueBean.getStockStatus() == 2) {
                tvSuspension.setVisibility(View.VISIBLE);
                tvOff.setVisibility(View.GONE);
                tvOffPercent.setVisibility(View.GONE);

                tvSuspension.setText(BLResUtils.getString(R.string.market_delisted));

            } else {

                tvSuspension.setVisibility(View.GONE);
                tvOff.setVisibility(View.VISIBLE);
                tvOffPercent.setVisibility(View.VISIBLE);

                MarketUiHelper.getInstance().showChangeHoriStyle(tvOff,tvOffPercent,valueBean.getChange(),valueBean.getChangeRate(),dataBean.getBaseBean().getPrecision());
            }
        } else {
            tvValue.setText(R.string.market_value_default);
            tvOff.setText(R.string.market_value_default);
            tvOffPercent.setText(R.string.market_value_default);
            tvValue.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
            tvOff.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
            tvOffPercent.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
        }


    }

}
