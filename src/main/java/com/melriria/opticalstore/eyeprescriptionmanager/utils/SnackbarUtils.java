/*
 * Recolors a Snackbar: tintSnackbar sets the given background color and makes the message text
 * white, returning the same Snackbar so calls can be chained.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public abstract class SnackbarUtils {
    private static final int errorRed = Color.parseColor("#f41515");
    private static final int crimson = Color.parseColor("#E31D46");

    /**
     * A null snackbar comes back as null with nothing changed; the text view id is the Material
     * library's own snackbar_text.
     */
    private static Snackbar applySnackbarColor(Snackbar snackbar, int col) {
        final View snackbarView = getSnackbarView(snackbar);
        if (snackbarView != null) {
            snackbarView.setBackgroundColor(col);
            // specific to setting the snackBar message colour
            ((TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).setTextColor(Color.WHITE);
        }
        return snackbar;
    }

    private static View getSnackbarView(Snackbar snackbar) {
        if (snackbar != null) {
            return snackbar.getView();
        }
        return null;
    }

    public static Snackbar tintSnackbar(Snackbar snackbar, int col) {
        return applySnackbarColor(snackbar, col);
    }
}
