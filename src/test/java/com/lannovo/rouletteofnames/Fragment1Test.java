/*
 * Drives page 1 through the shared helpers of MainActivityTest and checks both the screen and the
 * preference keys left behind: LISTSIZE-<list>, ITEM-<list>-<row>, LISTNAME-<list> and
 * LISTACTIVENUMBER. Several tests start a second activity over the same preferences to prove
 * values survive a restart. One test writes keys in the older single-list form to check they are
 * carried into list one.
 */
package com.lannovo.rouletteofnames;

import static com.lannovo.rouletteofnames.MainActivityTest.click;
import static com.lannovo.rouletteofnames.MainActivityTest.idle;
import static com.lannovo.rouletteofnames.MainActivityTest.nameField;
import static com.lannovo.rouletteofnames.MainActivityTest.page1;
import static com.lannovo.rouletteofnames.MainActivityTest.row;
import static com.lannovo.rouletteofnames.MainActivityTest.start;
import static com.lannovo.rouletteofnames.MainActivityTest.startWithNames;
import static com.lannovo.rouletteofnames.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of page 1: names of the active list and the menu of ten lists. */
@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {

    /**
     * The same default preferences TinyDB writes to, so the tests read stored keys directly.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Joins page 1's names with a comma after each one, so two empty names read as ",,".
     */
    String names(MainActivity activity) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < page1(activity).editModelNameArrayContent.size(); i++) {
            names.append(page1(activity).editModelNameArrayContent.get(i).getEditTextValue()).append(',');
        }
        return names.toString();
    }

    @Test
    public void addNameAppendsARowUpToAHundred() {
        MainActivity activity = start();
        // A fresh start has two rows, so one tap makes three, and that count is stored for list 0.
        click(activity, R.id.addname);
        assertEquals(3, page1(activity).editModelNameArrayContent.size());
        assertEquals("3", text(activity, R.id.amount));
        assertEquals(3, prefs.getInt("LISTSIZE-0", 0));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.extended).getVisibility());

        // Fourteen more taps reach 17 rows, by which point R.id.extended is visible.
        for (int i = 3; i < 17; i++) {
            click(activity, R.id.addname);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.extended).getVisibility());
        // These 84 taps try to reach 101 rows; the count stops at 100 and the add button's text
        // turns grey.
        for (int i = 17; i < 101; i++) {
            click(activity, R.id.addname);
        }
        assertEquals(100, prefs.getInt("LISTSIZE-0", 0));
        assertEquals("100", text(activity, R.id.amount));
        assertEquals(Color.parseColor("#555555"), ((Button) activity.findViewById(R.id.addname)).getCurrentTextColor());
    }

    @Test
    public void editNameTakesLettersDigitsAndSpacesAndComesBackAfterRestart() {
        MainActivity activity = start();
        EditText field = nameField(activity, 1);
        // A hyphen rejects the whole text rather than being stripped out, so the field stays
        // empty.
        field.setText("Ann-Marie");
        assertEquals("", field.getText().toString());
        // These 111 characters are cut to the first 100.
        field.setText("Ann Marie 2" + "x".repeat(100));
        assertEquals(100, field.getText().length());
        field.setText("Ann Marie 2");
        assertEquals("Ann Marie 2", prefs.getString("ITEM-0-1", null));

        activity = start();
        assertEquals("Ann Marie 2", nameField(activity, 1).getText().toString());
    }

    @Test
    public void deleteNameShiftsTheStoredNamesAndStopsAtTwo() {
        MainActivity activity = startWithNames("Ann", "Bob", "Cy");
        // Deleting the middle of three names moves Cy from ITEM-0-2 down to ITEM-0-1, drops the
        // last key and sends the same list to the wheel.
        row(activity, R.id.name_recycler, 1).findViewById(R.id.content_delete).performClick();
        idle();
        assertEquals("Ann,Cy,", names(activity));
        assertEquals("Ann,Cy,", Fragment2Test.names(Fragment2Test.wheel(activity)));
        assertEquals("Cy", prefs.getString("ITEM-0-1", null));
        assertNull(prefs.getString("ITEM-0-2", null));
        assertEquals(2, prefs.getInt("LISTSIZE-0", 0));
        assertEquals("2", text(activity, R.id.amount));

        // Two rows is the floor: the delete button shows the disabled drawable, compared by
        // constant state, and a click leaves both names in place.
        ImageButton delete = row(activity, R.id.name_recycler, 0).findViewById(R.id.content_delete);
        assertSame(activity.getDrawable(R.drawable.ic_clear_disabled).getConstantState(), delete.getDrawable().getConstantState());
        delete.performClick();
        idle();
        assertEquals("Ann,Cy,", names(activity));
    }

    @Test
    public void deleteAllLeavesTwoEmptyNamesOnYesAndNothingChangedOnNo() {
        MainActivity activity = startWithNames("Ann", "Bob", "Cy");
        // No keeps every name; yes resets the list to two empty names, not to zero.
        click(activity, R.id.deleteall);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Ann,Bob,Cy,", names(activity));

        click(activity, R.id.deleteall);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(",,", names(activity));
        assertEquals(",,", Fragment2Test.names(Fragment2Test.wheel(activity)));
        assertEquals(2, prefs.getInt("LISTSIZE-0", 0));
        assertEquals("2", text(activity, R.id.amount));
    }

    @Test
    public void listMenuButtonOpensAndClosesTheMenuAndHidesAdd() {
        MainActivity activity = start();
        // Opening the menu hides add as INVISIBLE, which keeps its space, while the closed menu is
        // GONE.
        click(activity, R.id.id_list_button);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.custom_list_menu).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.addname).getVisibility());
        click(activity, R.id.id_list_button);
        assertEquals(View.GONE, activity.findViewById(R.id.custom_list_menu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addname).getVisibility());
    }

    @Test
    public void renameListInItsRowShowsAtTopWhenActive() {
        MainActivity activity = start();
        click(activity, R.id.id_list_button);
        // The row's edit button puts focus in its title; a title with "!" is dropped whole, and
        // titles are cut to 40 characters.
        row(activity, R.id.list_recycler, 2).findViewById(R.id.id_list_edit_button).performClick();
        EditText title = row(activity, R.id.list_recycler, 2).findViewById(R.id.id_list_title);
        assertTrue(title.hasFocus());
        title.setText("Team!");
        assertEquals("", title.getText().toString());
        title.setText("Team " + "x".repeat(40));
        assertEquals(40, title.getText().length());
        title.setText("Team 3");
        assertEquals("Team 3", prefs.getString("LISTNAME-2", null));
        // List 0 is still active, so the title on top keeps "..." until row 2's radio is pressed.
        assertEquals("...", text(activity, R.id.id_list_title_frag1));

        row(activity, R.id.list_recycler, 2).findViewById(R.id.id_list_radio).performClick();
        idle();
        assertEquals("Team 3", text(activity, R.id.id_list_title_frag1));
    }

    @Test
    public void radioSwitchesTheActiveListAndRestartKeepsIt() {
        MainActivity activity = startWithNames("Ann", "Bob", "Cy");
        click(activity, R.id.id_list_button);
        // Row 2's radio makes list 2 active; a list never filled shows two empty names, and edits
        // now go to ITEM-2-<row>.
        row(activity, R.id.list_recycler, 2).findViewById(R.id.id_list_radio).performClick();
        idle();
        assertEquals(2, prefs.getInt("LISTACTIVENUMBER", -1));
        assertEquals(",,", names(activity));
        assertEquals("2", text(activity, R.id.amount));
        nameField(activity, 0).setText("Dee");
        assertEquals("Dee", prefs.getString("ITEM-2-0", null));
        ((EditText) row(activity, R.id.list_recycler, 2).findViewById(R.id.id_list_title)).setText("Team 3");

        // After a restart list 2 is still active, while list 0 keeps its size of 3 in the menu's
        // model.
        activity = start();
        assertEquals("Team 3", text(activity, R.id.id_list_title_frag1));
        assertEquals("Dee,,", names(activity));
        assertEquals(3, page1(activity).editModelListArrayContent.get(0).getEditListSize());
        assertEquals("Team 3", page1(activity).editModelListArrayContent.get(2).getEditListTitle());
    }

    @Test
    public void olderSaveBecomesListOne() {
        // Keys without a list number, flagged by SAVEDLIST, are copied into list 0's keys on
        // start, and NEWSAVEDLIST is set to 1; commit writes them before the activity starts.
        prefs.edit().putInt("SAVEDLIST", 1).putInt("LISTSIZE", 3)
                .putString("ITEM-0", "Ann").putString("ITEM-1", "Bob").putString("ITEM-2", "Cy").commit();
        MainActivity activity = start();
        assertEquals("Ann,Bob,Cy,", names(activity));
        assertEquals("Bob", prefs.getString("ITEM-0-1", null));
        assertEquals(1, prefs.getInt("NEWSAVEDLIST", 0));
        assertEquals("...", page1(activity).editModelListArrayContent.get(1).getEditListTitle());
    }
}
