/*
 * Screen bound to the activity_voice_translation layout through BaseActivity's binding type; its
 * view setup hook does no work.
 */
package com.raltevo.simple.module.voice;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.VoiceTranslationBinding;

public final class VoiceTranslationActivity extends BaseActivity<VoiceTranslationBinding> {
    public VoiceTranslationActivity() {
        super(R.layout.activity_voice_translation);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

}
