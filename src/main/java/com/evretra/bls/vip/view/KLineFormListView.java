/*
 * Shows up to four K-line pattern rows under one header row in a list that never scrolls on its
 * own, and keeps their prices current from market push quotes. setData filters the caller's beans
 * by currency, rebuilds the quote id list and then subscribes. A subscription is active only while
 * both the visible flag (set by TechVisibleEvent for the matching page) and scrollVisible (set by
 * the page's scroll event) are true. Page 3 subscribes through ZmqHelper directly, and other pages
 * post a MarketZeroSubEvent. Each MarketRecEvent is matched to a row by its position in ids and
 * passed to the adapter as a payload, and FormHolder.refresh uses it to recolour the price and the
 * change badge.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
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

import com.evretra.bls.uilib.event.MarketRecEvent;
import com.evretra.bls.uilib.helper.UpDownColorHelper;
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent;
import com.evretra.bls.uilib.module.mine.util.AppSetUtil;
import com.evretra.bls.uilib.push.event.ZmqEvent;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.bls.uilib.widget.ForbidVerticalRecycleView;
import com.evretra.bls.uilib.widget.textlink.CenteredImageSpan;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.crudeoil.technique.view.OilScrollChangeEvent;
import com.evretra.bls.vip.forex.technique.entity.TechVisibleEvent;
import com.evretra.bls.vip.forex.technique.view.ForexScrollChangeEvent;
import com.evretra.bls.vip.klineformdetail.view.FromDetailDialog;
import com.evretra.bls.vip.metal.technique.view.MetalScrollChangeEvent;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KLineFormListView extends ForbidVerticalRecycleView {


    /**
     * Maximum number of beans kept from setData; any later matching beans are dropped.
     */
    private final int limit = 4;
    /**
     * Filtered copy of the caller's list. Adapter position p shows formBeans[p-1], because
     * position 0 is the header.
     */
    private List<KLineFormBean> formBeans;

    /**
     * Currency filter from setData; when it is empty, every bean passes the currency check.
     */
    private String currency;
    private FormAdapter adapter;

    public KLineFormListView(Context context) {
        this(context, null);
    }

    public KLineFormListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);


        initView();
    }

    public KLineFormListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * Page id compared with event pages: 3 takes forex scroll events and subscribes through
     * ZmqHelper, 1 takes metal events and 2 takes oil events.
     */
    private int page;

    private void initView() {
        initEventBus();
    }


    /**
     * Registering at construction lets events arrive before the view is attached; the isRegistered
     * check keeps the default bus from registering the view twice.
     */
    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtil.unregister(this);
    }

    /**
     * Order matters. currency and page are stored first because the filter reads currency,
     * formBeans is rebuilt before the adapter is created or notified, and subStr runs last so that
     * ids matches the rows. Visibility follows the caller's list, not the filtered one, so beans
     * that all fail the currency check leave the view visible with only the header.
     */
    public void setData(List<KLineFormBean> formBeans, String currency, int page) {
        this.currency = currency;
        this.page = page;

        getCurrencyFromBeans(formBeans);

        if (CollectionUtils.isEmpty(formBeans)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        if (adapter == null) {
            adapter = new FormAdapter();
            // The layout manager rejects vertical scrolling, so this list itself never scrolls
            // vertically.
            setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        subStr();
    }

    /**
     * Keeps at most limit beans, in input order, that pass the currency check; six matching beans
     * keep the first four. Clearing first means a null or empty input leaves formBeans empty
     * instead of keeping the old rows.
     */
    private void getCurrencyFromBeans(List<KLineFormBean> formBeans) {
        if (this.formBeans == null) {
            this.formBeans = new ArrayList<>();
        }
        this.formBeans.clear();
        if (BLCollectionUtils.isEmpty(formBeans)) {
            return;
        }
        for (KLineFormBean bean : formBeans) {

            // ZmqHelper decides whether the bean's variety belongs to the currency. Beans that do
            // not match are skipped and don't count toward the limit.
            if (!StringUtil.isEmpty(currency) && !ZmqHelper.getInstance().isMainCurrency(bean.getVariety(), currency)) {
                continue;
            }
            if (this.formBeans.size() >= limit) {
                return;
            }
            this.formBeans.add(bean);
        }
    }


    /**
     * Ignores other pages and repeated values. The new flag is stored even while the section is
     * scrolled out, but subscription changes only while scrollVisible is true; a later scroll
     * event applies the stored flag.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onVisibleEvent(TechVisibleEvent event) {
        if (event.getPage() != page) {
            return;
        }
        if (event.isVisible() == visible) {
            return;
        }
        visible = event.isVisible();
        if (!scrollVisible) {
            return;
        }
        LogUtil.debug("KLineFormListView", "onVisibleEvent  " + event.isVisible());
        setVisible();
    }


    /**
     * The section counts as in view when adapter position 1 lies between the first and last visible items.
     * Unchanged results are skipped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onScroll(ForexScrollChangeEvent event) {
        // Forex scroll events apply only to page 3.
        if (page != 3) {
            return;
        }
        boolean scrollResult = event.getFirstPosition() <= 1 && event.getLastPosition() >= 1;
        // Compares the two booleans by their string forms. An equal result means nothing changed,
        // so sub and unSub are not repeated.
        if (StringUtil.isEquals(String.valueOf(scrollResult), String.valueOf(scrollVisible))) {
            return;
        }
        scrollVisible = scrollResult;
        setVisible();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onScroll(MetalScrollChangeEvent event) {

        if (page != 1) {
            return;
        }
        // In view when item 1 of the metal page lies in the visible range; first 0 and last 3
        // gives true. setVisible runs on every event, even when the result is unchanged.
        scrollVisible = event.getFirstPosition() <= 1 && event.getLastPosition() >= 1;
        setVisible();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onScroll(OilScrollChangeEvent event) {
        if (page != 2) {
            return;
        }
        // Same range test for the oil page, page 2, also without a change check.
        scrollVisible = event.getFirstPosition() <= 1 && event.getLastPosition() >= 1;
        setVisible();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onZeroEvent(ZmqEvent event) {
        // Subscribes again after the market push connection reports success. sub still checks both
        // flags and ids.
        if (event.getType().equals("TYPE_MARKET") && event.getConnType().equals("CONNECTION_SUCCESS")) {
            sub();
        }
    }


    /**
     * Quote ids in row order, replaced as a whole list in subStr. Marked volatile so that
     * background handlers see the latest list; onReceive reads the reference once before it
     * iterates.
     */
    private volatile List<String> ids;

    /**
     * Runs on a background thread and only finds the row; the adapter update is posted to the UI
     * thread. ids[i] is row i, shown at adapter position i+1. The posted block checks again that
     * the row still holds the same quote id, because setData may have replaced formBeans before
     * the block runs.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onReceive(MarketRecEvent event) {
        if (event == null) {
            return;
        }
        if (formBeans == null || formBeans.size() < 1) {
            return;
        }
        if (!visible) {
            return;
        }
        if (!scrollVisible) {
            return;
        }
        List<String> currentIds = ids;
        if (currentIds == null || currentIds.size() < 1) {
            return;
        }
        for (int i = 0; i < currentIds.size(); i++) {
            if (StringUtil.isEquals(event.getStockId(), currentIds.get(i))) {
                int index = i;
                post(() -> {
                    if (index < formBeans.size() && StringUtil.isEquals(event.getStockId(), formBeans.get(index).getQuoteId())) {
                        // Passing the event as a payload routes it to the three-argument
                        // onBindViewHolder, which refreshes only the price and the change instead
                        // of doing a full rebind.
                        adapter.notifyItemChanged(index + 1, event);
                    }
                });
            }
        }
    }

    /**
     * visible starts true and scrollVisible starts false, so nothing subscribes until a scroll
     * event puts the section in view.
     */
    private boolean visible = true;
    private boolean scrollVisible = false;


    /**
     * Turns the two flags into a subscribe or an unsubscribe; unSub itself checks only that ids is
     * non-empty.
     */
    public void setVisible() {
        if (visible && scrollVisible) {
            sub();
        } else {
            unSub();
        }
    }

    /**
     * Clears ZmqHelper's stored market ids when an earlier list exists. It then builds ids from
     * the filtered beans so that ids[i] matches formBeans[i], and subscribes.
     */
    private void subStr() {
        if (ids != null) {
            ZmqHelper.getInstance().clearMarketId();
        }
        List<String> newIds = new ArrayList<>();
        for (int i = 0; i < formBeans.size(); i++) {
            newIds.add(formBeans.get(i).getQuoteId());
        }
        ids = newIds;

        sub();
    }

    /**
     * Page 3 subscribes through ZmqHelper directly; other pages post a MarketZeroSubEvent with
     * true instead.
     */
    public void sub() {
        if (!visible) {
            return;
        }
        if (!scrollVisible) {
            return;
        }
        if (ids == null || ids.size() < 1) {
            return;
        }
        if (page == 3) {
            ZmqHelper.getInstance().subMarket(ids);
        } else {
            EventBusUtil.post(new MarketZeroSubEvent(ids, true));
        }

    }

    /**
     * Mirrors sub. Page 3 unsubscribes through ZmqHelper, and other pages post a
     * MarketZeroSubEvent with false.
     */
    public void unSub() {
        if (ids == null || ids.size() < 1) {
            return;
        }
        if (page == 3) {
            ZmqHelper.getInstance().unSubMarket();
        } else {
            EventBusUtil.post(new MarketZeroSubEvent(ids, false));
        }
    }


    /**
     * Position 0 is the header (view type 0), and positions 1 to n are form rows for formBeans[0]
     * to formBeans[n-1].
     */
    class FormAdapter extends RecyclerView.Adapter {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (viewType == 0) {
                View viewTitle = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_k_line_form_title, parent, false);
                return new TitleHolder(viewTitle);
            } else {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_k_line_form, parent, false);
                return new FormHolder(view);
            }

        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header holders get no binding; form rows shift the position down by one to index
            // formBeans.
            if (holder instanceof FormHolder) {
                ((FormHolder) holder).bindData(position - 1);
            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            // Empty payloads mean a full bind, which the base class routes to the two-argument
            // onBindViewHolder.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            // Only the first payload is read, and it is cast to MarketRecEvent.
            if (holder instanceof FormHolder) {
                ((FormHolder) holder).refresh(position - 1, (MarketRecEvent) payloads.get(0));
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the header. A null list shows nothing, while an empty filtered
            // list still shows the header.
            return formBeans == null ? 0 : formBeans.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clContain;

        public TitleHolder(View itemView) {
            super(itemView);
            clContain = itemView.findViewById(R.id.cl_contain);
        }

        public void bindData() {
            clContain.setOnClickListener(v -> {
            });

        }
    }

    class FormHolder extends RecyclerView.ViewHolder {

        TextView tvActual;
        TextView tvPrice;
        TextView tvUps;
        TextView tvTime;
        TextView tvTitle;
        TextView tvType;
        TextView tvCycle;
        ImageView ivK;
        ConstraintLayout clContain;
        TextView tv_ups_name;
        TextView tvTimeTitle;
        /**
         * Sizes read from the layout in the constructor. Each bind restores them, because an
         * earlier bind may have shrunk both texts to 10sp.
         */
        float timeTextSize;
        float timeTitleTextSize;


        public FormHolder(View view) {
            super(view);
            tvActual = view.findViewById(R.id.tv_actual);
            tvPrice = view.findViewById(R.id.tv_price);
            tvUps = view.findViewById(R.id.tv_current_ups);
            tvTime = view.findViewById(R.id.tv_time);
            tv_ups_name = view.findViewById(R.id.tv_ups_name);
            tvTimeTitle = view.findViewById(R.id.tv_time_title);
            tvTitle = view.findViewById(R.id.tv_title);
            tvType = view.findViewById(R.id.tv_type);
            tvCycle = view.findViewById(R.id.tv_cycle);
            ivK = view.findViewById(R.id.iv_k);
            clContain = view.findViewById(R.id.cl_contain);
            tv_ups_name.setText(BLStringUtils.getString(R.string.market_stock_change_percent) + ": ");
            timeTextSize = tvTime.getTextSize();
            timeTitleTextSize = tvTimeTitle.getTextSize();
        }

        /**
         * Fills the static fields from formBeans[pos]. It then builds a MarketRecEvent from the
         * bean's stored change and close and calls refresh, so the first paint and the live
         * updates share one path.
         */
        public void bindData(int pos) {


            KLineFormBean bean = formBeans.get(pos);


            // Tapping a row opens FromDetailDialog with the bean captured at bind time.
            clContain.setOnClickListener(v -> {

                FromDetailDialog fromDetailDialog = new FromDetailDialog(getContext());
                fromDetailDialog.Builder()
                        .setData(bean)
                        .show();


            });


            // The image follows ZmqHelper's colour type: 0 picks the green URL and any other value
            // picks the other URL.
            ImageLoadUtils.showNetRoundImage(ivK.getContext(), ZmqHelper.getInstance().getColorType() == 0 ? bean.getSmallGreenImgUrl() : bean.getSmallRegImgUrl(), ivK, 1f, R.drawable.common_img_def_square);
            tvTitle.setText(bean.getTypeName());
            tvTime.setText(bean.getCreateTime());
            // Restores the original sizes and measures both texts unconstrained. If the time text
            // is wider than half the screen minus 35dp and the title width, both texts drop to
            // 10sp. Example: 1080px wide at 3x density, with a 150px title, gives a limit of 540 −
            // 105 − 150 = 285px.
            int size = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTextSize);
            tvTimeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeTitleTextSize);
            tvTime.measure(size, size);
            tvTimeTitle.measure(size, size);
            if (tvTime.getMeasuredWidth() > (ScreenUtil.getWidth() / 2 - ScreenUtil.dp2px(35) - tvTimeTitle.getMeasuredWidth())) {
                tvTime.setTextSize(10);
                tvTimeTitle.setTextSize(10);
            }
            String cycle = BLResUtils.getString(R.string.vip_table_cycle_format);
            String cycleAll = cycle + bean.getPeriod();
            // Only the label prefix gets the font_3 colour; the period keeps the view's own
            // colour.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(cycleAll);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3));

            spannableString.setSpan(foregroundColorSpan, 0, cycle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCycle.setText(spannableString);
            tvType.setText(setTye(bean));
            // Rows alternate by index: even rows get the white background and odd rows get the
            // grey one.
            if (pos % 2 == 0) {
                clContain.setBackgroundResource(R.drawable.vip_bg_k_line_from_white);
            } else {
                clContain.setBackgroundResource(R.drawable.vip_bg_k_line_from_grey);
            }

            tvActual.setText(String.format("%s: ", bean.getVariety()));
            MarketRecEvent marketRecEvent = new MarketRecEvent();

            // A null change or close becomes 0. With a null close, refresh sees a price equal to
            // the close and shows a blank price in the neutral colour.
            marketRecEvent.setChangeRate(bean.getChange() == null ? 0 : (float)bean.getChange());
            marketRecEvent.setPrice(bean.getClose() == null ? 0 : (float) bean.getClose());

            marketRecEvent.setDecimalDigits(bean.getDigits());
            refresh(pos, marketRecEvent);


        }


        /**
         * Builds the label, the up or down word and a placeholder "0", then covers that last
         * character with a centred image span. Trend 0 means up and any other value means down.
         * When getKlineColor is 0, down pairs with green and up with red; otherwise down is red
         * and up is green.
         */
        private SpannableStringBuilder setTye(KLineFormBean bean) {
            String type = BLResUtils.getString(R.string.vip_table_type_format);
            String text = type + String.format("%s%s", bean.getTrend() != 0 ? BLResUtils.getString(R.string.vip_forex_forecast_down) : BLResUtils.getString(R.string.vip_forex_forecast_up), "0");
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.font_3));
            Drawable img = AppSetUtil.getKlineColor() == 0 ?   BLResUtils.getDrawable(bean.getTrend() != 0 ? R.drawable.vip_green_down : R.drawable.vip_red_up):  BLResUtils.getDrawable(bean.getTrend() != 0 ? R.drawable.vip_red_down : R.drawable.vip_green_up);

            // The span sizes itself from the drawable's bounds, so without them the image would
            // take up no space.
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            CenteredImageSpan imageSpan = new CenteredImageSpan(img, DynamicDrawableSpan.ALIGN_BASELINE);
            spannableString.setSpan(foregroundColorSpan, 0, type.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }


        /**
         * Returns an empty string for null; otherwise NumberUtils.formatStrict formats the value
         * with the given digit count.
         */
        private String parseFloat(Float value, int digit) {
            if (value == null) {
                return "";
            }
            return NumberUtils.formatStrict(value, digit);
        }


        /**
         * Compares the pushed price with the row's stored close. Equal shows the close in font_1,
         * higher uses the up colour and lower uses the down colour. The change rate is written
         * back into the bean so that a later full bind shows it.
         */
        public void refresh(int pos, MarketRecEvent bean) {
            KLineFormBean data = formBeans.get(pos);
            Float o = data.getClose() == null ? 0 : (float)data.getClose();
            Float t = bean.getPrice();


            int colorType = 0;
            // Float.equals compares exact values; a null close was turned into 0 just above.
            if (t.equals(o)) {
                colorType = BLResUtils.getColor(R.color.font_1);
                tvPrice.setText(parseFloat(data.getClose(), bean.getDecimalDigits()));
            } else if (t > o) {
                colorType = UpDownColorHelper.getInstance().getUpColor();
                tvPrice.setText(parseFloat(t, bean.getDecimalDigits()));
            } else {
                colorType = UpDownColorHelper.getInstance().getDownColor();
                tvPrice.setText(parseFloat(t, bean.getDecimalDigits()));
            }
            data.setChange(bean.getChangeRate());
            tvPrice.setTextColor(colorType);


            float chg = bean.getChangeRate();
            int priceBgColor;
            String strFlag;
            tvUps.setTextColor(Color.WHITE);

            // 背景设置
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setCornerRadius(ScreenUtil.dp2px(6));


            // Zero change takes the down branch, so it shows as "0.00%" on the down colour with no
            // plus sign.
            if (chg > 0) {
                priceBgColor = UpDownColorHelper.getInstance().getUpColor();
                strFlag = "+";
            } else {

                priceBgColor = UpDownColorHelper.getInstance().getDownColor();
                strFlag = "";
            }
            bgDrawable.setColor(priceBgColor);


            tvUps.setBackground(bgDrawable);

            // The English locale keeps "." as the decimal separator. The rate is a fraction:
            // 0.01234 becomes 1.234, is formatted as "1.23" and is shown as "+1.23%".
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.ENGLISH);
            decimalFormat.applyPattern("0.00");

            String strChg = decimalFormat.format(chg * 100);

            strChg = strFlag + strChg + "%";

            tvUps.setText(strChg);


        }
    }


}
