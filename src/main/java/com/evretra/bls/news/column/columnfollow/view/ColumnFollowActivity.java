/*
 * Shows the followed-content screen as three swipeable tabs: a user fragment looked up through
 * PageJumpUtil, a topic list (type 1) and an author list (type 2). The tab strip and the
 * ViewPager2 stay in step both ways: a tab click moves the pager, and the pager's callbacks drive
 * the indicator, with curTab tracking the visible page. A sticky HaveFocusRedPointEvent, handled
 * on a background thread, puts a red point on the topic or author tab once the navigator exists.
 */
package com.evretra.bls.news.column.columnfollow.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.NewsTypeBean;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.push.event.HaveFocusRedPointEvent;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 栏目关注-三大列表页
 */
@SimpleRouterClassRegister(key = "NEWS_ACTIVITY_FOLLOW_LIST",type = 0)
public class ColumnFollowActivity extends BaseActivity {

    ViewPager2 viewPager;

    MagicIndicator indicator;

    /**
     * Index of the visible tab; 0, 1 and 2 match the order of the beans and fragments lists.
     */
    private int curTab = 0;

    /**
     * Volatile because showPushRedEvent polls it from a background thread while initView assigns
     * it on the UI thread.
     */
    private volatile CommonNavigator commonNavigator;

    private CollectNavigationAdapter navigationAdapter;

    private List<NewsTypeBean> beans;
    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_column_follow_list;
    }

    @Override
    public IBasePresenter attachPresenter() {
        // No presenter here; each tab's fragment brings its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(BLStringUtils.getString(R.string.column_mine_follow))
                .create();
        viewPager = findViewById(R.id.view_page_collect_type);
        indicator = findViewById(R.id.v_indicator);
        initView();
    }



    private void initView() {
        beans = new ArrayList<>();
        NewsTypeBean bean1 = new NewsTypeBean();
        bean1.setTypeName(BLStringUtils.getString(R.string.fb_search_niu_user));
        bean1.setShowPoint(false);

        NewsTypeBean bean2 = new NewsTypeBean();
        bean2.setTypeName(BLStringUtils.getString(R.string.column_attention_topic));
        bean2.setShowPoint(false);

        NewsTypeBean bean3 = new NewsTypeBean();
        bean3.setTypeName(BLStringUtils.getString(R.string.column_attention_authors));
        bean3.setShowPoint(false);

        // The order added here is the tab order, and it must match the fragments list below and
        // the indexes used by showPushRedEvent.
        beans.add(bean1);
        beans.add(bean2);
        beans.add(bean3);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        navigationAdapter = new CollectNavigationAdapter(cur -> {
            // A click on the tab already shown does nothing; because onPageSelected also updates
            // curTab, a click on a page reached by swiping is ignored too.
            if (curTab == cur) {
                return;
            }
            curTab = cur;
            viewPager.setCurrentItem(cur, true);
            // Selecting a tab clears its red point; for example, opening tab 2 after a push hides
            // the point showPushRedEvent set there.
            BlsNavigationTitleView titleView = (BlsNavigationTitleView) commonNavigator.getPagerTitleView(curTab);
            titleView.setShowRedPoint(false);
            titleView.invalidate();
        }, beans);
        commonNavigator.setAdapter(navigationAdapter);
        indicator.setNavigator(commonNavigator);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PageJumpUtil.getFragment("MINE_FOLLOW_USER_FRAGMENT"));
        // The int becomes the fragment's listType: 1 for topics, 2 for authors.
        fragments.add(new ColumnFollowListFragment(1));
        fragments.add(new ColumnFollowListFragment(2));



        viewPager.setAdapter(new Viewpager2Adapter(this, fragments));

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.onPageSelected(position);
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Cleared on the UI thread once the red point has been shown.
     */
    volatile boolean endTag;

    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void showPushRedEvent(HaveFocusRedPointEvent event) {
        // Set before the loop so it keeps spinning until commonNavigator is non-null; the UI task
        // clears it after updating the tab.
        endTag = true;
        // Waits until commonNavigator exists, then posts the UI update once.
        while (endTag) {
            if (commonNavigator != null){
                runOnUiThread(() -> {
                    BlsNavigationTitleView titleView = null;
                    // A columnType of 2 marks the author tab at index 2; any other value marks the
                    // topic tab at index 1.
                    if(event.columnType == 2){
                        titleView = (BlsNavigationTitleView) commonNavigator.getPagerTitleView(2);
                    }else {
                        titleView = (BlsNavigationTitleView) commonNavigator.getPagerTitleView(1);
                    }
                    titleView.setShowRedPoint(true);
                    titleView.invalidate();
                    // Removing the sticky event stops it being delivered again to a later
                    // subscriber, so one post sets the point once.
                    EventBus.getDefault().removeStickyEvent(event);
                    endTag =false;
                });
                break;
            }
        }
    }

}
