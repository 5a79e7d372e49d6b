// TEMPORARY (not committed)
package com.raltevo.simple
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.raltevo.simple.module.camera.result.CameraResultActivity
class AppCompatActivityInsetsHandler(private val resultActivity: CameraResultActivity, private val cameraResultLayout: ConstraintLayout) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
