package rating;

/**
 * Told by RatingDialog.showAfter with an empty string when no rating prompt is shown on this
 * launch, so the caller may show its own promotion instead.
 */
public interface AppListListener {
    void onAppListLoaded(String response);
}
