package app.dao;

import java.io.File;

/**
 * Answer of AppUtils.showExportDialog (reached through PurchaseManager.purchaseOrRun once
 * purchased): the file to write, which does not exist yet, and the folder name given to the
 * dialog.
 */
public interface PurchaseCallback {
    void onExportFile(File file, String folderName);
}
