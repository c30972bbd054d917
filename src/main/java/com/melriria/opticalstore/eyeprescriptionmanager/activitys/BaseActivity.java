package com.melriria.opticalstore.eyeprescriptionmanager.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.nevigationDrawer.UserGuidelinesActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

/**
 * Base for the app's activities. It applies the stored theme, creates the shared dialog, opens
 * preferences with one editor, and offers navigation helpers for subclasses.
 */
public class BaseActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public String className;
    public Dialog dialog;

    public BaseActivity() {
        // Only a reference is stored here. The activity cannot be used as a Context until it is
        // attached, so resources and preferences are first used in onCreate.
        this.context = this;
        this.className = "";
    }

    /**
     * The stored preference is an index into color_theme_id_array and defaults to 0 when unset. An
     * entry that holds no resource yields style 0.
     */
    private void applyTheme(Context context) {
        SharedPreferences preferences = AppUtils.getPreferences(context);

        Resources resources = context.getResources();
        TypedArray themeColor = resources.obtainTypedArray(R.array.color_theme_id_array);
        int selectedTheme = preferences.getInt(resources.getString(R.string.pref_theme), 0);
        int style = themeColor.getResourceId(selectedTheme, 0);
        themeColor.recycle();
        context.setTheme(style);
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the runtime class, so each subclass reports its own simple name, e.g.
        // "MainActivity".
        className = context.getClass().getSimpleName();
        applyTheme(this);

        dialog = AppUtils.createDialog(context);

        preferences = AppUtils.getPreferences(context);
        // One editor is kept for the activity's lifetime, and callers commit through it. That is
        // why the uncommitted-edit lint warning is suppressed on this method.
        preferencesEditor = preferences.edit();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With false, the flags clear the whole task and the new activity becomes its root, so back
     * cannot return here. With true, it is pushed on the existing stack.
     */
    public void openMainActivity(boolean isCheckFirstTime) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!isCheckFirstTime) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);
    }

    /**
     * Same flag rule as openMainActivity.
     */
    public void openCurrencySelection(boolean isCheckFirstTime) {
        Intent intent = new Intent(context, CurrencySelectionMainActivity.class);
        if (!isCheckFirstTime) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);
    }

    /**
     * Same flag rule as openMainActivity.
     */
    public void openUserGuidelines(boolean isCheckFirstTime) {
        Intent intent = new Intent(context, UserGuidelinesActivity.class);
        if (!isCheckFirstTime) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }

        startActivity(intent);
    }

}
