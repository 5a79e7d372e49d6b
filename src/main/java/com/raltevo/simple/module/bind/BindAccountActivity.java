/*
 * Account-binding screen that start opens only when UserInfoStore holds no user info. It keeps the
 * "fromSource" extra and, when finishing, sets the static skipNextTip flag for four specific
 * sources. Its two clickable text views share BindClickListener, told apart by the index 0 or 1.
 */
package com.raltevo.simple.module.bind;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.phototranslate.photo.R;
import com.raltevo.simple.ActivityBindingBase;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.BindClickListener;
import com.raltevo.simple.UserInfoStore;

public final class BindAccountActivity extends BaseActivity<ActivityBindingBase> {

    /**
     * Static, so it is shared by every instance and outlives this activity; this class sets it but
     * never clears it.
     */
    public static boolean skipNextTip;

    public String fromSource;

    public BindAccountActivity() {
        super(R.layout.activity_bind_account);
    }

    public static final void start(Context context, String source) {
        // A user is already present, so the screen is not launched at all.
        if (UserInfoStore.getInstance().getUserInfo() != null) {
            return;
        }
        Intent intent = new Intent(context, BindAccountActivity.class);
        intent.putExtra("fromSource", source);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        String str = this.fromSource;
        // Intrinsics.areEqual tolerates null, so a missing source leaves the flag unchanged. For
        // example, "splash" sets it, while any other string does not.
        if (Intrinsics.areEqual(str, "home_banner")
                || Intrinsics.areEqual(str, "home_crown")
                || Intrinsics.areEqual(str, "text_translator")
                || Intrinsics.areEqual(str, "splash")
        ) {
            skipNextTip = true;
        }
        super.finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read here so that finish can check it; if finish ran before initViews, the value would
        // still be null.
        this.fromSource = getIntent().getStringExtra("fromSource");
        ActivityBindingBase binding = this.binding;
        if (binding != null) {
            TextView firstView = binding.firstView;
            if (firstView != null) {
                firstView.setOnClickListener(new BindClickListener(this, 0));
            }
        }

        ActivityBindingBase binding2 = this.binding;
        if (binding2 != null) {
            TextView secondView = binding2.secondView;
            if (secondView != null) {
                secondView.setOnClickListener(new BindClickListener(this, 1));
            }
        }
    }
}
