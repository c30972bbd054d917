/*
 * Shows the settings screen and sends clicks on its preferences to selection screens, database
 * export and import, and Google Drive backup and restore. onCreate registers two document-picker
 * result launchers, and onCreatePreferences, which runs within it, stores the hosting activity as
 * context. onResume rebuilds the screen from XML, looks up each preference, fills in summaries
 * from shared preferences and makes this fragment the click listener. Each of the five data
 * actions first needs a network connection and a stored purchase flag, and starts billing setup
 * when the flag is false. Documents picked for export and import come back through the launchers,
 * which hand them to DatabaseBackup.
 */
package app.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.ColorThemeActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.CurrencySelectionActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.DateFormatSelectionActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.SettingsPreferenceActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DialogUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.PurchaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.data.DatabaseBackup;
import app.data.GoogleDriveManager;

import task.FileCopyTask;

import java.io.File;
import java.util.Objects;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    private static final String TAG = "f";

    /**
     * Looked up by key in bindPreferences; onPreferenceClick matches the clicked preference
     * against them by reference, so they must be looked up again whenever the screen is rebuilt.
     */
    Preference currencyPref, versionPref, themePref, exportPref, dateFormatPref, folderPref, importPref, driveBackupPref, driveRestorePref;

    /**
     * Read for the summaries, and written with the chosen export location.
     */
    SharedPreferences preferences;
    /**
     * Registered in onCreate and launched from onPreferenceClick when the user picks a file to
     * export to or import from.
     */
    ActivityResultLauncher<Intent> exportLauncher, importLauncher;
    /**
     * Created lazily by showPurchaseDialog and released in onDestroy, so the fragment holds at
     * most one billing manager at a time.
     */
    PurchaseManager purchaseManager;
    /**
     * The hosting activity, set in onCreatePreferences; the permission request in
     * onPreferenceClick casts it to Activity.
     */
    Context context;

    /**
     * Reuses an existing manager, so repeated clicks start billing setup again on the same
     * instance.
     */
    private void showPurchaseDialog() {
        if (purchaseManager == null) {
            purchaseManager = new PurchaseManager(context);
        }
        purchaseManager.startBillingSetup();
    }

    /**
     * Must run after the preference XML is added, since each findPreference result is used without
     * a null check. Summaries are filled before the listeners are set, and versionPref gets a
     * summary but no click listener.
     */
    private void bindPreferences() {

        preferences = AppUtils.getPreferences(context);

        currencyPref = findPreference(getResources().getString(R.string.currency_key));
        dateFormatPref = findPreference(getResources().getString(R.string.date_format_key));

        exportPref = findPreference(getResources().getString(R.string.export_data_in_db));
        folderPref = findPreference(getResources().getString(R.string.export_database));
        importPref = findPreference(getResources().getString(R.string.import_data_from_db));
        driveBackupPref = findPreference(getResources().getString(R.string.backup_database));
        driveRestorePref = findPreference(getResources().getString(R.string.restore_database));

        themePref = findPreference(getResources().getString(R.string.app_theme_key));
        versionPref = findPreference(getResources().getString(R.string.spv_key));

        updatePreferenceSummaries();

        currencyPref.setOnPreferenceClickListener(this);
        dateFormatPref.setOnPreferenceClickListener(this);
        exportPref.setOnPreferenceClickListener(this);
        folderPref.setOnPreferenceClickListener(this);
        importPref.setOnPreferenceClickListener(this);
        driveBackupPref.setOnPreferenceClickListener(this);
        driveRestorePref.setOnPreferenceClickListener(this);
        themePref.setOnPreferenceClickListener(this);

    }

    /**
     * The stored date format and theme values are indexes into R.array.date_formats and
     * R.array.list_themes. The date format defaults to Constants.DEFAULT_DATE_FORMAT_POS, as in the
     * AppUtils formatters, the theme to 0, the first entry; each must stay below its array length.
     */
    private void updatePreferenceSummaries() {
        // Currency is stored as an int, 0 when none is stored, and AppUtils turns it into the
        // label.
        currencyPref.setSummary(AppUtils.getCountryLabel(context, preferences.getInt(context.getResources().getString(R.string.currency_key), 0)));
        dateFormatPref.setSummary(context.getResources().getStringArray(R.array.date_formats)[preferences.getInt(context.getResources().getString(R.string.date_format_key), Constants.DEFAULT_DATE_FORMAT_POS)]);

        // The folder summary is replaced only when an export location is stored; otherwise the XML
        // summary stays. The stored value is the URI path that exportLauncher saves.
        String path = preferences.getString(context.getResources().getString(R.string.export_database), "");
        if (!path.isEmpty())
            folderPref.setSummary(getString(R.string.database_exported_to_location) + "\"" + preferences.getString(context.getResources().getString(R.string.export_database), "") + "\"");

        themePref.setSummary(context.getResources().getStringArray(R.array.list_themes)[preferences.getInt(context.getResources().getString(R.string.app_theme_key), 0)]);

        // The backup_database key holds the account text for both Drive entries. When it is empty
        // both show a generic label, otherwise both show the stored text.
        String googleAccount = preferences.getString(context.getResources().getString(R.string.backup_database), "");
        Objects.requireNonNull(googleAccount);

        if (googleAccount.isEmpty()) {
            driveBackupPref.setSummary("Google Drive ");
            driveRestorePref.setSummary("Google Drive ");
        } else {
            driveBackupPref.setSummary(preferences.getString(context.getResources().getString(R.string.backup_database), ""));
            driveRestorePref.setSummary(preferences.getString(context.getResources().getString(R.string.backup_database), ""));
        }

        versionPref.setSummary("3.6");
    }

    /**
     * The selection and theme entries only open their activities. The five data entries check the
     * network, then the purchase flag, and show a no-internet toast when offline. Returning false
     * tells the preference framework the click was not handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {

        if (currencyPref == preference) {
            context.startActivity(new Intent(context, CurrencySelectionActivity.class));
        } else if (dateFormatPref == preference) {
            context.startActivity(new Intent(context, DateFormatSelectionActivity.class));
        } else if (exportPref == preference) {
            if (AppUtils.isNetworkConnected(context)) {
                // The flag is read fresh on each click, so a change to it takes effect on the next
                // click without rebuilding the screen.
                final boolean isInAppPurchase = AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false);
                if (isInAppPurchase) {
                    // At API level R and later the backup is written at once. Earlier levels only
                    // request write storage permission here, and the result is delivered to the
                    // hosting activity under Constants.STORAGE_PERMISSION_REQUEST_CODE.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        DatabaseBackup.backupToDefaultPath(context);
                    } else {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.STORAGE_PERMISSION_REQUEST_CODE);
                    }
                } else {
                    showPurchaseDialog();
                }
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.no_internet), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else if (folderPref == preference) {
            if (AppUtils.isNetworkConnected(context)) {
                final boolean isInAppPurchase = AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false);
                if (isInAppPurchase) {
                    // Asks the system picker to create a new document. The suggested name is the
                    // DatabaseBackup timestamp, then the trimmed app name, then ".db"; the chosen
                    // URI returns through exportLauncher.
                    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("application/octet-stream");
                    intent.putExtra(Intent.EXTRA_TITLE, DatabaseBackup.getTimestamp(context) + getResources().getString(R.string.app_name).trim() + ".db");
                    exportLauncher.launch(intent);
                } else {
                    showPurchaseDialog();
                }
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.no_internet), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else if (importPref == preference) {
            if (AppUtils.isNetworkConnected(context)) {
                final boolean isInAppPurchase = AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false);
                if (isInAppPurchase) {
                    // The picker opens only from the dialog's callback, and the dialog shows the
                    // export folder path first. The grant flags ask for read, write, persistable
                    // and prefix access to the picked file, which returns through importLauncher.
                    DialogUtils.showDialog(context, getResources().getString(R.string.select_db_file_msg), DialogUtils.getExportFolderPath(), R.drawable.ic_import, 0, "", (dialog, text) -> {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);

                        AppUtils.addInitialLocation(context, preferences, intent);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("application/octet-stream");
                        importLauncher.launch(intent);
                    });
                } else {
                    showPurchaseDialog();
                }
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.no_internet), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else if (driveBackupPref == preference) {
            if (AppUtils.isNetworkConnected(context)) {
                final boolean isInAppPurchase = AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false);
                if (isInAppPurchase) {
                    // Both the manager and the mode are static, so each Drive click replaces any
                    // earlier manager, and the mode last set is shared process-wide.
                    SettingsPreferenceActivity.driveManager = new GoogleDriveManager(context);
                    GoogleDriveManager.mode = GoogleDriveManager.MODE_BACKUP;
                } else {
                    showPurchaseDialog();
                }
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.no_internet), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else if (driveRestorePref == preference) {
            if (AppUtils.isNetworkConnected(context)) {
                final boolean isInAppPurchase = AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false);
                if (isInAppPurchase) {
                    SettingsPreferenceActivity.driveManager = new GoogleDriveManager(context);
                    GoogleDriveManager.mode = GoogleDriveManager.MODE_RESTORE;
                } else {
                    showPurchaseDialog();
                }
            } else {
                UiHelper.showToast(context, getResources().getString(R.string.no_internet), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else if (themePref == preference) {
            context.startActivity(new Intent(context, ColorThemeActivity.class));
        }

        return false;
    }

    /**
     * Both launchers are registered here because AndroidX allows registration only until the
     * fragment is created. Registering later, for example in onPreferenceClick, throws
     * IllegalStateException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        exportLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // The result data contains a URI for the document or directory that the user selected.
                final Intent data = result.getData();
                if (data != null) {
                    Uri exportUri = data.getData();
                    UiHelper.logWithContext(context, "treeUri -->> " + exportUri, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    // The URI's path is stored before exporting, so the folder summary shows it
                    // after the next onResume.
                    preferences.edit().putString(getResources().getString(R.string.export_database), exportUri.getPath()).apply();
                    DatabaseBackup.exportDatabase(context, exportUri);
                } else {
                    Log.e(TAG, "data is null");
                }
            } else {
                Log.d(TAG, "User cancelled file browsing {}");
            }
        });

        importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The result data contains a URI for the document or directory that the user selected.
                        final Intent data = result.getData();
                        if (data != null) {
                            final Uri treeUri = data.getData();
                            UiHelper.logMessage(TAG, "treeUri --> " + treeUri, Thread.currentThread().getStackTrace()[2].getLineNumber());

                            // FileCopyTask receives the picked URI and calls back with a file
                            // path. The absolute form of that path goes to BackupRestoreTask,
                            // whose messages are shown as toasts.
                            FileCopyTask task = new FileCopyTask(context, path -> {
                                File srcFile = new File(path);
                                UiHelper.logMessage(TAG, "getAbsolutePath --> " + srcFile.getAbsolutePath(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                                new DatabaseBackup.BackupRestoreTask(context, srcFile.getAbsolutePath(), message -> UiHelper.showToastWithTag(context, TAG, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber())).execute();
                            });
                            task.execute(treeUri);
                        } else {
                            Log.e(TAG, "data is null");
                        }
                    } else {
                        Log.d(TAG, "User cancelled file browsing {}");
                    }
                });

    }

    /**
     * Dropping the manager after ending its connection means a later showPurchaseDialog would
     * build a fresh one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (purchaseManager != null) {
            purchaseManager.endBillingConnection();
            purchaseManager = null;
        }
    }

    /**
     * Pairs with the registration in onResume, so change logging is active only while the fragment
     * is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Unregister the preference change listener
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Rebuilds the whole screen on every resume, so summaries reflect values changed in the
     * activities this fragment opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Set up a listener whenever a key changes
        setPreferenceScreen(null);
        addPreferencesFromResource(R.xml.pref_settings);
        bindPreferences();

        SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        Objects.requireNonNull(sharedPreferences);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

    }

    /**
     * Logs each change, reading the value as a boolean with true as the fallback.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        UiHelper.logMessage("setting preference", key + sharedPreferences.getBoolean(key, true), Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * PreferenceFragmentCompat calls this from its onCreate, so context is set before the
     * launchers are registered and before onResume runs; the screen added here is replaced in
     * onResume.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.pref_settings);
        context = getActivity();
    }

}
