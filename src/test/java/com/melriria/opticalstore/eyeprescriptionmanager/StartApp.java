package com.melriria.opticalstore.eyeprescriptionmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.melriria.opticalstore.eyeprescriptionmanager.utils.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import server.DriveServer;
import server.VendorApiServer;

/**
 * The start command (README): launches the app in Robolectric as a phone would. The Application
 * comes from the manifest, the first screen from the launcher intent; the main looper runs and each
 * started activity is followed to the next screen. Each screen reached is printed, and the last one
 * is saved as a PNG (system property start.png, default target/start/last-screen.png). The
 * replacements for the vendor API and Google Drive (stubs/server) run on this machine for the while,
 * each on a free port, and the app is pointed at them.
 */
@RunWith(ProvidersRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        VendorApiServer api = new VendorApiServer(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, api.baseUrl());
        DriveServer drive = new DriveServer(Files.createTempDirectory("drive"), 0);
        System.setProperty("drive.root.url", drive.rootUrl());
        Application app = RuntimeEnvironment.getApplication();
        // As on a phone, the public Download folder lies under the external storage directory.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long seconds = Long.getLong("start.seconds", 15);
        Activity activity = launch(intent);
        long deadline = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                activity = launch(next);
                deadline = System.currentTimeMillis() + seconds * 1000;
            } else if (next != null) {
                System.out.println("Screen: outside the app: " + next);
            }
            Thread.sleep(100);
        }
        File png = new File(System.getProperty("start.png", "target/start/last-screen.png"));
        png.getAbsoluteFile().getParentFile().mkdirs();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Last screen saved: " + png.getAbsolutePath());
        api.close();
        drive.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("Screen: " + type.getSimpleName());
        return controller.get();
    }
}
