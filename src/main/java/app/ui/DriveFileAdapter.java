/*
 * Lists Drive backup files, each a Drive File model, and lets the user restore one. bindFile shows
 * the file name and, when a created time exists, a formatted date and size. The restore button
 * asks for confirmation first. On confirmation, SettingsPreferenceActivity.driveManager downloads
 * that file's id and size, using the database file from DatabaseBackup.getDatabaseFile as the
 * target for every row.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.SettingsPreferenceActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import app.binding.ItemFileBinding;

import app.data.DatabaseBackup;

import app.holder.FileViewHolder;

import java.util.ArrayList;

public class DriveFileAdapter extends RecyclerView.Adapter {

    ArrayList files;
    Context context;

    public DriveFileAdapter(Context context, ArrayList files) {
        this.context = context;
        this.files = files;
    }

    public void bindFile(FileViewHolder holder, int position) {
        holder.binding.fileNameText.setText(((File)files.get(position)).getName());
        // A file with no created time gets an empty details line, so a recycled holder does not
        // keep the previous file's text.
        if (((File)files.get(position)).getCreatedTime() != null) {
            try {
                // The created time is turned into its RFC 3339 string and parsed back into a
                // DateTime to get epoch milliseconds for the app's date-time format. The result
                // reads as "<date>  |  <size>". If parsing or formatting throws, the error is
                // logged and the details text is left as it was.
                DateTime dateTime = DateTime.parseRfc3339(((File)files.get(position)).getCreatedTime().toString());
                holder.binding.fileDetailsText.setText(AppUtils.getDateTimeFormat(context).format(dateTime.getValue()) + "  |  " + AppUtils.formatByteCount(((File)files.get(position)).getSize()));
            } catch (Exception ex) {
                UiHelper.logMessage(context.getClass().getSimpleName(), ex.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        } else {
            holder.binding.fileDetailsText.setText("");
        }

        holder.binding.restoreButton.setOnClickListener(view -> {
            // The generic delete dialog is reused as a restore confirmation with its own title,
            // message and icon. A true delete flag means the user confirmed. The index passed back
            // is ignored in favour of the captured position.
            AppUtils.showDeleteDialog(context, context.getResources().getString(R.string.titleRestoreData), context.getResources().getString(R.string.msgRestoreBackup), R.drawable.ic_restore_36dp, position, (delete, index) -> {
                if(delete){
                    SettingsPreferenceActivity.driveManager.downloadFile(context, DatabaseBackup.getDatabaseFile(context), ((File)files.get(position)).getId(), ((File)files.get(position)).getSize());
                }
            });
        });
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFileBinding v = ItemFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFile((FileViewHolder) holder, position);
    }
}
