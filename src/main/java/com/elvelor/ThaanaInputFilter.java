package com.elvelor;

import android.text.InputFilter;
import android.text.Spanned;

public class ThaanaInputFilter implements InputFilter {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			CharSequence transposed = ThaanaConversions.transposePhoneticSegha(source);
			// Returning null tells the framework to keep the source text as typed.
			if(transposed.equals(source))
				return null;
			else
				return transposed;
		}
}
