/*
 * Runs off the UI thread: doInBackground resolves a display name for the given URI, streams the
 * content into a cache file of that name, and returns the file's path, or null when the copy
 * fails; onPostExecute then passes a path to the listener or shows the generic error toast on
 * null.
 */
package task;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a document picked through the system picker into the app's cache folder (covered by the
 * FileProvider paths) and hands the copy's absolute path to the listener on the UI thread.
 */
public class FileCopyTask extends AsyncTask<Uri, Void, String> {

    private final Context context;
    private final FileCopyListener listener;

    public FileCopyTask(Context context, FileCopyListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        // Only the first URI is read; callers must pass at least one, since this line sits outside
        // any try.
        Uri uri = uris[0];
        // Fallback name, kept when the provider query fails, returns no row or gives a null
        // display name.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            AppUtils.logMessage("FileCopyTask", e.getMessage());
        }
        // getName keeps only the last path component, so a display name like "scans/rx.pdf"
        // becomes "rx.pdf" inside the cache folder; an existing file of that name is overwritten.
        File target = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream; a partial count is
            // written exactly as read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            AppUtils.logMessage("FileCopyTask", e.getMessage());
            // Null is the failure signal that onPostExecute checks before calling the listener.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            listener.onFileCopied(path);
        } else {
            UiHelper.showToast(context, context.getResources().getString(R.string.something_went_wrong), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    public interface FileCopyListener {
        void onFileCopied(String path);
    }
}
