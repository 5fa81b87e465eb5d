/*
 * Opens a mail app through ACTION_SENDTO with a bare mailto URI. The title becomes the subject,
 * and the body is the content and the link joined by a newline, each left out when empty. If no
 * app handles the intent, it does nothing.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 邮件分享: 打开邮件应用, 主题为标题, 正文为内容加链接
 */
public class EmailShare implements IShare {

    @Override
    public void shareData(Context context, ShareBean entity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        if (!TextUtils.isEmpty(entity.getTitle())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, entity.getTitle());
        }
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(entity.getContent())) {
            body.append(entity.getContent());
        }
        if (!TextUtils.isEmpty(entity.getLinkUrl())) {
            // Example: content and link both set give the content, a newline and the link; only a
            // link gives the link alone.
            if (body.length() > 0) body.append('\n');
            body.append(entity.getLinkUrl());
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        // A context that is not an activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 没有邮件应用
        }
    }
}
