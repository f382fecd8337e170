/*
 * Holds one record's ten columns as strings that the constructor sets once and the getters only
 * read back. The favorites and cards adapters keep these as their items, and their title filters
 * read getTitle.
 */
package com.norvenia.dailyazkar;

/**
 * One row of DataTable or CatTable, with the columns in the order the queries return them.
 */
public class DuaModel {

    /**
     * Each column, flags and counts included, is kept as the String passed in, with no parsing or
     * checks, so a null column stays null.
     */
    private String id, title, arab, dhivehi, info, ref, fav, cat, audio, count;

    /**
     * Arguments are all Strings, so passing two of them in the wrong order still compiles and
     * silently swaps those columns.
     */
    public DuaModel(String id, String title, String arab, String dhivehi, String info, String ref, String fav, String cat, String audio, String count) {
        this.id = id;
        this.title = title;
        this.arab = arab;
        this.dhivehi = dhivehi;
        this.info = info;
        this.ref = ref;
        this.fav = fav;
        this.cat = cat;
        this.audio = audio;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArab() {
        return arab;
    }

    public String getDhivehi() {
        return dhivehi;
    }

    public String getInfo() {
        return info;
    }

    public String getRef() {
        return ref;
    }

    public String getFav() {
        return fav;
    }

    public String getCat() {
        return cat;
    }

    public String getAudio() {
        return audio;
    }

    public String getCount() {
        return count;
    }
}
