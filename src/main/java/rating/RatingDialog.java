/*
 * Counts app launches in shared preferences and, once the count reaches the requested number,
 * shows an alert with a five-star bar until either button sets a done flag. Options are chained
 * through setters that return this and should be set before showAfter, because show and the button
 * handlers read them.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.utils.AppUtils;

/**
 * Rate-the-app prompt. showAfter(n) counts launches and shows the prompt from the n-th launch on
 * until the user rates or declines. A rating at or above the threshold opens the Play listing;
 * a lower one goes to RatingListener.onRatingFeedback, or without a listener to an e-mail to the
 * support address.
 */
public class RatingDialog {
    /**
     * Both keys persist across launches: the running launch count and the flag that stops further
     * prompts.
     */
    private static final String PREF_LAUNCH_COUNT = "pref_rating_launch_count";
    private static final String PREF_RATING_DONE = "pref_rating_done";
    private final Context context;
    private final String supportEmail;
    private boolean cancelable = true;
    /**
     * With the default 3, ratings of 3 to 5 stars open the store listing and 0 to 2 go to the
     * feedback path.
     */
    private int threshold = 3;
    private AppListListener appListListener;
    private RatingListener ratingListener;

    public RatingDialog(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public RatingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RatingDialog setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public RatingDialog setAppListListener(AppListListener appListListener) {
        this.appListListener = appListListener;
        return this;
    }

    public RatingDialog setRatingListener(RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        return this;
    }

    public void showAfter(int launches) {
        SharedPreferences preferences = AppUtils.getPreferences(context);
        // The count grows on every call, even after the prompt is done; for example with launches
        // 3, the first two calls give counts 1 and 2 and no dialog, the third gives 3 and shows
        // it.
        int launchCount = preferences.getInt(PREF_LAUNCH_COUNT, 0) + 1;
        preferences.edit().putInt(PREF_LAUNCH_COUNT, launchCount).apply();
        if (!preferences.getBoolean(PREF_RATING_DONE, false) && launchCount >= launches) {
            show(preferences);
        } else if (appListListener != null) {
            appListListener.onAppListLoaded("");
        }
    }

    private void show(SharedPreferences preferences) {
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Whole-star steps make the int cast below exact; a submit with no star chosen gives 0,
        // which falls below any positive threshold and takes the feedback path.
        ratingBar.setStepSize(1);
        // Wrapped so that the bar keeps its own width and shows exactly five stars.
        FrameLayout frame = new FrameLayout(context);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        new AlertDialog.Builder(context)
                .setTitle(R.string.rating_title)
                .setMessage(R.string.rating_message)
                .setView(frame)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.rating_submit, (dialog, which) -> {
                    int stars = (int) ratingBar.getRating();
                    // The done flag is saved before routing, so the prompt is not repeated even if
                    // the chosen action fails.
                    preferences.edit().putBoolean(PREF_RATING_DONE, true).apply();
                    if (stars >= threshold) {
                        AppUtils.openPlayStore(context);
                    } else if (ratingListener != null) {
                        ratingListener.onRatingFeedback(stars);
                    } else {
                        AppUtils.sendEmail(context, supportEmail, context.getString(R.string.app_name), "Rating star: " + stars);
                    }
                })
                .setNegativeButton(R.string.rating_never, (dialog, which) -> {
                    // Declining also marks the prompt done; without a rating listener this button
                    // does nothing further.
                    preferences.edit().putBoolean(PREF_RATING_DONE, true).apply();
                    if (ratingListener != null) {
                        ratingListener.onRatingNegative((int) ratingBar.getRating());
                    }
                })
                .show();
    }
}
