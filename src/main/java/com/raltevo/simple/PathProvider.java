/*
 * Lottie content that can also hand back its shape as a Path.
 */
package com.raltevo.simple;

import com.airbnb.lottie.animation.content.Content;
import android.graphics.Path;

public interface PathProvider extends Content {
    Path getPath();
}
