/*
 * Shows a searchable, letter-indexed list of countries and returns the picked one to the caller as
 * an activity result. Screen events go to the presenter through the v2p calls, and the presenter
 * drives the screen back through the p2v methods. The adapter holds the rows, the letter index and
 * the location entry. Search text is debounced through a handler before it reaches the presenter.
 * A side bar of letters scrolls the list to each letter's first row. iniView reads etSearch and
 * vContent, so bindView must have found them before onCreate's own setup runs.
 */
package com.evretra.bls.mine.countryselect.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.countryselect.interfaces.CountrySelectMVP;
import com.evretra.bls.mine.countryselect.presenter.ImpCountrySelectPresenter;
import com.evretra.bls.uilib.adapter.CountrySelectDecoration;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.utils.EditTextUtils;
import com.evretra.bls.uilib.utils.MyHandler;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.SideBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import java.util.List;

@SimpleRouterClassRegister(key = "COUNTRY_SELECT_ACTIVITY", type = 0)
public class CountrySelectActivity extends BaseSwipeBackActivity implements CountrySelectMVP.IView, MyHandler.OnHandle {

    /**
     * Intent extra key for the string handed to the presenter's layout setup; the overloads that
     * don't set it leave getStringExtra returning null.
     */
    public static final String MODIFY = "modify";

    /**
     * Starts the screen for a result; on a pick the caller gets RESULT_OK with the country under
     * the action_tag extra.
     */
    public static void openSelf(Activity activity, String modify, int requestCode) {
        Intent intent = new Intent(activity, CountrySelectActivity.class);
        intent.putExtra(MODIFY, modify);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openSelf(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CountrySelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment variant, so the result goes to the fragment's onActivityResult rather than the host
     * activity's.
     */
    public static void openSelf(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CountrySelectActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Created at field init with this view, so it already exists when attachPresenter hands it to
     * the base class.
     */
    private final CountrySelectMVP.IPresenter iPresenter = new ImpCountrySelectPresenter(this);

    View vContent, vActionbar;
    LinearLayout llSearch;
    ClearEditTextView etSearch;
    RecyclerView revCountry;
    SideBar sideBarCountry;
    TextView tvLocation;
    private CountrySelectAdapter adapter;
    TextView tvLetter;
    TextView tvSearchCountryNo1;
    TextView tvSearchCountryNo2;
    private StateLayout stateLayout;
    /**
     * Delivers the delayed search message back to handMsg on this activity.
     */
    private final MyHandler handler = new MyHandler(this);

    /**
     * Finds each view once; taps on the search bar or its field both go to the presenter, and a
     * tap on the main container only hides the keyboard.
     */
    @Override
    protected void bindView(Object viewDataBinding, View view) {
        vContent = view.findViewById(R.id.cl_content);
        vActionbar = view.findViewById(R.id.fl_actionbar);
        llSearch = view.findViewById(R.id.ll_search);
        etSearch = view.findViewById(R.id.searchEt);
        revCountry = view.findViewById(R.id.rev_country);
        sideBarCountry = view.findViewById(R.id.side_bar_country);
        tvLetter = view.findViewById(R.id.tv_letter);
        tvLocation = view.findViewById(R.id.tv_location);
        tvSearchCountryNo1 = view.findViewById(R.id.tv_search_country_no1);
        tvSearchCountryNo2 = view.findViewById(R.id.tv_search_country_no2);
        view.findViewById(R.id.cl_main).setOnClickListener(v -> onClickMain());
        view.findViewById(R.id.ll_search).setOnClickListener(this::onSearchClick);
        view.findViewById(R.id.searchEt).setOnClickListener(this::onSearchClick);
        view.findViewById(R.id.tv_location).setOnClickListener(this::onSelectLocation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_country_select;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * Order matters: the adapter and state layout must exist before the loading state is shown and
     * before the presenter's callbacks, which use both, can arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniView();
        initLayout();
        stateLayout.showLoadingData();
        iPresenter.v2pGetCountryList();
        iPresenter.v2pGetLocation();
    }

    private void initLayout() {
        // Hands over the MODIFY extra, which is null when the screen was opened without it.
        iPresenter.v2pGetLayoutSet(getIntent().getStringExtra(MODIFY));
    }

    public void onClickMain() {
        hideSoftInput();
    }

    @Override
    public void p2vShowSearchState() {

    }

    @Override
    public void p2vShowSearchStateAndFocus() {
        // Runs the plain search state first, then makes the field focusable again, since
        // p2vShowNormalStateAndLossFocus turns that off, before focusing it and opening the
        // keyboard.
        p2vShowSearchState();
        etSearch.setFocusable(true);
        etSearch.requestFocusFromTouch();
        EditTextUtils.showMethod(this, etSearch);
    }

    @Override
    public void p2vShowLocation(CountryModel heUser) {
        // setLocation rebinds the whole list; heUser must not be null because getName is called on
        // it.
        adapter.setLocation(heUser);
        tvLocation.setText(heUser.getName());
    }

    @Override
    public void p2vShowNetErr(boolean isVisible) {
        stateLayout.showNoNetwork(isVisible);
    }

    @Override
    public void p2vShowModifyLayout(String actionbarTitle) {
        // Builds the action bar inside fl_actionbar with the title the presenter gives, instead of
        // the fixed title p2vShowNormalLayout uses.
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(actionbarTitle)
                .create();
    }

    @Override
    public void p2vShowNormalLayout() {
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.mine_country_select_title)
                .create();
    }

    private void iniView() {
        // The retry handler shows loading again but re-requests only the country list, not the
        // location.
        adapter = new CountrySelectAdapter(iPresenter);
        etSearch.addTextChangedListener(getWatcher());
        etSearch.setOnFocusChangeListener((view, hasFocus) -> iPresenter.v2pOnSearchFocusChange(hasFocus));
        stateLayout = new StateLayout.Builder(vContent)
                .setOnRetryClick(view -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pGetCountryList();
                })
                .create();
    }

    @Override
    public void p2vShowCountryData(List<CountryModel> countryModels) {
        stateLayout.showContent();
        adapter.setShowLocation(false);
        adapter.setmList(countryModels);
        adapter.initLetterMap();
        CountrySelectDecoration itemDecoration = new CountrySelectDecoration(this, adapter.getmLetters()[0], new CountrySelectDecoration.DecorationCallback() {
            @Override
            public String getGroupLabel(int position) {
                // With the location row shown, adapter position 0 has no group and later positions
                // shift down by one to index mList; for example position 3 reads mList[2].
                if (adapter.isShowLocation()) {
                    if (position == 0) {
                        return null;
                    } else {
                        position -= 1;
                    }
                }
                Log.d("TAG", "------>" + position);
                // Positions outside the data get no label.
                if (position < 0 || position >= adapter.mList.size()) {
                    return null;
                }
                String label = adapter.mList.get(position).getPinYin();
                // As the decoration asks for labels, the side bar highlights this label when the
                // first visible row shares it, which keeps the selected letter in step with
                // scrolling.
                LinearLayoutManager manager = (LinearLayoutManager) revCountry.getLayoutManager();
                if (manager != null) {
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < adapter.mList.size()) {
                        if (adapter.mList.get(firstVisibleItemPosition).getPinYin().equals(label)) {
                            sideBarCountry.setSelectLetter(label);
                        }
                    }
                }
                return label;
            }

            @Override
            public boolean isShowLocation() {
                return adapter.isShowLocation();
            }
        });
        revCountry.addItemDecoration(itemDecoration);
        revCountry.setLayoutManager(new LinearLayoutManager(this));
        revCountry.setAdapter(adapter);
        showSideBar(itemDecoration);
    }

    /**
     * Styles the side bar, gives it the adapter's letters and wires touches to the list.
     */
    private void showSideBar(CountrySelectDecoration itemDecoration) {
        sideBarCountry.setTextSize(ScreenUtil.sp2px(10F));
        sideBarCountry.setTextColor(ContextCompat.getColor(this, R.color.font_1));
        sideBarCountry.setChangeSelectLetterColor(true);
        sideBarCountry.setShowString(adapter.getmLetters());
        sideBarCountry.invalidate();
        sideBarCountry.setOnLetterTouchListener(new SideBar.OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                // position is the touched letter's index; it places the bubble and indexes
                // getmLetters.
                setLetterPosition(position);
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
                if (adapter.getmLetters() != null && adapter.getmLetters().length > 0) {
                    itemDecoration.setSelectLetter(adapter.getmLetters()[position]);
                }
                LinearLayoutManager manager = (LinearLayoutManager) revCountry.getLayoutManager();
                if (manager != null) {
                    // Puts the letter's first row at the top; getLetterToPosition returns an mList
                    // index, which matches adapter positions only while the location row is
                    // hidden, as it is here.
                    manager.scrollToPositionWithOffset(adapter.getLetterToPosition(position), 0);
                }
            }

            @Override
            public void onActionUp() {
                tvLetter.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void onSearchClick(View view) {
        iPresenter.v2pOnSearchClick();
    }

    public void onCancelClick() {
        iPresenter.v2pOnSearchCancelClick();
    }

    @Override
    public void p2vShowNormalStateAndLossFocus() {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) llSearch.getLayoutParams();
        // Restores scroll flags so the search bar scrolls away with the content and comes back on
        // any downward scroll.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        llSearch.setLayoutParams(lp);
        // Clearing the text fires the watcher, so an empty-string search still reaches the
        // presenter 200 ms later.
        etSearch.setText("");
        etSearch.setFocusable(false);
        EditTextUtils.hideMethod(this, etSearch);
        vActionbar.setVisibility(View.VISIBLE);
    }

    private void setLetterPosition(int position) {
        ConstraintLayout clLetterRoot = findViewById(R.id.cl_letter_root);
        ConstraintSet set = new ConstraintSet();
        set.clone(clLetterRoot);
        // Moves the letter bubble beside the touched letter: side 3 is ConstraintSet.TOP and its
        // margin is (position + 1) * 15 + 14 dp, so position 0 gives 29 dp and position 2 gives 59
        // dp.
        set.setMargin(R.id.tv_letter, 3, ScreenUtil.dp2px((position + 1) * 15 + 17F - 3F));
        set.applyTo(clLetterRoot);
    }

    private void onSelectLocation(View v) {
        // Sends the stored location, which is still null if p2vShowLocation has not run.
        iPresenter.v2pOnClickLocation(adapter.getLocation());
    }

    private TextWatcher getWatcher() {
        return new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the pending message and schedules a new one, so only text left
                // unchanged for 200 ms starts a search.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 200);
            }
        };
    }

    @Override
    public void handMsg(Message msg) {
        // Reads the field's current text, trimmed, rather than the edit that queued the message.
        String str = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
        iPresenter.v2pSearch(str);
    }

    @Override
    public void p2vShowSearchResult(String matchValue, List<CountryModel> heUsers) {
        // Shows the list and side bar and hides both no-result tips.
        setViewVisibility(View.VISIBLE, View.GONE);
        adapter.setShowLocation(false);
        // refreshData also rebuilds the letter index, so the side bar gets the letters of the
        // results.
        adapter.refreshData(heUsers);
        adapter.setSearchContent(matchValue);
        sideBarCountry.setShowString(adapter.getmLetters());
        sideBarCountry.invalidate();
        // Rebinds again after searchContent is set so rows highlight the match; refreshData's own
        // notify ran before the query changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowSearchNoResult(String phoneOrEmail) {
        setViewVisibility(View.GONE, View.VISIBLE);
        // Formats the query into the first tip's string resource.
        tvSearchCountryNo1.setText(getResources().getString(R.string.search_plate_tips_one, phoneOrEmail));
    }

    @Override
    public void p2vShowSearchEmpty(List<CountryModel> heUsers) {
        // Empty query: clears the highlight and shows the given list with its letters.
        setViewVisibility(View.VISIBLE, View.GONE);
        adapter.setSearchContent("");
        adapter.setShowLocation(false);
        adapter.refreshData(heUsers);
        sideBarCountry.setShowString(adapter.getmLetters());
        sideBarCountry.invalidate();
    }

    private void setViewVisibility(int visibility, int tipsVisibility) {
        revCountry.setVisibility(visibility);
        sideBarCountry.setVisibility(visibility);
        tvSearchCountryNo1.setVisibility(tipsVisibility);
        tvSearchCountryNo2.setVisibility(tipsVisibility);
    }

    @Override
    public void p2vFinishAndSetResult(CountryModel location) {
        Bundle bundle = new Bundle();
        // Returns the chosen country as a Serializable under action_tag and closes the screen.
        bundle.putSerializable("action_tag", location);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
