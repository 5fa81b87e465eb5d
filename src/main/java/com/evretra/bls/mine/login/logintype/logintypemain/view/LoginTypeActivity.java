/*
 * Hosts the sign-in or sign-up screen as a ViewPager2 of email and phone pages, tied to a
 * MagicIndicator tab bar. onCreate reads the mode and source from the intent and builds the action
 * bar. initViewPage then builds one tab title, one fragment and one tag for each entry of the
 * login sort list, in that order. The presenter reads and sets pages through pageTags, so it
 * depends on initViewPage having run. The static openSelf methods fill the intent extras that
 * onCreate and createFragment read, and event subscribers either show the SMS dialog or close the
 * screen.
 */
package com.evretra.bls.mine.login.logintype.logintypemain.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.event.CleanLoginPageEvent;
import com.evretra.bls.mine.login.logintype.event.SMSNotAvailableEvent;
import com.evretra.bls.mine.login.logintype.logintypemain.interfaces.LoginTypeMVP;
import com.evretra.bls.mine.login.logintype.logintypemain.presenter.ImpLoginTypePresenter;
import com.evretra.bls.mine.login.logintype.other.OtherLoginFragment;
import com.evretra.bls.mine.login.logintype.other.VipCodeLoginActivity;
import com.evretra.bls.mine.login.logintype.passwordlogin.view.EmailLoginFragment;
import com.evretra.bls.mine.login.logintype.phonelogin.view.PhoneLoginFragment;
import com.evretra.bls.mine.login.signUpPhone.SignUpPhoneFragment;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.MainNavigtionAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.dialog.SMSInvalidTipsDialog;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginTypeActivity extends BaseSwipeBackActivity implements LoginTypeMVP.IView {

    /**
     * Values of the action_tag extra. onCreate gives any value other than SIGN_IN the sign-up
     * title, while createFragment checks for SIGN_UP exactly.
     */
    public static final int SIGN_IN = 0;
    public static final int SIGN_UP = 1;
    ViewPager2 viewPager;
    MagicIndicator indicator;
    /**
     * Built during field initialization with this activity as its view, so it exists before
     * onCreate; attachPresenter returns this same instance.
     */
    private final LoginTypeMVP.IPresenter iPresenter = new ImpLoginTypePresenter(this);
    /**
     * Sign-in or sign-up mode, taken from the action_tag extra.
     */
    private int type;
    /**
     * Source tag from from_tag_key, passed on to every page fragment.
     */
    private int fromType;
    /**
     * The presenter's page indexes: email at 0 and phone at 1. pageTags holds the tag of each page
     * built from the sort list, in the pager's order.
     */
    private final String[] tags = {"email", "phone"};
    private final List<String> pageTags = new ArrayList<>();

    /**
     * Page fragments in sort-list order; the indicator titles and pageTags share the same indexes.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Action bar title, also copied into every fragment's arguments as action_data.
     */
    private String title;

    @Override
    protected void bindView(Object o, View view) {
        indicator = view.findViewById(R.id.v_indicator);
        viewPager = view.findViewById(R.id.view_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("action_tag", SIGN_IN);
        fromType = getIntent().getIntExtra("from_tag_key", MinePageParameter.FROM_TAG_NORMAL);
        title = BLResUtils.getString(R.string.mine_sign_in);
        if (type != SIGN_IN) {
            title = BLResUtils.getString(R.string.mine_sign_up);
        }
        LoginManager.LoginTypeBean loginTypeBean = LoginManager.getLoginTypeBean();
        // In sign-in mode only, the first loginMore entry (when one exists) adds a right-hand
        // action-bar text. Tapping it opens VipCodeLoginActivity with the entry's link as
        // action_tag and type + 1 as action_data, which is always 1 here because type is SIGN_IN.
        if (type == SIGN_IN && loginTypeBean.getLoginMore() != null && !loginTypeBean.getLoginMore().isEmpty()) {
            LoginManager.LoginMoreBean loginMoreBean = loginTypeBean.getLoginMore().get(0);
            new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                    .setTitle(title)
                    .setRightTxt1(loginMoreBean.getAppName(), R.color.main_c1, v -> {
                        startActivity(new Intent(this, VipCodeLoginActivity.class)
                                .putExtra("action_tag", loginMoreBean.getLink())
                                .putExtra("action_data", type + 1));
                    })
                    .create();
        } else {
            new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                    .setTitle(title)
                    .create();
        }
        // Runs after title is settled, because createFragment copies the title into every page's
        // arguments.
        initViewPage(loginTypeBean);

    }

    private void initViewPage(LoginManager.LoginTypeBean loginTypeBean) {

        List<IndicatorTypeBean> typeTitleList = new ArrayList<>();
        List<Integer> sortList = loginTypeBean.getLoginCommonBean().getSort();
        // A sort value of 1 makes a phone page and any other value makes an email page. For
        // example, sort values 2 then 1 give email at index 0 and phone at index 1, with pageTags
        // "email", "phone".
        for (int i = 0; i < sortList.size(); i++) {
            // The email tab's wording differs between sign-in and sign-up; the phone tab title is
            // the same in both modes.
            typeTitleList.add(new IndicatorTypeBean(getString(sortList.get(i) == 1 ? R.string.market_trade_account_create_phone : ((type == SIGN_IN) ? R.string.sign_in_with_email_or_id_tab : R.string.mine_set_email))));
            fragmentList.add(createFragment(sortList.get(i), loginTypeBean));
            pageTags.add(sortList.get(i) == 1 ? "phone" : "email");
        }
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        // Tab taps move the pager, and the page callback below moves the indicator back in step
        // with swipes.
        commonNavigator.setAdapter(new MainNavigtionAdapter(index -> {
            viewPager.setCurrentItem(index);
        }, typeTitleList, Gravity.CENTER));

        indicator.setNavigator(commonNavigator);
        // Keeps every page attached at once. ViewPager2 rejects a limit of 0, so the sort list
        // must not be empty.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));
        // Forwards each ViewPager2 scroll, selection and state change to the indicator, so its
        // highlight follows swipes.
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
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                indicator.onPageScrollStateChanged(state);
            }
        });
        // Set only by openSelfEmail. Opens on the email page without a scroll animation.
        if (getIntent().getBooleanExtra("isEmail", false)) {
            // Sort values 1 then 2 put phone at index 0, so email is page 1; otherwise email is
            // taken to be page 0.
            viewPager.setCurrentItem(sortList.get(0) == 1 ? 1 : 0, false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_login_type;
    }


    @Override
    public String p2vGetFragmentType() {
        // Returns the tag of the visible page, for example "phone" when the phone fragment is
        // shown; this is valid only after initViewPage has filled pageTags.
        return pageTags.get(viewPager.getCurrentItem());
    }

    @Override
    public void p2vSetFragment(int index, String title) {
        // The title is unused here, and the switch is animated to the page holding tags[index].
        viewPager.setCurrentItem(pageTags.indexOf(tags[index]));
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * The parameter type is the sort value that chooses phone (1) or email, while this.type is the
     * sign-in or sign-up mode. Every page gets from_tag_key, action_tag, action_data (the title)
     * and the LoginTypeBean.
     */
    private Fragment createFragment(int type, LoginManager.LoginTypeBean loginTypeBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("from_tag_key", fromType);
        bundle.putInt("action_tag", this.type);
        bundle.putString("action_data", title);
        bundle.putParcelable("LoginType", loginTypeBean);
        if (type == 1) {
            if (this.type == SIGN_UP) {
                SignUpPhoneFragment signUpPhoneFragment = new SignUpPhoneFragment();
                // Phone, password and country model come from openSelfPhone. When the activity was
                // started another way these extras are absent and the getters yield null.
                bundle.putString("phone", getIntent().getStringExtra("phone"));
                bundle.putString("pwd", getIntent().getStringExtra("pwd"));
                bundle.putSerializable("countryModel", getIntent().getSerializableExtra("countryModel"));
                signUpPhoneFragment.setArguments(bundle);
                return signUpPhoneFragment;
            } else {
                PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
                phoneLoginFragment.setArguments(bundle);
                return phoneLoginFragment;
            }

        } else {
            EmailLoginFragment fragment = new EmailLoginFragment();
            if (this.type == SIGN_UP) {
                // Email and password come from openSelfEmail; in sign-in mode the email page gets
                // no prefilled values.
                bundle.putString("email", getIntent().getStringExtra("email"));
                bundle.putString("pwd", getIntent().getStringExtra("pwd"));
            }
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    /**
     * Here action_data is an int, type + 1, so it is 1 for sign-in and 2 for sign-up.
     */
    private Fragment createOtherLoginFragment(String icon) {
        Bundle bundle = new Bundle();
        bundle.putString("action_tag", icon);
        bundle.putInt("action_data", type + 1);
        OtherLoginFragment otherLoginFragment = new OtherLoginFragment();
        otherLoginFragment.setArguments(bundle);
        return otherLoginFragment;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void smsNotAvailable(final SMSNotAvailableEvent event) {
        // Shows the SMS tips dialog for any non-null event; the event's country model is not read.
        if (event != null) {
            SMSInvalidTipsDialog smsInvalidTipsDialog = new SMSInvalidTipsDialog(this);
            smsInvalidTipsDialog.show();
        }
    }

    @Override
    public void p2vShowLoading() {
        // Hides the soft keyboard before the loading indicator appears.
        hideSoftInput();
        super.p2vShowLoading();
    }

    /**
     * Leaves from_tag_key unset, so onCreate falls back to FROM_TAG_NORMAL.
     */
    public static void openSelf(Activity activity, int sigIn) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra("action_tag", sigIn);
        activity.startActivity(intent);
    }

    public static void openSelf(Activity activity, int sigIn, int fromType) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra("action_tag", sigIn);
        intent.putExtra("from_tag_key", fromType);
        activity.startActivity(intent);
    }

    /**
     * Sets isEmail so that initViewPage opens on the email page, and passes email and password on
     * to the sign-up email page.
     */
    public static void openSelfEmail(Activity activity, int sigIn, int fromType, String email, String pwd) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra("action_tag", sigIn);
        intent.putExtra("from_tag_key", fromType);
        intent.putExtra("email", email);
        intent.putExtra("pwd", pwd);
        intent.putExtra("isEmail", true);
        activity.startActivity(intent);
    }

    /**
     * Sets no isEmail flag, so the pager opens at its first page; phone, password and country
     * model reach the sign-up phone page.
     */
    public static void openSelfPhone(Activity activity, int sigIn, int fromType, String phone, String pwd, CountryModel countryModel) {
        Intent intent = new Intent(activity, LoginTypeActivity.class);
        intent.putExtra("action_tag", sigIn);
        intent.putExtra("from_tag_key", fromType);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        intent.putExtra("countryModel", countryModel);
        activity.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(final LoginChangeEvent loginChangeEvent) {
        // Closes only when the change reports a login, not on logout.
        if (loginChangeEvent.isLogin()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(final CleanLoginPageEvent event) {
        // Closes the screen whatever the event holds.
        finish();
    }


}
