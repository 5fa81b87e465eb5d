/*
 * Builds the About page, the developer menu, the sign-in page and the web page directly with
 * Robolectric. Started activities are caught through the shadow application's
 * getNextStartedActivity. The update check taps a hand-bound row and waits for the "latest" toast.
 * The developer test taps the logo ten times, opens the added row, and reads the environment
 * label. The agreement test clicks the first link span on the sign-in page and checks the URL the
 * web page loads.
 */
package com.evretra.bls.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evretra.bls.Finger;
import com.evretra.bls.Screens;
import com.evretra.bls.StartWithServer;
import com.evretra.bls.mine.login.main.view.LoginActivity;
import com.evretra.bls.mine.mineset.aboutapp.view.AboutAppActivity;
import com.evretra.bls.mine.mineset.aboutapp.view.DeveloperMenuActivity;
import com.evretra.bls.mine.web.WebActivity;
import com.evretra.bls.uilib.helper.ThemeHelper;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * About (AboutAppActivity): "check for updates" asks the server (getAppUpdateInfo), whose release is the installed
 * one; the agreements open in WebActivity; ten taps on the logo of a four-part version add the developer row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartWithServer.class, qualifiers = "w411dp-h891dp")
public class AboutTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void checkForUpdatesSaysTheInstalledVersionIsTheLatest() {
        AboutAppActivity page = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_about_list);
        // rowTexts gives each row's texts. indexOf finds the row whose single text is the
        // check-update label.
        List<List<String>> rows = Screens.rowTexts(list);
        int position = rows.indexOf(List.of(page.getString(R.string.mine_about_check_update)));
        // A holder is created and bound by hand for that position, giving a row view to tap
        // whatever the RecyclerView has laid out.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        Screens.tap(row.itemView.findViewById(R.id.cl_contains));
        // On failure, the message lists every row's texts.
        assertTrue(rows.toString(), Screens.waitFor(() -> Screens.toastShown(page.getString(R.string.mine_about_check_app_latest)), 10));
    }

    @Test
    public void tenTapsOnTheLogoAddTheDeveloperMenu() {
        AboutAppActivity page = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycle_about_list);
        // Ten taps on the logo add the developer row to the list.
        for (int i = 0; i < 10; i++) Finger.tap(page.findViewById(R.id.iv_logo));
        List<List<String>> rows = Screens.rowTexts(list);
        // The developer row is matched by its literal label, not by a string resource.
        int position = rows.indexOf(List.of("开发者选项"));
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        Screens.tap(row.itemView.findViewById(R.id.cl_contains));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeveloperMenuActivity.class.getName(), next.getComponent().getClassName());
        // The menu is built from the captured intent so that it receives the same extras.
        DeveloperMenuActivity menu = Robolectric.buildActivity(DeveloperMenuActivity.class, next).setup().get();
        assertEquals("正式环境", ((TextView) menu.findViewById(R.id.tv_env)).getText().toString()); // the release environment
    }

    @Test
    public void userAgreementLinkOfTheSignInPageOpensTheAgreement() {
        PageJumpUtil.startLogin(0);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        TextView links = host.findViewById(R.id.tv_agreement);
        // Collects the link spans of the agreement text in order. The first is the user agreement.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links); // the first link: the user agreement
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        ViewGroup box = page.findViewById(R.id.ll_contains);
        WebView view = null;
        // Keeps the last WebView child of the container. With none, view stays null and the check
        // below fails.
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof WebView) view = (WebView) box.getChildAt(i);
        // The loaded URL is the agreement address plus an isDark parameter taken from the current
        // H5 theme mode.
        assertEquals(H5Api.getUserAgreemend() + "?isDark=" + ThemeHelper.getH5ThemeMode(), shadowOf(view).getLastLoadedUrl());
    }
}
