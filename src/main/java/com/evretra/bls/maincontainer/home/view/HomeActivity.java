/*
 * Hosts the app's main screen. A ViewPager2 holds one fragment per configured tab, and a tab bar
 * linked to it by a mediator switches between them. A side drawer holds the account page and is
 * added a second after creation. The bottom inset view tracks the system navigation bar. Startup
 * asks for permissions, replays any push or deep-link jump carried by the launching intent, and
 * shows the join-community card. The presenter drives update, drawer, head image and bind-email
 * prompts through the p2v callbacks. EventBus subscribers let other modules switch tabs, rebuild
 * the tab set or show dialogs. The tab lists and curTabIndex are shared by all of these paths.
 */
package com.evretra.bls.maincontainer.home.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.databinding.MaincontainerActivityHomeBinding;
import com.evretra.bls.maincontainer.home.interfaces.HomeMVP;
import com.evretra.bls.maincontainer.home.presenter.ImpHomePresenter;
import com.evretra.bls.maincontainer.tab.ChatMainTab;
import com.evretra.bls.maincontainer.tab.MainTab;
import com.evretra.bls.maincontainer.tab.TabHelper;
import com.evretra.bls.market.account.list.view.AccountMoreOperateHelp;
import com.evretra.bls.market.home.competition.ChangeTabRankEvent;
import com.evretra.bls.market.home.competition.ChangeTabRuleEvent;
import com.evretra.bls.news.flashmain.FirstSetTagHelper;
import com.evretra.bls.news.flashmain.FlashMainFragment;
import com.evretra.bls.news.newsmain.view.NewsMainFragment;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.config.ProductIDConfig;
import com.evretra.bls.uilib.dialog.advertisementDialog.AdvertisementHelper;
import com.evretra.bls.uilib.dialog.vipdialog.ShareGetVIPDialogForActivity;
import com.evretra.bls.uilib.dialog.vipdialog.ShareGetVipHelper;
import com.evretra.bls.uilib.entity.AdvertisementBean;
import com.evretra.bls.uilib.event.AccountMoreEvent;
import com.evretra.bls.uilib.event.ChangeTabVisibilityEvent;
import com.evretra.bls.uilib.event.RefreshStatusEvent;
import com.evretra.bls.uilib.event.ShowAdDialogEvent;
import com.evretra.bls.uilib.event.SocietyRouterEvent;
import com.evretra.bls.uilib.event.TabClickEvent;
import com.evretra.bls.uilib.event.TabConfigChangeEvent;
import com.evretra.bls.uilib.flutter.channels.FXShareHelper;
import com.evretra.bls.uilib.guideview.NoviceGuideHelper;
import com.evretra.bls.uilib.helper.InitManager;
import com.evretra.bls.uilib.helper.NewsTagsHelper;
import com.evretra.bls.uilib.helper.TabConfigBean;
import com.evretra.bls.uilib.helper.TabConfigManager;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.joincommunity.JoinCommunityAdapter;
import com.evretra.bls.uilib.joincommunity.SocialMediaHelper;
import com.evretra.bls.uilib.ktx.EdgeToEdgeX;
import com.evretra.bls.uilib.ktx.SystemBarStyle;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.module.common.db.CalendarVarietiesCacheDao;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.module.common.event.HomeOpenDrawerEvent;
import com.evretra.bls.uilib.module.common.event.HomeTabChangeEvent;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.common.event.TabChangeEvent;
import com.evretra.bls.uilib.module.common.event.VipCodeLoginGuideEvent;
import com.evretra.bls.uilib.module.mine.event.LanguageChangeEvent;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.vip.event.DialogDismissEvent;
import com.evretra.bls.uilib.module.vip.event.ShowShareToGetVipPopEvent;
import com.evretra.bls.uilib.module.vip.event.VipPloyEvent;
import com.evretra.bls.uilib.shortcut.ChatTopMenuExpand;
import com.evretra.bls.uilib.shortcut.IChatTopMenu;
import com.evretra.bls.uilib.update.AppUpdateDialog;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.JumpUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.push.BlsNotificationMsg;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.MyRatingBar;
import com.evretra.bls.uilib.widget.XTabLayoutMediator;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.task.SimpleTask;
import com.evretra.commonlib.utils.ActivityLifecycleUtils;
import com.evretra.commonlib.utils.EventBusUtil;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.any.STLAnySDK;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLDisplayUtils;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import io.flutter.embedding.android.FlutterFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "HOME_ACTIVITY", type = 0)
public class HomeActivity extends BaseActivity implements HomeMVP.IView, IChatTopMenu {
    /**
     * Assigned in bindView from the binding. onResume, the drawer callbacks and the VIP handler
     * read it, and the drawer callbacks and onBackPressed null-check it first.
     */
    DrawerLayout mDrawerLayout;

    private static final int PERMISSIONS_REQUEST = 1001;

    // 此处不能添加static错误引用，activity销毁会导致内存泄漏
    ShareGetVIPDialogForActivity shareGetVIPDialogForActivity;

    /**
     * Created together with the activity and returned by attachPresenter. Every v2p call in this
     * class goes through this one instance.
     */
    private final HomeMVP.IPresenter iPresenter = new ImpHomePresenter(this);

    /**
     * 底部导航栏高度
     */
    private int navigationBarBottom = 0;

    // 当前 tab 下标
    private int curTabIndex = -1;

    /**
     * showFragment refuses to switch tabs while this is false. onSaveInstanceState and onRestart
     * set it back to true.
     */
    private boolean enableLoadMine = true;

    // 再次获取权限
    private boolean isReturn = false;

    /**
     * Set to true the first time the refusal dialog in requestPermission is shown. From then on
     * neither permission dialog appears again for this activity instance.
     */
    private boolean firstPermission = false;

    /**
     * Set by VipCodeLoginGuideEvent and consumed by the next onResume. The guide is shown at most
     * once per event.
     */
    private boolean isShowVipCodeLoginGuide = false;

    /**
     * Set by onNewIntent when action_tag is 5. The next onResume consumes it and moves to the
     * clicked tab, or to the tab with id 5.
     */
    private boolean isShowNiuRankList = false;

    /**
     * Time of the last VipCodeLoginGuideEvent. onResume shows the guide only if it runs within 700
     * ms of this moment.
     */
    private long loginTime = 0;

    /**
     * Created once in initTab. Later rebuilds reuse it by detaching and reattaching, so the tab
     * views are regenerated for the new config.
     */
    private XTabLayoutMediator tabLayoutMediator;
    /**
     * Parallel to tabConfigBeans: position i holds the fragment created for tabConfigBeans.get(i).
     * Both lists are replaced together in initTab, so one index addresses the page, the tab and
     * its config.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<TabConfigBean> tabConfigBeans;

    /**
     * Main-thread handler that is used only for delayed notification and deep-link jumps. initData
     * clears it before each post, so only the latest intent's jump runs.
     */
    private final Handler jumpHeader = new Handler(Looper.getMainLooper());
    MaincontainerActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper initialisation is posted to a background task before super.onCreate, so it
        // overlaps with layout inflation instead of blocking the main thread.
        SimpleTask.runInBackground(() -> {
            NewsTagsHelper.getInstance().init();
            AdvertisementHelper.INSTANCE.init();
            InitManager.sync();
        });
        super.onCreate(savedInstanceState);
        STLAnySDK.getInstance().initSdk(this, ProductIDConfig.getLoginProductId(), true,false);


        // initView reads tabConfigBeans, fragments and mDrawerLayout. It depends on bindView
        // having already run initPager and filled those fields.
        initView();
        // Starts the permission flow. Whatever the outcome, the granted, cancel and settings paths
        // all end in enterApp.
        checkEnterAppStatus();
        initData(getIntent());

        // 检查更新
        mHandler.postDelayed(iPresenter::v2pCheckUpdate, 2000);
        // 获取表情
        SimpleTask.runInBackground(() -> BlExpressionUtil.getInstance().initSmall());
        // The update check is delayed 2 s, and emoji loading is moved off the main thread, to keep
        // both out of the first frames.
        FirstSetTagHelper.initTag();


        initRatingBar();
        LoginManager.syncConfig();

        FXShareHelper.tryDealWithShare(this);

    }
    @Override
    protected void beforeSetContentView() {
        // Draws edge to edge with a transparent status bar. The navigation bar uses the black_1a
        // color in both themes.
        EdgeToEdgeX.enable(this,
                SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.auto(getColor(R.color.black_1a), getColor(R.color.black_1a), res -> true)
        );
    }
    @Override
    protected void afterSetContentView() {
        View navigationBar = findViewById(R.id.navigationBar);
        // The navigationBar view acts as a spacer whose height always equals the bottom
        // navigation-bar inset. For example, a 144 px gesture bar gives a 144 px tall view, so the
        // tab bar sits above the system bar.
        ViewCompat.setOnApplyWindowInsetsListener(navigationBar, new OnApplyWindowInsetsListener() {
            ViewGroup.LayoutParams layoutParams;
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                // Layout params are set only when the inset changes, which avoids a relayout on
                // every inset dispatch. The params object is cached on first use.
                if(navigationBarBottom != systemBarInsets.bottom) {
                    navigationBarBottom = systemBarInsets.bottom;
                    if(layoutParams == null) {
                        layoutParams = v.getLayoutParams();
                    }
                    layoutParams.height = systemBarInsets.bottom;
                    v.setLayoutParams(layoutParams);
                }
                // Insets are returned unconsumed, so other views can still react to them.
                return insets;
            }
        });
    }
    /**
     * Left empty on purpose, because beforeSetContentView already handles system bar styling.
     */
    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        binding = MaincontainerActivityHomeBinding.bind(view);
        // The shortcut helper needs the binding and is created before initPager. The page
        // callbacks registered there call showShortcut on it.
        shortcutHelper = new ShortcutHelper(this, binding);
        mDrawerLayout = binding.drawerLayout;
        vHead = view.findViewById(R.id.v_head);
        ivHead = view.findViewById(R.id.iv_head);
        tvHeadImageName = view.findViewById(R.id.tv_head_image_name);
        tvMine = view.findViewById(R.id.tv_data);
        clBindEmail = view.findViewById(R.id.cl_bind_email);

        ivHead.setOnClickListener(v -> onClickHead());

        mAddGroupRoot = view.findViewById(R.id.cl_add_group);
        View clClose = mAddGroupRoot.findViewById(R.id.cl_close);
        // Closing the community card records the close time and sets the social state to 2. If the
        // profile state is still 0, it moves to 1 and a HomeOpenDrawerEvent(true) is posted.
        clClose.setOnClickListener(v -> {
            mAddGroupRoot.setVisibility(View.GONE);
            SocialMediaHelper.saveSocialCloseTime();
            SocialMediaHelper.updateSocialState(2);
            int profileState = SocialMediaHelper.getProfileSocialState();
            if (profileState == 0) {
                SocialMediaHelper.updateProfileSocialState(1);
                EventBusUtil.post(new HomeOpenDrawerEvent(true));
            }
        });
        mAddGroupTitle = mAddGroupRoot.findViewById(R.id.tv_title);
        mAddGroupContent = mAddGroupRoot.findViewById(R.id.tv_content);
        mAddGroupList = mAddGroupRoot.findViewById(R.id.rv_list);

        // initPager must run before shortcutHelper.initShortcut and before onCreate's initView,
        // which indexes into the tab lists that initPager creates.
        initPager();
        shortcutHelper.initShortcut();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.maincontainer_activity_home;
    }

    private ShortcutHelper shortcutHelper;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shortcutHelper.onDestroy();
    }

    /**
     * Rebuilds the pages and tab views from TabConfigManager.getTabConfig(). Callers that keep an
     * index into the old lists must map it again by tab id, as tabConfigChangeEvent does.
     */
    private void initTab(){
        fragments = new ArrayList<>();
        tabConfigBeans = new ArrayList<>(TabConfigManager.getTabConfig());
        for (TabConfigBean it: tabConfigBeans) {
            fragments.add(TabHelper.createFragment(it.getId()));
        }
        Viewpager2Adapter adapter = new Viewpager2Adapter(this, fragments);
        binding.viewpager2.setAdapter(adapter);
        // The offscreen limit equals the page count, so every tab fragment stays created and keeps
        // its state while the user switches tabs.
        binding.viewpager2.setOffscreenPageLimit(fragments.size());

        if(tabLayoutMediator == null){
            tabLayoutMediator = new XTabLayoutMediator(binding.mainTabBar, binding.viewpager2, true, false, (tab, position) -> {
                int id = tabConfigBeans.get(position).getId();
                View view;
                // Tab id 21 gets a ChatMainTab, which can show an unread count; see
                // p2vChangeChatUnreadCount.
                if(id == 21) {
                    view = new ChatMainTab(this).setConfig(TabHelper.createConfig(id));
                }else if (id == 5) {
                    List<TabConfigBean> subList = TabConfigManager.getQuotesConfig().getSubList();
                    // When the quotes config has exactly one sub-entry, the tab for id 5 shows
                    // that sub-entry's icon and label. It still keeps id 5 for its tag and its
                    // page.
                    if (subList.size() == 1) {
                        view = new MainTab(this).setConfig(TabHelper.createConfig(subList.get(0).getId()));
                    } else {
                        view = new MainTab(this).setConfig(TabHelper.createConfig(id));
                    }
                } else {
                    view = new MainTab(this).setConfig(TabHelper.createConfig(id));
                }
                view.setTag(TabHelper.getViewTag(tabConfigBeans.get(position).getId()));
                tab.setCustomView(view);
            });
            tabLayoutMediator.attach();
        }else {
            // Detaching and attaching again makes the mediator rebuild every tab from the new
            // tabConfigBeans through the same factory lambda.
            tabLayoutMediator.detach();
            tabLayoutMediator.attach();
        }
    }

    private void initPager() {
        initTab();
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // curTabIndex follows the visible page, whether the user swiped, tapped, or code
                // called setCurrentItem.
                curTabIndex = position;
                Object customView = binding.mainTabBar.getTabAt(position).getCustomView();
                if (position < binding.mainTabBar.getTabCount()
                        && binding.mainTabBar.getTabAt(position) != null
                        && binding.mainTabBar.getTabAt(position).getCustomView() instanceof MainTab) {
                    ((MainTab) binding.mainTabBar.getTabAt(position).getCustomView()).selected();
                }

                if (tabConfigBeans.get(position).getId() == 1) {
                    EventBusUtil.post(new RefreshStatusEvent());
                }


                // Tab 22 never shows the shortcut. Tab 5 shows it only when a tab with id 22 is
                // configured. Any other tab always shows it.
                if (tabConfigBeans.get(position).getId() != 22) {
                    if (tabConfigBeans.get(position).getId() == 5) {
                        boolean exist = TabHelper.checkExist(tabConfigBeans, it -> it.getId() == 22);
                        if (exist) {
                            shortcutHelper.showShortcut();
                        }
                    } else {
                        shortcutHelper.showShortcut();
                    }
                }
            }
        });
        binding.mainTabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Every selection hides the shortcut first. onPageSelected then decides whether to
                // show it again for the new page.
                View customView = tab.getCustomView();
                if (customView != null) {
                    ((MainTab) customView).selected();
                }
                shortcutHelper.hideShortcut();
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                   ((MainTab) customView).unSelected();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again refreshes news or flash content. Flash receives -1
                // as the flag, as if no sub-tab were requested.
                Fragment fragment = fragments.get(curTabIndex);
                if(fragment instanceof NewsMainFragment){
                    ((NewsMainFragment) fragment).refreshTab();
                }else if(fragment instanceof FlashMainFragment){
                    ((FlashMainFragment) fragment).refreshTab(-1, true);
                }
            }
        });

        doOnAttach();
    }

    /**
     * Returns the position of tabId, or 0 if it is absent. A missing tab therefore resolves to the
     * first tab, never to -1.
     */
    private int findTabIndex(int tabId) {
        for (int i = 0; i < tabConfigBeans.size(); i++) {
            TabConfigBean it = tabConfigBeans.get(i);
            if (it.getId() == tabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Prefers tab 15, then tab 5, then position 0. For example, the config [1, 5, 21] gives 1 and
     * [1, 21] gives 0.
     */
    private int findQuotesTabIndex() {
        for (int i = 0; i < tabConfigBeans.size(); i++) {
            TabConfigBean it = tabConfigBeans.get(i);
            if (it.getId() == 15) {
                return i;
            }
        }
        return findTabIndex(5);
    }

    /**
     * Same lookup as findTabIndex, but it returns -1 when the id is absent. Callers use this to
     * test whether a tab exists.
     */
    private int indexTab(int tabId) {
        for (int i = 0; i < tabConfigBeans.size(); i++) {
            TabConfigBean it = tabConfigBeans.get(i);
            if (it.getId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Opens the tab saved as the last clicked one. If nothing was saved, or the id is no longer
     * configured, it opens the quotes tab.
     */
    private void doOnAttach() {
        int tabId = TabConfigManager.getClickTabId();
        int index = -1;
        if (tabId != -1) {
            for (int i = 0; i < tabConfigBeans.size(); i++) {
                TabConfigBean it = tabConfigBeans.get(i);
                if (it.getId() == tabId) {
                    index = i;
                    break;
                }
            }
        }
        if (index == -1) {
            // 盯盘 和 行情
            index = findQuotesTabIndex();
        }

        ViewPager2 viewPager2 = binding.viewpager2;
        int finalIndex = index;
        // setCurrentItem runs at once if the pager is attached. Otherwise it waits for the first
        // attach, and the listener removes itself there so it fires only once.
        if (ViewCompat.isAttachedToWindow(viewPager2)) {
            viewPager2.setCurrentItem(finalIndex, false);
        } else {
            viewPager2.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    viewPager2.removeOnAttachStateChangeListener(this);
                    viewPager2.setCurrentItem(finalIndex, false);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void checkEnterAppStatus() {
        // On API 33 and above the request adds READ_MEDIA_IMAGES and POST_NOTIFICATIONS. Below
        // that, the non-FBCJ flavor asks for WRITE_EXTERNAL_STORAGE, and the FBCJ flavor asks only
        // for READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ProjectFlavorUtils.isFBCJ()) {
                requirePermissionFBCJApi33();
            } else {
                requirePermissionApi33();
            }
        } else {
            if (ProjectFlavorUtils.isFBCJ()) {
                requirePermissionFBCJ();
            } else {
                requirePermission();
            }
        }
    }

    private void enterApp() {
        // Every permission outcome reaches the app through this call, which hands the
        // notification-permission check to the presenter.
        iPresenter.v2pCheckNotificationPermission();
    }

    /**
     * The permission list and the request code PERMISSIONS_REQUEST come from the annotation. The
     * body only continues into the app.
     */
    @RequestPermission(permissions = {Manifest.permission.READ_PHONE_STATE}, request = PERMISSIONS_REQUEST)
    private void requirePermissionFBCJ() {
        enterApp();
    }

    @RequestPermission(permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS}, request = PERMISSIONS_REQUEST)
    private void requirePermissionFBCJApi33() {
        enterApp();
    }

    @RequestPermission(
            permissions = {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            },
            request = PERMISSIONS_REQUEST)
    private void requirePermission() {
        enterApp();
    }


    @RequestPermission(permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS}, request = PERMISSIONS_REQUEST)
    private void requirePermissionApi33() {
        enterApp();
    }

    /**
     * Handles PERMISSIONS_REQUEST while firstPermission is false. Cancel enters the app. OK clears
     * isReturn and restarts the whole request through checkEnterAppStatus.
     */
    @RequestPermissionForbid()
    private void requestPermissionRefuse(int what) {
        switch (what) {
            case PERMISSIONS_REQUEST:
                if (!firstPermission) {
                    new BlsAlertDialog(this, 1)
                            .builder()
                            .setMsg(getString(R.string.maincontainer_permission_notice_require))
                            .setNegativeButton(getString(R.string.common_cancel), v -> enterApp())
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(getString(R.string.common_ok), v -> {
                                isReturn = false;
                                checkEnterAppStatus();
                            })
                            .show();
                }
                break;
        }
    }

    @RequestPermissionRefuse
    private void requestPermission(int what) {
        switch (what) {
            case PERMISSIONS_REQUEST:
                // isReturn stops this dialog from stacking when the callback fires again. Only the
                // OK button in requestPermissionRefuse resets it.
                if (isReturn) return;
                isReturn = true;
                if (!firstPermission) {
                    new BlsAlertDialog(this, 3)
                            .builder()
                            .setTitle(getString(R.string.maincontainer_permission_require_dialog_title))
                            .setMsg(getString(R.string.maincontainer_permission_require_dialog_open_set))
                            .setNegativeButton(getString(R.string.common_cancel), v -> enterApp())
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setPositiveButton(getString(R.string.maincontainer_permission_require_dialog_to_set), v -> {
                                // 跳转到应用详情界面让用户手动授予权限
                                // 跳转到设置界面
                                new PermissionHelper(this).goToSettingIntent(this);
                                // The app is entered right after opening settings, without waiting
                                // for the user to come back.
                                enterApp();
                            })
                            .show();
                    firstPermission = true;
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        iPresenter.v2pOnActivityResult(requestCode);
        // Every page that is a FlutterFragment receives the result too, after the presenter has
        // handled it.
        for (Fragment fragment: fragments) {
            if(fragment instanceof FlutterFragment){
                ((FlutterFragment) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Views looked up in bindView. showHeadImage and the bind-email prompt rely on them being set
     * before use.
     */
    ShapeableImageView ivHead;
    FrameLayout vHead;
    TextView tvHeadImageName;
    TextView tvMine;
    ConstraintLayout clBindEmail;

    private ConstraintLayout mAddGroupRoot;
    private GoogleTextView mAddGroupTitle;
    private GoogleTextView mAddGroupContent;
    private RecyclerView mAddGroupList;
    /**
     * Created the first time the community card is filled. Later fills call update on it instead
     * of replacing it.
     */
    private JoinCommunityAdapter mAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        showHeadImage(LoginUtil.getHeadImage());
        checkAddGroup();
        // The VIP-code login guide appears only if the drawer is closed and this resume comes
        // within 700 ms of the event. For example, an event at 10,000 ms and a resume at 10,500 ms
        // shows it, while a resume at 10,800 ms drops it.
        if (isShowVipCodeLoginGuide) {
            isShowVipCodeLoginGuide = false;
            if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                if (System.currentTimeMillis() - loginTime < 700) {
                    NoviceGuideHelper.showVipCodeLoginGuide(binding.ivHead, this);
                }
            }
        }
        if (isShowNiuRankList) {
            isShowNiuRankList = false;
            int tabId = TabConfigManager.getClickTabId();
            int index = -1;
            if (tabId != -1) {
                for (int i = 0; i < tabConfigBeans.size(); i++) {
                    TabConfigBean it = tabConfigBeans.get(i);
                    if (it.getId() == tabId) {
                        index = i;
                        break;
                    }
                }
            }
            // If the saved tab id is missing, this falls back to tab 5. When 5 is also absent,
            // findTabIndex returns position 0.
            if (index == -1) {
                index = findTabIndex(5);
            }
            this.showFragment(index);
        }

    }

    /**
     * The local check decides whether to ask the network at all. When the card is not allowed it
     * is hidden without a request.
     */
    private void checkAddGroup() {
        // 检查本地是否显示加群弹窗
        boolean showAble = SocialMediaHelper.checkSocialShowAble();
        if (showAble) {
            checkAddGroupByNet();
        } else {
            if (mAddGroupRoot == null) return;
            mAddGroupRoot.setVisibility(View.GONE);
        }
    }

    private void checkAddGroupByNet() {
        SocialMediaHelper.getSocialInfo(dto -> {
            // The callback may arrive after teardown, so it checks the root view again.
            if (mAddGroupRoot == null) return;
            boolean success = dto.isJoin();
            if (success) {
                // Once the user has joined, both social states become 3 and the card stays hidden.
                SocialMediaHelper.updateSocialState(3); // 设置已加群
                SocialMediaHelper.updateProfileSocialState(3);
                mAddGroupRoot.setVisibility(View.GONE);
            } else {
                // The local rule is checked again here, since it may have changed while the
                // request was in flight.
                boolean showAble = SocialMediaHelper.checkSocialShowAble();
                if (!showAble) {
                    mAddGroupRoot.setVisibility(View.GONE);
                    return;
                }
                // If the card is already showing, its content is left as is, so repeated resumes
                // do not refill a visible card.
                if (mAddGroupRoot.getVisibility() == View.VISIBLE) return;
                mAddGroupRoot.setVisibility(View.VISIBLE);
                mAddGroupTitle.setText(dto.getTitle());
                mAddGroupContent.setText(dto.getExplainWord());
                RecyclerView.LayoutManager layoutManager = mAddGroupList.getLayoutManager();
                // A missing layout manager means this is the first fill. It then sets up a
                // wrapping flexbox row layout and creates the adapter once.
                if (layoutManager == null) {
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    mAddGroupList.setLayoutManager(flexboxLayoutManager);
                    mAdapter = new JoinCommunityAdapter(this, dto.getSocialMediaLinkDTOList());
                    mAdapter.setOnItemClickListener((position, itemObj) -> {
                        SocialMediaHelper.openUrl(this, itemObj.getLinkUrl());
                        mAddGroupRoot.setVisibility(View.GONE);
                    });
                    mAddGroupList.setAdapter(mAdapter);
                } else {
                    mAdapter.update(dto.getSocialMediaLinkDTOList());
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop so that listening dialogs can close.
        EventBusUtil.post(new DialogDismissEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int action = intent.getIntExtra("action_tag", 0);
        // action_tag 5 only sets a flag. The tab switch happens in the following onResume.
        if (action == 5) {
            isShowNiuRankList = true;
        }

        initData(intent);

        FXShareHelper.tryDealWithShare(this);
    }

    private void initRatingBar() {
        // Reads the star drawable's pixel size once and stores it in MyRatingBar's static setters,
        // which MyRatingBar instances can use for measuring.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_rating_normal);
        MyRatingBar.setStarIconRealWidth(bitmap.getWidth());
        MyRatingBar.setStarIconRealHeight(bitmap.getHeight());
    }

    private void initData(Intent intent) {
        // 消息跳转
        jumpHeader.removeCallbacksAndMessages(null);
        jumpHeader.postDelayed(() -> {
            final Object serializable = intent.getSerializableExtra("action_data");
            // A push payload in action_data takes priority. Otherwise the intent's data URI is
            // passed to JumpUtils, even when it is null.
            if (serializable instanceof BlsNotificationMsg) {
                PushUtils.jumpPage((BlsNotificationMsg) serializable);
            } else {
                JumpUtils.jumpTo(intent.getData());
            }
        }, 100);

        // 清理数据
        CalendarVarietiesCacheDao.delete();
    }

    private void initView() {
        // action_tag holds a tab id and defaults to the first configured tab's id. An unknown id
        // resolves to position 0 through findTabIndex.
        int index = findTabIndex(getIntent().getIntExtra("action_tag", TabConfigManager.getTabConfig().get(0).getId()));
        showFragment(index);
        showHeadImage(LoginUtil.getHeadImage());
        // The drawer fragment and its listener are added one second later. Until then
        // p2vOpenDrawer and p2vCloseDrawer do nothing, because they look up that fragment's tag.
        mDrawerLayout.postDelayed(() -> {
            addDrawFragment();
            mDrawerLayout.addDrawerListener(new MineDrawerListener());
        }, 1000);
    }


    /**
     * 检查是否暗色：shortcutMenu 展开时为亮色
     */
    private boolean checkDark(){
        return !shortcutHelper.shortcutMenuIsShow();
    }

    private void addDrawFragment() {
        Bundle bundle = new Bundle();
        // Tells the drawer page whether the first pager page is the news fragment.
        bundle.putBoolean("isNewsFirstTab", fragments.get(0) instanceof NewsMainFragment);
        BaseFragment baseFragment = PageJumpUtil.getFragment("MINE_MAIN_FRAGMENT_KEY", bundle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_draw, baseFragment, "MINE_MAIN_FRAGMENT_KEY")
                .commitAllowingStateLoss();
    }

    @Override
    public void p2vOpenDrawer() {
        if (mDrawerLayout != null && getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY") != null) {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void p2vCloseDrawer() {
        if (mDrawerLayout != null && getSupportFragmentManager().findFragmentByTag("MINE_MAIN_FRAGMENT_KEY") != null) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            // Back never finishes this activity. It closes the drawer if open, or else sends the
            // whole task to the background.
            moveTaskToBack(true);
        }
    }

    /**
     * 展示头像
     *
     * @param imagePath 头像地址
     */
    @Override
    public void showHeadImage(String imagePath) {
        // The method does nothing when the head container is not visible.
        if (vHead.getVisibility() != View.VISIBLE) return;

        if (!LoginUtil.isLogin()) {
            tvHeadImageName.setVisibility(View.GONE);
            tvHeadImageName.setText("");
            ivHead.setImageResource(R.drawable.common_ic_avatar_def);
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            String bgColor = LoginUtil.getAvatarBackground();
            String name = LoginUtil.getInitNickName();
            if (!TextUtils.isEmpty(name)) {
                // With no image URL, the first character of the initial nickname is shown over a
                // 30 dp square filled with the avatar background color. That color must be a
                // string Color.parseColor accepts, such as "#RRGGBB".
                name = String.valueOf(name.charAt(0));
            } else {
                name = "";
            }
            tvHeadImageName.setVisibility(View.VISIBLE);
            tvHeadImageName.setText(name);
            Bitmap bitmap = Bitmap.createBitmap(BLDisplayUtils.dip2px(30), BLDisplayUtils.dip2px(30), Bitmap.Config.RGB_565);
            bitmap.eraseColor(Color.parseColor(bgColor));
            ivHead.setImageBitmap(bitmap);
        } else {
            tvHeadImageName.setVisibility(View.GONE);
            tvHeadImageName.setText("");
            ImageLoadUtils.showUserHead(this, imagePath, ivHead);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 恢复用户选择的tab
        final int tab = savedInstanceState.getInt("tab");
        showFragment(tab);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 保存用户选择的tab
        outState.putInt("tab", curTabIndex);
        enableLoadMine = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        enableLoadMine = true;
        super.onRestart();
    }


    public void onClickHead() {
        iPresenter.v2pOnClickUser();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * 切换 fragment
     *
     * @param tabIndex 点击的index
     */
    private void showFragment(int tabIndex) {
        // Passes -1 as the flag, which tells the flash page that no sub-tab was requested.
        showFragment(tabIndex, -1);
    }

    /**
     * The annotation limits calls to one per 100 ms. The group card is checked on every call, even
     * when the tab does not change.
     */
    @BLFastClickLimit(spaceTime = 100)
    private void showFragment(int tabIndex, int flag) {
        checkAddGroup();
        if (tabIndex == -1) return;
        // 如果点击了相同的tab，则刷新 当tab为动态或者快讯时
        if (curTabIndex == tabIndex) {
            Fragment fragment = fragments.get(curTabIndex);
            if (fragment instanceof NewsMainFragment) {
                ((NewsMainFragment) fragment).refreshTab();
            } else if (fragment instanceof FlashMainFragment) {
                ((FlashMainFragment) fragment).refreshTab(flag, true);
            }
            return;
        }

        if (!enableLoadMine) {
            // 防止快速点击，fragment加载错乱
            return;
        }

        // Tabs never switch while the novice guide is showing.
        if (NoviceGuideHelper.isShow()) {
            return;
        }

        // curTabIndex is set before setCurrentItem. onPageSelected then writes the same value.
        curTabIndex = tabIndex;
        int currentItem = binding.viewpager2.getCurrentItem();
        if(tabIndex != currentItem) {
            binding.viewpager2.setCurrentItem(curTabIndex, false);
        }
        int id = tabConfigBeans.get(tabIndex).getId();
        // The bind-email prompt shows only on tab id 1, and only after p2vShowBindEmail has set
        // showBind.
        clBindEmail.setVisibility(id == 1 && showBind ? View.VISIBLE : View.GONE);

        if (id == 1) {
            // 动态刷新
            EventBusUtil.post("REFRESH_NEWS_HOME_BANNER");
        }
    }

    private void changeTheme(int id){
        // Tab 10 and tab 22 each use their own status bar color. Any other tab except 5 gets a
        // white bar with the font darkness inverted. Tab 5 leaves the bar unchanged.
        if(id == 10){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.black_2a)
                    .statusBarDarkFont(ThemeHelper.isDark(), 0.2f)
                    .init();
        }
        else if(id == 22) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.color_0A0500)
                    .statusBarDarkFont(ThemeHelper.isDark(), 0.8f)
                    .init();
        }
        else if(id != 5){
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(!ThemeHelper.isDark(), 0.2f)
                    .init();
        }
    }

    @Override
    public void p2vShowUpdateDialog(AppUpdateBean bean) {
        new AppUpdateDialog(this)
                .builder()
                .setData(bean)
                .show();
    }

    @Override
    public void p2vShowGetMemberDialog(ShowShareToGetVipPopEvent event) {
        // Type 0 always shows the dialog. Type 1 and type 2 show it only when ShareGetVipHelper
        // allows it for that case.
        if(event.type == 0) {
            showGetMemberDialog();
        } else if (event.type == 1) {
            if (ShareGetVipHelper.INSTANCE.isShowDialog()) {
                showGetMemberDialog();
            }
        } else if (event.type == 2) {
            if(ShareGetVipHelper.INSTANCE.isLoginBackShowDialog()){
                showGetMemberDialog();
            }
        }
    }

    /**
     * Set by p2vShowBindEmail and cleared by either button on the prompt. showFragment reads it.
     */
    private boolean showBind = false;

    private void showGetMemberDialog() {
        // The popup is created lazily and reused. onLanguageChange dismisses it but keeps the
        // instance.
        if (shareGetVIPDialogForActivity == null) {
            shareGetVIPDialogForActivity = new ShareGetVIPDialogForActivity(this);
        }
        // The popup sits above the tab bar. For example, a 144 px navigation bar, a 168 px tab bar
        // and 10 dp at density 3 (30 px) give a 342 px offset from the bottom.
        shareGetVIPDialogForActivity.showAtLocation(binding.mainTabBar, Gravity.BOTTOM, 0, getNavBarHeight() + binding.mainTabBar.getMeasuredHeight() + ScreenUtil.dp2px(10));
    }

    private int getNavBarHeight() {
        if (ScreenUtil.checkNavigationBarShow(this)) {
            return ScreenUtil.getNavigationBarHeight();
        } else {
            return 0;
        }
    }

    @Override
    public boolean p2vIsNewsTab() {
        // indexTab returns -1 when tab 1 is absent, so the curTabIndex != -1 check stops -1 == -1
        // from counting as the news tab.
        return curTabIndex != -1 && curTabIndex == indexTab(1);
    }

    @Override
    public void p2vShowBindEmail() {
        showBind = true;
        // Records the request, but shows the prompt only while tab 1 is current. Otherwise
        // showFragment shows it later.
        clBindEmail.setVisibility(curTabIndex != -1 && curTabIndex == indexTab(1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void p2vChangeChatUnreadCount(int count) {
        int index = indexTab(21);
        // Without a chat tab the unread count is dropped.
        if (index == -1) return;
        ((ChatMainTab)binding.mainTabBar.getTabAt(index).getCustomView()).setUnreadCount(count);
    }

    /**
     * Clearing showBind keeps later showFragment calls from showing the prompt again.
     */
    public void onClickCancel(View v) {
        showBind = false;
        clBindEmail.setVisibility(View.GONE);
    }

    public void onClickBind(View v) {
        showBind = false;
        clBindEmail.setVisibility(View.GONE);
        PageJumpUtil.startLinkEmail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toVipPloy(VipPloyEvent event) {
        // Only events flagged for home are handled. The sticky VipPloyEvent(false) posted
        // afterwards replaces the sticky value, so a repeated delivery fails this check.
        if (!event.isHomeConsume()) return;
        mDrawerLayout.closeDrawer(Gravity.START);
        // Tab 9 resolves to position 0 if it is not configured.
        int index = findTabIndex(9);
        showFragment(index);
        EventBus.getDefault().postSticky(new VipPloyEvent(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(LoginChangeEvent event) {
        // A login change refreshes the community card from the network and updates the analytics
        // user id.
        checkAddGroupByNet();

        StlAnalysisManager.getInstance().setUserId(String.valueOf(LoginUtil.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(LanguageChangeEvent event) {
        if(shareGetVIPDialogForActivity != null && shareGetVIPDialogForActivity.isShowing()) {
            shareGetVIPDialogForActivity.dismiss();
        }
    }

    /**
     * 用户点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabChangeEvent(HomeTabChangeEvent event) {
        // An unknown tab id opens position 0. The event's flag reaches the flash page when that
        // tab is already current.
        showFragment(findTabIndex(event.getTab()), event.getFlag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vipCodeLoginGuideEvent(VipCodeLoginGuideEvent event) {
        isShowVipCodeLoginGuide = true;
        // Stores the time for the 700 ms window that onResume checks.
        loginTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAdDialogEvent(ShowAdDialogEvent event) {
        AdvertisementBean advertisementBean = event.returnBean;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTabVisibility(ChangeTabVisibilityEvent event) {
        // Applies the event's visibility value directly to the tab bar.
        binding.mainTabBar.setVisibility(event.getVisibility());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabConfigChangeEvent(TabConfigChangeEvent event) {
        // Only tabId -1 triggers a rebuild. The current tab is tracked by id, so it survives
        // reordering.
        if(event.getTabId() == -1) {
            int tabId = tabConfigBeans.get(curTabIndex).getId();
            initTab();
            int index = findTabIndex(tabId);
            // If tab 5 disappeared in the new config, this falls back to the quotes lookup: tab
            // 15, then 5, then position 0.
            if (tabId == 5) {
                if (indexTab(tabId) == -1) {
                    index = findQuotesTabIndex();
                }
            }
            binding.viewpager2.setCurrentItem(index, false);
            // When the restored page is not the first one, the rebuilt tab at position 0 is
            // unselected explicitly, so only the restored tab shows as selected.
            if(index != 0){
                TabLayout.Tab tab = binding.mainTabBar.getTabAt(0);
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        ((MainTab) customView).unSelected();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabClickEvent(TabClickEvent event) {
        int tabId = TabConfigManager.getClickTabId();
        int index = -1;
        TabConfigBean it;
        // Uses the saved clicked-tab id, not the event's contents. If the id is not configured,
        // nothing happens.
        for (int i = 0; i < tabConfigBeans.size(); i++) {
            it = tabConfigBeans.get(i);
            if (it.getId() == tabId) {
                index = i;
                break;
            }
        }

        // The index is checked against the adapter's item count. This switch is smooth-scrolled,
        // unlike the others.
        if (index >= 0
                && binding.viewpager2.getAdapter() != null
                && index < binding.viewpager2.getAdapter().getItemCount()) {
            binding.viewpager2.setCurrentItem(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void accountMoreOperate(AccountMoreEvent event) {
        // Parses the JSON account info carried by the event and opens the operations dialog on
        // whatever activity is on top.
        AccountInfoBean accountInfoBean = BLJsonUtils.fromJson(event.getAccountInfo(), AccountInfoBean.class);
        AccountMoreOperateHelp.showDialog(ActivityLifecycleUtils.getInstance().getTopActivity(), accountInfoBean.replace());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToCompetition(SocietyRouterEvent event) {
        int target = event.getTarget();
        if (target == 1) {
            // Brings home to the front first. Target 1 aims at tab 15, and targets 2 and 3 aim at
            // tab 22.
            PageJumpUtil.startHome(0);
            if(TabConfigManager.isMainTab(15)){
                EventBusUtil.post(new HomeTabChangeEvent(15));
            }else {
                EventBusUtil.post(new HomeTabChangeEvent(5));
                // When 15 is not a main tab, home opens tab 5. A sticky TabChangeEvent(5, 15) then
                // lets the quotes page pick the sub-tab even if it subscribes later.
                EventBusUtil.postSticky(new TabChangeEvent(5, 15));
            }
        } else if (target == 2 || target == 3) {
            PageJumpUtil.startHome(0);
            if(TabConfigManager.isMainTab(22)){
                EventBusUtil.post(new HomeTabChangeEvent(22));
            }else {
                EventBusUtil.post(new HomeTabChangeEvent(5));
                EventBusUtil.postSticky(new TabChangeEvent(5, 22));
                // Target 2 also posts a sticky rule event and target 3 a sticky rank event, for
                // the sub-page that opens.
                if (event.getTarget() == 2) {
                    EventBusUtil.postSticky(new ChangeTabRuleEvent());
                } else {
                    EventBusUtil.postSticky(new ChangeTabRankEvent());
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus changes are forwarded to the analytics manager.
        StlAnalysisManager.getInstance().onWindowFocusChanged(this, hasFocus);
    }

    @Override
    public ChatTopMenuExpand getChatTopMenu() {
        return binding.chatTopMenuMore;
    }
}
