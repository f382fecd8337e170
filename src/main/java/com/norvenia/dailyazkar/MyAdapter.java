/*
 * List adapter for dua rows that keeps two collections: list, the rows currently shown, and duas,
 * a full copy taken by initDuas. Callers add every item, then call initDuas once; filter later
 * rebuilds list from that copy and redraws. Each row shows the dua title in a custom font and a
 * badge. The badge holds the count read from the database and is tinted by the saved theme.
 */
package com.norvenia.dailyazkar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends ArrayAdapter implements Filterable {

    // vars
    Context context;
    /**
     * Backing store for getCount, getItem and getView; filter clears and refills it, so positions
     * always refer to the rows after filtering.
     */
    List list = new ArrayList();
	GradientDrawable gd;
	String themename;
	// constructor
    public MyAdapter(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * Items go into both ArrayAdapter's own storage and list, but only list drives getCount,
	 * getItem and getView, so list takes the item before super.add tells the list view.
	 */
	@Override
	public void add(Object object) {
        list.add(object);
        super.add(object);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }



	private List duas = new ArrayList();

    /**
     * Copies list as it stands, so it belongs after all add calls; if it runs before any items are
     * added, duas stays empty and every later filter, even an empty query, shows no rows.
     */
    public void initDuas() {
        duas.addAll(list);
    }


    @NonNull
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; the view passed in for reuse is overwritten, not
        // recycled.
        view= layoutInflater.inflate(R.layout.list_items_layout, null);


        Typeface custom_font = Typeface.createFromAsset(getContext().getAssets(), "fonts/MVTypewriter.ttf");
        TextView id = view.findViewById(R.id.id_here);
        TextView title = view.findViewById(R.id.name_here);




        // set title
		title.setTypeface(custom_font);

		/*color*/
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		themename = preferences.getString("MYTHEMES", "AppTheme");
		// The badge background must be a GradientDrawable for the casts below to succeed.
		// AppTheme, AppThemePink and unknown names keep the color set in the layout, because none
		// of the branches below matches them.
		if (!themename.equals("AppTheme")) {
			if (themename.equals("AppThemeRed")) {
				gd = (GradientDrawable) id.getBackground().getCurrent();
				gd.setColor(Color.parseColor(view.getResources().getString(R.color.colorRedPrimary)));
			} else if (themename.equals("AppThemeBlue")) {
				gd = (GradientDrawable) id.getBackground().getCurrent();
				gd.setColor(Color.parseColor(view.getResources().getString(R.color.colorBluePrimary)));
			} else if (themename.equals("AppThemeGreen")) {
				gd = (GradientDrawable) id.getBackground().getCurrent();
				gd.setColor(Color.parseColor(view.getResources().getString(R.color.colorGreenPrimary)));
			} else if (themename.equals("AppThemeCyan")) {
				gd = (GradientDrawable) id.getBackground().getCurrent();
				gd.setColor(Color.parseColor(view.getResources().getString(R.color.colorViluPrimary)));
			} else if (themename.equals("AppThemeYellow")) {
				gd = (GradientDrawable) id.getBackground().getCurrent();
				gd.setColor(Color.parseColor(view.getResources().getString(R.color.colorYellowPrimary)));
			} else if (themename.equals("AppThemeGrey")) {
				gd = (GradientDrawable) id.getBackground().getCurrent();
				gd.setColor(Color.parseColor(view.getResources().getString(R.color.colorDarkPrimary)));
			}
		}

		DuaModel duaModel = (DuaModel) this.list.get(i);



        // count stored in the database for this dua
        int count;
		// A helper is opened for each row and closed once the count is read, so every row drawn
		// while scrolling makes its own database query.
		DatabaseHelper store_count = new DatabaseHelper(getContext());
        count = store_count.getCount( duaModel.getId());
        store_count.close();
        String s = String.valueOf(count);
        id.setText(s);
    	title.setText(duaModel.getTitle());




        return view;
    }

	  public void filter(String charText) {
        this.list.clear();
        // Matching is a case-insensitive substring test on the title: typing "EVEN" becomes "even"
        // and keeps a title "Evening Azkar", since both sides are lowered before contains.
        charText = charText.toLowerCase();
        if (charText.length() == 0) {
            this.list.addAll(duas);
        } else {
            for (Object d : duas) {
                DuaModel dua = (DuaModel) d;
                if (dua.getTitle().toLowerCase().contains(charText)) {
                    this.list.add(dua);
                }
            }
        }
        notifyDataSetChanged();
    }
   	
}
