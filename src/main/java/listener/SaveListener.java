package listener;

/**
 * Receives the outcome of SavePrescriptionTask. An empty error means the save succeeded;
 * newPrescription is true when a new row was inserted.
 */
public interface SaveListener {
    void onSaveError(String error, boolean newPrescription);
}
