/*
 * Lets the user add or edit database entries from one screen holding two forms, toggled by the
 * addDua and addCat buttons. onCreate applies the saved theme before inflating the layout, finds
 * and Thaana-styles the fields, loads the category labels into the autocomplete box and attaches
 * the inner listener classes. Pressing Enter in search loads a stored entry into the form and puts
 * its category title into the autocomplete box; the insert buttons then write through
 * DatabaseHelper and clear the form. The listeners share the activity's view fields and its
 * databaseHelper, sqLiteDatabase, cursor and searchStr fields, and each listener that touches the
 * database creates a new DatabaseHelper and closes it when done.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvelor.ThaanaTextWatcher;
import com.elvelor.ThaanaUtils;

import java.io.IOException;
import java.util.List;

/**
 * Every inner listener keeps a reference to this activity and reads or writes its fields directly,
 * so the view fields must be assigned in onCreate before any listener can fire.
 */
public class AddActivity extends AppCompatActivity {

    CustomToast customToast;
    Cursor cursor;
    /**
     * category holds the numeric category id that CategoryItemClickListener writes, while actv
     * holds the category label the user sees.
     */
    EditText search, title, arab, dhivehi, info, ref, fav, category, audio, count;
    Button insert, insertCat, addDua, addCat;
    AutoCompleteTextView actv;
    FrameLayout frameL;
    DatabaseHelper databaseHelper;
    SQLiteDatabase sqLiteDatabase;
    private String themename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);

        //getting current theme//
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        themename = settings.getString("MYTHEMES", "AppTheme");

        // The theme name comes from the MYTHEMES preference and defaults to AppTheme; any name not
        // matched here also gets AppTheme. setTheme has to run before setContentView so that the
        // inflated views and the colorPrimary lookups in the listeners use the chosen theme.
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
        //end of set theme//
        setContentView(R.layout.activity_add);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The default toolbar title is hidden, and the appName text view carries the visible name
        // in the Thaana font. The up arrow is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView t = findViewById(R.id.appName);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
        t.setTypeface(type);
        frameL = findViewById(R.id.frameLayout);

        // All findViewById calls come first, so the views are always assigned. An IOException from
        // a font call skips the rest of this block, though, and the remaining watchers and the
        // Done listener are then never attached.
        try {
            search = findViewById(R.id.searchstring);
            title = findViewById(R.id.title);
            arab = findViewById(R.id.arab);
            dhivehi = findViewById(R.id.dhivehi);
            info = findViewById(R.id.info);
            ref = findViewById(R.id.ref);
            fav = findViewById(R.id.fav);
            category = findViewById(R.id.category);
            audio = findViewById(R.id.audio);
            count = findViewById(R.id.count);
            insert = findViewById(R.id.insert);
            insertCat = findViewById(R.id.insertCat);
            actv = findViewById(R.id.autoCompleteTextView);
            addDua = findViewById(R.id.addDua);
            addCat = findViewById(R.id.addCategory);
            //Apply_Thaana_Fonts//
            ThaanaUtils.thaanafyTextViewSubclass(search, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(title, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(arab, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(dhivehi, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(info, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(ref, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(fav, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(category, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(audio, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(count, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(insert, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(insertCat, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(actv, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(addDua, "fonts/MVTypewriter.ttf");
            ThaanaUtils.thaanafyTextViewSubclass(addCat, "fonts/MVTypewriter.ttf");
            // audio and the buttons only get the font; the Thaana watchers go on the text fields,
            // including actv, but not on audio.
            search.addTextChangedListener(new ThaanaTextWatcher());
            title.addTextChangedListener(new ThaanaTextWatcher());
            arab.addTextChangedListener(new ThaanaTextWatcher());
            dhivehi.addTextChangedListener(new ThaanaTextWatcher());
            info.addTextChangedListener(new ThaanaTextWatcher());
            ref.addTextChangedListener(new ThaanaTextWatcher());
            fav.addTextChangedListener(new ThaanaTextWatcher());
            category.addTextChangedListener(new ThaanaTextWatcher());
			count.addTextChangedListener(new ThaanaTextWatcher());
			actv.addTextChangedListener(new ThaanaTextWatcher());
            //Enter 'Done' action moves autoFocus to insert button //
            count.setOnEditorActionListener(new AddActivity.FocusInsertOnDoneListener());
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Show Categories Form button//
        addCat.setOnClickListener(new ShowCategoryFormListener());
        //Show Dua Form button//
        addDua.setOnClickListener(new ShowDuaFormListener());
        //Autocompletetextview shows suggestions from the first typed character//
        actv.setThreshold(1);
        //Get all categories from database//
        DatabaseHelper cdb = new DatabaseHelper(getApplicationContext());
        // The same label list feeds the adapter and CategoryItemClickListener, which turns a
        // chosen label back into an id from its position in this list. The order returned by
        // getAllLabels therefore decides which id each label gets.
        List<String> label = cdb.getAllLabels();
        final ArrayAdapter<String> dataAdapter = new LabelAdapter(this, android.R.layout.simple_dropdown_item_1line, label);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        actv.setAdapter(dataAdapter);
        //on selecting auto complete suggestion get category's id//
        actv.setOnItemClickListener(new CategoryItemClickListener(label));
        //Clear category text button//
        ImageButton clear_button = findViewById(R.id.clean);
        clear_button.setOnClickListener(new ClearSearchListener());
        //Show & hide clear category text button//
        actv.addTextChangedListener(new ClearButtonWatcher());
        //on enter get the dua info from database and fill the form//
        search.setOnKeyListener(new SearchKeyListener());
        //Insert button for cateogry//
        insertCat.setOnClickListener(new InsertCategoryListener());
        //Insert button for dua//
        insert.setOnClickListener(new InsertDuaListener());
    }

    /**
     * Walks the view tree recursively and empties every EditText it finds, including those nested
     * in inner groups.
     */
    private void clearForm(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            View view = group.getChildAt(i);
            if (view instanceof EditText) {
                ((EditText) view).setText("");
            }
            if (view instanceof ViewGroup && (((ViewGroup) view).getChildCount() > 0))
                clearForm((ViewGroup) view);
        }
        // actv is emptied explicitly whether or not it sits inside the given group. Because this
        // line is in the recursive method, it runs once for every group visited.
        actv.setText("");
    }

    //Enter 'Done' action moves autoFocus to insert button //
    class FocusInsertOnDoneListener implements TextView.OnEditorActionListener {
        private final AddActivity activity;

        FocusInsertOnDoneListener() {
            activity = AddActivity.this;
        }

        @Override
        public boolean onEditorAction(TextView p1, int actionId, KeyEvent p3) {
            // Only the IME Done action moves focus, and only to the dua insert button. Next and
            // other actions are ignored.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity.insert.requestFocus();
            }
            // Returns false, so the action is not consumed and the editor's default Done handling
            // still runs.
            return false;
        }
    }

    //Show Categories Form
    class ShowCategoryFormListener implements View.OnClickListener {
        private final AddActivity activity;

        ShowCategoryFormListener() {
            activity = AddActivity.this;
        }

        /**
         * Switches to the category form. title and fav are not hidden, so both forms share them.
         * The category insert also reads the hidden fields, so values typed in the dua form before
         * switching are still sent.
         */
        @Override
        public void onClick(View p1) {
            //hide the dua form edit text editor and insert button//
            activity.search.setVisibility(View.GONE);
            activity.arab.setVisibility(View.GONE);
            activity.dhivehi.setVisibility(View.GONE);
            activity.info.setVisibility(View.GONE);
            activity.ref.setVisibility(View.GONE);
            activity.audio.setVisibility(View.GONE);
            activity.count.setVisibility(View.GONE);
            activity.frameL.setVisibility(View.GONE);
            activity.insert.setVisibility(View.GONE);
            //show the categories form edit text editor and insert category button //
            activity.category.setVisibility(View.VISIBLE);
            activity.insertCat.setVisibility(View.VISIBLE);

            //change the button colors for the selected item on onclick Events
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            // With resolveRefs true, data holds the final colour value of colorPrimary in the
            // activity's current theme rather than a reference to it.
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            @ColorInt int colorInt = typedValue.data;

            // The selected button gets white text on button_bg, and the other button gets
            // colorPrimary text on button_bg_unselected. ShowDuaFormListener swaps these roles.
            activity.addDua.setTextColor(colorInt);
            activity.addDua.setBackgroundResource(R.drawable.button_bg_unselected);

            activity.addCat.setBackgroundResource(R.drawable.button_bg);
            activity.addCat.setTextColor(Color.WHITE);
        }
    }

    //Show Dua Form
    class ShowDuaFormListener implements View.OnClickListener {
        private final AddActivity activity;

        ShowDuaFormListener() {
            activity = AddActivity.this;
        }

        /**
         * Restores the dua form: the dua fields, the frame and insert become visible again, and
         * the category field and its insert button are hidden.
         */
        @Override
        public void onClick(View p1) {
            //show the dua form edit text editors and hide the categories form//
            activity.search.setVisibility(View.VISIBLE);
            activity.arab.setVisibility(View.VISIBLE);
            activity.dhivehi.setVisibility(View.VISIBLE);
            activity.info.setVisibility(View.VISIBLE);
            activity.ref.setVisibility(View.VISIBLE);
            activity.audio.setVisibility(View.VISIBLE);
            activity.count.setVisibility(View.VISIBLE);
            activity.frameL.setVisibility(View.VISIBLE);
            activity.category.setVisibility(View.GONE);
            activity.insertCat.setVisibility(View.GONE);
            //show the dua insert button//
            activity.insert.setVisibility(View.VISIBLE);

            //change the button colors for the selected item on onclick Events
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
            @ColorInt int colorInt = typedValue.data;

            activity.addCat.setTextColor(colorInt);
            activity.addCat.setBackgroundResource(R.drawable.button_bg_unselected);

            activity.addDua.setBackgroundResource(R.drawable.button_bg);
            activity.addDua.setTextColor(Color.WHITE);
        }
    }

    //Adapter showing the category labels in the Thaana font
    class LabelAdapter extends ArrayAdapter<String> {
        private final AddActivity activity;

        LabelAdapter(Context context, int resource, List<String> labels) {
            super(context, resource, labels);
            activity = AddActivity.this;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Restyles the row the superclass built. The typeface is loaded from assets on every
            // call, and the text is right-aligned, vertically centred and set to 18 scaled pixels.
            View v = super.getView(position, convertView, parent);
            Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/MVTypewriter.ttf");
            ((TextView) v).setTypeface(typeface);
            ((TextView) v).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            ((TextView) v).setTextSize(18);
            return v;
        }
    }

    //On selecting auto complete suggestion textview get category's id//
    class CategoryItemClickListener implements AdapterView.OnItemClickListener {
        private final AddActivity activity;
        private final List labels;

        CategoryItemClickListener(List labels) {
            this.activity = AddActivity.this;
            this.labels = labels;
        }

        @Override
        public void onItemClick(AdapterView<?> p1, View view, int position, long id) {
            // The id is the label's index in the label list plus one. The first label gives "1",
            // the third gives "3", and text not found in the list gives -1 + 1, which is "0".
            TextView textView = (TextView) view;

            String selectedItem = textView.getText().toString();
            int idx = labels.indexOf(selectedItem);
            idx += 1;
            String myItem = String.valueOf(idx);
            activity.category.setText(myItem);
        }
    }

    //Clear text on the category autocomplete editor by clear button clicked
    class ClearSearchListener implements View.OnClickListener {
        private final AddActivity activity;

        ClearSearchListener() {
            activity = AddActivity.this;
        }

        @Override
        public void onClick(View p1) {
            activity.actv.setText("");
        }
    }

    //Show && hide Clear Edittext Button
    class ClearButtonWatcher implements TextWatcher {
        private final AddActivity activity;

        ClearButtonWatcher() {
            activity = AddActivity.this;
        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            // The button is looked up on every change. Any character makes it visible, and empty
            // text hides it again, whether it was emptied by ClearSearchListener or by clearForm.
            ImageButton clear = activity.findViewById(R.id.clean);
            if (s.length() > 0)
                clear.setVisibility(View.VISIBLE);
            else
                clear.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable p1) {

        }

        @Override
        public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {

        }
    }

    //on enter for SearchEditText get the dua info from database and fill the form//
    class SearchKeyListener implements View.OnKeyListener {
        private final AddActivity activity;

        SearchKeyListener() {
            activity = AddActivity.this;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on the key-down of Enter and returns true there, consuming the key. The
            // key-up and all other keys return false and get default handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {

                activity.searchStr = activity.search.getText().toString();
                activity.databaseHelper = new DatabaseHelper(activity);
                activity.sqLiteDatabase = activity.databaseHelper.getReadableDatabase();
                // Columns 0 to 8 of the result fill the form fields in order. If several rows
                // match, the loop leaves the last row's values in the form; if none match, the
                // form keeps its current contents.
                activity.cursor = activity.databaseHelper.searchAddUpdate(activity.searchStr, activity.sqLiteDatabase);
                if (activity.cursor.moveToFirst()) {
                    do {
                        activity.gettitle = activity.cursor.getString(0);
                        activity.getarab = activity.cursor.getString(1);
                        activity.getdhivehi = activity.cursor.getString(2);
                        activity.getinfo = activity.cursor.getString(3);
                        activity.getref = activity.cursor.getString(4);
                        activity.getfav = activity.cursor.getString(5);
                        activity.getcategory = activity.cursor.getString(6);
                        activity.getaudio = activity.cursor.getString(7);
                        activity.getcount = activity.cursor.getString(8);

                        activity.title.setText(activity.gettitle);
                        activity.arab.setText(activity.getarab);
                        activity.dhivehi.setText(activity.getdhivehi);
                        activity.info.setText(activity.getinfo);
                        activity.ref.setText(activity.getref);
                        activity.fav.setText(activity.getfav);
                        activity.category.setText(activity.getcategory);
                        activity.audio.setText(activity.getaudio);
                        activity.count.setText(activity.getcount);

                    } while (activity.cursor.moveToNext());
                }
                // The first cursor is closed before the field is reused. The category text just
                // filled in, or whatever was already there, is then used to look up the category
                // title shown in actv.
                activity.cursor.close();
                activity.cursor = activity.databaseHelper.searchIDTitle(activity.category.getText().toString(), activity.sqLiteDatabase);
                if (activity.cursor.moveToFirst()) {
                    do {
                        activity.gettitleCat = activity.cursor.getString(0);
                        activity.actv.setText(activity.gettitleCat);
                    } while (activity.cursor.moveToNext());
                }
                activity.cursor.close();
                // Closing the helper ends this lookup, and the next action opens a new
                // DatabaseHelper.
                activity.databaseHelper.close();
                return true;
            }
            return false;
        }
    }

    //Insert button for cateogry//
    class InsertCategoryListener implements View.OnClickListener {
        private final AddActivity activity;

        InsertCategoryListener() {
            this.activity = AddActivity.this;
        }

        /**
         * Reads every form field and passes them all to insertCat, including the hidden dua
         * fields. It then shows the add_dua toast, closes the helper, clears the whole form and
         * refocuses title.
         */
        @Override
        public void onClick(View p1) {
            String title = activity.title.getText().toString();
            String arab = activity.arab.getText().toString();
            String dhivehi = activity.dhivehi.getText().toString();
            String info = activity.info.getText().toString();
            String ref = activity.ref.getText().toString();
            String category = activity.category.getText().toString();
            String audio = activity.audio.getText().toString();
            // Trimming first means input made only of spaces counts as empty, so "   " becomes a
            // null count.
            String typedCount = activity.count.getText().toString().trim();
            String count;
            if (typedCount.isEmpty() || typedCount.length() == 0 || typedCount.equals("") || typedCount == null) {
                count = null;
            } else {
                count = typedCount;
            }
            //If fav is an empty string then it will be put as '0' default
            String typedFav = activity.fav.getText().toString().trim();
            String fav;

            if (typedFav.isEmpty() || typedFav.length() == 0 || typedFav.equals("") || typedFav == null) {
                fav = "0";
            } else {
                fav = typedFav;
            }
            activity.databaseHelper = new DatabaseHelper(activity);
            activity.sqLiteDatabase = activity.databaseHelper.getWritableDatabase();
            activity.databaseHelper.insertCat(title, arab, dhivehi, info, ref, fav, category, audio, count, activity.sqLiteDatabase);
            activity.customToast = new CustomToast(activity.getApplicationContext(), getString(R.string.add_dua));
            activity.databaseHelper.close();
            //clear all values of from//
            activity.clearForm(activity.findViewById(R.id.activity_addLinearLayout));
            activity.title.requestFocus();
        }
    }

    //Insert button for Dua//
    class InsertDuaListener implements View.OnClickListener {
        private final AddActivity activity;

        InsertDuaListener() {
            this.activity = AddActivity.this;
        }

        /**
         * search decides the mode. When it is empty the fields go to insertData as a new entry;
         * otherwise updateData gets the search text as its first argument along with the new
         * values. The search text is not trimmed, so a single space still selects update.
         */
        @Override
        public void onClick(View p1) {

            String search = activity.search.getText().toString();
            String title = activity.title.getText().toString();
            String arab = activity.arab.getText().toString();
            // The dhivehi text is stored wrapped in double quotes. For example, ab becomes "ab",
            // with 4 characters. Text loaded from a stored entry already has its quotes, so it is
            // kept as it is. The category insert stores it without quotes.
            String typed = activity.dhivehi.getText().toString();
            String dhivehi = typed.length() > 1 && typed.startsWith("\"") && typed.endsWith("\"") ? typed : "\"" + typed + "\"";
            String info = activity.info.getText().toString();
            String ref = activity.ref.getText().toString();
            String category = activity.category.getText().toString();
            String audio = activity.audio.getText().toString();
            String typedCount = activity.count.getText().toString().trim();
            String count;
            // Empty or space-only count input becomes null, and empty fav becomes "0", the same
            // rule the category insert uses.
            if (typedCount.isEmpty() || typedCount.length() == 0 || typedCount.equals("") || typedCount == null) {
                count = null;
            } else {
                count = typedCount;
            }
            String typedFav = activity.fav.getText().toString().trim();
            String fav;
            if (typedFav.isEmpty() || typedFav.length() == 0 || typedFav.equals("") || typedFav == null) {
                fav = "0";
            } else {
                fav = typedFav;
            }

            activity.databaseHelper = new DatabaseHelper(activity);
            activity.sqLiteDatabase = activity.databaseHelper.getWritableDatabase();
            activity.searchStr = activity.search.getText().toString();

            if (activity.searchStr.equals("")) {
                activity.databaseHelper.insertData(title, arab, dhivehi, info, ref, fav, category, audio, count, activity.sqLiteDatabase);
                activity.customToast = new CustomToast(activity.getApplicationContext(), getString(R.string.add_dua));
                activity.databaseHelper.close();
            } else {
                activity.databaseHelper.updateData(search, title, arab, dhivehi, info, ref, fav, category, audio, count, activity.sqLiteDatabase);
                activity.customToast = new CustomToast(activity.getApplicationContext(), getString(R.string.update_dua));
                activity.databaseHelper.close();
            }
            // The form, including search, is cleared after both insert and update, and focus
            // returns to title for the next entry.
            activity.clearForm(activity.findViewById(R.id.activity_addLinearLayout));
            activity.title.requestFocus();
        }
    }


    @ColorInt
    public static int getThemeColor(Context context, int id) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(id, value, true);
        return value.data;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Holders filled by SearchKeyListener while it copies a result row into the form; searchStr is
     * also set by InsertDuaListener before it chooses between insert and update.
     */
    String ID, getref, gettitle, getarab, getdhivehi, getinfo, getfav, getcategory, getaudio, getcount;
    String searchStr, gettitleCat;
    List<DuaModel> list;
}
