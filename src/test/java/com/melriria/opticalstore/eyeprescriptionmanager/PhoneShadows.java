package com.melriria.opticalstore.eyeprescriptionmanager;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host setup that the start and every test share (named in robolectric.properties): where
 * Robolectric acts unlike a phone on the app's path, these shadows act as the phone does, so the
 * app's own lines stay as they are.
 */
public final class PhoneShadows {
    private PhoneShadows() {
    }

    /** Decodes the image the URI holds, as a phone does (Robolectric's own returns a blank 100×100 bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImage {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Filters on a worker thread and publishes on the main one, as a phone does (Robolectric's own filter runs on the caller). */
    @Implements(Filter.class)
    public static class ThreadedFilter {
        @RealObject Filter filter;

        @Implementation
        protected void filter(CharSequence text, Filter.FilterListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", ClassParameter.from(CharSequence.class, text));
                main.post(() -> ReflectionHelpers.callInstanceMethod(filter, "publishResults", ClassParameter.from(CharSequence.class, text),
                        ClassParameter.from(results.getClass(), results)));
            }).start();
        }
    }
}
