/*
 * Hosts the camera translation layout, and its only setup is calling
 * StatusBarUtils.setLightStatusBar with false for this activity.
 */
package com.raltevo.simple.module.camera.preview;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.CameraBinding;
import com.raltevo.simple.StatusBarUtils;

public final class CameraTranslationActivity extends BaseActivity<CameraBinding> {
    public CameraTranslationActivity() {
        super(R.layout.activity_camera_translation);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, false);
    }
}
