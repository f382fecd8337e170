/*
 * Drives AddActivity under Robolectric against the real database: adding an entry in a category
 * picked from the autocomplete, loading an entry by ID with Enter and saving it back as an update,
 * switching to the category form to insert a group, and the clear button on the category box. Each
 * test seeds rows through Rows before building the activity, then reads them back through
 * DatabaseHelper to see what the save wrote. The toast text shows which path ran, add or update.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTest {

    /**
     * Two group titles in Thaana, used both as seed rows and as the text the category box should
     * show.
     */
    private static final String MORNING = "\u0780\u07ac\u0782\u078b\u07aa\u0782\u07aa", EVENING = "\u0780\u07a6\u0788\u07a9\u0783\u07aa";

    private static String text(AddActivity add, int id) {
        return ((TextView) add.findViewById(id)).getText().toString();
    }

    /**
     * setText passes through the field's watchers and filters, so Latin keys may be stored
     * converted, as the dhivehi check below shows.
     */
    private static void type(AddActivity add, int id, String text) {
        ((TextView) add.findViewById(id)).setText(text);
    }

    /**
     * Moves to the first row before returning, so the caller can read columns by position at once.
     */
    private static Cursor entries(AddActivity add, String category) {
        DatabaseHelper helper = new DatabaseHelper(add);
        Cursor cursor = helper.getList(category, helper.getReadableDatabase());
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void addsAnEntryInTheChosenCategory() {
        // Two groups seeded with "1" give the autocomplete two suggestions, and the second is
        // expected to carry category 2.
        Rows.group(MORNING, "1");
        Rows.group(EVENING, "1");
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        type(add, R.id.title, "123");
        type(add, R.id.dhivehi, "ab");
        AutoCompleteTextView box = add.findViewById(R.id.autoCompleteTextView);
        // The listener takes the choice from the view it is handed, not the position, which is why
        // position 0 is passed yet the category field shows 2.
        View suggestion = box.getAdapter().getView(1, null, (ViewGroup) box.getParent());
        box.getOnItemClickListener().onItemClick(null, suggestion, 0, 0);
        assertEquals("2", text(add, R.id.category));

        // With no entry loaded, insert takes the add path, shows add_dua and then empties the
        // form.
        add.findViewById(R.id.insert).performClick();
        assertEquals(add.getString(R.string.add_dua), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.title));
        assertEquals("", box.getText().toString());
        // Columns follow DuaModel's order: 1 title, 3 dhivehi, 6 fav and 9 count.
        Cursor row = entries(add, "2");
        assertEquals("123", row.getString(1));
        // The typed "ab" was converted by the dhivehi box and stored with surrounding double
        // quotes; fav starts as "0" and count is left null.
        assertEquals("\"\u07a6\u0784\"", row.getString(3));
        assertEquals("0", row.getString(6));
        assertNull(row.getString(9));
    }

    @Test
    public void enterLoadsAnEntryAndSavingUpdatesIt() {
        Rows.group(MORNING, "1");
        // The seeded dhivehi already carries the quoted form, so loading and saving must store it
        // unchanged rather than quote it again.
        Rows.entry("123", "", "\"\u07a6\u0784\"", "1", "1");
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        type(add, R.id.searchstring, "1");
        // Enter on the search box loads the entry whose ID was typed, filling the title, the fav
        // flag and the category name.
        add.findViewById(R.id.searchstring).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("123", text(add, R.id.title));
        assertEquals("1", text(add, R.id.fav));
        // The category box shows the group's title, not the stored category number.
        assertEquals(MORNING, text(add, R.id.autoCompleteTextView));

        type(add, R.id.title, "456");
        // With an entry loaded, insert updates it in place: the update_dua toast shows and
        // category 1 still holds only one row.
        add.findViewById(R.id.insert).performClick();
        assertEquals(add.getString(R.string.update_dua), ShadowToast.getTextOfLatestToast());
        Cursor rows = entries(add, "1");
        assertEquals(1, rows.getCount());
        assertEquals("456", rows.getString(1));
        assertEquals("\"\u07a6\u0784\"", rows.getString(3));
    }

    @Test
    public void theCategoryFormAddsACategory() {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        // addCategory swaps forms, hiding the search box and showing the category field; addDua
        // below swaps back.
        add.findViewById(R.id.addCategory).performClick();
        assertEquals(View.GONE, add.findViewById(R.id.searchstring).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.category).getVisibility());
        type(add, R.id.title, "1");
        type(add, R.id.category, "5");
        // A category insert shows the same add_dua toast as an entry insert, then empties the
        // category field.
        add.findViewById(R.id.insertCat).performClick();
        assertEquals(add.getString(R.string.add_dua), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.category));
        DatabaseHelper helper = new DatabaseHelper(add);
        // The group is looked up by the typed value 5; column 1 holds the title and column 6 the
        // fav flag, which starts at "0".
        Cursor group = helper.getGroup("5", helper.getReadableDatabase());
        group.moveToFirst();
        assertEquals("1", group.getString(1));
        assertEquals("0", group.getString(6));

        add.findViewById(R.id.addDua).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.searchstring).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.insertCat).getVisibility());
    }

    @Test
    public void theClearButtonEmptiesTheCategoryBox() {
        AddActivity add = Robolectric.buildActivity(AddActivity.class).setup().get();
        // The clear button stays hidden while the category box is empty, shows once text is typed,
        // and hides again after clearing.
        View clear = add.findViewById(R.id.clean);
        assertEquals(View.GONE, clear.getVisibility());
        type(add, R.id.autoCompleteTextView, "k");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", text(add, R.id.autoCompleteTextView));
        assertEquals(View.GONE, clear.getVisibility());
    }
}
