/*
 * Lists folders loaded by FolderLoadTask, clearing and reloading the shared list on every resume
 * so that returning to the screen shows a fresh list. The load task reports back through
 * onFilesLoaded, which fills the adapter. If no folders are found, it shows a message and closes,
 * so the user is never left on an empty picker.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activitys.xls;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activitys.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.XlsFileFolder;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

import optical.core.app.main.adapters.FolderListAdapter;
import optical.core.app.main.listeners.xls.FileListListener;
import optical.core.app.main.tasks.xls.FolderLoadTask;

import java.util.ArrayList;
import java.util.List;

public class XlsFolderListActivity extends BaseActivity implements FileListListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.floating_btn_add)
    FloatingActionButton floatingBtnAdd;
    /**
     * One list instance backs the adapter; it is filled in place and then followed by
     * notifyDataSetChanged.
     */
    ArrayList<XlsFileFolder> folderList;
    FolderListAdapter folderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xls_folder_list);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.please_select_folder), true, false);
        // Runs after bind so rvList is available, and before onResume, which clears folderList.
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
        // Cleared first because onFilesLoaded appends; without it each return to this screen would
        // repeat every folder.
        folderList.clear();
        new FolderLoadTask(context, this).execute();
    }

    private void setupRecyclerView() {
        folderList = new ArrayList<>();
        folderAdapter = new FolderListAdapter(context, folderList);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(folderAdapter);
    }

    @OnClick(R.id.floating_btn_add)
    public void onViewClicked() {
    }

    @Override
    public void onFilesLoaded(String message, List<XlsFileFolder> fileFolderList, boolean haveFolders) {
        // An empty message means the load succeeded; otherwise the message is shown and the list
        // stays as it is.
        if (message.equals("")) {
            if (haveFolders) {
                folderList.addAll(fileFolderList);
                folderAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showMessage(context, getResources().getString(R.string.no_file_found));
                // With no folders to choose from, the screen closes right after the message.
                this.onBackPressed();
            }
        } else {
            AppUtils.showMessage(context, message);
        }
    }
}
