/*
 * Robolectric tests for the message and "me" tabs of the main screen and for the about screen.
 * Each main-screen test builds SGMainActivity through showTab, clicks a row or entry, and checks
 * the started intent's target class and extras, or the clipboard text or toast. opened and screen
 * combine a click with reading the class name of the next started intent. Calling login before
 * showTab decides whether the "me" entries lead to phone-number login or to their own screens.
 */
package com.calveto.app;

import static com.calveto.app.NewHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.loginActivity.SGInputPhoneNumberLoginActivity;
import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.app.meActivity.SGAboutActivity;
import com.calveto.app.meActivity.SGChangePassWordActivity;
import com.calveto.app.meActivity.SGMyFollowActvity;
import com.calveto.app.meActivity.SGPubilshActivity;
import com.calveto.app.meActivity.SGSettingActivity;
import com.calveto.app.meActivity.SGUserCenerActivity;
import com.calveto.app.messageActivity.SGMessageDetailActivity;
import com.calveto.app.webActivity.SGWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AppScreens {

    /**
     * Set only by showTab, so every test must call showTab before reading it.
     */
    private SGMainActivity main;

    private void showTab(int tab) {
        // A new activity is built on each call, so no view state carries over from an earlier call
        // in the same test.
        main = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        settle();
        ((ViewPager) main.findViewById(R.id.activity_main_viewPager)).setCurrentItem(tab, false);
        settle();
    }

    /**
     * Clicks the view with the given id and returns the intent that nextStarted yields for that
     * click.
     */
    private static Intent opened(Activity activity, int id) {
        click(activity, id);
        return nextStarted();
    }

    private static String screen(Intent intent) {
        // Works only for explicit intents, because getComponent returns null for an implicit one.
        return intent.getComponent().getClassName();
    }

    @Test
    public void messageCategoriesOpenTheirDetail() {
        showTab(2);
        // The category header is adapter position 0; row lays the list out first so that a holder
        // exists for that position.
        View header = row(main.findViewById(R.id.fragment_message_recyclerView), 0).itemView;
        // rows and titles are parallel arrays, so index i of rows must expect titles[i].
        int[] rows = {R.id.item_message_header_sys_rl, R.id.item_message_header_act_rl, R.id.item_message_header_service_rl};
        String[] titles = {"系统消息", "互动消息", "客服消息"};
        for (int i = 0; i < rows.length; i++) {
            header.findViewById(rows[i]).performClick();
            // The detail activity is built from the started intent, so the title it shows comes
            // from that intent's extras.
            SGMessageDetailActivity detail = Robolectric.buildActivity(SGMessageDetailActivity.class, nextStarted()).setup().get();
            assertEquals(titles[i], detail.detailTileTextView.getText().toString());
        }
    }

    @Test
    public void meTabShowsTheQqAsksForLoginAndCopies() {
        showTab(3);
        // Runs with no login, so the QQ number must still appear.
        assertEquals("123456789", ((TextView) main.findViewById(R.id.fragment_me_QQ_number_tv)).getText().toString());
        // Without a login, each of these five entries must lead to the phone-number login screen.
        int[] entries = {R.id.fragment_me_guanzhu_ll, R.id.fragment_me_fabu_ll, R.id.fragment_me_fankui_ll,
                R.id.fragment_me_shezhi_ll, R.id.fragment_me_zhengren_ll};
        for (int id : entries) {
            assertEquals(SGInputPhoneNumberLoginActivity.class.getName(), screen(opened(main, id)));
        }

        click(main, R.id.fragment_me_copy_ll);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("wx_service_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("微信号已复制！", lastToast());
    }

    @Test
    public void meTabEntriesOpenTheirScreensWhenLoggedIn() {
        // Logs in before the tab is built, so the tab is created with the first account in place.
        login("13800000001", "123456");
        showTab(3);
        assertEquals(SGMyFollowActvity.class.getName(), screen(opened(main, R.id.fragment_me_guanzhu_ll)));
        assertEquals(SGUserCenerActivity.class.getName(), screen(opened(main, R.id.fragment_me_fabu_ll)));
        Intent feedback = opened(main, R.id.fragment_me_fankui_ll);
        assertEquals(SGPubilshActivity.class.getName(), screen(feedback));
        // The default of 0 makes a missing extra fail this check instead of passing.
        assertEquals(1, feedback.getIntExtra(SGPubilshActivity.PUBILSH_TYPE, 0));
        assertEquals(SGSettingActivity.class.getName(), screen(opened(main, R.id.fragment_me_shezhi_ll)));
        // For the first account this entry starts nothing and only shows a toast.
        click(main, R.id.fragment_me_zhengren_ll);
        assertEquals("您已经认证过", lastToast());

        // main is not rebuilt, so this relies on the entry reading the login state when clicked;
        // with the second account it opens SGChangePassWordActivity with type 1.
        login("13800000002", "654321");
        Intent verify = opened(main, R.id.fragment_me_zhengren_ll);
        assertEquals(SGChangePassWordActivity.class.getName(), screen(verify));
        assertEquals(1, verify.getIntExtra(SGChangePassWordActivity.ACTIVITY_TYPE_NAME, 0));
    }

    @Test
    public void aboutShowsTheVersionAndOpensAgreementAndPrivacy() {
        SGAboutActivity about = Robolectric.buildActivity(SGAboutActivity.class).setup().get();
        String version = about.versionTextView.getText().toString();
        // Expects "V", dot-separated digit groups, then a positive number without a leading zero
        // followed by "(7)", all in parentheses. "V1.2.3(45(7))" matches, while "V1.2(0(7))" does
        // not. The version text is the failure message.
        assertTrue(version, version.matches("V\\d+(\\.\\d+)*\\([1-9]\\d*\\(7\\)\\)"));

        Intent agreement = opened(about, R.id.activity_about_agreement);
        // The expected URL is the calveto.pages system property with the page file name appended.
        assertEquals(System.getProperty("calveto.pages") + "agreement.html", agreement.getStringExtra(SGWebActivity.WEB_URL));
        assertEquals("用户服务协议", agreement.getStringExtra(SGWebActivity.WEB_TITLE));
        Intent privacy = opened(about, R.id.activity_about_privacy);
        assertEquals(System.getProperty("calveto.pages") + "privacy.html", privacy.getStringExtra(SGWebActivity.WEB_URL));
        assertEquals("隐私政策", privacy.getStringExtra(SGWebActivity.WEB_TITLE));
    }
}
