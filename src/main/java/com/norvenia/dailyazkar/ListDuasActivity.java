/*
 * Shows the list of supplications for one selection and opens a detail screen when a row is
 * tapped. onCreate first applies the user's saved theme, then sets the header from the "TITLE" or
 * "title_name" extra. It then loads rows for the "ID" extra through DatabaseHelper.getList into
 * DuaModel objects. Each model goes into both the CardsAdapter and a parallel list.
 * ItemClickListener reads that list by position and forwards the model's fields and the header
 * title to ViewDuaActivity.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ListDuasActivity extends AppCompatActivity {

    ListView listView;
    CardsAdapter myAdapter;
    DatabaseHelper mDBHelper;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    List<DuaModel> list;

    private String themename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(ListDuasActivity.this, "com.aide.ui");
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Reads the theme name saved under "MYTHEMES", defaulting to "AppTheme"; any name not
        // matched below also falls back to R.style.AppTheme.
        themename = prefs.getString("MYTHEMES", "AppTheme");

        // The theme is set before setContentView so the inflated layout and toolbar pick up its
        // attributes.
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

        setContentView(R.layout.activity_listduas);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Support for Toolbar
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Custom Typeface
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");

        // Two title keys are accepted. ImageAdapter sends only "title_name", so on that path
        // titlePass is null and alterTitlePass becomes the header.
        final String titlePass = getIntent().getStringExtra("TITLE");
        final String alterTitlePass = getIntent().getStringExtra("title_name");

        TextView appName = findViewById(R.id.appName);

        if (titlePass == null) {
            appName.setText(alterTitlePass);
        } else {
            appName.setText(titlePass);
        }

        appName.setTypeface(font);

        listView = findViewById(R.id.list1);
        // The adapter and list are filled with the same models in the same order. This lets a
        // clicked position index list directly.
        myAdapter = new CardsAdapter(this, R.layout.cards_list_item);
        listView.setAdapter(myAdapter);
        list = new ArrayList<DuaModel>();

        mDBHelper = new DatabaseHelper(this);
        sqLiteDatabase = mDBHelper.getReadableDatabase();

        // The "ID" extra selects which rows getList returns; from the home grid it is one of the
        // fixed IDs such as "27".
        String idPass = getIntent().getStringExtra("ID");

        cursor = mDBHelper.getList(idPass, sqLiteDatabase);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by index, so getList's query must return exactly this
                    // order: id, title, arab, dhivehi, info, ref, fav, cat, audio, count.
                    String id, title, arab, dhivehi, info, ref, fav, cat, audio, count;

                    id = cursor.getString(0);
                    title = cursor.getString(1);
                    arab = cursor.getString(2);
                    dhivehi = cursor.getString(3);
                    info = cursor.getString(4);
                    ref = cursor.getString(5);
                    fav = cursor.getString(6);
                    cat = cursor.getString(7);
                    audio = cursor.getString(8);
                    count = cursor.getString(9);

                    DuaModel model = new DuaModel(id, title, arab, dhivehi, info, ref, fav, cat, audio, count);

                    myAdapter.add(model);
                    list.add(model);
                } while (cursor.moveToNext());
            }
        } else {
            // Runs when the query yields no rows, showing the styled "no results" view in place of
            // the list.
            TextView empty = findViewById(R.id.emptyResults);
            empty.setVisibility(View.VISIBLE);
            empty.setTypeface(font);
            listView.setEmptyView(empty);
        }
        // Both are closed once every row has been copied into a DuaModel; after this the adapter
        // and click handler use only the in-memory models.
        cursor.close();
        mDBHelper.close();

        // Both title candidates are handed over so the detail screen can show the same header this
        // screen used.
        listView.setOnItemClickListener(new ItemClickListener(titlePass, alterTitlePass));

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        private final ListDuasActivity listActivity = ListDuasActivity.this;
        private final String titlePass;
        private final String alterTitlePass;

        ItemClickListener(String titlePass, String alterTitlePass) {
            this.titlePass = titlePass;
            this.alterTitlePass = alterTitlePass;
        }

        @Override
        public void onItemClick(AdapterView<?> adapter, View itemView, final int position, long id) {
            // Relies on list holding the models in adapter order, so the tapped row's position
            // selects its own model.
            DuaModel model = listActivity.list.get(position);
            Intent intentViews = new Intent(listActivity, ViewDuaActivity.class);

            // Every column except cat is forwarded as a string extra.
            intentViews.putExtra("ID", model.getId());
            intentViews.putExtra("TITLE", model.getTitle());
            intentViews.putExtra("ARAB", model.getArab());
            intentViews.putExtra("DHIVEHI", model.getDhivehi());
            intentViews.putExtra("INFO", model.getInfo());
            intentViews.putExtra("REF", model.getRef());
            intentViews.putExtra("FAVORITE", model.getFav());
            intentViews.putExtra("AUDIO", model.getAudio());
            intentViews.putExtra("COUNT", model.getCount());

            // Forwards whichever title was not null, preferring "TITLE", so the header carries
            // over to ViewDuaActivity under "title_name".
            if (titlePass == null) {
                intentViews.putExtra("title_name", alterTitlePass);
            } else {
                intentViews.putExtra("title_name", titlePass);
            }

            listActivity.startActivity(intentViews);
        }
    }

}
