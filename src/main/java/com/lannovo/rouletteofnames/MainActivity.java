/*
 * Sets up a two-page pager, with Fragment1 at position 0 and Fragment2 at 1. It also offers public
 * Interface methods the pages can call to play a click, show an interstitial ad, record whether
 * the list menu is open, lock swiping and hide the keyboard. The list menu flag is the one piece
 * of state onBackPressed reads: while it is true, back goes to Fragment1, found by its pager tag,
 * instead of leaving.
 */
package com.lannovo.rouletteofnames;

import android.content.Context;
import android.os.Bundle;
import android.view.SoundEffectConstants;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannovo.rouletteofnames.ads.InterstitialAd;

/**
 * Holds the pager of the two pages: Fragment1 edits the names and lists, Fragment2 spins the wheel.
 */
public class MainActivity extends AppCompatActivity {

    LockableViewPager viewPager;
    /**
     * Changed only through InterfaceListMenuStateToMainActivity; because it starts false, back
     * leaves the app until a menu is reported open.
     */
    boolean listMenuOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The pager tags its pages "android:switcher:" + R.id.viewpager + ":" + position, the tags
        // Fragment1 looks both pages up by.
        viewPager = findViewById(R.id.viewpager);
        // With this behaviour only the page on screen is resumed, and the other page stays
        // started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new Fragment1();
                }
                return new Fragment2();
            }

            @Override
            public int getCount() {return 2;}
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open list menu instead of leaving the app.
        if (listMenuOpen) {
            ((Fragment1) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0")).CloseListMenuFromMainActivityBack();
        } else {
            super.onBackPressed();
        }
    }

    public void InterfacePlayClick() {
        viewPager.playSoundEffect(SoundEffectConstants.CLICK);
    }

    public void InterfaceShowAdOnDeleteAll() {
        InterstitialAd.show(this);
    }

    public void InterfaceListMenuStateToMainActivity(boolean listMenuVisible) {
        listMenuOpen = listMenuVisible;
    }

    /**
     * False makes LockableViewPager refuse every touch, so the page cannot be swiped away.
     */
    public void InterfaceViewPagerScrollLock(boolean swipeEnabled) {
        viewPager.swipeEnabled = swipeEnabled;
    }

    public void InterfaceHideKeyboardFromFragment1() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
    }
}
