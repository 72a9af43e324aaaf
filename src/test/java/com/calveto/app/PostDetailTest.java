/*
 * Tests of the post detail screen reached from the feed tab. openNewestPost logs in, switches the
 * pager to tab 1, taps the first feed item, and builds FindDetailsActivity from the started
 * intent. The tests then check reply paging, including recovery from a failed load. They also
 * check that follow, praise and reply taps reach the server, by searching the JSON that
 * StubBackend.state returns.
 */
package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.findActicity.FindDetailsActivity;
import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostDetailTest extends AppScreens {

    private FindDetailsActivity openNewestPost() {
        // Logging in first matters because the follow, praise and reply checks expect userId 4 in
        // the recorded requests.
        login("13700000004", "qwerty");
        SGMainActivity main = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.activity_main_viewPager)).setCurrentItem(1, false);
        settle();
        RecyclerView feed = main.findViewById(R.id.fragment_find_recyclerView);
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        FindDetailsActivity detail = Robolectric.buildActivity(FindDetailsActivity.class, nextStarted()).setup().get();
        settle();
        return detail;
    }

    @Test
    public void repliesArePagedAndRefreshed() {
        FindDetailsActivity detail = openNewestPost();
        RecyclerView.Adapter<?> rows = detail.recyclerView.getAdapter();
        assertEquals("今天终于通关了，太开心！（#30）", rowText(detail.recyclerView, 0, R.id.item_find_detail_content_tv));
        assertEquals("第22楼：说得好", rowText(detail.recyclerView, 1, R.id.item_find_detail_content_content_tv));
        // Row 0 is the post and each later row a reply, so 21 rows means 20 replies. One load-more
        // reaches 23, a second adds nothing, and a refresh returns to 21.
        assertEquals(21, rows.getItemCount());
        pull(detail.smartRefreshLayout::autoLoadMore);
        assertEquals(23, rows.getItemCount());
        pull(detail.smartRefreshLayout::autoLoadMore);
        assertEquals(23, rows.getItemCount());
        pull(detail.smartRefreshLayout::autoRefresh);
        assertEquals(21, rows.getItemCount());

        // A load-more with the backend stopped must show the error toast and leave the layout
        // idle. After a restart the next load-more still reaches 23, so the failed page is fetched
        // again.
        StubBackend.stop();
        pull(detail.smartRefreshLayout::autoLoadMore);
        assertEquals("请求出错", lastToast());
        assertIdle(detail.smartRefreshLayout);
        StubBackend.start();
        pull(detail.smartRefreshLayout::autoLoadMore);
        assertEquals(23, rows.getItemCount());
    }

    @Test
    public void followPraiseAndReplyReachTheServer() {
        FindDetailsActivity detail = openNewestPost();
        // Follow and praise sit on the post row (0), while the reply's own praise is on row 1.
        rowView(detail.recyclerView, 0, R.id.item_find_detail_guanzhu_tv).performClick();
        settle();
        assertEquals("关注成功", lastToast());
        rowView(detail.recyclerView, 0, R.id.item_find_detail_xin_im).performClick();
        rowView(detail.recyclerView, 1, R.id.item_find_detail_content_shoucang).performClick();
        settle();
        String state = StubBackend.state();
        // Each pair in the server state names user 4 with the followed user 5, post 30 or reply
        // 22.
        assertTrue(state.contains("{\"userId\":4,\"followUserId\":5}"));
        assertTrue(state.contains("{\"userId\":4,\"forumId\":30}"));
        assertTrue(state.contains("{\"userId\":4,\"replyId\":22}"));

        detail.publishEditText.setText("我也通关了");
        click(detail, R.id.activity_find_details_publish_bt);
        settle();
        assertTrue(StubBackend.state().contains("\"forumId\":30,\"userId\":4,\"content\":\"我也通关了\""));
        // The new reply appears at row 1, ahead of the replies loaded earlier.
        assertEquals("我也通关了", rowText(detail.recyclerView, 1, R.id.item_find_detail_content_content_tv));
    }
}
