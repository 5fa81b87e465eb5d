/*
 * Drives the home screen's shortcut menu, a bottom sheet, and the button that opens it.
 * initShortcut must run first: it registers this object on the event bus, binds the sheet's
 * BottomSheetBehavior, applies any pending show request from ShortcutManager, wires the touches
 * that hide the sheet and may start the guide. Until then bottomSheet is null, so hide and expand
 * calls do nothing. Bus events later toggle the button, expand the sheet or start the guide, and
 * onDestroy unregisters and ends the blink loop.
 */
package com.evretra.bls.maincontainer.home.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.evretra.bls.maincontainer.R
import com.evretra.bls.maincontainer.databinding.MaincontainerActivityHomeBinding
import com.evretra.bls.uilib.guideview.NoviceGuideHelper
import com.evretra.bls.uilib.guideview.NoviceGuideSpUtils
import com.evretra.bls.uilib.shortcut.ShortcutManager
import com.evretra.bls.uilib.shortcut.ShortcutMenuGuideEvent
import com.evretra.bls.uilib.shortcut.ShortcutMenuShowEvent
import com.evretra.bls.uilib.shortcut.ShortcutVisibleEvent
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils

import kotlin.math.abs

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShortcutHelper(private val mActivity: HomeActivity, private val binding: MaincontainerActivityHomeBinding) {
	private var bottomSheet: BottomSheetBehavior<*>? = null
	private var lastT: Long = 0
	private var lastY = 0f

	fun initShortcut() {
		EventBusUtil.register(this)
		bottomSheet = BottomSheetBehavior.from(binding.bottomSheet)
		// The pending request is cancelled so it only applies once, and expansion is posted so it
		// runs after the sheet is laid out.
		if (ShortcutManager.isShowShortcutMenu) {
			ShortcutManager.cancelShowShortcutMenu()
			binding.bottomSheet.visibility = View.VISIBLE
			binding.bottomSheet.post {
				bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
			}
		} else {
			bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
		}
		val touchslop = ViewConfiguration.get(binding.root.context).scaledTouchSlop
		// A short tap without movement on the sheet hides it
		binding.bottomSheet.setOnTouchListener { v: View?, event: MotionEvent ->
			if (event.action == MotionEvent.ACTION_DOWN) {
				// A tap hides the sheet when ACTION_UP is within touch slop of the DOWN position
				// and under 100 ms later. For example, with a slop of 8, DOWN at y=200 and UP at
				// y=205 after 80 ms hides it. Returning true consumes every event on the sheet.
				lastT = System.currentTimeMillis()
				lastY = event.y
			} else if (event.action == MotionEvent.ACTION_UP
					&& abs(event.y - lastY) <= touchslop) {
				val thisT = System.currentTimeMillis() - lastT
				if (thisT < 100) {
					hideShortcut()
				}
			}
			true
		}
		binding.ivShortcutClose.setOnClickListener { hideShortcut() }
		binding.shortcutMenu.setOnClickListener { hideShortcut() }
		// A menu item click hides the sheet 200 ms later, not at once.
		binding.shortcutMenu.onMenuClickListener = { SimpleTask.postDelayed2MainUIThread({ hideShortcut() }, 200) }
		// Any touch in the content area while the sheet is visible makes it GONE at once and then
		// hides it.
		binding.clContent.onDispatchTouchEventListener = {
			if (binding.bottomSheet.visibility == View.VISIBLE) {
				binding.bottomSheet.visibility = View.GONE
				hideShortcut()
			}
		}
		lazyShortcut()
		// The guide starts only when a saved time is neither 0 nor 100 and is not from today.
		// showGuide saves the current time, so this path runs at most once a day.
		val shortcutMenuGuideTime = NoviceGuideSpUtils.getMarketShortcutMenuGuideTime()
		if (shortcutMenuGuideTime != 0L
				&& shortcutMenuGuideTime != 100L
				&& !DateUtils.isCurrentDay(shortcutMenuGuideTime)) {
			showGuide()
		}
	}

	private fun lazyShortcut() {
		binding.shortcutMenu.setMenu(ShortcutManager.getShortcutMenu())
		// The captured version lets a click rebuild the menu only when ShortcutManager reports a
		// change since the last build.
		var version = ShortcutManager.version
		binding.ivShortcutMenu.setOnClickListener {
			if (ShortcutManager.ifNeedUpdate(version)) {
				version = ShortcutManager.version
				binding.shortcutMenu.setMenu(ShortcutManager.getShortcutMenu())
			}
			binding.bottomSheet.visibility = View.VISIBLE
			bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}

	fun hideShortcut() {
		bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onHideEvent(event: ShortcutVisibleEvent) {
		binding.ivShortcutMenu.visibility = if (event.visible) View.VISIBLE else View.GONE
	}

	fun showShortcut() {
		binding.ivShortcutMenu.visibility = View.VISIBLE
	}

	fun shortcutMenuIsShow(): Boolean {
		return binding.ivShortcutMenu.visibility == View.VISIBLE
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun shortcutMenuShow(event: ShortcutMenuShowEvent) {
		bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun shortcutMenuGuide(event: ShortcutMenuGuideEvent) {
		showGuide()
	}

	private fun showGuide() {
		NoviceGuideSpUtils.saveMarketShortcutMenuGuideTime(DateUtils.getMills())
		NoviceGuideHelper.showMarketShortcutMenuGuid(mActivity, binding.ivShortcutMenu)
		NoviceGuideSpUtils.saveMarketShortcutMenuGuide(false)
		shortcutMenuGuideBlink()
	}

	private var blinkFlag = false
	private var destroyed = false
	/**
	 * The colour flips every 500 ms while the guide flag reads false. showGuide writes false just
	 * before calling this. The loop ends on gray once the flag becomes true, or stops when
	 * destroyed.
	 */
	private fun shortcutMenuGuideBlink() {
		if (destroyed) return
		if (NoviceGuideSpUtils.getMarketShortcutMenuGuide()) {
			binding.ivShortcutMenu.helper.setBackgroundColorNormal(BLResUtils.getColor(R.color.gray_grad))
			return
		}
		blinkFlag = !blinkFlag
		if (blinkFlag) {
			binding.ivShortcutMenu.helper.setBackgroundColorNormal(BLResUtils.getColor(R.color.theme_c0))
		} else {
			binding.ivShortcutMenu.helper.setBackgroundColorNormal(BLResUtils.getColor(R.color.gray_grad))
		}
		BLThreadUtils.runOnUiThreadDelayed({ shortcutMenuGuideBlink() }, 500)
	}

	fun onDestroy() {
		EventBusUtil.unregister(this)
		// Setting this flag makes the next scheduled blink return without repainting.
		destroyed = true
	}


}
