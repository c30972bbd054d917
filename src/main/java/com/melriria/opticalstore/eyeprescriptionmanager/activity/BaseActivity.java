/*
 * Base class for the app's activities. onCreate applies the theme saved in preferences, then fills
 * the shared fields that subclasses read: the context, its simple class name, a transparent
 * loading dialog, and the preferences with a single editor. Three navigation helpers start a
 * target screen either on top of the current stack or as a fresh task with every other activity
 * cleared.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer.UserGuidelinesActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

public class BaseActivity extends AppCompatActivity {
    /**
     * Refers to the activity itself, so subclasses can pass it wherever a Context is needed, even
     * from inner listeners.
     */
    public Context context = this;
    /**
     * Set in onCreate to the runtime subclass's simple name and used as a log tag.
     */
    public String className = "";
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public Dialog loadingDialog;
    public Toolbar toolbar;

    /**
     * The saved theme id is an index into the all_Styles array. A missing preference selects index
     * 0, and an entry that is not a resource gives resource id 0.
     */
    private void applyTheme(Context context) {
        //apply the theme stored in preferences
        SharedPreferences preferences = AppUtils.getPreferences(context);
        TypedArray allStyles = context.getResources().obtainTypedArray(R.array.all_Styles);
        context.setTheme(allStyles.getResourceId(preferences.getInt(context.getResources().getString(R.string.pref_preference_theme_id), 0), 0));
        // recycle hands the TypedArray back to the resources, so it must not be read after this
        // line.
        allStyles.recycle();
    }

    /**
     * false clears the whole task so that back leaves the app. true adds no flags and simply
     * pushes the screen. openMain and openUserGuidelines follow the same rule.
     */
    public void openCurrencySelection(boolean clearTop) {
        Intent intent = new Intent(context, CurrencySelectionMainActivity.class);
        if (!clearTop) {
            //remove entire activity stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    public void openMain(boolean clearTop) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!clearTop) {
            //remove entire activity stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    public void openUserGuidelines(boolean clearTop) {
        Intent intent = new Intent(context, UserGuidelinesActivity.class);
        if (!clearTop) {
            //remove entire activity stack
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = context.getClass().getSimpleName();
        // The theme is set after super.onCreate but before subclasses inflate their layouts in
        // their own onCreate, so their views pick it up.
        applyTheme(this);
        //creating loading dialog object
        loadingDialog = UiHelper.createTransparentDialog(context);
        //creating preference object
        preferences = AppUtils.getPreferences(context);
        // One editor is shared for the activity's lifetime. Each write still needs apply or commit
        // before it takes effect.
        preferencesEditor = preferences.edit();
    }
}
