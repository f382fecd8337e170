/*
 * Checks DatabaseHelper queries that no screen reaches, against three seeded entries and two
 * groups. It covers pattern search, the evening list, setFavorite read back through searchFav, and
 * the id and label lists of the groups in seeded order.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Reads the row count, then closes the cursor so no assertion leaves one open.
     */
    private static int count(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void theShippedDatabaseAnswersTheCallsNoScreenMakes() {
        Rows.entry("Morning", "", "", "0", "1");
        Rows.entry("Evening", "", "", "0", "2");
        Rows.entry("Night", "", "morning too", "0", "2");
        Rows.group("Waking", "1");
        Rows.group("Sleeping", "1");
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();

        // searchDua uses the pattern as given: with % on both sides it matches two entries
        // regardless of case, while bare "morn" has no wildcards and matches none.
        assertEquals(2, count(helper.searchDua("%morning%", db)));
        assertEquals(0, count(helper.searchDua("morn", db)));
        // getEvening returns the two entries seeded with "2" as their last value.
        assertEquals(2, count(helper.getEvening(db)));

        // setFavorite takes no database argument, unlike searchFav, and entry 3 then reads back as
        // "1".
        helper.setFavorite("3", "1");
        Cursor favorite = helper.searchFav("3", helper.getWritableDatabase());
        favorite.moveToFirst();
        assertEquals("1", favorite.getString(0));
        favorite.close();

        assertEquals(Arrays.asList("1", "2"), helper.getAllIds());
        assertEquals(Arrays.asList("Waking", "Sleeping"), helper.getAllLabels());
    }
}
