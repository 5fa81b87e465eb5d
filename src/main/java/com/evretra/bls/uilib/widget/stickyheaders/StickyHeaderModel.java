package com.evretra.bls.uilib.widget.stickyheaders;

/**
 * 标记接口: 实现它的列表数据项是组头, 在 {@link StickyLinearLayoutManager} 中滚到顶部时悬停
 */
public interface StickyHeaderModel {
}
