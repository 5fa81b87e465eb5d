/*
 * Wraps a target view in a FrameLayout that switches between that content and overlay views for
 * loading, empty data, no network and a custom state. The Builder constructor creates the layout
 * and swaps it into the target's parent at once, in the target's old slot. create() then runs
 * init, which adds the content first and each overlay after it, records them in a SparseArray
 * keyed by StateLayoutType, and hides every overlay. Each show method routes to changeState, which
 * shows the matching overlay, hides the others and starts or stops the loading animation. Show
 * calls made before create() do nothing, because the state map is still empty.
 */
package com.evretra.bls.uilib.widget.statelayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.ViewUtils;
import com.evretra.bls.uilib.widget.LoadingDialog;
import com.evretra.commonlib.utils.ScreenUtil;

/**
 * 状态管理布局
 *
 * @eg.
 * StateLayout stateLayout = new StateLayout.Builder(recyclerView).create();
 */
public class StateLayout extends FrameLayout {

    /**
     * 普通样式Normal
     */
    public static final int STYLE_NORMAL = 0;
    /**
     * 小样式
     */
    public static final int STYLE_SMALL = 1;
    /**
     * 小布局
     */
    public static final int STYLE_MINI = 2;
    /**
     * Maps each StateLayoutType value to its view. Only states that got a non-null view have an
     * entry, and changeState ignores requests for absent keys.
     */
    private SparseArray<View> mStateViews = new SparseArray<>();
    /**
     * 当前状态
     */
    @StateLayoutType
    private int state;

    /**
     * Copied from the Builder in init and used only as the context for the loading dialog.
     */
    private Context mContext;
    //该通知类型默认的 无数据 文字
    private static final int DEFAULT_TIPS_NO_DATA = R.string.uilib_state_empty;
    //该通知类型默认的 无数据 图片
    private static final int DEFAULT_DRAWABLE_NO_DATA = R.drawable.uilib_ic_state_empty;
    //该通知类型默认的 无网络 文字
    private static final int DEFAULT_TIPS_NO_NETWORK = R.string.uilib_state_no_network;
    //该通知类型默认的 无网络 图片
    private static final int DEFAULT_DRAWABLE_NO_NETWORK = R.drawable.uilib_ic_state_no_net;

    /**
     * Tips for the empty state, stored by showEmptyData(String). addEmptyDataLayout falls back to
     * the default string when this is null or empty.
     */
    @Nullable
    private String noDataTips;
    /**
     * Zero means no custom image, so addEmptyDataLayout uses the default empty drawable.
     */
    @DrawableRes
    private int noDataDrawableRes;
    //无网络提示文字
    private String noNetworkTips;
    //无网络重试文字
    private String noNetworkBtnTips;
    //无网络 图片
    @DrawableRes
    private int noNetworkDrawableRes;
    //无数据 图片的宽
    private int noDataDrawableWidth;
    //无数据 图片的高
    private int noDataDrawableHeight;
    //无数据 布局的背景色
    @ColorInt
    private int noDataBackgroundColor;
    //无数据图片与文字的间距
    private int noDataImageAndTextSpace;

    //无网络 布局的背景色
    @ColorInt
    private int noNetworkBackgroundColor;
    //无网络图片与文字的间距
    private int noNetworkImageAndTextSpace;

    /**
     * Holds an inflated default layout, or a ViewStub from Builder.setNoNetwork. Once that stub
     * inflates, the field points at the inflated view instead, through the listener set in
     * addNoNetworkLayout or the assignment in setErrorStyleDark.
     */
    private View noNetworkLayout;//断网的布局
    private View emptyDataLayout;//空内容布局
    private View loadingLayout;//加载中布局
    private View customizeDataLayout;//自定义可复用的布局
    /**
     * These stay null when a custom empty layout is supplied, which is why the empty-layout
     * setters check them first.
     */
    private View vNoDataRoot;
    private ImageView ivEmptyLayout;
    private TextView tvEmptyLayoutTips;

    /**
     * Found only in the default no-network layouts. They stay null with a custom stub, so
     * showNoNetwork and the style methods skip them.
     */
    private ImageView ivNoNetWork;
    private TextView tvNoNetWorkTips;
    /**
     * When true, changeState shows a LoadingDialog for the loading state instead of the loading
     * overlay.
     */
    private boolean isDefaultLoading;
    private LoadingDialog loadingDialog;
    /**
     * Lets showHttpDialog and dismissHttpDialog ignore repeated calls, so the dialog is neither
     * reshown nor dismissed twice.
     */
    private boolean httpDialogIsShow;
    /**
     * Kept so changeState can reach the Builder's animationView on every state change.
     */
    private Builder mBuilder;


    /**
     * Private, so instances come only from Builder, whose constructor creates one before any
     * builder option is set.
     */
    private StateLayout(Context context) {
        super(context);
    }


    /**
     * 显示内容布局
     */
    public void showContent() {
        changeState(StateLayoutType.Content);
    }

    /**
     * 显示加载中
     */
    public void showLoadingData() {
        changeState(StateLayoutType.LoadingData);
    }

    public void showCustomizeData() {
        changeState(StateLayoutType.CustomizeData);
    }

    /**
     * 显示空数据布局
     */
    public void showEmptyData() {
        changeState(StateLayoutType.EmptyData);
    }

    /**
     * addEmptyDataLayout reads noDataTips only once, at creation, so the text is also pushed to
     * the default tips view here. With a custom empty layout only the field changes.
     */
    public void showEmptyData(String tips) {
        this.noDataTips = tips;
        //自定义空布局时没有默认的提示控件
        if (tvEmptyLayoutTips != null) {
            tvEmptyLayoutTips.setText(tips);
        }
        changeState(StateLayoutType.EmptyData);
    }

    /**
     * 显示无网状态
     */
    public void showNoNetwork(boolean isService) {
        // isService selects the service-error image and text. Otherwise the no-network defaults
        // are restored, so a later plain call undoes an earlier service call.
        if (isService) {
            noNetworkDrawableRes = R.drawable.uilib_ic_state_service_error;
            noNetworkTips = getContext().getResources().getString(R.string.uilib_state_service_error);
        } else {
            noNetworkDrawableRes = DEFAULT_DRAWABLE_NO_NETWORK;
            noNetworkTips = getContext().getResources().getString(DEFAULT_TIPS_NO_NETWORK);
        }
        //自定义断网布局时没有默认的图片和提示控件
        if (ivNoNetWork != null) {
            ivNoNetWork.setImageDrawable(ContextCompat.getDrawable(getContext(), noNetworkDrawableRes));
        }
        if (tvNoNetWorkTips != null) {
            tvNoNetWorkTips.setText(noNetworkTips);
        }
        changeState(StateLayoutType.NoNetwork);
    }

    /**
     * Error page on a dark canvas: dark background behind the no-network view, white tips.
     */
    public void setErrorStyleDark() {
        // A stub that has not inflated yet has no real view to colour, so it is inflated here and
        // kept hidden until changeState shows it. changeState keeps toggling the stub, and the
        // stub passes visibility on to the inflated view.
        if (noNetworkLayout instanceof ViewStub) {
            noNetworkLayout = ((ViewStub) noNetworkLayout).inflate();
            noNetworkLayout.setVisibility(GONE);
        }
        if (noNetworkLayout != null) {
            noNetworkLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_0A0500));
        }
        if (tvNoNetWorkTips != null) {
            tvNoNetWorkTips.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        }
    }

    /**
     * Back to the normal error page colours (main_c5 background, main_c2 tips).
     */
    public void setErrorStyleDefault() {
        // Unlike the dark variant, this does not inflate a pending stub. On a still-uninflated
        // stub the colour goes to the stub itself, not to the view it inflates later.
        if (noNetworkLayout != null) {
            noNetworkLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_c5));
        }
        if (tvNoNetWorkTips != null) {
            tvNoNetWorkTips.setTextColor(ContextCompat.getColor(getContext(), R.color.main_c2));
        }
    }

    /**
     * showNoNetwork in the dark style.
     */
    public void showNoNetworkDark(boolean isService) {
        // The style is applied first so the page already has its dark colours when it becomes
        // visible.
        setErrorStyleDark();
        showNoNetwork(isService);
    }

    /**
     * Called from Builder.create(). Each add appends a child, so the content is drawn under every
     * overlay, and later overlays are drawn over earlier ones.
     */
    protected void init(Builder builder) {
        this.mContext = builder.mContext;

        mBuilder = builder;
        //为内容布局设置stateView
        addStateView(StateLayoutType.Content, builder.content);

        //初始化loadingLayout
        addLoadingLayout(builder);

        //初始化emptyDataLayout
        addEmptyDataLayout(builder);

        //初始化noNetworkLayout
        addNoNetworkLayout(builder);

        //初始化自定义 layout
        addCustomizeDataLayout(builder);

        // Overlays start hidden. The SparseArray iterates in key order, not in insertion order.
        for (int i = 0; i < mStateViews.size(); i++) {
            View view = mStateViews.valueAt(i);
            int key = mStateViews.keyAt(i);
            if (key != StateLayoutType.Content) {  //除了内容布局，其他默认不显示
                view.setVisibility(GONE);
            }
        }
    }

    /**
     * This state has no default layout. Without setCustomizeDataLayout or setCustomizeView the
     * view is null, addStateView skips it, and showCustomizeData then does nothing.
     */
    private void addCustomizeDataLayout(Builder builder) {
        this.customizeDataLayout = builder.customizeDataLayout;
        addStateView(StateLayoutType.CustomizeData, builder.customizeDataLayout);
    }


    /**
     * Falls back to the uilib_loading_dialog layout. With that default the Builder's animationView
     * stays null, so only the loop in changeState drives any lottie view the layout contains.
     */
    private void addLoadingLayout(Builder builder) {
        this.loadingLayout = builder.loadingLayout;
        if (loadingLayout == null) {
            // Inflating with a null parent means layout params declared on the XML root are not
            // applied. The FrameLayout supplies its own params when the view is added.
            this.loadingLayout = LayoutInflater.from(builder.mContext).inflate(R.layout.uilib_loading_dialog, null);
        }
        addStateView(StateLayoutType.LoadingData, loadingLayout);
    }


    private void addEmptyDataLayout(Builder builder) {
        this.emptyDataLayout = builder.emptyDataLayout;
        if (emptyDataLayout == null) {
            // Every style other than STYLE_NORMAL, including STYLE_MINI, uses the small empty
            // layout. The no-network layout has its own mini variant.
            if (builder.style == STYLE_NORMAL) {
                //初始化emptyDataLayout
                emptyDataLayout = LayoutInflater.from(builder.mContext).inflate(R.layout.uilib_layout_state_empty, null);
            } else {
                //初始化emptyDataLayout-小
                emptyDataLayout = LayoutInflater.from(builder.mContext).inflate(R.layout.uilib_layout_state_empty_small, null);
            }
            // These lookups expect the default layouts to contain these ids. Custom layouts skip
            // this branch, which is why later code checks these fields for null.
            vNoDataRoot = emptyDataLayout.findViewById(R.id.ll_empty_root);
            tvEmptyLayoutTips = emptyDataLayout.findViewById(R.id.tv_abnormal);
            ivEmptyLayout = emptyDataLayout.findViewById(R.id.iv_abnormal);
            if (TextUtils.isEmpty(noDataTips)) {
                tvEmptyLayoutTips.setText(DEFAULT_TIPS_NO_DATA);
            } else {
                tvEmptyLayoutTips.setText(noDataTips);
            }
            // For example, a noDataDrawableRes of 0 gives DEFAULT_DRAWABLE_NO_DATA, and any other
            // id is loaded as given.
            if (noDataDrawableRes == 0) {
                ivEmptyLayout.setImageDrawable(ContextCompat.getDrawable(builder.mContext, DEFAULT_DRAWABLE_NO_DATA));
            } else {
                ivEmptyLayout.setImageDrawable(ContextCompat.getDrawable(builder.mContext, noDataDrawableRes));
            }

            // The gap is converted with ScreenUtil.dp2px into the top margin of the tips text.
            // While the field is unset the value is 0, so the margin is 0.
            ViewUtils.setMargins(tvEmptyLayoutTips, 0, ScreenUtil.dp2px(noDataImageAndTextSpace), 0, 0);
            // A colour of 0 is treated as unset, so fully transparent black cannot be chosen as a
            // background here.
            if (noDataBackgroundColor != 0) {
                emptyDataLayout.setBackgroundColor(noDataBackgroundColor);
            }
            // The action button is revealed only when a click listener was given. emptyClickStr
            // alone has no effect, and without it the button keeps its layout text.
            if (builder.onEmptyClick != null) {
                TextView tvBtn = emptyDataLayout.findViewById(R.id.bt_to_subscribe);
                tvBtn.setVisibility(VISIBLE);
                tvBtn.setOnClickListener(builder.onEmptyClick);
                if (builder.emptyClickStr != null) {
                    tvBtn.setText(builder.emptyClickStr);
                }
            }
        }
        addStateView(StateLayoutType.EmptyData, emptyDataLayout);
    }

    private void addNoNetworkLayout(Builder builder) {
        // A ViewStub from setNoNetwork is non-null, so it skips the default branch, and the tips
        // and image fields stay null.
        this.noNetworkLayout = builder.noNetworkLayout;
        if (noNetworkLayout == null) {
            // Three variants are chosen: normal, small, and mini for any other style value.
            if (builder.style == STYLE_NORMAL) {
                //初始化noNetworkLayout
                noNetworkLayout = LayoutInflater.from(builder.mContext).inflate(R.layout.uilib_layout_state_no_network, null);
            } else if (builder.style == STYLE_SMALL) {
                //初始化noNetworkLayout-小
                noNetworkLayout = LayoutInflater.from(builder.mContext).inflate(R.layout.uilib_layout_state_no_network_small, null);
            } else {
                //初始化noNetworkLayout-mini
                noNetworkLayout = LayoutInflater.from(builder.mContext).inflate(R.layout.uilib_layout_state_no_network_mini, null);
            }
            tvNoNetWorkTips = noNetworkLayout.findViewById(R.id.tv_abnormal);
            ivNoNetWork = noNetworkLayout.findViewById(R.id.iv_abnormal);
            TextView btnRetry = noNetworkLayout.findViewById(R.id.bt_retry);
            // Empty tips fall back to the default no-network string. showNoNetwork replaces the
            // text later.
            if (TextUtils.isEmpty(noNetworkTips)) {
                tvNoNetWorkTips.setText(DEFAULT_TIPS_NO_NETWORK);
            } else {
                tvNoNetWorkTips.setText(noNetworkTips);
            }
            if (noNetworkDrawableRes == 0) {
                ivNoNetWork.setImageDrawable(ContextCompat.getDrawable(builder.mContext, DEFAULT_DRAWABLE_NO_NETWORK));
            } else {
                ivNoNetWork.setImageDrawable(ContextCompat.getDrawable(builder.mContext, noNetworkDrawableRes));
            }
            // A listener is attached only if one was given to the Builder; otherwise the button is
            // left as inflated.
            if (builder.onRetryClick != null) {
                btnRetry.setOnClickListener(builder.onRetryClick);
            }
            if (noNetworkBackgroundColor != 0) {
                noNetworkLayout.setBackgroundColor(noNetworkBackgroundColor);
            }
        } else if (noNetworkLayout instanceof ViewStub) {
            ((ViewStub) noNetworkLayout).setOnInflateListener((stub, inflated) -> noNetworkLayout = inflated);
        }
        // For a stub, the ViewStub itself is stored and added as a child. changeState making it
        // VISIBLE inflates it in place, and later visibility calls on the stub pass on to the
        // inflated view.
        addStateView(StateLayoutType.NoNetwork, noNetworkLayout);
    }

    /**
     * 添加一个状态view
     *
     * @param state 状态
     * @param view
     */
    private void addStateView(@StateLayoutType int state, View view) {
        // Null views are skipped, so a state without a layout has no map entry and cannot be
        // shown.
        if (view == null) {
            return;
        }
        mStateViews.put(state, view);
        addView(view);
    }

    @StateLayoutType
    public int getState() {
        return state;
    }

    /**
     * 改变状态
     *
     * @param state StateLayoutType中的值
     */
    @SuppressLint("WrongConstant")
    private void changeState(@StateLayoutType int state) {
        //显示状态不存在
        if (mStateViews.get(state) == null) {
            return;
        }
        // With dialog loading, the loading state returns early without touching the overlays or
        // the state field. Any other state first dismisses the dialog and then runs the usual
        // switch.
        if (isDefaultLoading) {
            if (state == StateLayoutType.LoadingData) {
                showHttpDialog(mContext);
                return;
            } else {
                dismissHttpDialog();
            }
        }
        int key;
        int size = mStateViews.size();
        // Recorded before the loop. For example, changeState(EmptyData) sets state to 3, shows the
        // EmptyData view, and hides the loading, no-network and custom views.
        this.state = state;
        for (int i = 0; i < size; i++) {
            View view = mStateViews.valueAt(i);
            key = mStateViews.keyAt(i);
            // Content is skipped, so it stays visible under every overlay. showContent works only
            // by hiding all the others.
            if (key != StateLayoutType.Content) {
                if (key == state) {
                    view.setVisibility(View.VISIBLE);
                    this.state = state;
                    // The lottie view inside the loading overlay is found by id on each change. It
                    // is started when shown and cancelled when hidden, so the hidden animation
                    // stops.
                    if (key == StateLayoutType.LoadingData) {
                        View lottieView = view.findViewById(R.id.lottie_animation);
                        if (lottieView instanceof LottieAnimationView) {
                            ((LottieAnimationView) lottieView).playAnimation();
                        }
                    }
                } else {
                    view.setVisibility(View.GONE);
                    if (key == StateLayoutType.LoadingData) {
                        View lottieView = view.findViewById(R.id.lottie_animation);
                        if (lottieView instanceof LottieAnimationView) {
                            ((LottieAnimationView) lottieView).cancelAnimation();
                        }
                    }
                }
            }
        }

        // animationView comes from Builder.setLoadingLayout through the same id lookup the loop
        // uses, so it is the same view. On entering loading it is started in the loop, then
        // rewound to progress 0 here and played from the start.
        if (mBuilder.animationView != null) {
            if (state != StateLayoutType.LoadingData) {
                //隐藏状态，取消动画
                mBuilder.animationView.cancelAnimation();
            } else {
                mBuilder.animationView.setProgress(0F);
                mBuilder.animationView.playAnimation();
            }
        }
    }

    /**
     * Notified only when showHttpDialog first creates the dialog, so a listener set after that
     * point never sees it.
     */
    private OnDialogCreateListener mOnDialogCreateListener;

    public interface OnDialogCreateListener {
        /**
         * Loading窗初始化完成后的回调接口
         *
         * @param dialog
         */
        void loadDialogCreate(LoadingDialog dialog);
    }

    public void setOnDialogCreateListener(OnDialogCreateListener listener) {
        mOnDialogCreateListener = listener;
    }

    /**
     * Http加载弹窗
     *
     * @param mContext
     */
    private void showHttpDialog(Context mContext) {
        //正在show
        if (httpDialogIsShow) {
            return;
        }
        // Set before the dialog exists so that dismissHttpDialog knows a dialog was requested.
        httpDialogIsShow = true;
        // Created lazily on first use, with the context saved in init, and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);

            if (mOnDialogCreateListener != null) {
                mOnDialogCreateListener.loadDialogCreate(loadingDialog);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.showDelay();
        }
    }

    /**
     * 数据加载完成 关闭弹窗
     */
    private void dismissHttpDialog() {
        // Returns when no show is pending, so repeated non-loading state changes do not dismiss
        // again. The flag is cleared before dismissing.
        if (httpDialogIsShow) {
            httpDialogIsShow = false;
        } else {
            return;
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }


    public TextView getDefaultEmptyDataTextView() {
        // Looks up the tips view afresh in whichever empty layout is in use. It may return null
        // for a custom empty layout that lacks that id.
        return emptyDataLayout.findViewById(R.id.tv_abnormal);
    }

    public View getNoNetworkLayout() {
        return noNetworkLayout;
    }

    public View getEmptyDataLayout() {
        return emptyDataLayout;
    }

    public View getCustomizeDataLayout() {
        return customizeDataLayout;
    }

    public View getLoadingLayout() {
        return loadingLayout;
    }


    /**
     * This setter and the ones after it affect only the default empty layout, and do nothing when
     * a custom empty layout was given.
     */
    public void setDefaultEmptyLayoutTips(String tips) {
        if (tvEmptyLayoutTips == null) {
            return;
        }
        tvEmptyLayoutTips.setText(tips);
    }

    public void setDefaultEmptyLayoutTipsSize(float sp) {
        if (tvEmptyLayoutTips == null) {
            return;
        }
        tvEmptyLayoutTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setDefaultEmptyLayoutTipsColor(@ColorInt int color) {
        if (tvEmptyLayoutTips == null) {
            return;
        }
        tvEmptyLayoutTips.setTextColor(color);
    }

    /**
     * The resource goes on the inner root view, whereas noDataBackgroundColor is set on
     * emptyDataLayout itself.
     */
    public void setDefaultEmptyLayoutBackground(@DrawableRes int resId) {
        if (vNoDataRoot != null)
            vNoDataRoot.setBackgroundResource(resId);
    }

    public void setDefaultEmptyLayoutImg(Drawable drawable) {
        if (ivEmptyLayout == null) {
            return;
        }
        ivEmptyLayout.setImageDrawable(drawable);
    }


    /**
     * Collects optional views and listeners for create(). Its constructor has already put the
     * wrapper into the view tree, and only setFitsSystemWindows changes that tree directly.
     */
    public static class Builder {
        private StateLayout mStateLayout;
        private Context mContext;

        private ViewStub networkError;
        private ViewStub noNetworkLayout;
        private View.OnClickListener onRetryClick;
        private View.OnClickListener onEmptyClick;
        private String emptyClickStr;
        private View emptyDataLayout;
        private View loadingLayout;
        private View customizeDataLayout;
        View content;//目标布局
        private ViewGroup mRootView;//content的父布局
        private LottieAnimationView animationView;

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        private int style = 0;//布局样式(小布局，大布局)

        /**
         * @param content 需要替换的目标布局
         */

        public Builder(View content) {
            // The StateLayout is created first so that replaceTargetView can insert it before
            // create() runs.
            mContext = content.getContext();
            init();
            mRootView = (ViewGroup) content.getParent();
            this.content = content;

            if (null != mRootView) {
                // Finds the target's position among its siblings so the wrapper takes exactly that
                // slot.
                int index = 0;
                int childCount = mRootView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (mRootView.getChildAt(i) == this.content) {
                        index = i;
                        break;
                    }
                }
                // Runs only when the target has a parent. Otherwise nothing is replaced, and this
                // code does not attach the returned layout anywhere.
                replaceTargetView(index);
            }

        }

        /**
         * 断网重试监听
         *
         * @param listener
         * @return
         */
        public Builder setOnRetryClick(View.OnClickListener listener) {
            this.onRetryClick = listener;
            return this;
        }

        /**
         * 空布局点击tips
         */
        public Builder setEmptyClickStr(String clickStr) {
            this.emptyClickStr = clickStr;
            return this;
        }

        /**
         * 空布局点击监听
         */
        public Builder setOnEmptyClick(View.OnClickListener listener) {
            this.onEmptyClick = listener;
            return this;
        }

        public Builder setCustomizeDataLayout(int customizeDataId) {
            // Inflated immediately with a null parent. This relies on mContext, which the
            // constructor sets first.
            customizeDataLayout = LayoutInflater.from(mContext).inflate(customizeDataId, null);
            return this;
        }

        public Builder setCustomizeView(View view) {
            this.customizeDataLayout = view;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fitsSystemWindows) {
            mRootView.setFitsSystemWindows(fitsSystemWindows);
            return this;
        }

        public Builder setNoNetwork(int noNetworkId) {
            // The stub is not inflated here. Inflation waits until the no-network state is first
            // shown or setErrorStyleDark runs.
            this.noNetworkLayout = new ViewStub(mContext);
            noNetworkLayout.setLayoutResource(noNetworkId);
            return this;
        }

        public Builder setLoadingLayout(int loadId) {
            this.loadingLayout = LayoutInflater.from(mContext).inflate(loadId, null);
            // Null when the layout lacks that id; changeState checks for this case.
            this.animationView = loadingLayout.findViewById(R.id.lottie_animation);
            return this;
        }

        public Builder setLoadingLayout(int loadId, int drawableId) {
            this.loadingLayout = LayoutInflater.from(mContext).inflate(loadId, null);
            this.animationView = loadingLayout.findViewById(R.id.lottie_animation);
            // This overload requires the loading layout to contain an ImageView with this id. The
            // image gets a 20 dp top padding through ScreenUtil.dp2px.
            ImageView imageView = loadingLayout.findViewById(R.id.iv_abnormal);
            imageView.setImageResource(drawableId);
            imageView.setPadding(0, ScreenUtil.dp2px(20), 0, 0);
            return this;
        }


        public Builder setNetworkError(int netNetworkId) {
            this.networkError = new ViewStub(mContext);
            networkError.setLayoutResource(netNetworkId);
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutId) {
            this.emptyDataLayout = LayoutInflater.from(mContext).inflate(emptyLayoutId, null);
            return this;
        }



        public StateLayout create() {
            // Call create() once. A second call would re-add views that already have a parent,
            // which addView rejects.
            mStateLayout.init(this);
            return mStateLayout;
        }


        private void init() {
            mStateLayout = new StateLayout(mContext);
        }

        //将被更新的view替换掉
        private void replaceTargetView(int index) {
            // The wrapper keeps the target's own params so it occupies the same space. The target
            // gets MATCH_PARENT params so it fills the wrapper.
            ViewGroup.LayoutParams params = content.getLayoutParams();
            mRootView.removeView(content);
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView.addView(mStateLayout, index, params);
        }
    }

}
