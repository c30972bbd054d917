/*
 * Checks that MyFirebaseMessagingService turns a data message into a posted notification and picks
 * the tap target from nty_activity_id and nty_app_package_name. The receive helper builds a
 * message with fixed title, text and channel. It uses the given image URL for both the image and
 * the icon, and sets nty_is_big_image to "true" only when that URL is non-null. It then reads back
 * the notification with id 1. Per the assertions, type "1" opens a store details link for the
 * package, "4" opens the URL, and "2" with an empty target opens the splash.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melriria.opticalstore.eyeprescriptionmanager.ProvidersRunner;
import server.VendorApiServer;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A data message posts a notification whose tap opens the listing, the URL or the splash. */
@RunWith(ProvidersRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Every message is read back as notification id 1, so each call replaces the one posted before
     * it.
     */
    private static Notification receive(MyFirebaseMessagingService service, String type, String target, String image) {
        service.onMessageReceived(new RemoteMessage.Builder("optical_store_general_24@fcm")
                .addData("nty_title", "Frames sale").addData("nty_message", "20% off this week")
                .addData("nty_image_url", image).addData("nty_icon_url", image)
                .addData("nty_is_big_image", String.valueOf(image != null)).addData("nty_activity_id", type)
                .addData("nty_app_package_name", target).addData("nty_channel_id", "offers")
                .addData("nty_channel_name", "Offers").addData("nty_channel_desc", "Shop offers").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    /**
     * The shadow of the content PendingIntent returns the intent that tapping the notification
     * would fire.
     */
    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessagePostsANotificationThatOpensItsTarget() throws Exception {
        // setupService creates the service and runs its onCreate before any message is handled.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The local server only has to live for the first case. Later messages pass a null image,
        // so nothing is fetched once it is closed.
        try (VendorApiServer images = new VendorApiServer(0)) {
            Notification listing = receive(service, "1", "com.example.lensstock", images.baseUrl() + "images/banner.png");
            assertEquals("Frames sale", listing.extras.getString(Notification.EXTRA_TITLE));
            // A picture extra is present only because an image URL was given and served.
            assertNotNull(listing.extras.get(Notification.EXTRA_PICTURE));
            // For type "1", the target package name is placed into a store details URI.
            assertEquals("market://details?id=com.example.lensstock", tap(listing).getDataString());
        }

        Notification url = receive(service, "4", "https://www.optics.example/offers", null);
        // With a null image, the notification carries no big picture.
        assertNull(url.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("https://www.optics.example/offers", tap(url).getDataString());

        Notification other = receive(service, "2", "", null);
        // Type "2" with an empty target falls back to launching the splash activity.
        assertEquals(SplashScreenActivity.class.getName(), tap(other).getComponent().getClassName());
    }
}
