/*
 * Pads the camera result layout at the top by the status-bar height, once. resultActivity.hasImage
 * is the flag this handler shares with the activity to mark that the padding was applied, and the
 * insets are returned unchanged so child views still receive them.
 */
package com.raltevo.simple

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.raltevo.simple.module.camera.result.CameraResultActivity

class AppCompatActivityInsetsHandler constructor(private val resultActivity: CameraResultActivity,private val cameraResultLayout: ConstraintLayout) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Padding is applied only on the first dispatch. Once hasImage is true, later inset
        // changes are ignored.
        if (!resultActivity.hasImage) {
            // Example: a status bar 72 px tall gives padding (0, 72, 0, 0), and any earlier left,
            // right or bottom padding is reset to 0.
            cameraResultLayout.setPadding(
                0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0
            )
            resultActivity.hasImage = true
        }
        return insets
    }
}
