/*
 * Lets InvokeMethod callers run the share-dialog method on a BaseChartActivity target, taking a
 * ShareBean and a CalendarShareBean from args.
 */
package com.evretra.bls.data.bankrate.basechart.view;

import com.evretra.bls.uilib.entity.sharecard.CalendarShareBean;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

public class BaseChartActivity$Invoked13566cad041aae545257c19c6fec1cf implements InvokeMethod {
    @Override
    public Object invoke(Object obj, Object[] args) {
        ((BaseChartActivity) obj).p2vShowShareDialog$$c6ecb814da54a1b6e65178d0c1824923$$AndroidAOP((ShareBean) args[0], (CalendarShareBean) args[1]);
        return null;
    }
}
