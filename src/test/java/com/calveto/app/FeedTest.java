/*
 * Robolectric tests of the follow tab inside the home page and of the find feed, run against
 * StubBackend. Each test launches SGMainActivity, switches pager pages, taps rows, and pulls to
 * refresh or load more. It then checks row counts, row texts, toasts, started activities and the
 * backend's stored state. The private helpers find a fragment in a fragment manager, scroll a row
 * into place before reading or clicking it, and settle after every click so the work it starts is
 * done before the next assertion. Login state lasts for the whole test, so the order of login(),
 * logout() and tab launches within a test decides what each screen shows.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.findActicity.FindDetailsActivity;
import com.calveto.app.fragment.FindFragment;
import com.calveto.app.fragment.HomeFollowFragment;
import com.calveto.app.fragment.HomeFragment;
import com.calveto.app.loginActivity.SGInputPhoneNumberLoginActivity;
import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.app.meActivity.SGPubilshActivity;
import com.calveto.app.meActivity.SGSettingActivity;
import com.calveto.backend.StubBackend;
import com.google.gson.JsonNull;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AppScreens {

    @Test
    public void followTabAsksForLoginAndRebuildsOnLoginAndLogout() {
        // Logged out, the follow tab shows its login prompt instead of the refresh layout, and its
        // button opens the phone login screen.
        HomeFollowFragment follow = followTab();
        assertEquals(View.VISIBLE, follow.followLoginLL.getVisibility());
        assertEquals(View.GONE, follow.smartRefreshLayout.getVisibility());
        press(follow.view.findViewById(R.id.fragment_home_follow_button));
        assertStarted(SGInputPhoneNumberLoginActivity.class);

        // The tab built before the login must react to it in place; settle() lets the pending work
        // run before the first page of 20 rows is checked.
        login("13800000001", "123456");
        settle();
        assertEquals(View.GONE, follow.followLoginLL.getVisibility());
        assertEquals(20, count(follow.recyclerView));

        // logout() goes through the settings screen, and the same fragment instance must fall back
        // to the login prompt.
        logout();
        assertEquals(View.VISIBLE, follow.followLoginLL.getVisibility());
        assertEquals(View.GONE, follow.smartRefreshLayout.getVisibility());
    }

    @Test
    public void followFeedShowsPostsOfFollowedUsersPageByPage() {
        login("13800000001", "123456");
        HomeFollowFragment follow = followTab();
        // Paging trace: the first page holds 20 posts, one load more adds the one remaining post
        // (21), a second adds nothing, and a refresh drops back to the first page of 20.
        assertEquals(20, count(follow.recyclerView));
        // Row 0 is post #29, not #30 as on the find tab, because #30's poster is one this account
        // does not follow.
        assertEquals("吐槽一下匹配机制（#29）", text(follow.recyclerView, 0, R.id.item_find_content_tv));
        pull(follow.smartRefreshLayout::autoLoadMore);
        assertEquals(21, count(follow.recyclerView));
        pull(follow.smartRefreshLayout::autoLoadMore);
        assertEquals(21, count(follow.recyclerView));
        pull(follow.smartRefreshLayout::autoRefresh);
        assertEquals(20, count(follow.recyclerView));
    }

    @Test
    public void findFeedShowsAllPostsPageByPage() {
        FindFragment find = findTab();
        assertEquals(20, count(find.recyclerView));
        assertEquals("今天终于通关了，太开心！（#30）", text(find.recyclerView, 0, R.id.item_find_content_tv));
        assertEquals("新手村长", text(find.recyclerView, 0, R.id.item_find_user_nikeName));
        // The like and comment counts of row 0 come from the stub's seeded data.
        assertEquals("3", text(find.recyclerView, 0, R.id.item_find_follow_number_tv));
        assertEquals("22", text(find.recyclerView, 0, R.id.item_find_pinglun_number_tv));
        // insertions records the adapter's insert notifications; the expected 20+10 means one
        // range of 10 rows inserted at position 20, not a full reload.
        List<String> inserted = insertions(find.recyclerView);
        pull(find.smartRefreshLayout::autoLoadMore);
        assertEquals(List.of("20+10"), inserted);
        assertEquals(30, count(find.recyclerView));
        pull(find.smartRefreshLayout::autoLoadMore);
        assertEquals(30, count(find.recyclerView));
        pull(find.smartRefreshLayout::autoRefresh);
        assertEquals(20, count(find.recyclerView));
    }

    @Test
    public void feedErrorsEndTheSpinnerAndLoadTheFailedPageAgain() throws Exception {
        login("13800000001", "123456");
        FindFragment find = findTab();
        HomeFollowFragment follow = followTab();
        // Seeding posts with JSON null makes the stub fail the feed requests, which the app
        // reports with its server-error toast.
        seedWith("posts", JsonNull.INSTANCE);
        pull(find.smartRefreshLayout::autoRefresh);
        assertEquals("服务器内部错误", lastToast());
        // Both tabs must end their refresh spinner on an error, leaving the layout idle.
        assertIdle(find.smartRefreshLayout);
        pull(follow.smartRefreshLayout::autoRefresh);
        assertIdle(follow.smartRefreshLayout);

        // With the backend stopped, load more fails and shows the network-error toast.
        StubBackend.stop();
        pull(find.smartRefreshLayout::autoLoadMore);
        assertEquals("网络错误", lastToast());
        pull(follow.smartRefreshLayout::autoLoadMore);
        // The seed property is cleared before the restart. The next load more on each tab must
        // then fetch the page that failed: 20 to 30 on the find tab and 20 to 21 on the follow
        // tab, so a failed request may not advance the page number.
        System.clearProperty("calveto.seed");
        StubBackend.start();
        pull(find.smartRefreshLayout::autoLoadMore);
        assertEquals(30, count(find.recyclerView));
        pull(follow.smartRefreshLayout::autoLoadMore);
        assertEquals(21, count(follow.recyclerView));
    }

    @Test
    public void followTabStopsListeningWhenItsScreenIsDestroyed() {
        // Built with its own controller instead of launch() so that the activity can be destroyed
        // at the end.
        ActivityController<SGMainActivity> main = Robolectric.buildActivity(SGMainActivity.class).setup();
        fragment(main.get().getSupportFragmentManager(), HomeFragment.class).viewPager.setCurrentItem(1);
        settle();
        // Showing the follow tab registers a receiver for the login broadcast action; destroying
        // the activity must unregister it, so no receiver matches afterwards.
        Intent login = new Intent("com.calveto.game.RECEIVE_LOGIN");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(login));
        main.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(login));
    }

    @Test
    public void praiseIsStoredAndNeedsLogin() throws Exception {
        FindFragment find = findTab();
        // Liking while logged out only opens the phone login screen.
        tap(find.recyclerView, 1, R.id.item_find_xin_imageView);
        assertStarted(SGInputPhoneNumberLoginActivity.class);

        login("13800000001", "123456");
        tap(find.recyclerView, 1, R.id.item_find_xin_imageView);
        // Row 1 of the find feed is post 29, so the like is stored as this user-and-post pair;
        // state() strips whitespace so the match ignores the stub's formatting.
        assertTrue(state().contains("{\"userId\":1,\"forumId\":29}"));
        // Post 30 in row 0 counts as already liked by this account, and the refusal is shown as a
        // toast.
        tap(find.recyclerView, 0, R.id.item_find_xin_imageView);
        assertEquals("已经点过赞了", lastToast());

        HomeFollowFragment follow = followTab();
        // On the follow tab, row 2 is post 27, and its like is stored the same way.
        tap(follow.recyclerView, 2, R.id.item_find_xin_imageView);
        assertTrue(state().contains("{\"userId\":1,\"forumId\":27}"));
    }

    @Test
    public void followAndUnfollowAPoster() throws Exception {
        login("13800000001", "123456");
        HomeFollowFragment follow = followTab();
        // Row 0's poster (user 4) is followed, so the button reads as followed; tapping it
        // unfollows, and the follow record disappears from the stub.
        assertEquals("已关注", text(follow.recyclerView, 0, R.id.item_find_follow));
        tap(follow.recyclerView, 0, R.id.item_find_follow);
        assertFalse(state().contains("{\"userId\":1,\"followUserId\":4}"));
        // Afterwards the tab shows 14 rows with #28 first, so that poster's posts are gone.
        assertEquals(14, count(follow.recyclerView));
        assertEquals("这游戏越玩越上头（#28）", text(follow.recyclerView, 0, R.id.item_find_content_tv));

        FindFragment find = findTab();
        // Row 0 of the find feed is by user 5, who is not yet followed; following flips the button
        // text and stores the pair.
        assertEquals("+ 关注", text(find.recyclerView, 0, R.id.item_find_follow));
        tap(find.recyclerView, 0, R.id.item_find_follow);
        assertEquals("已关注", text(find.recyclerView, 0, R.id.item_find_follow));
        assertTrue(state().contains("{\"userId\":1,\"followUserId\":5}"));
    }

    @Test
    public void followNeedsLoginAndToastsTheServerRefusal() {
        FindFragment find = findTab();
        // Following while logged out opens the phone login screen.
        tap(find.recyclerView, 0, R.id.item_find_follow);
        assertStarted(SGInputPhoneNumberLoginActivity.class);
        // This account is the poster of row 0, so the server refuses and its message is shown as a
        // toast.
        login("13600000005", "888888");
        tap(find.recyclerView, 0, R.id.item_find_follow);
        assertEquals("不能关注自己", lastToast());
    }

    @Test
    public void reportOrHideAPost() {
        FindFragment find = findTab();
        // Entry 0 of the row menu reports and needs a login. Entry 1 hides the post locally
        // without one, dropping the count from 20 to 19 and moving #29 to row 0.
        menu(find.recyclerView, 0, 0);
        assertStarted(SGInputPhoneNumberLoginActivity.class);
        menu(find.recyclerView, 0, 1);
        assertEquals(19, count(find.recyclerView));
        assertEquals("吐槽一下匹配机制（#29）", text(find.recyclerView, 0, R.id.item_find_content_tv));

        login("13800000001", "123456");
        // Logged in, reporting asks for a reason; confirming with the field left empty still
        // succeeds and removes the row, taking the count from 19 to 18.
        menu(find.recyclerView, 0, 0);
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请写下你举报的理由", shadowOf(reason).getTitle().toString());
        press(reason.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("举报成功", lastToast());
        assertEquals(18, count(find.recyclerView));

        HomeFollowFragment follow = followTab();
        // The follow tab's rows carry the same menu: hide takes its first page from 20 to 19, and
        // report from 19 to 18.
        menu(follow.recyclerView, 0, 1);
        assertEquals(19, count(follow.recyclerView));
        menu(follow.recyclerView, 0, 0);
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("举报成功", lastToast());
        assertEquals(18, count(follow.recyclerView));
    }

    @Test
    public void openAPostAndPreviewItsImages() throws Exception {
        FindFragment find = findTab();
        // Opening a post needs a login. Once logged in, the detail screen gets the whole record as
        // JSON in the KEY_Records extra, with the id as a string and the userId as a number.
        press(row(find.recyclerView, 0));
        assertStarted(SGInputPhoneNumberLoginActivity.class);

        login("13800000001", "123456");
        press(row(find.recyclerView, 0));
        Intent detail = assertStarted(FindDetailsActivity.class);
        JSONObject record = new JSONObject(detail.getStringExtra(FindDetailsActivity.KEY_Records));
        assertEquals("30", record.getString("id"));
        assertEquals(5, record.getInt("userId"));

        // Tapping the second image opens a preview dialog whose content root holds the image
        // counter as its second child, reading 2/2 for the second of two images.
        tap(find.recyclerView, 0, R.id.item_find_image2);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewGroup screen = (ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/2", ((TextView) screen.getChildAt(1)).getText().toString());
    }

    @Test
    public void publishButtonOpensThePublishScreenAfterLogin() {
        // The publish button follows the same login rule.
        FindFragment find = findTab();
        press(find.view.findViewById(R.id.fragment_find_pubilsh_im));
        assertStarted(SGInputPhoneNumberLoginActivity.class);
        login("13800000001", "123456");
        press(find.view.findViewById(R.id.fragment_find_pubilsh_im));
        assertStarted(SGPubilshActivity.class);
    }

    @Test
    public void followTabStartsAtTheFirstPageForTheNextUser() {
        // After user 1 has loaded a second page, the next account's feed must start again at page
        // 1: user 2 sees 5 rows starting with #26.
        login("13800000001", "123456");
        HomeFollowFragment follow = followTab();
        pull(follow.smartRefreshLayout::autoLoadMore);
        assertEquals(21, count(follow.recyclerView));
        logout();
        login("13800000002", "654321");
        settle();
        assertEquals(5, count(follow.recyclerView));
        assertEquals("晒一下今天的截图（#26）", text(follow.recyclerView, 0, R.id.item_find_content_tv));
    }

    /**
     * Works from any screen: it builds a fresh settings screen, taps logout and confirms the
     * dialog.
     */
    private static void logout() {
        SGSettingActivity settings = Robolectric.buildActivity(SGSettingActivity.class).setup().get();
        click(settings, R.id.me_setting_tuichu);
        press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * HomeFragment sits in the activity's manager; page 1 of its own pager is the follow tab,
     * which is found in its child fragment manager.
     */
    private HomeFollowFragment followTab() {
        HomeFragment home = fragment(launch().getSupportFragmentManager(), HomeFragment.class);
        home.viewPager.setCurrentItem(1);
        settle();
        return fragment(home.getChildFragmentManager(), HomeFollowFragment.class);
    }

    /**
     * Page 1 of the activity's main pager is the find tab, held in the activity's own fragment
     * manager.
     */
    private FindFragment findTab() {
        SGMainActivity activity = launch();
        ((ViewPager) activity.findViewById(R.id.activity_main_viewPager)).setCurrentItem(1);
        settle();
        return fragment(activity.getSupportFragmentManager(), FindFragment.class);
    }

    /**
     * Every call builds a new activity, so a test that asks for both tabs gets two separate main
     * screens.
     */
    private SGMainActivity launch() {
        SGMainActivity activity = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Returns the first fragment of the type; the AssertionError names the missing type in the
     * test report.
     */
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Counts adapter items, so rows not laid out on screen are included.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Scroll and settle first so the row has a view holder; without them an off-screen position
     * would yield null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static void tap(RecyclerView list, int position, int id) {
        press(row(list, position).findViewById(id));
    }

    /**
     * Settling after the click lets the requests or screens it starts complete before the
     * assertions run.
     */
    private static void press(View view) {
        view.performClick();
        settle();
    }

    /**
     * item_find_delete opens the row's menu dialog, and entry picks a list item by index.
     */
    private static void menu(RecyclerView list, int position, int entry) {
        tap(list, position, R.id.item_find_delete);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        settle();
    }

    /**
     * Compares the next started intent's component class and returns the intent so callers can
     * check its extras.
     */
    private static Intent assertStarted(Class<?> activity) {
        Intent next = nextStarted();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Removes all whitespace so contains() checks can be written as compact JSON.
     */
    private static String state() {
        return StubBackend.state().replaceAll("\\s", "");
    }
}
