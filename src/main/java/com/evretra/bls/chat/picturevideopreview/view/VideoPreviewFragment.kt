/*
 * Shows one chat video message full screen and plays it from a local file or from a proxy-cached
 * URL, with a tap-to-show controller and a menu of message actions. newInstance stores the
 * attachment fields in the arguments, onCreate reads them back, initView binds the controller and
 * cover, and onLazyLoad picks the play source. The player callbacks then drive the loading
 * spinner, hide the cover, keep the rotation angle and start or pause playback. A main-looper
 * Handler re-posts a runnable every second to update progress. Saving tries the cached download
 * file first, then the local path, and otherwise downloads to the cache path.
 */
package com.evretra.bls.chat.picturevideopreview.view

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Matrix
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.core.net.toFile
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.widget.FXChatFunctionDialog
import com.evretra.bls.chat.databinding.ChatFragmentVideoPreviewBinding
import com.evretra.bls.chat.picturevideopreview.contract.PictureVideoPreviewContract
import com.evretra.bls.uilib.base.BaseLazyBindingFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.constants.FileConstant
import com.evretra.bls.uilib.helper.VideoProxyCacheHelper
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.PermissionHelper
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.voice.tts.BlsAudioFocusManger
import com.evretra.bls.uilib.widget.LoadingDialog
import com.evretra.video.IMediaControllerAction
import com.evretra.video.utils.MediaUtil
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.galvenia.common.permission.annotation.RequestPermission
import com.galvenia.common.permission.annotation.RequestPermissionForbid
import com.galvenia.common.permission.annotation.RequestPermissionRefuse
import com.galvenia.common.rxhttp.BLRxHttpUtils
import com.galvenia.common.rxhttp.download.OnBLDownloadListener
import com.galvenia.common.utils.BLAlbumUtil
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLEncryptUtils
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.sim.base.bean.SIMMessage
import com.galvenia.sim.base.bean.attachment.SIMVideoAttachment
import com.galvenia.sim.base.constant.SIMSessionType
import java.io.File

class VideoPreviewFragment: BaseLazyBindingFragment<ChatFragmentVideoPreviewBinding>() {

    private var videoUrl: String? = null
    private var videoPath: String? = null
    private var videoCover: String? = null
    /**
     * The Handler runs on the main looper, so the runnable can touch views. The runnable re-posts
     * itself, so only stopTiming's removeCallbacks ends the loop.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mutePlay = false
    /**
     * Holds the last rotation in degrees from the info listener. It starts at 0, which means no
     * axis swap, and adapterVideoSize reapplies it after a configuration change.
     */
    private var videoRotate = 0

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            binding.videoController.setNowTimeText(MediaUtil.getTime(binding.videoView.currentPosition))
            // A duration of 0 gives progress 0 and avoids dividing by zero. For example, position
            // 30000 with duration 120000 and maxProgress 1000 gives 250.
            val progress = if (binding.videoView.duration == 0L) {
                0
            } else {
                (binding.videoView.currentPosition * 1.0 / binding.videoView.duration * binding.videoController.maxProgress).toInt()
            }
            binding.videoController.setProgress(progress)
            // Each tick schedules the next one a second later while playback runs.
            mHandler.postDelayed(this, 1000)
        }
    }

    /**
     * The path is the external cache dir, the video folder constant and the MD5 of videoUrl plus
     * ".mp4". The same URL always maps to the same file, which lets saveVideo2Album find an
     * earlier download.
     */
    private fun getSavePath(): String {
        return "${BLAndroidUtils.app().externalCacheDir}${File.separator}${FileConstant.SAVE_PATH_VIDEO}${File.separator}${
            BLEncryptUtils.getMD5(
                videoUrl
            )
        }.mp4"
    }

    /**
     * The host activity must implement the contract, or this cast throws ClassCastException.
     */
    private fun getActivityContract() = activity as PictureVideoPreviewContract.IActivityContract

    override fun attachPresenter(): IBasePresenter? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            videoUrl = getString(ARG_VIDEO_URL)
            videoPath = getString(ARG_VIDEO_PATH)
            videoCover = getString(ARG_COVER_URL)
            mutePlay = getBoolean(ARG_MUTE_PLAY)
        }
    }

    override fun initView() {
        binding.videoView.setMediaController(binding.videoController)

        ImageLoadUtils.showImage(
            binding.ivCover,
            videoCover,
            R.color.gray_normal,
            R.color.gray_normal,
            null,
            null
        )
        // The spinner shows at first only when there is no local file and the URL is missing or
        // not yet in the proxy cache.
        if (isNeedLoading()) showLoading() else hideLoading()
    }

    override fun initListener() {
        // Returns early once the fragment is detached. When the fragment is not resumed, the video
        // is prepared but then paused through a post 20 ms later, so it does not play.
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            if (!this.isAdded || context == null) return@setOnPreparedListener
            //设置播放视频声音
            if (mutePlay) binding.videoView.setVolume(0f)
            binding.videoController.setNowTimeText(MediaUtil.getTime(mediaPlayer.currentPosition))
            binding.videoController.setAllTimeText(MediaUtil.getTime(mediaPlayer.duration))
            if (isResumed) {
                startPlayVideo()
            } else {
                binding.videoView.postDelayed({
                    pausePlayVideo()
                }, 20)
            }
        }
        // Stops the ticker and pins the time text and the bar to the end, because the last tick
        // may have run before playback finished. It then shows the play button and the controller.
        binding.videoView.setOnCompletionListener { mp ->
            //视频播放完成的回调
            stopTiming()
            binding.videoController.setNowTimeText(MediaUtil.getTime(mp.duration))
            binding.videoController.setProgress(binding.videoController.maxProgress)
            changePlayVisible(true)
            binding.videoController.show()
        }
        // Always returns false, so the event is not marked as handled. Any exception in the
        // branches is printed and swallowed.
        binding.videoView.setOnInfoListener { _, what, extra ->
            try {
                if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                    //开始缓冲
                    if (isNeedLoading()) {
                        showLoading()
                    }
                } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                    //缓冲完成
                    hideLoading()
                } else if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) { //3
                    //开始播放了
                    hideLoading()
                    // The cover is hidden only when the first frame renders, so no blank view
                    // shows while buffering.
                    binding.ivCover.visibility = View.GONE
                } else if (10008 == what) {
                    //循环播放的回调
                    hideLoading()
                } else if (10001 == what) {
                    // The rotation is kept so that adapterVideoSize can reapply it with a later
                    // orientation.
                    videoRotate = extra
                    //视频旋转角度变化
                    changeRotateAndScale(extra, resources.configuration.orientation)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            false
        }
        // fullScreen and cancelScreen only request an orientation. The resulting configuration
        // change reaches onConfigurationChanged, which rescales the video and switches the
        // controller type.
        binding.videoController.setMediaAction(object : IMediaControllerAction {
            override fun videoSelect() {
            }

            override fun playVideo() {
                startPlayVideo()
            }

            override fun pauseVideo() {
                pausePlayVideo()
                // Only a user pause releases audio focus. Lifecycle pauses through onPause do not.
                BlsAudioFocusManger.getInstance().unUseFocus(0)
            }

            override fun fullScreen(): Boolean {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                return false
            }

            override fun cancelScreen(): Boolean {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                return false
            }

            override fun nextVideo() {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Multiplying before dividing keeps precision with integer math. For example,
                // progress 500 of max 1000 with duration 120000 seeks to 60000.
                val newPosition = seekBar.progress * binding.videoView.duration / seekBar.max
                binding.videoView.seekTo(newPosition)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })
        binding.ivPlay.setOnClickListener { startPlayVideo() }
        // Consumes every touch and only reveals the controller. Touches do not toggle playback.
        binding.videoView.setOnTouchListener { v, event ->
            binding.videoController.show()
            true
        }
        // Keeps the toolbar visible only while the controller is visible.
        binding.videoController.setOnVideoControllerVisibleChangeListener { isVisible ->
            binding.clToolBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.ivMore.setOnClickListener { showMoreDialog() }

    }

    /**
     * Reapplies the stored rotation against the new orientation, then invalidates on a later frame
     * so the new transform is drawn.
     */
    private fun adapterVideoSize(config: Configuration) {
        changeRotateAndScale(videoRotate, config.orientation)
        binding.videoView.post { binding.videoView.invalidate() }
    }

    /**
     * 根据视频的宽高设置全屏或等比例缩放全屏
     */
    private fun changeRotateAndScale(rotate: Int, screenType: Int) {
        // Posted so that the view's width and height are measured before they are read.
        binding.videoView.post {
            //视图的真实宽
            val width = binding.videoView.width.toFloat()
            //视图的真实高
            val height = binding.videoView.height.toFloat()
            val isVertical = screenType == Configuration.ORIENTATION_PORTRAIT
            //视频的真实宽高
            var videoWidth = binding.videoView.videoWidth.toFloat()
            var videoHeight = binding.videoView.videoHeight.toFloat()
            val matrix = Matrix()
            // The matrix moves the view centre to the origin, may rotate, then scales and moves
            // back, so every change happens around the centre.
            matrix.postTranslate(-width / 2f, -height / 2f) //中心点移动到原点
            val maxWidth: Float
            val maxHeight: Float //视频最外层的宽高，通常是屏幕宽高
            // For 90 or 270 the video axes swap, so the video sizes and the bounding sizes swap as
            // well.
            if (rotate == 90 || rotate == 270) { //竖屏视频
                matrix.postRotate(rotate.toFloat())
                val temp = videoWidth
                videoWidth = videoHeight
                videoHeight = temp
                maxWidth = height
                maxHeight = width
            } else { //横屏视频
                maxWidth = width
                maxHeight = height
            }
            val sx: Float
            val sy: Float
            // Portrait fits the width and derives the other scale from the aspect ratio. For
            // example, a 1080x1920 view with a 1920x1080 video at rotation 0 gives sx = 1 and sy =
            // 1080*1080/1920/1920 ≈ 0.316. That makes the picture 607.5 px high, which keeps 16:9.
            if (isVertical) {
                sx = width / maxWidth
                sy = sx * maxWidth * videoHeight / videoWidth / maxHeight
            } else {
                // Landscape fits the height instead. A 1920x1080 view with a 1920x1080 video gives
                // sy = 1 and sx = 1.
                sy = height / maxHeight
                sx = sy * maxHeight * videoWidth / videoHeight / maxWidth
            }
            matrix.postScale(sx, sy)
            matrix.postTranslate(width / 2f, height / 2f)
            binding.videoView.setTransform(matrix)
        }
    }

    override fun onLazyLoad() {
        // A local path is used when one is present and its file exists, or when there is no URL.
        // Otherwise the URL goes through the proxy
        // cache, and videoUrl must then be non-null or the !! throws.
        val playUrl: String = if (videoPath.isNullOrBlank() || (!BLFileUtils.isFileExists(videoPath) && videoUrl != null)) {
            // 使用代理服务器
            VideoProxyCacheHelper.getProxyUrl(videoUrl!!)
        } else {
            // A non-blank path is used here even if its file is missing, as long as videoUrl is
            // null.
            videoPath!!
        }
        // Sets the play source with no request headers.
        binding.videoView.setVideoURL(playUrl, null as Map<String?, String?>?)

        //设置播放视频声音
        if (mutePlay) binding.videoView.setVolume(0f)
    }

    /**
     * Returns true when there is no usable local file and either there is no URL or the URL is not
     * fully in the proxy cache. A present local file always gives false.
     */
    private fun isNeedLoading(): Boolean {
        if (videoPath.isNullOrBlank() || !BLFileUtils.isFileExists(videoPath)) {
            if (videoUrl.isNullOrBlank()) {
                return true
            }
            return !VideoProxyCacheHelper.isCached(videoUrl!!)
        }
        return false
    }

    private fun showMoreDialog() {
        val activityContract = getActivityContract()
        val curMsg = activityContract.getCurMessage()
        val sessionType = curMsg?.sessionType

        // SuperTeam sessions offer no collect entry. Every other session type offers all four
        // entries.
        val list = if (sessionType != SIMSessionType.SuperTeam) {
            listOf(
                R.string.fxchat_char_group_file_forward to activityContract::forwardMessage,
                R.string.fxchat_char_group_file_save to this::saveVideo,
                R.string.fxchat_char_group_file_collect to activityContract::collect,
                R.string.fxchat_char_group_file_positioned_to_chat to activityContract::positionToChat,
            )
        } else {
            listOf(
                R.string.fxchat_char_group_file_forward to activityContract::forwardMessage,
                R.string.fxchat_char_group_file_save to this::saveVideo,
                R.string.fxchat_char_group_file_positioned_to_chat to activityContract::positionToChat,
            )
        }

        // The clicked index reads back into the same list, so each label and its action stay
        // paired.
        FXChatFunctionDialog(requireContext(), list.map { it.first.getString() }) {
            list[it].second.invoke()
        }.showDialog()
    }

    /**
     * Starting playback hides the play button and the controller and restarts the progress ticker.
     */
    private fun startPlayVideo() {
        binding.videoView.start()
        changePlayVisible(false)
        startUpdateTime()
        binding.videoController.hide()
    }

    /**
     * Pausing also hides the spinner, so a pause during buffering does not leave it showing.
     */
    private fun pausePlayVideo() {
        binding.videoView.pause()
        stopTiming()
        hideLoading()
        changePlayVisible(true)
    }

    /**
     * 开启一个定时器，定时更新播放时间
     */
    private fun startUpdateTime() {
        // Removing the callback before posting keeps repeated starts from stacking runnables,
        // which would tick several times a second.
        mHandler.removeCallbacks(runnable)
        mHandler.postDelayed(runnable, 10)
    }

    /**
     * 关闭定时器，停止更新播放时间
     */
    private fun stopTiming() {
        mHandler.removeCallbacks(runnable)
    }

    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    private fun changePlayVisible(isVisible: Boolean) {
        binding.ivPlay.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        val newConfig = resources.configuration
        // Syncs the controller layout to the current orientation each time the fragment resumes.
        changeVideoControllerType(newConfig)
    }

    override fun onPause() {
        super.onPause()
        // Any pause of the fragment pauses playback and stops the ticker.
        pausePlayVideo()
    }

    private fun changeVideoControllerType(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses controller type 0, and every other orientation uses type 1.
            binding.videoController.showType(0)
        } else {
            binding.videoController.showType(1)
        }
    }

    fun saveVideo() {
        // Below Q the save goes through the method with the storage-permission annotation. Q and
        // above saves directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            saveVideo2Album29()
        } else {
            saveVideo2Album()
        }
    }

    /**
     * 申请存储权限后保存视频到相册
     */
    @AopKeep
    @RequestPermission(permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE], request = 1)
    private fun saveVideo2Album29() {
        saveVideo2Album()
    }

    @RequestPermissionForbid
    private fun requestPermissionRefuse(request: Int) {
        // The storage-permission denial routes, forbid here and refuse below, both open the same
        // settings dialog.
        PermissionHelper(context).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage))
    }

    @RequestPermissionRefuse
    private fun requestPermission(request: Int) {
        PermissionHelper(context).openSettingDialog(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_storage))
    }

    private fun saveVideo2Album() {
        when {
            // Tries the cached download first, then the local path, and downloads only when
            // neither file exists.
            BLFileUtils.isFileExists(getSavePath()) -> {
                BLAlbumUtil.saveVideo2Album(File(getSavePath()))
                ToastUtil.show(R.string.fx_common_image_picker_save_into_the_album)
            }
            BLFileUtils.isFileExists(videoPath) -> {
                BLAlbumUtil.saveVideo2Album(File(videoPath!!))
                ToastUtil.show(R.string.fx_common_image_picker_save_into_the_album)
            }
            else -> {
                // With no URL and no file, nothing is saved and no message is shown.
                videoUrl ?: return
                // Playback pauses and a delayed loading dialog covers the download. The dialog is
                // dismissed on success and on failure.
                LoadingDialog(requireContext()).apply {
                    showDelay()
                    pausePlayVideo()
                    download(
                        onSuccess = {
                            dismiss()
                            BLAlbumUtil.saveVideo2Album(File(getSavePath()))
                            ToastUtil.show(R.string.fx_common_image_picker_save_into_the_album)
                        },
                        onFail = {
                            dismiss()
                            ToastUtil.show(R.string.common_save_fail)
                        })
                }
            }
        }
    }

    private fun download(onSuccess: () -> Unit, onFail: () -> Unit) {
        // Downloads videoUrl into the folder and file name of getSavePath, so a later save takes
        // the first branch of saveVideo2Album.
        val file = File(getSavePath())
        BLRxHttpUtils.downloadFile(
            videoUrl,
            file.parent,
            file.name,
            true,
            object : OnBLDownloadListener {
                override fun onStartDownLoad() {}

                override fun onComplete(filePath: String?) = onSuccess()

                override fun onError(code: Int, errorMsg: String?) = onFail()

                override fun onUpdateProgress(
                    readLength: Long,
                    countLength: Long,
                    filePath: String?,
                ) {
                }

                override fun setTag(): String? = null
            })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rescales the video for the new orientation and switches the controller type to match.
        adapterVideoSize(newConfig)
        changeVideoControllerType(newConfig)
    }

    companion object {
        private const val ARG_VIDEO_URL = "videoUrl"
        private const val ARG_VIDEO_PATH = "videoPath"
        private const val ARG_COVER_URL = "coverUrl"
        private const val ARG_MUTE_PLAY = "mutePlay"

        @JvmStatic
        fun newInstance(message: SIMMessage, mutePlay: Boolean) = VideoPreviewFragment().apply {
            // The message must carry a SIMVideoAttachment, or this cast throws.
            val attachment = message.msgAttachment as SIMVideoAttachment
            // Prefers the local thumbnail URI when its file exists and falls back to thumbUrl
            // otherwise.
            val cover = if (attachment.thumbUri?.toFile()?.exists() == true) {
                attachment.thumbUri.toString()
            } else attachment.thumbUrl
            arguments = Bundle().apply {
                putString(ARG_VIDEO_URL, attachment.url)
                putString(ARG_VIDEO_PATH, attachment.path)
                putBoolean(ARG_MUTE_PLAY, mutePlay)
                // A null cover leaves the argument out, so onCreate reads videoCover as null.
                cover?.let {
                    putString(ARG_COVER_URL, it)
                }
            }
        }
    }
}
