/*
 * Decides whether a flash item's link text is visible and what tapping it opens. whetherShowLink
 * always attaches the listener from getLinkClickListener and then sets visibility with the same
 * checks in the same order: the official-detail flag equal to 1 first, then the reference type.
 * Reference types 1, 2, 6, 8 and 9 lead to web, video, news or analyst news, VIP and column pages.
 * Every target is a static method carrying BLFastClickLimit.
 */
package com.evretra.bls.news.utils;

import android.view.View;
import android.widget.TextView;

import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.api.ColumnCommonApi;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;

public class WhetherShowLinkHelper {
    /**
     * 根据长标精选或引用类别决定链接是否显示，并设置点击事件
     */
    public static void whetherShowLink(TextView tvLink, FlashBean entity) {
        LogUtil.i("切换语言后是否是长标精选 = ", String.valueOf(entity.getHasOfficialDetail()));
        // The listener is attached before visibility is decided. For a hidden link whose reference
        // type is unlisted, the listener is null.
        tvLink.setOnClickListener(getLinkClickListener(entity));
        if (entity.getHasOfficialDetail() == 1) { // 长标精选
            tvLink.setVisibility(View.VISIBLE);
        } else if (entity.getRefInfo() != null) {
            LogUtil.i("快讯引用类别 = ", String.valueOf(entity.getRefInfo().getRefType()));
            switch (entity.getRefInfo().getRefType()) {
                case 1:
                case 2:
                case 6:
                case 8:
                case 9:
                    tvLink.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvLink.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvLink.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null for a null entity and for any reference type outside 1, 2, 6, 8 and 9. The id
     * for detail pages comes from the "id" key of the reference params JSON and is read when the
     * listener is built.
     */
    public static View.OnClickListener getLinkClickListener(FlashBean entity) {
        if (entity == null) {
            return null;
        }
        View.OnClickListener listener = null;
        if (entity.getHasOfficialDetail() == 1) { // 长标精选
            listener = v -> toOfficialDetail(entity.getNewsId());

        } else if (entity.getRefInfo() != null) {
            int refInfoType = entity.getRefInfo().getRefType();
            String url = entity.getRefInfo().getUrl();
            String refInfoId = BLJsonUtils.getValuefromJson(entity.getRefInfo().getRefParams(), "id");
            String showNewsType = BLJsonUtils.getValuefromJson(entity.getRefInfo().getRefParams(), "showNewsType");
            switch (refInfoType) {
                case 6:
                    // Only showNewsType "2" opens the analyst page; any other value, including an
                    // absent key, opens ordinary news with the item's opt type.
                    if ("2".equals(showNewsType)) {
                        listener = v -> toMarketAnalystNewsDetail(refInfoId);//分析师新闻详情
                    } else {
                        listener = v -> toNewsDetail(refInfoId, entity.getOptType());//普通新闻详情
                    }
                    break;
                case 2:
                    listener = v -> toVideoDetail(refInfoId);
                    break;
                case 1:
                    listener = v -> toWebDetail(url);
                    break;
                case 8:
                    listener = v -> toVipPrivilegesDetail();
                    break;
                case 9:
                    // columnType and authorType are read at click time. authorType is parsed only
                    // when columnType is "2"; otherwise userType stays null. For example,
                    // columnType "3" calls openColumn(3, null, id).
                    listener = v -> {
                        String newsType = BLJsonUtils.getValuefromJson(entity.getRefInfo().getRefParams(), "columnType");
                        Integer userType = null;
                        if (newsType.equals("2")) {
                            userType = Integer.valueOf(BLJsonUtils.getValuefromJson(entity.getRefInfo().getRefParams(), "authorType"));
                        }
                        ColumnCommonApi.openColumn(Integer.parseInt(newsType), userType, refInfoId);
                    };
                    break;
            }
        }
        return listener;
    }

    @BLFastClickLimit
    public static void toNewsDetail(String id, String optType) {
        PageJumpUtil.startMarketNewsBySearch(id, optType);
    }

    @BLFastClickLimit
    public static void toMarketAnalystNewsDetail(String id) {
        PageJumpUtil.startMarketAnalystNews(id);
    }

    @BLFastClickLimit
    public static void toOfficialDetail(String id) {
        PageJumpUtil.startNewsDetail(id);
    }

    @BLFastClickLimit
    public static void toVipPrivilegesDetail() {
        PageJumpUtil.startGetVip();
    }

    @BLFastClickLimit
    public static void toVideoDetail(String id) {
        PageJumpUtil.startVideoDetail(id);
    }

    @BLFastClickLimit
    public static void toWebDetail(String url) {
        PageJumpUtil.startWeb(url);
    }
}
