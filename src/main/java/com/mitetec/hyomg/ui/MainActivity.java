/*
 * Main screen: a toolbar and a ViewPager with three pages (FAQ, notices, departments), tabbed by a
 * TabLayout that takes its labels from titles. The toolbar menu's action_sgin item opens
 * SginActivity, and every other item falls through to BesaActivity.
 */
package com.mitetec.hyomg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.mitetec.hyomg.R;
import com.mitetec.hyomg.widget.BesaActivity;

public class MainActivity extends BesaActivity {
    /**
     * The order must match getItem's positions, and the length sets the page and tab count, here
     * 3.
     */
    private String[] titles = {"问答", "通知", "部门"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // FragmentPagerAdapter calls getItem only when the fragment manager holds no page for that
        // position, so each page is built once and then kept.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new FaqFragment();
                    case 1:
                        return new NoticeFragment();
                    // default covers position 2, and getCount keeps positions within 0 to 2.
                    default:
                        return new DepFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Makes one tab per page from getPageTitle and keeps tab selection and page selection in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sgin) {
            startActivity(new Intent(this, SginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
