/*
 * Runs the feedback screen: the user picks a type, writes text, adds up to four images and a
 * contact, then submits. Work is split with the presenter: the view sends v2p calls and the
 * presenter answers through the p2v callbacks. onCreate wires the views and requests the types
 * while a loading state is shown, and p2vShowType then fills the type grid. Photo picking goes
 * through a permission-checked method, and the picker result returns through onActivityResult to
 * v2pGetImages. On submit, p2vUploadImageSuccess reads the fields again and posts them with the
 * returned path, and p2vPostFeedbackSuccess thanks the user and closes the screen.
 */
package com.evretra.bls.mine.minefeedback.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minefeedback.entity.FeedbackTypeBean;
import com.evretra.bls.mine.minefeedback.interfaces.MineFeedbackMVP;
import com.evretra.bls.mine.minefeedback.presenter.ImpMineFeedbackPresenter;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.RecycleViewSpaceDecoration;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.luck.picture.OpenAlbumSelectHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.GridImageAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.permission.AOPRequestPermission;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(key = "MINE_FEEDBACK_ACTIVITY", type = 0)
public class MineFeedbackActivity extends BaseActivity implements MineFeedbackMVP.IView {

    /**
     * Holds the RequestPermission annotation of openUserHeadSelectActivity. It is looked up by
     * reflection on the first call, and because it is static it is reused by every instance
     * afterwards.
     */
    private static Annotation ajc$anno$0;
    /**
     * Describes the execution of openUserHeadSelectActivity. It is built once in the static
     * initializer and used to create each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Created as a field initializer, so it already exists when the constructor body binds the
     * add-picture listener to it.
     */
    private final MineFeedbackMVP.IPresenter iPresenter = new ImpMineFeedbackPresenter(this);

    RecyclerView rvType;
    EditText etContent;
    GoogleEditText etContact;
    RecyclerView rvImages;
    TextView tvContentLength;
    View vContent;

    private FeedbackTypeAdapter typeAdapter;
    private GridImageAdapter imagesAdapter;

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener;

    private StateLayout stateLayout;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MineFeedbackActivity.java", MineFeedbackActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openUserHeadSelectActivity",
                        "com.evretra.bls.mine.minefeedback.view.MineFeedbackActivity", "java.util.List", "selectList", "",
                        "void"), 254);
    }

    public MineFeedbackActivity() {
        // The method reference captures iPresenter at this point, and the field is already
        // non-null because field initializers run before the constructor body.
        onAddPicClickListener = iPresenter::v2pOnClickAddImage;
    }

    @Override
    protected void bindView(Object obj, View view) {
        rvType = view.findViewById(R.id.rv_feedback_type);
        etContent = view.findViewById(R.id.et_mine_feedback_content);
        rvImages = view.findViewById(R.id.rv_feedback_images);
        etContact = view.findViewById(R.id.et_contact);
        tvContentLength = view.findViewById(R.id.tv_length_limit);
        vContent = view.findViewById(R.id.v_content);
        etContact.setNotMirrorWithWatcher();
    }

    public static void openSelf(Context context) {
        Intent intent = new Intent(context, MineFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_feedback;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init calls below use the views assigned in bindView, so those fields must already be
        // set by this point.
        super.onCreate(savedInstanceState);

        initActionBar();

        initTypeView();

        initInputLimitTipAndEtContent();

        initRv();

        //加载数据
        stateLayout = new StateLayout.Builder(vContent)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    // A retry repeats the same two steps as the first load, so the loading view is
                    // showing again before the request goes out.
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData();
                }).create();
        stateLayout.showLoadingData();
        iPresenter.v2pInitData();
    }

    private void initActionBar() {

        FrameLayout flActionBar = findViewById(R.id.fl_actionbar);
        ActionBar actionBar = new ActionBar.Builder(this, flActionBar)
                .setRightTxt1(getResources().getString(R.string.mine_feedback_commit), v -> {
                    // The trimmed text means whitespace-only content arrives as an empty string.
                    // The type is null if no type was tapped, and the presenter receives that null
                    // as is.
                    iPresenter.v2pOnClickFinish(etContent.getText().toString().trim(),
                            etContact.getText().toString().trim(),
                            typeAdapter.getSelect());
                })
                .setTitle(getResources().getString(R.string.mine_main_feedback))
                .showLine()
                .create();

        actionBar.getTvRight1().setTextColor(BLResUtils.getColor(R.color.font_1));
    }

    @Override
    public void p2vShowError(boolean noNet) {
        stateLayout.showNoNetwork(noNet);
    }

    @Override
    public void p2vShowType(List<FeedbackTypeBean> typeBeans) {
        stateLayout.showContent();
        typeAdapter.setDatas(typeBeans);
        typeAdapter.notifyDataSetChanged();
    }

    private void initTypeView() {
        // Four columns with vertical scrolling turned off, so the type rows never scroll on their
        // own.
        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvType.setLayoutManager(typeLayoutManager);

        RecycleViewSpaceDecoration itemDecoration = new RecycleViewSpaceDecoration(ScreenUtil.dp2px(12));
        rvType.addItemDecoration(itemDecoration);

        typeAdapter = new FeedbackTypeAdapter();
        rvType.setAdapter(typeAdapter);
    }

    private void initRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvImages.setLayoutManager(layoutManager);
        //图片
        imagesAdapter = new GridImageAdapter(this, onAddPicClickListener);
        // The limit of four must match the count passed to the album helper in
        // openUserHeadSelectActivity_aroundBody0; change both together.
        imagesAdapter.setSelectMax(4);
        rvImages.setAdapter(imagesAdapter);

        rvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Five dp on each side puts ten dp between neighbouring images.
                outRect.left = ScreenUtil.dp2px(5);
                outRect.right = ScreenUtil.dp2px(5);
            }
        });

        // Only the position is passed on; the presenter answers with p2vOpenBigImage.
        imagesAdapter.setOnItemClickListener((position, v) -> {
            iPresenter.v2pClickImage(position);
        });
    }

    @Override
    public void p2vShowData(List<LocalMedia> datas) {
        imagesAdapter.setList(datas);
        imagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void p2vOpenBigImage(int position, List<LocalMedia> mediaLists) {
        // Paths are added in list order, so position points to the same item here as in the grid.
        List<String> imageList = new ArrayList<>();
        for (LocalMedia m : mediaLists) {
            imageList.add(m.getPath());
        }
        TransfereeUtils.getInstance().showImageListWithBindView(this, imageList, rvImages, com.luck.picture.lib.R.id.iv_select_thumbnail, position);
    }

    private void initInputLimitTipAndEtContent() {
        // The counter starts at 0 before any listener is attached.
        tvContentLength.setText(getSpannable(String.valueOf(0), getResources().getString(R.string.mine_feedback_limit_tip)));

        etContent.setOnFocusChangeListener((v, hasFocus) -> {
            // INVISIBLE rather than GONE keeps the counter's space, so the layout does not shift
            // when focus changes.
            int seeType = hasFocus ? View.VISIBLE : View.INVISIBLE;
            tvContentLength.setVisibility(seeType);
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count uses the untrimmed length, so "ab " shows 3, while submission trims
                // the same text to "ab".
                tvContentLength.setText(getSpannable(String.valueOf(s.length()),
                        getResources().getString(R.string.mine_feedback_limit_tip)));
            }
        });
    }

    /**
     * Colours only the tip part of the text. For input "12", the span starts at index 2 and ends
     * at 2 plus the tip's length, so the number keeps its default colour and the tip gets font_3.
     */
    private SpannableString getSpannable(String input, String limitTip) {
        String sText = input + limitTip;
        SpannableString spannableString = new SpannableString(sText);
        ForegroundColorSpan span1 = new ForegroundColorSpan(BLResUtils.getColor(R.color.font_3));
        spannableString.setSpan(span1, input.length(), input.length() + limitTip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void p2vPostFeedbackSuccess() {
        // The keyboard is hidden before finish so it does not stay open after the screen closes.
        p2vShowMessage(getResources().getString(R.string.mine_feedback_thanks));
        hideSoftInput();
        finish();
    }

    @Override
    public void p2vUploadImageSuccess(String ftpPath) {
        // The fields are read again when the upload completes, so edits made during the upload are
        // included in the post.
        String content = etContent.getText().toString().trim();
        String connect = etContact.getText().toString().trim();
        iPresenter.v2pPostFeedback(ftpPath, content, connect, typeAdapter.getSelect());
    }

    @Override
    public void p2vStartAlbum(List<LocalMedia> select) {
        // Goes through the permission-annotated method so the storage check runs before the album
        // opens.
        openUserHeadSelectActivity(select);
    }

    // The permission aspect checks the storage permissions and then runs the body through AjcClosure1
    @RequestPermission(permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE}, request = 1)
    private void openUserHeadSelectActivity(List<LocalMedia> select) {
        try {
            // The join point records this activity as both this and target, with select as its
            // argument. The closure state must keep the order activity, list, join point, because
            // AjcClosure1.run casts the entries in that order.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, select);
            AOPRequestPermission permissionAspect = AOPRequestPermission.aspectOf();
            Object[] closureState = {this, select, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MineFeedbackActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // Only the first call reads the annotation by reflection; later calls reuse the cached
            // static value.
            if (annotation == null) {
                annotation = MineFeedbackActivity.class.getDeclaredMethod("openUserHeadSelectActivity", List.class)
                        .getAnnotation(RequestPermission.class);
                ajc$anno$0 = annotation;
            }
            permissionAspect.aroundJoinPoint(proceedingJoinPoint, (RequestPermission) annotation);
        } catch (Throwable thrown) {
            // Any checked throwable from the aspect leaves this method unchecked, through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    static final void openUserHeadSelectActivity_aroundBody0(MineFeedbackActivity activity, List select, JoinPoint joinPoint) {
        // Four is the maximum number of photos that can be picked, the same limit set on
        // imagesAdapter.
        OpenAlbumSelectHelper.openPhotoAlbumWithSelect(activity, select, 4);
    }

    @RequestPermissionRefuse
    private void requestPermissionRefuse(int request) {
        // The request code is ignored here, so every refusal shows the same storage-permission
        // text.
        new PermissionHelper(this).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage));
    }

    @RequestPermissionForbid
    private void requestPermissionForbid(int request) {
        // A forbidden permission is handled the same way as a refused one.
        requestPermissionRefuse(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the image list stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picked list goes to the presenter; the grid changes only when the
                    // presenter calls p2vShowData.
                    iPresenter.v2pGetImages(selectList);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only images and trimmed content count as unsaved work. A whitespace-only message, the
        // contact field or a chosen type alone still lets back close the screen without asking.
        boolean hasImages = imagesAdapter.getList().size() > 0;
        boolean hasInputContent = !TextUtils.isEmpty(etContent.getText().toString().trim());
        if (hasImages || hasInputContent) {
            new BlsAlertDialog(this, 2)
                    .builder()
                    .setTitle(getResources().getString(R.string.uilib_tips))
                    .setMsg(getResources().getString(R.string.mine_feedback_exit_edit))
                    .setPositiveButton(
                            getResources().getString(R.string.common_ok),
                            view -> finish())
                    .setNegativeButton(getResources().getString(R.string.common_cancel),
                            null)
                    .show();
        } else {
            // Nothing has been entered, so the default back handling runs.
            super.onBackPressed();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrow$(...)" so the compiler
        // sees the method end there.
        throw (T) thrown;
    }
}
