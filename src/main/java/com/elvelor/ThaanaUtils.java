/*
 * Gives an existing TextView subclass a TypefaceManager typeface and right-to-left layout in one
 * call.
 */
package com.elvelor;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

public class ThaanaUtils {
	/**
	 * view must be a TextView or a subclass, or the cast throws ClassCastException.
	 */
	public static void thaanafyTextViewSubclass(View view,String assetFont) throws IOException{
		// easy way to thaanafy text views of custom classes
		TextView tv = (TextView)view;
		tv.setTypeface(TypefaceManager.getInstance().getTypeface(assetFont, view.getContext()));
		if (android.os.Build.VERSION.SDK_INT >= 17) {
			tv.setTextDirection(View.TEXT_DIRECTION_RTL);
			tv.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
			tv.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
			tv.setGravity(Gravity.START);
		} else {
			tv.setGravity(Gravity.RIGHT);
		}
	}

}
