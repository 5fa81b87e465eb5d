/*
 * Builds a user's profile home screen: a collapsing header with avatar, name, motto and background
 * image, a tab bar with one fragment per tab, and bottom bars for commenting and for subscribing
 * to a trading account. The ImpPersonalHomePresenter parses the launch extras and loads data, then
 * calls back through the p2v* methods, which fill the header, build the tabs and push data into
 * the PersonalHomeViewModel. The view model carries shared state: current page, app bar state, the
 * loading dialog, comment and reply requests, and the account lists. The activity observes those
 * values and redraws the bottom bars when they change. Side flows cover replacing the background
 * by camera or album (capture, then crop, then upload), saving the avatar, following, messaging or
 * adding the user as a friend, blocking, reporting and opening the data settings page.
 */
package com.evretra.bls.chat.personal.home.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatActivityPersonalHomeBinding
import com.evretra.bls.chat.personal.about.view.AboutHomeFragment
import com.evretra.bls.chat.personal.accounthome.view.AccountHomeFragment
import com.evretra.bls.chat.personal.common.bean.FollowStatus
import com.evretra.bls.chat.personal.common.bean.FxNiuUserEntity
import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.game.view.GameHomeFragment
import com.evretra.bls.chat.personal.home.PersonalHomeViewModel
import com.evretra.bls.chat.personal.home.contract.PersonalHomeContract
import com.evretra.bls.chat.personal.home.presenter.ImpPersonalHomePresenter
import com.evretra.bls.chat.personal.home.view.allreply.view.AllReplyFragment
import com.evretra.bls.chat.personal.home.view.editcomment.bean.SendReplyParam
import com.evretra.bls.chat.personal.home.view.editcomment.view.EditCommentFragment
import com.evretra.bls.chat.personal.info.main.view.PersonalInfoActivity
import com.evretra.bls.chat.personal.social.view.SocialHomeFragment
import com.evretra.bls.chat.personal.subscription.view.SubscriptionHomeFragment
import com.evretra.bls.chat.personal.tradingaccount.TradingAccountScrollHelper
import com.evretra.bls.chat.personal.tradingaccount.view.TradingAccountFragment
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.ad.widget.AdModel
import com.evretra.bls.uilib.album.util.AlbumUtil
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.ScrollToTop
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXAddFriendHelper
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.SIMFriendHelper
import com.evretra.bls.uilib.chat.helper.SIMUserInfoHelper
import com.evretra.bls.uilib.constants.PersonalTabType
import com.evretra.bls.uilib.entity.AccountCombineInfoListBean
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.helper.BrokerExpiredManager
import com.evretra.bls.uilib.helper.OpenAlbumSelectHelper
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.ktx.setOnDoubleClickListener
import com.evretra.bls.uilib.ktx.setPaddingBottom
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.picturepreview.ImagePreviewActivity
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.ImageUtil
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.expendTouchArea
import com.evretra.bls.uilib.utils.id2String
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.permission.PermissionUtil
import com.evretra.bls.uilib.utils.push.business.MessageDisposeHelper
import com.evretra.bls.uilib.utils.push.event.ReceiveOfflineEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.LoadingDialog
import com.evretra.bls.uilib.widget.TextViewSuffixWrapper
import com.evretra.bls.uilib.widget.bottomsheetdialog.NButtonsBottomSheetDialog
import com.evretra.bls.uilib.widget.bottomsheetdialog.SingleTextviewBottomSheet
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.commonlib.helper.ProductFlavorsManager
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PhotoTools
import com.luck.picture.lib.tools.PictureFileUtils
import com.luck.picture.lib.tools.PictureSelectSdkVersionUtils
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.constant.SIMSessionType

import java.io.File

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with the simple router under a string key, so other modules can open this screen by
 * that key instead of by class.
 */
@SimpleRouterClassRegister(key = "PERSONAL_HOME_ACTIVITY", type = 0)
class PersonalHomeActivity : BaseActivity(), PersonalHomeContract.View {
    /**
     * Holds the follow state shown by ivFollow. The follow and unfollow handlers change
     * followStatus on this object before the request finishes, and updateFollowUI redraws from it.
     */
    private var mFxNiuUserEntity: FxNiuUserEntity? = null
    /**
     * Built with this activity as its view, so the presenter exists as soon as the activity is
     * constructed, before bindView runs.
     */
    val iPresenter = ImpPersonalHomePresenter(this)
    lateinit var binding: ChatActivityPersonalHomeBinding
    lateinit var vm: PersonalHomeViewModel
    private lateinit var viewpagerAdapter: PersonalFragmentAdapter
    /**
     * Motto text shared by setMineUserInfo, p2vSetUserInfoDataToUI and updateTvDes. The "see more"
     * bottom sheet reads it when tapped, so it always shows the latest value.
     */
    private var desText: String? = null
    /**
     * Created lazily and reused both by the view model's showLoadingDialog observer and by
     * joinBlackList, so at most one loading dialog exists per activity.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Starts at construction time rather than 0, so any app bar offset change within the first
     * interval after creation is dropped by the throttle.
     */
    private var lastAppBarUpdateTime = System.currentTimeMillis()
    private val appBarUpdateInterval = 100 // 100ms 更新间隔
    /**
     * Photo picker launcher. bindView assigns it; openPhotoAlbum throws
     * UninitializedPropertyAccessException if called before that.
     */
    private lateinit var pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /** 拍照或相册选图后用于裁剪的图片路径 */
    private var cameraPath: String? = null

    /**
     * Reacts to add-friend status changes for the profile being viewed. When status 2 arrives for
     * this uid, the buttons switch back to "send message". If the presenter uid is null, the
     * comparison is never true and nothing happens.
     */
    private val addFriendEventListener = object : FXAddFriendHelper.AddFriendEventListener {
        override fun onApplyStatusChanged(userId: Int, applyStatus: Int) {
            if (userId == iPresenter.uid?.toInt()
                && applyStatus == 2
            ) {
                setSendMessageButton()
            }
        }
    }

    /**
     * Hands the presenter to BaseActivity, so the base class can manage it as this screen's
     * IBasePresenter.
     */
    override fun attachPresenter(): IBasePresenter = iPresenter
    /**
     * Left empty so the base status bar styling is skipped by default. p2vSetSimpleUI applies it
     * explicitly, and only in simple mode.
     */
    override fun initStatusBar() {}
    override fun getLayoutId(): Int = R.layout.chat_activity_personal_home
    /**
     * Sets up the screen in order. Binding first, then title and header listeners, then the pager
     * adapter, then the view model and its observers. After that, the presenter parses the extras,
     * and only then can isMine and paramBean be trusted for the own-profile header, data loading,
     * guide and ad setup. initTitle runs before vm is assigned, so it may use vm only inside
     * callbacks that fire later.
     */
    override fun bindView(o: Any, rootView: View) {
        binding = ChatActivityPersonalHomeBinding.bind(rootView)
    // On Android 15 and later, apps are drawn edge to edge, so the comment bar, follow bar and
    // coordinator layout are padded by the navigation bar height to keep their content above it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.flBottomComment)) { v, insets ->
            val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            // 判断 bottom 不为 0 且高度有变化时才赋值
            if (navBarHeight != 0 && navBarHeight != v.paddingBottom) {
                v.setPaddingBottom(navBarHeight)
                findViewById<View>(R.id.flBottomFollow).setPaddingBottom(navBarHeight)
                findViewById<View>(R.id.coordinatorLayout).setPaddingBottom(navBarHeight)
            }
            insets
        }
    }

    initTitle()
    viewpagerAdapter = PersonalFragmentAdapter(this)
    binding.vpContent.adapter = viewpagerAdapter

    // Tapping the bottom comment bar opens the comment editor only for logged-in users. Anyone
    // else is sent to login.
    binding.flBottomComment.setOnClickListener {
        if (LoginUtil.isLogin()) {
            showSendCommentFragment()
        } else {
            PageJumpUtil.startLogin(0)
        }
    }

    // 初始化ViewModel
    vm = ViewModelProvider(this).get(PersonalHomeViewModel::class.java)
    // The view model emits a tab type, not a position; it is mapped through presenter tabs. For
    // example, with tabs [0, 1, 4] and page 4, index 2 is selected. A type not in the list (index
    // -1) is ignored. The indicator is updated by hand because setCurrentItem without smooth
    // scroll does not animate it.
    vm.currentPage.observe(this) {
        val index = iPresenter.tabs.indexOf(it)
        if (index >= 0) {
            binding.vpContent.setCurrentItem(index, false)
            binding.indicator.onPageSelected(index)
            binding.indicator.onPageScrolled(index, 0f, 0)
        }
    }
    vm.showAllReplyFragment.observe(this) {
        showAllReplyFragment()
    }

    vm.showSendCommentFragment.observe(this) {
        showSendCommentFragment()
    }

    // true shows the shared dialog through showDelay, creating it if needed and not re-showing one
    // already visible. false dismisses it if it exists.
    vm.showLoadingDialog.observe(this) {
            if (it) {
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(this).apply {
                        setCancelable(false)
                    }
                    loadingDialog?.showDelay()
                } else if (loadingDialog?.isShowing == false) {
                    loadingDialog?.showDelay()
                }
            } else {
                loadingDialog?.dismiss()
            }
        }

        // Any change to the selected trading account can change the subscribe permission and
        // price, so the follow bar is recomputed.
        vm.curAccountItemInfo.observe(this) {
            toggleBottomFollowVisibility()
        }

        vm.updateBottomCommentEditUI.observe(this) {
            toggleBottomCommentVisibility()
        }

        vm.showSendReplyCommentFragment.observe(this) {
            showSendReplyCommentFragment(it)
        }

        // Must come before vm.paramBean is assigned and before any isMine or paramBean check
        // below, because the presenter fills both while parsing the extras.
        iPresenter.v2pParseBundle(intent.extras)
        vm.paramBean = iPresenter.paramBean
        // For one's own profile, the locally cached user is shown at once, before the network
        // result from getData replaces it. The FBCJ flavor skips this.
        if (!ProductFlavorsManager.isFBCJ && iPresenter.isMine) {
            setMineUserInfo()
        }
        getData()
        FXAddFriendHelper.registerListener(addFriendEventListener)

        // Only on one's own, non-simple profile. If the background guide flag from
        // NoviceGuideSpUtils is set, the expired broker list is fetched directly. Otherwise the
        // guide is shown first and the fetch runs in its completion callback. A null isSimple
        // counts as not false, so this block is skipped.
        if (iPresenter.isMine && iPresenter.paramBean.isSimple == false) {
            if (NoviceGuideSpUtils.getPersonalHomeBgGuide()) {
                BrokerExpiredManager.getExpiredBrokerList()
            } else {
                NoviceGuideHelper.showPersonalHomeBgGuide(this, binding.ivBg) {
                    BrokerExpiredManager.getExpiredBrokerList()
                }
            }
        }

        AdManager.setAds(mutableListOf(AdModel("300601", null)), this, lifecycleScope)

        // The album picker result is never uploaded directly. A fresh JPEG file becomes cameraPath
        // and crop target, and the crop result comes back in onActivityResult under 907. A null
        // result path or a failed file creation ends the flow silently.
        pickLauncher = OpenAlbumSelectHelper.registerPickVisualMedia(this, false, 1080, 1080) { result ->
            val path = result?.path
            if (path != null) {
                val file = AlbumUtil.getJpegFile()
                if (file != null) {
                    cameraPath = file.absolutePath
                    // 907: 裁剪请求码
                    AlbumUtil.openCropActivityForResult(
                        this, 907,
                        2, Uri.parse(path), file
                    )
                }
            }
        }
    }

    /**
     * Reloads user info and account list on every return to this screen, so edits made on other
     * pages show up, then tells the view model the screen restarted.
     */
    override fun onRestart() {
        super.onRestart()
        getData()
        vm.triggerOnRestartEvent()
    }

    /**
     * The two presenter loads are independent. Their results arrive separately through
     * p2vSetUserInfoDataToUI/p2vGetTabTypeSuccess and p2vGetAccountListSuccess.
     */
    private fun getData() {
        iPresenter.v2pGetUserInfoByUserId()
        iPresenter.v2pGetUserAccountList()
    }

    private fun showAllReplyFragment() {
        AllReplyFragment.newInstance().show(supportFragmentManager, "AllReplyFragment")
    }

    //回复某一条评论内容
    private fun showSendReplyCommentFragment(sendReplyParam: SendReplyParam) {
        // The reply editor is bound to the current account id as text. A null curAccountId becomes
        // the string "null".
        val fragment =
            EditCommentFragment.newInstance("${vm.curAccountId.value}", sendReplyParam)

        // The fragment is added, not replaced, into fl_input under the tag that onBackPressed
        // looks up to close it.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_input, fragment, "EditCommentFragment")
            .commit()
    }

    //发表评论
    private fun showSendCommentFragment() {
        val fragment =
            EditCommentFragment.newInstance("${vm.curAccountId.value}")

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_input, fragment, "EditCommentFragment")
            .commit()
    }

    /**
     * Back first closes a visible comment editor and keeps the page open. In simple mode with
     * isToAccountListPage set, the account list page is opened before this activity finishes,
     * matching the ivLeft button.
     */
    override fun onBackPressed() {
        // 检查是否有 EditCommentFragment 正在显示
        val editCommentFragment = supportFragmentManager.findFragmentByTag("EditCommentFragment")
        if (editCommentFragment?.isVisible == true) {
            supportFragmentManager
                .beginTransaction()
                .remove(editCommentFragment)
                .commit()
            return // 拦截返回键，不执行关闭页面逻辑
        }
        if (vm.isSimple){
            if (vm.paramBean.isToAccountListPage) {
                PageJumpUtil.startTradeAccountListActivity()
            }
        }
        // 如果 EditCommentFragment 没有显示，则正常执行返回逻辑
        super.onBackPressed()
    }

    //动态显示/隐藏“评论框”
    fun toggleBottomCommentVisibility() {
        // The comment bar can show only on the tab at the position of tab type 1 in the presenter
        // tabs. If type 1 is absent, indexOf gives -1, which matches no page. In every case the
        // follow bar is re-evaluated afterwards, because it hides whenever the comment bar is
        // visible.
        if (binding.vpContent.currentItem != iPresenter.tabs.indexOf(1)) {
            //不属于资产tab页
            binding.flBottomComment.visibility = View.GONE
            toggleBottomFollowVisibility()
            return
        }
        // Even on the right tab, the comment bar needs both flags from the view model: that the
        // comment tab is current, and that the user may comment.
        if (vm.isCurInCommentTab && vm.hasCommentPermission){
            //展示“评论框”
        }else {
            //隐藏“评论框”
            binding.flBottomComment.visibility = View.GONE
            toggleBottomFollowVisibility()
            return
        }

        binding.flBottomComment.visibility = View.VISIBLE
        toggleBottomFollowVisibility()
    }

    //设置底部”跟单“视图显示隐藏
    private fun setBottomFollowVisibility(isVisible: Boolean) {
        // The height is read in a posted runnable, because a view made visible has not been laid
        // out yet and would report a stale height. The value is shared with
        // TradingAccountScrollHelper; 0 means hidden.
        binding.flBottomFollow.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.flBottomFollow.post {
            TradingAccountScrollHelper.bottomFollowViewHeight = if (isVisible) binding.flBottomFollow.height else 0
        }
    }

    //动态显示/隐藏 底部“跟单”视图
    private fun toggleBottomFollowVisibility() {
        // 1. 判断是否为自己的账户，或列表为空
        if (iPresenter.isMine || vm.tradingAccountList.value.isNullOrEmpty() || binding.flBottomComment.visibility == View.VISIBLE) {
            setBottomFollowVisibility(false)
            binding.vpContent.setPaddingRelative(0, 0, 0, 0)
            return
        }

        val item = vm.curAccountItemInfo.value

        // 2. 校验 item 存在且有订阅权限
        if (item == null || item.subscribePermission != 1) {
            setBottomFollowVisibility(false)
            binding.vpContent.setPaddingRelative(0, 0, 0, 0)
            return
        }

        setBottomFollowVisibility(true)
        // Reserves room below the pager for the follow bar, so the last items of the tab content
        // are not covered.
        binding.vpContent.setPaddingRelative(0, 0, 0, dp(56))

        // 3. 渲染价格 UI
        item.let {
            // Price display: source 1 shows the VIP-free label; a null price hides all price
            // views; 0.0 shows the "free" label; any other price shows the integer part with coin
            // and month views. For example, 29.9 is shown as "29".
            if (it.subPermissionUpdateSource == 1) {
                binding.tvPriceNum.visibility = View.VISIBLE
                binding.tvPriceNum.text = BLResUtils.getString(R.string.vip_free_price)
                binding.ivPriceCoin.visibility = View.GONE
                binding.tvPriceMonth.visibility = View.GONE
            } else {
                when {
                    it.subscribePrice == null -> {
                        binding.tvPriceNum.visibility = View.GONE
                        binding.ivPriceCoin.visibility = View.GONE
                        binding.tvPriceMonth.visibility = View.GONE
                    }
                    it.subscribePrice == 0.0 -> {
                        binding.tvPriceNum.text =
                            BLResUtils.getString(R.string.vip_strategy_free)
                        binding.tvPriceNum.visibility = View.VISIBLE
                        binding.ivPriceCoin.visibility = View.GONE
                        binding.tvPriceMonth.visibility = View.GONE
                    }
                    else -> {
                        binding.tvPriceNum.text = it.subscribePrice?.toInt().toString()
                        binding.tvPriceNum.visibility = View.VISIBLE
                        binding.ivPriceCoin.visibility = View.VISIBLE
                        binding.tvPriceMonth.visibility = View.VISIBLE
                    }
                }
            }

            // 4. 设置跟单按钮点击事件
            binding.rtvFollow.setOnClickListener {
                if (!LoginUtil.isLogin()) {
                    PageJumpUtil.startLogin(0)
                    return@setOnClickListener
                }
                lifecycleScope.launch{
                    toggleBottomFollowVisibility(item)
                }
            }

        }
    }

    /**
     * Unregistering the add-friend listener stops the helper from calling back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        FXAddFriendHelper.unregisterListener(addFriendEventListener)
    }

    /**
     * Fills the header from the locally stored user. If no user is cached, nothing is shown. The
     * motto falls back to a placeholder text, which differs for one's own profile and someone
     * else's.
     */
    private fun setMineUserInfo() {
        val user: FXUserInfo = FXUserHelper.getUser() ?: return

        binding.tvName.text = user.nickName ?: ""
        binding.tvTopFixName.text = user.nickName ?: ""
        binding.tvId.text =
            getString(R.string.fxchat_mine_huiliao_number, "${user.fxCode}")
        desText = if (user.tradingMaxims.isNullOrEmpty()){
            if (iPresenter.isMine) {
                R.string.fxchat_mine_into_no_motto_me.getString()
            } else {
                R.string.fxchat_mine_into_no_motto_other.getString()
            }
        } else {
            user.tradingMaxims
        }
        updateTvDes()
        ImageLoadUtils.showImageView(
            this,
            user.userHeadImg,
            binding.ivAvatar,
            R.drawable.uilib_user_icon_def
        )

        // The background URL is stored in the view's tag. The "view background" option and
        // p2vSetUserInfoDataToUI's dedupe check both read it. An empty URL leaves the previous tag
        // and image as they are.
        if (!user.userCenterImage.isNullOrEmpty()) {
            // 记录当前背景图 URL
            binding.ivBg.tag = user.userCenterImage
            ImageLoadUtils.loadImageWithoutAnimation(
                this,
                user.userCenterImage,
                binding.ivBg,
                R.drawable.chat_shape_personal_home_bg
            )
        }
    }

    /**
     * Wires the header buttons and sets toolbar heights, then attaches two app bar listeners. The
     * throttled first one animates avatar, background and name. The second one tracks expanded,
     * collapsed and sliding state and snaps the UI in the settled states.
     */
    private fun initTitle() {
        binding.ivTopFixBack.setOnClickListener {
            finish()
        }
        binding.ivEdit.setOnClickListener {
            PersonalInfoActivity.openSelf(this)
        }
        binding.countViewFollowed.expendTouchArea()
        binding.countViewFollowed.setOnClickListener {
            PageJumpUtil.startNewsFollowList()
        }
        binding.countViewCollect.expendTouchArea()
        binding.countViewCollect.setOnClickListener {
            PageJumpUtil.startCollectListActivity()
        }
        // Only the owner may change the background. Options: 0 camera, 1 album, 2 preview. Preview
        // does nothing when no background URL has been recorded in the tag.
        binding.ivBg.setOnClickListener {
            if (!iPresenter.isMine) {
                return@setOnClickListener
            }
            val items = listOf(
                R.string.mine_take_picture.getString(),
                R.string.fxchat_login_edit_user_info_select_from_album.getString(),
                R.string.fxchat_mine_view_background_image.getString()
            )
            NButtonsBottomSheetDialog(this, items) { which ->
                when (which) {
                    0 -> {
                        startOpenCamera()
                    }

                    1 -> {
                        startOpenPhotoAlbum()
                    }

                    2 -> {
                        val curImg = binding.ivBg.tag as? String
                        if (curImg != null) {
                            ImagePreviewActivity.start(this, curImg)
                        }
                    }
                }
            }.show()

        }
        // Previews the avatar from the presenter's last loaded details. It does nothing until
        // those details have loaded with a head image.
        binding.ivAvatar.setOnClickListener {
            val header = iPresenter.mUserInfoDetail?.headImg ?: return@setOnClickListener
            ImagePreviewActivity.start(this, header)
        }
        // A long press always consumes the event (returns true) and offers to save the avatar. If
        // the head image is missing when "save" is chosen, the lambda just returns.
        binding.ivAvatar.setOnLongClickListener {
                val items = listOf(
                    R.string.fx_common_image_picker_save_into_the_album.getString(),
                    R.string.fxchat_mine_cancel.getString()
                )
                NButtonsBottomSheetDialog(this, items) { which ->
                    when (which) {
                        0 -> {
                            savePicture(iPresenter.mUserInfoDetail?.headImg ?: return@NButtonsBottomSheetDialog)
                        }

                        1 -> {
                            //cancel
                        }
                    }
                }.show()
                true
            }
        // The toolbar and the collapsed minimum height both equal status bar height plus dp(44),
        // so the collapsed app bar stops right under the status bar.
        val statusBarHeight = ScreenUtil.getStatusBarHeight()
        val heightTobBar =
            statusBarHeight + dp(44)
        //toolbar
        binding.toolbar.setViewHeight(heightTobBar)
        binding.clAppBarContent.minimumHeight = heightTobBar

        // These are the offsets where the name and avatar centers reach the toolbar's center line.
        // For example, with dp(178)=534, dp(102)=306, dp(65)=195, dp(44)=132 and a status bar of
        // 72: the name offset is 534-72-66=396, and the avatar offset is 306+97-72-66=265 (195/2
        // is integer-divided to 97).
        val startTvNameP: Float = (dp(178) - statusBarHeight - dp(44) / 2).toFloat()
        val startIvAvatarP: Float = (
                dp(102) + dp(65) / 2 - statusBarHeight - dp(44) / 2
                ).toFloat()

        binding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // 添加节流：避免频繁的UI更新
                val currentTime = System.currentTimeMillis()
                // Updates less than appBarUpdateInterval ms after the last handled one are
                // dropped. lastAppBarUpdateTime is advanced only when an update is handled.
                if (currentTime - lastAppBarUpdateTime <= appBarUpdateInterval) {
                    return
                }
            
                lastAppBarUpdateTime = currentTime

                //比例
                val ivAvatarP = abs(verticalOffset) / startIvAvatarP
                val tvNameP = abs(verticalOffset) / startTvNameP
                binding.ivAvatar.scaleX = 1 - ivAvatarP
                binding.ivAvatar.scaleY = 1 - ivAvatarP
                binding.ivAvatar.alpha = 1 - ivAvatarP

                // ivBg背景图片的渐变动画
                binding.ivBg.alpha  = 1 - ivAvatarP

                binding.ivTopFixBg.alpha = ivAvatarP

                // Once the name offset is reached, for example 396 or more in that example, the
                // inline name hides and the toolbar name and message button show, fully opaque.
                if (tvNameP >= 1f) {
                    binding.tvName.visibility = View.INVISIBLE
                    binding.tvTopFixName.visibility = View.VISIBLE
                    binding.btnTopFixSendMsg.alpha = 1f
                    binding.ivTopFixBg.alpha = 1f

                } else {
                    binding.tvName.visibility = View.VISIBLE
                    binding.tvTopFixName.visibility = View.INVISIBLE
                    binding.btnTopFixSendMsg.alpha = 0f
                    binding.ivTopFixBg.alpha = 0f
                }
            }
        })

        // Derives a three-way state from the offset. For example, with totalScrollRange 300: 0 is
        // expanded (0), -300 is collapsed (1), and -120 is sliding (2). Only transitions are acted
        // on, and the new state is stored in the view model first. The sliding state is left to
        // the throttled listener.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout?.totalScrollRange ?: 0

            // 分段逻辑：
            // verticalOffset == 0: 完全展开
            // abs(verticalOffset) >= totalScrollRange: 完全折叠
            // else: 正在滚动中

            val currentState = when {
                verticalOffset == 0 -> 0        // Expanded
                abs(verticalOffset) >= totalScrollRange -> 1 // Collapsed
                else -> 2                       // Sliding
            }

            // 状态未变化时不处理
            if (currentState == vm.appBarState.value) {
                return@addOnOffsetChangedListener
            }

            // 更新 ViewModel
            vm.setAppBarState(currentState)

            when (currentState) {
                0 -> updateCollapseStateUI(false) // 展开态
                1 -> updateCollapseStateUI(true)  // 折叠态
                2 -> {
                    // 滑动态：不修改 UI
                }
            }
        }
        // 设置双击点击事件
        binding.tvTopFixName.setOnDoubleClickListener {
            // 1. 获取当前 ViewPager2 选中的页面索引
            val currentPosition = binding.vpContent.currentItem

            // 2. ViewPager2 中 Fragment 的 tag 为 "f" + 位置
            val fragment = supportFragmentManager.findFragmentByTag("f$currentPosition")
            if (fragment is ScrollToTop) {
                fragment.scrollToTop()
            }

            // 3. 强制展开 AppBarLayout
            binding.appBarLayout.setExpanded(true, true)
        }
    }

    /**
     * Launches the system photo picker, limited to images. The result goes to the callback
     * registered in bindView.
     */
    private fun openPhotoAlbum() {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        pickLauncher.launch(request)
    }

    private fun startOpenPhotoAlbum() {
        // Below API 33 the album path asks for READ_EXTERNAL_STORAGE first. On success it opens
        // the picker; a permanent denial offers the settings dialog; a plain denial does nothing.
        // From API 33 on, the picker opens directly.
        if (Build.VERSION.SDK_INT < 33) {
            PermissionUtil.getInstance().checkPermission(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                object : PermissionUtil.PermissionListener {
                    override fun onSuccess() {
                        openPhotoAlbum()
                    }

                    override fun onFail() {}

                    override fun onForbid() {
                        PermissionHelper(this@PersonalHomeActivity).openSettingDialog(id2String(R.string.uilib_permission_storage))
                    }
                })
            return
        }
        openPhotoAlbum()
    }

    private fun startOpenCamera() {
        // From API 33 on, only the camera permission is requested. Older versions also list
        // WRITE_EXTERNAL_STORAGE, through the other annotated method.
        if (Build.VERSION.SDK_INT >= 33) {
            requestCameraPermission()
            return
        }
        requestCameraAndStoragePermission()

    }

    /**
     * The permission annotation declares what this call needs; both camera variants share request
     * code 1.
     */
    @RequestPermission(
        permissions = [
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ],
        request = 1
    )
    private fun requestCameraAndStoragePermission() {
        openCamera()
    }

    @RequestPermission(
        permissions = [
            Manifest.permission.CAMERA
        ],
        request = 1
    )
    private fun requestCameraPermission() {
        openCamera()
    }

    /** 打开Camera拍照 */
    private var tempPhoto: File? = null
    /**
     * Does nothing if no app can handle the capture intent. The output location is also saved in
     * cameraPath, because the camera result intent is not relied on for the file.
     */
    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            // This authority must match a FileProvider declared for the app; getUriForFile throws
            // IllegalArgumentException otherwise.
            val authority = applicationContext.packageName + ".provider"

            // 处理Uri，供拍照后裁剪使用
            val uri = if (PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                // 适配Android Q
                val uriCompat = PhotoTools.createImagePathUri(applicationContext)
                cameraPath = uriCompat.toString()
                uriCompat
            } else {
                if (tempPhoto == null) {
                    tempPhoto = AlbumUtil.getJpegFile()
                }
                cameraPath = tempPhoto!!.absolutePath
                FileProvider.getUriForFile(this, authority, tempPhoto!!)
            }

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // 909: 拍照请求码
            startActivityForResult(cameraIntent, 909)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. A capture result (909) is sent on to cropping,
        // which reports back with 907. The crop result is then processed and uploaded.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                907 -> data?.let { singleCropHandleResult(it) }
                909 -> {
                    val destUri = AlbumUtil.getJpegFile()
                    // The crop source is chosen by version, like in openCamera: the reused
                    // tempPhoto file before Q, or the parsed cameraPath Uri on Q and later. If it
                    // is missing, the method returns without cropping.
                    val originUri = if (!PictureSelectSdkVersionUtils.checkedAndroid_Q()) {
                        tempPhoto?.let { Uri.fromFile(it) } ?: return
                    } else {
                        cameraPath?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return
                    }
                    AlbumUtil.openCropActivityForResult(
                        this,
                        907,
                        2,
                        originUri,
                        destUri
                    )
                }
            }
        }
    }

    /**
     * 单图裁剪回调结果
     */
    private fun singleCropHandleResult(data: Intent) {
        // File reading and rotation run on the IO dispatcher. Only the first entry's crop path is
        // uploaded, back on the main thread. An empty list uploads nothing.
        CoroutineScope(Dispatchers.Main).launch {
            val listMedia = withContext(Dispatchers.IO) { processCropResult(data) }
            if (listMedia.isNotEmpty()) {
                iPresenter.v2pUserCenterImg(listMedia[0].cutPath)
            }
        }
    }

    /**
     * 根据裁剪结果构造 LocalMedia 列表
     */
    suspend fun processCropResult(data: Intent): List<LocalMedia> {
        val list = arrayListOf<LocalMedia>()
        val cutPath = data.getStringExtra("image-out-path")
        val localMediaFile = File(cameraPath!!)
        ImageUtil.noticeSystemAlbumChange(cameraPath)
        PictureFileUtils.rotateImage(PictureFileUtils.readPictureDegree(localMediaFile.absolutePath), localMediaFile)
        val localMedia = LocalMedia(cameraPath, 0L, false, 1, 0, 1)
        localMedia.setCut(true)
        localMedia.setCutPath(cutPath)
        localMedia.setPictureType(PictureMimeType.createImageType(cutPath))
        list.add(localMedia)
        return list
    }

    /**
     * Writing to the shared album needs WRITE_EXTERNAL_STORAGE only below API 29. From API 29 on,
     * saving goes ahead without a permission request.
     */
    private fun savePicture(imageUrl: String) {
        if (Build.VERSION.SDK_INT < 29) {
            save2Album29(imageUrl)
            return
        }

        save2Album(imageUrl)
    }

    @RequestPermission(
        permissions = [
            //存储权限用于保存图片到相册
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ],
        request = 1
    )
    private fun save2Album29(imageUrl: String) {
        save2Album(imageUrl)
    }

    /**
     * A permanently refused permission leads to the settings dialog, worded for storage. A plain
     * refusal (the next handler) does the same. Both ignore requestCode, so the wording is the
     * same for camera requests.
     */
    @RequestPermissionForbid
    private fun requestPermissionRefuse(requestCode: Int) {
        PermissionHelper(this).openSettingDialog(
            BLResUtils.getString(R.string.uilib_permission_storage)
        )
    }

    @RequestPermissionRefuse
    private fun requestPermission(requestCode: Int) {
        PermissionHelper(this).openSettingDialog(
            BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage)
        )
    }

    /**
     * Glide is bound to the application context, so the download continues after this activity is
     * destroyed. The downloaded file goes to PersonalHomeActivitySave2AlbumTarget.
     */
    private fun save2Album(imageUrl: String) {
        Glide.with(BLAndroidUtils.app())
            .downloadOnly()
            .load(imageUrl)
            .into(PersonalHomeActivitySave2AlbumTarget())
    }

    /**
     * Opens a one-to-one chat with the profile's account. Logged-out users are sent to login
     * instead.
     */
    private fun sendMsg() {
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(0)
            return
        }
        PageJumpUtil.openChatActivity(
            iPresenter.account,
            SIMSessionType.P2P,
            null
        )
    }
    /**
     * Snaps the header to a settled state. Collapsed shifts the inline name right and shows the
     * toolbar name and message button. Expanded resets scale, alpha and translation to their
     * defaults, overwriting any values the throttled listener left partway through.
     */
    private fun updateCollapseStateUI(isCollapsed: Boolean) {
        if (isCollapsed) {
            binding.tvName.visibility = View.INVISIBLE
            binding.tvName.translationX = dp(38).toFloat()
            binding.tvTopFixName.visibility = View.VISIBLE
            binding.ivTopFixBg.alpha = 1f
            binding.ivBg.alpha  = 0f
            binding.ivAvatar.alpha = 0f
            binding.btnTopFixSendMsg.alpha = 1f
            binding.btnTopFixSendMsg.visibility = View.VISIBLE
        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.tvName.translationX = 0f
            binding.tvTopFixName.visibility = View.INVISIBLE
            binding.ivTopFixBg.alpha = 0f
            binding.ivBg.alpha  = 1f
            binding.ivAvatar.scaleX = 1f
            binding.ivAvatar.scaleY = 1f
            binding.ivAvatar.alpha = 1f
            binding.btnTopFixSendMsg.alpha = 0f
            binding.btnTopFixSendMsg.visibility = View.GONE
        }
    }
    /**
     * 初始化更多按钮
     */
    private fun initMoreButton() {
        binding.ivTopFixMore.visibility = View.VISIBLE
        binding.ivTopFixMore.setOnClickListener { view ->
            lifecycleScope.launch{
                PersonalHomeMoreButtonPopup(this@PersonalHomeActivity, view).show()
            }
        }
    }

    /**
     * Full mode lays content under a transparent status bar and removes the compact action bar
     * from the app bar. Simple mode records isSimple in the view model and applies the base status
     * bar. It swaps the header for the compact action bar, whose right button asks the view model
     * to show the account operations dialog.
     */
    override fun p2vSetSimpleUI(isSimple: Boolean) {
        if (isSimple == false) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = getColor(android.R.color.transparent)

            val layoutActionBar = binding.appBarLayout.findViewById<LinearLayout>(R.id.layoutActionBar)
            layoutActionBar?.let { binding.appBarLayout.removeView(it) }
            binding.clAppBarContent.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
        }else {
            vm.isSimple = true
            super.initStatusBar()
            binding.ivHomeLoading.visibility = View.GONE
            binding.layoutActionBar.visibility = View.VISIBLE
            binding.clAppBarContent.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
            binding.ivLeft.expendTouchArea()
            binding.ivRight1.expendTouchArea()
            binding.ivRight1.singleOnClick({
                vm.setShowAccountOperateDialog(true)
            })
            // Mirrors onBackPressed: in simple mode with isToAccountListPage, the account list
            // page opens before finishing.
            binding.ivLeft.setOnClickListener {
                if (vm.isSimple){
                    if (vm.paramBean.isToAccountListPage) {
                        PageJumpUtil.startTradeAccountListActivity()
                    }
                }
                finish()
            }
        }
    }

    /**
     * Recording the new URL in the tag keeps the preview option and the next user info refresh in
     * step with the uploaded image.
     */
    override fun p2vUpdateUserCenterImgSuccess(imgUrl: String) {
        // 记录当前背景图 URL
        binding.ivBg.tag = imgUrl
        ImageLoadUtils.loadImageWithoutAnimation(
            this,
            imgUrl,
            binding.ivBg,
            R.drawable.chat_shape_personal_home_bg
        )
    }

    /**
     * Builds the tab UI from the tab type list, in its order: indicator titles, pager sync and one
     * fragment per type. Every page is kept in memory (offscreenPageLimit equals the count). The
     * indicator is hidden when there is only one tab. A tabIndex from the launch parameters is
     * then passed to the view model's setCurrentPage.
     */
    override fun p2vGetTabTypeSuccess(tabs: List<Int>) {
        binding.ivHomeLoading.visibility = View.GONE
        val indicatorTypes =
            ArrayList<IndicatorTypeBean>(tabs.size)
        tabs.forEach {
            indicatorTypes.add((IndicatorTypeBean(PersonalTabType.getText(it))))
        }

        val commonNavigatorAdapter = PersonalHomeNavigatorAdapter(
            indicatorTypes,
        ) {
            // Clicking a title jumps without animation, so the indicator is moved by hand, as in
            // the currentPage observer.
            binding.vpContent.setCurrentItem(it, false)
            binding.indicator.onPageSelected(it)
            binding.indicator.onPageScrolled(it, 0f, 0)
        }


        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = commonNavigatorAdapter

        binding.indicator.setNavigator(commonNavigator)
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Every page change rechecks the comment bar, which in turn rechecks the follow bar,
            // because both depend on the selected tab.
            override fun onPageSelected(position: Int) {
                // 选中页切换了
                binding.indicator.onPageSelected(position)
                toggleBottomCommentVisibility()
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.indicator.onPageScrollStateChanged(state)
            }
        })

        val fragments =
            ArrayList<Fragment>(tabs.size)
        tabs.forEach {
            fragments.add(createFragment(it))
        }

        viewpagerAdapter.setData(fragments)

        binding.vpContent.offscreenPageLimit = fragments.size

        binding.indicator.onPageSelected(binding.vpContent.currentItem)
        binding.indicator.onPageScrolled(binding.vpContent.currentItem, 0f, 0)
        binding.indicator.visibility =
            if (fragments.size > 1) View.VISIBLE else View.GONE


        iPresenter.paramBean.tabIndex?.let {
            vm.setCurrentPage(it)
        }
    }

    /**
     * For one's own profile or a missing entity, only the message button is set up. Otherwise the
     * follow button is shown. mFxNiuUserEntity and the parameter are the same object, so the
     * status written on click is what the next click reads.
     */
    override fun p2vGetUserAccountInfoSuccess(fxNiuUserEntity: FxNiuUserEntity?) {
        if (iPresenter.isMine || fxNiuUserEntity == null) {
            setSendMessageButton()
            return
        }
        mFxNiuUserEntity = fxNiuUserEntity
        updateFollowUI()
        binding.ivFollow.visibility = View.VISIBLE
        binding.ivFollow.setOnClickListener {

            if (!LoginUtil.isLogin()) {
                PageJumpUtil.startLogin(0)
                return@setOnClickListener
            }
            // Unfollowing asks for confirmation first. Following is immediate and updates the icon
            // before the request's result is known.
            if (fxNiuUserEntity.followStatus == FollowStatus.HAS_FOLLOW) {
                showUnFollowDialog()
            } else {
                mFxNiuUserEntity?.followStatus = FollowStatus.HAS_FOLLOW
                iPresenter.v2pAddAttention()
                updateFollowUI()
            }
        }
    }

    //显示“发信息”按钮
    private fun setSendMessageButton() {
        // The FBCJ flavor never shows messaging buttons. Otherwise both buttons get the "send
        // message" text and open a chat. The top button's visibility is left to the collapse
        // state.
        if (ProjectFlavorUtils.isFBCJ()) {
            binding.btnSendMsg.visibility = View.GONE
            binding.btnTopFixSendMsg.visibility = View.GONE
            return
        }
        binding.btnSendMsg.visibility = View.VISIBLE
        binding.btnSendMsg.text =
            R.string.fxchat_mine_my_personal_home_page_send_message.getString()
        binding.btnTopFixSendMsg.text =
            R.string.fxchat_mine_my_personal_home_page_send_message.getString()
        binding.btnTopFixSendMsg.setOnClickListener {
            sendMsg()
        }
        binding.btnSendMsg.setOnClickListener {
            sendMsg()
        }
    }

    /**
     * When messaging is not allowed, both buttons switch to "add friend" and call the presenter.
     * The add-friend listener later switches them back once status 2 arrives for this uid.
     */
    fun updateSendMsgButton(isShowSendMessage: Boolean){
        if (ProjectFlavorUtils.isFBCJ()) {
            binding.btnSendMsg.visibility = View.GONE
            binding.btnTopFixSendMsg.visibility = View.GONE
            return
        }
        binding.btnSendMsg.visibility = View.VISIBLE
        if (isShowSendMessage) {
            setSendMessageButton()
            return
        }
        binding.btnSendMsg.text =
            R.string.fxchat_mine_my_personal_home_page_join_friend.getString()
        binding.btnTopFixSendMsg.text =
            R.string.fxchat_mine_my_personal_home_page_join_friend.getString()
        binding.btnTopFixSendMsg.setOnClickListener {
            iPresenter.v2pAddFriend()
        }
        binding.btnSendMsg.setOnClickListener {
            iPresenter.v2pAddFriend()
        }
    }

    private fun showUnFollowDialog() {
        // Dialog style 5 is used for Arabic and 3 otherwise. It cannot be dismissed by outside
        // taps or back, so the user must choose one of the two buttons.
        BlsAlertDialog(this, if (LanguageUtil.isAr()) 5 else 3).builder()
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setTitle(R.string.fx_common_cancel_attentions_tips.getString())
            .setNegativeButton(R.string.fx_common_cancel.getString(),{})
            .setPositiveButton( R.string.fx_common_determine.getString()
            ) {
                // Optimistic, as with following: the local status and icon change before the
                // unfollow request completes.
                mFxNiuUserEntity?.followStatus = FollowStatus.NO_FOLLOW
                iPresenter.v2pUnAttention()
                updateFollowUI()
            }.show()
    }

    //更新关注按钮 UI
    private fun updateFollowUI() {
        mFxNiuUserEntity?.let {
            if (it.followStatus == FollowStatus.HAS_FOLLOW) {
                binding.ivFollow.setImageResource(R.drawable.ic_circle_attend)
            } else {
                binding.ivFollow.setImageResource(R.drawable.ic_circle_attention)
            }
        }
    }

    //刷新用户信息
    override fun p2vSetUserInfoDataToUI(userInfoDetail: UserInfoDetailModel?) {
        // Without details, the edit, follow and more buttons are hidden and the rest of the header
        // is left as it was.
        if (userInfoDetail == null) {
            binding.ivEdit.visibility = View.GONE
            binding.ivFollow.visibility = View.GONE
            binding.ivTopFixMore.visibility = View.GONE
            return
        } else {
            initMoreButton()
        }
        updateName(userInfoDetail)

        // Follow and collect counts appear only on one's own profile, and not in the FBCJ flavor.
        // Other profiles hide the edit button and both counts.
        if (iPresenter.isMine) {
            binding.ivEdit.visibility = View.VISIBLE
            if (!ProjectFlavorUtils.isFBCJ()) {
                binding.countViewFollowed.setCountAndLabel(
                    userInfoDetail.attentionCnt,
                    R.string.column_un_followed.getString()
                )
                binding.countViewCollect.setCountAndLabel(
                    userInfoDetail.collectionCnt,
                    R.string.mine_main_collect.getString()
                )
            } else {
                binding.countViewFollowed.visibility = View.GONE
                binding.countViewCollect.visibility = View.GONE
            }
        } else {
            binding.ivEdit.visibility = View.GONE
            binding.countViewFollowed.visibility = View.GONE
            binding.countViewCollect.visibility = View.GONE
        }

        binding.tvId.text =
            getString(R.string.fxchat_mine_huiliao_number, "${userInfoDetail.fxCode}")
        desText =
            if (userInfoDetail.tradingMaxims.isNullOrEmpty()) {
                if (iPresenter.isMine) {
                    R.string.fxchat_mine_into_no_motto_me.getString()
                } else {
                    R.string.fxchat_mine_into_no_motto_other.getString()
                }
            } else {
                userInfoDetail.tradingMaxims
            }
        updateTvDes()
        ImageLoadUtils.showImageView(
            this,
            userInfoDetail.userHeadImg,
            binding.ivAvatar,
            R.drawable.uilib_user_icon_def
        )

        // The tag is compared to the new URL so that the same background is not reloaded on every
        // onRestart refresh. This check also avoids a visible flash of the placeholder.
        if (binding.ivBg.tag != userInfoDetail.userBackgroundImg) {
            // 记录当前背景图 URL，相同则不重复加载
            binding.ivBg.tag = userInfoDetail.userBackgroundImg
            ImageLoadUtils.loadImageWithoutAnimation(
                this,
                userInfoDetail.userBackgroundImg,
                binding.ivBg,
                R.drawable.chat_shape_personal_home_bg
            )
        }


        // 更新用户信息
        vm.setUserInfo(userInfoDetail)

        //判断是否为好友，非好友时判断是否为客户
        lifecycleScope.launch(Dispatchers.IO){
            val account = "${iPresenter.account}"
            val isMyFriend = SIMFriendHelper.isMyFriend(account)
            val isCustomer = Ref.BooleanRef()
            if (!isMyFriend){
                isCustomer.element = SIMUserInfoHelper.isCustomer(SIMUserInfoHelper.getUserInfoBlock(account))
            }
            withContext(Dispatchers.Main) {
                PersonalHomeSendMsgButtonUpdate(this@PersonalHomeActivity, isMyFriend, isCustomer, userInfoDetail).update()
            }
        }

    }

    /**
     * accountImportantInfoVOS is passed both as the current trading account list and as the
     * preload list. The follow bar's emptiness check reads tradingAccountList.
     */
    override fun p2vGetAccountListSuccess(accountCombineInfoListBean: AccountCombineInfoListBean) {
        // 更新相关数据
        vm.setTradingAccountList(accountCombineInfoListBean.accountImportantInfoVOS)
        vm.setPreloadUserAccountList(accountCombineInfoListBean.userAccountVOS)
        vm.setPreloadTradingAccountList(accountCombineInfoListBean.accountImportantInfoVOS)
    }

    /**
     * Forwards the uid resolved by the presenter to the view model, so tabs reading it from there
     * can start loading.
     */
    override fun onUidReady(uid: Int) {
        vm.setUserId(uid)
    }

    /**
     * In the FBCJ flavor, the name is the plain nickname. Otherwise it is produced by the
     * suspending overload, which needs the account; with no account, the current name stays.
     */
    private fun updateName(userInfoDetail: UserInfoDetailModel) {
        if (ProductFlavorsManager.isFBCJ) {
            val name = userInfoDetail.nickName ?: ""
            binding.tvName.text = name
            binding.tvTopFixName.text = name
            return
        }

        val account = iPresenter.account ?: return
        lifecycleScope.launch{
           updateName(userInfoDetail, account)
        }
    }

    /**
     * Rebuilds the collapsible motto text each time desText changes. The suffix is "..." plus the
     * "see more" text, and the color starts at index 3, so only the words after the ellipsis are
     * tappable. For example, "...See more" colors characters 3 to 11. A tap opens the full motto
     * in a bottom sheet.
     */
    private fun updateTvDes() {
        binding.tvDes.highlightColor = Color.TRANSPARENT
        val textViewSuffixWrapper =
            TextViewSuffixWrapper(binding.tvDes)
        textViewSuffixWrapper.setMainContent(desText ?: "")
        textViewSuffixWrapper.suffix = "..." + R.string.fxchat_niu_see_more.getString()
        textViewSuffixWrapper.suffix?.let { suffix ->
            textViewSuffixWrapper.suffixColor(
                3,
                suffix.length,
                R.color.theme_c0
            ) {
                SingleTextviewBottomSheet.newInstance(desText)
                    .show(supportFragmentManager, "")
            }
        }
        textViewSuffixWrapper.transition?.duration = 5000
        // The transition scene root is the view three parents above tvDes; the cast throws if that
        // ancestor is not a ViewGroup.
        textViewSuffixWrapper.setSceneRoot(textViewSuffixWrapper.textView.parent.parent.parent as ViewGroup)
        textViewSuffixWrapper.collapse(false)
    }

    /**
     * The argument is a tab type from the presenter's list, not a pager position. Types 0 to 5 map
     * to their fragments, and any other value falls back to AccountHomeFragment.
     */
    private fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return AccountHomeFragment.newInstance()
            }

            1 -> {
                return TradingAccountFragment.newInstance()
            }

            2 -> {
                return SubscriptionHomeFragment.newInstance()
            }

            3 -> {
                return GameHomeFragment.newInstance()
            }

            4 -> {
                return SocialHomeFragment.newInstance()
            }

            5 -> {
                return AboutHomeFragment.newInstance()
            }
        }

        return AccountHomeFragment.newInstance()
    }

    /**
     * 获取当前主页对应的用户 ID：优先取页面参数中的 userId，否则取 presenter 中的 uid，
     * 仅在大于 0 时返回。
     */
    private fun resolveProfileUserId(): Long? {
        val fromParam = iPresenter.paramBean.userId
        val fromUid = iPresenter.uid
        val resolved = fromParam ?: fromUid
        return resolved?.takeIf { it > 0 }
    }

    /**
     * 打开举报用户页面。
     */
    fun openReportUserPage() {
        // Does nothing when no positive user id can be resolved.
        resolveProfileUserId()?.let { userId ->
            BlsFlutterRouter.openChatReportUser(
                userId.toString()
            )
        }
    }

    /**
     * 按好友/非好友拆分拉黑行为：
     * - 好友：打开加入黑名单流程
     * - 非好友：打开删除打招呼关系流程
     */
    fun handleBlockUser(isFriend: Boolean) {
        val fxUserId = resolveProfileUserId() ?: return
        if (isFriend) {
            showJoinBlackListDialog(fxUserId)
        } else {
            showSayHiBlockDialog(fxUserId)
        }
    }

    private fun showSayHiBlockDialog(fxUserId: Long) {
        // Confirming removes the say-hi relation. Cancel just closes the dialog.
        BlsAlertDialog(this, 1).builder()
            .setMsg(id2String(R.string.fxchat_chat_sayHi_block_tip))
            .setPositiveButton(
                id2String(R.string.fxchat_chat_sayHi_block_submit)
            ) {
                deleteSayHiRelation(fxUserId)
            }
            .setNegativeButton(id2String(R.string.common_cancel), null)
            .show()
    }

    private fun showJoinBlackListDialog(fxUserId: Long) {
        BlsAlertDialog(this, 3).builder()
            .setTitle(id2String(com.evretra.bls.uilib.R.string.fxchat_mine_data_setting_join_blacklist))
            .setMsg(id2String(com.evretra.bls.uilib.R.string.fxchat_mine_data_setting_join_blacklist_tips))
            .setPositiveButton(R.string.fx_common_determine.getString()) {
                joinBlackList(fxUserId)
            }
            .setNegativeButton(id2String(R.string.common_cancel), null)
            .show()
    }

    /**
     *  删除打招呼关系
     */
    private fun deleteSayHiRelation(fxUserId: Long){
        // Both ids are sent as query strings: the profile user as friendId and the logged-in user
        // as userId. The result is handled by DeleteSayHiRelationCallBack.
        val param = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.deleteSayHiFriend,
            4
        )
        param.addQuery("friendId", fxUserId.toString())
        param.addQuery("userId", FXUserHelper.getUserId().toString())
        RequestUtil.httpRequest(param, DeleteSayHiRelationCallBack())
    }
    /**
     * 加入黑名单
     */
    private fun joinBlackList(fxUserId: Long) {
        // Reuses the shared loading dialog, creating it if needed, and shows it at once rather
        // than through showDelay.
        if(loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setCancelable(false)
            }
        }
        loadingDialog?.show()
        val param = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.addFriendToBlack,
            1
        )
        // Unlike deleteSayHiRelation, the ids are sent as a JSON body with numeric values.
        param.addBody(
            mapOf(
                "friendId" to fxUserId,
                "userId" to FXUserHelper.getUserId()
            ).toJson()
        )

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            // The dialog is always dismissed and the server message always shown. User info is
            // reloaded only when the sub code reports success.
            override fun onSuccess(model: ReturnModel?) {
                loadingDialog?.dismiss()
                if (model.isSubCodeSuccess()) {
                    // 拉黑成功后刷新用户信息
                    iPresenter.v2pGetUserInfoByUserId()
                }
                ToastUtil.show(model?.message)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                loadingDialog?.dismiss()
                ToastUtil.show(strErrMsg)
            }
        })
    }

    /**
     * Launch parameters come first, with presenter values as fallbacks: user id 0 and empty
     * strings when nothing is known. A related chatroom takes precedence over a related team; the
     * chatroom sets origin 2 and the team origin 1. With neither, no group keys are sent.
     */
    fun openMyDataSettingPage() {
        val params = mutableMapOf<String, Any>(
            "userId" to (iPresenter.paramBean.userId ?: iPresenter.uid ?: 0L),
            "accid" to (iPresenter.paramBean.account ?: iPresenter.account.orEmpty()),
            "fxCode" to (iPresenter.mUserInfoDetail?.fxCode?.toString() ?: ""),
            "name" to (iPresenter.mUserInfoDetail?.nickName ?: ""),
            "avatarStr" to (iPresenter.mUserInfoDetail?.userHeadImg ?: "")
        )

        val relatedChatroomId = iPresenter.paramBean.relatedChatroomId
        val relatedTeamId = iPresenter.paramBean.relatedTeamId
        when {
            !relatedChatroomId.isNullOrBlank() -> {
                params["groupId"] = relatedChatroomId
                params["origin"] = 2
            }
            !relatedTeamId.isNullOrBlank() -> {
                params["groupId"] = relatedTeamId
                params["origin"] = 1
            }
        }

        BlsFlutter.openFlutterActivity(
            "/mine/MyPersonalInformationPage/MyDataSettingPage",
            params
        )
    }

    /**
     * Delivered on the main thread by EventBus. It only sets the flag, so after logging in again
     * the app returns to the home page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onShowOffLineDialog(@Suppress("UNUSED_PARAMETER") event: ReceiveOfflineEvent) {
        // 标记重新登录后返回首页
        MessageDisposeHelper.loginAgainToHome = true
    }
}
