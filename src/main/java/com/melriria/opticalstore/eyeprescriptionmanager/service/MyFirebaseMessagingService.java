/*
 * Turns each incoming push data message into a system notification. onMessageReceived copies the
 * payload keys into instance fields, falling back to app-name text, default image URLs and the
 * splash screen when the payload cannot be parsed, and then downloads the picture and the icon.
 * buildContentIntent picks the tap target from activityType. A notification is then built in
 * big-picture or big-text style and posted on a channel created from the payload. Every post uses
 * notification id 1, so a new message replaces the one already shown.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.service;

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

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.SplashScreenActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AnalyticsHelper;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    //    Default Const URl
    public static int DEFAULT_ACTIVITY_TYPE;
    /**
     * These are the activityType codes read from nty_activity_id. DEFAULT_ACTIVITY_TYPE is not
     * assigned here, so it holds 0, which matches neither code and makes buildContentIntent open
     * the splash screen.
     */
    public static int TYPE_IN_APP = 1;
    public static int TYPE_CALL = 4;
    public static String DEFAULT_IMAGE_URL = "http://www.vendor.example/androidapp/design/default_notification_image/OpticalStore.jpg";
    public static String DEFAULT_ICON_URL = "http://www.vendor.example/androidapp/design/icon/OpticalStore.png";
    //    Default Const URl
    String title = "", message = "";
    /**
     * Per-message state shared between onMessageReceived and buildContentIntent. Each message
     * overwrites it, and the fields the fallback does not reset, isBigImage and the channel
     * values, keep whatever was last written to them.
     */
    String imageUrl = DEFAULT_IMAGE_URL, iconUrl = DEFAULT_ICON_URL, appPackageName = "";
    String channelId = "", channelName = "", channelDescription = "";
    boolean anotherActivity = false, isBigImage = false;
    int activityType = DEFAULT_ACTIVITY_TYPE;
    /**
     * Set at construction; the service is its own Context.
     */
    Context context = this;

    /**
     * Picks the activity the notification opens. Code 1 returns the AppUtils.openAppListing intent
     * for appPackageName. Code 4 returns the AppUtils.openUrl intent, with appPackageName as its
     * last argument, and logs an analytics event when the notification is built, not when it is
     * tapped. Any other code, including the default 0, opens SplashScreenActivity.
     */
    private Intent buildContentIntent() {
        if (activityType == TYPE_IN_APP) {
            return AppUtils.openAppListing(context, appPackageName, false, AnalyticsHelper.notificationName);

        } else if (activityType == TYPE_CALL) {
            Intent intentCall = AppUtils.openUrl(context, false, appPackageName);
            AnalyticsHelper.logEvent(AnalyticsHelper.notificationName, AnalyticsHelper.urlRedirectionName);
            return intentCall;

        } else {
            return new Intent(this, SplashScreenActivity.class);
        }
    }

    /**
     * Builds a request code from the day of the month and the time. On the 25th at 14:03:07 the
     * string is "25140307", parsed as 25140307, and the largest possible value, 31235959, fits in
     * an int. A separate request code keeps a later PendingIntent from matching and reusing an
     * earlier one, but two messages in the same second share a code.
     */
    public int createNotificationId() {
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.US).format(new Date()));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            UiHelper.logMessage("Get From", "From: " + remoteMessage.getFrom(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage("Data Payload", "Data: " + remoteMessage.getData(), Thread.currentThread().getStackTrace()[2].getLineNumber());

            //Get Notification data of response
            title = remoteMessage.getData().get("nty_title");
            message = remoteMessage.getData().get("nty_message");
            imageUrl = remoteMessage.getData().get("nty_image_url");
            iconUrl = remoteMessage.getData().get("nty_icon_url");
            // A missing key gives null: text fields keep the null as it is, and
            // Boolean.parseBoolean turns it into false.
            anotherActivity = Boolean.parseBoolean(remoteMessage.getData().get("nty_another_activity"));
            isBigImage = Boolean.parseBoolean(remoteMessage.getData().get("nty_is_big_image"));
            // A missing nty_activity_id makes requireNonNull throw, and a non-numeric one makes
            // parseInt throw. Either way control jumps to the catch before the package and channel
            // keys are read, while isBigImage keeps the value already parsed.
            activityType = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("nty_activity_id")));
            appPackageName = remoteMessage.getData().get("nty_app_package_name");
            channelId = remoteMessage.getData().get("nty_channel_id");
            channelName = remoteMessage.getData().get("nty_channel_name");
            channelDescription = remoteMessage.getData().get("nty_channel_desc");

            //Log data for debug
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_title : " + title, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_message : " + message, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_imageUri : " + imageUrl, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_iconUri : " + iconUrl, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_another_activity : " + anotherActivity, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_activity_id : " + activityType, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_app_package_name : " + appPackageName, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_channel_id : " + channelId, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_channel_name : " + channelName, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(context.getClass().getSimpleName(), "nty_channel_desc : " + channelDescription, Thread.currentThread().getStackTrace()[2].getLineNumber());

        } catch (Exception ex) {

            // The fallback resets the text, image, icon and tap target values. The channel
            // fields are left as they were.
            UiHelper.logMessage(context.getClass().getSimpleName(), "Catch Error : " + ex.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            //Set Default Data
            anotherActivity = false;
            title = getString(R.string.app_name);
            message = getString(R.string.app_name);
            imageUrl = DEFAULT_IMAGE_URL;
            iconUrl = DEFAULT_ICON_URL;
            // DEFAULT_ACTIVITY_TYPE and the empty package name send buildContentIntent to its
            // splash-screen branch.
            activityType = DEFAULT_ACTIVITY_TYPE;
            appPackageName = "";
        }

        //Load Images
        Bitmap bitmap = null, icon = null;
        try (InputStream inputImage = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection())).getInputStream()) {
            // onMessageReceived runs off the main thread, so this blocking download is allowed
            // here. A null or malformed URL throws MalformedURLException, an IOException, so the
            // error is logged and the bitmap stays null. Each stream is closed after decoding.
            bitmap = BitmapFactory.decodeStream(inputImage);
        } catch (IOException e) {
            UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        // The icon takes the same path as the picture. If either download fails, the builder gets
        // a null bitmap for that slot.
        try (InputStream inputIcon = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(iconUrl).openConnection())).getInputStream()) {
            icon = BitmapFactory.decodeStream(inputIcon);
        } catch (IOException e) {
            UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        //Build Intents
        Intent contentIntent = buildContentIntent();

        //Generate Notification
        Notification notification = null;

        // With isBigImage, the second setStyle replaces the BigTextStyle, so the expanded view
        // shows the downloaded picture; likewise the later setPriority leaves PRIORITY_MAX. The
        // two branches share priority, lights, vibration and sound and differ only in style,
        // category and ticker.
        if (isBigImage) {
            notification = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setLights(Color.BLUE, 500, 500)
                    .setVibrate(new long[]{500, 500, 500, 500})
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("event")
                    .setTicker(message)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(PendingIntent.getActivity(this, createNotificationId(), contentIntent, PendingIntent.FLAG_IMMUTABLE))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();
        } else {
            // Without isBigImage, the expanded view shows the full message text, the category is
            // call and no ticker is set.
            notification = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{500, 500, 500, 500})
                    .setLights(Color.BLUE, 500, 500)
                    .setWhen(System.currentTimeMillis())
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory("call")
                    .setContentIntent(PendingIntent.getActivity(this, createNotificationId(), contentIntent, PendingIntent.FLAG_IMMUTABLE))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build();
        }

        //Setup Channel
        //don't forget create a notification channel first
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        // The channel is created for every message. Android applies a new name and description to
        // an existing channel id but keeps its first importance, vibration and sound. On Android
        // 8.0 and later, these channel settings, not the builder's vibration, lights and sound,
        // decide how the notification alerts.
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        notificationChannel.enableVibration(true);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        // The channel must exist before notify is called, so it is created first. The fixed id 1
        // makes each message replace the previous notification instead of adding another.
        notificationManager.notify(1, notification);
    }
}
