/*
 * Holds helpers that the other tests import, plus tests of the pager and the back button. Each
 * helper that changes the screen runs the main looper afterwards, because Robolectric leaves
 * posted work queued until the looper is run and assertions would otherwise see stale views.
 */
package com.lannovo.rouletteofnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host does; the helpers here serve the other tests too. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        // The setup call runs create, start and resume and makes the activity visible; the idle
        // after it lets the pages lay out their rows.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static MainActivity startWithNames(String... names) {
        MainActivity activity = start();
        // Start already has two rows, so only names beyond the second need a tap; with fewer names
        // the extra rows stay empty.
        for (int i = 2; i < names.length; i++) {
            click(activity, R.id.addname);
        }
        for (int i = 0; i < names.length; i++) {
            nameField(activity, i).setText(names[i]);
        }
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment1 page1(MainActivity activity) {
        return (Fragment1) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
    }

    static View row(MainActivity activity, int recyclerId, int position) {
        // Only rows that are laid out have a holder here; others give null, which is why the list
        // menu test scrolls first.
        return ((RecyclerView) activity.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    static EditText nameField(MainActivity activity, int position) {
        return row(activity, R.id.name_recycler, position).findViewById(R.id.content_edit);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Drags from x 300 to x 40 at y 200: each move's time is t + 300 - x, so x 260 comes at 40 ms
     * and x 40 at 260 ms, and the up lands at 300 ms.
     */
    static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 260; x >= 40; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 40, 200, 0));
        idle();
    }

    @Test
    public void firstStartShowsTwoEmptyNamesAndTenListsWithListOneChecked() {
        MainActivity activity = start();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.name_recycler)).getAdapter().getItemCount());
        assertEquals("", nameField(activity, 0).getText().toString());
        assertEquals("", nameField(activity, 1).getText().toString());
        assertEquals("2", text(activity, R.id.amount));

        click(activity, R.id.id_list_button);
        for (int i = 0; i < 10; i++) {
            ((RecyclerView) activity.findViewById(R.id.list_recycler)).scrollToPosition(i);
            idle();
            View list = row(activity, R.id.list_recycler, i);
            assertEquals("...", ((TextView) list.findViewById(R.id.id_list_title)).getText().toString());
            assertTrue(((TextView) list.findViewById(R.id.id_list_size)).getText().toString().endsWith(": 2"));
            // Only list 0 starts checked.
            assertEquals(i == 0, ((RadioButton) list.findViewById(R.id.id_list_radio)).isChecked());
        }
    }

    @Test
    public void swipeOrSetCurrentItemReachesThePageOfTheWheel() {
        MainActivity activity = start();
        swipeLeft(activity.viewPager);
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(0);
        activity.viewPager.setCurrentItem(1);
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void openListMenuHoldsThePageAndBackClosesItBeforeLeaving() {
        MainActivity activity = start();
        click(activity, R.id.id_list_button);
        swipeLeft(activity.viewPager);
        // With the menu open the swipe is refused, and the pager stays on page 0.
        assertEquals(0, activity.viewPager.getCurrentItem());

        // The first back only closes the menu; once it is closed a swipe works again, and the next
        // back finishes the activity.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.custom_list_menu).getVisibility());
        assertFalse(activity.isFinishing());
        swipeLeft(activity.viewPager);
        assertEquals(1, activity.viewPager.getCurrentItem());

        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }
}
