/*
 * Robolectric shadow for Toast whose makeText overloads return a Toast holding the framework's
 * transient-notification view with the text already in its message field; the resource-id form
 * resolves its text and delegates to the other.
 */
package com.norvenia.dailyazkar;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives Toast.makeText the platform's own text view, as a device does for targetSdkVersion 29 and
 * below; Robolectric's ShadowToast gives none, and CustomToast styles that view.
 */
@Implements(Toast.class)
public class ShadowDeviceToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        // The layout is looked up by name in the system resources, since the app has no constant
        // for it.
        int layout = Resources.getSystem().getIdentifier("transient_notification", "layout", "android");
        View view = LayoutInflater.from(context).inflate(layout, null);
        ((TextView) view.findViewById(android.R.id.message)).setText(text);
        toast.setView(view);
        // The text goes on the toast as well as on the inflated view.
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getText(resId), duration);
    }
}
