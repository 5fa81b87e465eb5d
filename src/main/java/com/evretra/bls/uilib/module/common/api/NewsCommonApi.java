/*
 * Routes news items to their detail pages by article type, and hides the time label of type-1
 * items older than a day.
 */
package com.evretra.bls.uilib.module.common.api;

import android.view.View;
import android.widget.TextView;

import com.evretra.bls.uilib.utils.PageJumpUtil;

import java.util.Date;

public class NewsCommonApi {
    /**
     * Type 2 opens the analyst news page; every other type opens the market news page.
     */
    public static void toNewsDetail(int articleType, String id) {
        if (articleType == 2) {
            PageJumpUtil.startMarketAnalystNews(id);
        } else {
            PageJumpUtil.startMarketNews(id);
        }
    }

    public static void hideTime(TextView timeTv, int articleType, long timestamp) {
        // Only type 1 is handled; other types leave visibility untouched. The cutoff 24 * 60 * 60
        // * 1000L is 86,400,000 ms, and INVISIBLE keeps the label's space in the layout.
        if (articleType == 1) {
            //超过24小时则不展示具体时间
            if (new Date().getTime() - timestamp > 24 * 60 * 60 * 1000L) {
                timeTv.setVisibility(View.INVISIBLE);
            } else {
                timeTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
