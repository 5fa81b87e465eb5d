/*
 * Extends ListDataView with the project's own state pages. It supplies the layout and view ids for
 * the loading, empty and error pages and their small variants. It fills the empty and error pages
 * with a chosen image and text, and it starts or stops a Lottie loading animation from changeView.
 * initLoadingView must run before any animation method, because it is the only place animationView
 * is assigned. showError and showErrorTip share cached views from mErrorView, and initConfig
 * installs the project's refresh header and footer into the inherited config.
 */
package com.evretra.bls.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.ListDataView;
import com.evretra.bls.uilib.widget.listdataview.OnListEmptyDataViewListener;
import com.galvenia.common.utils.BLResUtils;

/**
 * 带加载、缺省页和错误页状态的列表视图.
 */
public class BlsDataListView extends ListDataView {

	/**
	 * 收藏
	 */
	public static final int LAYOUT_COLLECT_EMPTY = 0;
	/**
	 * 预约列表
	 */
	public static final int LAYOUT_NOTICE_EMPTY = 1;
	/**
	 * 搜索更多
	 */
	public static final int LAYOUT_SEARCH_EMPTY = 2;
	/**
	 * 评论
	 */
	public static final int LAYOUT_COMMENT_EMPTY = 3;


	/** 价格列表 */
	public static final int LAYOUT_PRICE_EMPTY = 4;

	/**
	 * Assigned only in initLoadingView, from whichever loading layout was inflated; changeView,
	 * setLoadingByAuto and startAnim all use it.
	 */
	private LottieAnimationView animationView;

	// - 默认网络错误提示文字
	private static final int DEFAULT_TIPS_NO_NETWORK = R.string.uilib_state_no_network;

	// - 默认网络错误提示图片
	private static final int DEFAULT_DRAWABLE_NO_NETWORK = R.drawable.uilib_ic_state_no_net;

	/**
	 * The listener is invoked only by the go-to button that the three-argument setEmpty wires up.
	 */
	public void setEmptyTogoListener(OnListEmptyDataViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Maps a LAYOUT_* constant to an image and a string, then delegates to setEmpty(int, String).
	 * Every known type uses the same empty drawable and differs only in its text; for example,
	 * LAYOUT_SEARCH_EMPTY (2) gives uilib_ic_state_empty with uilib_state_no_search_result. Any
	 * other value returns before touching the views, leaving the empty page as it was.
	 */
	public void setEmpty(int type) {
		int drawRes = 0;
		int strRes = 0;
		switch (type) {
			case LAYOUT_COLLECT_EMPTY:
				drawRes = R.drawable.uilib_ic_state_empty;
				strRes = R.string.uilib_state_no_collect;
				break;
			case LAYOUT_NOTICE_EMPTY:
				drawRes = R.drawable.uilib_ic_state_empty;
				strRes = R.string.uilib_state_no_notice;
				break;
			case LAYOUT_SEARCH_EMPTY:
				drawRes = R.drawable.uilib_ic_state_empty;
				strRes = R.string.uilib_state_no_search_result;
				break;

			case LAYOUT_COMMENT_EMPTY:
				drawRes = R.drawable.uilib_ic_state_empty;
				strRes = R.string.uilib_state_no_comment_personal;
				break;
			case LAYOUT_PRICE_EMPTY:
				drawRes = R.drawable.uilib_ic_state_empty;
				strRes = R.string.uilib_state_no_price;
				break;
			default:
				return;
		}
		setEmpty(drawRes, BLResUtils.getString(strRes));
	}

	/**
	 * 设置缺省页信息view
	 * @param drawRes the draw res
	 * @param info    the info
	 */
	public void setEmpty(int drawRes, String info) {
		// Both lookups are null-checked, so an empty layout without the image or info id is only
		// partly updated and does not fail.
		ImageView ivEmpty = mEmptyView.findViewById(getEmptyImageId());
		if (ivEmpty != null) {
			ivEmpty.setImageResource(drawRes);
		}
		TextView tvInfo = mEmptyView.findViewById(getInfoViewId());
		if (tvInfo != null) {
			tvInfo.setText(info);
		}
	}

	/**
	 * 设置缺省页信息view
	 * @param info    the info
	 */
	public void setEmpty(String info) {
		TextView tvInfo = mEmptyView.findViewById(getInfoViewId());
		if (tvInfo != null) {
			tvInfo.setText(info);
		}
	}

	/**
	 * 设置缺省页
	 * @param drawRes the draw res
	 * @param info    the info
	 * @param goTo    the go to
	 */
	public void setEmpty(int drawRes, String info, String goTo) {
		ImageView ivEmpty = mEmptyView.findViewById(getEmptyImageId());
		if (ivEmpty != null) {
			ivEmpty.setImageResource(drawRes);
		}
		TextView tvInfo = mEmptyView.findViewById(getInfoViewId());
		if (tvInfo != null) {
			tvInfo.setText(info);
		}
		// This is the only method that shows the go-to button. Its click reads the listener field
		// when the click happens, so a later setEmptyTogoListener call still takes effect.
		TextView tvGoTo = mEmptyView.findViewById(getEmptyGoToId());
		if (tvGoTo != null) {
			tvGoTo.setVisibility(View.VISIBLE);
			tvGoTo.setText(goTo);
			tvGoTo.setOnClickListener(v -> listener.onGoTo());
		}
	}

	private OnListEmptyDataViewListener listener;

	/**
	 * Holds the last state type passed to changeView; isRefreshing compares it with 1.
	 */
	private int type;

	/**
	 * While true, changeView restarts the animation whenever the loading view is visible.
	 * initLoadingView resets it to true when the default loading layout is used.
	 */
	private boolean loadingByAuto = true;

	public BlsDataListView(Context context) {
		super(context);
	}

	public BlsDataListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlsDataListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected View initOtherView() {
		return null;
	}

	public boolean isRefreshing() {
		return type == 1;
	}

	/**
	 * The base class switches views first, so the checks below see the new state. A visible
	 * loading view restarts the animation from progress 0 only when loadingByAuto is set. A GONE
	 * loading view cancels the animation, and an INVISIBLE one leaves it running or stopped as it
	 * was.
	 */
	@Override
	protected void changeView(int type) {
		super.changeView(type);
		if (loadingByAuto && mLoadingView.getVisibility() == View.VISIBLE) {
			animationView.setProgress(0);
			animationView.playAnimation();
		} else if (mLoadingView.getVisibility() == View.GONE) {
			animationView.cancelAnimation();
		}
		this.type = type;
	}

	/**
	 * 设置是否自动开始loading动画，loading状态下会先注销动画，需要手动调用startAnim开始动画
	 */
	public void setLoadingByAuto(boolean loadingByAuto) {
		// Cancelling here stops an animation that is already running, so with false it stays
		// stopped until startAnim is called.
		this.loadingByAuto = loadingByAuto;
		animationView.cancelAnimation();
	}

	/**
	 * 开始动画
	 */
	public void startAnim() {
		// Has no effect unless the loading view is currently visible.
		if (mLoadingView.getVisibility() == View.VISIBLE) {
			animationView.setProgress(0);
			animationView.playAnimation();
		}
	}

	/**
	 * 设置是否自动展示缺省页
	 * @param autoShowEmpty the auto show empty
	 */
	public void setAutoShowEmpty(boolean autoShowEmpty) {
		this.autoShowEmpty = autoShowEmpty;
	}

	/**
	 * With no custom loadingImg (0), the default loading layout is used and automatic animation is
	 * switched back on. Otherwise the default-state layout shows loadingImg, pushed down by
	 * loadingTop pixels of top padding. Both views are inflated without attaching, which leaves
	 * their placement to the base class.
	 */
	@Override
	protected View initLoadingView() {
		View view;
		if (loadingImg == 0) {
			loadingByAuto = true;
			view = LayoutInflater.from(getContext()).inflate(getLoadingLayoutId(),
					this,
					false);
		} else {
			view = LayoutInflater.from(getContext()).inflate(R.layout.uilib_layout_state_loading_def,
					this, false);
			ImageView iv_abnormal = view.findViewById(R.id.iv_abnormal);
			iv_abnormal.setImageResource(loadingImg);
			iv_abnormal.setPadding(0, loadingTop, 0, 0);
		}
		animationView = view.findViewById(R.id.lottie_animation);
		return view;
	}

	@Override
	protected View initBottomView() {
		return LayoutInflater.from(getContext()).inflate(R.layout.uilib_layout_bottom_no_more,
				this,
				false);
	}

	/**
	 * The same image and info ids are used to look up views in the empty, error and small error
	 * layouts.
	 */
	@Override
	protected int getInfoViewId() {
		return R.id.tv_abnormal;
	}

	@Override
	protected int getEmptyImageId() {
		return R.id.iv_abnormal;
	}


	@Override
	protected int getRetryViewId() {
		return R.id.bt_retry;
	}

	@Override
	protected int getEmptyGoToId() {
		return R.id.bt_to_subscribe;
	}

	@Override
	protected int getLoadingLayoutId() {
		return R.layout.uilib_loading_dialog;
	}

	@Override
	protected int getErrorLayoutId() {
		return R.layout.uilib_layout_state_no_network;
	}

	@Override
	protected int getErrorSmallLayoutId() {
		return R.layout.uilib_layout_state_no_network_small;
	}

	@Override
	protected int getEmptyLayoutId() {
		return R.layout.uilib_layout_state_empty;
	}

	@Override
	protected int getEmptySmallLayoutId() {
		return R.layout.uilib_layout_state_empty_small;
	}


	private ImageView ivError;
	private TextView tvError;

	/**
	 * Picks the service-error or the no-network image and text; false, for example, gives
	 * uilib_ic_state_no_net with uilib_state_no_network.
	 */
	public void showError(boolean isServiceError) {
		int drawableNoNetwork = isServiceError ? R.drawable.uilib_ic_state_service_error : DEFAULT_DRAWABLE_NO_NETWORK;
		String tipNoNetwork = isServiceError ? getContext().getResources().getString(R.string.uilib_state_service_error) : getContext().getResources().getString(DEFAULT_TIPS_NO_NETWORK);
		// Error views are looked up once and cached. showError and showErrorTip share this cache,
		// which holds views from the full error layout.
		if (ivError == null) {
			ivError = mErrorView.findViewById(this.getEmptyImageId());
		}
		if (tvError == null) {
			tvError = mErrorView.findViewById(this.getInfoViewId());
		}
		ivError.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableNoNetwork));
		tvError.setText(tipNoNetwork);
		// Goes through the override below, so the retry button is shown again.
		showError();
	}

	@Override
	public void showError() {
		// showErrorTip may have hidden the retry button; every other error page shows it.
		mErrorView.findViewById(R.id.bt_retry).setVisibility(View.VISIBLE);
		super.showError();
	}
	/**
	 * The retry button is visible when hiden is true and gone when it is false. Only the exact
	 * errorCode compared below swaps in the empty drawable; any other code, or null, keeps the
	 * no-network image. The tip is shown exactly as given.
	 */
	public void showErrorTip(String errorCode,boolean hiden,String tip) {
		int drawableNoNetwork = DEFAULT_DRAWABLE_NO_NETWORK;
		if(errorCode!=null && errorCode.equals("101C101"))
			drawableNoNetwork = R.drawable.uilib_ic_state_empty;
		if (ivError == null) {
			ivError = mErrorView.findViewById(this.getEmptyImageId());
		}
		if (tvError == null) {
			tvError = mErrorView.findViewById(this.getInfoViewId());
		}

		mErrorView.findViewById(R.id.bt_retry).setVisibility(hiden ? View.VISIBLE : View.GONE);

		ivError.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableNoNetwork));
		tvError.setText(tip);
		// Calls the base method directly, because the override would force the retry button
		// visible and undo the choice made above.
		super.showError();
	}
	/**
	 * @params isServiceError 是否显示服务器异常
	 * 同showError,小页面形式
	 **/
	public void showErrorSmall(boolean isServiceError) {
		int drawableNoNetwork = isServiceError ? R.drawable.uilib_ic_state_service_error : DEFAULT_DRAWABLE_NO_NETWORK;
		String tipNoNetwork = isServiceError ? getContext().getResources().getString(R.string.uilib_state_service_error) : getContext().getResources().getString(DEFAULT_TIPS_NO_NETWORK);
		// The small error views are not cached; they are looked up in mErrorSmallView on every
		// call.
		ImageView ivErrorSmall = mErrorSmallView.findViewById(this.getEmptyImageId());
		TextView tvErrorSmall = mErrorSmallView.findViewById(this.getInfoViewId());
		ivErrorSmall.setImageDrawable(ContextCompat.getDrawable(getContext(), drawableNoNetwork));
		tvErrorSmall.setText(tipNoNetwork);
		super.showErrorSmall();
	}

	public void initConfig(Context context) {
		initConfig(context, true);
	}

	/**
	 * Reads the inherited config, replaces its header and footer, and writes it back. The
	 * one-argument form passes true for isShowRefreshComplete.
	 */
	public void initConfig(Context context, boolean isShowRefreshComplete) {
		ListDataConfig config = getConfig();
		BlsRefreshHeader bean = new BlsRefreshHeader(context);
		bean.setNeedShowComplete(isShowRefreshComplete);
		config.setHeader(bean);
		config.setFooter(new BlsRefreshFooter(context));
		setConfig(config);
	}
}
