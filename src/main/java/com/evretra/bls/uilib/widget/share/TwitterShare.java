/*
 * Shares a ShareBean through the STLAnySDK with platform code 1 after checking that Twitter is
 * installed. Type 0 beans are sent as an image share from the bean's image URL, and any other type
 * as a webpage share whose text is the title and link.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.STLAppCheckUtils;

public class TwitterShare implements IShare {
    @Override
    public void shareData(Context context, ShareBean bean) {
        // If the app check fails, a toast is shown and nothing is shared.
        if (!STLAppCheckUtils.checkTwitter(context)) {
            ToastUtil.show(R.string.common_uninstall_tips);
            return;
        }
        if (bean.getType() == 0) {
            STLAnySDK.getInstance().share(1, getImageShare(bean));
        } else {
            STLAnySDK.getInstance().share(1, getTextShare(bean));
        }
    }

    private STLAnyShareParam getTextShare(ShareBean bean) {
        STLAnyShareParam param = new STLAnyShareParam();
        param.setText(bean.getTitle() + "\n" + bean.getLinkUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_WEBPAGE);
        return param;
    }

    private STLAnyShareParam getImageShare(ShareBean bean) {
        STLAnyShareParam param = new STLAnyShareParam();
        // Only the image URL is sent; a local image path set on the bean is not used here.
        param.setImageUrl(bean.getImageUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_IMAGE);
        return param;
    }
}
