package app.theme;

/**
 * One colour theme as the theme list shows it (AppUtils.getThemeList, ThemeColorAdapter): the
 * style id, its name and the colours read from it. primary is colorPrimary, secondary
 * colorPrimaryDark, accent colorAccent and background android:colorBackground.
 */
public class ColorItem {
    private int theme;
    private String name;
    private int colorPrimary;
    private int colorPrimaryDark;
    private int colorAccent;
    private int backgroundColor;
    private int snackBarError;
    private int snackBarSuccess;

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrimaryColor() {
        return colorPrimary;
    }

    public void setColorPrimary(int colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public int getSecondaryColor() {
        return colorPrimaryDark;
    }

    public void setColorPrimaryDark(int colorPrimaryDark) {
        this.colorPrimaryDark = colorPrimaryDark;
    }

    public int getAccentColor() {
        return colorAccent;
    }

    public void setColorAccent(int colorAccent) {
        this.colorAccent = colorAccent;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setSnackBarError(int snackBarError) {
        this.snackBarError = snackBarError;
    }

    public void setSnackBarSuccess(int snackBarSuccess) {
        this.snackBarSuccess = snackBarSuccess;
    }
}
