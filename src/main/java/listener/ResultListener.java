package listener;

/**
 * Receives the end of SaveCustomerTask: an empty message on success, otherwise the error text.
 * isEditMode echoes whether the save was an update.
 */
public interface ResultListener {
    void onResultMessage(String message, boolean isEditMode);
}
