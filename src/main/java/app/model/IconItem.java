package app.model;

import android.content.res.TypedArray;

/**
 * One drawer row: its title and the drawer's whole icon array (IconListAdapter picks the icon by
 * row position).
 */
public class IconItem {
    private String title;
    private TypedArray icons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TypedArray getIcons() {
        return icons;
    }

    public void setIcon(TypedArray icons) {
        this.icons = icons;
    }
}
