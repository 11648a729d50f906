/*
 * Builds the home screen's toolbar, its navigation drawer, and a ViewPager of three fragments
 * linked to a TabLayout. TabsAdapter supplies the fragments and their titles by position.
 * onNavigationItemSelected maps each drawer entry to an activity, starts it and closes the drawer.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * The home screen, opened by Splash: three tabs (phrasebook, dictionary, translator) and a drawer
 * that opens the other screens.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The order must match TabsAdapter.getItem: index 0 is LearnSpanishFragment, 1 is
     * DictionaryFragment and 2 is TranslatorFragment. The array's length also sets the tab count.
     */
    private static final String[] TAB_TITLES = {"Phrasebook", "Dictionary", "Translator"};
    /**
     * Kept as a field so onNavigationItemSelected can close the drawer after starting a screen.
     */
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Draws the toolbar's drawer icon to match whether the drawer is currently open or closed.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager creates one tab per page and labels each tab from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.nav_phrasebook:
                screen = LearnChinese.class;
                break;
            case R.id.nav_dictionary:
                screen = Dictionary.class;
                break;
            case R.id.nav_translator:
                screen = TranslatorActivity.class;
                break;
            case R.id.favs:
                screen = FavouriteActivity.class;
                break;
            // Any other item id opens HistoryActivity.
            default:
                screen = HistoryActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
        // The drawer closes after startActivity, so it is shut when the user comes back to this
        // screen.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private static class TabsAdapter extends FragmentPagerAdapter {
        TabsAdapter(FragmentManager fm) {
            // Only the visible tab's fragment is moved to RESUMED; the others stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new LearnSpanishFragment();
                case 1:
                    return new DictionaryFragment();
                default:
                    // Position 2, and any higher position, gives the translator.
                    return new TranslatorFragment();
            }
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }
}
