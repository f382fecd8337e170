/*
 * Builds MainActivity and clicks a sample of grid cards and each of the three menu items, checking
 * that each opens the right screen with the right extra and that the card's own label travels
 * along as title_name.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void cardsOpenTheirListOrGroupsAndTheMenuOpensItsScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gridview);
        // card, screen, extra, value: fixed IDs, position + 1, and card 18's fixed category
        Object[][] cards = {
                {0, ListDuasActivity.class, "ID", "27"}, {1, ListDuasActivity.class, "ID", "133"},
                {25, ListDuasActivity.class, "ID", "137"}, {26, ListDuasActivity.class, "ID", "147"},
                {2, GroupsActivity.class, "category", "3"}, {17, GroupsActivity.class, "category", "18"},
                {18, GroupsActivity.class, "category", "29"}, {24, GroupsActivity.class, "category", "25"}};
        // Each card view comes fresh from the adapter and is clicked on its inner cardView, since
        // that child is what carries the click.
        for (Object[] card : cards) {
            View view = grid.getAdapter().getView((Integer) card[0], null, grid);
            view.findViewById(R.id.cardView).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class) card[1]).getName(), started.getComponent().getClassName());
            assertEquals(card[3], started.getStringExtra((String) card[2]));
            // title_name must equal the card's chooseText label, so the next screen's heading
            // matches the card.
            assertEquals(((TextView) view.findViewById(R.id.chooseText)).getText().toString(), started.getStringExtra("title_name"));
        }

        Object[][] items = {{R.id.action_favorites, FavoritesActivity.class}, {R.id.action_search, SearchActivity.class},
                {R.id.action_settings, SettingsActivity.class}};
        for (Object[] item : items) {
            // Each menu item is identified by the activity it starts, read from the shadow's queue
            // of started intents.
            shadowOf(main).clickMenuItem((Integer) item[0]);
            assertEquals(((Class) item[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
