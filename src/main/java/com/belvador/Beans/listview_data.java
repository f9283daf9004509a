package com.belvador.Beans;

/**
 * One row of an icon-and-label list: the row's drawable and its text.
 */
public class listview_data {

    /**
     * A drawable resource id, not an image object.
     */
    public int photo;

    public String name;

    public listview_data(int photo, String name) {
        this.photo = photo;
        this.name = name;
    }
}
