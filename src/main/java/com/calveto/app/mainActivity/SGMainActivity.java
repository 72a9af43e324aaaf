package com.calveto.app.mainActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;
import com.calveto.app.fragment.FindFragment;
import com.calveto.app.fragment.HomeFragment;
import com.calveto.app.fragment.MeFragmnet;
import com.calveto.app.fragment.MessageFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: four tabs (home, find, message, me) in one pager. Views are looked up without
 * ButterKnife, because SGBaseFragment.onDestroyView binds and unbinds the host activity and must
 * find no binding for it.
 */
public class SGMainActivity extends SGBaseActivity {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.activity_main_viewPager);
        SlidingTabLayout tabLayout = findViewById(R.id.activity_main_tabLayout);

        tabTitles.add("首页");
        fragments.add(new HomeFragment());
        tabTitles.add("发现");
        fragments.add(new FindFragment());
        tabTitles.add("消息");
        fragments.add(new MessageFragment());
        tabTitles.add("我的");
        fragments.add(new MeFragmnet());

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Keeps all four pages alive, so their cached views are not torn down on tab switches.
        viewPager.setOffscreenPageLimit(3);
        // setViewPager reads titles from the adapter, so it must follow setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
}
