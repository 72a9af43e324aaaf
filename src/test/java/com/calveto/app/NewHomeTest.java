/*
 * Robolectric tests for the recommend list on the new home page. Row 0 holds the search bar and
 * banner, row 1 the recommend strip, and rows from 2 on the paged games. showNewHome sets
 * calveto.showBtn, builds SGMainActivity and finds the list before each test. The static helpers
 * frames, row and game are shared, and MeTabTest imports row. game checks that an intent targets
 * SGGameDetailActivity and parses its JSON extra with Gson.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calveto.app.Models.SGGameModel;
import com.calveto.app.gameDetail.SGGameDetailActivity;
import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.app.newHomeRecommentHolder.SGNewGameListHolder;
import com.calveto.app.search.SGSearchGameActivity;
import com.calveto.backend.StubBackend;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewHomeTest extends AppScreens {

    private Activity home;
    private RecyclerView list;

    @Before
    public void showNewHome() {
        // Set before the activity is built and cleared after each test, because system properties
        // are shared by every test in the JVM.
        System.setProperty("calveto.showBtn", "2");
        home = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        // Uses frames rather than settle alone, so the initial refresh has finished before the
        // list is read.
        frames();
        list = home.findViewById(R.id.fragment_home_new_recomment_recyclerView);
    }

    @After
    public void clearShowBtn() {
        System.clearProperty("calveto.showBtn");
    }

    /** Settles, then lets the clock run so refresh animations and layout passes complete. */
    static void frames() {
        settle();
        // Advances the paused main-looper clock by two seconds, which runs delayed tasks that fall
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row at position, with the list laid out tall enough to hold every row. */
    static RecyclerView.ViewHolder row(RecyclerView view, int position) {
        // A measure spec of 0 means UNSPECIFIED with size 0.
        view.measure(0, 0);
        // The 100000-pixel height lays out every row, so findViewHolderForAdapterPosition finds a
        // holder even for rows that a screen-sized layout would leave unbound, where it returns
        // null.
        view.layout(0, 0, 1080, 100000);
        return view.findViewHolderForAdapterPosition(position);
    }

    static SGGameModel.SGGameModelRecord game(Intent detail) {
        // Checking the target first makes a wrong intent fail on its class instead of on parsing.
        assertEquals(SGGameDetailActivity.class.getName(), detail.getComponent().getClassName());
        return new Gson().fromJson(detail.getStringExtra(SGGameDetailActivity.INTENT_JSON_MODEL), SGGameModel.SGGameModelRecord.class);
    }

    @Test
    public void bannerTapOpensTheGameFetchedById() throws Exception {
        Banner<?, ?> banner = row(list, 0).itemView.findViewById(R.id.item_new_home_banner);
        // getRealCount counts the banner's data pages, not the extra items added for looping.
        assertEquals(4, banner.getRealCount());
        // The first child of a ViewPager2 is its internal RecyclerView, which lets row reach the
        // page currently shown.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        row(pages, banner.getCurrentItem()).itemView.performClick();
        // The banner tap fetches the game by id from the backend, so the started intent only
        // exists after settling.
        settle();
        assertEquals("三国策", game(nextStarted()).gameName);

        // With the games data emptied, the same tap finds no game, so no activity may start.
        seedWith("games", new JsonArray());
        row(pages, banner.getCurrentItem()).itemView.performClick();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recommendedStripAndPagedGameList() {
        RecyclerView strip = row(list, 1).itemView.findViewById(R.id.item_new_home_recommend_recyclerView);
        // The strip must hold five items; row(strip, 1) taps its second item.
        assertEquals(5, strip.getAdapter().getItemCount());
        row(strip, 1).itemView.performClick();
        assertEquals("三国策", game(nextStarted()).gameName);

        // Two header rows plus a first page of 10 games. One load-more adds 4 games (2 + 14), a
        // second finds nothing more, and a refresh returns to the first page (2 + 10).
        assertEquals(2 + 10, list.getAdapter().getItemCount());
        SmartRefreshLayout refresh = home.findViewById(R.id.fragment_home_new__smartRefreshLayout);
        refresh.autoLoadMore();
        frames();
        assertEquals(2 + 14, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        frames();
        assertEquals(2 + 14, list.getAdapter().getItemCount());
        refresh.autoRefresh();
        frames();
        assertEquals(2 + 10, list.getAdapter().getItemCount());
        // The strip is looked up again because refreshing can rebind row 1 to a different view.
        strip = row(list, 1).itemView.findViewById(R.id.item_new_home_recommend_recyclerView);
        assertEquals(5, strip.getAdapter().getItemCount());

        // Games start at position 2, so position 3 is the second game.
        RecyclerView.ViewHolder second = row(list, 3);
        assertEquals("龙之谷历险", ((SGNewGameListHolder) second).titleTextView.getText().toString());
        second.itemView.performClick();
        assertEquals("龙之谷历险", game(nextStarted()).gameName);
    }

    @Test
    public void aFailedLoadMoreEndsTheSpinnerAndLoadsThePageAgain() {
        SmartRefreshLayout refresh = home.findViewById(R.id.fragment_home_new__smartRefreshLayout);
        // With the backend stopped, load-more must fail with a toast and leave the spinner idle.
        // After a restart, the same load reaches 2 + 14, so the failed attempt did not advance the
        // page.
        StubBackend.stop();
        pull(refresh::autoLoadMore);
        assertEquals("网络错误", lastToast());
        assertIdle(refresh);
        StubBackend.start();
        pull(refresh::autoLoadMore);
        assertEquals(2 + 14, list.getAdapter().getItemCount());
    }

    @Test
    public void downloadTextOpensTheAndroidUrl() {
        ((SGNewGameListHolder) row(list, 2)).downloadBtn.performClick();
        // The download button of the first game row, at position 2, must start an ACTION_VIEW for
        // that game's APK under calveto.pages.
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("calveto.pages") + "files/game1.apk", view.getDataString());
    }

    @Test
    public void searchBarOpensSearch() {
        // The search field lives in header row 0, next to the banner.
        row(list, 0).itemView.findViewById(R.id.item_new_home_search).performClick();
        assertEquals(SGSearchGameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
