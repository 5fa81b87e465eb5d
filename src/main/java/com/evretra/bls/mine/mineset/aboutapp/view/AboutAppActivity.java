/*
 * Shows the about screen. The presenter fills a non-scrolling RecyclerView of about rows, the
 * header shows the version name and code, and update info appears as a dialog. Ten taps on the
 * logo append a developer row through the adapter when the version name has four dot-separated
 * parts; tapping that row leads through the presenter to toDeveloper. The presenter's label and
 * value lists go straight to AboutAppListAdapter, so later changes only need a refresh.
 */
package com.evretra.bls.mine.mineset.aboutapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.BaseActionBarAndLineActivity;
import com.evretra.bls.mine.mineset.aboutapp.interfaces.AboutAppMVP;
import com.evretra.bls.mine.mineset.aboutapp.presenter.ImpAboutAppPresenter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.update.AppUpdateDialog;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.evretra.bls.uilib.utils.format.BlsFormat;

import java.util.List;

public class AboutAppActivity extends BaseActionBarAndLineActivity implements AboutAppMVP.IView {


    public static void openSelf(Activity activity) {
        activity.startActivity(new Intent(activity, AboutAppActivity.class));
    }

    /**
     * Built at field initialisation with this activity as its view, before onCreate runs.
     */
    private final AboutAppMVP.IPresenter iPresenter = new ImpAboutAppPresenter(this);
    RecyclerView recyclerView;
    TextView  tvVersion;

    @Override
    protected void bindView(Object titleView, View containView) {
        recyclerView = containView.findViewById(R.id.recycle_about_list);
        tvVersion = containView.findViewById(R.id.tv_version);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPresenter.v2pInitData();
        String versionFormat = BlsFormat.format(getResources().getString(R.string.mine_about_app_version), AppInfoUtils.getAppVersion(this));
        // The formatted version name is followed by the version code in parentheses; for example,
        // code 42 ends the text with "(42)".
        tvVersion.setText(versionFormat+"("+AppInfoUtils.getVersionCode(this)+")");
        View ivLogo = findViewById(R.id.iv_logo);
        ivLogo.setOnClickListener(v -> {
            debugCount++;
            if(debugCount >=10){
                debugCount = 0;
                String[] split = AppInfoUtils.getAppVersion(this).split("\\.");
                if(split.length == 4){
                    // Once the row is added, logo clicks are turned off so it cannot be appended
                    // twice; the cast assumes p2vShowData has already installed the adapter.
                    v.setClickable(false);
                    ((AboutAppListAdapter)recyclerView.getAdapter()).addDeveloperMenu();
                }
            }
        });
        ivLogo.setEnabled(true);
        ivLogo.setClickable(true);
    }

    @Override
    protected String getTitleContext() {
        return getResources().getString(R.string.mine_set_about_app);
    }

    @Override
    protected int getLayout() {
        return R.layout.mine_activity_set_about_app;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return iPresenter;
    }

    @Override
    public void p2vShowData(List<String> name, List<String> context) {
        // The first call installs the layout manager and an adapter that holds the given lists.
        // Later calls assume those same list objects were changed in place and only refresh.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    // Vertical scrolling is turned off for the list itself.
                    return false;
                }
            };
            recyclerView.setLayoutManager(layoutManager);
            AboutAppListAdapter aboutAppListAdapter = new AboutAppListAdapter(context, name, iPresenter, this);
            recyclerView.setAdapter(aboutAppListAdapter);
        } else {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Counts logo taps toward the developer row and is reset on reaching ten.
     */
    private int debugCount;
    @Override
    public void p2vShowUpdateDialog(AppUpdateBean serverDatas) {
        new AppUpdateDialog(this).builder().setData(serverDatas).show();
    }

    @Override
    public void toDeveloper() {
        startActivity(new Intent(this, DeveloperMenuActivity.class));
    }
}
