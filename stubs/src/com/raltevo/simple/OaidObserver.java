// Stand-in for the report/analytics SDK that the app bundles (not served): the observer of a vendor's id provider; changes are ignored.
package com.raltevo.simple;

import android.database.ContentObserver;

public final class OaidObserver extends ContentObserver {
    public OaidObserver(OaidManager manager, int type, String extra) {
        super(null);
    }
}
