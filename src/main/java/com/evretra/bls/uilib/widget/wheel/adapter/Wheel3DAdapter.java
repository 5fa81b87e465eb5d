package com.evretra.bls.uilib.widget.wheel.adapter;

/**
 * {@link com.evretra.bls.uilib.widget.wheel.view.Wheel3DView} 的数据
 */
public abstract class Wheel3DAdapter<T> {

    /**
     * @return 条目数
     */
    public abstract int getItemsCount();

    /**
     * @return 第 index 个条目, 显示为它的 toString
     */
    public abstract T getItem(int index);

    /**
     * @return 条目的位置, 找不到为 -1
     */
    public abstract int indexOf(T o);
}
