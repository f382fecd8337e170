/*
 * Opens ListDuasActivity for a group id and checks that it shows only that group's entries as
 * cards in the fonts saved in preferences, hides the Arabic line of an entry that has none, and
 * passes the tapped entry's fields to ViewDuaActivity. It also checks the empty message and the
 * adapter's title filter.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListDuasTest {

    /**
     * TITLE, not title_name, becomes the heading and is also what the screen passes on as
     * title_name.
     */
    static ListDuasActivity open(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListDuasActivity.class)
                .putExtra("ID", id).putExtra("TITLE", title).putExtra("title_name", "Card");
        return Robolectric.buildActivity(ListDuasActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGroupsEntriesAsCardsInTheChosenFontsAndOpensOne() {
        // The font names must exist under fonts/, and commit stores them before the screen reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("DHIFONT", "faruma.ttf").putString("MYFONT", "Scheherazade-R.ttf").commit();
        Rows.entry("first", "\u0628\u0650\u0633\u0652\u0645\u0650", "\u0784\u07a8\u0790\u07b0", "0", "27");
        Rows.entry("second", "", "\u0789\u07a6", "0", "27");
        // An entry in group 28, which must not be listed.
        Rows.entry("other", "", "", "0", "28");
        ListDuasActivity screen = open("27", "Group");
        assertEquals("Group", ((TextView) screen.findViewById(R.id.appName)).getText().toString());
        ListView list = screen.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getCount());
        View card = list.getAdapter().getView(0, null, list);
        TextView arab = card.findViewById(R.id.arab);
        assertEquals("\u0628\u0650\u0633\u0652\u0645\u0650", arab.getText().toString());
        assertNotNull(arab.getTypeface());
        // The card badge shows the entry's id, 1 for the first seeded row.
        assertEquals("1", ((TextView) card.findViewById(R.id.id_here)).getText().toString());
        // an entry without Arabic gives its room to the Dhivehi text
        View plain = list.getAdapter().getView(1, null, list);
        assertEquals(View.GONE, plain.findViewById(R.id.arab).getVisibility());
        // getTextSize reports pixels, so this expected value depends on the test display's
        // density.
        assertEquals(20f, ((TextView) plain.findViewById(R.id.dhivehi)).getTextSize(), 0f);

        shadowOf(list).performItemClick(1);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewDuaActivity.class.getName(), started.getComponent().getClassName());
        // The tapped entry's own fields travel as extras, and title_name carries the group's
        // TITLE.
        assertEquals("2", started.getStringExtra("ID"));
        assertEquals("\u0789\u07a6", started.getStringExtra("DHIVEHI"));
        assertEquals("3", started.getStringExtra("COUNT"));
        assertEquals("Group", started.getStringExtra("title_name"));
    }

    @Test
    public void showsTheEmptyMessageWithoutEntries() {
        // A null TITLE is accepted; group 5 has no entries, so the empty message shows.
        assertEquals(View.VISIBLE, open("5", null).findViewById(R.id.emptyResults).getVisibility());
    }

    @Test
    public void cardsFilterByTitleIgnoringCaseAndRestoreOnEmpty() {
        Rows.entry("Morning", "", "", "0", "27");
        Rows.entry("Evening", "", "", "0", "27");
        CardsAdapter cards = open("27", null).myAdapter;
        cards.initDuas();
        // Upper-case MORN matches Morning, so the match ignores case.
        cards.filter("MORN");
        assertEquals(1, cards.getCount());
        assertEquals("Morning", ((DuaModel) cards.getItem(0)).getTitle());
        cards.filter("");
        assertEquals(2, cards.getCount());
    }
}
