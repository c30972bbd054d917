package drive;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.api.services.drive.Drive;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.data.DatabaseBackup;
import app.data.GoogleDriveManager;

import callback.ResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Replaces the database file with a Drive backup. The current database is first copied to the
 * temp file (the caller's failure path restores from it) and closed; the downloaded file must
 * pass the integrity check. The callback gets an empty string on success and the error text
 * otherwise.
 */
public class DownloadTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final Drive driveService;
    private final File databaseFile;
    private final String fileId;
    private final long fileSize;
    private final ResultCallback callback;
    private final Dialog progressDialog;

    public DownloadTask(Context context, Drive driveService, File databaseFile, String fileId, long fileSize, ResultCallback callback) {
        this.context = context;
        this.driveService = driveService;
        this.databaseFile = databaseFile;
        this.fileId = fileId;
        this.fileSize = fileSize;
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
        String error = DatabaseBackup.backupToTempFile(context);
        if (!error.isEmpty())
            return error;
        DatabaseManager.getInstance(context).getDatabase().close();
        DatabaseBackup.deleteDatabase(context, DatabaseManager.DATABASE_NAME);
        try (OutputStream outputStream = new FileOutputStream(databaseFile)) {
            Drive.Files.Get request = driveService.files().get(fileId);
            request.getMediaHttpDownloader().setChunkSize(GoogleDriveManager.getChunkSize(context, fileSize));
            request.executeMediaAndDownloadTo(outputStream);
        } catch (IOException e) {
            return e.toString();
        }
        new DatabaseManager(context);
        error = DatabaseBackup.checkDatabaseIntegrity(context);
        // The caller opens the restored file again on success (and the rollback on failure), so
        // this check's instance is closed.
        DatabaseManager.getInstance(context).getDatabase().close();
        return error;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        callback.onResult(result);
    }
}
