/*
 * Title bar control with two sort buttons, one for close price and one for change rate. Each tap
 * moves a button through unsorted, high-to-low and low-to-high and lights the matching arrow. A
 * tap first offers the next state to the OnSortClickListener, which can reject it by returning
 * false; an accepted tap resets the other button, so only one sort is active at a time. sortList
 * then reorders rows by values cached in MarketHelper, sorting only between header and TYPE_ADD
 * rows, and keeps a copy of the unsorted list so state 0 can restore it.
 */
package com.evretra.bls.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockDataHeadBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.utils.MarketHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 股票列表标题栏的两个排序图标的控件
 */
public class StockSortTitleBarGroup extends ConstraintLayout {

    public final int TYPE_SORT_ALL = 0;
    public final int TYPE_SORT_CLOSE = 1;
    public final int TYPE_SORT_UP_DOWN = 2;

    //排序监听
    OnSortClickListener onSortClickListener;

    /**
     * Each sort has two arrow icons; the selected state lights the arrow for the current
     * direction.
     */
    AppCompatImageView iv_close_sort_low2high;
    AppCompatImageView iv_close_sort_high2low;
    AppCompatImageView iv_upDown_sort_low2high;
    AppCompatImageView iv_upDown_sort_high2low;

    //源数据
    List<MarketStockDataBean> sourceData = new ArrayList<>();

    /**
     * 标记价格排序类型
     * 0 未排序，1 从高到低，2 从低到高
     */
    private int closeSortClickCount;
    /**
     * 标记涨跌额和涨跌幅排序类型，
     * 0 未排序，1 从高到低，2 从低到高
     */
    private int upDownSortClickCount;


    /**
     * All three constructors end in init(), which inflates the layout and wires the two tap
     * handlers.
     */
    public StockSortTitleBarGroup(Context context) {
        super(context);
        init();
    }

    public StockSortTitleBarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StockSortTitleBarGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_stock_sort_title_bar, this, true);

        iv_close_sort_low2high = view.findViewById(R.id.iv_close_sort_low2high);
        iv_close_sort_high2low = view.findViewById(R.id.iv_close_sort_high2low);
        iv_upDown_sort_low2high = view.findViewById(R.id.iv_upDown_sort_low2high);
        iv_upDown_sort_high2low = view.findViewById(R.id.iv_upDown_sort_high2low);

        // A tap cycles 0 → 1 → 2 → 0; from state 2, (2 + 1) % 3 gives 0, back to unsorted.
        findViewById(R.id.closeSortGroup).setOnClickListener(v -> {
            //排序点击计算
            final int nextCount = (closeSortClickCount + 1) % 3;
            // The listener sees the next state before anything changes; returning false leaves
            // both buttons as they were.
            if (onSortClickListener != null && !onSortClickListener.onCloseSort(nextCount)) return;
            upDownSortClickCount = 0;
            closeSortClickCount = nextCount;
            //重置另一个排序
            resetAllSort(TYPE_SORT_UP_DOWN);
            //标签
            switch (closeSortClickCount) {
                // State 1 lights the high-to-low arrow, state 2 the low-to-high arrow, and state 0
                // neither.
                case 0:iv_close_sort_low2high.setSelected(false);
                    iv_close_sort_high2low.setSelected(false);
                    break;
                case 1:
                    iv_close_sort_low2high.setSelected(false);
                    iv_close_sort_high2low.setSelected(true);
                    break;
                case 2:
                    iv_close_sort_low2high.setSelected(true);
                    iv_close_sort_high2low.setSelected(false);
                    break;
            }
        });
        // Same cycle, veto and arrow rules as the price button, applied to the change-rate sort.
        findViewById(R.id.upDownSortGroup).setOnClickListener(v -> {
            //排序点击计算
            final int nextCount = (upDownSortClickCount + 1) % 3;
            if (onSortClickListener != null && !onSortClickListener.onUpDownSort(nextCount))
                return;
            closeSortClickCount = 0;
            upDownSortClickCount = nextCount;
            //重置另一个排序
            resetAllSort(TYPE_SORT_CLOSE);
            //标签
            switch (upDownSortClickCount) {
                case 0:
                    iv_upDown_sort_low2high.setSelected(false);
                    iv_upDown_sort_high2low.setSelected(false);
                    break;
                case 1:
                    iv_upDown_sort_low2high.setSelected(false);
                    iv_upDown_sort_high2low.setSelected(true);
                    break;
                case 2:
                    iv_upDown_sort_low2high.setSelected(true);
                    iv_upDown_sort_high2low.setSelected(false);
                    break;
            }
        });

    }

    /**
     * 恢复所有排序和排序切换的状态
     */
    public void resetAllSort() {
        resetAllSort(TYPE_SORT_ALL);
    }

    /**
     * 恢复所有排序和排序切换的状态
     * @param sortType 恢复哪个排序，可以为全部恢复
     *                 可选值为
     *                 {@link #TYPE_SORT_ALL}
     *                 {@link #TYPE_SORT_CLOSE}
     *                 {@link #TYPE_SORT_UP_DOWN}
     */
    private void resetAllSort(int sortType) {
        // Only TYPE_SORT_ALL clears sourceData, so the next rule-1 sort captures a fresh snapshot.
        // The single-sort resets used on taps keep it, so switching from the price sort to the
        // change sort still restores the same original order.
        switch (sortType) {
            case TYPE_SORT_ALL:
                //清空源数据
                sourceData.clear();
                //切换为默认显示
                closeSortClickCount = 0;
                iv_close_sort_low2high.setSelected(false);
                iv_close_sort_high2low.setSelected(false);
                //切换为默认显示
                upDownSortClickCount = 0;
                iv_upDown_sort_low2high.setSelected(false);
                iv_upDown_sort_high2low.setSelected(false);
                break;
            case TYPE_SORT_CLOSE:
                closeSortClickCount = 0;
                iv_close_sort_low2high.setSelected(false);
                iv_close_sort_high2low.setSelected(false);
                break;
            case TYPE_SORT_UP_DOWN:
                upDownSortClickCount = 0;
                iv_upDown_sort_low2high.setSelected(false);
                iv_upDown_sort_high2low.setSelected(false);
                break;
        }
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    /**
     * Copies the elements into this control's own list, so later changes to the caller's list do
     * not change the snapshot.
     */
    public void setSourceData(List<MarketStockDataBean> sourceData) {
        this.sourceData.clear();
        this.sourceData.addAll(sourceData);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<MarketStockDataBean> getSourceData() {
        return sourceData;
    }

    /**
     * 按排序类型和规则排序
     * @param sortedList 需要排序的数据
     * @param sortType 哪个排序
     * @param sortRule 哪个规则
     * @return 排序后数据
     */
    public List<MarketStockDataBean> sortList(List<MarketStockDataBean> sortedList, int sortType, int sortRule) {

        // The argument list is sorted in place and then returned, so the caller's list is
        // reordered too.
        List<MarketStockDataBean> sortedData = sortedList;

        switch (sortType) {
            case TYPE_SORT_CLOSE:
                try {
                    // Rule 0 returns a copy of the snapshot, which is empty if none was taken.
                    // Rule 1 is the first state after unsorted in the tap cycle, so the unsorted
                    // order is saved there while sourceData is empty, before the list is
                    // reordered.
                    if (sortRule == 0) {
                        return new ArrayList<>(sourceData);
                    } else if (sortRule == 1&&sourceData.isEmpty()) {
                        setSourceData(sortedList);
                    }

                    // Lists of zero or one row are returned unchanged.
                    if(sortedData.size()>1){
                        sortBetweenFixedRows(sortedData, (data1,data2)->{
                            //类型3和表头不参与排序: sortBetweenFixedRows leaves them in place
                            MarketStockValueBean data1Value = MarketHelper.getInstance().getValueBean(data1.getBaseBean().getStockId());
                            MarketStockValueBean data2Value = MarketHelper.getInstance().getValueBean(data2.getBaseBean().getStockId());
                            // Rows with no cached value sort after rows that have one, in both
                            // directions; two such rows compare equal and keep their order.
                            if(data1Value==null){
                                return data2Value == null ? 0 : 1;
                            }else if(data2Value==null) {
                                return -1;
                            }else {
                                BigDecimal decimalData1 = new BigDecimal(String.valueOf(data1Value.getClose()));
                                BigDecimal decimalData2 = new BigDecimal(String.valueOf(data2Value.getClose()));
                                //从低到高
                                if (sortRule == 2) {
                                    // Rule 2 sorts ascending; any other rule reaching here (rule
                                    // 1) sorts descending.
                                    return decimalData1.compareTo(decimalData2);
                                }
                                //从高到低
                                return decimalData2.compareTo(decimalData1);
                            }
                        });
                    }

                } catch (Exception e) {
                    // An exception thrown while building or comparing values ends the sort.
                    // Segments sorted before it keep their new order and the list is returned as
                    // it stands.
                    e.printStackTrace();
                }
                break;
            case TYPE_SORT_UP_DOWN:
                try {
                    if (sortRule == 0) {
                        return new ArrayList<>(sourceData);
                    } else if (sortRule == 1&&sourceData.isEmpty()) {
                        setSourceData(sortedList);
                    }

                    if(sortedData.size()>1){
                        sortBetweenFixedRows(sortedData,(data1,data2)->{
                            //类型3和表头不参与排序: sortBetweenFixedRows leaves them in place
                            MarketStockValueBean data1Value = MarketHelper.getInstance().getValueBean(data1.getBaseBean().getStockId());
                            MarketStockValueBean data2Value = MarketHelper.getInstance().getValueBean(data2.getBaseBean().getStockId());
                            if(data1Value==null){
                                return data2Value == null ? 0 : 1;
                            }else if(data2Value==null) {
                                return -1;
                            }else {
                                // Change rates go through BigDecimal, so rows are compared by
                                // exact decimal value.
                                BigDecimal decimal1 = new BigDecimal(data1Value.getChangeRate());
                                BigDecimal decimal2 = new BigDecimal(data2Value.getChangeRate());
                                //从低到高
                                if (sortRule == 2) {
                                    return decimal1.compareTo(decimal2);
                                }
                                //从高到低
                                return decimal2.compareTo(decimal1);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        // A sortType other than the two sort types returns the list unchanged.
        return sortedData;
    }

    /**
     * Fixed rows (TYPE_ADD rows and MarketStockDataHeadBean headers) keep their index, and each
     * run between them is sorted on its own. Example with [H, a, b, c, ADD, d, e]: i=0 is the
     * header, so the run is empty and start becomes 1; i=4 sorts positions 1–3 and start becomes
     * 5; i=7 equals the size and sorts positions 5–6. The loop runs up to size inclusive so the
     * last run is handled, and runs of one row are skipped.
     */
    private static void sortBetweenFixedRows(List<MarketStockDataBean> list, Comparator<MarketStockDataBean> comparator) {
        int start = 0;
        for (int i = 0; i <= list.size(); i++) {
            if (i == list.size() || list.get(i).getType() == MarketStockDataBean.TYPE_ADD || list.get(i) instanceof MarketStockDataHeadBean) {
                if (i - start > 1) list.subList(start, i).sort(comparator);
                start = i + 1;
            }
        }
    }

    /**
     * nextCount is the state the tap would move to (0 unsorted, 1 high to low, 2 low to high);
     * return true to accept it.
     */
    public interface OnSortClickListener {
        boolean onCloseSort(int nextCount);
        boolean onUpDownSort(int nextCount);
    }
}
