/*
 * A plain public-field drawer entry: MainActivity reads type to enable the row, and fragment and
 * data to open it.
 */
package com.ixredor.myvioletta;

/**
 * One drawer entry: a SECTION title, or an ITEM or EXTRA that opens its fragment class with its data.
 */
public class NavItem {

    /**
     * Only SECTION rows are disabled; EXTRA behaves as ITEM except that only the first ITEM opens
     * on start.
     */
    public static final int SECTION = 0;
    public static final int ITEM = 1;
    public static final int EXTRA = 2;

    public String text;
    public int icon;
    public int type;
    public Class<?> fragment;
    public String data;

    public NavItem(String text, int type) {
        this(text, 0, type, null, null);
    }

    public NavItem(String text, int icon, int type, Class<?> fragment, String data) {
        this.text = text;
        this.icon = icon;
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }
}
