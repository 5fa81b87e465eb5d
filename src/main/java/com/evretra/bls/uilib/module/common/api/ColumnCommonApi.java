/*
 * Maps column and author codes to a detail page or a display label, opening pages through
 * PageJumpUtil and reading labels from string resources.
 */
package com.evretra.bls.uilib.module.common.api;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.galvenia.common.utils.BLStringUtils;

public class ColumnCommonApi {

    /**
     * informationType 1 opens the topic page with authorId as its id. Otherwise authorType 2 opens
     * the analyst page, and any other value, null included, opens the writer page. The null check
     * must come first, because comparing a null Integer with 2 would unbox it and throw.
     */
    public static void openColumn(int informationType, Integer authorType, String authorId) {
        if (informationType == 1) {
            PageJumpUtil.toTopicDetail(authorId , null);
        } else {
            if (authorType != null && authorType == 2) {
                PageJumpUtil.toAnalystDetail(authorId);
            } else {
                PageJumpUtil.toWriterDetail(authorId);
            }
        }
    }

    /**
     * Codes 1, 2 and 3 give localized labels; any other code, such as 0, gives the literal "- -".
     */
    public static String getAuthorName(int authorType) {
        if (authorType == 1) {
            return BLStringUtils.getString(R.string.column_financial_editor);
        } else if (authorType == 2) {
            return BLStringUtils.getString(R.string.column_analyst);
        } else if (authorType == 3) {
            return BLStringUtils.getString(R.string.news_organization);
        } else {
            return "- -";
        }
    }
}
