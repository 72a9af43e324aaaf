/*
 * Tests of the home tab under the three values of the calveto.showBtn property, which launch()
 * sets before building SGMainActivity. Mode 0 gives two tabs and no promos, mode 1 adds the H5
 * entry, the image and the promo pop-up, and mode 2 turns the home pager into a single
 * SGNewHomeFragment page. The tests also cover the banner ad, paging and errors of the recommend
 * list, the detail page's download button, and the agreement dialog. shown() and rowTitle() read
 * dialogs and rows without depending on what is laid out on screen.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.dailog.SGAgreementDialog;
import com.calveto.app.dailog.SGWindowDialog;
import com.calveto.app.fragment.SGNewHomeFragment;
import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.app.webActivity.SGWebActivity;
import com.calveto.backend.StubBackend;
import com.google.gson.JsonNull;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppScreens {

    /**
     * Clears the mode so that a value set by launch() does not carry into the next test.
     */
    @After
    public void defaultMode() {
        System.clearProperty("calveto.showBtn");
    }

    /**
     * The property is set before the activity is built so the screens it creates see that mode.
     */
    static SGMainActivity launch(int showBtn) {
        System.setProperty("calveto.showBtn", String.valueOf(showBtn));
        SGMainActivity activity = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Walks the shown dialogs from newest to oldest and returns the latest one of the type, or
     * null so tests can check that none appeared.
     */
    static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }

    /**
     * Binds a fresh holder of view type 0 instead of reading a laid-out row, so positions never
     * scrolled to, such as 20, can be read.
     */
    private static String rowTitle(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(R.id.item_home_recommend_title_tv)).getText().toString();
    }

    @Test
    public void homeFollowsShowBtn() {
        SGMainActivity plain = launch(0);
        ViewPager pages = plain.findViewById(R.id.tab_viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("推荐", pages.getAdapter().getPageTitle(0));
        assertEquals("关注", pages.getAdapter().getPageTitle(1));
        assertEquals(View.GONE, plain.findViewById(R.id.fragment_home_h5_game_ll).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.fragment_home_image).getVisibility());
        assertNull(shown(SGWindowDialog.class));
        ((ViewPager) plain.findViewById(R.id.activity_main_viewPager)).setCurrentItem(3, false);
        settle();
        // Page 3 of the main pager, reached without animation, holds the contact number field
        // checked here.
        assertEquals("123456789", ((TextView) plain.findViewById(R.id.fragment_me_QQ_number_tv)).getText().toString());

        SGMainActivity promo = launch(1);
        assertEquals(2, ((ViewPager) promo.findViewById(R.id.tab_viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.fragment_home_h5_game_ll).getVisibility());
        assertEquals(View.VISIBLE, promo.findViewById(R.id.fragment_home_image).getVisibility());

        // Mode 2 keeps the H5 entry but hides the tab strip over its single page.
        SGMainActivity store = launch(2);
        ViewPager storePages = store.findViewById(R.id.tab_viewpager);
        assertEquals(1, storePages.getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) storePages.getAdapter()).getItem(0) instanceof SGNewHomeFragment);
        assertEquals(View.GONE, store.findViewById(R.id.fragment_home_tabLayout).getVisibility());
        assertEquals(View.VISIBLE, store.findViewById(R.id.fragment_home_h5_game_ll).getVisibility());
    }

    @Test
    public void h5EntryOpensGamePage() {
        SGMainActivity activity = launch(1);
        click(activity, R.id.fragment_home_h5_game_ll);
        Intent page = nextStarted();
        assertEquals(SGWebActivity.class.getName(), page.getComponent().getClassName());
        // The H5 page URL is built on the stub's origin and opened with type 1.
        assertEquals(StubBackend.start().origin() + "/h5/game.html", page.getStringExtra(SGWebActivity.WEB_URL));
        assertEquals("H5游戏", page.getStringExtra(SGWebActivity.WEB_TITLE));
        assertEquals(1, page.getIntExtra(SGWebActivity.WEB_TYPE, 0));
    }

    @Test
    public void bannerAdShowsUntilDisliked() {
        SGMainActivity activity = launch(0);
        FrameLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The banner height is width*10/64 in integer math: on a 1080-pixel screen, 10800/64 gives
        // 168, while dividing first would give 160.
        assertEquals(width * 10 / 64, banner.getLayoutParams().height);
        // Disliking the ad and picking the first reason removes the ad view.
        click(activity, R.id.img_native_dislike);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void recommendListRefreshesAndLoadsMore() {
        SGMainActivity activity = launch(0);
        RecyclerView list = activity.findViewById(R.id.fragment_home_recomment_recyclerView);
        SmartRefreshLayout layout = activity.findViewById(R.id.fragment_home_recomment_smartRefreshLayout);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("平民攻略第1期", rowTitle(list, 0));
        // Recommend paging: 20 rows, one load more appends 4 at position 20, the next adds
        // nothing, and a refresh goes back to the first 20.
        List<String> inserted = insertions(list);
        pull(layout::autoLoadMore);
        assertEquals(List.of("20+4"), inserted);
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals("副本打法第21期", rowTitle(list, 20));
        pull(layout::autoLoadMore);
        assertEquals(24, list.getAdapter().getItemCount());
        pull(layout::autoRefresh);
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("平民攻略第1期", rowTitle(list, 0));
    }

    @Test
    public void recommendListErrorsToast() throws Exception {
        SGMainActivity activity = launch(0);
        RecyclerView list = activity.findViewById(R.id.fragment_home_recomment_recyclerView);
        SmartRefreshLayout layout = activity.findViewById(R.id.fragment_home_recomment_smartRefreshLayout);
        // A failed refresh leaves the 20 rows already shown in place.
        seedWith("recommends", JsonNull.INSTANCE);
        pull(layout::autoRefresh);
        assertEquals("服务器内部错误", lastToast());
        assertEquals(20, list.getAdapter().getItemCount());

        // Here the seed is cleared before the stop. The stopped backend gives the connection-error
        // toast and the spinner ends; after the restart, load more still brings the list to 24.
        System.clearProperty("calveto.seed");
        StubBackend.stop();
        pull(layout::autoLoadMore);
        assertEquals("连接出错", lastToast());
        assertIdle(layout);
        StubBackend.start();
        pull(layout::autoLoadMore);
        assertEquals(24, list.getAdapter().getItemCount());
    }

    @Test
    public void recommendItemOpensDetailWithDownload() {
        SGMainActivity activity = launch(1);
        RecyclerView list = activity.findViewById(R.id.fragment_home_recomment_recyclerView);
        // In mode 1 the first row opens a web page under the stub's API URL, with a visible
        // download button that starts ACTION_VIEW on the row's apk.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(StubBackend.start().apiUrl() + "index/html/1", detail.getStringExtra(SGWebActivity.WEB_URL));
        SGWebActivity page = Robolectric.buildActivity(SGWebActivity.class, detail).setup().get();
        assertEquals("详情", page.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, page.detailDownloadTV.getVisibility());
        page.detailDownloadTV.performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(StubBackend.start().origin() + "/files/rec1.apk", link.getDataString());
    }

    @Test
    public void downloadButtonNeedsLinkAndShowBtn() {
        // The button needs both a link and the mode: row 1 of mode 1 has no link, and row 0 of
        // mode 0 has one but the mode hides it.
        RecyclerView promo = launch(1).findViewById(R.id.fragment_home_recomment_recyclerView);
        promo.findViewHolderForAdapterPosition(1).itemView.performClick();
        SGWebActivity noLink = Robolectric.buildActivity(SGWebActivity.class, nextStarted()).setup().get();
        assertEquals(View.GONE, noLink.detailDownloadTV.getVisibility());

        RecyclerView plain = launch(0).findViewById(R.id.fragment_home_recomment_recyclerView);
        plain.findViewHolderForAdapterPosition(0).itemView.performClick();
        SGWebActivity hidden = Robolectric.buildActivity(SGWebActivity.class, nextStarted()).setup().get();
        assertEquals(View.GONE, hidden.detailDownloadTV.getVisibility());
    }

    @Test
    public void agreementOnFirstStart() {
        // Declining the agreement finishes the activity.
        SGMainActivity declined = launch(0);
        shown(SGAgreementDialog.class).findViewById(R.id.dialog_dot_agreement_button).performClick();
        assertTrue(declined.isFinishing());

        // Since it is not yet accepted, the next launch shows the agreement again. Its two links
        // open the agreement and privacy pages on the stub's origin, and accepting dismisses it.
        launch(0);
        SGAgreementDialog agreement = shown(SGAgreementDialog.class);
        agreement.findViewById(R.id.dialog_agreement_agreement_tv).performClick();
        assertEquals(StubBackend.start().origin() + "/agreement.html", nextStarted().getStringExtra(SGWebActivity.WEB_URL));
        agreement.findViewById(R.id.dialog_agreement_agreement_privacy).performClick();
        assertEquals(StubBackend.start().origin() + "/privacy.html", nextStarted().getStringExtra(SGWebActivity.WEB_URL));
        agreement.findViewById(R.id.dialog_agreement_button).performClick();
        assertFalse(agreement.isShowing());

        // After acceptance a launch shows no new agreement dialog, so the latest one found is
        // still the old instance.
        launch(0);
        assertSame(agreement, shown(SGAgreementDialog.class));
    }

    @Test
    public void promoPopUpOpensPromoOutside() {
        SGMainActivity activity = launch(1);
        SGWindowDialog promo = shown(SGWindowDialog.class);
        assertTrue(promo.isShowing());
        // The button opens the promo link outside the app with ACTION_VIEW. A tap on the content
        // keeps the pop-up open, while a tap on the root around it dismisses it.
        promo.findViewById(R.id.dialog_home_window_btn_IV).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("www.portal.example", open.getData().getHost());
        promo.findViewById(R.id.rlContent).performClick();
        assertTrue(promo.isShowing());
        promo.findViewById(R.id.rootView).performClick();
        assertFalse(promo.isShowing());

        // The home image shows a new pop-up instance rather than the dismissed one.
        click(activity, R.id.fragment_home_image);
        assertNotSame(promo, shown(SGWindowDialog.class));
        assertTrue(shown(SGWindowDialog.class).isShowing());
    }
}
