/*
 * Selection ends are write-only here: there are setters but no getters for start and end.
 */
package com.evretra.bls.uilib.widget.textselect;

/**
 * 可选择文字的列表数据: 记录是否显示选择, 选中范围, 以及可选的最大位置
 */
public interface ISelectBean {

    /**
     * @return 可选择的最大字符位置
     */
    int getMaxIndex();

    boolean isShowSelect();

    void setShowSelect(boolean showSelect);

    void setSelectStart(int start);

    void setSelectEnd(int end);
}
