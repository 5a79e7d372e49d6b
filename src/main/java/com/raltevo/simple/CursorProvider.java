/*
 * Supplies a Cursor for a query against a given content Uri.
 */
package com.raltevo.simple;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {
    Cursor query(Uri uri);
}
