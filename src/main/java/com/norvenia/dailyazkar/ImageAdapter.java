/*
 * Builds the home-screen grid of topic cards and sends each tapped card to the screen for its
 * topic. getCount and getView read two parallel arrays, mThumbIds for images and mThumbTxt for
 * labels, by the same position. getView stores that position as the card's tag and attaches an
 * ImageClickListener carrying the card's label. On a tap, the listener reads the tag back. A
 * switch then starts either ListDuasActivity with a fixed "ID" extra or GroupsActivity with a
 * "category" extra. The label always travels along as "title_name". The array order, the tag and
 * the switch cases must therefore stay aligned.
 */
package com.norvenia.dailyazkar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {

    ImageView imageView;
    TextView text;

    private Context mContext;

    /**
     * Context used to inflate card layouts, load the font asset and start activities; the click
     * listener reaches it through the enclosing adapter instance.
     */
    public ImageAdapter(Context c) {
        mContext = c;
    }

    /**
     * The grid size comes from mThumbIds alone, but getView also indexes mThumbTxt and onClick
     * switches on the same position. Both arrays must keep the same length (27 each here) and
     * match the switch cases 0 to 26.
     */
    public int getCount() {
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View listView;

        // A new layout is inflated on every call and convertView is never reused, so each card
        // gets its own views and its own listener.
        listView = View.inflate(mContext, R.layout.grid_view, null);

        RelativeLayout relativeLayout = listView.findViewById(R.id.relaGrid);
        CardView cardView = listView.findViewById(R.id.cardView);

        ImageView imageView = relativeLayout.findViewById(R.id.chooseImage);
        TextView text = relativeLayout.findViewById(R.id.chooseText);

        // The same position picks the image and the label from the two parallel arrays, so index 0
        // pairs the first drawable with the first string.
        imageView.setImageResource(mThumbIds[position]);
        text.setText(mThumbTxt[position]);

        // The label is captured here and handed to the listener, so the tapped card forwards its
        // own label as the next screen's title.
        String title = String.valueOf(mThumbTxt[position]);

        //Custom Font
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/MVTypewriter.ttf");
        // The typeface is created from the assets folder on each getView call and applied only to
        // the label.
        text.setTypeface(font);

        // The position is boxed into the card's tag; onClick casts it back to Integer to choose
        // the destination, so the tag type and the switch values must agree.
        cardView.setTag(new Integer(position));

        cardView.setOnClickListener(new ImageClickListener(title));

        return listView;

    }

    /**
     * Entry order fixes both the grid order and the routing in onClick. Inserting or reordering an
     * image means updating mThumbTxt at the same index and shifting the matching switch cases.
     */
    public Integer[] mThumbIds = {
            R.drawable.morning, R.drawable.evening, R.drawable.salat, R.drawable.home, R.drawable.coffin, R.drawable.mosque,
            R.drawable.travel, R.drawable.garments, R.drawable.toilet, R.drawable.food, R.drawable.weather,
            R.drawable.marriage, R.drawable.sleep, R.drawable.ablution, R.drawable.animal, R.drawable.sickness,
            R.drawable.ramadan, R.drawable.kids, R.drawable.parents, R.drawable.anger, R.drawable.repentance,
            R.drawable.money, R.drawable.hajj, R.drawable.praise, R.drawable.protection, R.drawable.education,
            R.drawable.quran
    };

    /**
     * Labels aligned index by index with mThumbIds; each one is shown on its card and passed on as
     * "title_name".
     */
    private String[] mThumbTxt = {
            "\u0780\u07ac\u0782\u078b\u07aa\u0782\u07aa\u078e\u07ac \u079b\u07a8\u0786\u07aa\u0783\u07aa",
            "\u0780\u07a6\u0788\u07a9\u0783\u07aa\u078e\u07ac \u079b\u07a8\u0786\u07aa\u0783\u07aa",
            "\u0782\u07a6\u0789\u07a7\u078b\u07aa",
            "\u078e\u07ac\u0787\u07a6\u0781\u07b0\u0788\u07a6\u078b\u07ac \u0782\u07a8\u0786\u07aa\u078c\u07aa\u0782\u07b0",
            "\u0796\u07a6\u0782\u07a7\u0792\u07a7",
            "\u0789\u07a8\u0790\u07b0\u0786\u07a8\u078c\u07b0",
            "\u078b\u07a6\u078c\u07aa\u0783\u07aa\u078a\u07a6\u078c\u07aa\u0783\u07aa",
            "\u0780\u07ac\u078b\u07aa\u0782\u07b0 \u0787\u07ac\u0785\u07aa\u0782\u07b0",
            "\u078a\u07a7\u0780\u07a7\u0782\u07a7",
            "\u0786\u07ac\u0787\u07a8\u0782\u07b0\u0784\u07aa\u0787\u07a8\u0782\u07b0",
            "\u0788\u07a8\u0787\u07b0\u0790\u07a7\u0783\u07a6",
            "\u0786\u07a6\u0787\u07a8\u0788\u07ac\u0782\u07a8",
            "\u0782\u07a8\u078b\u07aa\u0782\u07b0",
            "\u0788\u07aa\u079f\u07ab",
            "\u0796\u07a6\u0782\u07a6\u0788\u07a7\u0783\u07aa",
            "\u0784\u07a6\u078d\u07a8\u0789\u07a6\u0791\u07aa\u0786\u07a6\u0782\u07b0",
            "\u0783\u07a6\u0789\u07a6\u079f\u07a7\u0782\u07b0",
            "\u078b\u07a6\u0783\u07a8\u0782\u07b0",
            "\u0789\u07a6\u0787\u07a8\u0782\u07b0\u0784\u07a6\u078a\u07a6\u0787\u07a8\u0782\u07b0",
            "\u0787\u07a8\u0780\u07b0\u0790\u07a7\u0790\u07b0\u078c\u07a6\u0787\u07b0",
            "\u078c\u07a6\u0787\u07aa\u0784\u07a7\u0788\u07aa\u0782\u07b0",
            "\u0783\u07a8\u0792\u07aa\u07a4\u07a7\u0787\u07a8 \u078b\u07a6\u0783\u07a6\u0782\u07a8",
            "\u0799\u07a6\u0787\u07b0\u0796\u07aa \u07a2\u07aa\u0789\u07b0\u0783\u07a7",
            "\u079d\u07aa\u0786\u07aa\u0783\u07aa \u078c\u07a6\u07a2\u07aa\u0783\u07a9\u078a\u07aa",
            "\u0783\u07a6\u0787\u07b0\u0786\u07a7\u078c\u07ac\u0783\u07a8\u0786\u07a6\u0782\u07b0",
            "\u07a2\u07a8\u078d\u07b0\u0789\u07aa",
            "\u078b\u07aa\u07a2\u07a7 \u07a4\u07aa\u0783\u07aa\u0787\u07a7\u0782\u07aa\u0782\u07b0"
    };

    /**
     * One listener is created per card and holds only that card's label. It reaches the context
     * through the outer adapter rather than keeping its own reference.
     */
    class ImageClickListener implements View.OnClickListener {

        private final ImageAdapter adapter = ImageAdapter.this;
        private final String title;

        ImageClickListener(String title) {
            this.title = title;
        }

        @Override
        public void onClick(final View itemView) {

            // The cast holds because getView always sets an Integer tag on the card; the value is
            // unboxed when the switch runs.
            final Integer position = (Integer) itemView.getTag();

            // Both intents are built before the switch on every click.
            Intent intentQuery = new Intent(adapter.mContext, ListDuasActivity.class);

            Intent intentGroup = new Intent(adapter.mContext, GroupsActivity.class);

            // Positions 0, 1, 25 and 26 open ListDuasActivity with a hard-coded "ID". All other
            // listed positions open GroupsActivity with a "category" string, and only the chosen
            // intent is started.
            switch (position) {
                case 0:
                    intentQuery.putExtra("title_name", title);
                    // ListDuasActivity passes this "ID" value straight to its database lookup, so
                    // position 0 lists the rows selected by "27".
                    intentQuery.putExtra("ID", "27");
                    adapter.mContext.startActivity(intentQuery);
                    break;
                case 1:
                    intentQuery.putExtra("title_name", title);
                    intentQuery.putExtra("ID", "133");
                    adapter.mContext.startActivity(intentQuery);
                    break;
                case 2:
                    intentGroup.putExtra("title_name", title);
                    // The category is the one-based position, so position 2 sends "3" and position
                    // 17 sends "18".
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 3:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 4:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 5:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 6:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 7:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 8:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 9:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 10:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 11:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 12:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 13:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 14:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 15:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 16:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 17:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 18:
                    intentGroup.putExtra("title_name", title);
                    // Position 18 breaks the position + 1 pattern and sends "29" rather than "19".
                    intentGroup.putExtra("category", "29");
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 19:
                    intentGroup.putExtra("title_name", title);
                    // From here the one-based rule resumes, so position 19 sends "20" and position
                    // 24 sends "25".
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 20:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 21:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 22:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 23:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 24:
                    intentGroup.putExtra("title_name", title);
                    intentGroup.putExtra("category", String.valueOf(position + 1));
                    adapter.mContext.startActivity(intentGroup);
                    break;
                case 25:
                    // The last two cards go back to ListDuasActivity with fixed IDs, "137" for
                    // position 25 and "147" for position 26.
                    intentQuery.putExtra("title_name", title);
                    intentQuery.putExtra("ID", "137");
                    adapter.mContext.startActivity(intentQuery);
                    break;
                case 26:
                    intentQuery.putExtra("title_name", title);
                    intentQuery.putExtra("ID", "147");
                    adapter.mContext.startActivity(intentQuery);
                    break;
                default:
                    // Any position without a case creates a CustomToast with the card's label
                    // instead of starting an activity.
                    new CustomToast(adapter.mContext, title);
                    break;
            }

        }
    }

    public interface CardListener {
        void onSelected();
    }
}
