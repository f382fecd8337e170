/*
 * Builds a detail screen from intent extras alone. It applies the saved theme before inflating the
 * layout, fills each text view from its extra with the saved font and size, then reads the entry's
 * favorite flag from the database to set the checkbox. The listener is attached only after that
 * initial setChecked, so loading the stored state writes nothing back, while each later toggle
 * writes 1 or 0 through DatabaseHelper.updateFavorite. The text shown never comes from the
 * database, only from what the caller put in the extras.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Shows one entry from the extras ListDuasActivity and FavoritesActivity pass, in the fonts and
 * sizes chosen in Settings, and marks or unmarks it as a favorite.
 */
public class ViewDuaActivity extends AppCompatActivity {

    DatabaseHelper mDBHelper;
    private String themename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(ViewDuaActivity.this, "com.aide.ui");
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // MYTHEMES stores a style name as a string, and an absent key gives AppTheme.
        themename = prefs.getString("MYTHEMES", "AppTheme");

        // Runs before setContentView so the inflated views take the chosen style; any unmatched or
        // misspelled name falls through to AppTheme.
        if (themename.equals("AppThemeRed")) {
            setTheme(R.style.AppThemeRed);
        } else if (themename.equals("AppThemePink")) {
            setTheme(R.style.AppThemePink);
        } else if (themename.equals("AppThemeBlue")) {
            setTheme(R.style.AppThemeBlue);
        } else if (themename.equals("AppThemeGreen")) {
            setTheme(R.style.AppThemeGreen);
        } else if (themename.equals("AppThemeCyan")) {
            setTheme(R.style.AppThemeCyan);
        } else if (themename.equals("AppThemeYellow")) {
            setTheme(R.style.AppThemeYellow);
        } else if (themename.equals("AppThemeGrey")) {
            setTheme(R.style.AppThemeGrey);
        } else {
            setTheme(R.style.AppTheme);
        }

        setContentView(R.layout.activity_view_dua);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar's own title is turned off because the heading goes into the appName view
        // instead, and up navigation is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView appName = findViewById(R.id.appName);
        // A missing title_name extra gives null, which setText shows as empty text.
        appName.setText(getIntent().getStringExtra("title_name"));
        appName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf"));

        // Fonts and sizes as Settings saves them, with the defaults CardsAdapter and
        // SettingsActivity.onResume use.
        Typeface dhiFont = Typeface.createFromAsset(getAssets(), "fonts/" + prefs.getString("DHIFONT", "MVTypewriter.ttf"));
        // Each font preference stores only a file name and fonts/ is prefixed here, so a name with
        // no such asset makes createFromAsset throw and the screen fails to open.
        Typeface arabFont = Typeface.createFromAsset(getAssets(), "fonts/" + prefs.getString("MYFONT", "UthmanTN1Ver10.otf"));

        // The Dhivehi body and info share DHI_FONTSIZE, and the reference and count share
        // REF_FONTSIZE; only the Arabic text uses MYFONT and ARAB_FONTSIZE.
        showText(R.id.title, "TITLE", dhiFont, prefs.getInt("HEADER_FONTSIZE", 28));
        showText(R.id.arab, "ARAB", arabFont, prefs.getInt("ARAB_FONTSIZE", 30));
        showText(R.id.dhivehi, "DHIVEHI", dhiFont, prefs.getInt("DHI_FONTSIZE", 20));
        showText(R.id.info, "INFO", dhiFont, prefs.getInt("DHI_FONTSIZE", 20));
        showText(R.id.ref, "REF", dhiFont, prefs.getInt("REF_FONTSIZE", 20));
        showText(R.id.count, "COUNT", dhiFont, prefs.getInt("REF_FONTSIZE", 20));

        String id = getIntent().getStringExtra("ID");
        mDBHelper = new DatabaseHelper(this);
        // Column 0 of the searchFav result is read as the flag: an empty cursor, or any value
        // other than "1", leaves the box unchecked.
        Cursor cursor = mDBHelper.searchFav(id, mDBHelper.getReadableDatabase());
        CheckBox favorite = findViewById(R.id.favorite);
        favorite.setChecked(cursor.moveToFirst() && "1".equals(cursor.getString(0)));
        // The cursor and helper are closed straight after reading; later toggles open a new
        // writable database through the same helper object.
        cursor.close();
        mDBHelper.close();
        // Attaching the listener after setChecked keeps the initial state from firing a write.
        favorite.setOnCheckedChangeListener(new FavoriteListener(id));
    }

    /**
     * setTextSize takes scaled pixels, so a stored 20 shows as 20sp.
     */
    private void showText(int viewId, String extra, Typeface font, int size) {
        TextView textView = findViewById(viewId);
        textView.setText(getIntent().getStringExtra(extra));
        textView.setTypeface(font);
        textView.setTextSize(size);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts exactly like Back, returning to whichever screen opened this one rather than to
        // a fixed parent.
        onBackPressed();
        return true;
    }

    /**
     * Non-static so it can reach the enclosing activity's mDBHelper.
     */
    class FavoriteListener implements CompoundButton.OnCheckedChangeListener {
        private final String id;

        FavoriteListener(String id) {
            this.id = id;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // updateFavorite closes the connection it is given, so each change asks for one.
            mDBHelper.updateFavorite(id, isChecked ? "1" : "0", mDBHelper.getWritableDatabase());
        }
    }
}
