/*
 * Shows one video with a player on top and a pager of summary and comment pages below. The
 * presenter loads the detail from the launch intent and answers with p2vShowVideoDetail, which
 * builds the pager, indicator and player. Player overlays are driven by one status number through
 * changeUiStatus. A main-thread Handler delivers delayed bar hide/show and buffering-timeout
 * messages, and a repeating runnable updates progress and enforces the trial limit. Audio focus,
 * network changes and headset unplugging pause, resume or reload playback. The login and VIP-apply
 * clicks pass through the AopFastClickLimit aspect via closures that call the static *Body
 * methods.
 */
package com.evretra.bls.video.videodetail.main.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.core.interfaces.IAd;
import com.evretra.bls.uilib.ad.core.interfaces.IAdVideoListener;
import com.evretra.bls.uilib.ad.widget.AdModel;
import com.evretra.bls.uilib.ad.widget.AdVideoView;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.TextViewUtils;
import com.evretra.bls.uilib.utils.net.NetworkChange;
import com.evretra.bls.uilib.voice.tts.BlsAudioFocusManger;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.bls.video.R;
import com.evretra.bls.video.commentinput.view.CommentInputFragment;
import com.evretra.bls.video.commentinteract.entity.MessageCommentBean;
import com.evretra.bls.video.videodetail.main.entity.CommentEvent;
import com.evretra.bls.video.videodetail.main.interfaces.VideoDetailMVP;
import com.evretra.bls.video.videodetail.main.presenter.ImpVideoDetailPresenter;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;
import com.evretra.bls.video.videodetail.videocomment.interfaces.CommentPresenter;
import com.evretra.bls.video.videodetail.videocomment.view.VideoCommentFragment;
import com.evretra.bls.video.videodetail.videoreplay.view.VideoReplayFragment;
import com.evretra.bls.video.videodetail.videosummary.view.VideoSummaryFragment;
import com.evretra.bls.video.videolist.main.entity.VideoDetailBean;
import com.evretra.bls.video.videomain.view.CommentSwitchManager;
import com.evretra.bls.video.widget.BlsVideoController;
import com.evretra.bls.video.widget.VideoGroup;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.evretra.video.BLVideoView;
import com.evretra.video.IMediaControllerAction;
import com.evretra.video.utils.MediaUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLNetWorkInfoUtils;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(
        key = "VIDEO_DETAIL_ACTIVITY",
        type = 0
)
public class VideoDetailActivity extends BaseActivity implements VideoDetailMVP.IView, IMediaControllerAction, IAdVideoListener {

    private static final String TAG = "VideoDetailActivity";

    /**
     * Created with this activity as its view at field initialisation; attachPresenter hands this
     * same instance to the base class.
     */
    private final VideoDetailMVP.IPresenter iPresenter = new ImpVideoDetailPresenter(this);

    private ActionBar actionBar;
    private StateLayout stateLayout;
    /**
     * Copied from the detail bean by getTrial; it decides whether the VIP badge is shown in
     * p2vShowVideoDetail and showToolsBar.
     */
    private boolean isMember;
    MagicIndicator indicator;
    ViewPager2 viewPager;
    private Viewpager2Adapter pagerAdapter;
    /**
     * Filled by initViewPager with the summary page first and, when comments are switched on, the
     * comment page second; initIndicator builds one tab per entry in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected page, kept in step by onPageSelected and by indicator clicks so a
     * click on the already selected tab is ignored.
     */
    private int curTab = 0;

    /**
     * The video id travels as the "action_tag" extra; getVideoDetail later passes the whole intent
     * to the presenter.
     */
    public static void openSelf(Activity activity, int videoId) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("action_tag", videoId);
        activity.startActivity(intent);
    }

    /**
     * Same as the two-argument form, but also puts the wanted tab index in "action_flag".
     */
    public static void openSelf(Activity activity, int videoId, int tabPosition) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("action_tag", videoId);
        intent.putExtra("action_flag", tabPosition);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.video_activity_detail;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return this.iPresenter;
    }

    /**
     * Called once from onCreate and again from the state layout's retry button, so a failed load
     * can be retried without recreating the activity.
     */
    public void getVideoDetail() {
        iPresenter.v2pGetVideoDetail(getIntent());
    }

    /**
     * Appends pages to fragments, so the pager holds one page or two depending on
     * CommentSwitchManager.isOpen().
     */
    private void initViewPager(VideoDetailBean videoDetailBean) {

        VideoSummaryFragment videoSummaryFragment = new VideoSummaryFragment();
        Bundle summaryBundle = new Bundle();
        summaryBundle.putSerializable("action_tag", videoDetailBean);
        videoSummaryFragment.setArguments(summaryBundle);
        fragments.add(videoSummaryFragment);

        if (CommentSwitchManager.isOpen()) {
            VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
            Bundle commentBundle = new Bundle();
            commentBundle.putInt("action_tag", videoDetailBean.getVideoId());
            videoCommentFragment.setArguments(commentBundle);
            fragments.add(videoCommentFragment);
        }

        pagerAdapter = new Viewpager2Adapter(this, fragments);
        // Keeping as many offscreen pages as there are pages keeps every page alive, so p2vRefresh
        // can reach each one through the adapter; with one page the limit is 1, the smallest value
        // ViewPager2 accepts.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * The MagicIndicator is not bound to the pager directly, so every scroll, selection and
     * scroll-state event is forwarded to it by hand; this must be registered before the adapter
     * and setCurrentItem so the first selection reaches the indicator.
     */
    private void initViewEvent() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Builds one tab title per fragment by its type, with a default string for any other page
     * type, so tab order always matches page order.
     */
    private void initIndicator() {

        List<IndicatorTypeBean> infoBeans = new ArrayList<>();
        for (Fragment fragment : fragments) {
            if (fragment instanceof VideoSummaryFragment) {
                infoBeans.add(new IndicatorTypeBean(getResources().getString(R.string.video_detail_summary)));
            } else if (fragment instanceof VideoCommentFragment) {
                infoBeans.add(new IndicatorTypeBean(getResources().getString(R.string.video_detail_comment)));
            } else {
                infoBeans.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_value_default)));
            }
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // The lambda parameter hides the field of the same name; this.curTab is the field, and the
        // guard stops a reselect of the current tab from scrolling again.
        commonNavigator.setAdapter(new CollectNavigationAdapter(curTab -> {
            if (this.curTab == curTab) return;
            this.curTab = curTab;
            viewPager.setCurrentItem(curTab, true);
        }, infoBeans) {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With a single page no underline indicator is drawn.
                return fragments.size() == 1 ? null : super.getIndicator(context);
            }
        });
        indicator.setNavigator(commonNavigator);
    }

    /**
     * While the replay overlay is open any key, including back, only closes it. Back in landscape
     * rotates to portrait instead of finishing, via clickBack. The play/pause toggle acts only in
     * the playing or paused state; in any other state the key is still consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (isShowReplay) {
            hideFragment();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            startVideo();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            pauseVideo();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
            if (mBLVideoView.getPlayState() == BLVideoView.STATE_PLAYING) {
                pauseVideo();
            } else if (mBLVideoView.getPlayState() == BLVideoView.STATE_PAUSED) {
                startVideo();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Order matters here: getTrial runs first because the VIP badge and later overlays read
     * isTrial. The page callback is registered before the pager is built. The indicator is built
     * after the fragments exist. initVideoTouch runs before initPlayer because initVideo and
     * setDataSource store and read the resume position on videoTouch.
     */
    @Override
    public void p2vShowVideoDetail(VideoDetailBean videoDetailBean, int tabPosition) {
        //设置资源可否试看
        getTrial(videoDetailBean);

        ivVip.setVisibility(isMember ? View.VISIBLE : View.GONE);

        // Trial length in seconds; isTrialFinish compares it with the playback position divided by
        // 1000.
        trialTime = videoDetailBean.getTrialTime();
        curTab = tabPosition;

        stateLayout.showContent();
        hideStateLayout();
        initViewEvent();
        initViewPager(videoDetailBean);
        initIndicator();
        viewPager.setCurrentItem(tabPosition);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initLayout();
        initView();
        initVideoPlayer();
        initBroadcastReceiver();
        initListener();
        initVideoTouch();
        initPlayer(videoDetailBean);
    }

    /**
     * Only members-only content watched by a user who is not VIP is a trial. For example, isMember
     * true with a non-VIP user gives isTrial true; content that is not members-only is never a
     * trial, whatever the login state.
     */
    private void getTrial(VideoDetailBean videoDetailBean) {
        this.isMember = videoDetailBean.isMember();

        if (videoDetailBean.isMember()) {
            isTrial = !LoginUtil.isVip();
        } else {
            isTrial = false;
        }
    }

    @Override
    public void p2vFinish() {
        onBackPressed();
    }

    @Override
    public void p2vPause() {
        pauseVideo();
    }

    @Override
    public void p2vShowGetVideoDetailFail(boolean isNetError, String message) {
        showStateLayout();
        stateLayout.showNoNetwork(isNetError);
    }

    @Override
    public void p2vShowVideoDetailEmpty(String message) {
        // Shows the customize-data layout that onCreate set up for this state.
        showStateLayout();
        stateLayout.showCustomizeData();
    }

    private void showStateLayout() {
        // Light status bar with dark icons, matching the action bar shown over error and empty
        // pages.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.main_c5)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        actionBar.setVisible(View.VISIBLE);
    }

    private void hideStateLayout() {
        // Once content arrives the player draws its own header, so the action bar is hidden and
        // the status bar turns black.
        p2vSetBlackActionBar();
        actionBar.setVisible(View.GONE);
    }

    /**
     * Adds a new replay fragment under the "replay" tag each time. commitAllowingStateLoss lets
     * this run even after the activity state has been saved. isShowReplay then makes onKeyDown
     * close the overlay first.
     */
    private void showFragment(Bundle bundle) {
        flReplay.setVisibility(View.VISIBLE);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = new VideoReplayFragment();
        fragment.setArguments(bundle);

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.actionsheet_dialog_in, 0);
        transaction.add(R.id.fl_replay, fragment, "replay").commitAllowingStateLoss();

        isShowReplay = true;
    }


    /**
     * Finds the fragment by the same tag used in showFragment; only an exit animation is set, so
     * removal slides out without an enter animation.
     */
    private void hideFragment() {
        flReplay.setVisibility(View.GONE);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment fragment = supportFragmentManager.findFragmentByTag("replay");

        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(0, R.anim.actionsheet_dialog_out);
        transaction.remove(fragment).commitAllowingStateLoss();

        isShowReplay = false;
    }

    @Override
    public void p2vCloseReplayList() {
        hideFragment();
    }

    @Override
    public void p2vOpenReplayList(CommentEvent event) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", event);

        showFragment(bundle);
    }

    @Override
    public void p2vSetHideActionBar() {
        // Fullscreen look used in landscape: the status bar is hidden.
        ImmersionBar.with(this)
                .reset()
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    public void p2vSetBlackActionBar() {
        // Portrait look: black status bar with light icons, with content fitted below it.
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(android.R.color.black)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void bindView(Object data, View rootView) {
        viewPager = rootView.findViewById(R.id.view_page_type);
        indicator = rootView.findViewById(R.id.v_indicator);
        rlAllContain = rootView.findViewById(R.id.cl_contain);
        flReplay = rootView.findViewById(R.id.fl_replay);
        flInput = rootView.findViewById(R.id.fl_input);

        mVideoGesture = rootView.findViewById(R.id.video_gesture);
        mVideoNetFolw = rootView.findViewById(R.id.video_net_flow);
        mFlErrorState = rootView.findViewById(R.id.vedio_error_state);
        mFlCompleteState = rootView.findViewById(R.id.video_complete_state);
        mFlTrilalFinish = rootView.findViewById(R.id.video_trial_finish);

        mClSurfaceView = rootView.findViewById(R.id.cl_surface_view);
        mMediaController = rootView.findViewById(R.id.media_controller);
        ivTempFrame = rootView.findViewById(R.id.iv_temp_frame);
        mBLVideoView = rootView.findViewById(R.id.surface_view);
        mClTempCover = rootView.findViewById(R.id.cl_temp_cover);
        mIvTempCover = rootView.findViewById(R.id.iv_temp_cover);
        mStateLoading = rootView.findViewById(R.id.video_loading);

        tvGesture = rootView.findViewById(R.id.tv_current);
        pbGesture = rootView.findViewById(R.id.duration_progressbar);
        ivGesture = rootView.findViewById(R.id.duration_image_tip);

        tvNetFlow = rootView.findViewById(R.id.tv_wifi_play);

        mShapeBottomBar = rootView.findViewById(R.id.shape_bottom_bar);
        mShapeTopBar = rootView.findViewById(R.id.shape_top_bar);
        mClPlayerHead = rootView.findViewById(R.id.cl_player_head);

        mIvBack = rootView.findViewById(R.id.iv_back);
        mIvShare = rootView.findViewById(R.id.iv_share);
        ivVip = rootView.findViewById(R.id.iv_vip);

        llReplay = rootView.findViewById(R.id.ll_replay);

        mStateComplete = rootView.findViewById(R.id.include_state_complete);
        tvVideoTitle = rootView.findViewById(R.id.tv_video_title);

        tvTrial = rootView.findViewById(R.id.tv_trial);
        clTrial = rootView.findViewById(R.id.cl_trial);

        mAdView = rootView.findViewById(R.id.view_ad_video);
    }

    /**
     * Besides the id, carries a MessageCommentBean under "replay" and the "openDialog" flag that
     * p2vOpenReplayListInteract reads back from the intent.
     */
    public static void openSelf(Activity activity, int videoId, MessageCommentBean messageCommentBean, boolean isOpenDialog) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("action_tag", videoId);
        intent.putExtra("replay", messageCommentBean);
        intent.putExtra("openDialog", isOpenDialog);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The later steps use view fields set in bindView, so those must already be assigned when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        actionBar = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
                .showLine()
                .create();

        // The state layout wraps the main container; its loading view stays up until the presenter
        // answers, and retry sends the detail request again.
        stateLayout = new StateLayout.Builder(rlAllContain)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    getVideoDetail();
                })
                .setCustomizeDataLayout(R.layout.video_view_state_video_sold_out)
                .create();
        stateLayout.showLoadingData();

        // On Android O and later the view is told to request no audio focus; the activity claims
        // focus itself through BlsAudioFocusManger in requireAudioFocus.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBLVideoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }

        getVideoDetail();
    }

    /**
     * Set only by changeUiStatus for the complete status; while set, initVideo reloads even the
     * same URL, which is how replay restarts.
     */
    private boolean mIsComplete = false;//完成播放状态
    /**
     * Starts true until getTrial reads the detail; decides whether the trial bar and trial limit
     * apply.
     */
    private boolean isTrial = true;//试看
    /**
     * Stays -1 until the detail arrives; getTrial always runs before playback starts, so the limit
     * check never sees this value during playback.
     */
    private int trialTime = -1; //试看时长
    private boolean mIsError = false;
    /**
     * Once the user accepts the mobile data prompt, no further prompt is shown for this activity.
     */
    private boolean mIsAgreePlay = false; //首次是否同意流量播放
    private boolean isShowReplay = false;//回复列表是否显示
    /**
     * Marks a pause made by onPause, so onResume resumes only playback that it paused itself.
     */
    private boolean isPauseFromOnPause = false; //resume后开始 如果是在onPause暂停的 就开始
    /**
     * Read once by onPreparedVideo: true starts playback when the source is ready, false leaves it
     * paused.
     */
    private boolean mPreparePlay;//准备好之后就播放
    /**
     * Overlay status for changeUiStatus: 0 player with trial bar, 1 error, 2 complete, 3 mobile
     * data prompt, 4 trial finished, 5 loading.
     */
    private int player_ui_status = 0; //状态 网络 视频加载 试看
    /**
     * True between onResume and onPause; p2vRefreshTrial only restarts playback while the screen
     * is in front.
     */
    private boolean isResume;
    /**
     * Last seek bar value dragged by the user, on the 0 to 10000 scale set in initView.
     */
    private int progress;
    ConstraintLayout rlAllContain;
    FrameLayout flReplay;
    FrameLayout flInput;
    ImageView ivVip;

    AdVideoView mAdView;
    FrameLayout mVideoGesture;//手势
    FrameLayout mVideoNetFolw;//移动网络试播
    FrameLayout mFlErrorState;//播放错误
    FrameLayout mFlCompleteState;
    FrameLayout mFlTrilalFinish;//试看完成

    VideoGroup mClSurfaceView;
    BlsVideoController mMediaController;
    ImageView ivTempFrame;//暂停时候显示的图片
    BLVideoView mBLVideoView;

    ConstraintLayout mClTempCover;//封面和返回键
    ImageView mIvTempCover;//封面
    FrameLayout mStateLoading;//加载视频

    TextView tvGesture; //手势时间
    ProgressBar pbGesture;
    ImageView ivGesture;


    TextView tvNetFlow;//移动网络提醒

    ImageView mShapeBottomBar;//底部渐变
    ImageView mShapeTopBar;//顶部渐变
    ConstraintLayout mClPlayerHead; //头部总布局

    ImageView mIvBack;//返回键
    ImageView mIvShare;//分享
    LinearLayout llReplay;

    ConstraintLayout mStateComplete;//完成播放

    TextView tvVideoTitle;

    TextView tvTrial;

    ConstraintLayout clTrial;

    /**
     * Created on the main thread, so messages run there. Message 1 hides the bars (keeping the
     * back button in portrait), 2 shows the bars, and 3 is the buffering timeout that stops
     * playback and shows the error overlay. Messages that arrive after the presenter is detached
     * are dropped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!iPresenter.isAttach()) return;
            if (msg.what == 1) {
                if (mIsPort) {
                    showOnlyBack();
                } else {
                    hideAllBar();
                }
            } else if (msg.what == 2) {
                showToolsBar();
            } else if (msg.what == 3) {
                mBLVideoView.stopPlayback();
                showVideoErrorState();
            }
        }
    };

    /**
     * Progress tick, rescheduled every 1000 ms. Progress is position / duration * max; for example
     * 30000 ms of 120000 ms with max 10000 gives 2500. The bar is not moved while a touch seek is
     * active. The loop stops once the trial limit is reached.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // The video view is nulled in onDestroy, so a tick already queued exits here.
            if (mMediaController == null || mBLVideoView == null) return;

            mMediaController.setNowTimeText(MediaUtil.getTime(mBLVideoView.getCurrentPosition()));
            int progress = 0;
            // A zero duration (not yet known) would divide by zero, so progress stays 0 until the
            // duration is known.
            if (0 != mBLVideoView.getDuration()) {
                progress = (int) (mBLVideoView.getCurrentPosition() * 1d / mBLVideoView.getDuration() * mMediaController.getMaxProgress());
            }
            if (videoTouch.isTouchSeek() == false) {
                mMediaController.setProgress(progress);
            }

            if (isTrialFinish(mBLVideoView.getCurrentPosition())) {
                return;
            }

            //临时镜头显示状态，需要随时缓存播放时间
            cacheVideoPlayPostion();

            // Rescheduling from inside run keeps the loop going; startTiming and stopTiming start
            // and stop it.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Updated from the new configuration in onConfigurationChanged; most layout and bar choices
     * branch on it.
     */
    public boolean mIsPort = true;
    /**
     * True only when a focus loss paused playback; pauseUnReleaseFocus clears it first, so a user
     * pause never auto-resumes on onGetFocus.
     */
    private boolean isAutoPause = false;

    /**
     * While true, a prepared video stays paused; onHide clears it and starts playback.
     */
    public boolean mIsAdShowed = false;

    private static final String REPLAY_TAG = "replay";

    // aop注解;
    private static Annotation clickLoginAnnotation;
    /**
     * Static join point parts for the two rate-limited methods, built once in the static block;
     * the annotations are looked up lazily and cached on first click.
     */
    private static JoinPoint.StaticPart clickLoginJoinPoint;
    private static Annotation startToApplyVipAnnotation;
    private static JoinPoint.StaticPart applyVipJoinPoint;

    static {
        // Runs at class load, so both join point parts exist before clickLogin or startToApplyVip
        // can be called.
        initJoinPoints();
    }

    /**
     * Kept so onDestroy can remove exactly the listener that initBroadcastReceiver added.
     */
    private NetworkChange.OnNetWorkChange netWorkChange;

    @Override
    protected void onPause() {
        // A running video is paused and marked for resume. An already paused one gets its current
        // frame copied into ivTempFrame, which startVideo hides again.
        if (mBLVideoView.getPlayState() == BLVideoView.STATE_PLAYING) {
            pauseVideo();
            isPauseFromOnPause = true;
        } else if (mBLVideoView.getPlayState() == BLVideoView.STATE_PAUSED) {
            ivTempFrame.setImageBitmap(mBLVideoView.getBitmap());
            ivTempFrame.setVisibility(View.VISIBLE);
        }
        isResume = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes only playback paused by onPause, and only while focusType, the last type
        // reported by onFocusChange, is not positive.
        if (mBLVideoView.getPlayState() == BLVideoView.STATE_PAUSED && isPauseFromOnPause && focusType <= 0) {
            isPauseFromOnPause = false;
            startVideo();
        }
        isResume = true;
        super.onResume();
    }

    /**
     * Last newType passed to onFocusChange; 0 until the first change.
     */
    private int focusType = 0;

    /**
     * Called in onDestroy so the manager drops this screen's video focus claim.
     */
    private void releaseAudioFocus() {
        BlsAudioFocusManger.getInstance().releaseFocus(BlsAudioFocusManger.FOCUS_TYPE_VIDEO);
    }

    private void requireAudioFocus() {
        // The callback is created and registered with the manager only once. Each call still asks
        // for focus again.
        if (focusCallback == null) {
            focusCallback = new BlsAudioFocusManger.FocusCallback() {
                @Override
                public void onGetFocus() {
                    // Resumes only playback that a focus loss paused, never a user pause.
                    if (mBLVideoView.getPlayState() == BLVideoView.STATE_PAUSED && isAutoPause) {
                        startVideo();
                    }
                }

                @Override
                public void onLossFocusLong() {
                    // Pausing through pauseUnReleaseFocus keeps the video focus registration, so
                    // onGetFocus can later resume.
                    pauseUnReleaseFocus();
                    isAutoPause = true;
                }

                @Override
                public void onLossFocusShort() {
                    pauseUnReleaseFocus();
                    isAutoPause = true;
                }

                @Override
                public void onLossFocusDuck() {
                    // On a duck request the volume drops to 0.3 instead of pausing; startVideo
                    // sets it back to 1.
                    mBLVideoView.setVolume(0.3f);
                }

                @Override
                public void onFocusChange(int oldType, int newType, int requestType) {
                    focusType = newType;

                    LogUtil.debug("onFocusChange", "oldType==" + oldType + "  newType==" + newType + "  type==" + requestType);

                    // A voice focus taking over mutes playing video; a return from voice to -1 for
                    // a video request restores full volume; any other type that is not video
                    // pauses and marks the pause as automatic.
                    if (newType == BlsAudioFocusManger.FOCUS_TYPE_VOICE && mBLVideoView.getPlayState() == BLVideoView.STATE_PLAYING) {
                        mBLVideoView.setVolume(0);
                    } else if (oldType == BlsAudioFocusManger.FOCUS_TYPE_VOICE && newType == -1 && requestType == BlsAudioFocusManger.FOCUS_TYPE_VIDEO) {
                        mBLVideoView.setVolume(1);
                    } else if (newType != BlsAudioFocusManger.FOCUS_TYPE_VIDEO) {
                        pauseUnReleaseFocus();
                        isAutoPause = true;
                    }
                }
            };

            BlsAudioFocusManger.getInstance().setFocusListener(BlsAudioFocusManger.FOCUS_TYPE_VIDEO, focusCallback);
        }
        BlsAudioFocusManger.getInstance().requireFocus(BlsAudioFocusManger.FOCUS_TYPE_VIDEO);
    }

    @Override
    protected void onDestroy() {
        // Tears down in reverse of setup. The receiver may be null because it is only created
        // after the detail loads. mBLVideoView is nulled so late callbacks that check for null
        // exit early.
        if (mBLVideoView != null) {
            mBLVideoView.stopPlayback();
        }
        if (mHeadSetBroadcastReceiver != null) {
            unregisterReceiver(mHeadSetBroadcastReceiver);
        }

        NetworkChange.getInstance().delOnNetWorkChange(netWorkChange);

        mBLVideoView = null;
        releaseAudioFocus();

        super.onDestroy();
    }

    private void setTrialStatus() {
        // Skipped while the error overlay is up so it is not replaced.
        if (mIsError) return;

        // Status 0 would show the trial bar again only if isTrial is still set; callers reach here
        // after isTrial became false, so the bar stays hidden.
        clTrial.setVisibility(View.GONE);
        LogUtil.debug(VideoDetailActivity.class, "====356");
        player_ui_status = 0;
        changeUiStatus();
    }

    @Override
    public void p2vRefresh(VideoDetailBean videoDetailBean) {
        // Every page is refreshed with the new detail: the comment page by video id, the others
        // with the whole bean.
        for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof VideoCommentFragment) {
                ((VideoCommentFragment) fragment).refreshData(videoDetailBean.getVideoId());
            } else {
                ((VideoSummaryFragment) fragment).refreshData(videoDetailBean);
            }
        }

        // A replay overlay, if open, is refreshed too.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(REPLAY_TAG);
        if (fragment == null) return;
        if (fragment instanceof VideoReplayFragment) {
            ((VideoReplayFragment) fragment).refreshPage();
        }

    }

    @Override
    public void p2vOpenReplayListInteract(MessageCommentBean messageCommentBean) {
        // openDialog comes from the current intent, which onNewIntent replaces, so the value
        // matches the latest launch.
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", messageCommentBean);
        bundle.putBoolean("openDialog", getIntent().getBooleanExtra("openDialog", false));

        showFragment(bundle);
    }

    /**
     * Shows the cover, loading overlay and back-only header before loading. If either of the two
     * ad slots has an ad, mIsAdShowed holds the prepared video paused until the ad hides.
     */
    public void initPlayer(VideoDetailBean videoDetailBean) {

        //视频名称
        tvVideoTitle.setText(videoDetailBean.getName());

        LogUtil.d(TAG, "p2vInitView");

        mClTempCover.setVisibility(View.VISIBLE);
        showVideoLoadingState();
        //显示状态栏
        showOnlyBack();

        String url = videoDetailBean.getUrl();
        LogUtil.d(TAG, url);

        mIsAdShowed = AdManager.getAdById("300702") != null
                || AdManager.getAdById("300701") != null;

        initVideo(url, 0, true);

    }

    /**
     * Loads url and seeks to position. While in the error state it does nothing. If the same url
     * is already loaded and playback has not completed, it only clears the loading overlay. After
     * completion the same url reloads, so replay with position 0 restarts from the start without a
     * seek.
     */
    public void initVideo(String url, long position, boolean isStart) {
        LogUtil.d(TAG, "p2vPlayVideo " + url);
        if (mIsError) return;
        if (!mIsComplete && url != null && url.equals(videoUrl)) {
            hideVideoLoadingState();
            return;
        }

        mPreparePlay = isStart;
        LogUtil.d(TAG, "p2vPlayVideo " + url);
        // Stored before setDataSource, which reads it back and seeks only when it is above 0.
        videoTouch.setmCurrentPosition(position);
        setDataSource(url);
        // Without mobile data consent, playback is always requested on prepare, so startVideo can
        // show the data prompt.
        if (mIsAgreePlay == false) {
            mPreparePlay = true;
        }
    }

    @BLFastClickLimit
    public void clickLogin(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickLoginJoinPoint, this, this, v);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint point = new ClickLoginClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickLoginAnnotation;
            if (annotation == null) {
                // The annotation is read by reflection on the first click only and then kept in
                // the static field.
                annotation = VideoDetailActivity.class.getDeclaredMethod("clickLogin", View.class).getAnnotation(BLFastClickLimit.class);
                clickLoginAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(point, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The real click action: opens the login flow.
     */
    static final void clickLoginBody(VideoDetailActivity videoDetailActivity, View v, JoinPoint joinPoint) {
        PageJumpUtil.applyToLogin();
    }

    private static void initJoinPoints() {
        // Builds static join point parts that name each rate-limited method with its modifiers,
        // declaring type, parameter types and names, and return type.
        Factory factory = new Factory("VideoDetailActivity.java", VideoDetailActivity.class);
        clickLoginJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clickLogin", "com.evretra.bls.video.videodetail.main.view.VideoDetailActivity", "android.view.View", "view", "", "void"), 819);
        applyVipJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startToApplyVip", "com.evretra.bls.video.videodetail.main.view.VideoDetailActivity", "", "", "", "void"), 881);
    }

    @Override
    public void p2vRefreshTrial(VideoDetailBean videoDetailBean) {
        getTrial(videoDetailBean);
        if (isTrial) return;
        setTrialStatus();

        if (!isResume) return;

        startVideo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
    }

    public void clickRefresh(View view) {
        // Retry from the error overlay: reloads the last URL and starts it once prepared; a null
        // URL leads straight back to the error state.
        showVideoLoadingState();
        mPreparePlay = true;
        setDataSource(videoUrl);
    }

    public void initView() {

        mClPlayerHead.setPadding(0, 0, 0, 0);

        // The 10000 maximum matches the divisor in onStopTrackingTouch and the scale of the
        // progress tick.
        mMediaController.setMaxProcess(10000);

        testLiuHaiScreen();

        setTrialText();

        List<AdModel> adModels = new ArrayList<>();
        adModels.add(new AdModel("300701", mAdView));
        adModels.add(new AdModel("300702", ((IAd) findViewById(R.id.view_ad_float))));
        // Both ad slots are tied to this activity's lifecycle scope.
        AdManager.setAds(adModels, this, LifecycleOwnerKt.getLifecycleScope(this));
    }

    private void initLayout() {
        // Picks the status bar style for the current orientation.
        if (mIsPort) {
            p2vSetBlackActionBar();
        } else {
            p2vSetHideActionBar();
        }
    }

    private void setTrialText() {
        // Builds the trial tip as prefix, coloured link text and suffix; tapping the link calls
        // startToApplyVip.
        tvTrial.setText(getResources().getString(R.string.video_video_player_trial));
        TextViewUtils.appendTextViewSpannable(
                tvTrial,
                getResources().getString(R.string.video_please_apply_vip),
                BLResUtils.getColor(R.color.font_5),
                getResources().getString(R.string.video_video_player_trial_suffix),
                this::startToApplyVip);
    }

    @BLFastClickLimit
    private void startToApplyVip() {
        try {
            JoinPoint joinPoint = Factory.makeJP(applyVipJoinPoint, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint point = new ApplyVipClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = startToApplyVipAnnotation;
            if (annotation == null) {
                annotation = VideoDetailActivity.class.getDeclaredMethod("startToApplyVip").getAnnotation(BLFastClickLimit.class);
                startToApplyVipAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(point, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Applying for VIP also goes to the login flow.
     */
    static final void startToApplyVipBody(VideoDetailActivity videoDetailActivity, JoinPoint joinPoint) {
        PageJumpUtil.applyToLogin();
    }

    private void initListener() {
        // The controller reports its play, pause, seek and screen actions to this activity.
        mMediaController.setMediaAction(this);
        mBLVideoView.setMediaController(mMediaController);
        llReplay.setOnClickListener(v -> {
            LogUtil.debug(TAG, "重播");
            initVideo(videoUrl, 0, true);
        });

        // The complete, error and trial-finished overlays consume all touches, so gestures on the
        // surface below do not fire while they are shown.
        mFlCompleteState.setOnTouchListener((v, event) -> true);
        mFlErrorState.setOnTouchListener((v, event) -> true);
        mFlTrilalFinish.setOnTouchListener((v, event) -> true);

        // Ad video events come back to onEnter, onHide, onShare and onBack.
        mAdView.setAdListener(this);

    }

    private void testLiuHaiScreen() {
        // On Android P and later the window uses the default display cutout mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Created in initVideoTouch. Besides gestures, it holds the resume position written by
     * initVideo and cacheVideoPlayPostion and read by setDataSource.
     */
    private VideoTouch videoTouch;

    private void initVideoTouch() {
        // Handles gestures on the surface: dragging stops the tick so it does not overwrite the
        // dragged progress; lifting applies the trial check, then seeks and restarts the tick; a
        // quick tap cancels pending bar messages and shows the bars; a long press toggles the bars
        // after 250 ms.
        videoTouch = new VideoTouch(mBLVideoView, mVideoGesture, ivGesture, tvGesture, pbGesture);
        videoTouch.setCallBack(new VideoTouch.CallBack() {
            @Override
            public void onTouchProgressMove(int progress) {
                stopTiming();
                mMediaController.setProgress(progress);
            }

            @Override
            public void onTouchProgressUp(int progress, long position) {
                if (isTrialFinish(position)) {
                    return;
                }
                mMediaController.setProgress(progress);
                mBLVideoView.seekTo(position);
                startTiming();
            }

            @Override
            public void onClickQuickly() {
                removeShowAllBarMsg();
                removeHideAllBarMsg();
                showToolsBar();
            }

            @Override
            public void onClickLong() {
                if (mMediaController.getVisibility() == View.VISIBLE) {
                    sendHideAllBarMsg(250);
                } else {
                    sendShowAllBarMsg(250);
                }
            }
        });

        //给视频父布局设置监听事件
        mClSurfaceView.setOnTouchListener(videoTouch);

    }

    /**
     * 获取手机网络类型，然后判断
     * 不在wifi状态，就让正在播放的视频暂停
     */
    private void showNetFlow() {
        // Only acts on mobile data and not in the error state; it pauses and shows the data prompt
        // overlay.
        if (BLNetWorkInfoUtils.isMobile(this) == false) return;
        if (mIsError) return;

        pauseVideo();

        player_ui_status = 3;
        changeUiStatus();
    }

    private void changeUiStatus() {
        // Resets every overlay and the error/complete flags, then shows only the overlay for the
        // current status. Only status 1 sets mIsError and only status 2 sets mIsComplete, so any
        // other status clears both. An unknown value leaves every overlay hidden.
        LogUtil.debug(VideoDetailActivity.class, "player_ui_status===" + player_ui_status);
        mIsError = false;
        mIsComplete = false;
        mFlErrorState.setVisibility(View.GONE);
        mFlCompleteState.setVisibility(View.GONE);
        mFlTrilalFinish.setVisibility(View.GONE);
        mStateLoading.setVisibility(View.GONE);
        mVideoNetFolw.setVisibility(View.GONE);
        if (isTrial) {
            clTrial.setVisibility(View.GONE);
        }

        switch (player_ui_status) {
            case 0:
                if (isTrial) {
                    clTrial.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                mIsError = true;
                mFlErrorState.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIsComplete = true;
                mFlCompleteState.setVisibility(View.VISIBLE);
                break;
            case 3:
                mVideoNetFolw.setVisibility(View.VISIBLE);
                break;
            case 4:
                mFlTrilalFinish.setVisibility(View.VISIBLE);
                break;
            case 5:
                mStateLoading.setVisibility(View.VISIBLE);
                break;
        }
    }


    private void initBroadcastReceiver() {

        // On any connection, a playing or paused video is reloaded at its position in the same
        // play state. Without consent on mobile data the prompt appears; accepting it reloads and
        // plays, but only if the cover is already gone.
        NetworkChange.getInstance().setOnNetWorkChange(netWorkChange = (isWifi, isMobile) -> {
            if (isWifi || isMobile) {
                if (mBLVideoView == null) return;

                if (mBLVideoView.getPlayState() == BLVideoView.STATE_PLAYING) {
                    reloadVideo(true);
                } else if (mBLVideoView.getPlayState() == BLVideoView.STATE_PAUSED) {
                    reloadVideo(false);
                }

                if (mIsAgreePlay == false && isMobile) {
                    showNetFlow();
                    tvNetFlow.setOnClickListener(v -> {
                        LogUtil.debug(VideoDetailActivity.class, "====847");
                        showPlayerState();
                        mIsAgreePlay = true;
                        if (mClTempCover.getVisibility() != View.VISIBLE)
                            reloadVideo(true);
                    });
                }
            }
        });


        // Pauses playing video when audio is about to go to the speaker, as when headphones are
        // unplugged.
        mHeadSetBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                LogUtil.d(TAG, "action == " + action);
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                    LogUtil.d(TAG, "耳机检测：没有插入");
                    if (mBLVideoView.getPlayState() == BLVideoView.STATE_PLAYING) {
                        pauseVideo();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // From Android 13 the receiver is registered with an explicit exported flag; older
        // versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mHeadSetBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mHeadSetBroadcastReceiver, intentFilter);
        }

    }

    private BroadcastReceiver mHeadSetBroadcastReceiver;
    /**
     * Last URL passed to setDataSource; initVideo compares against it and reloads use it.
     */
    private String videoUrl;
    private BlsAudioFocusManger.FocusCallback focusCallback;

    public void setDataSource(String url) {

        LogUtil.d(TAG, " setDataSource " + url);
        // A null URL cannot play, so the error overlay is shown and the previous URL is kept.
        if (url == null) {
            showVideoErrorState();
            return;
        }
        videoUrl = url;

        // Any loaded source is stopped before the new one is set.
        if (mBLVideoView.getVideoUrl() == null) {
            mBLVideoView.setVideoURL(videoUrl, null);
        } else {
            mBLVideoView.stopPlayback();
            mBLVideoView.setVideoURL(videoUrl, null);
        }

        // A cached position above 0 is restored so a reload continues where it left off.
        if (videoTouch.getmCurrentPosition() > 0) {
            mBLVideoView.seekTo(videoTouch.getmCurrentPosition());
        }

    }

    private void initVideoPlayer() {

        // When the source is ready, the current and total time labels are filled before
        // onPreparedVideo decides whether to play.
        mBLVideoView.setOnPreparedListener((mp) -> {
            mMediaController.setNowTimeText(MediaUtil.getTime(mp.getCurrentPosition()));
            mMediaController.setAllTimeText(MediaUtil.getTime(mp.getDuration()));
            onPreparedVideo();
        });
        mBLVideoView.setOnCompletionListener((mp) -> {
            // Integer seconds left: with 120000 ms total, stopping at 110000 leaves 10, which
            // shows the error overlay; showVideoCompleteView then returns early because mIsError
            // is set, so the error overlay stays. At 119500, 0 seconds are left, so the complete
            // view is shown.
            if ((mp.getDuration() - mp.getCurrentPosition()) / 1000 > 1) {
                showVideoErrorState();
            }
            LogUtil.d(TAG, "onCompletion: " + mp.getCurrentPosition() + " / " + mp.getDuration());
            mBLVideoView.stopPlayback();
            stopTiming();
            showVideoCompleteView();

            if (mIsPort == false) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mBLVideoView.setOnErrorListener((mp, what, extra) -> {
                    showVideoErrorState();
                    return true;
                }
        );

        mBLVideoView.setOnInfoListener((mp, what, extra) -> {

            // Buffering start shows loading and arms the 15 s timeout; buffering end and the first
            // rendered frame hide loading and cancel it; code 10008 only hides loading. Returning
            // false leaves the info unhandled for other listeners.
            if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                showVideoLoadingState();
                sendTimeOutMsg();
            } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                hideVideoLoadingState();
                removeTimeOutMsg();
            } else if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                hideVideoLoadingState();
                removeTimeOutMsg();
            } else if (10008 == what) {
                hideVideoLoadingState();
            }
            return false;
        });

        mMediaController.setOnClickListener(v -> {

        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showToolsBar();
        // The orientation flag must change before configurationChanged, which branches on it
        // throughout.
        mIsPort = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        configurationChanged();
    }

    public void configurationChanged() {
        //设置顶部栏
        initLayout();

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        //竖屏16:9
        if (mIsPort) {
            params.dimensionRatio = "h, 16:9";
        } else {
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        mClSurfaceView.setLayoutParams(params);
        mClSurfaceView.requestLayout();

        // Always 0, so the landscape margins below add nothing extra.
        int landOffset = 0;
        LogUtil.debug(VideoDetailActivity.class, "landOffset==" + landOffset);


        //设置返回键
        params = new ConstraintLayout.LayoutParams(ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        if (mIsPort) {
            params.setMarginStart(ScreenUtil.dp2px(4));
        } else {
            params.setMarginStart(ScreenUtil.dp2px(8) + landOffset);
        }
        mIvBack.setLayoutParams(params);

        //设置控制栏
        if (mIsPort) {
            mMediaController.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mMediaController.showType(0);
            mMediaController.setPadding(0, 0, 0, 0);
        } else {
            mMediaController.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mMediaController.setPadding(0, 0, 0, 0);
            mMediaController.showType(1);
        }

        params = new ConstraintLayout.LayoutParams(ScreenUtil.dp2px(48), ScreenUtil.dp2px(48));
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        if (mIsPort) {
            params.setMarginEnd(ScreenUtil.dp2px(4));
        } else {
            params.setMarginEnd(ScreenUtil.dp2px(4) + landOffset);
        }
        mIvShare.setLayoutParams(params);


        // The 52 by 31 dp given here is overwritten just below, so the badge ends up 28 by 16 dp,
        // 15 dp left of the share button.
        params = new ConstraintLayout.LayoutParams(ScreenUtil.dp2px(52), ScreenUtil.dp2px(31));
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.height = ScreenUtil.dp2px(16);
        params.width = ScreenUtil.dp2px(28);
        params.endToStart = mIvShare.getId();
        params.setMarginEnd(ScreenUtil.dp2px(15));

        ivVip.setLayoutParams(params);

        ViewGroup.LayoutParams params1 = mShapeTopBar.getLayoutParams();
        ViewGroup.LayoutParams params2 = mShapeBottomBar.getLayoutParams();

        //渐变背景
        if (mIsPort) {
            params1.height = ScreenUtil.dp2px(70);
            params2.height = ScreenUtil.dp2px(70);

        } else {
            params1.height = ScreenUtil.dp2px(70);
            params2.height = ScreenUtil.dp2px(70);

        }

        mShapeTopBar.setLayoutParams(params1);
        mShapeBottomBar.setLayoutParams(params2);


        if (mIsPort) {
            tvVideoTitle.setVisibility(View.GONE);
        } else {
            tvVideoTitle.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params3 = clTrial.getLayoutParams();
        params3.height = mIsPort ? ScreenUtil.dp2px(70) : ScreenUtil.dp2px(84);
        clTrial.setLayoutParams(params3);

        ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) tvTrial.getLayoutParams();
        params4.leftMargin = mIsPort ? ScreenUtil.dp2px(16) : ScreenUtil.dp2px(20) + landOffset;
        params4.height = ScreenUtil.dp2px(mIsPort ? 30 : 36);
        tvTrial.setLayoutParams(params4);

        // Margin for the bars-shown layout, since showToolsBar ran just before this.
        changeTrialView(0);
    }

    //开始播放的方法
    private void startVideo() {
        // Does nothing before a source is set or after onDestroy.
        if (mBLVideoView == null || mBLVideoView.getVideoUrl() == null) {
            return;
        }

        mBLVideoView.setVolume(1);
        ivTempFrame.setVisibility(View.GONE);
        mClTempCover.setVisibility(View.GONE);

        // Without consent on mobile data, playback waits for a tap on the data prompt, which then
        // plays, shows the bars and starts the tick.
        if (!mIsAgreePlay && BLNetWorkInfoUtils.isMobile(this)) {
            showNetFlow();
            tvNetFlow.setOnClickListener(v -> {
                LogUtil.debug(VideoDetailActivity.class, "====1090");
                showPlayerState();
                mIsAgreePlay = true;
                mBLVideoView.start();
                showToolsBar();
                startTiming();
            });
        } else {
            requireAudioFocus();
            mBLVideoView.start();
            showToolsBar();
            startTiming();
        }
        requireAudioFocus();
    }


    private void onPreparedVideo() {
        // Plays only when requested and no ad is pending; otherwise it stays paused on the first
        // frame. The tick starts in both cases so the time labels and progress stay current.
        if (mPreparePlay && !mIsAdShowed) {
            mPreparePlay = false;
            startVideo();
        } else {
            mBLVideoView.pause();
        }
        startTiming();
    }

    //开启定时器
    private void startTiming() {
        // Removing first keeps at most one runnable chain queued; the first tick comes 10 ms
        // later.
        LogUtil.d(TAG, "startTiming");
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 10);
    }

    private void stopTiming() {
        LogUtil.d(TAG, "stopTiming");
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void playVideo() {
        LogUtil.d(TAG, "playVideo");
        startVideo();
    }

    @Override
    public void pauseVideo() {
        // A user-level pause. Beyond pausing, it tells the manager the video no longer uses focus;
        // focus-loss pauses use pauseUnReleaseFocus alone to keep the claim.
        pauseUnReleaseFocus();

        BlsAudioFocusManger.getInstance().unUseFocus(BlsAudioFocusManger.FOCUS_TYPE_VIDEO);
    }

    private void pauseUnReleaseFocus() {
        LogUtil.d(TAG, "pauseVideo");
        if (mBLVideoView == null) {
            return;
        }

        // When nothing is playing it returns before clearing isAutoPause, so an earlier automatic
        // pause stays marked.
        if (!mBLVideoView.isPlaying()) {
            return;
        }
        isAutoPause = false;

        mBLVideoView.pause();

        // Cancels a pending hide so the bars stay visible while paused.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    public void nextVideo() {
        LogUtil.d(TAG, "nextVideo");
    }

    @Override
    public void videoSelect() {
        LogUtil.d(TAG, "videoSelect");
    }

    @Override
    public boolean fullScreen() {
        LogUtil.d(TAG, "fullScreen");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Returns false after asking for landscape; the orientation change then comes through
        // onConfigurationChanged.
        return false;
    }

    @Override
    public boolean cancelScreen() {
        LogUtil.d(TAG, "cancelScreen");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user are stored, so progress set by the tick does not count as a seek
        // target.
        if (fromUser == true) {//只处理手动滑动seek
            this.progress = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While this is set the tick stops moving the seek bar under the finger.
        videoTouch.setTouchSeek(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // Maps the 0 to 10000 scale to milliseconds: progress 2500 of a 120000 ms video gives
        // 30000 ms.
        long position = this.progress * mBLVideoView.getDuration() / 10000;
        // A seek past the trial limit snaps the bar back to the current position and leaves
        // playback where it was.
        if (isTrialFinish(position)) {
            mMediaController.setProgress((int) (mBLVideoView.getCurrentPosition() * 1d / mBLVideoView.getDuration() * mMediaController.getMaxProgress()));
            return;
        }

        mBLVideoView.seekTo(position);
        videoTouch.setTouchSeek(false);


    }

    public void clickShare(View view) {
        iPresenter.v2pClickShare();
    }

    public void clickReturn(View view) {
        LogUtil.d(TAG, "clickReturn");
        clickBack();
    }

    public void clickBack() {
        // Back finishes only in portrait; in landscape it first returns to portrait.
        if (mIsPort) {
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void hideAllBar() {
        // Guards against calls before the views are bound.
        if (mClPlayerHead == null || mMediaController == null) {
            return;
        }
        mClPlayerHead.setVisibility(View.GONE);
        mMediaController.setVisibility(View.GONE);
        mShapeBottomBar.setVisibility(View.GONE);
        mShapeTopBar.setVisibility(View.GONE);
        // In landscape the system bars are hidden too.
        if (mIsPort == false) {
            ImmersionBar.with(this)
                    .reset()
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        }

        // With the bars gone, the trial tip moves down to the smaller margin.
        changeTrialView(1);

    }

    //正常状态栏
    private void showToolsBar() {
        // Shows the header, controller and gradients, and the VIP badge only for members-only
        // content. While playing it schedules an automatic hide after 5 s.
        if (mClPlayerHead == null || mMediaController == null) {
            return;
        }
        mIvShare.setVisibility(View.VISIBLE);
        if (isMember) {
            ivVip.setVisibility(View.VISIBLE);
        }
        mClPlayerHead.setVisibility(View.VISIBLE);
        mMediaController.setVisibility(View.VISIBLE);
        mShapeBottomBar.setVisibility(View.VISIBLE);
        mShapeTopBar.setVisibility(View.VISIBLE);

        if (mIsPort) {
            mShapeTopBar.getLayoutParams().height = ScreenUtil.dp2px(70);
        } else {
            mShapeTopBar.getLayoutParams().height = ScreenUtil.dp2px(70);
        }
        if (mBLVideoView.getPlayState() == BLVideoView.STATE_PLAYING) {
            sendHideAllBarMsg(5000);
        }
        changeTrialView(0);
    }

    private void changeTrialView(int flag) {
        // Only a trial shows the tip, so nothing moves otherwise. Flag 0 (bars shown) gives a 40
        // dp bottom margin in portrait and 48 dp in landscape; any other flag gives 12 dp.
        if (!isTrial) return;

        int bottomMargin;
        if (flag == 0) {
            bottomMargin = mIsPort ? 40 : 48;
        } else {
            bottomMargin = 12;
        }


        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvTrial.getLayoutParams();
        lp.bottomMargin = ScreenUtil.dp2px(bottomMargin);
        tvTrial.setLayoutParams(lp);
    }

    private void showOnlyBack() {
        // Leaves only the header with back visible: share, VIP, controller and bottom gradient are
        // hidden, as used for cover, loading and end states.
        if (mClPlayerHead == null || mMediaController == null) {
            return;
        }

        mClPlayerHead.setVisibility(View.VISIBLE);
        mMediaController.setVisibility(View.GONE);
        mShapeBottomBar.setVisibility(View.GONE);
        mShapeTopBar.setVisibility(View.VISIBLE);
        mShapeTopBar.getLayoutParams().height = ScreenUtil.dp2px(70);
        mIvShare.setVisibility(View.GONE);
        ivVip.setVisibility(View.GONE);

        changeTrialView(1);
    }

    public void showVideoErrorState() {
        // Can run from player callbacks; the check skips it before the views are bound.
        if (mFlErrorState == null) {
            return;
        }
        showOnlyBack();
        player_ui_status = 1;
        changeUiStatus();
    }

    private void showVideoCompleteView() {
        // An error overlay already showing is not replaced by the complete view.
        if (mIsError) return;
        showOnlyBack();
        player_ui_status = 2;
        changeUiStatus();
    }

    private boolean isTrialFinish(long position) {
        // Besides answering, a reached limit pauses playback and shows the trial-finished overlay.
        // With trialTime 60, position 59999 ms gives 59 and returns false; 60000 ms gives 60 and
        // returns true.
        if (!isTrial) return false;

        if (trialTime <= position / 1000) {
            pauseVideo();
            showTrialFinishView();
            return true;
        }

        return false;
    }

    private void showTrialFinishView() {
        if (mIsError) return;
        showOnlyBack();
        player_ui_status = 4;
        changeUiStatus();
    }

    private void reloadVideo(boolean isStart) {
        LogUtil.d(TAG, " reloadVideo");
        // The position is read before stopPlayback, then passed to seekTo after the source is set
        // again; the cached copy also lets setDataSource restore it later.
        long position = mBLVideoView.getCurrentPosition();
        stopTiming();
        try {
            showVideoLoadingState();
            cacheVideoPlayPostion();
            mBLVideoView.stopPlayback();
            mPreparePlay = isStart;
            mBLVideoView.setVideoURL(videoUrl, null);
            mBLVideoView.seekTo(position);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Cleared so a later initVideo with the same URL does not reload again.
        mIsComplete = false;
    }

    private void showVideoLoadingState() {
        // The show-bars message is sent at once, even if the check below returns early.
        sendShowAllBarMsg(0);
        if (mStateLoading == null || mClTempCover == null) {
            return;
        }
        player_ui_status = 5;
        changeUiStatus();
    }

    private void showPlayerState() {
        // Status 0 clears the overlays and brings the trial bar back for a trial.
        LogUtil.debug(VideoDetailActivity.class, "====1526");
        player_ui_status = 0;
        changeUiStatus();
    }

    private void hideVideoLoadingState() {
        LogUtil.debug(VideoDetailActivity.class, "====1536");
        showPlayerState();

        // After loading ends, a position already past the trial limit goes straight to the
        // trial-finished state.
        if (isTrial) {
            if (isTrialFinish(mBLVideoView.getCurrentPosition())) {
                showTrialFinishView();
            }
        }

    }

    private void cacheVideoPlayPostion() {
        long position = mBLVideoView.getCurrentPosition();
        // A 0 from a stopped or reset player is ignored so it does not erase the saved resume
        // point.
        if (position > 0) {
            videoTouch.setmCurrentPosition(position);
        }
    }

    private void sendShowAllBarMsg(long time) {
        // Each send first removes the same message, so at most one show, one hide and one timeout
        // are pending at a time.
        removeShowAllBarMsg();
        Message message = new Message();
        message.what = 2;
        mHandler.sendMessageDelayed(message, time);
    }

    private void removeShowAllBarMsg() {
        if (mHandler.hasMessages(2)) {
            mHandler.removeMessages(2);
        }
    }

    private void sendHideAllBarMsg(long time) {
        removeHideAllBarMsg();
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessageDelayed(message, time);
    }

    private void removeHideAllBarMsg() {
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    private void sendTimeOutMsg() {
        removeTimeOutMsg();
        Message message = new Message();
        message.what = 3;
        // 15 s of buffering without an end or first frame makes message 3 stop playback and show
        // the error overlay.
        mHandler.sendMessageDelayed(message, 15000L);
    }

    private void removeTimeOutMsg() {
        if (mHandler.hasMessages(3)) {
            mHandler.removeMessages(3);
        }
    }

    /**
     * Created on the first openInput and reused after that; later calls only change its state.
     */
    private CommentInputFragment inputFragment;

    public void openInput(CommentEditBean video, boolean isEdit, String name, CommentPresenter presenter) {
        // The container is shown before the first add, so the fragment attaches to a visible
        // frame.
        flInput.setVisibility(View.VISIBLE);
        if (inputFragment == null) {
            inputFragment = CommentInputFragment.create(video, isEdit, name);
            getSupportFragmentManager().beginTransaction().add(flInput.getId(), inputFragment).commit();
        } else {
            inputFragment.changeState(video, isEdit, name);
        }
        // The presenter is set on every call so input goes to whichever comment page asked last.
        inputFragment.setPresenter(presenter);
    }

    public boolean getFragmentVisible() {
        // Input counts as open exactly while its container is visible; hideInput is what closes
        // it.
        return flInput.getVisibility() == View.VISIBLE;
    }

    public void clear() {
        // Without an input fragment there is nothing to clear, and the container stays as it is.
        if (inputFragment == null) return;
        inputFragment.clearEdit();
        hideInput();
    }

    public void hideInput() {
        // The keyboard is hidden before the container so it does not stay up over the page.
        hideSoftInput();
        flInput.setVisibility(View.GONE);
    }

    @Override
    public void onEnter(AdInfo adInfo) {

    }

    @Override
    public void onHide(AdInfo adInfo) {
        // The ad is done, so the video that was held at prepare now starts.
        mIsAdShowed = false;
        startVideo();
    }

    @Override
    public void onShare() {
        // Sharing from the ad goes through the same presenter call as the share button.
        clickShare(null);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so any Throwable, checked or not, is
        // thrown without being declared or wrapped; the RuntimeException return type lets callers
        // write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
