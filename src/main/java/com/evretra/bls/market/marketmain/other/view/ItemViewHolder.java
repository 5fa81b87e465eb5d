/*
 * Holds one market row for either the list or the grid layout and binds it in two layers: the
 * names, optionally with search highlighting, then a quote layer that bindDataSpeed can rerun
 * alone for price updates. The grid and line-break flags are fixed at construction. They shape
 * both the layout set up in bindView and the change style chosen in bindDataSpeed. Quote figures
 * are read from the MarketHelper cache by stock id, and the last bound bean is kept for the click
 * listener to pass to the presenter.
 */
package com.evretra.bls.market.marketmain.other.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.uilib.base.mvp.IItemPresenter;
import com.evretra.bls.uilib.module.common.api.MarketApi;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.textlink.TextHighLight;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private static final int TIME_BGSHOW = 1000;
    TextView tvValue;
    TextView tvCn;
    TextView tvEn;
    TextView tvOffPercent;
    TextView tvOff;
    TextView tvSuspension;
    private View vLine;

    AppCompatImageView marketIvMark;

    private boolean mIsGridStyle = false;

    LinearLayout linearLayout;
    private boolean mIsNeedLinefeed = false;

    /**
     * Runs from every constructor after the style flags are assigned, because it reads
     * mIsGridStyle and mIsNeedLinefeed to lay out the change row; run any earlier, it would see
     * both as false.
     */
    protected void bindView(View view) {
        tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvCn = (TextView) view.findViewById(R.id.tv_cn);
        tvEn = (TextView) view.findViewById(R.id.tv_en);
        tvOffPercent = (TextView) view.findViewById(R.id.tv_off_percent);
        tvOff = (TextView) view.findViewById(R.id.tv_off);
        tvSuspension = (TextView) view.findViewById(R.id.tv_suspension);
        marketIvMark = (AppCompatImageView) view.findViewById(R.id.market_iv_mark);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        // For Arabic, the name keeps fixed-width direction while the symbol is forced
        // left-to-right and aligned to the end.
        if (LanguageUtil.isAr()) {
            ArabicUtils.setFixedWidthTextDirection(tvCn);
            tvEn.setTextDirection(View.TEXT_DIRECTION_LTR);
            tvEn.setGravity(Gravity.END);
        }
        if (mIsGridStyle) {
            // With a line break, the change and rate stack vertically and tvOff loses its margins;
            // without one, they sit side by side with 8dp left and bottom margins on tvOff.
            if (mIsNeedLinefeed) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvOff.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.bottomMargin = 0;
                tvOff.setLayoutParams(layoutParams);
            } else {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvOff.getLayoutParams();
                layoutParams.leftMargin = ScreenUtil.dp2px(8);
                layoutParams.bottomMargin = ScreenUtil.dp2px(8);
                tvOff.setLayoutParams(layoutParams);
            }
        }
    }

    private MarketStockDataBean dataBean;

    /**
     * Default list style: both flags stay false, so bindView changes no orientation and
     * bindDataSpeed uses the horizontal change style.
     */
    public ItemViewHolder(final IItemPresenter<MarketStockDataBean> presenter, final View itemView) {
        super(itemView);
        bindView(itemView);
        vLine = itemView.findViewById(R.id.v_line);
        // The lambda reads dataBean at tap time, so the presenter gets the bean from the most
        // recent bindDataSpeed, or null before any bind.
        itemView.setOnClickListener(v -> presenter.v2pOnClickItem(dataBean));

    }

    /**
     * Grid style without a line break; the flag is set before bindView so the horizontal grid
     * layout is applied.
     */
    public ItemViewHolder(final IItemPresenter<MarketStockDataBean> presenter, final View itemView, boolean isGridStyle) {
        super(itemView);
        mIsGridStyle = isGridStyle;
        bindView(itemView);
        vLine = itemView.findViewById(R.id.v_line);
        itemView.setOnClickListener(v -> presenter.v2pOnClickItem(dataBean));

    }

    public ItemViewHolder(final IItemPresenter<MarketStockDataBean> presenter, final View itemView, boolean isGridStyle, boolean isNeedLinefeed) {
        super(itemView);
        mIsGridStyle = isGridStyle;
        mIsNeedLinefeed = isNeedLinefeed;
        bindView(itemView);
        vLine = itemView.findViewById(R.id.v_line);
        itemView.setOnClickListener(v -> presenter.v2pOnClickItem(dataBean));

    }

    /**
     * Search-result binding: highlights matches in both names, then refreshes the quote columns;
     * the market mark icon is not touched here.
     */
    public void bindData(MarketStockDataBean bean, String key, String[] searchKeys, boolean hideLine) {
        if (vLine != null) {
            vLine.setVisibility(hideLine ? View.INVISIBLE : View.GONE);
        }
        showSearchName(key, searchKeys, bean.getBaseBean().stockShowName(), tvCn);
        showSearchName(key, searchKeys, bean.getBaseBean().symbolShowName(), tvEn);
        bindDataSpeed(bean);
    }

    private void setMarketMarkIcon(MarketStockDataBean bean) {
        int res = bean.getBaseBean().setMarketMark();
        if (res != -1) {
            marketIvMark.setVisibility(View.VISIBLE);
            marketIvMark.setImageResource(res);
        } else {
            marketIvMark.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text shows the placeholder, and an empty search term shows the text plain; otherwise
     * the key array, when non-null, wins over the single key for highlighting.
     */
    private void showSearchName(String search, String[] strings, String text, TextView tv) {
        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(search)) {
                tv.setText(text);
            } else {
                if (strings == null) {
                    tv.setText(TextHighLight.matcherSearchContent(text, search));
                } else {
                    tv.setText(TextHighLight.matcherSearchContent(text, strings));
                }
            }
        } else {
            tv.setText(R.string.market_value_default);
        }
    }

    /**
     * Plain binding used by the adapter; the symbol line is skipped when the layout has no tv_en
     * view.
     */
    public void bindData(MarketStockDataBean bean, boolean hideLine) {
        if (vLine != null) {
            vLine.setVisibility(hideLine ? View.INVISIBLE : View.GONE);
        }
        showName(bean.getBaseBean().stockShowName(), tvCn);

        if (tvEn != null) {
            showName(bean.getBaseBean().symbolShowName(), tvEn);
        }
        bindDataSpeed(bean);

    }

    private void showName(String stockName, TextView tvCN) {
        if (!TextUtils.isEmpty(stockName)) {
            tvCN.setText(stockName);
        } else {
            tvCN.setText(R.string.market_value_default);
        }

    }

    /**
     * Unlike the horizontal row, this uses any non-null cache entry, whether empty or not.
     */
    public void bindDataSpeed(final MarketStockDataBean dataBean) {
        this.dataBean = dataBean;
        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(dataBean.getBaseBean().getStockId());
        if (valueBean != null) {
            if (valueBean.getMarketStatus() == 1) {
                MarketApi.changeStockValue(tvValue, valueBean.getClose(), this.dataBean.getBaseBean().getPrecision());
            } else {
                // When the market is not in status 1 and the price or change is still missing, the
                // method returns at once, leaving every quote and status view as the previous bind
                // left it.
                if (valueBean.getCurPrice() == null || valueBean.getChange() == null) {
                    return;
                }
                tvValue.setText(NumberUtils.formatStrict(valueBean.getCurPrice(), this.dataBean.getBaseBean().getPrecision()));
                // The change string must parse as a number, otherwise parseDouble throws; its sign
                // picks the price color.
                tvValue.setTextColor(MarketUiHelper.getInstance().showChangeColor(Double.parseDouble(valueBean.getChange())));
            }

            // Status 1 shows the suspension label and status 2 the delisted label in place of
            // change and rate; other statuses bring change and rate back.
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

                // Grid rows use showChange while list rows use the horizontal variant, matching
                // the layout chosen in bindView.
                if (mIsGridStyle) {
                    MarketUiHelper.getInstance().showChange(tvOff, tvOffPercent, valueBean.getChange(), valueBean.getChangeRate(), dataBean.getBaseBean().getPrecision());
                } else {
                    MarketUiHelper.getInstance().showChangeHoriStyle(tvOff, tvOffPercent, valueBean.getChange(), valueBean.getChangeRate(), dataBean.getBaseBean().getPrecision());
                }
            }
        } else {
            // No cached quote: all three figures show the placeholder in the unchanged color.
            tvValue.setText(R.string.market_value_default);
            tvOff.setText(R.string.market_value_default);
            tvOffPercent.setText(R.string.market_value_default);
            tvValue.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
            tvOff.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
            tvOffPercent.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
        }
    }
}
