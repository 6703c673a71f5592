/*
 * An immutable value whose three final fields are set once in the constructor; the adapter reads
 * only the icon and the text.
 */
package com.raldazo.common.data;

/**
 * A list row: an action id, an icon and a label.
 */
public class IconText {
    private final int id;
    private final int icon;
    private final String text;

    public IconText(int id, int icon, String text) {
        this.id = id;
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
