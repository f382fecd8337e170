/*
 * Stand-in for the debug link of the IDE the app was written in (it sent the app's log to the
 * IDE while debugging). That IDE is not here, so this does nothing and lets the app's code run.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String idePackage) {
    }
}
