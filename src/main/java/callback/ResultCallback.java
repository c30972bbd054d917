package callback;

/**
 * Result of a database backup or restore task: the message to show (DatabaseBackup.BackupRestoreTask)
 * or, for the Drive tasks, an empty string on success and the error text otherwise.
 */
public interface ResultCallback {
    void onResult(String message);
}
