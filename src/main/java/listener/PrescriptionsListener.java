package listener;

import java.util.List;

/**
 * Receives the prescriptions that PrescriptionListLoader read. An empty error means success.
 */
public interface PrescriptionsListener {
    void onPrescriptionsLoaded(String error, List itemList);
}
