/*
 * Backs up, exports and restores the app's SQLite database file, which Room opens through
 * DatabaseManager. The backup paths first run a full WAL checkpoint so the main file holds every
 * committed page, then copy that single file byte for byte. BackupRestoreTask chains the steps in
 * order: snapshot the live file to a private temp file, replace the database with a chosen file,
 * check it, and put the snapshot back if anything failed. The check, backup and restore methods
 * return an error String that is empty on success, while the copy methods show a toast instead.
 */
package app.data;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import callback.ResultCallback;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.Constants;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public abstract class DatabaseBackup {

    private static final String TAG = "n";

    // copies the database to the temporary backup file in the app's files folder
    public static String backupToTempFile(Context context) {
        String result = "";

        try {
            // A checkpoint error becomes the result even though the copy below still runs, so
            // BackupRestoreTask stops before any restore. On success this is the empty string.
            result = checkpointWal(context);
            String backupDbPath = getTempFile(context).getPath();
            try (FileChannel src = new FileInputStream(getDatabaseFile(context)).getChannel();
                 FileChannel dst = new FileOutputStream(backupDbPath).getChannel()) {

                // Opening the FileOutputStream truncates any earlier temp file, and transferFrom
                // writes from position 0 up to the source size, so the temp file ends up exactly
                // as long as the database.
                dst.transferFrom(src, 0, src.size());
            }
        } catch (IOException i) {
            // An IOException with a null or empty message gets the generic error text, so the
            // result is never empty on failure.
            result = TextUtils.isEmpty(i.getMessage()) ? context.getResources().getString(R.string.error_text) : i.getMessage();
            UiHelper.logMessage(TAG, " error backup --> " + i.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            // A partial or older snapshot must not be put back later.
            getTempFile(context).delete();
        }

        UiHelper.logMessage(TAG, "<-------------------   Database backup to TMP File ------------------->", Thread.currentThread().getStackTrace()[2].getLineNumber());

        return result;
    }

    // check if database are working
    public static String checkDatabaseIntegrity(Context context) {
        String errorMessage = "";

        try {
            // The file is checked on its own first, with no corruption handler: opened through
            // Room, a file that is no database would be deleted and replaced by an empty one.
            boolean fileOk;
            try (SQLiteDatabase file = SQLiteDatabase.openDatabase(getDatabaseFile(context).getPath(), null, SQLiteDatabase.OPEN_READWRITE, dbObj -> { })) {
                // isDatabaseIntegrityOk runs SQLite's integrity check on this raw connection,
                // which closes at the end of the try block before Room opens the file.
                fileOk = file.isDatabaseIntegrityOk();
            }
            // Then Room opens it and checks its schema. Any exception, or a failed check, counts
            // as failure. An empty or missing exception message is replaced by the generic error
            // text.
            if (!fileOk || !DatabaseManager.getInstance(context).getDatabase().getOpenHelper().getWritableDatabase().isDatabaseIntegrityOk())
                errorMessage = context.getResources().getString(R.string.error_text);

        } catch (Exception exception) {
            if (!TextUtils.isEmpty(exception.getMessage())) {
                errorMessage = exception.getMessage();
            } else {
                errorMessage = context.getResources().getString(R.string.error_text);
            }
            UiHelper.logMessage(TAG, "checkDatabaseIsWorking --> " + exception.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        return errorMessage;
    }


    /**
     * Makes SQLite write every frame of the write-ahead log back into the main database file, so a
     * copy of that one file is complete. Returns the empty string on success, or the exception
     * text prefixed with "Commit Database".
     */
    public static String checkpointWal(Context context) {
        String errorMessage = "";

        try {
            DatabaseManager databaseManager = DatabaseManager.getInstance(context);
            Cursor cursor = databaseManager.getDatabase().getOpenHelper().getWritableDatabase().query(new SimpleSQLiteQuery("pragma wal_checkpoint(full)"));
            // The pragma runs when the cursor is stepped.
            cursor.moveToFirst();
            cursor.close();
        } catch (Exception exception) {
            errorMessage = "Commit Database " + exception.getMessage();
        }

        return errorMessage;
    }

    public static void exportDatabase(final Context context, final Uri uri) {
        // A one-element array lets the worker lambda store a result that the posted lambda reads
        // later, since captured locals must be effectively final.
        final String[] checkpointerr = {""};
        // new Handler() binds to the calling thread's Looper and throws if that thread has none,
        // so this must be called from a Looper thread such as the main thread. The copy and the
        // toast then run on that thread.
        final Handler handler = new Handler();
        new Thread(
                () -> {
                    checkpointerr[0] = checkpointWal(context);
                    handler.post(() -> {

                        if (checkpointerr[0].equals("")) {
                            File db = getDatabaseFile(context);
                            copyFileToUri(context, db, uri);
                        } else {
                            UiHelper.showToast(context, checkpointerr[0], true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }

                    });
                }
        ).start();
    }

    public static void backupToDefaultPath(final Context context) {
        final String[] checkpointerr = {""};
        final Handler handler = new Handler();
        // Uses the same two stages as exportDatabase. The checkpoint runs on a worker thread;
        // then, on the caller's Looper thread, the database is copied to a timestamped file under
        // Downloads, or the checkpoint error is shown as a toast.
        new Thread(
                () -> {
                    checkpointerr[0] = checkpointWal(context);
                    handler.post(() -> {

                        if (checkpointerr[0].isEmpty()) {
                            String filepath = getDefaultBackupPath(context);
                            copyDatabaseToPath(context, filepath);
                            // This second getDefaultBackupPath call builds a fresh timestamp, so
                            // the logged name can differ from filepath if the clock has moved on.
                            UiHelper.logMessage(TAG, " Default file path --> " + getDefaultBackupPath(context), Thread.currentThread().getStackTrace()[2].getLineNumber());

                        } else {
                            UiHelper.showToast(context, checkpointerr[0], true, Thread.currentThread().getStackTrace()[2].getLineNumber());
                        }

                    });
                }
        ).start();
    }

    /**
     * Removes the database file and its -wal, -shm and -journal companions from the app's
     * databases folder. Every failure is only logged or ignored, never thrown.
     */
    public static void deleteDatabase(Context context, String databaseName) {
        String databaseDirectory = context.getApplicationInfo().dataDir + "/databases";
        File databaseFile = new File(databaseDirectory, databaseName);
        // delete returns false both when removal fails and when the file was absent, and both
        // cases log the same failure message.
        boolean deleted = databaseFile.delete();
        if (deleted) {
            UiHelper.logMessage(TAG, "<------------------- Database deleted ------------------->", Thread.currentThread().getStackTrace()[2].getLineNumber());
        } else {
            UiHelper.logMessage(TAG, "<------------------- Failed to delete database------------------->", Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        // In WAL mode the database's latest pages are in its -wal file (indexed by -shm); they
        // belong to the removed database and go with it.
        new File(databaseDirectory, databaseName + "-wal").delete();
        new File(databaseDirectory, databaseName + "-shm").delete();
        // The rollback journal goes too. A missing journal is skipped.
        databaseFile = new File(databaseDirectory, databaseName + "-journal");
        if (databaseFile.exists()) {
            deleted = databaseFile.delete();
            if (deleted) {
                UiHelper.logMessage(TAG, "<------------------- Database journal deleted ------------------->", Thread.currentThread().getStackTrace()[2].getLineNumber());
                // This return only skips the failure log below; the WAL and SHM files were already
                // handled.
                return;
            }
            UiHelper.logMessage(TAG, "<------------------- Failed to delete database journal------------------->", Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }


    /**
     * Formats the current time with the pattern chosen in preferences, using index 0 when none is
     * stored, and makes the text usable as a file name.
     */
    public static String getTimestamp(Context context) {

        SimpleDateFormat sdf = null;
        String fileName = "";

        SharedPreferences preferences = AppUtils.getPreferences(context);
        String[] dateTimeFormat = context.getResources().getStringArray(R.array.date_time_with_seconds_format_array);
        int selectedFormatIndex = preferences.getInt(context.getResources().getString(R.string.date_time_format_key), 0);

        String pattern = dateTimeFormat[selectedFormatIndex];
        sdf = new SimpleDateFormat(pattern);

        Date currentTime = new Date();
        // Each of ; \ / : * ? " < > | & ' becomes an underscore. For example, the text a:b/c
        // becomes a_b_c.
        fileName = sdf.format(currentTime).replaceAll("[;\\\\/:*?\"<>|&']", "_");

        return fileName;
    }

    public static String getDefaultBackupPath(Context context)
    {
        // Builds <public Downloads>/<APP_TITLE>/<DATABASE_LABEL> and creates the folders when they
        // are missing. It returns a new file path there, named by getTimestamp followed by
        // Glucose.db.
        String path = Environment.DIRECTORY_DOWNLOADS + "/" + Constants.APP_TITLE + "/" + Constants.DATABASE_LABEL;
        File databaseFolderPath = Environment.getExternalStoragePublicDirectory(path);

        if (!databaseFolderPath.exists())
        {
            databaseFolderPath.mkdirs();
        }
        UiHelper.logMessage(TAG, "Database Folder AbsolutePath -->> " + databaseFolderPath.getPath(), Thread.currentThread().getStackTrace()[2].getLineNumber());

        return databaseFolderPath + "/" + getTimestamp(context) + "Glucose.db";
    }

    public static File getDatabaseFile(Context context) {

        // The file Room opens: <data dir>/databases/<name>.
        return context.getApplicationContext().getDatabasePath(DatabaseManager.DATABASE_NAME);
    }

    public static File getTempFile(Context context) {

        // The snapshot lives in the app-private files folder under the database name plus TMP,
        // outside the databases folder that deleteDatabase clears.
        return new File(context.getApplicationContext().getFilesDir(), DatabaseManager.DATABASE_NAME + "TMP");
    }

    /**
     * Replaces the live database with a byte copy of the file at path and returns an empty string
     * on success. Room is closed and the old files are deleted before copying, so if the copy
     * fails the old database is gone and only a snapshot taken earlier can bring it back.
     */
    public static String restoreFromFile(Context context, String path) {

        String errMessage = "";
        DatabaseManager.getInstance(context).getDatabase().close();
        // The old files are removed, not overwritten, so nothing of the old database (its WAL, or
        // a connection still open on it) mixes with the restored one.
        deleteDatabase(context, DatabaseManager.DATABASE_NAME);

        try {
            boolean exists = getDatabaseFile(context).exists();

            if (!exists) {
                // exists stays false only when createNewFile reports false. In that case no copy
                // is made and the generic error is returned.
                exists = getDatabaseFile(context).createNewFile();
            }
            if (exists) {

                try (FileChannel src = new FileInputStream(path).getChannel();
                     FileChannel dst = new FileOutputStream(getDatabaseFile(context)).getChannel()) {

                    dst.transferFrom(src, 0, src.size());
                }
            } else {
                errMessage = context.getResources().getString(R.string.error_text);
                UiHelper.logMessage(TAG, "Error Restore --> " + errMessage, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }

            // A fresh DatabaseManager is constructed after either branch, but not after an
            // IOException.
            new DatabaseManager(context);

        } catch (IOException i) {

            if (!TextUtils.isEmpty(i.getMessage())) {
                errMessage = i.getMessage();
            } else {
                errMessage = context.getResources().getString(R.string.error_text);
            }

            UiHelper.logMessage(TAG, "Error Restore --> " + i.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());

        }

        return errMessage;
    }

    /**
     * Puts the snapshot from getTempFile back over the database, after deleting the current
     * database files. The integrity check that runs afterwards is logged, but its result is not
     * part of the return value.
     */
    public static String restoreFromTempFile(Context context) {
        String errMessage = "";
        // Without a snapshot the database is left as it is.
        if (!getTempFile(context).isFile())
            return context.getResources().getString(R.string.error_while_retriving_database);
        deleteDatabase(context, DatabaseManager.DATABASE_NAME);

        try {
            boolean exists = getDatabaseFile(context).exists();

            if (!exists) {
                exists = getDatabaseFile(context).createNewFile();
            }
            if (exists) {

                // copy the temporary backup over the database file
                try (FileChannel src = new FileInputStream(getTempFile(context)).getChannel();
                     FileChannel dst = new FileOutputStream(getDatabaseFile(context)).getChannel()) {

                    dst.transferFrom(src, 0, src.size());
                }

            } else {
                errMessage = context.getResources().getString(R.string.error_text);
                UiHelper.logMessage(TAG, "Error Restore --> " + errMessage, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
            new DatabaseManager(context);
            // The result is set to error_while_retriving_database even when the copy succeeded,
            // which is the same text returned when no snapshot exists. Only an exception yields a
            // different text, and BackupRestoreTask passes whichever text this returns to its
            // callback.
            errMessage = context.getResources().getString(R.string.error_while_retriving_database);
        } catch (Exception exception) {
            if (!TextUtils.isEmpty(exception.getMessage())) {
                errMessage = exception.getMessage();
            } else {
                errMessage = context.getResources().getString(R.string.error_text);
            }

            UiHelper.logMessage(TAG, "Error Restore --> " + errMessage, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        // check if database are working well
        checkDatabaseIntegrity(context);
        UiHelper.logMessage(TAG, "<------------------- Restore database from TMP File ------------------->", Thread.currentThread().getStackTrace()[2].getLineNumber());

        return errMessage;
    }

    /**
     * Streams the file to a content Uri through the ContentResolver, then shows a toast with
     * either upload_success or the exception's message.
     */
    public static void copyFileToUri(Context context, File db, Uri uri)
    {
        String message = "";
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try
        {
            inputStream = new FileInputStream(db);
            outputStream = context.getContentResolver().openOutputStream(uri);
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in reads of up to 1,024 bytes until read returns -1 at end of file. A
            // 3,000-byte file usually takes three reads, of 1,024, 1,024 and 952 bytes.
            while ((length = inputStream.read(buffer)) > 0)
            {
                outputStream.write(buffer, 0, length);
            }
            message = context.getResources().getString(R.string.upload_success);

        }
        catch (IOException e)
        {
            message = e.getMessage();
        }
        finally
        {
            try
            {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            }
            catch (IOException e)
            {
                message = e.getMessage();
            }
        }

        UiHelper.showToastWithTag(context, TAG, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * Copies the database file as it is to path. It does not checkpoint, so pending WAL pages are
     * included only if checkpointWal ran first, as it does in backupToDefaultPath.
     */
    public static void copyDatabaseToPath(Context context, String path)
    {
        String message = "";

        try
        {
            try (FileChannel src = new FileInputStream(getDatabaseFile(context)).getChannel();
                 FileChannel dst = new FileOutputStream(path).getChannel())
            {
                dst.transferFrom(src, 0, src.size());
            }
            message = context.getResources().getString(R.string.upload_success);

        }
        catch (Exception i)
        {
            message = i.getMessage();
            UiHelper.logMessage(TAG, " error backup --> " + i.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        UiHelper.showToastWithTag(context, TAG, message, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    /**
     * Replaces the database with the file at path on a background thread while a dialog covers the
     * screen. It then hands a success text or an error text to the callback on the main thread.
     */
    public static class BackupRestoreTask extends AsyncTask<String, Void, String>
    {

        final private Context context;

        private final ResultCallback callback;

        private final String path;

        /**
         * Created in the constructor, shown in onPreExecute, and dismissed in onPostExecute before
         * the callback runs.
         */
        private final Dialog progressDialog;

        public BackupRestoreTask(Context context, String filePath, ResultCallback listener)
        {
            this.context = context;
            this.path = filePath;
            this.callback = listener;
            this.progressDialog = UiHelper.createTransparentDialog(context);
        }

        @Override
        protected String doInBackground(String... params)
        {
            // Order matters: snapshot to temp, overwrite from path, then verify. Each step runs
            // only if the earlier ones returned an empty string. Without a snapshot the live
            // database is left as it is, since there is nothing to roll back to.
            String error = DatabaseBackup.backupToTempFile(context);
            if (!Objects.equals(error, ""))
                return error;
            // restoreFromFile has already closed Room and deleted the old files by the time it
            // returns, so from here on any error is answered by restoring the snapshot.
            error = DatabaseBackup.restoreFromFile(context, path);
            if (error.isEmpty())
                error = DatabaseBackup.checkDatabaseIntegrity(context);
            // An error from either the copy or the integrity check leads to restoreFromTempFile,
            // whose own message becomes the result.
            if (error.isEmpty())
                return context.getResources().getString(R.string.database_download_success);
            else
                return DatabaseBackup.restoreFromTempFile(context);

        }

        @Override
        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            progressDialog.dismiss();

            callback.onResult(result);
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog.show();
        }
    }
}
