/*
 * Builds the title row and underline of a MagicIndicator CommonNavigator from a list of items.
 * getTitleView creates a BlsNavigationTitleView for each index. It takes text and red point from
 * IIndicatorBean items, or String.valueOf for any other item, applies the bold setting and a width
 * chosen from the constructor arguments, and routes clicks to ISelect.onSelect. getIndicator
 * returns a LinePagerIndicator with a fixed 20dp width only in MODE_EXACTLY. updateData swaps the
 * list and notifies the navigator.
 */
package com.evretra.bls.uilib.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * MagicIndicator 通用导航栏适配器: 标题为 {@link BlsNavigationTitleView}, 文字取自
 * {@link IIndicatorBean#getName()} (其它对象用 toString), 点击标题回调 {@link ISelect}.
 * 子类可重写 getTitleView / getIndicator.
 */
@SuppressWarnings("unchecked")
public class CommonNavigationAdapter<T> extends CommonNavigatorAdapter {

    /**
     * 选中监听
     */
    public interface ISelect {
        void doSelect(int index);

        /** Adapters call this on a title click; implementers override doSelect. */
        default void onSelect(int index) {
            doSelect(index);
        }
    }

    protected ISelect iSelect;
    protected List<T> indicatorBeans;
    /** 导航栏宽度, style 为 1 时标题平分这个宽度 */
    protected int parentWidth;
    /** 1: 标题平分 parentWidth */
    protected int style;
    /** 每个标题的固定宽度, 0 为按内容 */
    private int titleWidth;
    /** 1: 标题全部加粗, 0: 只有选中的加粗, -1: 标题默认样式 */
    private int textStyle = -1;
    /** 指示线模式, {@link LinePagerIndicator#MODE_EXACTLY} 时为固定宽度 */
    private int indicatorStyle;

    public CommonNavigationAdapter(ISelect iSelect, List<? extends T> indicatorBeans) {
        this.iSelect = iSelect;
        // The unchecked cast stores a list of any subtype as List<T>; this class only reads from
        // it.
        this.indicatorBeans = (List<T>) indicatorBeans;
    }

    /**
     * @param itemWidth 单个标题的宽度
     */
    public CommonNavigationAdapter(ISelect iSelect, List<? extends T> indicatorBeans, int itemWidth) {
        this(iSelect, indicatorBeans);
        // Used as the width of every title unless style 1 with a positive parentWidth replaces it
        // in getTitleView.
        this.titleWidth = itemWidth;
    }

    /**
     * @param parentWidth 导航栏宽度
     * @param style       1: 标题平分 parentWidth
     */
    public CommonNavigationAdapter(ISelect iSelect, List<? extends T> indicatorBeans, int parentWidth, int style) {
        this(iSelect, indicatorBeans);
        this.parentWidth = parentWidth;
        this.style = style;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * 未选中的标题是否也加粗
     */
    public void setAllBold(boolean allBold) {
        // Sets textStyle to 1 or 0; after that the title's own default bold handling is no longer
        // kept.
        this.textStyle = allBold ? 1 : 0;
    }

    /**
     * 替换标题数据并刷新
     */
    public void updateData(List<? extends T> indicatorBeans) {
        this.indicatorBeans = (List<T>) indicatorBeans;
        // The list is replaced, not copied, so later changes to the caller's list show on the next
        // refresh.
        notifyDataSetChanged();
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles.
        return indicatorBeans == null ? 0 : indicatorBeans.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        BlsNavigationTitleView titleView = new BlsNavigationTitleView(context);
        T bean = indicatorBeans.get(index);
        if (bean instanceof IIndicatorBean) {
            titleView.setText(((IIndicatorBean) bean).getName());
            titleView.setShowRedPoint(((IIndicatorBean) bean).showPoint());
        } else {
            titleView.setText(String.valueOf(bean));
            titleView.setShowRedPoint(false);
        }
        // textStyle -1 leaves the title view's bold setting as it was built.
        if (textStyle >= 0) {
            titleView.setAllBold(textStyle == 1);
        }
        int width = titleWidth;
        // Equal split: parentWidth 1080 with 4 titles gives 270 px each, and integer division
        // drops any remainder. Otherwise titleWidth is used, and 0 keeps the title's default
        // layout params.
        if (style == 1 && parentWidth > 0 && getCount() > 0) {
            width = parentWidth / getCount();
        }
        if (width > 0) {
            titleView.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Goes through onSelect so implementers that override only doSelect still receive it; each
        // view captures its own index.
        titleView.setOnClickListener(v -> iSelect.onSelect(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Only in MODE_EXACTLY is the line fixed at 20dp wide; any other value keeps
        // LinePagerIndicator's own mode and width.
        if (indicatorStyle == LinePagerIndicator.MODE_EXACTLY) {
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(UIUtil.dip2px(context, 20));
        }
        // Every mode gets a 3dp line with 2dp corners in the accent colour.
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setColors(BLResUtils.getColor(R.color.system_1));
        return indicator;
    }
}
