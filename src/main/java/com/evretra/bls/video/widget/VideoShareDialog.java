/*
 * Builds and shows a sharing panel docked to the end edge of the screen. Builder inflates the
 * layout into a full-screen dialog and fills a three-column grid of share targets. A tapped target
 * is matched by its display name against string resources and handed to the matching share class
 * along with the stored ShareBean, then the dialog closes. Builder must run before show, because
 * show uses mDialog; setData must come before a tap, because the share call reads shareBean at
 * that moment.
 */
package com.evretra.bls.video.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.widget.dialog.FullScreenDialog;
import com.evretra.bls.uilib.widget.share.EmailShare;
import com.evretra.bls.uilib.widget.share.FacebookShare;
import com.evretra.bls.uilib.widget.share.LineShare;
import com.evretra.bls.uilib.widget.share.LinkInedShare;
import com.evretra.bls.uilib.widget.share.LinkShare;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.share.WechatShare;
import com.evretra.bls.video.R;
import com.evretra.bls.video.videodetail.main.view.VideoShareAdapter;
import com.evretra.bls.video.videolist.main.entity.VideoShareBean;
import com.evretra.commonlib.utils.ScreenUtil;

import java.util.Objects;

/**
 * 视频分享
 */
public class VideoShareDialog {

    /**
     * Set only in Builder and null until then.
     */
    private Dialog mDialog;
    /**
     * Read at tap time, so setData can be called after Builder or show.
     */
    private ShareBean shareBean;
    private Context context;


    public VideoShareDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before show, which dereferences mDialog; calling it again builds a new dialog
     * and view.
     */
    public VideoShareDialog Builder() {

        View view = LayoutInflater.from(context).inflate(R.layout.video_dialog_share_full_screen, null);
        mDialog = new FullScreenDialog(context, R.style.FullScreenVideoDialogStyle);
        mDialog.setContentView(view);
        initView(view);

        return this;
    }

    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycle_share);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 25dp above every cell, including the cells in the first row.
                outRect.top = ScreenUtil.dp2px(25);

            }
        });
        recyclerView.setAdapter(new VideoShareAdapter(this.context, new VideoShareAdapter.OnShareSelectListener() {
            @Override
            public void onShareSelect(VideoShareBean entity) {
                // Targets are told apart by their localized label, so a name that matches no
                // resource string shares nothing but still closes the dialog.
                String name = entity.getName();
                Resources resources = context.getResources();

                if (name.equals(resources.getString(R.string.uilib_weixin))) {
                    new WechatShare(false).shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_friends))) {
                    new WechatShare(true).shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_copy_link))) {
                    new LinkShare().shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_facebook))) {
                    new FacebookShare().shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_twitter))) {
                    new FacebookShare().shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_line))) {
                    new LineShare().shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_linkedin))) {
                    new LinkInedShare().shareData(context,shareBean);
                } else if (name.equals(resources.getString(R.string.uilib_mail_box))) {
                    new EmailShare().shareData(context,shareBean);
                }

                // Dismisses after any tap, whether or not a target matched.
                mDialog.dismiss();
            }
        }));
    }



    public VideoShareDialog setData(ShareBean shareBean) {
        this.shareBean = shareBean;
        return this;
    }


    public VideoShareDialog show() {
        setLayout();
        mDialog.show();
        return this;
    }

    /**
     * Window attributes are set before show, so the panel opens at the end edge at full height and
     * 333dp wide; requireNonNull throws if the dialog has no window.
     */
    private void setLayout() {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.gravity = Gravity.END;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //宽度
        params.width = ScreenUtil.dp2px(333);
        window.setAttributes(params);
    }

}
