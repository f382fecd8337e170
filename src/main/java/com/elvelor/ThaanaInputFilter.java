/*
 * Input filter that converts newly typed text with ThaanaConversions before it reaches the field.
 */
package com.elvelor;

import android.text.InputFilter;
import android.text.Spanned;

public class ThaanaInputFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			CharSequence typed = source.subSequence(start, end);
			CharSequence transposed = ThaanaConversions.transposePhoneticSegha(typed);
			// Returning null keeps the typed text as it is, while returning a sequence replaces
			// the typed range.
			if(transposed.toString().equals(typed.toString()))
				return null;
			else
				return transposed;
		}
}
