/*
 * Signs in to Google with the Drive appData scope, then either uploads the local database file or
 * opens the restore screen, as the static mode decides. The constructor starts the sign-in
 * activity at once. handleSignInResult takes the returned Intent and builds driveService, with
 * long timeouts, from the signed-in account. listFiles, deleteFile, uploadFile and downloadFile
 * all use driveService, so each needs a completed sign-in first. listFiles and deleteFile return
 * Tasks run on a private single-thread executor, while uploads and downloads report through a
 * callback with an error text that is empty on success.
 */
package app.data;

import drive.DownloadTask;
import drive.UploadTask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.FileList;
import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.settings.RestoreCloudDatabaseActivity;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.DatabaseManager;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.UiHelper;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleDriveManager
{
  public static int REQUEST_SIGN_IN = 1;

  private static final String TAG = "i";

  public static int MODE_RESTORE = 2;
  public static int MODE_BACKUP = 1;

  /**
   * Static, so every instance shares it, and it must be set before a sign-in completes. After
   * sign-in, MODE_BACKUP uploads, MODE_RESTORE opens the restore screen, and any other value does
   * nothing.
   */
  public static int mode = MODE_BACKUP;

  public Drive driveService;

  public GoogleSignInClient signInClient;

  private final Context context;

  /**
   * A single thread runs the listFiles and deleteFile tasks in the order they are submitted.
   */
  private final Executor executor = Executors.newSingleThreadExecutor();

  public GoogleDriveManager(Context activityContext)
  {
    this.context = activityContext;
    // Only the drive.appdata scope is requested, so Drive calls reach just the app's hidden
    // appDataFolder, which is the space listFiles queries.
    GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build();
    // The client is kept for signOut. The sign-in intent is then started through the context cast
    // to Activity, so a non-Activity context throws ClassCastException, and the result returns to
    // that Activity under REQUEST_SIGN_IN.
    this.signInClient = GoogleSignIn.getClient(context, signInOptions);
    ((Activity)context).startActivityForResult(this.signInClient.getSignInIntent(), REQUEST_SIGN_IN);
    UiHelper.logMessage(TAG, "<---- GOOGLE DRIVE LOGIN : STEP 1 :   Requesting sign-in", Thread.currentThread().getStackTrace()[2].getLineNumber());
  }

  // picks the upload chunk size from a twentieth of the file size
  public static int getChunkSize(Context context, long fileSize)
  {
    // A twentieth of the size picks one of three chunk sizes: below 262,144 gives 262,144; from
    // 262,144 to 1,048,576 gives 524,288; above that gives 1,048,576. For example, 10,000,000
    // bytes gives 500,000 and so 524,288, and 3,000,000 gives 150,000 and so 262,144. The long is
    // cast to int before the division.
    int twentieth = (int)fileSize / 20;
    int chunkSize = 1048576;
    if (twentieth <= 1048576) {
      chunkSize = 262144;
      if (twentieth >= 262144) {
        chunkSize = 524288;
      }
    }
    UiHelper.logMessage(context.getClass().getSimpleName(), "File Size | Chunk Size -- " + fileSize + " | " + chunkSize, Thread.currentThread().getStackTrace()[2].getLineNumber());
    return chunkSize;
  }

  /**
   * Wraps another initializer, here the account credential. Each request first gets that
   * initializer's setup and then 180,000 ms (three minutes) connect and read timeouts; because the
   * timeouts are set afterwards, the wrapped initializer cannot override them.
   */
  private static HttpRequestInitializer withTimeouts(final HttpRequestInitializer initializer) {
    return new HttpRequestInitializer() {
      public void initialize(HttpRequest request) throws IOException {
        initializer.initialize(request);
        request.setConnectTimeout(180000);
        request.setReadTimeout(180000);
      }
    };
  }

  public Task<FileList> listFiles() {
    return Tasks.call(this.executor, () -> {
      return this.driveService.files().list()
              .setFields("files(id,name, createdTime, modifiedTime, mimeType,size)")
              .setSpaces("appDataFolder")
              .execute();
    });
  }

  public Task<Void> deleteFile(String fileId)
  {
    return Tasks.call(this.executor, () -> {
          driveService.files().delete(fileId).execute();
          return null;
        }
    );
  }

  public Task<Void> signOut()
  {
    return this.signInClient.signOut();
  }

  public void uploadFile(File file)
  {
    // An empty string from the callback means success; any other text is shown after the fixed
    // prefix.
    UploadTask uploadTask = new UploadTask(this.context, this.driveService, file, errorMessage -> {
      if (errorMessage.equals("")){
        UiHelper.showToastWithTag(this.context, TAG, this.context.getResources().getString(R.string.upload_success), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
      }

      else {
        UiHelper.showToastWithTag(this.context, TAG, "Unable to query files." + errorMessage, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
      }
    });
    uploadTask.execute(new String[0]);
  }

  public void downloadFile(final Context context, final File databaseFile, String fileId, long fileSize) {
    // On success a new DatabaseManager is constructed. On failure the snapshot from
    // DatabaseBackup.getTempFile is put back on a separate thread, and the text
    // restoreFromTempFile returns is dropped.
    DownloadTask downloadTask = new DownloadTask(context, this.driveService, databaseFile, fileId, fileSize, errorMessage -> {
      if (errorMessage.isEmpty())
      {
        new DatabaseManager(context);
        UiHelper.showToastWithTag(context, TAG, context.getResources().getString(R.string.database_download_success), true, Thread.currentThread().getStackTrace()[2].getLineNumber());
      }
      else
      {
        UiHelper.showToastWithTag(context, TAG, errorMessage, true, Thread.currentThread().getStackTrace()[2].getLineNumber());
        new Thread(() -> DatabaseBackup.restoreFromTempFile(context)).start();
      }
    });

    downloadTask.execute(new String[0]);
  }

  public void handleSignInResult(final Intent data, final SharedPreferences preferences)
  {
    // Success builds driveService and then acts on mode; failure is only logged, and driveService
    // is left as it was.
    GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(
      googleSignInAccount -> {
        UiHelper.logMessage(TAG, " GOOGLE DRIVE LOGIN : STEP 2 : Successfully Signed in as " + googleSignInAccount.getEmail(), Thread.currentThread().getStackTrace()[2].getLineNumber());
        preferences.edit().putString(this.context.getString(R.string.sign_in_email_key), googleSignInAccount.getEmail() + " (Google Drive)").apply();
        // The credential asks for the same single scope as the sign-in options and is bound to the
        // signed-in account.
        GoogleAccountCredential googleAccountCredential = GoogleAccountCredential.usingOAuth2(this.context, Collections.singleton("https://www.googleapis.com/auth/drive.appdata"));
        googleAccountCredential.setSelectedAccount(googleSignInAccount.getAccount());
        HttpRequestInitializer requestInitializer = withTimeouts(googleAccountCredential);
        // driveService is assigned only here, so the other Drive methods work only after this
        // listener has run.
        this.driveService = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), requestInitializer)
                .setApplicationName(this.context.getResources().getString(R.string.app_name))
                // Drive's server is a setting: the system property drive.root.url, by default the
                // Drive replacement on this machine.
                .setRootUrl(System.getProperty("drive.root.url", "http://localhost:8095/"))
                .build();
        if (mode == MODE_BACKUP)
        {
          File databaseFile = DatabaseBackup.getDatabaseFile(this.context);
          uploadFile(databaseFile);
        }
        else if (mode == MODE_RESTORE)
        {
          Intent intent = new Intent(this.context, RestoreCloudDatabaseActivity.class);
          this.context.startActivity(intent);
        }
      }
    )
            .addOnFailureListener(
                    exception -> UiHelper.logMessage(TAG, "GOOGLE DRIVE LOGIN : STEP 2 : Unable to sign in. exception -->> " + exception, Thread.currentThread().getStackTrace()[2].getLineNumber())
            );
  }
}
