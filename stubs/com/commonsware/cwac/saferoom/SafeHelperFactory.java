// Stand-in for CWAC-SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom), which opens the
// Room database through SQLCipher with a passphrase. SafeRoom is not served by the registry and
// SQLCipher's native code cannot load here, so this factory ignores the passphrase and hands on
// to androidx.sqlite's FrameworkSQLiteOpenHelperFactory: the database file is plain SQLite.
package com.commonsware.cwac.saferoom;

import android.text.Editable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public static SafeHelperFactory fromUser(Editable editor) {
        return new SafeHelperFactory();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
