/*
 * Shows a short toast with white MV_Waheed text at size 18 on a custom background, as soon as one
 * is constructed.
 */
package com.norvenia.dailyazkar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast extends Toast {
    private String showToast;
    private Context c;
    public CustomToast(Context context,String message) {

        super(context);
        c=context;
        showToast=message;
        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "fonts/MV_Waheed.otf");
        // A separate standard Toast built here carries the message. The cast assumes its view is a
        // LinearLayout whose first child is the text view.
        Toast toast = Toast.makeText(context, showToast,Toast.LENGTH_SHORT);
        LinearLayout toastLayout = (LinearLayout) toast.getView();
        TextView toastTV = (TextView) toastLayout.getChildAt(0);
        toastTV.setTypeface(custom_font);
        toastTV.setTextSize(18);
        toastTV.setTextColor(Color.WHITE);
        toast.getView().setBackgroundResource(R.layout.toast_background_color);
        toast.show();

    }
}
