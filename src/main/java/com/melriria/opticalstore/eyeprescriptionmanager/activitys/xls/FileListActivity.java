/*
 * Lists the files of one folder, passed in the launching intent, and reloads them through
 * FileListLoadTask on each resume unless a permission request has just been made. Opening, sharing
 * and writing a file each run only after the matching storage permission result, and they find the
 * file through the static selectedPosition. A left swipe asks for confirmation before a delete.
 * When a delete succeeds, the row is removed from the shared list and the adapter is told which
 * positions changed.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.xls;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.XlsFileFolder;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppConstants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.SwipeToDeleteCallback;

import optical.core.app.main.adapters.FileListAdapter;
import optical.core.app.main.listeners.ConfirmListener;
import optical.core.app.main.listeners.xls.FileDeleteListener;
import optical.core.app.main.listeners.xls.FileListListener;
import optical.core.app.main.tasks.xls.FileListLoadTask;
import optical.core.app.main.tasks.xls.FileWriteTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListActivity extends BaseActivity implements FileListListener, ConfirmListener, FileDeleteListener, SwipeToDeleteCallback.DeleteConfirmListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.floating_btn_add)
    FloatingActionButton floatingBtnAdd;

    /**
     * The same list instance backs the adapter, so it is changed in place and then followed by a
     * notify call.
     */
    ArrayList<XlsFileFolder> fileList;
    FileListAdapter fileAdapter;
    /**
     * Folder read from the "XlsFileFolderModel" extra; its name becomes the toolbar title and it
     * is passed to the load task.
     */
    XlsFileFolder fileFolder;

    /**
     * Static, so it is shared by every instance; it is the index that the next permission result
     * and FileWriteTask act on.
     */
    public static int selectedPosition = 1;
    /**
     * Set just before a write-permission request, because the permission dialog pauses and resumes
     * the activity. A reload then would clear the list under selectedPosition. It is reset after
     * each resume, so only one reload is skipped.
     */
    public static boolean skipReloadOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xls_file_list);
        fileFolder = (XlsFileFolder) getIntent().getSerializableExtra("XlsFileFolderModel");
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, fileFolder.getName(), true, false);
        // Must follow ButterKnife.bind, since it uses rvList, and must run before onResume, which
        // clears fileList.
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipReloadOnResume) {
            // Cleared first because onFilesLoaded appends; without it three files would show as
            // six after a second resume.
            fileList.clear();
            new FileListLoadTask(context, fileFolder, this).execute();
        }
        skipReloadOnResume = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch needs the expected permission granted together with the matching request
        // code. Any other combination, including a denial or an empty result, only shows the
        // toast.
        if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == AppConstants.REQUEST_OPEN_FILE) {
            File file = new File(fileList.get(selectedPosition).getPath());
            AppUtils.openFile(context, file);
        } else if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == AppConstants.REQUEST_SHARE_FILE) {
            File file = new File(fileList.get(selectedPosition).getPath());
            AppUtils.shareFile(context, file);
        } else if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == AppConstants.REQUEST_WRITE_FILE) {
            // The write task gets the path and position of the selected file and reports back with
            // this activity as its listener.
            new FileWriteTask(context, fileList.get(selectedPosition).getPath(), selectedPosition, this).execute();
        } else {
            Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
        }
    }

    private void setupRecyclerView() {
        fileList = new ArrayList<>();
        fileAdapter = new FileListAdapter(context, fileList);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(fileAdapter);
        // No drag directions and only left swipes are enabled; a swipe calls showDeleteConfirm
        // rather than removing the row directly.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper itemTouchHelperDelete = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelperDelete.attachToRecyclerView(rvList);
    }

    @OnClick(R.id.floating_btn_add)
    public void onViewClicked() {
    }

    @Override
    public void onFilesLoaded(String message, List<XlsFileFolder> fileLists, boolean haveFiles) {
        // An empty message means success; with no files the list stays empty and a message is
        // shown instead.
        if (message.equals("")) {
            if (haveFiles) {
                fileList.addAll(fileLists);
                fileAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showMessage(context, getResources().getString(R.string.no_file_found));
            }
        } else {
            AppUtils.showMessage(context, message);
        }
    }

    @Override
    public void requestWritePermission(boolean needPermission, int position) {
        // Stored before the possible request so onRequestPermissionsResult can find the same file
        // after the dialog closes.
        selectedPosition = position;
        if (needPermission) {
            skipReloadOnResume = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, AppConstants.REQUEST_WRITE_FILE);
        } else {
            // With the permission already held, the row is just redrawn at its position.
            fileAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onFileDeleted(String message, int position) {
        if (message.equals("")) {
            // Removal and notification use the same index. The row now last is then refreshed too:
            // with five files, deleting index 2 leaves four rows and refreshes index 3.
            fileList.remove(position);
            fileAdapter.notifyItemRemoved(position);
            fileAdapter.notifyItemChanged(fileList.size() - 1);
        } else {
            AppUtils.showMessage(context, message);
        }
    }

    @Override
    public void showDeleteConfirm(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The position travels with the dialog so its confirm callback knows which row to act on.
        AppUtils.showConfirmDialog(context, getResources().getString(R.string.alert), getResources().getString(R.string.are_you_sure_to_delete), R.drawable.ic_alert, position, this);
    }

}
