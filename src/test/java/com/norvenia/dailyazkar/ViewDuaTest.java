/*
 * Robolectric test for ViewDuaActivity: it stores font preferences, inserts one entry in category
 * 27, opens that category's list, taps its first row and builds ViewDuaActivity from the intent
 * the list started. It then checks the shown texts and sizes and toggles the favorite box,
 * counting favorites through DatabaseHelper.getFavorites.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewDuaTest {

    private static ViewDuaActivity openFirstEntry() {
        // Category id 27 matches the one Rows.entry uses below; "Group" is the title the entry
        // screen later shows.
        ListDuasActivity list = ListDuasTest.open("27", "Group");
        shadowOf((ListView) list.findViewById(R.id.list1)).performItemClick(0);
        return Robolectric.buildActivity(ViewDuaActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static int favorites() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        Cursor cursor = helper.getFavorites(helper.getReadableDatabase());
        int count = cursor.getCount();
        // Closes the cursor after reading its count so each call leaves none open.
        cursor.close();
        return count;
    }

    @Test
    public void showsTheEntryInTheChosenSizesAndMarksItAsFavorite() {
        // commit writes synchronously, so the sizes and font are stored before the screen opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("HEADER_FONTSIZE", 40).putInt("ARAB_FONTSIZE", 35).putString("MYFONT", "AlQalamQuran.ttf").commit();
        Rows.entry("Morning", "\u0628\u0650\u0633\u0652\u0645\u0650", "\u0784\u07a8\u0790\u07b0", "0", "27");
        ViewDuaActivity screen = openFirstEntry();
        TextView title = screen.findViewById(R.id.title);
        assertEquals("Morning", title.getText().toString());
        assertEquals(40f, title.getTextSize(), 0f);
        TextView arab = screen.findViewById(R.id.arab);
        assertEquals("\u0628\u0650\u0633\u0652\u0645\u0650", arab.getText().toString());
        assertEquals(35f, arab.getTextSize(), 0f);
        // No Dhivehi size is stored, so 20 is the size the screen uses without one.
        assertEquals(20f, ((TextView) screen.findViewById(R.id.dhivehi)).getTextSize(), 0f);
        assertEquals("ref", ((TextView) screen.findViewById(R.id.ref)).getText().toString());
        // "ref" and "3" are the fixed values Rows.entry inserts.
        assertEquals("3", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        assertEquals("Group", ((TextView) screen.findViewById(R.id.appName)).getText().toString());

        CheckBox favorite = screen.findViewById(R.id.favorite);
        assertFalse(favorite.isChecked());
        favorite.performClick();
        assertEquals(1, favorites());
        // A second screen for the same entry reads the favorite back as checked.
        assertTrue(((CheckBox) openFirstEntry().findViewById(R.id.favorite)).isChecked());
        favorite.performClick();
        assertEquals(0, favorites());
    }
}
