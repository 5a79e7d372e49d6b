package com.raltevo.simple.module.camera.result;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.raltevo.simple.GlideTarget;
import com.raltevo.simple.ImageLoadListener;
import com.raltevo.simple.ImageTarget;

/**
 * 图片加载监听器
 */
public final class ResultImageLoadListener implements ImageLoadListener {
    public final CameraResultActivity activity;

    public ResultImageLoadListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure only the loading animation is hidden. Returning false lets Glide continue with
     * its normal error handling.
     */
    @Override
    public boolean onLoadFailed(GlideTarget target, Object model, ImageTarget imageTarget, boolean isFirstResource) {
        activity.setLoadingVisible(false);
        return false;
    }

    /**
     * The resource is cast to Bitmap, so the request must decode a bitmap. Returning false lets
     * Glide still deliver the image to its target.
     */
    @Override
    public boolean onResourceReady(Object resource, Object model, ImageTarget imageTarget, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        
        // 使用ViewModel处理OCR动作
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(new CameraResultAction.DoOcrAction(bitmap));
        }
        
        return false;
    }
}
