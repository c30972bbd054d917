/*
 * Static helpers shared by the app's screens: preference-driven date, time and currency
 * formatting, dialogs, intents for mail, dialing, sharing and store listings, bitmap capture and
 * saving, and two Retrofit calls. Most helpers read or write the one private SharedPreferences
 * file returned by getPreferences, so a key written in one place changes what another reads.
 * fetchAppList fills the static Constants.selectedItems list and stores the PREF_IS_DIALOG flag;
 * showPromoDialog later reads both, so it shows nothing until a fetch has succeeded. Server status
 * codes from both network calls pass through handleStatusCode, which can also wipe the preferences
 * file. Files are written under Downloads/APP_TITLE and handed to other apps through a
 * FileProvider content Uri.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import entity.CustomerModel;
import date.DateHelper;
import app.dao.DeleteListener;
import app.dao.PurchaseCallback;
import callback.AppListCallback;
import app.theme.ColorItem;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.model.App.AppDetailModel;
import com.melriria.opticalstore.eyeprescriptionmanager.model.App.AppModelResponse;
import com.melriria.opticalstore.eyeprescriptionmanager.model.ResponseModel;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.CharacterIterator;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members; no instance state, so the methods can be called from any screen that
 * has a Context.
 */
public abstract class AppUtils {
    /**
     * Tag used for toasts and logs raised here, and returned by getTag for the anonymous Retrofit
     * callbacks.
     */
    private static final String logTag = AppUtils.class.getSimpleName();

    /**
     * Every other preference read or write in this class goes through this one private file, so a
     * key such as PREF_IS_DIALOG is visible to all of them.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constants.PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Fixed pattern in the default locale, not the user's chosen format; "hh" is 12-hour, so 14:05
     * on 3 March 2024 gives "03/03/2024 02:05 PM".
     */
    public static String getCurrentDateTime(Context context) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
        String currentDateAndTime = sdf.format(new Date());
        return currentDateAndTime;
    }

    /**
     * The index comes from pref_date_format_pos, defaulting to Constants.DEFAULT_DATE_FORMAT_POS. A
     * stored position outside R.array.date_format throws ArrayIndexOutOfBoundsException.
     */
    public static SimpleDateFormat getDateFormat(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SimpleDateFormat sdf = new SimpleDateFormat(context.getResources().getStringArray(
                R.array.date_format)[preferences.getInt(context.getResources().
                        getString(R.string.pref_date_format_pos), Constants.DEFAULT_DATE_FORMAT_POS)]);
        return sdf;
    }

    /**
     * Picks the entry of R.array.time_format at the stored date-format position, so this array
     * must have at least as many entries as that position can reach.
     */
    public static SimpleDateFormat getTimeFormat(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SimpleDateFormat sdf = new SimpleDateFormat(context.getResources().getStringArray(
                        R.array.time_format)[preferences.getInt(context.getResources().
                                getString(R.string.pref_date_format_pos), Constants.DEFAULT_DATE_FORMAT_POS)]);
        return sdf;
    }

    /**
     * Same fixed 12-hour pattern as getCurrentDateTime, returned as a formatter so callers can
     * parse as well as format.
     */
    public static SimpleDateFormat getDefaultDateFormat() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa");
        return sdf;
    }

    /**
     * Uses the same stored position as getDateFormat, so the date_time_format array must stay
     * aligned index for index with date_format.
     */
    public static SimpleDateFormat getDateTimeFormat(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SimpleDateFormat sdf = new SimpleDateFormat(context.getResources().getStringArray(
                        R.array.date_time_format)[preferences.getInt(context.getResources().
                                getString(R.string.pref_date_format_pos), Constants.DEFAULT_DATE_FORMAT_POS)]);
        return sdf;
    }

    /**
     * The fileName argument names the sub-folder under Downloads/APP_TITLE, not the file; the user
     * types the file name and ".xls" is appended.
     */
    public static void showExportDialog(Context context, String fileName, PurchaseCallback purchaseCallback) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_file_name);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // Shown before the views are looked up; setContentView has already inflated them, so
        // findViewById works.
        dialog.show();

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvSave = dialog.findViewById(R.id.tvSave);
        EditText etFileName = dialog.findViewById(R.id.etFileName);
        // Cleared so the dialog always opens blank.
        etFileName.setText("");

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        tvSave.setOnClickListener(v -> {
            // An empty name leaves the dialog open with an error on the field instead of writing a
            // file named ".xls".
            if (!etFileName.getText().toString().equals("")) {

                String fileNameString = etFileName.getText().toString() + ".xls";
                File dir = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS +
                        "/" + Constants.APP_TITLE + "/" + fileName + "/");
                // mkdirs creates any missing parent folders, so the first export to a new module
                // folder still works.
                if (!dir.isDirectory()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileNameString);
                // An existing file is never overwritten; the user must choose another name. Only a
                // new name reaches onExportFile, which gets the target File and the folder name,
                // and the dialog closes only then.
                if (!file.exists()) {
                    purchaseCallback.onExportFile(file, fileName);
                    dialog.dismiss();
                } else {
                    etFileName.setError(context.getResources().getString(R.string.already_exist));
                }
            } else {
                etFileName.setError(context.getResources().getString(R.string.please_enter_file_name));
            }
        });
    }

    /**
     * Runtime notification permission exists only from Android 13 (TIRAMISU); on older versions
     * nothing is requested. The Context must be an Activity because of the cast.
     */
    public static void requestNotificationPermission(Context context) {
        int PERMISSION_ALL = 1;
        // The request code is 1; a caller's onRequestPermissionsResult must match it to see the
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_ALL);
            }
        }
    }

    /**
     * Builds one ColorItem per theme: R.array.siblings holds theme style ids and
     * R.array.siblings_name their labels, paired by index, so both arrays must be the same length
     * and in the same order.
     */
    public static ArrayList<ColorItem> getThemeList(Context context) {
        ArrayList<ColorItem> themeList = new ArrayList<>();
        TypedArray typedArraySiblings = context.getResources().obtainTypedArray(R.array.siblings);
        TypedArray primary = null;
        TypedArray snackBar = null;
        TypedArray background = null;
        int[] attribute_colorPrimary = new int[]{R.attr.colorPrimary, R.attr.colorPrimaryDark};
        // Sorted ids: the framework attribute comes before the app's.
        int[] attribute_background = new int[]{android.R.attr.colorBackground, R.attr.colorAccent};
        int[] attribute_snackBar = new int[]{R.attr.snackBarError, R.attr.snackBarSuccess};

        // The loop bound comes from the names array; each pass reads the theme id at the same
        // index from the siblings array.
        for (int viewCount = 0; viewCount < context.getResources().getStringArray(R.array.siblings_name).length; viewCount++) {
            // obtainStyledAttributes returns values in the order of the requested attribute array,
            // so index 0 and 1 below map to colorPrimary and colorPrimaryDark.
            primary = context.obtainStyledAttributes(typedArraySiblings.getResourceId(viewCount, 0),
                    attribute_colorPrimary);
            snackBar = context.obtainStyledAttributes(typedArraySiblings.getResourceId(viewCount, 0),
                    attribute_snackBar);
            background = context.obtainStyledAttributes(typedArraySiblings.getResourceId(viewCount, 0),
                    attribute_background);
            ColorItem colorItem = new ColorItem();
            colorItem.setTheme(typedArraySiblings.getResourceId(viewCount, 0));
            colorItem.setName(context.getResources().getStringArray(R.array.siblings_name)[viewCount]);
            // A default of -1 is the ARGB int 0xFFFFFFFF, opaque white, used when the theme does
            // not set the attribute.
            colorItem.setColorPrimary(primary.getColor(0, -1));
            colorItem.setColorPrimaryDark(primary.getColor(1, -1));
            // Red and green defaults keep the snackbar colours readable when a theme leaves these
            // custom attributes out.
            colorItem.setSnackBarError(snackBar.getColor(0, Color.RED));
            colorItem.setSnackBarSuccess(snackBar.getColor(1, Color.GREEN));
            // Index 0 of this array is android colorBackground and index 1 is colorAccent,
            // matching the attribute order above.
            colorItem.setBackgroundColor(background.getColor(0, Color.WHITE));
            colorItem.setColorAccent(background.getColor(1, -1));
            themeList.add(colorItem);
            // Each TypedArray is recycled inside the loop because three new ones are obtained on
            // every pass.
            primary.recycle();
            snackBar.recycle();
            background.recycle();
        }
        // The outer array is recycled only after the loop, since every pass reads theme ids from
        // it.
        typedArraySiblings.recycle();
        return themeList;
    }

    /**
     * Forwards the tag and message unchanged to UiHelper.logMessage along with a line number read
     * from the current stack trace.
     */
    public static void logMessage(String tag, String message) {
        UiHelper.logMessage(tag, message, Thread.currentThread().getStackTrace()[2].getLineNumber());
    }

    static String getTag() {
        return logTag;
    }

    /**
     * Returns false when there is no active network at all, and true only when the active one
     * reports connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
    }

    /**
     * Tries the store app's market scheme first; if no app handles it, the catch opens the web
     * listing for the same package in a browser.
     */
    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // MULTIPLE_TASK and NEW_DOCUMENT open the store in its own task, and NO_HISTORY keeps it
        // off the back stack, so Back returns to this app.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // This fallback start is not caught, so a device with neither a store app nor a
            // browser throws ActivityNotFoundException to the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName())));
        }
    }

    /**
     * The message/rfc822 type narrows the chooser to mail apps; if none exists, the user sees a
     * toast instead of a crash.
     */
    public static void sendEmail(Context context, String emailId, String subject, String message) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, message);

        try {
            context.startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The body lists device details from Build plus a fixed app version line, then leaves room for
     * the user's text; it goes to the support address with the app name as subject.
     */
    public static void sendAppDetailsEmail(Context context, boolean isRatingEmail, int ratingCount) {
        String message = "App Details \n\n" + "Manufacturer : " + Build.MANUFACTURER + "\n";
        message += "Brand : " + Build.BRAND + "\n";
        message += "Model : " + Build.MODEL + "\n";
        message += "Board : " + Build.BOARD + "\n";
        message += "SDK ver : " + Build.VERSION.SDK_INT + "\n";
        message += "App ver : 3.6\n";
        // The star count is included only for the rating flow, so the same body serves both the
        // plain support mail and the rating mail.
        if (isRatingEmail) {
            message += "Rating star: " + ratingCount + "\n";
        }
        message += "\nPlease write your message here  \n\n";
        String toEmail = context.getResources().getString(R.string.support_email);
        String title = context.getResources().getString(R.string.app_name);
        sendEmail(context, toEmail, title, message);
    }

    /**
     * The argument is an index into R.array.currency_code, each entry a JSON object string with
     * Country_name, Language_name, Country_code and Language_code keys.
     */
    public static String getCountryLabel(Context context, int currencyCode) {
        String countryLabel = context.getResources().getStringArray(R.array.currency_code)[currencyCode];
        // Defaults are used if the JSON fails to parse: names stay empty and the locale falls back
        // to "en"/"IN".
        String languageName = "",
                languageCode = "en",
                countryName = "",
                countryCode = "IN";

        try {
            JSONObject jso = new JSONObject(countryLabel);
            countryName = jso.getString("Country_name");
            languageName = jso.getString("Language_name");
            countryCode = jso.getString("Country_code");
            languageCode = jso.getString("Language_code");
        } catch (JSONException e) {
            UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        // Currency.getInstance throws IllegalArgumentException for a country with no ISO currency,
        // so every array entry must carry a valid country code.
        return countryName + " - " + languageName + " - "+Currency.getInstance(new Locale(languageCode, countryCode)).getSymbol();
    }

    /**
     * Formats with the currency chosen in preferences; position 0 of the currency array is used
     * when nothing has been stored.
     */
    public static String formatCurrency(Context context, Double value) {
        SharedPreferences preferences = getPreferences(context);
        String currencyCode = context.getResources().getStringArray(R.array.currency_code)
                [preferences.getInt(context.getResources().getString(R.string.pref_currency_code_pos), 0)];

        JSONObject jsonObject = null;

        // Same defaults as getCountryLabel, so a malformed entry still yields a formatter for the
        // "en"/"IN" locale.
        String languageCode = "en", countryCode = "IN";
        try {
            jsonObject = new JSONObject(currencyCode);
            countryCode = jsonObject.getString("Country_code");
            languageCode = jsonObject.getString("Language_code");
        } catch (JSONException e) {
            UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

        // The locale decides both the symbol and the digit grouping, so the same value can print
        // with different separators for different entries.
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(new Locale(languageCode, countryCode));

        String currencyValue = currencyFormatter.format(value);
        return currencyValue;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed, so no call
     * permission is needed.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: " + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * PNG is lossless, so the quality argument of 100 does not change the output.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * BitmapFactory returns null for bytes it cannot decode; a null array throws
     * NullPointerException on length.
     */
    public static Bitmap decodeBitmap(byte[] bitmapFileContent) {
        return BitmapFactory.decodeByteArray(bitmapFileContent, 0, bitmapFileContent.length);
    }

    /**
     * Maps a server status to success: 1, 2 and 4 are true; 0, 3 and any other value are false.
     */
    public static boolean handleStatusCode(Context context, int code) {
        boolean result = false;
        switch (code) {
            case 0:
                result = false;
                break;
            case 1:
                result = true;
                break;
            case 2:
                result = true;
                break;
            case 3:
                result = false;
                // Status 3 also clears every key in the app's preferences file, resetting all
                // stored settings.
                getPreferences(context).edit().clear().apply();
                break;
            case 4:
                result = true;
                break;
        }

        return result;
    }

    /**
     * Formats with decimal (1000-based) units to one decimal place. Example: 1,500,000 passes the
     * first test, enters the loop once (bytes becomes 1500, unit moves from k to M), and prints
     * 1500/1000.0 as "1.5 MB".
     */
    public static String formatByteCount(long bytes) {
        // Values from -999 to 999 print as plain bytes with no decimal, such as "512 B".
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        // The iterator starts on 'k', so a value that never enters the loop is shown in kB, for
        // example 2,048 gives "2.0 kB".
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The bound is 999,950 rather than 1,000,000 so that rounding never shows "1000.0 kB":
        // 999,949 prints "999.9 kB", while 999,950 steps to 999 and prints "1.0 MB". Integer
        // division truncates toward zero, so negatives scale the same way.
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * The Context must be a BaseActivity whose layout contains R.id.toolbar, because of the casts
     * and the lookup.
     */
    public static Toolbar setupToolbar(Context context, String title, boolean showBackButton, boolean useBothTitle) {

        Toolbar toolbar = ((Activity) context).findViewById(R.id.toolbar);
        // With useBothTitle the text goes into the custom txtTitle view and the toolbar's own
        // title is blanked so the title is not shown twice.
        if (useBothTitle) {
            TextView textView = toolbar.findViewById(R.id.txtTitle);
            textView.setText(title);
            toolbar.setTitle("");
        } else {
            toolbar.setTitle(title);
        }
        ((BaseActivity) context).setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would return null here.
        if (showBackButton) {
            ((BaseActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((BaseActivity) context).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((BaseActivity) context).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        return toolbar;
    }

    /**
     * Writes a JPEG named fileName plus ".jpeg" into the customer-detail folder under
     * Downloads/APP_TITLE, replacing any file of that name.
     */
    public static void saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS +
                "/" + Constants.APP_TITLE + "/" + Constants.MODULE_CUSTOMER_DETAIL);
        boolean doSave = true;
        // doSave stays true when the folder already exists, and becomes false only when mkdirs
        // fails to create it.
        if (!dir.exists()) {
            doSave = dir.mkdirs();
        }
        if (doSave) {
            File file = new File(dir, fileName + ".jpeg");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            } catch (Exception e) {
                UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                // No download notification for a file that was not written.
                return;
            } finally {
                // The stream is closed in finally, so it is released both after a good write and
                // after an exception.
                try {
                    if (fOut != null) {
                        fOut.close();
                    }
                } catch (IOException e) {
                    UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            }

            // Reached only after a write that threw nothing, so the notification always points at
            // a written file.
            NotificationHelper.notifyImageDownload(context, file);
        } else {
            UiHelper.showToastWithTag(context, logTag, context.getResources().getString(R.string.something_went_wrong), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Tints with the theme's snackBarError colour, so this helper always shows an error-styled
     * snackbar whatever the message.
     */
    public static void showSnackbar(Context context, ConstraintLayout viewLayout, String message) {
        Snackbar snackbar = Snackbar.make(viewLayout, message, Snackbar.LENGTH_SHORT);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, a colour set through a reference is resolved to its final value,
        // so typedValue.data holds the ARGB colour.
        context.getTheme().resolveAttribute(R.attr.snackBarError, typedValue, true);
        snackbar = SnackbarUtils.tintSnackbar(snackbar, typedValue.data);
        snackbar.show();
    }

    /**
     * An empty stored location means none was chosen; the intent is then returned unchanged and
     * the picker opens at its default.
     */
    public static Intent addInitialLocation(Context context, SharedPreferences preferences, Intent intent) {
        String downloadLocation = preferences.getString(context.getString(R.string.pref_location_name), "");
        if (!downloadLocation.equals("")) {
            // EXTRA_INITIAL_URI asks a document picker to start in the saved folder; the same
            // intent object is changed and returned.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(downloadLocation));
            UiHelper.logMessage(logTag, "Intent custom Location --> " + downloadLocation, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
        return intent;
    }

    /**
     * Shares plain text made of the app's share message plus the web store link built from this
     * package name.
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_app_text)
                + "\n\nhttps://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());
        context.startActivity(Intent.createChooser(sendIntent, "choose one"));
    }

    /**
     * Logs the analytics event before building the intent. With isExecute false, the intent is
     * only returned for the caller to start. With isExecute true, the web listing is started when
     * no app can open the store link.
     */
    public static Intent openAppListing(Context context, String appPackageName, boolean isExecute, String title) {
        AnalyticsHelper.logEvent(title, appPackageName);
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        Intent goToMarket = null;
        try {
            goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            if (isExecute)
                context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // The web fallback carries none of the flags set on the market intent.
            goToMarket = new Intent(Intent.ACTION_VIEW, webUri);
            if (isExecute)
                context.startActivity(goToMarket);
        }
        return goToMarket;
    }

    /**
     * With isExecute false the intent is only built and returned; when started, a URL no app can
     * open throws ActivityNotFoundException to the caller.
     */
    public static Intent openUrl(Context context, boolean isExecute, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isExecute)
            context.startActivity(intent);
        return intent;
    }

    /**
     * Builds the rating dialog with the support address and hands both listeners through
     * unchanged; it cannot be cancelled by the user.
     */
    public static void showAlert(Context context, rating.AppListListener mAppListListener, rating.RatingListener mRatingListener) {
        new rating.RatingDialog(context, context.getResources().getString(R.string.support_email))
                .setCancelable(false)
                .setThreshold(4)
                .setAppListListener(mAppListListener)
                .setRatingListener(mRatingListener)
                .showAfter(3);
    }

    /**
     * Saves a snapshot of the view as JPEG named prefix_timestamp.jpg under
     * Downloads/APP_TITLE/path, then either opens a share chooser or posts a notification, per
     * openShareIntent.
     */
    public static void shareViewAsImage(Context context, View view, String prefix, String path, boolean openShareIntent, String message, int iconResId) {
        Bitmap bitmap = captureView(context, view);
        view.setDrawingCacheEnabled(false);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + File.separator + Constants.APP_TITLE + File.separator + path);

        // The timestamp in the name keeps repeated snapshots from replacing each other.
        File f = new File(dir, prefix + "_" + DateHelper.getTimestamp(context) + ".jpg");
        try {
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            // createNewFile returns false if the file already exists; the write below then
            // overwrites it either way.
            f.createNewFile();

            try (FileOutputStream fos = new FileOutputStream(f)) {
                fos.write(byteArrayOutputStream.toByteArray());
            }
            if (openShareIntent) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                UiHelper.logMessage("f.getAbsolutePath()", f.getPath(), Thread.currentThread().getStackTrace()[2].getLineNumber());
                // A content Uri from the manifest's FileProvider, readable by the chosen app.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", f));
                // The read grant lets the receiving app open the content Uri without storage
                // permission.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_image)));
            } else {

                // A failure to post the notification is only logged; the image is already saved,
                // so the user sees no error.
                try {
                    NotificationHelper.showImageNotification(context, f, message, iconResId);
                } catch (Exception e) {
                    logMessage("Notification", e.getMessage());
                }
            }
        } catch (IOException e) {
            UiHelper.showToast(context, e.getMessage(), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        }

    }

    /**
     * The view must already be laid out, since Bitmap.createBitmap throws IllegalArgumentException
     * for a width or height of 0.
     */
    public static Bitmap captureView(Context context, View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn first because view.draw on its own can leave transparent areas,
        // which become black once saved as JPEG; white is used when there is no background.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Opens an exported spreadsheet in an external viewer; a missing file gives a toast and no
     * intent.
     */
    public static void openExcelFile(Context context, File file) {
        if (!file.exists()) {
            UiHelper.showToastWithTag(context, logTag, context.getResources().getString(R.string.file_save_loc_error), false, Thread.currentThread().getStackTrace()[2].getLineNumber());

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            // The authority must match the FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(context, "com.melriria.opticalstore.eyeprescriptionmanager.provider", file);
            intent.setDataAndType(uri, "application/vnd.ms-excel");
            // NO_HISTORY keeps the viewer off the back stack, and the read grant lets it open the
            // content Uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                // With no app for the Excel MIME type, the exception message is shown as a toast.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                UiHelper.showToastWithTag(context, logTag, e.getMessage(), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }

    /**
     * Always returns false.
     */
    public static boolean isDebugApp() {
        return false;
    }

    /**
     * Shares the customer's stored image as a PNG along with a text line holding the name; any
     * failure, including a customer with no image bytes, ends in a toast and a log line.
     */
    public static void shareImageWithInfo(Context context, CustomerModel profileModel) {
        try {
            Bitmap bmp = BitmapFactory.decodeByteArray(profileModel.getImage(), 0, profileModel.getImage().length);
            String txt = "Name     : " + profileModel.getName() + "\n";
            // The same cache file name is reused, so each share overwrites the previous image.
            File file = new File(context.getCacheDir(), "demo.png");
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
            }
            file.setReadable(true, false);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, txt);
            // NEW_TASK allows the start from a non-Activity Context.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file));
            share.setType("image/png");
            context.startActivity(share);
        } catch (Exception e) {
            UiHelper.showToastWithTag(context, logTag, context.getResources().getString(R.string.something_went_wrong), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
            UiHelper.logMessage(logTag, "Error Message -->> " + e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        }
    }

    /**
     * Requests the promo app list only when the shared list is still empty and the device is
     * online; otherwise it returns without calling parentListener at all.
     */
    public static void fetchAppList(Context context, AppListCallback parentListener) {
        // A one-element array so the anonymous callback can set the result; a plain local would
        // have to be effectively final.
        String[] response = {""};
        if (Constants.selectedItems.isEmpty() && isNetworkConnected(context)) {
            Call<AppModelResponse> call = ApiClient.getApiService().getAppList(Constants.ENCRYPTION_KEY, context.getPackageName());
            call.enqueue(new Callback<AppModelResponse>() {
                @Override
                public void onFailure(Call<AppModelResponse> call, Throwable t) {
                    UiHelper.showToast(context, context.getResources().getString(R.string.something_went_wrong), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    AppUtils.logMessage("list Apps Activity", t.getMessage());
                }

                @Override
                public void onResponse(Call<AppModelResponse> call, Response<AppModelResponse> apiResponse) {
                    try {
                        AppModelResponse body = apiResponse.body();
                        if (body != null) {
                            if (AppUtils.handleStatusCode(context, body.getStatus())) {
                                // Items are appended to the static list shared with
                                // showPromoDialog; because the call only runs on an empty list,
                                // one fetch fills it.
                                Constants.selectedItems.addAll(body.getData());
                                // Stores whether the server allows the promo dialog;
                                // showPromoDialog reads this flag before showing anything.
                                AppUtils.getPreferences(context).edit().putBoolean(Constants.PREF_IS_DIALOG, body.isIs_dialog()).apply();
                                // An empty string passed to onAppListLoaded means success; any
                                // other value is the error text from the body, the HTTP message or
                                // an exception.
                                response[0] = "";
                            } else {
                                response[0] = body.getMessage();
                            }
                        } else {
                            response[0] = apiResponse.message();
                        }
                    } catch (Exception e) {
                        AppUtils.logMessage("list Apps Activity", e.getMessage());
                        response[0] = e.getMessage();
                    }
                    parentListener.onAppListLoaded(response[0]);
                }
            });
        }
    }

    /**
     * Shows a full-screen banner for one random fetched app at most once per date period, and only
     * when the server flag is on and the in-app purchase flag is off.
     */
    public static void showPromoDialog(Context context) {
        boolean showInterstitialOuter = AppUtils.getPreferences(context).getBoolean(Constants.PREF_IS_DIALOG, false);

        if (!AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false) && showInterstitialOuter) {
            SharedPreferences preferences = AppUtils.getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
                /*Update current date in shared preference*/

            try {
                // Formatting and parsing again with Constants.DATE_FORMAT drops any fields the
                // format omits, so both dates compare only on what it keeps. A missing stored date
                // defaults to 0, the epoch, so the first check always passes.
                Date adDate = Constants.DATE_FORMAT.parse(Constants.DATE_FORMAT.format(new Date(preferences.getLong(Constants.PREF_CUSTOM_AD_DATE, 0))));
                Date nowDate = Constants.DATE_FORMAT.parse(Constants.DATE_FORMAT.format(new Date(Calendar.getInstance().getTime().getTime())));

                // An empty list, before fetchAppList has filled it, skips the dialog.
                if (Constants.selectedItems.size() >= 1) {
                    if (adDate.before(nowDate)) {
                        Random rand = new Random();
                        // The index is chosen once, so the banner shown and the listing opened on
                        // tap belong to the same app.
                        int randomNumber = rand.nextInt(Constants.selectedItems.size());
                        // custom dialog
                        Dialog suggestionAlert = new Dialog(context, android.R.style.Theme_Light);
                        suggestionAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        suggestionAlert.setContentView(R.layout.dialog_interstitial);
                        Objects.requireNonNull(suggestionAlert.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        suggestionAlert.setCancelable(true);

                        ImageView iv_banner = suggestionAlert.findViewById(R.id.iv_banner);
                        ImageView iv_close = suggestionAlert.findViewById(R.id.iv_close);


                        // Tapping the banner opens that app's store listing, logged under the
                        // custom dialog event name, and closes the dialog.
                        iv_banner.setOnClickListener(v -> {
                            AppUtils.openAppListing(context, ((AppDetailModel) Constants.selectedItems.get(randomNumber)).getApp_package(), true, AnalyticsHelper.customDialogName);
                            suggestionAlert.dismiss();
                        });

                        // load url
                        Picasso.get().load(((AppDetailModel) Constants.selectedItems.get(randomNumber)).getApp_banner())
                                .into(iv_banner, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // The date is saved only when the banner image loads, so
                                        // the once-per-period limit counts only shown banners.
                                        editor.putLong(Constants.PREF_CUSTOM_AD_DATE, nowDate.getTime()).apply();
                                        // show dialog
                                        suggestionAlert.show();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // On a load error the dialog still shows, without an
                                        // image, and the date is not saved, so it may show again
                                        // on the next call.
                                        suggestionAlert.show();
                                    }
                                });

                        iv_close.setOnClickListener(v -> {
                            AnalyticsHelper.logEvent(AnalyticsHelper.customDialogName, AnalyticsHelper.cancelCustomDialogName);
                            suggestionAlert.dismiss();
                        });
                    }
                }
            } catch (ParseException e) {
                UiHelper.logWithContext(context, e.getMessage(), Thread.currentThread().getStackTrace()[2].getLineNumber());
            }
        }
    }

    /**
     * Reports a purchase to the server when online; the outcome is only logged, and callers get no
     * callback.
     */
    public static void submitInAppPurchase(Context context, String title, String label, String amount, String currencyCode, int currencyPos, String dateAndTime, String activityName, String inAppType) {
        // One-element holder the anonymous callback can write to.
        String[] response = {""};
        // Sent whenever online; whether the promo app list is cached has no bearing on the report.
        if (isNetworkConnected(context)) {
            Call<ResponseModel> call = ApiClient.getApiService().submitInAppSubscription(Constants.ENCRYPTION_KEY, title, label, amount, currencyCode, currencyPos, dateAndTime, activityName, inAppType);
            call.enqueue(new Callback<ResponseModel>() {
                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    UiHelper.showToast(context, context.getResources().getString(R.string.something_went_wrong), false, Thread.currentThread().getStackTrace()[2].getLineNumber());
                    AppUtils.logMessage("list Apps Activity", t.getMessage());
                }

                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> apiResponse) {
                    try {
                        final ResponseModel body = apiResponse.body();
                        if (body != null) {
                            if (AppUtils.handleStatusCode(context, body.getStatus())) {
                                // handleStatusCode runs here too, so status 3 clears the
                                // preferences file even for this report.
                                response[0] = body.getMessage() + " Success ";
                            } else {
                                response[0] = body.getMessage();
                            }
                        } else {
                            response[0] = apiResponse.message();
                        }
                    } catch (Exception e) {
                        AppUtils.logMessage("list Apps Activity", e.getMessage());
                        response[0] = e.getMessage();
                    }
                    UiHelper.logMessage(AppUtils.getTag(), "Api In App Purchase Response" + response[0], Thread.currentThread().getStackTrace()[2].getLineNumber());
                }
            });
        }
    }

    /**
     * Builds an android.resource Uri for the bundled ic_profile_pic drawable, usable wherever a
     * Uri for the default picture is needed.
     */
    public static Uri getDefaultProfilePicUri(Context context) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + context.getPackageName() + "/drawable/ic_profile_pic");
    }

    /**
     * Shows a full-screen confirm dialog styled with the theme stored at pref_theme_pos (position
     * 0 when none is stored), and reports the user's choice with the caller's position passed back
     * unchanged.
     */
    public static void showDeleteDialog(Context context, String title, String message, int iconResId, int position, DeleteListener deleteListener) {
        SharedPreferences preferences = getPreferences(context);
        TypedArray typedArraySiblings = context.getResources().obtainTypedArray(R.array.siblings);
        // The stored theme position indexes R.array.siblings, the same array getThemeList reads,
        // so the dialog matches the chosen theme.
        Dialog dialog = new Dialog(context,
                typedArraySiblings.getResourceId(preferences.getInt(context.getResources().getString(R.string.pref_theme_pos), 0), 0));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setAttributes(layoutParams);
        // requestWindowFeature must come before setContentView, or the framework throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape and margins show instead of
        // the theme's window colour.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_confirm);
        // Back and outside touches are both disabled, so the listener always receives exactly one
        // result, from Yes or No.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView tvTitle = dialog.findViewById(R.id.tvDialogTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvDialogMessage);
        ImageView ivIcon = dialog.findViewById(R.id.ivDialogIcon);
        TextView tvYes = dialog.findViewById(R.id.tvYes);
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        tvTitle.setText(title);
        tvMessage.setText(message);
        ivIcon.setImageResource(iconResId);

        // The dialog is dismissed before the listener runs, so a listener that refreshes the list
        // or opens another dialog does so with this one gone.
        tvYes.setOnClickListener(v -> {
            dialog.dismiss();
            deleteListener.onDeleteResult(true, position);
        });

        tvNo.setOnClickListener(v -> {
            dialog.dismiss();
            deleteListener.onDeleteResult(false, position);
        });
    }
}
