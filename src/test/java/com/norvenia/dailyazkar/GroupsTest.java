/*
 * Opens GroupsActivity with a category and a card title and checks that only that category's
 * groups are listed, each badge shows the group's entry count, and a tap passes the group id, its
 * title and the card title on to ListDuasActivity. It also checks the empty message for a category
 * with no groups and that the badge takes its colour from the saved theme.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
public class GroupsTest {

    /**
     * category selects the groups, and title_name becomes the heading and is passed on to the next
     * screen.
     */
    private static GroupsActivity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupsActivity.class)
                .putExtra("category", category).putExtra("title_name", "Card");
        return Robolectric.buildActivity(GroupsActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCategorysGroupWithItsCountAndOpensIt() {
        Rows.group("Waking", "3");
        // A group in another category, which must not be listed.
        Rows.group("Elsewhere", "4");
        // Two entries seeded with "1" belong to the first group, giving its badge the count 2.
        Rows.entry("a", "", "", "0", "1");
        Rows.entry("b", "", "", "0", "1");
        GroupsActivity groups = open("3");
        ListView list = groups.findViewById(R.id.list1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, groups.findViewById(R.id.emptyResults).getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Waking", ((TextView) row.findViewById(R.id.name_here)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.id_here)).getText().toString());
        assertEquals("Card", ((TextView) groups.findViewById(R.id.appName)).getText().toString());

        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(groups).getNextStartedActivity();
        assertEquals(ListDuasActivity.class.getName(), started.getComponent().getClassName());
        // The first seeded group has id 1, passed as ID with its title as TITLE.
        assertEquals("1", started.getStringExtra("ID"));
        assertEquals("Waking", started.getStringExtra("TITLE"));
        assertEquals("Card", started.getStringExtra("title_name"));
    }

    @Test
    public void showsTheEmptyMessageWithoutGroups() {
        // Category 9 has no groups, so the empty message shows.
        assertEquals(View.VISIBLE, open("9").findViewById(R.id.emptyResults).getVisibility());
    }

    @Test
    public void badgeTakesTheThemesColour() {
        // commit writes at once, so the theme is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("MYTHEMES", "AppThemeGreen").commit();
        Rows.group("Waking", "3");
        ListView list = open("3").findViewById(R.id.list1);
        View badge = list.getAdapter().getView(0, null, list).findViewById(R.id.id_here);
        // The green theme gives the badge's GradientDrawable the colour #2E7D32.
        assertEquals(Color.parseColor("#2E7D32"), ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor());
    }
}
