/*
 * Each test drives the settings activity under Robolectric. It reads preference summaries from the
 * SettingsFragment held in R.id.container, taps a row, and builds the chooser screen from the
 * intent that the tap started. It then picks an entry and pauses and resumes the settings
 * activity, after which the summaries must show the choice. The helpers drain or advance the main
 * looper because list binding, search filtering and loading all reach the UI through posted work.
 * Values the app formats with, read through AppUtils, are checked against the summaries.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.SplashScreenActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import app.ui.settings.SettingsFragment;

/** The settings screen and its currency, date-format and theme choices. */
@RunWith(ProvidersRunner.class)
public class SettingsScreensTest {
    /**
     * setup() runs create, start and resume. JUnit builds a new test instance for every test
     * method, so each test gets its own freshly created settings activity.
     */
    private final ActivityController<SettingsPreferenceActivity> settings = Robolectric.buildActivity(SettingsPreferenceActivity.class).setup();

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round, which is
     * roughly five seconds plus idle time. The final assert turns a timeout into a test failure
     * instead of letting the test carry on with a partial state.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The argument is a string resource id, not the key itself; the key text is resolved through
     * getString. The cast assumes the container holds a SettingsFragment.
     */
    private Preference pref(int key) {
        SettingsFragment fragment = (SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.findPreference(settings.get().getString(key));
    }

    /** Taps a settings row and opens the screen it starts. */
    private <T extends Activity> T open(int key, Class<T> screen) {
        pref(key).performClick();
        // getNextStartedActivity removes the intent from the queue, so each tap must be read
        // exactly once here.
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The chooser is built from the very intent the tap produced, so any extras it carries
        // reach the screen.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * A RecyclerView only has holders for rows that are laid out. Idling before the scroll lets
     * the adapter bind, and idling after it lays out the target row; without that,
     * findViewHolderForAdapterPosition returns null for off-screen rows.
     */
    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Back on the settings screen after a choice. */
    private void back() {
        // Drives onPause then onResume on the same settings activity. The assertions that follow
        // each call expect the summaries to reflect the stored choice by then.
        settings.pause().resume();
    }

    @Test
    public void freshSettingsShowTheValuesTheAppUses() {
        Toolbar toolbar = settings.get().findViewById(R.id.toolbar);
        assertEquals("Settings", toolbar.getTitle().toString());
        // The default currency summary must equal the label for index 0, so with no choice stored
        // the first entry is the one in use.
        assertEquals(AppUtils.getCountryLabel(settings.get(), 0), pref(R.string.currency_key).getSummary().toString());
        // The summary's default date format is the one dates are formatted with.
        assertEquals(AppUtils.getDateFormat(settings.get()).toPattern(), pref(R.string.date_format_key).getSummary().toString());
        assertEquals("Blue", pref(R.string.app_theme_key).getSummary().toString());
        // The backup summary is compared exactly, including its trailing space.
        assertEquals("Google Drive ", pref(R.string.backup_database).getSummary().toString());
        assertEquals("3.6", pref(R.string.spv_key).getSummary().toString());
    }

    @Test
    public void chosenCurrencyShowsInSummaryAndAmounts() throws InterruptedException {
        CurrencySelectionActivity screen = open(R.string.currency_key, CurrencySelectionActivity.class);
        // Searching before all 30 entries have loaded would filter a partial list.
        waitFor(() -> screen.currencies.size() == 30);
        screen.searchView.setQuery("united states", false);
        // Advancing the looper clock by 200 ms lets any delayed work that the query posted run
        // before the result count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> screen.currencies.size() == 1);
        tapRow(screen.recyclerView, 0);
        assertTrue(screen.isFinishing());

        back();
        assertEquals("United States - English - $", pref(R.string.currency_key).getSummary().toString());
        // 1234.5 must come out with the chosen symbol, a thousands separator and two decimals.
        assertEquals("$1,234.50", AppUtils.formatCurrency(settings.get(), 1234.5));
    }

    @Test
    public void chosenDateFormatShowsInSummaryAndDates() {
        DateFormatSelectionActivity screen = open(R.string.date_format_key, DateFormatSelectionActivity.class);
        assertEquals("Date Format", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        // Row 5 is the entry whose pattern the summary is expected to show below.
        tapRow(screen.recyclerView, 5);
        assertTrue(screen.isFinishing());

        back();
        assertEquals("yyyy-MM-dd", pref(R.string.date_format_key).getSummary().toString());
        // GregorianCalendar months are zero-based, so the month argument 2 formats as 03 under the
        // chosen pattern.
        assertEquals("2026-03-04", AppUtils.getDateFormat(settings.get()).format(new GregorianCalendar(2026, 2, 4).getTime()));
    }

    @Test
    public void chosenThemeRelaunchesTheAppInIt() {
        ColorThemeActivity screen = open(R.string.app_theme_key, ColorThemeActivity.class);
        tapRow(screen.binding.recyclerView, 1);
        assertEquals(settings.get().getString(R.string.msgThemeColorChange), ShadowToast.getTextOfLatestToast());
        // The relaunch is started by the theme screen, not the settings activity, so it is read
        // from the theme screen's shadow.
        Intent relaunch = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), relaunch.getComponent().getClassName());
        // Tests the CLEAR_TOP bit with a mask, so other flags on the intent do not matter.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A new settings activity is built because a theme is applied when an activity is created;
        // the one already open keeps its old theme.
        SettingsPreferenceActivity reopened = Robolectric.buildActivity(SettingsPreferenceActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        // resolveRefs true follows attribute references, so primary.data holds the final color int
        // that is compared below.
        reopened.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(Color.parseColor("#00796B"), primary.data);
        SettingsFragment fragment = (SettingsFragment) reopened.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Teal", fragment.findPreference(reopened.getString(R.string.app_theme_key)).getSummary().toString());
    }
}
