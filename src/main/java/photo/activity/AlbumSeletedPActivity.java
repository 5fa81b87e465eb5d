/*
 * Shows the device's images in a grid, grouped by folder, and lets the user pick up to a set
 * number of them. The picks are kept in the shared PhotoManager image list, and the result sent
 * back carries no data intent. The static starters clear that list and then open this portrait
 * screen or its landscape counterpart. onCreate builds the views, then init asks AlbumHelper for
 * folder data under KEY_SELECT_MODE. The callback fills the static contentList and dataList, and
 * puts a blank item at index 0 that stands for the camera tile in the all-images view. Grid taps
 * toggle a pick, open the camera or open the zoom browser, whose result can also close this
 * screen.
 */
package photo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.IntDef;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvenia.flutter_stl_image_picker.R;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import photo.adapter.AlbumGridViewAdapter;
import photo.adapter.ListDownImgAdapter;
import photo.constant.Constant;
import photo.data.ImageFloder;
import photo.data.ImageItem;
import photo.utils.AlbumHelper;
import photo.utils.DensityUtil;
import photo.utils.HxStatusBarUtil;
import photo.utils.LogUtil;
import photo.utils.PhotoManager;
import photo.utils.PhotoUtil;
import photo.utils.toast.ToastUtil;
import photo.widget.HxListDownAlbumDialog;
import photo.widget.SimpleDialog;
import photo.widget.dialog.BaseDialogClick;
import photo.widget.dialog.BaseDialogFragment;

/**
 * 选择展示图片
 */
public class AlbumSeletedPActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. It holds the grid contents for the folder in
     * view, with a blank camera item at index 0 while the all-images entry is shown.
     */
    public static List<ImageItem> dataList = new ArrayList<ImageItem>();
    /**
     * Static folder list, also shared by the folder dialog. After each album callback its first
     * entry is renamed to the all-images label from getPreStr.
     */
    public static List<ImageFloder> contentList = new ArrayList<ImageFloder>();
    private GridView gridView;
    private TextView preview;
    private TextView finshTv;
    private TextView tv;
    private AlbumGridViewAdapter gridImageAdapter;
    private View otherop;
    /**
     * Upper limit on picks, read from the "maxnum" extra. It stays 0 when the extra is absent.
     */
    private int maxnum = 0;
    private int selectMode = SelectMode.DEFAULT;
    private boolean fromChat = false;
    public static final String KEY_SELECT_MODE = "keySelectMode";
    /**
     * Request code for the zoom browser; onActivityResult matches on it.
     */
    private static final int open_alibum_Img_Details = 0x01;
    public ListDownImgAdapter dialogImgAdapter;
    /**
     * Name of the folder on screen. The grid click handler compares it with the all-images label
     * to decide whether position 0 is the camera tile.
     */
    private String curDirName;
    private boolean isPortrait = false;

    /**
     * Clears the shared selection first, so picks from an earlier session don't carry over.
     * isPortrait chooses between the P and L activity classes, and both get the same three extras.
     * The result comes back to the activity's onActivityResult with requestCode.
     */
    public static void startAlbumSelectActivity(Activity activity, int maxNum, int requestCode, boolean fromChat, boolean isPortrait) {
        PhotoManager.getInstance().getmImageList().clear();
        Intent intent = null;
        if (isPortrait) {
            intent = new Intent(activity, AlbumSeletedPActivity.class);
        } else {
            intent = new Intent(activity, AlbumSeletedLActivity.class);
        }
        intent.putExtra("maxnum", maxNum);
        intent.putExtra("fromChat", fromChat);
        intent.putExtra("portrait", isPortrait);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult. The transition override still goes through the host activity.
     */
    public static void startAlbumSelectActivity(Fragment fragment, int maxNum, int requestCode, boolean fromChat, boolean isPortrait) {
        PhotoManager.getInstance().getmImageList().clear();
        Intent intent = null;
        if (isPortrait) {
            intent = new Intent(fragment.getActivity(), AlbumSeletedPActivity.class);
        } else {
            intent = new Intent(fragment.getActivity(), AlbumSeletedLActivity.class);
        }
        intent.putExtra("maxnum", maxNum);
        intent.putExtra("fromChat", fromChat);
        intent.putExtra("portrait", isPortrait);
        fragment.startActivityForResult(intent, requestCode);
        fragment.getActivity().overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_camera_album);
        int colorValue = ContextCompat.getColor(this, R.color.title_bar);
        HxStatusBarUtil.setStatusBarBgColor(this, colorValue);
        // initView must run first, because init sets the adapter on gridView and the label on
        // preview.
        initView();
        initData();

    }

    protected void initView() {
        preview = (TextView) findViewById(R.id.preview);
        gridView = (GridView) findViewById(R.id.myGrid);
        finshTv = (TextView) findViewById(R.id.finshTv);
        tv = (TextView) findViewById(R.id.myText);

        preview.setOnClickListener(new PreviewListener());
        otherop = findViewById(R.id.otherop);
        otherop.setOnClickListener(this);
        findViewById(R.id.returnback).setOnClickListener(this);
        finshTv.setOnClickListener(this);
        finshTv.setClickable(true);
    }

    protected void initData() {
        curDirName = getResources().getString(R.string.photo_all_album);
        // initListener needs gridImageAdapter, which init creates.
        init();
        initListener();
        isShowOkBt();
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both back actions report RESULT_OK but empty the shared selection first, so the caller
        // finds nothing picked.
        if (viewId == R.id.otherop || viewId == R.id.returnback) {
            setResult(RESULT_OK);
            PhotoManager.getInstance().getmImageList().clear();
            finish();
        } else if (viewId == R.id.finshTv) {
            // Closes only when at least one image is picked; otherwise it shows a toast and the
            // screen stays open.
            if (PhotoManager.getInstance().getmImageList().size() > 0) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtil.showCenter(getResources().getString(R.string.photo_please_select) + "..", 1);
            }
        }
    }

    /**
     * Rebuilds dataList for the all-images entry. It replaces the static contentList reference
     * with AlbumHelper's folder list, then adds the first folder's images after a new blank camera
     * item. The caller clears dataList beforehand.
     */
    private void getAlbumdata() {
        contentList = AlbumHelper.getHelper().getLicaiAlbumFolderList();
        if (contentList != null && contentList.size() > 0) {
            dataList.addAll(contentList.get(0).getImageList());
            ImageItem contentItem = new ImageItem("", "", "", "");
            dataList.add(0, contentItem);
        }
    }

    //------------------------回调接口定义------------------------
    private AlbumHelper.OnGetAlbumeListener onGetAlbumeListener = new AlbumHelper.OnGetAlbumeListener() {

        @Override
        public void showAlbumDatas(List<ImageFloder> albumList) {
            // A null or empty result is ignored, so the current grid stays as it is.
            if (albumList != null && albumList.size() > 0) {
                contentList.clear();
                contentList.addAll(albumList);
                filtData();
                // Filtering can remove every folder. An empty placeholder folder keeps the get(0)
                // calls below from failing.
                if (contentList.size() == 0) {
                    contentList.add(new ImageFloder());
                    contentList.get(0).setCount(0);
                    contentList.get(0).setDir("");
                    contentList.get(0).setImageList(new ArrayList<>());
                }

                // Giving the first folder the all-images label is what lets the dialog handler and
                // the click handler recognise it by string comparison.
                contentList.get(0).setBucketName(getPreStr());

                dataList.clear();
                // 把第一个相册 写进去
                dataList.addAll(contentList.get(0).getImageList());
                ImageItem contentItem = new ImageItem("", "", "", "");
                dataList.add(0, contentItem);  //添加一个空白的对象给拍照用
                gridImageAdapter.setDataList(dataList);
                gridImageAdapter.notifyDataSetChanged();
                // dialogImgAdapter exists only after the folder dialog has been opened at least
                // once.
                if (dialogImgAdapter != null) {
                    dialogImgAdapter.setList(contentList);
                    dialogImgAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void filtData() {
        // Passes the shared folder list and the flag true to AlbumHelper.filtDataByType.
        AlbumHelper.filtDataByType(contentList, true);
    }


    //设置预览图片的地方
    private class PreviewListener implements View.OnClickListener {
        /**
         * Index of the last chosen folder. It is passed to each new ListDownImgAdapter so the
         * dialog opens on that folder.
         */
        private int selectedIndex = 0;

        @Override
        public void onClick(View v) {
            if (contentList != null && contentList.size() > 0) {
                // A fresh adapter is built each time the dialog opens and kept in
                // dialogImgAdapter, so a later album callback can refresh it.
                new HxListDownAlbumDialog(AlbumSeletedPActivity.this).builder()
                        .setPositiveButton(dialogImgAdapter = new ListDownImgAdapter(AlbumSeletedPActivity.this, contentList, selectedIndex),
                                new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        String dirName = contentList.get(position).getBucketName();
                                        curDirName = dirName;
                                        preview.setText(dirName);
                                        if (dataList.size() > 0) {
                                            dataList.clear();
                                        }
                                        // Choosing the all-images entry rebuilds the list through
                                        // getAlbumdata, which adds the camera item back. Other
                                        // folders get only their own images, so their index 0 is a
                                        // real photo.
                                        if (dirName.equals(getPreStr())) {
                                            getAlbumdata();
                                        } else {
                                            dataList.addAll(contentList.get(position).getImageList());
                                        }

                                        selectedIndex = position;
                                        // The folder index stored on the adapter is later handed
                                        // to the zoom browser as selectDirPos.
                                        gridImageAdapter.setSelectDirPos(position);
                                        gridImageAdapter.setDataList(dataList);
                                        gridImageAdapter.notifyDataSetChanged();
                                        gridView.setSelection(0);
                                    }
                                }
                        ).show();

            }
        }

    }


    /**
     * Label for the all-images entry. It is also written as the bucket name of contentList[0], so
     * string equality identifies that entry.
     */
    public String getPreStr() {
        return getResources().getString(R.string.photo_all_album);
    }

    private String getSendStr() {
        return fromChat ? getResources().getString(R.string.photo_send) : getResources().getString(R.string.photo_finish);
    }

    //初始化数据
    private void init() {
        if (getIntent() == null) {
            return;
        }
        // When an extra is missing, the field's own value (0 or false) is the default. With maxnum
        // 0, every check attempt takes the limit branch in seletedShowImg.
        maxnum = getIntent().getIntExtra("maxnum", maxnum);
        fromChat = getIntent().getBooleanExtra("fromChat", fromChat);


        // The adapter starts empty; onGetAlbumeListener fills it when AlbumHelper delivers the
        // folders.
        gridImageAdapter = new AlbumGridViewAdapter(this, new ArrayList<ImageItem>());
        gridView.setAdapter(gridImageAdapter);
        gridImageAdapter.setMaxSeleMun(maxnum);

        // The same key and listener are passed to AlbumHelper.reset in onDestroy.
        AlbumHelper.getHelper().showAlbumData(KEY_SELECT_MODE, onGetAlbumeListener);
        showNum();
        preview.setText(getPreStr());
    }


    /**
     * With no picks, the button shows the bare label in the disabled colour with 17dp side
     * padding. With picks it shows the count against the limit: 2 picked of 9 gives the label
     * followed by "(2/9)", in white with 7dp padding.
     */
    private void showNum() {
        int count = PhotoManager.getInstance().getmImageList().size();
        if (count == 0) {
            finshTv.setText(getSendStr());
            finshTv.setTextColor(getResources().getColor(R.color.send_disable));
            finshTv.setPadding(DensityUtil.dip2px(this, 17), 0, DensityUtil.dip2px(this, 17), 0);
        } else {
            finshTv.setText(String.format("%s(%d/%d)", getSendStr(), count, maxnum));
            finshTv.setTextColor(getResources().getColor(R.color.white));
            finshTv.setPadding(DensityUtil.dip2px(this, 7), 0, DensityUtil.dip2px(this, 7), 0);
        }
    }


    private void initListener() {
        gridImageAdapter.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemCheckClick(final ToggleButton toggleButton, int position, boolean isChecked, CheckBox chooseBt) {
                // Only in the all-images view does position 0 hold the camera tile; in any other
                // folder it is a photo that can be picked.
                if (curDirName.equals(getResources().getString(R.string.photo_all_album))) {
                    if (position == 0) {
                        takePhoto(); // 打开相机
                    } else {
                        seletedShowImg(toggleButton, position, isChecked, chooseBt);
                    }
                } else {
                    seletedShowImg(toggleButton, position, isChecked, chooseBt);
                }
            }

            @Override
            public void onItemClick(int position, int selectedPistion) {// 打开大图
                // 预览图片
                imageBrower(position - selectedPistion, gridImageAdapter.getSelectDirPos());

            }
        });
    }

    private void takePhoto() {
        int hasCamePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // Without camera permission, it asks for it, and onRequestPermissionsResult starts the
        // camera once the permission is granted.
        if (hasCamePermission != PackageManager.PERMISSION_GRANTED) {
            // 2038: 相机权限请求码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    Constant.FORMTAKEPHOTO);
        } else {
            PhotoUtil.takephotos(AlbumSeletedPActivity.this);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked, since CAMERA is the only permission requested here.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (requestCode == Constant.FORMTAKEPHOTO && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // A denial where no rationale should be shown is the case Android reports once
                // further requests will no longer prompt, so the user is sent towards system
                // settings instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[0])) {
                    requestPermissionRefuse();
                }
            } else if (requestCode == Constant.FORMTAKEPHOTO && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoUtil.takephotos(AlbumSeletedPActivity.this);
            }
        }
    }


    private void requestPermissionRefuse() {
        // The dialog is not cancelable, so the user must choose. The positive button opens this
        // app's system details page using a package: URI; the negative button only dismisses.
        SimpleDialog dialog = new SimpleDialog.SimpleBuilder()
                .setTitle(getString(R.string.photo_permission_title))
                .setContent(getString(R.string.photo_camera_permission_forbid_tip))
                .setPositiveTips(getString(R.string.photo_permission_forbid_sure))
                .setOnPositiveClick(new BaseDialogClick() {
                    @Override
                    public void onClick(BaseDialogFragment dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // NEW_TASK starts the settings screen in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",
                                AlbumSeletedPActivity.this.getPackageName(), null);
                        intent.setData(uri);
                        AlbumSeletedPActivity.this.startActivity(intent);
                    }
                })
                .setNegativeTips(getString(R.string.photo_cancel))
                .setOnNegativeClick(new BaseDialogClick() {
                    @Override
                    public void onClick(BaseDialogFragment dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager());

    }

    /**
     * 打开大图
     */
    protected void imageBrower(int position, int selectDirPos) {

        Intent intent = null;
        // Read from the launch intent on each call; it chooses the portrait or landscape browser
        // class.
        isPortrait = getIntent().getBooleanExtra("portrait", false);
        if (isPortrait) {
            intent = new Intent(AlbumSeletedPActivity.this, AlbumPullZoomSelectedPActivity.class);
        } else {
            intent = new Intent(AlbumSeletedPActivity.this, AlbumPullZoomSelectedLActivity.class);
        }
        intent.putExtra("image_index", position);
        intent.putExtra("maxnum", maxnum);
        intent.putExtra("fromChat", fromChat);
        intent.putExtra("selectDirPos", selectDirPos);

        // A launch failure is caught and only printed, so the grid stays on screen.
        try {
            AlbumSeletedPActivity.this.startActivityForResult(intent, open_alibum_Img_Details);
            AlbumSeletedPActivity.this.overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取选
     */
    private void seletedShowImg(final ToggleButton toggleButton, int position, boolean isChecked, CheckBox chooseBt) {

        // Limit branch, reached when checking would bring the count past maxnum. It reverts the
        // toggle and the checkbox look. If the item is already in the selection it is removed
        // quietly; otherwise a toast states the limit. Example: maxnum 3 with 3 picked, tapping a
        // fourth image reverts it and shows the toast.
        if ((isChecked && PhotoManager.getInstance().getmImageList().size() >= maxnum)) {
            toggleButton.setChecked(false);
            chooseBt.setButtonDrawable(R.color.transparent);
            chooseBt.setBackgroundResource(R.drawable.album_nomal);
            if (!removeOneData(dataList.get(position))) {
                ToastUtil.show(getResources().getString(R.string.photo_only_select_at_most) + maxnum + getResources().getString(R.string.photo_page));
            }
            return;
        }
        if (isChecked) {

            ImageItem imgItem = dataList.get(position);
            PhotoManager.getInstance().getmImageList().add(imgItem);
        } else {
            PhotoManager.getInstance().getmImageList().remove(dataList.get(position));

        }
        // Refreshes the count label and redraws the grid so check marks match the shared list.
        isShowOkBt();
        gridImageAdapter.notifyDataSetChanged();

    }

    /**
     * Returns whether the item was in the selection and removed. Both contains and remove rely on
     * ImageItem equality.
     */
    private boolean removeOneData(ImageItem imageItem) {
        if (PhotoManager.getInstance().getmImageList().contains(imageItem)) {
            PhotoManager.getInstance().getmImageList().remove(imageItem);
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("AlbumSeletedPActivity", "onActivityResult:" + requestCode);
        // Only RESULT_OK is handled; every result still reaches super at the end.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // After the camera returns, the selection is replaced by the single new photo.
                    // A media-scanner broadcast asks the system to index the file, and the screen
                    // then closes with RESULT_OK.
                    case PhotoUtil.REQUEST_TAKE_PHOTO:
                        // 拍照返回
                        ImageItem imageInfo = new ImageItem();
                        imageInfo.setImagePath(PhotoUtil.getPhotoPath());
                        PhotoManager.getInstance().getmImageList().clear();
                        PhotoManager.getInstance().getmImageList().add(imageInfo);
                        File file = new File(PhotoUtil.getPhotoPath());

                        Intent sanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        sanIntent.setData(Uri.fromFile(file.getAbsoluteFile()));
                        sendBroadcast(sanIntent);

                        setResult(RESULT_OK);
                        finish();
                        break;
                    case open_alibum_Img_Details:
                        if (data != null && data.getExtras() != null) {
                            // The browser sets "isCliclFish" to 1 when its finish button was
                            // pressed, so this screen closes as well. Any other value only redraws
                            // the grid to show picks changed in the browser.
                            Integer isClcik = (Integer) data.getExtras().get("isCliclFish");
                            if (isClcik == 1) {
                                // "完成"按钮关闭当前页面
                                setResult(RESULT_OK);
                                finish();
                            } else {// 直接回退
                                gridImageAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refreshes the label and keeps the button clickable whatever the count, since onClick checks
     * for an empty selection.
     */
    public void isShowOkBt() {
        showNum();
        finshTv.setClickable(true);
    }

    @Override
    protected void onRestart() {
        // The selection may have changed on another screen, so the label is refreshed on return.
        isShowOkBt();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener under the same key used in init.
        AlbumHelper.getHelper().reset(KEY_SELECT_MODE, onGetAlbumeListener);
    }

    @Override
    protected boolean isEnableFix() {
        return true;
    }

    /**
     * Int constants checked by lint through IntDef. With SOURCE retention the annotation does not
     * exist at runtime.
     */
    @IntDef({SelectMode.DEFAULT,
            SelectMode.EXPRESSION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectMode {
        int DEFAULT = 0;//默认
        int EXPRESSION = 1;//选择表情
    }
}
