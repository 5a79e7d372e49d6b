/*
 * Activity result contract that opens the system content picker for one openable image of any
 * image type.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Lets the user pick one picture from the device's gallery. The input is not used; the result is
 * the picture's Uri, or null when the user backs out.
 */
public final class PermissionContract extends ActivityResultContract<String, Uri> {
    @Override
    public Intent createIntent(Context context, String input) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // An OK result that carries no intent also gives null, so callers need only one null
        // check.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
