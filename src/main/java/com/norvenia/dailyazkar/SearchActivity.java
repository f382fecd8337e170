/*
 * Search screen that loads every dua row from the database into a MyAdapter, then narrows the list
 * as the user types in a right-to-left search field on the toolbar. onCreate fills the adapter and
 * calls initDuas, and the query listener set in onCreateOptionsMenu filters from that snapshot.
 * Tapping a row sends all of its fields to ListDuasActivity as intent extras. Collapsing or
 * closing the search field, or pressing up, goes back.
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
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.ThaanaTextWatcher;
import com.elvelor.ThaanaUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

	//vars
    EditText searchName;
    Button SearchButton;
    SQLiteDatabase sqLiteDatabase;
    DatabaseHelper mDBHelper;
    List<DuaModel> list;
	Cursor cursor;
    MyAdapter myAdapter;
    ListView listView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);

		//get themename
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Same theme lookup as the home screen; setTheme runs before setContentView so the
		// inflated layout and toolbar use the chosen style.
		themename = preferences.getString("MYTHEMES", "AppTheme");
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
        
        

		setContentView(R.layout.search_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
	// The title is hidden and the up arrow shown; pressing up is handled by onSupportNavigateUp.
	getSupportActionBar().setDisplayShowTitleEnabled(false);
	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);

        //set title fonts
		TextView tx = findViewById(R.id.appName);
		Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
		tx.setTypeface(custom_font);

        /*
         * Declaring listView and initializing and set adapter
         * also setting
         * add everything in cursor to the ArrayList
         * and put those into adapter
         */
        listView = findViewById(R.id.list1);
        listView.setTextFilterEnabled(true);
		myAdapter = new MyAdapter(SearchActivity.this, R.layout.list_items_layout);
        listView.setAdapter(myAdapter);
        list = new ArrayList();
        mDBHelper = new DatabaseHelper(this);
        sqLiteDatabase = mDBHelper.getReadableDatabase();
		// Columns are read by position 0 to 9, so getAll must return them in exactly the order the
		// DuaModel constructor takes them. An empty table skips the loop and leaves the adapter
		// empty.
		cursor = mDBHelper.getAll(sqLiteDatabase);
        if(cursor.moveToFirst()) {
            do {
                String id = cursor.getString(0);
                String title = cursor.getString(1);
                String arab = cursor.getString(2);
                String dhivehi = cursor.getString(3);
                String info = cursor.getString(4);
                String reference = cursor.getString(5);
                String fav = cursor.getString(6);
                String cat = cursor.getString(7);
                String audio = cursor.getString(8);
                String count = cursor.getString(9);
                DuaModel duaModel = new DuaModel(id, title, arab, dhivehi, info, reference, fav, cat, audio, count);
                // Each row goes into the adapter, which stores it in its own list; the activity's
                // list holds a separate reference to the same model.
                this.myAdapter.add(duaModel);
                list.add(duaModel);
                
            } while (cursor.moveToNext());
        }
        // The cursor and helper are closed once every row is copied into a model; row counts shown
        // later are read through MyAdapter's own helper.
        cursor.close();
        mDBHelper.close();
        listView.setOnItemClickListener(new ItemClickListener());
        // Snapshots the loaded rows as the full set that filter searches or restores. It must
        // follow the loop; placed earlier it would copy an empty list.
        myAdapter.initDuas();


	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_search, menu);

		MenuItem item = menu.findItem(R.id.action_search);
			// Expanding the item here opens the search field as soon as the menu is built, without
			// a tap on the icon.
			item.expandActionView();

		SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
	searchView.setQueryHint(getString(R.string.search_hint));
    searchView.setIconifiedByDefault(true); //allowa closing the search on back press
    searchView.setFocusable(true);
    // Un-iconifying after the iconified default opens the field, and requestFocus places the
    // cursor in it.
    searchView.setIconified(false);
    searchView.requestFocus();
			searchView.setGravity(Gravity.END); //make edittext gravity to end
    searchView.setTextDirection(View.TEXT_DIRECTION_RTL);
    TextView searchText = searchView.findViewById(R.id.search_src_text);
	searchText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf")); //set new fonts
	// thaana font for the search field
		try {
			// An IOException here is only printed, so the menu still finishes building, with the
			// font already set on the line above.
			ThaanaUtils.thaanafyTextViewSubclass(searchText, "fonts/MVTypewriter.ttf");
		} catch (IOException e) {
			e.printStackTrace();
		}



	// thaana input to search boax
	searchText.addTextChangedListener(new ThaanaTextWatcher());



		//Set layout direction rtl
		View searchPlate = searchView.findViewById(R.id.search_plate);
		searchPlate.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

		// Listen to search view query text change
    searchView.setOnQueryTextListener(new QueryListener());
    // A word passed by MainActivity.getInput starts the search as if it were typed.
    searchView.setQuery(getIntent().getStringExtra("SEARCH"), false);
    MenuItemCompat.setOnActionExpandListener(item, new ExpandListener());

		// listen to close search view query text change
    searchView.setOnCloseListener(new CloseListener());


	return super.onCreateOptionsMenu(menu);
    	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_favorites) {

		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;

	}

	private String themename;
	
     /**
      * Ties collapsing the search item to back navigation; expanding is always allowed. Returning
      * true from the collapse callback lets the collapse go ahead after the back press.
      */
     class ExpandListener implements MenuItemCompat.OnActionExpandListener {
        @Override
        public boolean onMenuItemActionExpand(MenuItem menuItem) {
            return true;

        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem menuItem) {
            onBackPressed();
			return true;
	}

    }
    class QueryListener implements SearchView.OnQueryTextListener {

		@Override
		public boolean onQueryTextSubmit(String query) {
			// Returning true marks the submit as handled, so SearchView takes no further action;
			// the list was already filtered while typing.
			return true;
	}

		// search words according to input char
		@Override
		public boolean onQueryTextChange(String newText) {
			// Called on every keystroke, so each character rebuilds the adapter's list from the
			// full snapshot.
			myAdapter.filter(newText);

	return true;
}
    	}
    class CloseListener implements SearchView.OnCloseListener {

        @Override
        public boolean onClose() {
            onBackPressed();//close the search and go back
            // Returning false lets SearchView also run its own close behaviour after the back
            // press.
            return false;
    }

    }

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick( AdapterView<?> parent, View view, int position, long id) {

			// getItem reads the adapter's filtered list, so position matches the row the user
			// sees, not its place in the full table.
			DuaModel duaModel =(DuaModel) myAdapter.getItem(position);
			   Intent profileIntent = new Intent(SearchActivity.this, ListDuasActivity.class);
			   // Each model field travels under its own key; a screen reading them has to use
			   // these same names.
			   profileIntent.putExtra("ID", duaModel.getId());
			   profileIntent.putExtra("TITLE", duaModel.getTitle());
			   profileIntent.putExtra("ARAB", duaModel.getArab());
			   profileIntent.putExtra("DHIVEHI", duaModel.getDhivehi());
			   profileIntent.putExtra("INFO", duaModel.getInfo());
			   profileIntent.putExtra("REF", duaModel.getRef());
			   profileIntent.putExtra("FAVORITE", duaModel.getFav());
			   profileIntent.putExtra("AUDIO", duaModel.getAudio());
			   profileIntent.putExtra("COUNT", duaModel.getCount());
			   profileIntent.putExtra("CAT", duaModel.getCat());

			   SearchActivity.this.startActivity(profileIntent);


		}

}}
