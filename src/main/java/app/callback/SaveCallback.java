package app.callback;

/**
 * Receives the result of app.task.SaveTask: an empty string on success, else the error message.
 */
public interface SaveCallback {
    void onSaved(String result);
}
