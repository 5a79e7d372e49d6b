// TEMPORARY (not committed)
package com.raltevo.simple.module.landscapescreenshow;
import android.content.Context;
import android.content.Intent;
public class LandscapeScreenShowActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final void start(Context context, String text, String code) {
        context.startActivity(new Intent(context, LandscapeScreenShowActivity.class).putExtra("text", text));
    }
}
