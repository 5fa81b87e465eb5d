package com.evretra.bls.uilib.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adding, showing and hiding fragments in one container.
 */
object FragmentUtils {

    /** Adds the fragment to the container (hidden when isHide); nothing if it is added already. */
    @JvmStatic
    fun add(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, isHide: Boolean) {
        if (fragment.isAdded) return
        val transaction = fragmentManager.beginTransaction().add(containerId, fragment, fragment.javaClass.name + fragment.hashCode())
        if (isHide) transaction.hide(fragment)
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun hide(fragment: Fragment) {
        val fm = if (fragment.isAdded) fragment.parentFragmentManager else return
        fm.beginTransaction().hide(fragment).commitAllowingStateLoss()
    }

    /** Shows one fragment and hides the others (all in the same manager). */
    @JvmStatic
    fun showHide(show: Fragment, vararg hide: Fragment) {
        val fm = if (show.isAdded) show.parentFragmentManager else return
        val transaction = fm.beginTransaction().show(show)
        hide.forEach { if (it.isAdded) transaction.hide(it) }
        transaction.commitAllowingStateLoss()
    }
}
