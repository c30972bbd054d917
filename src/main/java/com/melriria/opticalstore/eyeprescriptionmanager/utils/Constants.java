/*
 * Holds app-wide names and values: preference key names, screen labels, request codes for started
 * activities and permission prompts, export file name prefixes, and two shared date formatters.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Declared abstract so it cannot be instantiated directly, since every member is static.
 */
public abstract class Constants {
    /**
     * The key string is what identifies the stored value, so changing it leaves values saved under
     * the old key unread.
     */
    public static final String PREF_FIRST_TIME = "pref_first_time_V2";
    /**
     * Package-private, unlike its neighbours, so only classes in this utils package can read it.
     */
    static String PREF_CUSTOM_AD_DATE = "pref_custom_ad_date";
    public static String PREF_FILE_NAME = "MyPrefsFile";
    public static int DEFAULT_DATE_FORMAT_POS = 1;

    public static String PREF_CUSTOMER_ID = "customer_id";
    public static String PREF_EYE_PRESCRIPTION_ID = "eye_pres_id";

    public static String PREF_FROM_DATE = "fromDateObject";
    public static String PREF_TO_DATE = "toDateObject";

    public static String PREF_SORTING_TYPE = "shortingType";

    public static String APP_TITLE = "Optical Store";

    public static String MODULE_EYE_PRESCRIPTION = "Eye Prescription";
    public static String MODULE_CUSTOMER_DETAIL = "Customer Detail";
    public static String MODULE_BARCODE = "Barcode";

    /**
     * Request codes are matched when a result comes back, so codes handled by the same component
     * must stay distinct. The values here (10001, 1000, 3100, 1, 33333, 31111, 2, 100) are all
     * different.
     */
    public static final int INAPP_PURCHASE_REQUEST_CODE = 10001;
    public static final int GOOGLEDRIVE_SIGN_IN_RESULT_REQUEST_CODE = 1000;
    public static final int GOOGLEDRIVE_PERMISSIONRESULT_REQUEST_CODE = 3100;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    public static final int REQUEST_CODE_SCAN_CUSTOM_BARCODE = 33333;

    public static String XLS_CUSTOMER_FILE_PREFIX = "Xls Customer";

    public static String XLS_SALES_ORDER_FILE_PREFIX = "Xls Sales Order";

    public static String XLS_MONTHLY_SALES_FILE_PREFIX = "Xls Monthly Sales";


    public static final int DOWNLOAD_INTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 31111; // Request code for permission request
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 2; // Request code for permission request
    public static final int BACKUP_FILE_PICKER_REQUEST_CODE = 100;
    public static String DATABASE_LABEL = "DataBase";
    public static String SMART_CARD_LABEL = "Smart Card";

    public static String ENCRYPTION_KEY = "YOUR_ENCRYPTION_KEY";

    /**
     * Raw-typed, mutable and static, so every user of the class sees the same contents for the
     * life of the process.
     */
    public static ArrayList selectedItems = new ArrayList();


    public static final String PREF_IS_DIALOG = "is_dialog_shows";

    public static final String PREF_IS_IN_APP_PURCHASE = "pref_is_in_app_purchase";

    /**
     * Day and month are zero-padded to two digits with the year last. The ISO formatter puts the
     * year first, so its strings sort in date order.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");



}
