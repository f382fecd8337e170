/*
 * Checks FavoritesActivity against seeded entries: only entries marked favorite are listed, each
 * row shows its group's title and the entry id, a tap opens ViewDuaActivity with that id and the
 * group title, and coming back to the screen reloads the list. It also covers the empty message
 * and the adapter's title filter. The tests reach the package-visible fields mDBHelper, cursor and
 * myAdapter directly.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void listsFavoritesWithTheirGroupOpensOneAndRefreshesOnReturn() {
        Rows.group("Waking", "1");
        // Only this entry is marked favorite, so the list starts with one row.
        Rows.entry("a", "", "", "1", "1");
        Rows.entry("b", "", "", "0", "1");
        ActivityController<FavoritesActivity> controller = Robolectric.buildActivity(FavoritesActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list1);
        assertEquals(1, list.getAdapter().getCount());
        DatabaseHelper opened = controller.get().mDBHelper;
        View row = list.getAdapter().getView(0, null, list);
        // Building a row must not replace the helper, and the cursor is already closed by then, so
        // rows come from data read before it closed.
        assertSame(opened, controller.get().mDBHelper);
        assertTrue(controller.get().cursor.isClosed());
        // The row name is the group title Waking, not the entry title a.
        assertEquals("Waking", ((TextView) row.findViewById(R.id.name_here)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.id_here)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ViewDuaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("ID"));
        assertEquals("Waking", started.getStringExtra("title_name"));

        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Marking entry 2 from outside the screen, then cycling pause, stop and restart, must
        // refresh the list; idling the main looper lets any posted reload run before the count is
        // checked.
        helper.updateFavorite("2", "1", helper.getWritableDatabase());
        controller.pause().stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        list = controller.get().findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void showsTheEmptyMessageWithoutFavorites() {
        Rows.entry("b", "", "", "0", "1");
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyResults).getVisibility());
    }

    @Test
    public void favoritesFilterByTitleIgnoringCaseAndRestoreOnEmpty() {
        Rows.entry("Morning", "", "", "1", "1");
        Rows.entry("Evening", "", "", "1", "1");
        // initDuas is called before filtering, and an empty filter later brings back both
        // favorites.
        FavoritesActivity.FavAdapter favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get().myAdapter;
        favorites.initDuas();
        // Mixed-case eVEN matches Evening, so the match ignores case and finds text inside the
        // title.
        favorites.filter("eVEN");
        assertEquals(1, favorites.getCount());
        assertEquals("Evening", ((DuaModel) favorites.getItem(0)).getTitle());
        favorites.filter("");
        assertEquals(2, favorites.getCount());
    }
}
