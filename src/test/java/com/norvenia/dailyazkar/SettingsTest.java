/*
 * Robolectric tests for SettingsActivity. Each opens the screen with the main looper drained, acts
 * on its views, spinners or dialogs, then checks the default preferences, the views, or the
 * intents the shadow activity recorded as started. The handles helper registers a resolvable
 * target and turns on activity checks, so an intent nothing resolves fails instead of being
 * recorded; the rate and report tests use this to steer the screen between its choices. The last
 * test calls the static replace helper directly.
 */
package com.norvenia.dailyazkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static SettingsActivity open(Intent intent) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Each call removes the intent it returns, so successive calls see successive starts.
     */
    private static Intent nextStarted(SettingsActivity settings) {
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Lets the check for a handler of startActivity find one for this intent only. */
    private static void handles(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "handler.Activity";
        // Only this intent gets the fake activity; others still resolve to nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
        // With checks on, startActivity throws ActivityNotFoundException for an intent no activity
        // resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void showsTheVersionAndTheUpdateDateInDhivehiMonths() {
        SettingsActivity settings = open(null);
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.version)).getText().toString());
        String date = ((TextView) settings.findViewById(R.id.update)).getText().toString();
        // Two-digit day, a month name written in the Thaana block, and a four-digit year.
        assertTrue(date.matches("\\d\\d [\u0780-\u07bf]+ \\d{4}"));
    }

    @Test
    public void slidersShowAndSaveTheirSizes() {
        preferences().edit().putInt("ARAB_FONTSIZE", 40).commit();
        SettingsActivity settings = open(null);
        // A stored size of 40 shows as progress 19, so the Arabic bar's progress is the size minus
        // 21.
        assertEquals(19, ((SeekBar) settings.findViewById(R.id.seekBar4)).getProgress());
        assertEquals("40", ((TextView) settings.findViewById(R.id.progress4)).getText().toString());
        ((SeekBar) settings.findViewById(R.id.seekBar3)).setProgress(10);
        ((SeekBar) settings.findViewById(R.id.seekBar5)).setProgress(10);
        ((SeekBar) settings.findViewById(R.id.seekBar6)).setProgress(10);
        // Same progress 10, different sizes: header adds 21, Dhivehi 19 and reference 13.
        assertEquals(31, preferences().getInt("HEADER_FONTSIZE", 0));
        assertEquals(29, preferences().getInt("DHI_FONTSIZE", 0));
        assertEquals(23, preferences().getInt("REF_FONTSIZE", 0));
        // The header preview takes the new size at once, not only after a restart.
        assertEquals(31f, ((TextView) settings.findViewById(R.id.textParagraph3)).getTextSize(), 0f);
    }

    @Test
    public void fontSpinnersSaveTheFontAndComeBackToIt() {
        SettingsActivity settings = open(null);
        ((Spinner) settings.findViewById(R.id.spinner1)).setSelection(2);
        ((Spinner) settings.findViewById(R.id.spinner2)).setSelection(4);
        // Pending spinner selection callbacks run here, before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("faruma.ttf", preferences().getString("DHIFONT", null));
        assertEquals("me_quran_volt_newmet.ttf", preferences().getString("MYFONT", null));
        // A fresh instance reads the saved file names back into spinner positions 2 and 4.
        SettingsActivity again = open(null);
        assertEquals(2, ((Spinner) again.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(4, ((Spinner) again.findViewById(R.id.spinner2)).getSelectedItemPosition());
    }

    @Test
    public void choosingAThemeRestartsTheScreenInIt() {
        SettingsActivity settings = open(null);
        assertFalse(settings.isFinishing());
        ((Spinner) settings.findViewById(R.id.spinner3)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AppThemeBlue", preferences().getString("MYTHEMES", null));
        // Choosing a theme saves it and finishes this instance.
        assertTrue(settings.isFinishing());

        // The relaunch intent it recorded opens the screen again, now in the blue theme.
        SettingsActivity restarted = open(nextStarted(settings));
        assertFalse(restarted.isFinishing());
        assertEquals(3, ((Spinner) restarted.findViewById(R.id.spinner3)).getSelectedItemPosition());
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // colorPrimary resolving to the blue primary color shows the restarted screen runs with
        // the saved theme.
        assertEquals(restarted.getResources().getColor(R.color.colorBluePrimary), primary.data);
    }

    @Test
    public void helpRateAndShareOpenTheirScreens() {
        SettingsActivity settings = open(null);
        settings.findViewById(R.id.help).performClick();
        // Help sets the first-launch flag in the intro slider's preferences to true before opening
        // WelcomeActivity.
        assertTrue(settings.getSharedPreferences("snow-intro-slider2", Context.MODE_PRIVATE).getBoolean("IsFirstTimeLaunch", false));
        assertEquals(WelcomeActivity.class.getName(), nextStarted(settings).getComponent().getClassName());

        settings.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.norvenia.dailyazkar"));

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.norvenia.dailyazkar");
        // Only the web address resolves here, so rate falls back to the browser page.
        handles(new Intent(Intent.ACTION_VIEW, web));
        settings.findViewById(R.id.rate).performClick();
        assertEquals(web, nextStarted(settings).getData());
        Uri store = Uri.parse("market://details?id=com.norvenia.dailyazkar");
        // Once the market link also resolves, rate opens it instead of the web page.
        handles(new Intent(Intent.ACTION_VIEW, store));
        settings.findViewById(R.id.rate).performClick();
        assertEquals(store, nextStarted(settings).getData());
    }

    @Test
    public void sourcesShowOneBulletALine() {
        SettingsActivity settings = open(null);
        settings.findViewById(R.id.sources).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spanned sources = (Spanned) ((TextView) dialog.findViewById(R.id.mSources)).getText();
        int lines = settings.getString(R.string.sources).split("\n").length;
        // One BulletSpan per line of the sources string, so a three-line string gives three
        // bullets.
        assertEquals(lines, sources.getSpans(0, sources.length(), BulletSpan.class).length);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reportSendsTheTypedTextInThaanaOrEnglish() {
        SettingsActivity settings = open(null);
        settings.findViewById(R.id.report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.editMe);
        text.setText("hi");
        // With the language switch off, the Latin keys typed are shown as Thaana letters.
        assertEquals("\u0780\u07a8", text.getText().toString());
        ((Switch) dialog.findViewById(R.id.lang_switch)).setChecked(true);
        // Switched on, the same keys stay English.
        text.setText("hi");
        dialog.findViewById(R.id.submit).performClick();
        Intent email = nextStarted(settings);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The mail intent names the mail app's package explicitly.
        assertEquals("com.google.android.gm", email.getComponent().getPackageName());
        // The body is the typed text, then four line breaks and a run of dots.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("hi\n\n\n\n....."));
        assertFalse(dialog.isShowing());

        // without the mail app, any app that sends takes it
        settings.findViewById(R.id.report).performClick();
        // Only a send of any type resolves now; the intent aimed at the mail app's package does
        // not, since activity checks are on.
        handles(new Intent(Intent.ACTION_SEND).setType("*/*"));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals(Intent.ACTION_SEND, nextStarted(settings).getAction());
    }

    @Test
    public void backAndUpReturnHome() {
        SettingsActivity settings = open(null);
        shadowOf(settings).clickMenuItem(android.R.id.home);
        Intent up = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        // Up starts MainActivity with CLEAR_TOP set.
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        settings.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        // Back also starts MainActivity and then finishes this screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void replacesTheLongestMatchOnce() {
        // In "ab" both "a" and "ab" match at the start; the longer wins, giving "Y".
        assertEquals("Y", SettingsActivity.simultaneousReplaceLongest("ab", "a", "X", "ab", "Y"));
        // In "ba" the "b" matches nothing and is kept, then "a" becomes "X".
        assertEquals("bX", SettingsActivity.simultaneousReplaceLongest("ba", "a", "X", "ab", "Y"));
        try {
            // Find and replace strings must come in pairs; a lone find string throws
            // IllegalArgumentException.
            SettingsActivity.simultaneousReplaceLongest("ab", "a");
            throw new AssertionError("an unpaired find string was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
