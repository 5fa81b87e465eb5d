package com.evretra.bls.uilib.widget.stickyheaders;

import java.util.List;

/**
 * 由列表 Adapter 实现, 给 {@link StickyLinearLayoutManager} 提供数据 (与 Adapter 位置一一对应)
 */
public interface AdapterDataProvider {

    List<?> getAdapterData();
}
