/*
 * Shows the user's collected items in five swipeable tabs. News and video are fragments, and file,
 * audio and chat history come from PageJumpUtil.getFlutterFragment route paths. A ViewPager2 holds
 * the pages and a MagicIndicator shows the titles, and each forwards its changes to the other.
 * curTab records the active position, so a tap on the current tab does nothing. The class is
 * registered with the simple router under the key "mine_collect_list".
 */
package com.evretra.bls.mine.minecollectlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minecollectlist.entity.CollectTypeBean;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@SimpleRouterClassRegister(type = 0, key = "mine_collect_list")
public class MineCollectListActivity extends BaseActivity implements IBaseView {

    ViewPager2 viewPager;

    MagicIndicator indicator;

    /**
     * Shared by the page callback and the tab click handler. It starts at 0, the first page.
     */
    private int curTab = 0;


    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, MineCollectListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(@Nullable Object savedInstanceState, View rootView) {
        viewPager = (ViewPager2) rootView.findViewById(R.id.view_page_collect_type);
        indicator = (MagicIndicator) rootView.findViewById(R.id.v_indicator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_collect_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.mine_collect_title)
                .create();
        initView();
    }

    /**
     * Relies on viewPager and indicator having already been set in bindView.
     */
    private void initView() {
        initViewPager();
        initIndicator();
        initViewEvent();
    }

    private void initViewPager() {
        // Page order must match the title order in initIndicator: news, video, file, audio, chat.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PageJumpUtil.getFragment("collect_list_news"));
        fragments.add(PageJumpUtil.getFragment("collect_list_video"));
        fragments.add(PageJumpUtil.getFlutterFragment("/mine/PersonalCollectPage/File"));
        fragments.add(PageJumpUtil.getFlutterFragment("/mine/PersonalCollectPage/Audio"));
        fragments.add(PageJumpUtil.getFlutterFragment("/mine/PersonalCollectPage/Chat"));
        // A limit of 5 (the page count) keeps every page alive on both sides of the current one,
        // so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new Viewpager2Adapter(this, fragments));
    }

    private void initViewEvent() {
        // All three scroll callbacks are forwarded so the indicator tracks swipes in progress, not
        // only settled pages.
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
                // Swipes update curTab as well, which keeps the tap check in initIndicator
                // accurate.
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void initIndicator() {
        List<CollectTypeBean> list = new ArrayList<>();
        list.add(new CollectTypeBean(getResources().getString(R.string.news_news)));//新闻
        list.add(new CollectTypeBean(getResources().getString(R.string.mine_personal_video)));//视频
        list.add(new CollectTypeBean(getResources().getString(R.string.mine_personal_file)));/*文件*/
        list.add(new CollectTypeBean(getResources().getString(R.string.mine_personal_audio)));/*音频*/
        list.add(new CollectTypeBean(getResources().getString(R.string.mine_personal_chat_history)));/*聊天记录*/
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Example: tapping tab 2 while on tab 0 sets curTab to 2 and smooth-scrolls, and
        // onPageSelected then writes the same 2. Tapping the active tab returns early.
        commonNavigator.setAdapter(new CollectNavigationAdapter(position -> {
            if (curTab == position) return;
            curTab = position;
            viewPager.setCurrentItem(position, true);
        }, list));
        indicator.setNavigator(commonNavigator);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }
}
