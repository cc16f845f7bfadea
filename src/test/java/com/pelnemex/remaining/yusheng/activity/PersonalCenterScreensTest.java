/*
 * Opens the feedback, privacy, about-us and about screens under Robolectric and checks their
 * titles, button colours, loaded pages, injected script and closing. The title helper reads the
 * title view of a QMUITopBarLayout. The click helper idles the main looper after each click,
 * because otherwise the next click on the feedback screen would be ignored. The privacy test goes
 * through PrivacyActivity.start from an AboutUsActivity and builds each page from the intent that
 * call fires.
 */
package com.pelnemex.remaining.yusheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnemex.remaining.yusheng.App;
import com.pelnemex.remaining.yusheng.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Feedback, the privacy pages and about. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterScreensTest {

    /**
     * This helper is package-private, so other tests in the same package can read top-bar titles
     * with it. It throws ClassCastException if the id is not a QMUITopBarLayout.
     */
    static String title(android.app.Activity activity, int id) {
        return ((QMUITopBarLayout) activity.findViewById(id)).getTitleView().getText().toString();
    }

    private static void click(android.view.View view) {
        view.performClick();
        // ButterKnife's debouncing listener takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackTogglesEachCategoryAndSubmitShowsTipClearsAndCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("建议反馈", title(activity, R.id.topBar));
        Button bug = activity.findViewById(R.id.btn_bug);
        Button gongneng = activity.findViewById(R.id.btn_gongneng);

        // Each category toggles on its own. A first click turns a button's text white and a second
        // click turns it black again, while the other button stays white, so more than one
        // category can be on at once.
        click(bug);
        assertEquals(Color.WHITE, bug.getCurrentTextColor());
        click(gongneng);
        assertEquals(Color.WHITE, gongneng.getCurrentTextColor());
        click(bug);
        assertEquals(Color.BLACK, bug.getCurrentTextColor());
        assertEquals(Color.WHITE, gongneng.getCurrentTextColor());

        EditText content = activity.findViewById(R.id.etContent);
        content.setText("希望增加夜间模式");
        // Submitting with text filled in shows a QMUITipDialog, empties the content field and
        // finishes the screen.
        click(activity.findViewById(R.id.submit));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QMUITipDialog);
        assertEquals("", content.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPagesLoadTheirAssetAndGetCompanyAndAppName() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        AboutUsActivity caller = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String[] pages = {"privacy_policy.html", "user_agreement.html"};
        String[] titles = {"隐私政策", "用户协议"};
        // The type passed to start chooses the page: 0 loads privacy_policy.html with title 隐私政策,
        // and 1 loads user_agreement.html with title 用户协议.
        for (int type = 0; type < 2; type++) {
            PrivacyActivity.start(caller, type);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            WebView webView = activity.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(webView);
            assertEquals("file:///android_asset/" + pages[type], shadow.getLastLoadedUrl());
            assertEquals(titles[type], title(activity, R.id.topBar));

            // ShadowWebView does not run the page, so onPageFinished is called by hand. The client
            // must then evaluate textModify with the app name.
            shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
            assertEquals("textModify('余生')", shadow.getLastEvaluatedJavascript());
            // The asset itself must define textModify, which the client calls, and setCompany, or
            // the injected script would find nothing to call.
            try (InputStream in = app.getAssets().open(pages[type])) {
                String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(page.contains("function setCompany(") && page.contains("function textModify("));
            }
        }
    }

    @Test
    public void aboutShowsTitleAndVersionAndBackCloses() {
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", title(aboutUs, R.id.topbar));
        assertEquals("V1.3", ((TextView) aboutUs.findViewById(R.id.tv_app_version)).getText().toString());
        // AboutUsActivity closes through the QMUI top bar's built-in back item, found inside
        // getTopBar(), while AboutActivity uses its own top_bar_left_image. Both screens show the
        // same version text.
        QMUITopBarLayout topBar = aboutUs.findViewById(R.id.topbar);
        topBar.getTopBar().findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(aboutUs.isFinishing());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.3", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.top_bar_left_image).performClick();
        assertTrue(about.isFinishing());
    }
}
