/*
 * Shows and edits the signed-in user's profile as an avatar above a fixed, non-scrolling list of
 * nickname, sex and location rows. Row taps go through the adapter to the presenter, which calls
 * back the p2v methods; these either open an editing screen or overwrite one slot of itemValues
 * and refresh that row. Taps on the edit area and the avatar go through AndroidAopJoinPoint
 * wrappers that build a join point once per method and then run the matching $$AndroidAOP body
 * through it. A picked photo comes back in onActivityResult and is handed to the presenter for
 * upload.
 */
package com.evretra.bls.mine.personaldetail.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.basemodifypersonal.interfaces.BaseModifyPersonalMVP;
import com.evretra.bls.mine.base.basemodifypersonal.view.BaseModifyPersonalActivity;
import com.evretra.bls.mine.personaldetail.headpreview.view.HeadPreviewActivity;
import com.evretra.bls.mine.personaldetail.main.interfaces.PersonalDetailMVP;
import com.evretra.bls.mine.personaldetail.main.presenter.ImpPersonalDetailPresenter;
import com.evretra.bls.mine.personaldetail.modifylocation.view.ModifyLocationActivity;
import com.evretra.bls.mine.personaldetail.modifynickname.view.ModifyNickNameActivity;
import com.evretra.bls.mine.widget.SexSelectDialog;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.DrawableUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.StringUtil;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.luck.picture.OpenAlbumSelectHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalDetailActivity extends BaseModifyPersonalActivity implements PersonalDetailMVP.IView {
    /**
     * The single presenter is built with this view and shared three ways: the base class gets it
     * from getPresenter, the adapter gets it for row clicks, and SexSelectDialog gets it for the
     * sex choice.
     */
    private final PersonalDetailMVP.IPresenter iPresenter = new ImpPersonalDetailPresenter(this);
    /**
     * Package-private views that bindView assigns; initView and the avatar methods read them
     * afterwards.
     */
    RecyclerView detailList;
    ImageView ivHeadImage;
    private TextView tvDetailUserName;
    /**
     * Row values by index: 0 nickname, 1 sex label, 2 location. The adapter holds this same list,
     * so the p2vRefresh methods only set a slot and notify that position.
     */
    private List<String> itemValues;
    private PersonalDetailAdapter adapter;
    /**
     * Cached join points, one per wrapped method, null until the first call. They are volatile so
     * the double-checked locking in each wrapper publishes a fully built object.
     */
    private volatile AndroidAopJoinPoint onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField;
    private volatile AndroidAopJoinPoint onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField;
    private volatile AndroidAopJoinPoint openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField;
    private volatile AndroidAopJoinPoint openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField;


    /**
     * Starts this screen from any Activity without extras; all data is read from LoginUtil and
     * PersonaInfoUtil.
     */
    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, PersonalDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object obj, View root) {
        detailList = root.findViewById(R.id.recycle_personal_msg);
        ivHeadImage = root.findViewById(R.id.iv_mine_personal_detail_head);
        root.findViewById(R.id.ll_edit_head).setOnClickListener(v -> onClickChangeHead());
        root.findViewById(R.id.iv_mine_personal_detail_head).setOnClickListener(v -> onClickHeadImage());
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_personal_detail;
    }

    @Override
    protected BaseModifyPersonalMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses detailList and ivHeadImage, which bindView assigns, so it must run after
        // the base setup in super.onCreate.
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_personal_title);
    }

    private void initView() {
        tvDetailUserName = findViewById(R.id.tv_mine_personal_detail_head_image_name);
        // Draws the avatar before the list is built; tvDetailUserName must already be found,
        // because p2vRefreshHeadImage changes its visibility and text.
        p2vRefreshHeadImage(LoginUtil.getHeadImage());

        // Vertical scrolling is turned off so the list acts as a static block of rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        detailList.setLayoutManager(layoutManager);
        // The names array sets the row count in the adapter, and each position reads itemValues at
        // the same index, so the array must not have more entries than the three values added
        // below.
        String[] names = getResources().getStringArray(R.array.mine_personal_detail_list);
        itemValues = new ArrayList<>();
        itemValues.add(LoginUtil.getNickName());
        // Sex 0 maps to the man label and any other value to the woman label; p2vRefreshSex uses
        // the same mapping.
        itemValues.add(PersonaInfoUtil.getSex() == 0 ? getResources().getString(R.string.mine_personal_sex_man) : getResources().getString(R.string.mine_personal_sex_woman));
        itemValues.add(PersonaInfoUtil.getLocation());
        adapter = new PersonalDetailAdapter(itemValues, names, iPresenter);
        detailList.setAdapter(adapter);
    }

    @Override
    public void p2vToModifyNickName() {
        ModifyNickNameActivity.openSelf(this);
    }

    @Override
    public void p2vModifyLocation() {
        ModifyLocationActivity.openSelf(this);
    }

    @Override
    public void p2vShowSexSelectDialog(int sex) {
        // The dialog receives the presenter and the current sex, so the choice goes back through
        // the presenter and returns here through p2vRefreshSex.
        new SexSelectDialog(this, iPresenter).builder().initData(sex).show();
    }

    @Override
    public void p2vRefreshSex(int sex) {
        // Rewrites row 1 with the same 0-means-man mapping used in initView, then redraws only
        // that row.
        itemValues.set(1, (sex == 0 ? getResources().getString(R.string.mine_personal_sex_man) : getResources().getString(R.string.mine_personal_sex_woman)));
        adapter.notifyItemChanged(1);
    }

    @Override
    public void p2vRefreshHeadImage(String headImage) {
        // With no image URL, shows the first character of the initial nickname over a circle in
        // the account's avatar color. For example, the nickname "Alex" gives the label "A".
        if (StringUtil.isEmpty(headImage)) {
            String colorStr = LoginUtil.getAvatarBackground();
            String nickName = LoginUtil.getInitNickName();
            // A null or empty nickname gives an empty label instead of failing on charAt(0).
            String name = TextUtils.isEmpty(nickName) ? "" : String.valueOf(nickName.charAt(0));
            tvDetailUserName.setVisibility(View.VISIBLE);
            tvDetailUserName.setText(name);
            // If Color.parseColor throws on the stored color string, the catch draws the same
            // shape in Color.CYAN, so the avatar is never left blank.
            try {
                @SuppressLint("Range") GradientDrawable gradientDrawable = DrawableUtils.createSolidDrawable(Color.parseColor(colorStr), 100);
                ivHeadImage.setImageDrawable(gradientDrawable);
            } catch (Exception e) {
                @SuppressLint("Range") GradientDrawable gradientDrawable = DrawableUtils.createSolidDrawable(Color.CYAN, 100);
                ivHeadImage.setImageDrawable(gradientDrawable);
            }
        } else {
            // Hiding the label marks that a real image is shown; onClickHeadImage checks this
            // visibility to decide whether a preview opens.
            tvDetailUserName.setVisibility(View.GONE);
            tvDetailUserName.setText(null);
            ImageLoadUtils.showUserHead(this, headImage, ivHeadImage);
        }
    }

    @Override
    public void p2vRefreshNickname(String nickname) {
        // Nickname is row 0.
        itemValues.set(0, nickname);
        adapter.notifyItemChanged(0);
    }

    @Override
    public void p2vRefreshLocation(String location) {
        // Location is row 2.
        itemValues.set(2, location);
        adapter.notifyItemChanged(2);
    }

    @Override
    public void p2vRefreshSignature(String signature) {
        itemValues.set(3, signature);
        adapter.notifyItemChanged(3);
    }

    @Override
    public String p2vGetEditContext() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result for the picture selector's CHOOSE_REQUEST code;
        // results for other requests are left to the base class.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //选择照片成功
            List<LocalMedia> localList = PictureSelector.obtainMultipleResult(data);
            // Uploads only the first item's cut path. An empty selection uploads nothing.
            if (localList.size() > 0) {
                iPresenter.v2pUploadUserHeader(localList.get(0).getCutPath());
            }
        }
    }

    /**
     * When storage permission is refused, shows a dialog that points the user to settings, worded
     * with the storage permission string.
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int request) {
        //当拿不到权限的时候走这个方法
        PermissionHelper permissionHelper = new PermissionHelper(this);
        permissionHelper.openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage));
    }

    /**
     * A forbidden result is handled the same way as a refusal, so both show one dialog.
     */
    @RequestPermissionForbid
    private void requestPermissionForbid(int request) {
        //当拿不到权限的时候走这个方法
        requestPermissionRefuse(request);
    }

    /**
     * Wrapper for picking a photo on SDK levels below 33 with the storage permissions. On the
     * first call it builds a join point under a lock, keyed to the $$AndroidAOP body and its
     * invoker class, with no arguments and a void return. Every call then executes through that
     * join point.
     */
    @AopKeep
    @RequestPermission(request = 1, permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    //需要权限的代码段，经 AOP 切点执行
    private void openPhotoAlbum() {
        try {
            // Double-checked locking: the unlocked check skips the lock once the join point
            // exists, and the second check inside the lock stops two threads from each building
            // one.
            if (openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                synchronized (this) {
                    if (openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint(
                                "com_evretra_bls_mine_personaldetail_main_view_PersonalDetailActivity$Invokec468524b9f04e5044fc3fff3d06a2cc1",
                                PersonalDetailActivity.class, "openPhotoAlbum",
                                "openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[0]);
                        joinPoint.setParamNames(new String[0]);
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new PersonalDetailActivity$Invokec468524b9f04e5044fc3fff3d06a2cc1(), false);
                        openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField = joinPoint;
                    }
                }
            }
            // Both arguments are null because the method takes no parameters.
            openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            // Any Throwable from the join point, including a checked one, leaves this method
            // unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    @AopKeep
    public final void openPhotoAlbum$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP() {
        // Opens the album for a single picture; the selection returns through onActivityResult.
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, true);
    }

    /**
     * SDK 33 and later variant: it declares READ_MEDIA_IMAGES and is otherwise built like
     * openPhotoAlbum, with its own cached join point and invoker.
     */
    @AopKeep
    @RequestPermission(request = 1, permissions = {Manifest.permission.READ_MEDIA_IMAGES})
    //需要权限的代码段，经 AOP 切点执行
    private void openPhotoAlbumApi33() {
        try {
            if (openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                synchronized (this) {
                    if (openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint(
                                "com_evretra_bls_mine_personaldetail_main_view_PersonalDetailActivity$Invokec62dc4f9ed0f6bd7a8d7701b55d84551",
                                PersonalDetailActivity.class, "openPhotoAlbumApi33",
                                "openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[0]);
                        joinPoint.setParamNames(new String[0]);
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new PersonalDetailActivity$Invokec62dc4f9ed0f6bd7a8d7701b55d84551(), false);
                        openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField = joinPoint;
                    }
                }
            }
            openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @AopKeep
    public final void openPhotoAlbumApi33$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP() {
        // Same album call as the pre-33 body; only the permission set on the wrapper differs.
        OpenAlbumSelectHelper.openPhotoAlbumWithSingle(this, true);
    }

    /**
     * Public entry for the edit-head tap, carrying the fast-click limit annotation. It is wrapped
     * like openPhotoAlbum, with its own field and invoker.
     */
    @AopKeep
    @BLFastClickLimit
    public void onClickChangeHead() {
        try {
            if (onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint(
                                "com_evretra_bls_mine_personaldetail_main_view_PersonalDetailActivity$Invoke5a64128f745b5a8b85c42135624185e9",
                                PersonalDetailActivity.class, "onClickChangeHead",
                                "onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[0]);
                        joinPoint.setParamNames(new String[0]);
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new PersonalDetailActivity$Invoke5a64128f745b5a8b85c42135624185e9(), false);
                        onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField = joinPoint;
                    }
                }
            }
            onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @AopKeep
    public final void onClickChangeHead$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP() {
        // SDK 33 and later goes through the READ_MEDIA_IMAGES wrapper and older versions through
        // the storage-permission one. Both reach the same album call.
        if ((Build.VERSION.SDK_INT>=33)){
            openPhotoAlbumApi33();
        }else {
            openPhotoAlbum();
        }
    }

    /**
     * Public entry for the avatar tap, carrying the fast-click limit annotation and wrapped the
     * same way as onClickChangeHead.
     */
    @AopKeep
    @BLFastClickLimit
    public void onClickHeadImage() {
        try {
            if (onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                synchronized (this) {
                    if (onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField == null) {
                        AndroidAopJoinPoint joinPoint = new AndroidAopJoinPoint(
                                "com_evretra_bls_mine_personaldetail_main_view_PersonalDetailActivity$Invoke69657ba968e511eebcc3100bbb393a89",
                                PersonalDetailActivity.class, "onClickHeadImage",
                                "onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP", false, this);
                        joinPoint.setCutMatchClassNames(new String[0]);
                        joinPoint.setArgClasses(new Class[0]);
                        joinPoint.setParamNames(new String[0]);
                        joinPoint.setReturnClass(void.class);
                        joinPoint.setInvokeMethod(new PersonalDetailActivity$Invoke69657ba968e511eebcc3100bbb393a89(), false);
                        onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField = joinPoint;
                    }
                }
            }
            onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @AopKeep
    public final void onClickHeadImage$$7c7fff071ea3b36a500a22ae463b7192$$AndroidAOP() {
        // A visible initial label means no image URL is set, so there is nothing to preview and
        // the tap is ignored.
        if (tvDetailUserName.isShown()) return;
        HeadPreviewActivity.openSelf(this, LoginUtil.getHeadImage());
    }

    //不经包装地重新抛出切点执行中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not, is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow$(...); no value is ever returned.
        throw (T) thrown;
    }
}
