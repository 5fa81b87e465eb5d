/*
 * Opens the Transferee full-screen image viewer for one URL, a URL list, or a list bound to a
 * RecyclerView. Every entry point starts from the same builder defaults in getBuild, so all
 * viewers share placeholders, a pie progress indicator, Glide loading, drag-to-close and a
 * long-press save dialog. Each call stores the instance from Transferee.getDefault in the static
 * transferee field, replacing the previous one. A long press leads through showSaveImage to
 * ImageSaveUtils.saveImageFile.
 */
package com.luck.picture.transferee;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.dialog.list.ListDialog;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.luck.picture.transferee.style.index.NumberIndexIndicator;
import com.luck.picture.transferee.style.progress.ProgressPieIndicator;
import com.luck.picture.transferee.transfer.TransferConfig;
import com.luck.picture.transferee.transfer.Transferee;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class TransfereeUtils {
    private static TransfereeUtils instance;
    private static Transferee transferee;

    /**
     * Created on first call and reused afterwards. There is no synchronization.
     */
    public static TransfereeUtils getInstance() {
        if (instance == null) {
            instance = new TransfereeUtils();
        }
        return instance;
    }

    /**
     * The same drawable is used for both the missing-image and the load-error placeholder.
     */
    private static final int DEFAULT_IMAGE_ID = R.drawable.common_img_def_h211w375;

    public void clearCache() {
        // Uses the application context, so it does not depend on any screen being alive.
        Transferee.getDefault(BLAndroidUtils.app()).clear();
    }

    public void showSingleImage(Context context, String imgUrl) {
        // A null view means the viewer opens without a source thumbnail to animate from.
        TransferConfig config = getBuild(context)
                .bindImageView(null, imgUrl);
        transferee = Transferee.getDefault(context);
        transferee.apply(config).show();
    }

    public void showSingleImageBindView(Context context, String imgUrl, ImageView imgView) {
        TransferConfig config = getBuild(context)
                .bindImageView(imgView, imgUrl);
        transferee = Transferee.getDefault(context);
        transferee.apply(config).show();
    }

    public void showMultipleImage(Context context, List<String> imgUrlList, int nowIndex) {
        TransferConfig config = getBuild(context)
                .setSourceUrlList(imgUrlList)
                .create();
        config.setNowThumbnailIndex(nowIndex);
        transferee = Transferee.getDefault(context);
        transferee.apply(config).show();
    }

    public void showImageListWithBindView(Context context, List<String> imgUrlList, RecyclerView rvView, int startPos, int nowIndex) {
        TransferConfig config = getBuild(context)
                .setSourceUrlList(imgUrlList)
                .setIndexIndicator(new NumberIndexIndicator())
                .bindRecyclerView(rvView, startPos);
        config.setNowThumbnailIndex(nowIndex);
        transferee = Transferee.getDefault(context);
        transferee.apply(config).show();
    }

    public void showImageListWithBindView(Context context, List<String> imgUrlList, RecyclerView rvView, int startPos, int nowIndex,Transferee.BeforeApplyConfigListener beforeApplyConfigListener) {
        TransferConfig config = getBuild(context)
                .setSourceUrlList(imgUrlList)
                .setIndexIndicator(new NumberIndexIndicator())
                .bindRecyclerView(rvView, startPos);
        config.setNowThumbnailIndex(nowIndex);
        transferee = Transferee.getDefault(context);
        // Same as the overload above, except the listener is handed to applyWithCallback so it can
        // act before the config is applied.
        transferee.applyWithCallback(config,beforeApplyConfigListener).show();
    }

    private TransferConfig.Builder getBuild(Context context) {
        return TransferConfig.build()
                .setMissPlaceHolder(DEFAULT_IMAGE_ID)
                .setErrorPlaceHolder(DEFAULT_IMAGE_ID)
                .setProgressIndicator(new ProgressPieIndicator())
                .enableJustLoadHitPage(true)
                .setImageLoader(GlideImageLoader.with(context))
                .setOnLongClickListener((fragment, imageUri, position) -> showSaveImage(context, imageUri))
                .enableDragClose(true);
    }

    /**
     * Offers a one-entry list dialog. Because there is only one item, clickItem ignores position
     * and always saves, without a callback, so the outcome shows only as a toast.
     */
    private void showSaveImage(Context context, String imgUrl) {
        List<ListDialogBean> data = new ArrayList<>();
        data.add(new ListDialogBean(BLResUtils.getString(R.string.uilib_dialog_save_image)));
        new ListDialog(context).builder()
                .setData(data, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        ImageSaveUtils.saveImageFile(imgUrl);
                    }
                })
                .show();
    }

    private List<String> getWebPicUrlList() {
        // Builds a fixed list of twelve remote image addresses, creating a new list on each call.
        List<String> list = new ArrayList<>();
        list.add("http://img3.duitang.com/uploads/item/201605/13/20160513144041_Ze3a4.gif");
        list.add("http://img2.woyaogexing.com/2018/01/25/f5d815584c61d376!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/25/f39e625574dd6169!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/25/4771243daf1c4e38!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/25/991349aa8c98c502!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/25/090cf5fd769351a7!500x500.jpg");
        list.add("http://ww2.sinaimg.cn/large/85cc5ccbgy1ffng1sbcbdg20dc0m87wh.gif");
        list.add("http://img2.woyaogexing.com/2018/02/02/be4ffaa3df84a9fd!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/16/ebb71389722b2bc4!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/16/56adca0f49dde198!500x500.jpg");
        list.add("http://img2.woyaogexing.com/2018/01/16/78b37fd847279e8c!500x500.jpg");
        list.add("https://pic4.zhimg.com/80/v2-ab305465594807042787fb0dc06c423b_hd.jpg");

        return list;
    }
}
