package rating;

/**
 * Answers of RatingDialog: onRatingFeedback for a rating below the threshold (the caller asks for
 * feedback), onRatingNegative when the user declines to rate.
 */
public interface RatingListener {
    void onRatingNegative(int stars);

    void onRatingFeedback(int stars);
}
