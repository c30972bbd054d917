/*
 * Posts a system notification for a saved file and shows a toast. Tapping the notification opens
 * the file in another app. The image and spreadsheet entry points each choose a MIME type, title,
 * channel, small icon and large bitmap, then hand them to showDownloadNotification. That method
 * builds a content URI through FileProvider, registers a high-importance channel and posts the
 * notification under id 0, so each new notification replaces the previous one. All three entry
 * points catch any exception, so a failure never reaches the caller; only notifyImageDownload
 * tells the user, with a "cancelled" toast.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.melriria.opticalstore.eyeprescriptionmanager.R;

import java.io.File;

public abstract class NotificationHelper {
    private static final String TAG = "J";
    /**
     * Each channel id is passed together with its display name; the id is what the builder and the
     * channel registration must share.
     */
    public static String imageChannelId = "ImageDownload";
    public static String imageChannelName = "Image Download";
    public static String excelChannelId = "ExcelFileDownload";
    public static String excelChannelName = "Excel File Download";
    @SuppressWarnings("deprecation")
    public final static String DEFAULT_NOTIFICATION_RINGTONE = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString();

    @SuppressWarnings("SameParameterValue")
    public static void notifyImageDownload(Context context, File file) {
        try {
            // The saved image itself, decoded from its path, becomes the large icon.
            showDownloadNotification(context, file, "image/*", context.getString(R.string.notify_save_image), imageChannelId,
                    imageChannelName, R.drawable.ic_stat_save_image, BitmapFactory.decodeFile(file.getPath()));
            // The success toast comes only after the notification is posted; any exception skips
            // it and falls to the catch below.
            UiHelper.showToastWithTag(context, TAG, context.getResources().getString(R.string.notify_save_image), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            // Reached for any failure in building or posting, for example
            // FileProvider.getUriForFile throwing IllegalArgumentException when the file is
            // outside its configured paths.
            UiHelper.showToastWithTag(context, TAG, context.getString(R.string.cancelled), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(TAG, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Like notifyImageDownload, but the caller picks the small icon and the toast text. The title
     * is still the fixed save-image string, and a failure is only logged.
     */
    public static void showImageNotification(Context context, File file, String msg, int drawableResId) {
        try {
            showDownloadNotification(context, file, "image/*", context.getString(R.string.notify_save_image), imageChannelId,
                    imageChannelName, drawableResId, BitmapFactory.decodeFile(file.getPath()));
            UiHelper.showToast(context, msg, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            AppUtils.logMessage("Notification", e.getMessage());
        }
    }

    @SuppressWarnings("deprecation")
    public static void showExcelNotification(Context context, File file) {
        try {
            // Unlike the image path, the large icon comes from a bundled drawable rather than from
            // the file.
            showDownloadNotification(context, file, "application/vnd.ms-excel", context.getString(R.string.notify_save_csv),
                    excelChannelId, excelChannelName, getExcelIconResId(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_excel));
            UiHelper.showToast(context, context.getResources().getString(R.string.notify_save_csv), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        } catch (Exception e) {
            AppUtils.logMessage("Notification", e.getMessage());
        }
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("WrongConstant")
    public static NotificationChannel createDownloadChannel(String channelId, String channelName) {
        // On Android 8 and later, registering an id that already exists does not change its
        // importance, lights, vibration or sound. Calling this on every notification is therefore
        // harmless, but edits to those settings here will not reach devices that already have the
        // channel.
        NotificationChannel downloadChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        downloadChannel.setLightColor(Color.GRAY);
        downloadChannel.enableLights(true);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        // The pattern reads as: wait 0 ms, vibrate 1000 ms, pause 500 ms, vibrate 1000 ms.
        downloadChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        downloadChannel.setSound(Uri.parse(DEFAULT_NOTIFICATION_RINGTONE), audioAttributes);
        return downloadChannel;
    }


    @SuppressWarnings("deprecation")
    public static void showDownloadNotification(Context context, File outputFile,
                                                String mimeType, String title, String channelId,
                                                String channelName, int drawableResId, Bitmap bitmap) {
        Intent notificationIntent = new Intent();
        notificationIntent.setAction(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app, otherwise getUriForFile throws.
        notificationIntent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", outputFile), mimeType);
        // Without this read grant, the app that opens the content URI could not read the file.
        notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_IMMUTABLE is required for PendingIntents on apps targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.createNotificationChannel(createDownloadChannel(channelId, channelName));
        // The vibration, lights, priority and sound set on the builder apply only below Android 8;
        // from Android 8 on, the channel's settings govern them.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(drawableResId)
                .setTicker(title).setAutoCancel(true)
                .setContentTitle(title).setStyle(new NotificationCompat.BigTextStyle().bigText(outputFile.toString()))
                .setContentIntent(pendingIntent).setVibrate(new long[]{500, 500, 500, 500})
                .setLights(Color.BLUE, 500, 500)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(Uri.parse(DEFAULT_NOTIFICATION_RINGTONE))
                .setLargeIcon(bitmap).setContentText(outputFile.toString()).build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 0 makes each new download notification replace the one shown before it.
        notificationManager.notify(0, notification);
    }

    public static int getExcelIconResId() {
        return R.drawable.ic_stat_save_excel;
    }
}
