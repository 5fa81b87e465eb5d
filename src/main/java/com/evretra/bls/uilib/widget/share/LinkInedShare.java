/*
 * Shares a ShareBean to LinkedIn through STLAnySDK with platform code 5, after checking that
 * LinkedIn is installed; if it is not, the uninstall tip is shown and nothing is sent. Type 0
 * shares the image URL as an image. Any other type shares the title and link URL as a text share.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.STLAppCheckUtils;

public class LinkInedShare implements IShare {
    @Override
    public void shareData(Context context, ShareBean dataBean) {
        if (!STLAppCheckUtils.checkLinkedIn(context)) {
            ToastUtil.show(R.string.common_uninstall_tips);
            return;
        }
        if (dataBean.getType() == 0) {
            shareLinkedInImage(dataBean);
        } else {
            shareLinkedInWeb(dataBean);
        }
    }

    private void shareLinkedInWeb(ShareBean shareInfo) {
        STLAnyShareParam param = new STLAnyShareParam();
        // The title gets a trailing line break here, unlike the Line text share, which passes the
        // title as is.
        param.setTitle(shareInfo.getTitle() + "\n");
        param.setUrl(shareInfo.getLinkUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_TEXT);
        STLAnySDK.getInstance().share(5, param);
    }

    private void shareLinkedInImage(ShareBean shareInfo) {
        STLAnyShareParam param = new STLAnyShareParam();
        param.setImageUrl(shareInfo.getImageUrl());
        param.setShareType(STLAnySDKConstant.ShareType.SHARE_IMAGE);
        STLAnySDK.getInstance().share(5, param);
    }
}
