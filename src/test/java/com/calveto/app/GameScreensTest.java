/*
 * Tests of game search and of the game detail screen that a search result opens, reusing row, game
 * and frames from NewHomeTest. search() keeps one search screen per test. detailOf() builds the
 * detail screen from the intent the first result starts, so the detail gets the same extras as on
 * a device.
 */
package com.calveto.app;

import static com.calveto.app.NewHomeTest.frames;
import static com.calveto.app.NewHomeTest.game;
import static com.calveto.app.NewHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.calveto.app.gameDetail.SGGameDetailActivity;
import com.calveto.app.search.SGSearchGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest extends AppScreens {

    /**
     * Created on the first search and kept, so later searches in one test type into the same
     * screen and list.
     */
    private SGSearchGameActivity search;

    private void search(String name) {
        if (search == null) {
            search = Robolectric.buildActivity(SGSearchGameActivity.class).setup().get();
        }
        search.editText.setText(name);
        click(search, R.id.activity_search_game_search);
        settle();
    }

    /** The detail screen as the search result for name opens it. */
    private SGGameDetailActivity detailOf(String name) {
        search(name);
        row(search.recyclerView, 0).itemView.performClick();
        // As on a phone: out of touch mode the focusable screenshot strip scrolls the list to its end.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        SGGameDetailActivity detail = Robolectric.buildActivity(SGGameDetailActivity.class, nextStarted()).setup().get();
        frames();
        return detail;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void searchByNameListsGamesAndOpensOne() {
        search("星");
        // A one-character query matches two games and row 1 opens the second; an unmatched name
        // only shows a toast.
        assertEquals(2, search.recyclerView.getAdapter().getItemCount());
        row(search.recyclerView, 1).itemView.performClick();
        assertEquals("节奏之星", game(nextStarted()).gameName);

        search("没有这个游戏");
        assertEquals("无相关搜索", lastToast());
    }

    @Test
    public void gameDetailShowsTheGameAndDownloads() {
        SGGameDetailActivity detail = detailOf("星辰传说");
        RecyclerView rows = detail.recyclerView;
        int width = detail.getResources().getDisplayMetrics().widthPixels;
        // The banner row is half the screen width high, and the top bar stays invisible until the
        // list has scrolled by that height.
        assertEquals(width / 2, rows.findViewHolderForAdapterPosition(0).itemView.getLayoutParams().height);
        assertEquals(View.INVISIBLE, detail.navigationll.getVisibility());
        rows.scrollBy(0, width / 2);
        assertEquals(View.VISIBLE, detail.navigationll.getVisibility());
        assertEquals(View.INVISIBLE, detail.whiteBackImg.getVisibility());

        View content = row(rows, 1).itemView;
        assertEquals("角色扮演", text(content, R.id.item_game_detail_detail_sub_game_name));
        // The content and welfare rows show the stub's data for the game, including three
        // screenshots.
        assertEquals("1037次下载", text(content, R.id.item_game_detail_detail_download_TV));
        assertTrue(text(content, R.id.item_game_detail_detail_textView).startsWith("《星辰传说》"));
        assertEquals("VIP福利", text(content, R.id.item_new_home_game_welfare3));
        View welfare = row(rows, 2).itemView;
        assertEquals("登录送10元宝\n七日签到领坐骑", text(welfare, R.id.item_game_detail_welfare_content_tv));
        RecyclerView shots = welfare.findViewById(R.id.item_game_detail_welfare_iamgeview_recyclerView);
        assertEquals(3, shots.getAdapter().getItemCount());

        // Download opens the apk with ACTION_VIEW under the calveto.pages base.
        click(detail, R.id.activity_game_detail_downloadBtn);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("calveto.pages") + "files/game1.apk", view.getDataString());

        click(detail, R.id.activity_game_detail_nav_backImageView);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void gameWithoutBannerShowsTheNavigationBarAtOnce() {
        // With no banner row there is nothing to scroll past, so the bar is visible at once.
        SGGameDetailActivity detail = detailOf("卡牌大师");
        assertEquals(View.VISIBLE, detail.navigationll.getVisibility());
        assertEquals(View.INVISIBLE, detail.whiteBackImg.getVisibility());
    }
}
