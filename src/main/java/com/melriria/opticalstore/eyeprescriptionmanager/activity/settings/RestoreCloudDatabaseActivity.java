package com.melriria.opticalstore.eyeprescriptionmanager.activity.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.ui.DriveFileAdapter;
import app.ui.binding.RecyclerScreenBinding;

import java.util.ArrayList;

/**
 * Lists the backups in the Drive app-data folder of the account signed in from the settings;
 * a row's restore button asks for confirmation and then restores that backup (DriveFileAdapter).
 */
public class RestoreCloudDatabaseActivity extends BaseActivity {

    RecyclerScreenBinding binding;
    DriveFileAdapter adapter;
    ArrayList files = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppUtils.setupToolbar(context, getResources().getString(R.string.drive_restore_title), true, false);

        adapter = new DriveFileAdapter(context, files);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        loadingDialog.show();
        SettingsPreferenceActivity.driveManager.listFiles()
                .addOnSuccessListener(fileList -> {
                    loadingDialog.dismiss();
                    files.addAll(fileList.getFiles());
                    adapter.notifyDataSetChanged();
                })
                .addOnFailureListener(exception -> {
                    loadingDialog.dismiss();
                    UiHelper.showToast(context, exception.toString(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
