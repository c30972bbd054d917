/*
 * Logging, dialog and toast helpers. The two log methods write at error level only when
 * AppUtils.isDebugApp() returns true, and prefix the message with the line number the caller
 * passes. Each toast method shows a long or short toast and then logs its text through logMessage,
 * using the context's class name as the log tag.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

import java.util.Objects;

@SuppressWarnings("SameParameterValue")
public abstract class UiHelper {
    public static void logWithContext(Context context, String message, int line) {
        if (AppUtils.isDebugApp()) {
            // The tag is the runtime class name of the context, for example the Activity's simple
            // name.
            Log.e(context.getClass().getSimpleName(), line + " : " + message);
        }
    }

    public static void logMessage(String classSimpleName, String message, int line) {
        if (AppUtils.isDebugApp()) {
            Log.e(classSimpleName, line + " : " + message);
        }
    }

    public static Dialog createTransparentDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_common);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static ProgressDialog createProgressDialog(Context context, String title, String message) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // With a maximum of 100, progress values passed to this dialog read as percentages.
        progressDialog.setMax(100);
        // An empty title or message is skipped; a null one throws NullPointerException at
        // isEmpty().
        if (!title.isEmpty())
            progressDialog.setTitle(title);
        if (!message.isEmpty())
            progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showToastWithTag(Context context, String tag, String msg, boolean showInLongIfTrue, int lineNumber) {
        if (showInLongIfTrue)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

        // The log line carries the caller's tag and lineNumber in the message text, while the log
        // tag itself is the context's class name.
        logMessage(context.getClass().getSimpleName(), "( " + tag + " : " + lineNumber + " ) : Toast message -> " + msg, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    public static void showToast(Context context, String msg, boolean showInLongIfTrue, int lineNumber) {
        if (showInLongIfTrue)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

        // Same as showToastWithTag, except the context's class name also stands in for the tag.
        logMessage(context.getClass().getSimpleName(), "( " + context.getClass().getSimpleName() + " : " + lineNumber + " ) : Toast message -> " + msg, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }
}
