/*
 * Checks the wheel of page 2 in three ways: by reading RouletteView's fields, by drawing it onto a
 * recording canvas, and by a full spin run on Robolectric's main looper. The wheel is found
 * through the pager's tag for position 1. The names helper reads the wheel's list only up to
 * numberOfSectors, as nameUnderArrow does.
 */
package com.lannovo.rouletteofnames;

import static com.lannovo.rouletteofnames.MainActivityTest.click;
import static com.lannovo.rouletteofnames.MainActivityTest.idle;
import static com.lannovo.rouletteofnames.MainActivityTest.row;
import static com.lannovo.rouletteofnames.MainActivityTest.startWithNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import com.lannovo.rouletteofnames.name.EditModelName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The jobs of page 2: the wheel shows the active list and a spin picks the name under the arrow. */
@RunWith(RobolectricTestRunner.class)
public class Fragment2Test {

    static RouletteView wheel(MainActivity activity) {
        return ((Fragment2) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1")).rouletteView;
    }

    /**
     * Entries past numberOfSectors are left out.
     */
    static String names(RouletteView wheel) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < wheel.numberOfSectors; i++) {
            names.append(wheel.listForDraw.get(i).getEditTextValue()).append(',');
        }
        return names.toString();
    }

    /** The names the wheel draws, by their fill (each is drawn as an outline, then filled). */
    static String drawn(RouletteView wheel) {
        StringBuilder drawn = new StringBuilder();
        // Overriding drawText collects the text without looking at pixels; counting only FILL
        // passes lists each name once.
        wheel.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getStyle() == Paint.Style.FILL) {
                    drawn.append(text).append(',');
                }
            }
        });
        return drawn.toString();
    }

    @Test
    public void wheelHoldsTheNamesOfTheActiveList() {
        assertEquals(",,", names(wheel(MainActivityTest.start())));
        MainActivity activity = startWithNames("Ann", "Bob", "Cy");
        assertEquals("Ann,Bob,Cy,", names(wheel(activity)));
        click(activity, R.id.id_list_button);
        row(activity, R.id.list_recycler, 1).findViewById(R.id.id_list_radio).performClick();
        idle();
        assertEquals(",,", names(wheel(activity)));
    }

    @Test
    public void wheelDrawsEveryNameAndCutsLongOnes() {
        RouletteView wheel = wheel(startWithNames("Ann", "Bartholomew Smithson", "Cy"));
        // At three names the long name is cut to "Bartholomew ...", yet at 17 names it is drawn in
        // full.
        assertEquals("Ann,Bartholomew ...,Cy,", drawn(wheel));
        for (int i = 3; i < 17; i++) {
            wheel.listForDraw.add(new EditModelName());
            wheel.listForDraw.get(i).setEditTextValue("N" + i);
        }
        // Calling reDraw with the same list and a count of 17 brings the added entries into the
        // wheel.
        wheel.reDraw(wheel.listForDraw, 17);
        assertTrue(drawn(wheel).startsWith("Ann,Bartholomew Smithson,Cy,N3,"));
        assertTrue(drawn(wheel).endsWith(",N16,"));
        assertEquals(16, RouletteView.paintsArray.size());
    }

    @Test
    public void spinStopsOnTheNameUnderTheArrow() {
        MainActivity activity = startWithNames("Ann", "Bob", "Cy", "Dee", "Eve");
        activity.viewPager.setCurrentItem(1);
        RouletteView wheel = wheel(activity);
        wheel.performClick();
        // Five seconds of looper time outlasts the 4000 ms spin, so its end action has already
        // shown the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        float turn = wheel.getRotation();
        // A spin adds 1080 plus 0 to 359 degrees to a start of 0, so the turn lies between 1080
        // and 1439.
        assertTrue(turn >= 3 * 360);
        // Repeats nameUnderArrow: for a turn of 1250, 1250 % 360 is 170, back is 190, and 190 * 5
        // / 360 is 2.64, which rounds to 3, giving Dee.
        int k = Math.round(((360 - turn % 360) % 360) * 5 / 360) % 5;
        assertEquals(wheel.listForDraw.get(k).getEditTextValue(), ShadowToast.getTextOfLatestToast());

        // With no sectors, spin returns before animating, so the rotation stays where it was.
        wheel.reDraw(new ArrayList<>(), 0);
        wheel.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(turn, wheel.getRotation(), 0);
    }
}
