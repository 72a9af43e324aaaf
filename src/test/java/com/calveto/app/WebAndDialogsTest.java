/*
 * Tests for the web screen, the WeChat dialog, the game download dialog and SGTools system alerts.
 * h5Intent taps the H5 entry on a launched home screen to get the web page intent. webView digs
 * the WebView out of the web activity's layout. downloadDialog builds and shows an SGGamedailog
 * whose URL points at a file on the StubBackend origin. Download tests wait with waitUntil,
 * because the download finishes off the click's call stack.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calveto.app.Models.SGAlertInfoModel;
import com.calveto.app.dailog.SGGamedailog;
import com.calveto.app.dailog.SGWechatdialog;
import com.calveto.app.utils.SGTools;
import com.calveto.app.webActivity.SGWebActivity;
import com.calveto.backend.StubBackend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebAndDialogsTest extends AppScreens {

    @After
    public void defaultMode() {
        // Clears a JVM-wide property so that it cannot carry into later tests.
        System.clearProperty("calveto.showBtn");
    }

    private static Intent h5Intent() {
        click(HomeTabTest.launch(1), R.id.fragment_home_h5_game_ll);
        return nextStarted();
    }

    private static WebView webView(Activity page) {
        // Depends on the layout: the WebView is the first child of the first child of
        // activity_web_ll, and a change there breaks these casts.
        ViewGroup frame = (ViewGroup) ((ViewGroup) page.findViewById(R.id.activity_web_ll)).getChildAt(0);
        return (WebView) frame.getChildAt(0);
    }

    private static SGGamedailog downloadDialog(int showBtn, String file) {
        SGAlertInfoModel info = new SGAlertInfoModel();
        info.showBtn = showBtn;
        info.title = "热门游戏推荐";
        info.btntitle = "立即下载";
        // The URL joins the backend origin and the file path; for example, "/files/missing.zip"
        // gives a URL the server cannot serve.
        info.appUrl = StubBackend.start().origin() + file;
        // The commit listener does nothing, so only the dialog's own button handling is exercised.
        SGGamedailog dialog = new SGGamedailog.Builder(HomeTabTest.launch(0), info).setCommitListener(v -> { }).create();
        dialog.show();
        return dialog;
    }

    @Test
    public void webPageLoadsAndGoesBackThroughHistory() {
        Intent h5 = h5Intent();
        SGWebActivity page = Robolectric.buildActivity(SGWebActivity.class, h5).setup().get();
        WebView web = webView(page);
        assertEquals(StubBackend.start().origin() + "/h5/game.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("H5游戏", page.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, page.wechatImageView.getVisibility());
        // The WeChat dialog shows when the page first opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SGWechatdialog);
        int dialogs = ShadowDialog.getShownDialogs().size();
        // A second page built from the same intent must not show the dialog again; only the WeChat
        // icon shows it once more.
        Robolectric.buildActivity(SGWebActivity.class, h5).setup();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        click(page, R.id.web_navigation_wechat_im);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());

        // With two history entries, the first back goes from the agreement page to the game page
        // and keeps the activity open. The second back has no history left and finishes the page.
        shadowOf(web).pushEntryToHistory(StubBackend.start().origin() + "/h5/game.html");
        shadowOf(web).pushEntryToHistory(StubBackend.start().origin() + "/agreement.html");
        click(page, R.id.web_navigation_back);
        assertEquals(StubBackend.start().origin() + "/h5/game.html", web.getUrl());
        assertFalse(page.isFinishing());
        click(page, R.id.web_navigation_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void wechatDialogCopiesIdAndOpensWechat() {
        Robolectric.buildActivity(SGWebActivity.class, h5Intent()).setup();
        SGWechatdialog dialog = (SGWechatdialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_wechat_copy_tv).performClick();
        Application app = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例游戏号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying puts the ID on the clipboard and then starts WeChat's launcher activity by
        // explicit component.
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), nextStarted().getComponent());

        // With checkActivities on, starting an unresolvable intent throws, so the second copy
        // follows the "WeChat not installed" path and shows a toast.
        shadowOf(app).checkActivities(true);
        dialog.findViewById(R.id.dialog_wechat_copy_tv).performClick();
        assertEquals("您的设备尚未安装微信", lastToast());
    }

    @Test
    public void downloadDialogDownloadsAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the public Download folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Without permission to install packages, the download closes the dialog and starts the
        // unknown-sources settings for this app's package.
        SGGamedailog asking = downloadDialog(1, "/files/calveto-game.apk");
        asking.findViewById(R.id.dailog_download_button).performClick();
        waitUntil("download", () -> !asking.isShowing());
        Intent permission = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.getAction());
        assertEquals("package:com.calveto.app", permission.getDataString());

        // Once installs are allowed, the same download shows the progress bar, reaches 100 and
        // starts an install intent. That intent has a content URI, the APK MIME type and a read
        // grant, and reading the URI returns the body served for the file.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        SGGamedailog dialog = downloadDialog(1, "/files/calveto-game.apk");
        assertEquals("热门游戏推荐", ((TextView) dialog.findViewById(R.id.dailog_download_title)).getText().toString());
        Button button = dialog.findViewById(R.id.dailog_download_button);
        assertEquals("立即下载", button.getText().toString());
        button.performClick();
        ProgressBar progress = dialog.findViewById(R.id.dailog_download_progress_bar_h);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitUntil("install", () -> !dialog.isShowing());
        assertEquals(100, progress.getProgress());
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(ContentResolver.SCHEME_CONTENT, install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream apk = app.getContentResolver().openInputStream(install.getData())) {
            assertEquals("stub package /files/calveto-game.apk", new String(apk.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void downloadDialogFailsOrOpensLink() {
        // A file the server cannot serve must end with a failure toast, the button visible again
        // and the progress bar GONE.
        SGGamedailog failing = downloadDialog(1, "/files/missing.zip");
        Button button = failing.findViewById(R.id.dailog_download_button);
        button.performClick();
        waitUntil("failure", () -> button.getVisibility() == View.VISIBLE);
        assertTrue(lastToast().startsWith("下载失败"));
        assertEquals(View.GONE, failing.findViewById(R.id.dailog_download_progress_bar_h).getVisibility());

        // showBtn 2 makes the button open the URL with ACTION_VIEW and dismiss the dialog.
        SGGamedailog linking = downloadDialog(2, "/files/calveto-game.apk");
        linking.findViewById(R.id.dailog_download_button).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(StubBackend.start().origin() + "/files/calveto-game.apk", browser.getDataString());
        assertFalse(linking.isShowing());

        Application app = RuntimeEnvironment.getApplication();
        // Registers a viewer for the VIEW intent while activity checks are on. The third dialog
        // must then start an intent with no component and the same URL, so any matching viewer can
        // handle it.
        shadowOf(app).checkActivities(true);
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.viewer";
        viewer.activityInfo.name = "org.example.viewer.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, browser.getData()), viewer);
        downloadDialog(2, "/files/calveto-game.apk").findViewById(R.id.dailog_download_button).performClick();
        Intent anyViewer = nextStarted();
        assertNull(anyViewer.getComponent());
        assertEquals(browser.getDataString(), anyViewer.getDataString());
    }

    @Test
    public void systemAlertReportsDoneOrCancel() {
        // The listener records callbacks in order, so the final check proves done came before
        // cancel.
        List<String> reported = new ArrayList<>();
        SGTools.DialogOnclickListener listener = new SGTools.DialogOnclickListener() {
            public void doneClick() {
                reported.add("done");
            }

            public void cancelClick() {
                reported.add("cancel");
            }
        };
        SGTools.AlertDialogModel model = new SGTools.AlertDialogModel();
        model.context = HomeTabTest.launch(0);
        model.title = "提示";
        model.messgae = "确定清除缓存？";
        model.doneTitle = "确定";
        model.cancelTitle = "取消";
        SGTools.createSystemAlert(model, listener);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存？", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("确定", done.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // A second alert is built from the same model, so the negative button is checked on a new
        // dialog.
        SGTools.createSystemAlert(model, listener);
        AlertDialog cancel = (AlertDialog) ShadowDialog.getLatestDialog();
        cancel.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(List.of("done", "cancel"), reported);
        // Both dialogs must be dismissed once their buttons are clicked.
        assertFalse(done.isShowing() || cancel.isShowing());
    }
}
