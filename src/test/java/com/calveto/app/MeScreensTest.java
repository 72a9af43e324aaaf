/*
 * Tests of the screens reached from the me tab: the list of followed users, the user center with
 * its header and posts, publishing with picked images, and settings for nickname, cache and
 * logout. Each test logs in first. Results are read from the screens, toasts, shared preferences
 * and StubBackend.state(). started() and answer() shorten reading the next started screen and
 * confirming the latest alert dialog.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calveto.app.findActicity.FindDetailsActivity;
import com.calveto.app.meActivity.SGAboutActivity;
import com.calveto.app.meActivity.SGMyFollowActvity;
import com.calveto.app.meActivity.SGPubilshActivity;
import com.calveto.app.meActivity.SGSettingActivity;
import com.calveto.app.meActivity.SGUserCenerActivity;
import com.calveto.backend.StubBackend;
import com.google.gson.JsonNull;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeScreensTest extends AppScreens {

    /**
     * Holds the image files handed back as the picker result; the rule removes them after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Idles the main looper after the click so the dialog's handler, and anything it posts, runs
     * before the caller asserts.
     */
    private static AlertDialog answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void myFollowsListAndUnfollow() {
        login("13800000001", "123456");
        SGMyFollowActvity follows = Robolectric.buildActivity(SGMyFollowActvity.class).setup().get();
        settle();
        RecyclerView list = follows.recyclerView;
        // This account follows three users, all on the first page, so load more adds none.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("剑客无名", rowText(list, 0, R.id.item_my_follow_name_tv));
        assertEquals("发布了7帖子", rowText(list, 0, R.id.item_my_follow_content_tv));
        pull(follows.smartRefreshLayout::autoLoadMore);
        assertEquals(3, list.getAdapter().getItemCount());
        // With the backend stopped, a load more must still end the spinner.
        StubBackend.stop();
        pull(follows.smartRefreshLayout::autoLoadMore);
        assertIdle(follows.smartRefreshLayout);
        StubBackend.start();

        // Each unfollow removes its row and the next user moves up; three taps empty the list and
        // leave no follow record for user 1.
        rowView(list, 0, R.id.item_my_follow_button).performClick();
        settle();
        assertEquals("雨夜听风", rowText(list, 0, R.id.item_my_follow_name_tv));
        rowView(list, 0, R.id.item_my_follow_button).performClick();
        settle();
        rowView(list, 0, R.id.item_my_follow_button).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(StubBackend.state().contains("{\"userId\":1,\"followUserId\""));
    }

    @Test
    public void myPostsWithProfileHeader() {
        login("13800000001", "123456");
        // The ACTIVITY_NAME extra sets the screen title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SGUserCenerActivity.class)
                .putExtra(SGUserCenerActivity.ACTIVITY_NAME, "我的发布");
        SGUserCenerActivity center = Robolectric.buildActivity(SGUserCenerActivity.class, intent).setup().get();
        settle();
        RecyclerView list = center.recyclerView;
        assertEquals("我的发布", center.titleTextView.getText().toString());
        // The 6 items are the profile header at position 0 plus the account's 5 posts, matching
        // the post count in the header.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("玩家小明", rowText(list, 0, R.id.item_user_center_user_name));
        assertEquals("3", rowText(list, 0, R.id.item_user_center_user_guanzhuNum));
        assertEquals("5", rowText(list, 0, R.id.item_user_center_user_tieziNum));
        assertEquals("晒一下今天的截图（#26）", rowText(list, 1, R.id.item_find_content_tv));
        // Post times are formatted as year-month-day, then two spaces, then hours and minutes.
        assertTrue(rowText(list, 1, R.id.iten_find_time_tv).matches("\\d{4}-\\d\\d-\\d\\d  \\d\\d:\\d\\d"));

        // Row 1 is the first post; it opens the detail screen with the record's id as a string.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(FindDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra(FindDetailsActivity.KEY_Records).contains("\"id\":\"26\""));
        click(center, R.id.activity_user_center_pubilsh_im);
        assertEquals(SGPubilshActivity.class.getName(), started());
    }

    @Test
    public void myPostsErrorsEndTheHudAndTheSpinner() throws Exception {
        login("13800000001", "123456");
        SGUserCenerActivity center = Robolectric.buildActivity(SGUserCenerActivity.class).setup().get();
        settle();
        seedWith("posts", JsonNull.INSTANCE);
        pull(center.smartRefreshLayout::autoRefresh);
        assertEquals("服务器内部错误", lastToast());
        // After the server error, the progress dialog must be closed as well as the spinner.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertIdle(center.smartRefreshLayout);

        StubBackend.stop();
        pull(center.smartRefreshLayout::autoLoadMore);
        assertIdle(center.smartRefreshLayout);
        System.clearProperty("calveto.seed");
        StubBackend.start();
        // An unknown user id makes the stub refuse the request, and the list keeps only the header
        // item.
        prefs().setUserId("99");
        pull(center.smartRefreshLayout::autoRefresh);
        assertEquals("用户不存在", lastToast());
        assertIdle(center.smartRefreshLayout);
        assertEquals(1, center.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void publishWithPickedImages() throws Exception {
        login("13800000002", "654321");
        SGPubilshActivity publish = Robolectric.buildActivity(SGPubilshActivity.class).setup().get();
        // Empty content is refused and the screen stays open.
        click(publish, R.id.me_pubilsh_button);
        settle();
        assertEquals("内容不能为空", lastToast());
        assertFalse(publish.isFinishing());
        RecyclerView grid = publish.recyclerView;
        // Position 0 of the grid is the add slot, which starts the image picker for a result.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
        List<LocalMedia> picked = new ArrayList<>();
        // Six distinct one-byte files, p1 to p6, are returned as the pick, filling the grid to 7
        // items: the add slot plus six images.
        for (int i = 1; i <= 6; i++) {
            File image = folder.newFile("p" + i + ".png");
            Files.write(image.toPath(), new byte[]{(byte) i});
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            picked.add(media);
        }
        shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        settle();
        assertEquals(7, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With six images picked, the add slot refuses more.
        assertEquals("最多可以选择6张", lastToast());

        // Deleting row 1 removes p1 and shifts the rest up, so row 5 is then p6; p2 to p5 remain,
        // which makes 5 items with the add slot.
        rowView(grid, 1, R.id.item_me_delete_im).performClick();
        settle();
        rowView(grid, 5, R.id.item_me_delete_im).performClick();
        settle();
        assertEquals(5, grid.getAdapter().getItemCount());
        publish.contentEditTextView.setText("新帖子");
        click(publish, R.id.me_pubilsh_button);
        waitUntil("publish", publish::isFinishing);
        assertEquals("发布成功", lastToast());
        String state = StubBackend.state();
        // The new post gets id 31 for user 2, and its images are stored numbered from 1 in grid
        // order.
        assertTrue(state.contains("\"id\":31,\"userId\":2,\"content\":\"新帖子\""));
        assertTrue(state.contains("[\"/upload/31/1_p2.png\",\"/upload/31/2_p3.png\",\"/upload/31/3_p4.png\",\"/upload/31/4_p5.png\"]"));

        // PUBILSH_TYPE 1 reuses the screen for feedback, as its title shows.
        Intent feedback = new Intent(RuntimeEnvironment.getApplication(), SGPubilshActivity.class).putExtra("PUBILSH_TYPE", 1);
        assertEquals("我要反馈", Robolectric.buildActivity(SGPubilshActivity.class, feedback).setup().get().titleTextView.getText().toString());
    }

    @Test
    public void settingsShowAccountAndChangeNickname() {
        login("13800000001", "123456");
        SGSettingActivity settings = Robolectric.buildActivity(SGSettingActivity.class).setup().get();
        // The middle four digits of the phone number are masked.
        assertEquals("138****0001", settings.userNameTV.getText().toString());
        assertEquals("玩家小明", settings.nickNameTV.getText().toString());
        click(settings, R.id.me_setting_change_nikeName);
        // Confirming with the field empty is refused; the second attempt types into the dialog's
        // EditText view.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("昵称不能为空", lastToast());
        click(settings, R.id.me_setting_change_nikeName);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("小明同学");
        answer(AlertDialog.BUTTON_POSITIVE);
        settle();
        assertEquals("小明同学", settings.nickNameTV.getText().toString());
        // The new nickname shows on screen and is stored by the stub.
        assertTrue(StubBackend.state().contains("\"nickname\":\"小明同学\""));

        click(settings, R.id.me_setting_change_icon);
        // The first option of the icon dialog is not supported and only shows a toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("暂不支持", lastToast());
        click(settings, R.id.me_setting_about);
        assertEquals(SGAboutActivity.class.getName(), started());
    }

    @Test
    public void settingsClearCacheAndLogout() throws Exception {
        login("13800000001", "123456");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.cache");
        // The 2048 bytes in the cache directory are shown as 2.0KB (2048/1024); clearing deletes
        // the file and the size reads 0.0B.
        Files.write(cached.toPath(), new byte[2048]);
        SGSettingActivity settings = Robolectric.buildActivity(SGSettingActivity.class).setup().get();
        assertEquals("2.0KB", settings.huancunTV.getText().toString());
        click(settings, R.id.me_setting_qingchu_huancun);
        assertFalse(cached.exists());
        assertEquals("0.0B", settings.huancunTV.getText().toString());

        // Confirming logout clears the login flag, closes settings and broadcasts
        // RECEIVE_OUT_LOGIN.
        click(settings, R.id.me_setting_tuichu);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs().isApplicationLogin());
        assertTrue(settings.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> SGSettingActivity.RECEIVE_OUT_LOGIN.equals(i.getAction())));
    }
}
