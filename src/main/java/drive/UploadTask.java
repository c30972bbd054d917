package drive;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.data.DatabaseBackup;
import app.data.GoogleDriveManager;

import callback.ResultCallback;

import java.io.IOException;
import java.util.Collections;

/**
 * Uploads the database file into the Drive app-data folder as a new, timestamped backup (a
 * resumable upload in chunks of GoogleDriveManager.getChunkSize). The callback gets an empty
 * string on success and the error text otherwise.
 */
public class UploadTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final Drive driveService;
    private final java.io.File databaseFile;
    private final ResultCallback callback;
    private final Dialog progressDialog;

    public UploadTask(Context context, Drive driveService, java.io.File databaseFile, ResultCallback callback) {
        this.context = context;
        this.driveService = driveService;
        this.databaseFile = databaseFile;
        this.callback = callback;
        this.progressDialog = UiHelper.createTransparentDialog(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // As for the local backups, the WAL is checkpointed first so the uploaded file holds every
        // commit.
        String error = DatabaseBackup.checkpointWal(context);
        if (!error.isEmpty())
            return error;
        try {
            File metadata = new File()
                    .setName(DatabaseBackup.getTimestamp(context) + context.getResources().getString(R.string.app_name).trim() + ".db")
                    .setParents(Collections.singletonList("appDataFolder"));
            Drive.Files.Create request = driveService.files().create(metadata, new FileContent("application/octet-stream", databaseFile)).setFields("id");
            request.getMediaHttpUploader().setChunkSize(GoogleDriveManager.getChunkSize(context, databaseFile.length()));
            request.execute();
            return "";
        } catch (IOException e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        callback.onResult(result);
    }
}
