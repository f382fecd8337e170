/*
 * Lists the entries of one category. onCreate applies the saved theme, shows the title_name extra
 * as the heading, and loads the rows that getGroup returns for the category extra into both the
 * adapter and the activity's list. The database is opened and closed within onCreate, because
 * nothing later queries it. A tap looks up the entry by position and opens ListDuasActivity with
 * its fields, its category and the heading passed along.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GroupsActivity extends AppCompatActivity {
    Cursor cursor;
    List<DuaModel> list;
    ListView listView;
    DatabaseHelper mDBHelper;
    MyAdapter myAdapter;
    SQLiteDatabase sqLiteDatabase;
    private String themename;

    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        // Falls back to "AppTheme" when MYTHEMES is unset. Unmatched names, including that
        // default, take the else branch.
        this.themename = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("MYTHEMES", "AppTheme");
        if (this.themename.equals("AppThemeRed")) {
            setTheme(R.style.AppThemeRed);
        } else if (this.themename.equals("AppThemePink")) {
            setTheme(R.style.AppThemePink);
        } else if (this.themename.equals("AppThemeBlue")) {
            setTheme(R.style.AppThemeBlue);
        } else if (this.themename.equals("AppThemeGreen")) {
            setTheme(R.style.AppThemeGreen);
        } else if (this.themename.equals("AppThemeCyan")) {
            setTheme(R.style.AppThemeCyan);
        } else if (this.themename.equals("AppThemeYellow")) {
            setTheme(R.style.AppThemeYellow);
        } else if (this.themename.equals("AppThemeGrey")) {
            setTheme(R.style.AppThemeGrey);
        } else {
            setTheme(R.style.AppTheme);
        }
        // setTheme must come before setContentView so the views are inflated with the chosen
        // style.
        setContentView(R.layout.activity_groups);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
        TextView titleTextView = findViewById(R.id.appName);
        String title_name = getIntent().getStringExtra("title_name");
        titleTextView.setText(title_name);
        titleTextView.setTypeface(myTypeface);
        // String.valueOf turns a missing title_name extra into the text "null", and that text is
        // what later taps pass on. The heading above gets the raw value.
        String titlePass = String.valueOf(title_name);
        this.listView = findViewById(R.id.list1);
        TextView emptyTextView = findViewById(R.id.emptyResults);
        emptyTextView.setTypeface(myTypeface);
        // An empty category hides the list and shows emptyResults.
        this.listView.setEmptyView(emptyTextView);
        this.myAdapter = new MyAdapter(this, R.layout.list_items_layout);
        this.listView.setAdapter(this.myAdapter);
        this.list = new ArrayList();
        this.mDBHelper = new DatabaseHelper(this);
        this.sqLiteDatabase = this.mDBHelper.getReadableDatabase();
        // A category extra with no matching rows yields an empty cursor. moveToFirst then returns
        // false and nothing is added.
        this.cursor = this.mDBHelper.getGroup(getIntent().getStringExtra("category"), this.sqLiteDatabase);
        if (this.cursor.moveToFirst()) {
            do {
                // Columns 0 to 9 go to the DuaModel constructor by index, so getGroup's column
                // order must match its parameter order.
                DuaModel duaModel = new DuaModel(this.cursor.getString(0), this.cursor.getString(1), this.cursor.getString(2), this.cursor.getString(3), this.cursor.getString(4), this.cursor.getString(5), this.cursor.getString(6), this.cursor.getString(7), this.cursor.getString(8), this.cursor.getString(9));
                this.myAdapter.add(duaModel);
                this.list.add(duaModel);
            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        // Closed as soon as loading ends, because taps use only the DuaModel objects already held
        // in list.
        this.mDBHelper.close();
        // The heading text is captured once here and handed on by every tap.
        this.listView.setOnItemClickListener(new GroupItemClickListener(titlePass));
    }

    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    class GroupItemClickListener implements AdapterView.OnItemClickListener {
        private final String titlePass;

        GroupItemClickListener(String titlePass) {
            this.titlePass = titlePass;
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // position indexes list, which onCreate filled in the same order as the adapter.
            DuaModel itemModel = GroupsActivity.this.list.get(position);
            Intent intent = new Intent(GroupsActivity.this, ListDuasActivity.class);
            intent.putExtra("ID", itemModel.getId());
            intent.putExtra("TITLE", itemModel.getTitle());
            intent.putExtra("ARAB", itemModel.getArab());
            intent.putExtra("DHIVEHI", itemModel.getDhivehi());
            intent.putExtra("INFO", itemModel.getInfo());
            intent.putExtra("REF", itemModel.getRef());
            intent.putExtra("FAVORITE", itemModel.getFav());
            intent.putExtra("AUDIO", itemModel.getAudio());
            intent.putExtra("COUNT", itemModel.getCount());
            // The category and the heading travel on, so the next screen can use them without
            // querying the database for them.
            intent.putExtra("CAT", itemModel.getCat());
            intent.putExtra("title_name", this.titlePass);
            GroupsActivity.this.startActivity(intent);
        }
    }
}
