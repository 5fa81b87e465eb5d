/*
 * Shows forex volatility figures as a grid table. setData stores the beans and currency and builds
 * the three-month view, and changeType rebuilds it for a period of 1, 3 or 6. setType fills a
 * title list (a varieties column plus three headers for the period) and a flat cell list, adding
 * four cells for each bean that passes ZmqHelper's main-currency check, then refreshData hands
 * both lists to the adapter. When needTitle is set, the adapter lays the titles out as the first
 * grid row and maps the remaining positions onto the cell list, with one column per title.
 * Vertical scrolling stays off unless setCanScroll(true) is called.
 */
package com.evretra.bls.vip.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.uilib.utils.format.BlsFormat;
import com.evretra.bls.uilib.widget.ViewScrollHelper;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.forex.technique.entity.VolatilityBean;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class FroexVolatilityView extends RecyclerView {


    /**
     * View types returned by getItemViewType: header cells use type_title and value cells use
     * type_table.
     */
    private final int type_title = 0;
    private final int type_table = 1;

    private List<VolatilityBean> volatilityBeans;
    private String currency;
    private List<String> titles;
    private List<VolatilityViewBean> datas;
    private TableAdapter adapter;
    /**
     * Read by both onInterceptTouchEvent and the grid layout manager's canScrollVertically, so
     * this one flag turns vertical scrolling of the table on or off.
     */
    private boolean canScroll = false;
    /**
     * Read at count and bind time; the setter does not notify the adapter, so a change appears on
     * the next setData or changeType rebuild.
     */
    private boolean needTitle = true;

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public FroexVolatilityView(@NonNull Context context) {
        this(context, null);
    }

    public FroexVolatilityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FroexVolatilityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
          // Without scrolling, interception is left to ViewScrollHelper instead of RecyclerView's
          // own logic.
          return   ViewScrollHelper.interceptVerticalScroll(ev);
        }
    }

    private void initView() {
        // The grey background shows through the half-dp gaps left by the item decoration, which
        // draws the grid lines.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_3));
    }

    public void setNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    public void changeType(int type) {
        // Ignored until setData has supplied beans, since setType iterates over them.
        if (volatilityBeans == null) return;
        setType(type);
    }

    public void setData(List<VolatilityBean> volatilityBeans, String currency) {
        this.volatilityBeans = volatilityBeans;
        this.currency = currency;
        // A new data set always opens on the three-month columns.
        setType(3);
    }

    /**
     * Current period: 1, 3 or 6 select the year, three-month or six-month columns; it is -1 before
     * any data arrives.
     */
    private int type = -1;

    private void setType(int type) {
        this.type = type;
        // The lists are reused and cleared because the adapter and holders read these fields
        // directly and must see the new contents.
        if (datas == null) {
            datas = new ArrayList<>();
        } else {
            datas.clear();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        } else {
            titles.clear();
        }
        // The first header is always the varieties label; a type other than 1, 3 or 6 adds no
        // further headers and no value cells.
        titles.add(BLResUtils.getString(R.string.vip_table_varieties));
        switch (this.type) {
            case 1:
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_hide_format), 1,
                        BLResUtils.getString(R.string.vip_forex_unit_year)));
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_actual_format), 1,
                        BLResUtils.getString(R.string.vip_forex_unit_year)));
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_risk_format), 1,
                        BLResUtils.getString(R.string.vip_forex_unit_year)));
                break;
            case 3:
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_hide_format), 3,
                        BLResUtils.getString(R.string.vip_forex_unit_month)));
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_actual_format), 3,
                        BLResUtils.getString(R.string.vip_forex_unit_month)));
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_risk_format), 3,
                        BLResUtils.getString(R.string.vip_forex_unit_month)));
                break;
            case 6:
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_hide_format), 6,
                        BLResUtils.getString(R.string.vip_forex_unit_month)));
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_actual_format), 6,
                        BLResUtils.getString(R.string.vip_forex_unit_month)));
                titles.add(BlsFormat.format(BLResUtils.getString(R.string.vip_forex_volatility_risk_format), 6,
                        BLResUtils.getString(R.string.vip_forex_unit_month)));
                break;
            default:
                break;
        }
        // Cells are stored row by row: a name cell, then implied vol, realized vol and risk
        // reversal for the period. For example, two matching beans with type 3 give 8 cells
        // against 4 titles.
        for (VolatilityBean bean : volatilityBeans) {
            if (bean == null) continue;
            if (ZmqHelper.getInstance().isMainCurrency(bean.getName(), currency)) {
                // Name cells get percent 0; their colour is decided by column position in
                // TableHolder, not by this value.
                datas.add(new VolatilityViewBean(bean.getName(), 0));
                switch (type) {
                    case 1:
                        datas.add(new VolatilityViewBean(bean.getImpliedVol1y(), bean.getpImpVol1y()));
                        datas.add(new VolatilityViewBean(bean.getRealizedVol1y(), bean.getpReaVol1y()));
                        datas.add(new VolatilityViewBean(bean.getRiskReversalSkew1y(), bean.getpRisk1y()));
                        break;
                    case 3:
                        datas.add(new VolatilityViewBean(bean.getImpliedVol3m(), bean.getpImpVol3m()));
                        datas.add(new VolatilityViewBean(bean.getRealizedVol3m(), bean.getpReaVol3m()));
                        datas.add(new VolatilityViewBean(bean.getRiskReversalSkew3m(), bean.getpRisk3m()));
                        break;
                    case 6:
                        datas.add(new VolatilityViewBean(bean.getImpliedVol6m(), bean.getpImpVol6m()));
                        datas.add(new VolatilityViewBean(bean.getRealizedVol6m(), bean.getpReaVol6m()));
                        datas.add(new VolatilityViewBean(bean.getRiskReversalSkew6m(), bean.getpRisk6m()));
                        break;
                    default:
                        break;
                }
            }
        }
        refreshData();
    }

    private boolean isRTL() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /**
     * refresh data
     */
    private void refreshData() {
        if (adapter == null) {
            adapter = new TableAdapter();
            // The span count is taken from titles.size() only when the adapter is first created;
            // later refreshes just notify the adapter.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), titles.size()) {
                @Override
                public boolean canScrollVertically() {
                    return canScroll;
                }
            };
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int length = titles.size();
                    int pos = parent.getLayoutManager().getPosition(view);
                    // title row gets no divider offsets
                    if (pos<length&&needTitle) {
                        return;
                    }
                    // pos % length gives the column. The first column gets offsets on both sides
                    // and the others only on the trailing side (right in LTR, left in RTL), all
                    // with a bottom offset, so neighbouring cells are separated by a single gap.
                    // Title cells come first and length equals the column count, so this holds
                    // with or without the title row.
                    if (pos % length == 0) {
                        outRect.set(decoratisize, 0, decoratisize, decoratisize);
                    } else {
                        outRect.set(isRTL() ? decoratisize : 0, 0, isRTL() ? 0 : decoratisize, decoratisize);
                    }
                }
            });
            setLayoutManager(layoutManager);
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gap width for the grid lines: 0.5 dp converted to pixels.
     */
    private int decoratisize = ScreenUtil.dp2px(0.5f);
    private int decorationColor = R.color.grey_3;


    class TableAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == type_title) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table_title, parent, false);
                return new TitleHolder(view);
            }
            View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_view_table, parent, false);
            return new TableHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof TitleHolder) {
                ((TitleHolder) holder).bindData(position);
            } else {
                // With the title row on, the first titles.size() positions are headers, so
                // subtracting that count gives the index into datas. With 4 titles, position 5
                // becomes cell 1, the first bean's implied-volatility value.
                if (needTitle){
                    ((TableHolder) holder).bindData(position-titles.size());
                }else {
                    ((TableHolder) holder).bindData(position);

                }
            }
        }

        @Override
        public int getItemCount() {
            if (titles == null || datas == null) {
                return 0;
            }
            if (needTitle) {
                return titles.size() + datas.size();
            }
            return datas.size();
        }

        @Override
        public int getItemViewType(int position) {

            // Positions below titles.size() are header cells only when needTitle is set; otherwise
            // every position is a value cell.
            if (needTitle) {
                if (position < titles.size()) {
                    return type_title;
                }
            }
            return type_table;
        }
    }

    class TableHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;

        public TableHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        public void bindData(int pos) {
            VolatilityViewBean volatilityViewBean = datas.get(pos);
            // On RTL screens, values that start with + or - or end in % are laid out left to right
            // and aligned to the end; all other text follows the locale and aligns to the start.
            if (volatilityViewBean!=null&&ScreenUtil.isRtl()){
                if (volatilityViewBean.getValue().startsWith("+")||volatilityViewBean.getValue().startsWith("-")||volatilityViewBean.getValue().endsWith("%")){
                    tvContent.setTextDirection(View.TEXT_DIRECTION_LTR);
                    tvContent.setGravity(Gravity.END);
                }else {
                    tvContent.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                    tvContent.setGravity(Gravity.START);
                }
            }else {
                tvContent.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                tvContent.setGravity(Gravity.START);
            }
            // Empty values show the market_value_default placeholder string.
            tvContent.setText(TextUtils.isEmpty(volatilityViewBean.getValue()) ? BLResUtils.getString(R.string.market_value_default) : volatilityViewBean.getValue());
            int bcColor = R.color.font_4;
            // Column 0 is the name column and gets the gray_press background whatever its percent.
            if (pos % titles.size() == 0) {
                bcColor = R.color.gray_press;
            } else {
                // A percent of -1 keeps the default colour. Otherwise, above 0.7 gets the red
                // tint, below 0.3 the chart_c6 tint, and 0.3 to 0.7 inclusive keeps the default.
                // For example, 0.85 gives quote_red_t_0_2 and 0.5 gives font_4.
                if (volatilityViewBean.getPercent() != -1){
                    if (volatilityViewBean.getPercent()>0.7f) {
                        bcColor = R.color.quote_red_t_0_2;
                    }else if (volatilityViewBean.getPercent()<0.3f){
                        bcColor = R.color.chart_c6_t_0_2;

                    }
                }
            }
            tvContent.setBackgroundResource(bcColor);
            tvContent.setOnClickListener(v -> {

            });
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void bindData(int pos) {
            // pos is the adapter position, which for header cells equals the index into titles.
            tvTitle.setText(titles.get(pos));
            tvTitle.setOnClickListener(v -> {

            });
        }
    }
}
