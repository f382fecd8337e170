/*
 * Provides a text view that reads its assetfont and isrtl layout attributes once, in the
 * constructor, and applies right-to-left layout and a TypefaceManager typeface.
 */
package com.elvelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class ThaanaAssetTextView extends TextView {

	public ThaanaAssetTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.ThaanaAssetTextView,
				0, 0);
		try {
			String fontAsset = a.getString(R.styleable.ThaanaAssetTextView_assetfont);
			boolean isRtl = a.getBoolean(R.styleable.ThaanaAssetTextView_isrtl,true);
			if(isRtl) {
				// The direction and alignment setters exist only from API 17, so older devices get
				// right gravity instead.
				if(android.os.Build.VERSION.SDK_INT >= 17) {
					setTextDirection(View.TEXT_DIRECTION_RTL);
					setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
					setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
					setGravity(Gravity.START);
				}else {
					setGravity(Gravity.RIGHT);
				}
			}
			// With no assetfont attribute, the view keeps the typeface the layout or theme gave
			// it.
			if (null != fontAsset)
				setTypeface(TypefaceManager.getInstance().getTypeface(fontAsset, context));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			a.recycle();
		}
	}


}
