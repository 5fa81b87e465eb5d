/*
 * Bridges drawer callbacks to the rest of the app. Opening the drawer posts
 * MainDrawerOpenEvent(true) on the default EventBus and starts page tracking, and closing it posts
 * false and ends tracking. Slide and state changes are ignored.
 */
package com.evretra.bls.maincontainer.home.view;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evretra.bls.uilib.module.common.event.MainDrawerOpenEvent;
import com.galvenia.lib_stlanalysis.analysis.StlAnalysisManager;

import org.greenrobot.eventbus.EventBus;

public class MineDrawerListener implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        EventBus.getDefault().post(new MainDrawerOpenEvent(true));
        // The page name here must match the one passed to onPageEnd so that start and end pair up.
        StlAnalysisManager.getInstance().onPageStart(drawerView.getContext(), "com.evretra.bls.mine.minemain.view.MineMainFragment");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        EventBus.getDefault().post(new MainDrawerOpenEvent(false));
        StlAnalysisManager.getInstance().onPageEnd(drawerView.getContext(),"com.evretra.bls.mine.minemain.view.MineMainFragment");
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
