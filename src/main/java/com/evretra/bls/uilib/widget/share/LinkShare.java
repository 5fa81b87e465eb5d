/*
 * Copies the bean's link URL to the system clipboard as a plain-text clip and then shows the
 * copy-success toast. The context argument is not used.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

public class LinkShare implements IShare {
    
    @Override
    public void shareData(Context context, ShareBean entity) {
        // The clipboard service is taken from the application context returned by
        // BLAndroidUtils.app(), not from the passed-in context.
        ClipboardManager manager = (ClipboardManager) BLAndroidUtils.app().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("hxClipContent", entity.getLinkUrl());
        manager.setPrimaryClip(clipData);
        ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_copy_success));
    }
}
