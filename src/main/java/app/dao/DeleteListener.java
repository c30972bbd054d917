package app.dao;

/**
 * Answer of AppUtils.showDeleteDialog: whether the user confirmed, and the position passed to the
 * dialog, unchanged.
 */
public interface DeleteListener {
    void onDeleteResult(boolean confirmed, int position);
}
