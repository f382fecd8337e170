/*
 * Each call opens a new DatabaseHelper on the Robolectric application, inserts one entry or one
 * category row with the given values, and closes the helper.
 */
package com.norvenia.dailyazkar;

import org.robolectric.RuntimeEnvironment;

/**
 * Puts rows into the shipped database through DatabaseHelper's own inserts.
 */
final class Rows {

    static void entry(String title, String arab, String dhivehi, String fav, String cat) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Info, reference and count are fixed; ViewDuaTest expects "ref" and "3".
        helper.insertData(title, arab, dhivehi, "info", "ref", fav, cat, null, "3", helper.getWritableDatabase());
        helper.close();
    }

    static void group(String title, String cat) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.insertCat(title, null, null, null, null, "0", cat, null, null, helper.getWritableDatabase());
        helper.close();
    }
}
