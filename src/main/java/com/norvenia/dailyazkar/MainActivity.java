/*
 * Home screen that reads the saved theme name from default shared preferences and applies the
 * matching style. It then builds the layout with a custom title font, a toolbar and a grid filled
 * by ImageAdapter. The toolbar menu opens the favorites, search or settings screen, and getInput
 * opens the search screen with a word already filled in. The theme is chosen before super.onCreate
 * and setContentView, because views inflated afterwards take their look from it.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {


    DatabaseHelper mDBHelper;

    SQLiteDatabase sqLiteDatabase;
    TextView APP_NAME ;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this,"com.aide.ui");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // MYTHEMES holds a style name; when it is absent "AppTheme" is used, and any name not
        // matched below falls through to the base AppTheme style.
        themename = preferences.getString("MYTHEMES","AppTheme");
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
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_main);

        //instanate the database helper.
        mDBHelper = new DatabaseHelper(this);

		TextView tx = findViewById(R.id.appName);
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
		tx.setTypeface(custom_font);
        
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //set adepter
        GridView gridview = findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapter(this));

        // When this activity is started on top of an existing task rather than as its root, it
        // finishes right after setup, leaving the activity beneath it in view.
        if(!isTaskRoot()) {
			finish();
        }

        
    }



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.nav_menu, menu);

		menu.findItem(R.id.action_search);



		return super.onCreateOptionsMenu(menu);
	}

	public void getInput(String word) {
		Intent sa = new Intent(MainActivity.this, SearchActivity.class);
		// The word travels under the "SEARCH" key, which SearchActivity reads to prefill its query
		// field.
		sa.putExtra("SEARCH", word);
		startActivity(sa);
	}

	private String themename;
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The three checks are independent: each id starts its own screen, and the item is still
		// passed to the superclass afterwards.
		if (item.getItemId() == R.id.action_favorites) {
			Intent fa = new Intent(MainActivity.this, FavoritesActivity.class);
			startActivity(fa);
		}

		if (item.getItemId() == R.id.action_search) {
			Intent sa = new Intent(MainActivity.this, SearchActivity.class);
			startActivity(sa);
		}
		if (item.getItemId() == R.id.action_settings) {
			Intent se = new Intent(MainActivity.this, SettingsActivity.class);
			startActivity(se);
		}
		return super.onOptionsItemSelected(item);
	}




}
