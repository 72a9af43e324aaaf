/*
 * Builds the main activity against a started StubBackend, switches to each pager tab in turn, and
 * prints each tab's visible text by walking its fragment's view tree depth-first.
 */
package com.calveto.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.mainActivity.SGMainActivity;
import com.calveto.backend.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the launcher under Robolectric against the stand-in backend
 * and prints what each tab shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StubBackend backend = StubBackend.start();
        System.out.println("Backend: " + backend.apiUrl());
        SGMainActivity activity = Robolectric.buildActivity(SGMainActivity.class).setup().get();
        AppScreens.settle();
        ViewPager pager = activity.findViewById(R.id.activity_main_viewPager);
        // The loop bound comes from the adapter, so it visits as many tabs as the adapter reports.
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab, false);
            AppScreens.settle();
            // getView can return null, for example for a fragment whose view does not exist yet;
            // collectText returns on null, so such a tab prints an empty block.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
            StringBuilder shown = new StringBuilder();
            collectText(page, shown);
            System.out.println("== Tab " + pager.getAdapter().getPageTitle(tab) + " ==");
            System.out.println(shown.toString().trim());
        }
    }

    private static void collectText(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so text inside a
        // hidden parent is never printed.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no blank line. Button and EditText are TextView subclasses, so their
        // text is printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
