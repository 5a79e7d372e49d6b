/*
 * Glide ResourceEncoder that writes a drawable resource by extracting its Bitmap and delegating to
 * a Bitmap encoder. It also reports that encoder's strategy as its own. The BitmapPool goes into
 * the temporary BitmapResource wrapper.
 */
package com.raltevo.simple;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public class DrawableBitmapEncoder implements ResourceEncoder {

    public final ResourceEncoder<Bitmap> encoder;
    public final BitmapPool bitmapPool;

    public DrawableBitmapEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        // The data must be a Resource whose get returns a BitmapDrawable; any other drawable fails
        // with ClassCastException.
        Resource drawableResource = (Resource) data;
        return encoder.encode(new BitmapResource(((BitmapDrawable)
                drawableResource.get()).getBitmap(), bitmapPool), file, options);
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // Reports the wrapped encoder's strategy, since that encoder is what writes the file.
        return encoder.getEncodeStrategy(options);
    }
}
