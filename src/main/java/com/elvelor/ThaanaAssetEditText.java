/*
 * Provides a text input field that turns off keyboard suggestions and attaches a
 * ThaanaTextWatcher. It then reads its layout attributes to set right-to-left layout and a
 * typeface from TypefaceManager. All of this happens once in the constructor.
 */
package com.elvelor;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

public class ThaanaAssetEditText extends EditText {

	public ThaanaAssetEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the ThaanaAssetTextView attribute set, so this field accepts the same assetfont
		// and isrtl attributes as that view. The finally block recycles the array even when
		// reading fails.
		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.ThaanaAssetTextView,
				0, 0);

		// disable suggestions, keeping the input type the layout gives
		setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		addTextChangedListener(new ThaanaTextWatcher());

		try {
			String fontAsset = a.getString(R.styleable.ThaanaAssetTextView_assetfont);
			// isrtl defaults to true, so a layout that omits it still gets right-to-left layout.
			boolean isRtl = a.getBoolean(R.styleable.ThaanaAssetTextView_isrtl,true);
			if (isRtl) {
				if (android.os.Build.VERSION.SDK_INT >= 17) {
					setTextDirection(View.TEXT_DIRECTION_RTL);
					setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
					setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
					setGravity(Gravity.START);
				} else {
					setGravity(Gravity.RIGHT);
				}
			}
			if (fontAsset != null) {
				setTypeface(TypefaceManager.getInstance().getTypeface(fontAsset, context));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			a.recycle();
		}
	}



}
