/*
 * Shows a one-button info dialog that reports the button press through DialogActionListener, and
 * builds two display strings naming export folder paths.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

public abstract class DialogUtils {

    /**
     * The dialog cannot be closed by back or an outside touch, so the OK button is the only way
     * out. It dismisses first, then passes callBackType and callBackMsg unchanged to listener,
     * which must be non-null.
     */
    public static void showDialog(Context context, String title, String description, int resID, int callBackType, String callBackMsg, DialogActionListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_info);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Views are looked up on the dialog after setContentView with dialog_info, so these ids
        // must exist in that layout.
        TextView tvTitle = dialog.findViewById(R.id.title);
        TextView tvDescription = dialog.findViewById(R.id.description);

        ImageView imgDialog = dialog.findViewById(R.id.ivIcon);
        TextView okDialog = dialog.findViewById(R.id.btnOk);

        tvTitle.setText(title);
        tvDescription.setText(description);
        imgDialog.setImageResource(resID);

        okDialog.setOnClickListener(v -> {
            dialog.dismiss();

            listener.onDialogAction(callBackType, callBackMsg);
        });
    }


    public interface DialogActionListener {
        void onDialogAction(int resultCode, String message);
    }

    /**
     * The path is wrapped in literal double quotes with a space inside each, for display; e.g. it
     * reads " ModelName/Download/<APP_TITLE>/<DATABASE_LABEL> ".
     */
    public static String getExportFolderPath() {
        return "\" ModelName/" + Environment.DIRECTORY_DOWNLOADS + "/" + Constants.APP_TITLE + "/" + Constants.DATABASE_LABEL + " \"";
    }

    public static String getParticularXlsFolderPath() {
        return "\" ModelName/" + Environment.DIRECTORY_DOWNLOADS + "/" + Constants.APP_TITLE + "/ParticularXlsFolder \"";
    }
}
