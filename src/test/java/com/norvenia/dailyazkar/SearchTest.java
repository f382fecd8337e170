/*
 * Robolectric tests for SearchActivity over two category rows inserted before each test: typed
 * Latin keys narrow the list, a tapped row starts ListDuasActivity with its id and title, and
 * MainActivity.getInput starts a search already holding its word.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // fehi and rath, as the phonetic keyboard types them
    private static final String GREEN = "\u078a\u07ac\u0780\u07a8", RED = "\u0783\u07a6\u078c\u07b0";

    private static SearchActivity open(Intent intent) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Runs whatever setup posted to the main looper, so the list is in place before a test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    @Before
    public void twoGroups() {
        Rows.group(GREEN, "3");
        Rows.group(RED, "4");
    }

    @Test
    public void typedKeysNarrowTheGroupsAndOneOpens() {
        SearchActivity search = open(null);
        ListView list = search.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) search.findViewById(R.id.search_src_text)).setText("rat");
        // Latin "rat" leaves one group, the one the click below expects to be RED.
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ListDuasActivity.class.getName(), started.getComponent().getClassName());
        // RED was the second group inserted, so its id is 2.
        assertEquals("2", started.getStringExtra("ID"));
        assertEquals(RED, started.getStringExtra("TITLE"));
    }

    @Test
    public void getInputStartsTheSearchWithItsWord() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getInput(GREEN);
        // The intent getInput started is used to open SearchActivity, so the word arrives as a
        // real launch would pass it.
        ListView list = open(shadowOf(main).getNextStartedActivity()).findViewById(R.id.list1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(GREEN, ((DuaModel) list.getAdapter().getItem(0)).getTitle());
    }
}
