package com.calveto.app.mainActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.fragment.FindFragment;
import com.calveto.app.fragment.HomeFragment;
import com.calveto.app.fragment.MeFragmnet;
import com.calveto.app.fragment.MessageFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * Launcher: four tabs (home, find, message, me) in one pager. Views are looked up without
 * ButterKnife, because SGBaseFragment.onDestroyView binds and unbinds the host activity and must
 * find no binding for it.
 */
public class SGMainActivity extends SGBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.activity_main_viewPager);
        SlidingTabLayout tabLayout = findViewById(R.id.activity_main_tabLayout);

        String[] tabTitles = {"首页", "发现", "消息", "我的"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new FindFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MeFragmnet());

        // Keeps all four pages alive, so their cached views are not torn down on tab switches.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip gives the pager its own fragment adapter over these pages and titles.
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
    }
}
