/*
 * Gives BaseActivity the activity_simultaneous layout through the constructor. setupView is empty,
 * so this screen adds no behaviour of its own beyond what BaseActivity does with that layout.
 */
package com.raltevo.simple.module.simultaneous;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.ActivitySimultaneousBinding;
import com.raltevo.simple.BaseActivity;

public final class SimultaneousTranslationActivity extends BaseActivity<ActivitySimultaneousBinding> {
    public SimultaneousTranslationActivity() {
        super(R.layout.activity_simultaneous);
    }

    @Override // com.raltevo.simple.BaseActivity
    public void setupView(Bundle bundle) {
    }
}
