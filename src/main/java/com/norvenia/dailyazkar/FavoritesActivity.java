/*
 * Shows the favorited entries as a list. onCreate applies the saved theme, reads every row from
 * getFavorites into both the activity's list and the FavAdapter, and closes that cursor. The
 * database opened here stays open for the activity's life, because each row drawn by getView and
 * each tap handled by FavoritesItemClickListener runs a getCat query on it. onDestroy then closes
 * the helper. A tap looks up the entry by position and opens ViewDuaActivity with its fields as
 * extras.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AppCompatActivity {
    /**
     * onCreate, getView and the click listener all reuse this field. Each one assigns it a fresh
     * query result and closes it before returning.
     */
    Cursor cursor;
    /**
     * Holds the same entries, in the same order, that FavAdapter receives in onCreate. The click
     * listener indexes it by list position.
     */
    List<DuaModel> list;
    ListView listView;
    DatabaseHelper mDBHelper;
    FavAdapter myAdapter;
    /**
     * Opened once in onCreate and kept open, since row drawing and taps query it later.
     */
    SQLiteDatabase sqLiteDatabase;
    private String themename;

    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
        // Falls back to "AppTheme" when MYTHEMES is unset. Any name not matched below, including
        // that default, ends in the else branch.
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
        // setTheme has to run before setContentView so the inflated views pick up the chosen
        // style.
        setContentView(R.layout.activity_groups);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView titleTextView = findViewById(R.id.appName);
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
        titleTextView.setText(R.string.title_favorites);
        titleTextView.setTypeface(custom_font);
        this.listView = findViewById(R.id.list1);
        this.myAdapter = new FavAdapter(this, R.layout.list_items_layout);
        this.listView.setAdapter(this.myAdapter);
        this.list = new ArrayList();
        this.mDBHelper = new DatabaseHelper(this);
        this.sqLiteDatabase = this.mDBHelper.getReadableDatabase();
        this.cursor = this.mDBHelper.getFavorites(this.sqLiteDatabase);
        // moveToFirst returns false on an empty result, so the loop is skipped and the list stays
        // empty, which lets the empty view show.
        if (this.cursor.moveToFirst()) {
            do {
                // The ten columns are passed by index, 0 to 9, so the column order returned by
                // getFavorites must match the DuaModel constructor's parameter order.
                DuaModel duaModel = new DuaModel(this.cursor.getString(0), this.cursor.getString(1), this.cursor.getString(2), this.cursor.getString(3), this.cursor.getString(4), this.cursor.getString(5), this.cursor.getString(6), this.cursor.getString(7), this.cursor.getString(8), this.cursor.getString(9));
                this.myAdapter.add(duaModel);
                this.list.add(duaModel);
            } while (this.cursor.moveToNext());
        }
        this.cursor.close();
        this.listView.setOnItemClickListener(new FavoritesItemClickListener());
        TextView emptyTextView = findViewById(R.id.emptyResults);
        emptyTextView.setTypeface(custom_font);
        // With no items, the ListView hides itself and shows emptyResults instead.
        this.listView.setEmptyView(emptyTextView);
    }

    /**
     * Keeps its own list alongside ArrayAdapter's storage. getCount and getItem read that list, so
     * the ListView shows whatever add or filter last left in it.
     */
    public class FavAdapter extends ArrayAdapter implements Filterable {
        Context context;
        GradientDrawable gd;
        String themename;
        List list = new ArrayList();
        private List<DuaModel> duas = new ArrayList();

        public FavAdapter(Context context, int resource) {
            super(context, resource);
        }

        /**
         * The super call stores the item in ArrayAdapter's storage and notifies observers. The
         * item is then recorded in list, the copy this adapter's getCount, getItem and getView
         * read.
         */
        public void add(Object object) {
            super.add(object);
            this.list.add(object);
        }

        public int getCount() {
            return this.list.size();
        }

        @Nullable
        public Object getItem(int position) {
            return this.list.get(position);
        }

        /**
         * Copies list into duas, the source that filter draws from. It has to run after the add
         * calls, or filter has nothing to restore.
         */
        public void initDuas() {
            this.duas.addAll(this.list);
        }

        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_items_layout, null);
            Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MVTypewriter.ttf");
            TextView id = row.findViewById(R.id.id_here);
            TextView nameTextView = row.findViewById(R.id.name_here);
            nameTextView.setTypeface(custom_font);
            // The theme is reread from preferences for every row. For "AppTheme", "AppThemePink"
            // or any unknown name, the id badge keeps the color from its layout.
            this.themename = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("MYTHEMES", "AppTheme");
            if (!this.themename.equals("AppTheme")) {
                if (this.themename.equals("AppThemeRed")) {
                    // getCurrent resolves the background to its active drawable, which this cast
                    // requires to be a GradientDrawable. setColor then tints the badge with the
                    // theme's primary color, parsed from the color resource's string form.
                    this.gd = (GradientDrawable) id.getBackground().getCurrent();
                    this.gd.setColor(Color.parseColor(row.getResources().getString(R.color.colorRedPrimary)));
                } else if (this.themename.equals("AppThemeBlue")) {
                    this.gd = (GradientDrawable) id.getBackground().getCurrent();
                    this.gd.setColor(Color.parseColor(row.getResources().getString(R.color.colorBluePrimary)));
                } else if (this.themename.equals("AppThemeGreen")) {
                    this.gd = (GradientDrawable) id.getBackground().getCurrent();
                    this.gd.setColor(Color.parseColor(row.getResources().getString(R.color.colorGreenPrimary)));
                } else if (this.themename.equals("AppThemeCyan")) {
                    this.gd = (GradientDrawable) id.getBackground().getCurrent();
                    this.gd.setColor(Color.parseColor(row.getResources().getString(R.color.colorViluPrimary)));
                } else if (this.themename.equals("AppThemeYellow")) {
                    this.gd = (GradientDrawable) id.getBackground().getCurrent();
                    this.gd.setColor(Color.parseColor(row.getResources().getString(R.color.colorYellowPrimary)));
                } else if (this.themename.equals("AppThemeGrey")) {
                    this.gd = (GradientDrawable) id.getBackground().getCurrent();
                    this.gd.setColor(Color.parseColor(row.getResources().getString(R.color.colorDarkPrimary)));
                }
            }
            // position indexes this adapter's list, the same list getCount sizes.
            DuaModel duaModel = (DuaModel) this.list.get(position);
            // Show the name of the category this entry belongs to, read through the database
            // that onCreate opened
            FavoritesActivity.this.cursor = FavoritesActivity.this.mDBHelper.getCat(duaModel.getCat(), FavoritesActivity.this.sqLiteDatabase);
            if (FavoritesActivity.this.cursor.moveToFirst()) {
                do {
                    // If several category rows match, each one overwrites the text, so the last is
                    // shown. With none, the text is left as the layout has it.
                    nameTextView.setText(FavoritesActivity.this.cursor.getString(0));
                } while (FavoritesActivity.this.cursor.moveToNext());
            }
            FavoritesActivity.this.cursor.close();
            id.setText(duaModel.getId());
            return row;
        }

        /**
         * Matching ignores case and finds charText anywhere in the title, so "morn" keeps a title
         * "Morning azkar". An empty string restores all of duas.
         */
        public void filter(String charText) {
            this.list.clear();
            if (charText.toLowerCase().length() == 0) {
                this.list.addAll(this.duas);
            } else {
                for (DuaModel duaModel : this.duas) {
                    if (duaModel.getTitle().toLowerCase().contains(charText.toLowerCase())) {
                        this.list.add(duaModel);
                    }
                }
            }
            // Makes the ListView re-read getCount and redraw after list was replaced.
            notifyDataSetChanged();
        }
    }

    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and returns to the screen that
        // started this one.
        onBackPressed();
        return true;
    }

    public void onRestart() {
        super.onRestart();
        // Recreating reruns onCreate when the user comes back to this screen, so a changed theme
        // and the current favorites from the database are applied again.
        recreate();
    }

    /**
     * Releases the database that onCreate opened for the rows and taps.
     */
    public void onDestroy() {
        super.onDestroy();
        this.mDBHelper.close();
    }

    class FavoritesItemClickListener implements AdapterView.OnItemClickListener {
        FavoritesItemClickListener() {
        }

        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Relies on the activity's list holding entries in the same order as the adapter was
            // filled in onCreate.
            DuaModel itemModel = FavoritesActivity.this.list.get(position);
            Intent intent = new Intent(FavoritesActivity.this, ViewDuaActivity.class);
            intent.putExtra("ID", itemModel.getId());
            intent.putExtra("TITLE", itemModel.getTitle());
            intent.putExtra("ARAB", itemModel.getArab());
            intent.putExtra("DHIVEHI", itemModel.getDhivehi());
            intent.putExtra("INFO", itemModel.getInfo());
            intent.putExtra("REF", itemModel.getRef());
            intent.putExtra("FAVORITE", itemModel.getFav());
            intent.putExtra("AUDIO", itemModel.getAudio());
            intent.putExtra("COUNT", itemModel.getCount());
            // Uses the database that onCreate opened. If no category row matches, the intent
            // carries no title_name; if several match, the last one wins.
            FavoritesActivity.this.cursor = FavoritesActivity.this.mDBHelper.getCat(itemModel.getCat(), FavoritesActivity.this.sqLiteDatabase);
            if (FavoritesActivity.this.cursor.moveToFirst()) {
                do {
                    intent.putExtra("title_name", FavoritesActivity.this.cursor.getString(0));
                } while (FavoritesActivity.this.cursor.moveToNext());
            }
            FavoritesActivity.this.cursor.close();
            FavoritesActivity.this.startActivity(intent);
        }
    }
}
