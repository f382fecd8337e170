/*
 * Runs the Thaana input pieces under Robolectric on real Android views. The text watcher and the
 * input filter must each turn TYPED into THAANA, the asset edit text and text view read their font
 * and direction from layout attributes, and ThaanaUtils applies a font and right-to-left to a
 * plain TextView. Typeface checks use assertSame against TypefaceManager, which works because the
 * manager is a singleton that keeps one Typeface per asset path.
 */
package com.elvelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThaanaTest {

    // "dhivehi, 12?" on the phonetic keyboard
    private static final String TYPED = "dhivehi, 12?";
    /**
     * The space and the digits appear unchanged in both strings, so they pass through conversion
     * as typed.
     */
    private static final String THAANA = "\u078b\u0780\u07a8\u0788\u07ac\u0780\u07a8\u060c 12\u061f";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds attributes as an inflated layout would supply them, so each custom view parses them
     * the same way; isrtl is given as the string form of a boolean.
     */
    private static AttributeSet attributes(String font, String rtl) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.assetfont, font).addAttribute(R.attr.isrtl, rtl).build();
    }

    @Test
    public void watcherAndFilterTurnTypedKeysIntoThaana() {
        EditText watched = new EditText(context);
        watched.addTextChangedListener(new ThaanaTextWatcher());
        // setText fires afterTextChanged, and the watcher's single pass over the text converts
        // every key.
        watched.setText(TYPED);
        assertEquals(THAANA, watched.getText().toString());
        // Inserting at the front makes the watcher rescan the whole text, and the assertion shows
        // the already converted part survives unchanged, so only the new key is turned into a
        // letter.
        watched.getText().insert(0, "a");
        assertEquals("\u07a6" + THAANA, watched.getText().toString());

        EditText filtered = new EditText(context);
        // The filter converts text before it is stored, whereas the watcher rewrites it
        // afterwards, yet both must give the same result.
        filtered.setFilters(new InputFilter[]{new ThaanaInputFilter()});
        filtered.setText(TYPED);
        assertEquals(THAANA, filtered.getText().toString());
        // Typing hands the filter a spannable, and only its start..end range is new.
        assertNull(new ThaanaInputFilter().filter(new SpannableString("12"), 0, 2, new SpannedString(""), 0, 0));
        // Only source[1..2], the key b, is returned converted, so the result is one letter long.
        assertEquals("\u0784", new ThaanaInputFilter().filter("ab", 1, 2, new SpannedString(""), 0, 0).toString());
    }

    @Test
    public void assetEditTextTakesItsFontDirectionAndWatcherFromTheLayout() {
        // The field gets the faruma asset and isrtl true straight from the attributes, with no
        // code setting either afterwards.
        ThaanaAssetEditText field = new ThaanaAssetEditText(context, attributes("fonts/faruma.ttf", "true"));
        assertSame(TypefaceManager.getInstance().getTypeface("fonts/faruma.ttf", context), field.getTypeface());
        assertEquals(View.TEXT_DIRECTION_RTL, field.getTextDirection());
        field.setText(TYPED);
        assertEquals(THAANA, field.getText().toString());

        // Only textMultiLine is given in the layout, yet the expected type also carries the
        // no-suggestions flag, ORed in by the view.
        AttributeSet multiLine = Robolectric.buildAttributeSet().addAttribute(android.R.attr.inputType, "textMultiLine").build();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                new ThaanaAssetEditText(context, multiLine).getInputType());

        ThaanaAssetTextView label = new ThaanaAssetTextView(context, attributes("fonts/faruma.ttf", "false"));
        assertSame(field.getTypeface(), label.getTypeface());
        // With isrtl false only the absence of RTL is asserted, not which direction the label ends
        // up with.
        assertNotEquals(View.TEXT_DIRECTION_RTL, label.getTextDirection());
    }

    @Test
    public void thaanafyGivesAViewTheFontAndRightToLeft() throws Exception {
        TextView view = new TextView(context);
        // Unlike the asset views, this call works on any TextView and is checked for layout
        // direction as well as text direction.
        ThaanaUtils.thaanafyTextViewSubclass(view, "fonts/MV_Waheed.otf");
        assertSame(TypefaceManager.getInstance().getTypeface("fonts/MV_Waheed.otf", context), view.getTypeface());
        assertEquals(View.TEXT_DIRECTION_RTL, view.getTextDirection());
        assertEquals(View.LAYOUT_DIRECTION_RTL, view.getLayoutDirection());
    }
}
