package com.elvelor;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Turns the Latin keys of the phonetic keyboard into Thaana letters as the user types.
 */
public class ThaanaTextWatcher implements TextWatcher {

	// Set while this watcher's own replaces run, so the calls they trigger return at once.
	private boolean converting;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each replace calls the watchers again; this loop alone converts the whole text.
		if (converting) {
			return;
		}
		converting = true;
		for (int i = 0; i < s.length(); i++) {
			char typed = s.charAt(i);
			char thaana = ThaanaConversions.transposePhoneticSegha(typed);
			if (typed != thaana) {
				s.replace(i, i + 1, String.valueOf(thaana));
			}
		}
		converting = false;
	}
}
