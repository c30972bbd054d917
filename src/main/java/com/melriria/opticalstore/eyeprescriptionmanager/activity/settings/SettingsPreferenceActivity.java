package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;

import app.data.DatabaseBackup;
import app.data.GoogleDriveManager;
import app.ui.settings.SettingsFragment;

/**
 * Hosts SettingsFragment under the toolbar and hands on the results the fragment starts through
 * this activity: the Drive sign-in and, below API 30, the storage permission for the backup.
 */
public class SettingsPreferenceActivity extends BaseActivity {

    /**
     * Set by SettingsFragment when a Drive backup or restore starts; signed in here and used by
     * RestoreCloudDatabaseActivity and DriveFileAdapter.
     */
    public static GoogleDriveManager driveManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_settings_preference);

        AppUtils.setupToolbar(context, getResources().getString(R.string.settings), true, false);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleDriveManager.REQUEST_SIGN_IN && driveManager != null) {
            driveManager.handleSignInResult(data, AppUtils.getPreferences(this));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.STORAGE_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            DatabaseBackup.backupToDefaultPath(this);
        }
    }
}
