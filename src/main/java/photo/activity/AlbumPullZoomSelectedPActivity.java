/*
 * Full-screen pager over one album folder's images that lets the user toggle each image in or out
 * of the selection list shared through PhotoManager. onCreate builds the views. initData then
 * reads the intent extras, loads the folder picked by selectDirPos from AlbumHelper, drops items
 * without a path and installs a fragment adapter. Page changes keep curClickIndex, the title and
 * the check icon in step. The finish and back buttons both close the activity with RESULT_OK and
 * pass isCliclFish as 1 or 0. The selection list is not owned by this activity, so toggles made
 * here remain after it closes.
 */
package photo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvenia.flutter_stl_image_picker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.constant.Bimp;
import photo.constant.Constant;
import photo.data.ImageFloder;
import photo.data.ImageItem;
import photo.data.ImageSelectItem;
import photo.showbigphoto.HackyViewPager;
import photo.utils.AlbumHelper;
import photo.utils.DensityUtil;
import photo.utils.HxStatusBarUtil;
import photo.utils.PhotoManager;
import photo.utils.ValidateTool;
import photo.utils.toast.ToastUtil;

public class AlbumPullZoomSelectedPActivity extends BaseActivity implements View.OnClickListener {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    /**
     * Bundle key for the pager position, written in onSaveInstanceState and read in setViewText,
     * so a recreated activity reopens on the same page.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Static and public; initData overwrites it with AlbumHelper's folder list each time it runs.
     */
    public static List<ImageFloder> contentList;
    private HackyViewPager mPager;
    /**
     * Images of the chosen folder minus entries with an empty path; pager positions index directly
     * into this list.
     */
    private List<ImageItem> pics = new ArrayList<>();
    private int goCrop = Bimp.goCrop;
    private int curClickIndex = 0;// 当前点击的图片的索引
    private View topV, bottomV;
    private TextView finshTv, titleV;
    private ImageView otherimg;
    /**
     * Defaults to Bimp.maxPhoto, may be overridden by the "maxnum" extra, and caps the selection
     * size in showCk.
     */
    private int maxnum = Bimp.maxPhoto;
    private List<ImageSelectItem> selectImg = new ArrayList<>();
    /**
     * True while the top and bottom bars are visible; clickImg flips it.
     */
    private boolean isUp = true;
    private String sendStr;
    private boolean fromChat;
    private CheckBox orinCb;
    /**
     * Holds the path most recently picked by the adapter's getItem.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.image_album_detail_pager);
        // Making the content view fit system windows pads the layout below the black status bar
        // set just after.
        View decorView = getWindow().getDecorView();
        View childAt = decorView.findViewById(android.R.id.content);
        HxStatusBarUtil.setStatusBarBgColor(this, ContextCompat.getColor(this, R.color.black));
        if (childAt != null) {
            childAt.setFitsSystemWindows(true);
        }

        // initView must come first because initData uses mPager, finshTv and orinCb.
        initView();
        initData(savedInstanceState);

    }


    private void initView() {
        topV = findViewById(R.id.topV);
        bottomV = findViewById(R.id.bottomV);
        finshTv = (TextView) findViewById(R.id.finshTv);
        titleV = (TextView) findViewById(R.id.maintitle);
        otherimg = (ImageView) findViewById(R.id.otherimg);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        findViewById(R.id.returnback).setOnClickListener(this);
        otherimg.setOnClickListener(this);
        finshTv.setOnClickListener(this);
        orinCb = (CheckBox) findViewById(R.id.album_cb);
    }

    /**
     * 更新显示已选择选片数量
     */
    private void showNum() {
        int selectNum = PhotoManager.getInstance().getmImageList().size();
        // With nothing selected the button shows the bare label with wider padding. Otherwise it
        // appends a count, e.g. 2 of 9 gives the label followed by "(2/9)", with narrower padding.
        if (selectNum == 0) {
            finshTv.setText(sendStr);
            finshTv.setPadding(DensityUtil.dip2px(this, 17f), 0, DensityUtil.dip2px(this, 17f), 0);
        } else {
            finshTv.setText(String.format("%s(%d/%d)", sendStr, selectNum, maxnum));
            finshTv.setTextColor(getResources().getColor(R.color.white));
            finshTv.setPadding(DensityUtil.dip2px(this, 7f), 0, DensityUtil.dip2px(this, 7f),
                    0);
        }
    }

    private void initData(Bundle savedInstanceState) {
        // Each extra falls back to the field's current value when absent.
        maxnum = getIntent().getIntExtra("maxnum", maxnum);
        goCrop = getIntent().getIntExtra("goCrop", goCrop);

        fromChat = getIntent().getBooleanExtra("fromChat", false);
        sendStr = getString(fromChat ? R.string.photo_send : R.string.photo_finish);
        curClickIndex = getIntent().getExtras().getInt(EXTRA_IMAGE_INDEX);

        // The extra is unboxed through an int cast, so it must be stored as an Integer.
        int selectDirPos = (int) getIntent().getExtras().get("selectDirPos");
        // 获取图片路径集合
        contentList = AlbumHelper.getHelper().getLicaiAlbumFolderList();
        // With no folders the method returns before any adapter is set, leaving the pager empty.
        if (contentList == null || contentList.size() == 0) {
            return;
        }
        pics.addAll(contentList.get(selectDirPos).getImageList());

        // Decrementing i after a removal re-checks the element that shifted into slot i. For
        // example, with paths a, "", "", b, removing index 1 moves the second empty entry to index
        // 1, and i-- lets the loop visit it.
        for (int i = 0; i < pics.size(); i++) {
            if (TextUtils.isEmpty(pics.get(i).getImagePath())) {
                pics.remove(i);
                i--;
            }
        }


        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), pics);
        mPager.setAdapter(mAdapter);

        // Refreshes the finish button's label and count before the pages are shown.
        isShowOkBt();

        // Runs after setAdapter so that setCurrentItem has pages to jump to.
        setViewText(savedInstanceState);
        showCheckState(pics.get(curClickIndex));
        mPager.setOnPageChangeListener(getPageChangeListener());
        // The original-quality checkbox is wired only in chat mode, and it writes straight into
        // the shared Bimp.isOrin flag.
        if (fromChat) {
            orinCb.setChecked(Bimp.isOrin);
            orinCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Bimp.isOrin = isChecked;
                }
            });
        }
    }

    private void setViewText(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A saved position takes precedence over the index passed in the intent.
            curClickIndex = savedInstanceState.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(curClickIndex);
        showTitle();
    }

    private void showTitle() {
        // The title is one-based, e.g. index 2 of 10 pictures is formatted with 3 and 10.
        String title = getString(R.string.viewpager_indicator,
                curClickIndex + 1, pics.size());
        if (!TextUtils.isEmpty(title)) {
            titleV.setText(title);
        }
    }

    /**
     * 显示check是否被选中状态
     */
    private void showCheckState(ImageItem imageItem) {
        // Membership is tested with contains, so it depends on how ImageItem defines equality.
        if (PhotoManager.getInstance().getmImageList().contains(imageItem)) {
            otherimg.setImageResource(R.drawable.album_selected);
        } else {
            otherimg.setImageResource(R.drawable.album_nomal);
        }
        // The checkbox is hidden for videos, and always hidden outside chat mode.
        if (fromChat) {
            if (imageItem.isVedio) {
                orinCb.setVisibility(View.GONE);
            } else {
                orinCb.setVisibility(View.VISIBLE);
            }
        } else {
            orinCb.setVisibility(View.GONE);
        }
    }

    /**
     * 当ViewPager切换的时候
     */
    private ViewPager.OnPageChangeListener getPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeping curClickIndex in sync makes showCk toggle the image that is currently
                // visible.
                curClickIndex = position;
                showTitle();
                showCheckState(pics.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        };
    }

    /**
     * 图片浏览adaper
     *
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<ImageItem> fileList;

        public ImagePagerAdapter(FragmentManager fm, List<ImageItem> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Uses the thumbnail when the full image path is blank or the file does not exist on
            // disk; otherwise uses the full image.
            if (ValidateTool.getInstance().checkNull(fileList.get(position).getImagePath())
                    || !new File(fileList.get(position).getImagePath()).exists()) {
                url = fileList.get(position).getThumbnailPath();
            } else {
                url = fileList.get(position).getImagePath();
            }

            return ImageSeletePullZom.newInstance(url, " ");
        }
    }

    private void isShowOkBt() {
        showNum();
        finshTv.setClickable(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the visible page under STATE_POSITION so setViewText can restore it.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.returnback) {
            exiteActivity();
        } else if (id == R.id.otherimg) {
            showCk();
        } else if (id == R.id.finshTv) {
            // Finishing requires at least one selected image; otherwise a toast asks the user to
            // pick one and the activity stays open.
            if (PhotoManager.getInstance().getmImageList().size() > 0) {
                Intent intent = new Intent();
                // A value of 1 tells the caller the user confirmed the selection; exiteActivity
                // sends 0 for a plain back press, still with RESULT_OK.
                intent.putExtra("isCliclFish", 1);
                setResult(RESULT_OK, intent);
                AlbumPullZoomSelectedPActivity.this.finish();
            } else {
                ToastUtil.show(getString(R.string.photo_please_select));
            }
        }
    }

    private void exiteActivity() {
        Intent intent = new Intent();
        intent.putExtra("isCliclFish", 0);
        setResult(RESULT_OK, intent);
        AlbumPullZoomSelectedPActivity.this.finish();
    }

    /**
     * 是否选中
     */
    private void showCk() {
        // Removal is always allowed. Addition is refused once the list reaches maxnum, e.g. with
        // maxnum 9 and 9 selected it shows a toast and returns without refreshing the button.
        if (PhotoManager.getInstance().getmImageList().contains(pics.get(curClickIndex))) {
            PhotoManager.getInstance().getmImageList().remove(pics.get(curClickIndex));
            otherimg.setImageResource(R.drawable.album_nomal);
        } else {
            if (PhotoManager.getInstance().getmImageList().size() >= maxnum) {
                ToastUtil.show(getString(R.string.photo_only_select_at_most) + maxnum + getString(R.string.photo_page));
                return;
            }
            PhotoManager.getInstance().getmImageList().add(pics.get(curClickIndex));
            otherimg.setImageResource(R.drawable.album_selected);
        }
        // Updates the button label so the count matches the new selection size.
        isShowOkBt();
    }

    /**
     * Each call flips isUp and shows or hides both bars together.
     */
    public void clickImg() {
        isUp = !isUp;
        if (isUp) {

            topV.setVisibility(View.VISIBLE);
            bottomV.setVisibility(View.VISIBLE);
        } else {
            topV.setVisibility(View.GONE);
            bottomV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A trimmer result is forwarded to the caller with isCliclFish set to 1. Missing
                // data or extras are ignored, and the activity stays open.
                case Constant.REQCODE_VIDEO_TRIMMER:
                    if (data == null || data.getExtras() == null) {
                        return;
                    }
                    data.putExtra("isCliclFish", 1);
                    setResult(RESULT_OK, data);
                    AlbumPullZoomSelectedPActivity.this.finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlbumHelper.getHelper().reset(toString(), null);
    }

}
