/*
 * Shows one saved chat item passed in through the launching intent, switching between text, voice,
 * image and video layouts according to its collection type. Video plays through the view and its
 * attached controller, and a main-thread handler ticks once per second to refresh the elapsed time
 * and seek bar while it plays; pausing, completion and onPause stop that tick. Voice playback goes
 * through the shared AudioPlayHelper instance, with a listener kept in a field that drives the
 * Lottie animation and is removed on completion, cancel or destroy. The more menu offers forward
 * and delete. Delete asks for confirmation and goes to the presenter, and the contract's
 * p2vDeleteCollectionSuccess callback broadcasts the deletion and closes the screen.
 */
package com.evretra.bls.chat.collect.detail.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Matrix
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.viewholder.MsgViewHolderAudio
import com.evretra.bls.chat.collect.bean.ChatCollectBean
import com.evretra.bls.chat.collect.bean.ChatCollectDeleteEvent
import com.evretra.bls.chat.collect.detail.contract.CollectDetailContract
import com.evretra.bls.chat.collect.detail.presenter.CollectDetailPresenter
import com.evretra.bls.chat.common.helper.AudioPlayHelper
import com.evretra.bls.chat.common.helper.AudioPlayListener
import com.evretra.bls.chat.databinding.ChatActivityCollectDetailBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.chat.bean.FXCollectType
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.voice.tts.BlsAudioFocusManger
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.video.IMediaControllerAction
import com.evretra.video.utils.MediaUtil
import com.luck.picture.transferee.TransfereeUtils
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

import kotlinx.coroutines.launch

class CollectDetailActivity : BaseBindingActivity<ChatActivityCollectDetailBinding>(),
    CollectDetailContract.View {
    companion object {
        /**
         * Packs the bean as a Parcelable under "action_data", the same key initView reads back, so
         * the two strings must stay identical.
         */
        fun openSelf(context: Context, collectBean: ChatCollectBean) {
            val intent = Intent(context, CollectDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("action_data", collectBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun attachPresenter(): CollectDetailPresenter {
        return iPresenter
    }

    /**
     * One presenter is created with this view at construction, returned to the base class by
     * attachPresenter and used directly for deletion.
     */
    private val iPresenter = CollectDetailPresenter(this)

    /**
     * Stays null until initView reads the intent. Most reads use safe calls; the forced unwraps in
     * onClickMore and onClickAudio sit behind their own null or empty guards.
     */
    private var collectBean: ChatCollectBean? = null
    override fun inflateViewBinding(inflater: LayoutInflater): ChatActivityCollectDetailBinding {
        // Inflates from the activity's own context and does not use the inflater parameter.
        return ChatActivityCollectDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        ActionBar.Builder(this, binding.actionBar)
            .setTitle(getString(R.string.fxchat_mine_collection_detail_title))
            .setRightImg1(R.drawable.chat_ic_more) {
                onClickMore()
            }.create()

        binding.rclAudio.setOnClickListener {
            // onClickAudio is a suspend function, so the click runs it in a coroutine tied to this
            // activity's lifecycle.
            lifecycleScope.launch {
                onClickAudio()
            }
        }
        // The full-screen button is hidden, which matches fullScreen and cancelScreen both
        // returning false in initListener.
        binding.videoController.setFullScreenShow(false)
        binding.videoView.setMediaController(binding.videoController)

        collectBean = intent.getParcelableExtra("action_data")
        //--头部
        binding.tvSource.text =
            getString(R.string.fxchat_mine_collection_form) + " " + collectBean?.sourceName
        binding.ivAvatar.loadImage(collectBean?.portrait)
        binding.tvName.text = collectBean?.sourceName
        // A null collection time leaves the text null, so the field shows empty.
        binding.tvTime.text = collectBean?.collectionTimeLang?.let {
            BLDateFormat.formatTime(it, BLDateFormat.formatYMDHm)
        }
        // There is no else branch, so a null bean or any other type leaves every content view at
        // its layout default.
        when (collectBean?.collectionType) {
            FXCollectType.TEXT -> {
                //文本
                binding.tvContent.visibility = View.VISIBLE
                binding.rclAudio.visibility = View.GONE
                binding.ivContent.visibility = View.GONE
                binding.clVideo.visibility = View.GONE
                binding.tvContent.text = collectBean?.content
            }

            FXCollectType.AUDIO -> {
                //语音
                binding.tvContent.visibility = View.GONE
                binding.rclAudio.visibility = View.VISIBLE
                binding.ivContent.visibility = View.GONE
                binding.clVideo.visibility = View.GONE
                // With an integer duration the division truncates toward seconds, so 12500 becomes
                // "12''"; a missing duration shows an empty label.
                binding.tvAudio.text = if (collectBean?.audioExtension?.duration != null) {
                    "${(collectBean?.audioExtension?.duration!! / 1000)}''"
                } else {
                    ""
                }
                // Progress 1f shows the last frame as the resting state. The animation loops until
                // cancelAudioAnimation sets it back to that frame.
                binding.lottieAudio.apply {
                    clearAnimation()
                    setAnimation(MsgViewHolderAudio.getAnimationRes())
                    repeatCount = LottieDrawable.INFINITE
                    progress = 1f
                }
            }

            FXCollectType.IMAGE_VIDEO -> {
                //图片
                binding.tvContent.visibility = View.GONE
                binding.rclAudio.visibility = View.GONE
                // Only subType 1 takes the video layout; any other or missing subType falls
                // through to the image layout.
                if (collectBean != null && collectBean?.fileExtension != null
                    && collectBean?.fileExtension?.subType != null && collectBean?.fileExtension?.subType == 1
                ) {
                    //视频消息
                    binding.ivContent.visibility = View.GONE
                    binding.clVideo.visibility = View.VISIBLE
                    collectBean?.let { collectBean ->
                        collectBean.content?.let {
                            // The video starts muted, and playback begins from the prepared
                            // listener in initListener, which calls startPlayVideo.
                            binding.videoView.setVideoURL(it, null)
                            binding.videoView.setVolume(0f)
                        }
                    }

                } else {
                    //照片消息
                    binding.ivContent.visibility = View.VISIBLE
                    binding.clVideo.visibility = View.GONE
                    binding.ivContent.loadImage(collectBean?.content)
                    // Opens the single-image viewer bound to ivContent, using the same content URL
                    // that was loaded into it.
                    binding.ivContent.singleOnClick({
                        TransfereeUtils.getInstance().showSingleImageBindView(
                            this@CollectDetailActivity,
                            collectBean?.content, binding.ivContent
                        )
                    })
                }
            }

        }
    }

    override fun initListener() {
        // Fills the current and total time labels once the media is prepared, then starts playing
        // at once.
        binding.videoView.setOnPreparedListener { mp ->
            binding.videoController.setNowTimeText(MediaUtil.getTime(mp.currentPosition))
            binding.videoController.setAllTimeText(MediaUtil.getTime(mp.duration))
            startPlayVideo()
        }
        // Stops the ticker before pinning the text and bar to the end, so a late tick cannot move
        // them back. It then shows the play button and controller so the video can be replayed.
        binding.videoView.setOnCompletionListener { mp ->
            stopTiming()
            binding.videoController.setNowTimeText(MediaUtil.getTime(mp.duration))
            binding.videoController.setProgress(binding.videoController.maxProgress)
            changePlayVisible(true)
            binding.videoController.show()
        }
        // Maps buffering and render events to the loading spinner. For code 10001, extra is passed
        // on as the media rotation in degrees. Any exception from these view updates is printed
        // and not rethrown out of the listener.
        binding.videoView.setOnInfoListener { mp, what, extra ->
            try {
                if (MediaPlayer.MEDIA_INFO_BUFFERING_START == what) {
                    //视频缓冲开始
                    showLoading()
                } else if (MediaPlayer.MEDIA_INFO_BUFFERING_END == what) {
                    //视频缓冲结束
                    hideLoading()
                } else if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {
                    //视频渲染开始
                    hideLoading()
                } else if (10008 == what) {
                    hideLoading()
                } else if (10001 == what) {//视频角度改变
                    changeRotateAndScale(extra, resources.configuration.orientation)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }
        binding.videoController.setMediaAction(object : IMediaControllerAction {
            override fun videoSelect() {

            }

            override fun nextVideo() {

            }

            override fun playVideo() {
                startPlayVideo()
            }

            // Besides pausing, this path releases audio focus through BlsAudioFocusManger; the
            // play-button and prepared paths do not request it here.
            override fun pauseVideo() {
                pausePlayVideo()
                BlsAudioFocusManger.getInstance().unUseFocus(0)
            }

            override fun fullScreen(): Boolean {
                return false
            }

            override fun cancelScreen(): Boolean {
                return false
            }

            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seek: SeekBar) {

            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                // Maps bar position to time by multiplying before dividing to keep precision:
                // progress 50 of max 100 on a 60000 ms video seeks to 30000.
                val stempoint = seek.progress * binding.videoView.duration / seek.max
                binding.videoView.seekTo(stempoint.toLong())
            }
        })
        binding.ivPlay.setOnClickListener {
            startPlayVideo()
        }
        // Returning true consumes every touch on the video, so a touch only reveals the
        // controller.
        binding.videoView.setOnTouchListener { _, _ ->
            binding.videoController.show()
            true
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs for every item type, and stops the ticker so it does not keep updating views while
        // the activity is paused. Voice playback is not touched here.
        pausePlayVideo()
    }

    /**
     * Hides the play button and controller and starts the ticker after start, so the UI reflects
     * the playing state.
     */
    private fun startPlayVideo() {
        binding.videoView.start()
        changePlayVisible(false)
        startUpdateTime()
        binding.videoController.hide()
    }

    private fun pausePlayVideo() {
        binding.videoView.pause()
        stopTiming()
        hideLoading()
        changePlayVisible(true)
    }

    /**
     * Bound to the main looper so the runnable's view updates run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 1000 ms until removed. The bar value is the played fraction times
     * maxProgress: 15000 of 60000 with max 100 gives 25. A zero duration yields 0 rather than a
     * division by zero.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            binding.videoController.setNowTimeText(MediaUtil.getTime(binding.videoView.currentPosition))
            val value = if (binding.videoView.duration == 0L) {
                0
            } else {
                (binding.videoView.currentPosition * 1.0 / binding.videoView.duration)
                    .times(binding.videoController.maxProgress)
            }
            binding.videoController.setProgress(value.toInt())
            handler.postDelayed(this, 1000)

        }
    }

    private fun startUpdateTime() {
        // Removing first keeps repeated starts from stacking several self-posting loops; the first
        // tick comes after 10 ms.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 10)
    }

    private fun stopTiming() {
        handler.removeCallbacks(runnable)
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

    /*
   视频旋转显示错乱问题
    */
    private fun changeRotateAndScale(mediaRotate: Int, screenRotate: Int) {
        // Posted so the view's measured width and height are available. The matrix moves the view
        // centre to the origin, rotates by 90 or 270 while swapping both the media size and the
        // view box, then scales and moves back. In portrait the width fills the view and the
        // height keeps the media aspect; landscape does the reverse. For a 1080x1920 portrait view
        // and 1920x1080 media at 90, scollX is 0.5625 and scollY about 1.78, turning the rotated
        // 1920x1080 box into 1080x1920.
        binding.videoView.post {
            val videoWidth = binding.videoView.width.toFloat()
            val videoHeight = binding.videoView.height.toFloat()
            //是否是竖屏， true-->竖屏
            val isPortrait = screenRotate == Configuration.ORIENTATION_PORTRAIT
            //视频实际宽
            var mediaPlayerWidth = binding.videoView.videoWidth.toFloat()
            //视频实际高
            var mediaPlayerHeight = binding.videoView.videoHeight.toFloat()
            val matrix = Matrix()
            //先移动到中点
            matrix.postTranslate(-videoWidth / 2, -videoHeight / 2)
            //旋转后的控件宽高
            var rotatedWidth = videoWidth
            var rotatedHeight = videoHeight
            if (mediaRotate == 90 || mediaRotate == 270) {//先旋转
                matrix.postRotate(mediaRotate.toFloat())
                val temp = mediaPlayerHeight
                mediaPlayerHeight = mediaPlayerWidth
                mediaPlayerWidth = temp
                rotatedWidth = videoHeight
                rotatedHeight = videoWidth
            }
            val scollX: Float
            val scollY: Float
            if (isPortrait) {
                scollX = videoWidth / rotatedWidth
                scollY = rotatedWidth * scollX * mediaPlayerHeight / mediaPlayerWidth / rotatedHeight
            } else {
                scollY = videoHeight / rotatedHeight
                scollX = rotatedHeight * scollY * mediaPlayerWidth / mediaPlayerHeight / rotatedWidth
            }
            //缩放
            matrix.postScale(scollX, scollY)
            //移动到适合显示的位置
            matrix.postTranslate(videoWidth / 2, videoHeight / 2)
            binding.videoView.setTransform(matrix)
        }
    }

    /**
     * p2v 删除收藏成功
     */
    override fun p2vDeleteCollectionSuccess(id: Long) {
        // Broadcasts a one-element id list, then closes this screen.
        EventBusUtil.post(ChatCollectDeleteEvent(listOf(id)))
        finish()
    }

    /**
     * 点击了更多
     */
    @BLFastClickLimit
    private fun onClickMore() {
        // Builds the sheet items each time it opens. Type 3 gets no forward entry, so positions
        // shift; onSelect therefore matches on the title text, and the two titles must differ.
        if (collectBean == null) return
        val list = mutableListOf<BottomSelectBean>()
        if (collectBean!!.collectionType != 3) {
            list.add(BottomSelectBean(getString(R.string.fxchat_char_group_file_forward)))
        }
        list.add(BottomSelectBean(getString(R.string.uilib_del), 2))

        BottomSelectDialog(this, list, object : BottomSelectDialog.OnSelectListener {
            override fun onSelect(position: Int) {
                val item = list[position]
                when (item.title) {
                    getString(R.string.fxchat_char_group_file_forward) -> {
                        //转发
                        BlsFlutter.flutterBoostBinding.chatMessageChannel.forwardCollection(
                            collectBean!!.toJson()
                        )
                    }
                    getString(R.string.uilib_del) -> {
                        BlsAlertDialog(this@CollectDetailActivity, 0).builder()
                            .setMsg(R.string.fxchat_mine_collect_delete_title.getString())
                            .setNegativeButtonTextColor(BLResUtils.getColor(R.color.theme_c3))
                            .setNegativeButton(R.string.common_cancel.getString()) {

                            }.setPositiveButton(R.string.common_ok.getString()) {
                                // With a null id, confirming does nothing and the screen stays
                                // open.
                                if (collectBean!!.id != null) {
                                    iPresenter.v2pDeleteCollection(collectBean!!.id!!)
                                }
                            }.show()
                    }
                }
            }
        }).show()
    }


    /**
     * 点击了语音播放
     */
    private suspend fun onClickAudio() {
        // Empty content returns early, which also covers the forced unwrap passed to playAudio
        // below.
        if (collectBean?.content.isNullOrEmpty()) return
        // Passed to playAudio as 1 when the receiver-mode setting is off and 0 when it is on.
        val enableNear = !AppSetUtil.getReceiverModel()
        // Checked before stopping. Tapping the clip that is playing acts as stop only, while
        // tapping when another path plays stops that one and starts this one.
        val isCurrentPlay = (collectBean?.content == AudioPlayHelper.instance.playingPath)
        if (AudioPlayHelper.instance.isAudioTaskStart()) {
            AudioPlayHelper.instance.stopPlay()
        }
        if (!isCurrentPlay) {
            //开启动画
            binding.lottieAudio.progress = 0f
            binding.lottieAudio.playAnimation()
            AudioPlayHelper.instance.playAudio(
                collectBean?.content!!,
                if (enableNear) 1 else 0
            )
            // Each callback resets the animation and unregisters this listener through
            // BLThreadUtils.runOnUiThread.
            val listener = object : AudioPlayListener {
                override fun onAudioPlayComplete(uri: String) {
                    //结束动画
                    cancelAudioAnimation()
                    BLThreadUtils.runOnUiThread {
                        AudioPlayHelper.instance.removeAudioPlayListener(this)
                    }
                }

                override fun onAudioCancel(uri: String) {
                    //结束动画
                    cancelAudioAnimation()
                    BLThreadUtils.runOnUiThread {
                        AudioPlayHelper.instance.removeAudioPlayListener(this)
                    }
                }
            }
            // Kept so onDestroy can unregister it; only the latest listener is held here.
            audioPlayListener = listener
            AudioPlayHelper.instance.addAudioPlayListener(listener)
        }
    }

    private var audioPlayListener: AudioPlayListener? = null

    override fun onDestroy() {
        // Unregisters the listener, then stops playback only when the helper is playing this
        // item's content, so audio started elsewhere keeps playing. super runs last.
        audioPlayListener?.let { AudioPlayHelper.instance.removeAudioPlayListener(it) }
        audioPlayListener = null
        if (AudioPlayHelper.instance.isAudioTaskStart()
            && collectBean?.content == AudioPlayHelper.instance.playingPath
        ) {
            AudioPlayHelper.instance.stopPlay()
        }
        super.onDestroy()
    }

    /**
     * 取消动画
     */
    private fun cancelAudioAnimation() {
        // Restores the final frame so the idle look matches the one set in initView.
        binding.lottieAudio.cancelAnimation()
        binding.lottieAudio.progress = 1f
    }


}
