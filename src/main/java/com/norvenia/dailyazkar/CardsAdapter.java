/*
 * Shows entries as cards, each with its Arabic and dhivehi text in fonts chosen in preferences and
 * a running number. Items passed to add go into list; initDuas then copies list into duas, and
 * filter rebuilds list from that copy by title. initDuas must therefore be called after all items
 * are added and before filtering, or a filter finds nothing.
 */
package com.norvenia.dailyazkar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * list holds the rows currently shown and backs getCount and getItem. duas holds the full set
 * that filter restores from.
 */
public class CardsAdapter extends ArrayAdapter implements Filterable {

	String themename;
    GradientDrawable gd;
    List list = new ArrayList();
    private List duas = new ArrayList();
    public CardsAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);

    }
    @Override
    public void add(Object object){
        // The item goes to both the superclass storage and list. Only list drives getCount,
        // getItem and getView, so filtering changes what is shown without touching the superclass
        // copy.
        super.add(object);
        list.add(object);

    }

    @Override
    public int getCount() {
        return this.list.size();
    }
    @Nullable
    @Override
    public Object getItem(int position) {
        return  this.list.get(position);
    }

    public void initDuas() {
        // Appends rather than replaces, so calling it twice makes every entry appear twice after
        // filtering.
        this.duas.addAll(list);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call without reusing convertView, and both typefaces are
        // loaded from assets each time.
        row = inflater.inflate(R.layout.cards_list_item, null);
        // Font file names come from the DHIFONT and MYFONT preferences, defaulting to
        // MVTypewriter.ttf and UthmanTN1Ver10.otf, and are loaded from the assets fonts folder.
        String dhiFont = PreferenceManager.getDefaultSharedPreferences(parent.getContext()).getString("DHIFONT", "MVTypewriter.ttf");
        String arabFont = PreferenceManager.getDefaultSharedPreferences(parent.getContext()).getString("MYFONT", "UthmanTN1Ver10.otf");
        Typeface dhiTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/" + dhiFont);
        Typeface arabTypeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/" + arabFont);
        TextView arab = row.findViewById(R.id.arab);
        TextView dhivehi = row.findViewById(R.id.dhivehi);
        TextView id = row.findViewById(R.id.id_here);
        arab.setTypeface(arabTypeface);

        dhivehi.setTypeface(dhiTypeface);

        DuaModel duaModel = (DuaModel) this.list.get(position);

        arab.setText(duaModel.getArab());
        dhivehi.setText(duaModel.getDhivehi());
        // The number follows the current position, not a stored id, so after a filter leaves two
        // matches they are numbered 1 and 2.
        id.setText(String.valueOf(position+1));
        boolean isEmpty =  TextUtils.isEmpty(duaModel.getArab());

        // With no Arabic text, the Arabic view is hidden and the dhivehi text grows to size 20,
        // limited to two lines.
        if(isEmpty) {
            arab.setVisibility(View.GONE);
            dhivehi.setTextSize(20);
			dhivehi.setMaxLines(2);
        }

        return row;
    }
    /**
     * Matches are case-insensitive substrings of the title. An empty query shows everything in
     * duas again.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        this.list.clear();
        if (charText.length() == 0) {
            this.list.addAll(this.duas);
        }
        else
        {
            for (Object dua : this.duas) {
                DuaModel dm = (DuaModel) dua;
                if (dm.getTitle().toLowerCase().contains(charText)) {
                    this.list.add(dm);
                }

            }
        }
        notifyDataSetChanged();
    }
}
