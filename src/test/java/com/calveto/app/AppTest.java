package com.calveto.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.backend.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.reset();
    }

    @Test
    public void launcherShowsFourTabs() throws Exception {
        SGMainActivity activity = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        AppScreens.settle();
        ViewPager pager = activity.findViewById(R.id.activity_main_viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("首页", pager.getAdapter().getPageTitle(0));
    }
}
