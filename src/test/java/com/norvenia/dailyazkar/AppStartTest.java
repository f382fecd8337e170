/*
 * Resolves the launcher activity from the manifest rather than naming it, so the tests follow
 * whatever screen the app starts on. The first test walks the seven welcome slides with Next,
 * checks that Skip disappears on the last one, then that finishing records the first launch and
 * opens MainActivity; a second launch then finishes at once and forwards home. The second test
 * checks that Skip and Back each record the first launch. Session holds the flag shared across
 * launches, and the tests read and reset it directly.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does, and saves a picture of each screen it shows under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Restricts the launcher intent to this package and lets the package manager choose; with no
     * launcher entry resolveActivity returns null and the lookup throws NullPointerException.
     */
    private static Activity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        // Setting the component makes the intent match the one a launcher would send to that
        // class.
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its laid-out size and writes a PNG; a zero
     * width or height would make createBitmap throw, and a missing target folder makes
     * FileOutputStream throw.
     */
    private static void savePicture(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void firstLaunchShowsTheSlidesThenLaterLaunchesGoHome() throws Exception {
        Activity welcome = launch();
        savePicture(welcome, "target/start-screen.png");
        ViewPager pager = welcome.findViewById(R.id.view_pager);
        Button next = welcome.findViewById(R.id.btn_next);
        Button skip = welcome.findViewById(R.id.btn_skip);
        // Seven pages and seven dots, one dot per page.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(7, ((LinearLayout) welcome.findViewById(R.id.layoutDots)).getChildCount());

        // Six presses move from page 0 to page 6, the last, and Skip is checked visible before
        // each move.
        for (int page = 1; page < 7; page++) {
            assertEquals(View.VISIBLE, skip.getVisibility());
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page Next shows the start label and Skip is gone.
        assertEquals(welcome.getString(R.string.start), next.getText().toString());
        assertEquals(View.GONE, skip.getVisibility());

        next.performClick();
        assertFalse(new Session(welcome).isFirstTimeLaunch());
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The stored flag now says the first launch is done, so this launch finishes at once and
        // hands off to MainActivity.
        Activity again = launch();
        assertTrue(again.isFinishing());
        Intent home = shadowOf(again).getNextStartedActivity();
        // The forwarded intent builds the home screen, whose grid holds 27 cards.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        savePicture(main, "target/home-screen.png");
        assertEquals(27, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void skipAndBackEachMarkTheFirstLaunchDone() throws Exception {
        Activity welcome = launch();
        welcome.findViewById(R.id.btn_skip).performClick();
        assertFalse(new Session(welcome).isFirstTimeLaunch());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // The flag is set back to true so the next launch shows the welcome screen again for the
        // Back check.
        new Session(welcome).setFirstTimeLaunch(true);
        Activity second = launch();
        second.onBackPressed();
        assertFalse(new Session(second).isFirstTimeLaunch());
        assertTrue(second.isFinishing());
    }
}
