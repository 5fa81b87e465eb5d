/*
 * Shares a ShareBean to WeChat through the STLAnySDK after checking that WeChat is installed. The
 * isCircle flag chooses platform code 8 (true) or 7 (false), and the bean type chooses the
 * payload: 0 sends the local image path as an image share, and any other type sends title,
 * content, link and image URL as a webpage share.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.STLAppCheckUtils;

public class WechatShare implements IShare {
    /**
     * Fixed at construction; ShareView creates one instance with false and one with true for its
     * two WeChat buttons.
     */
    private final boolean isCircle;

    public WechatShare(boolean isCircle) {
        this.isCircle = isCircle;
    }

    @Override
    public void shareData(Context context, ShareBean bean) {
        // A failed app check shows a toast and returns before any share call.
        if (!STLAppCheckUtils.checkWeChat(context)) {
            ToastUtil.show(R.string.common_uninstall_tips);
            return;
        }
        // Both branches use the same payload rules; only the platform code differs.
        if (isCircle) {
            if (bean.getType() == 0) {
                STLAnySDK.getInstance().share(8, getImageShare(bean));
            } else {
                STLAnySDK.getInstance().share(8, getTextShare(bean));
            }
        } else {
            if (bean.getType() == 0) {
                STLAnySDK.getInstance().share(7, getImageShare(bean));
            } else {
                STLAnySDK.getInstance().share(7, getTextShare(bean));
            }
        }
    }

    private STLAnyShareParam getTextShare(ShareBean bean) {
        STLAnyShareParam param = new STLAnyShareParam();
        // Content is the body text, next to the separate title, link and thumbnail URL.
        param.setText(bean.getContent());
        param.setTitle(bean.getTitle());
        param.setUrl(bean.getLinkUrl());
        param.setImageUrl(bean.getImageUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_WEBPAGE);
        return param;
    }

    private STLAnyShareParam getImageShare(ShareBean bean) {
        STLAnyShareParam param = new STLAnyShareParam();
        // The image share reads getImagePath(), not getImageUrl(), so type 0 beans need a local
        // path to share an image.
        param.setImagePath(bean.getImagePath());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_IMAGE);
        return param;
    }
}
