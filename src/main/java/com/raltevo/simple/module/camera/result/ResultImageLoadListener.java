/*
 * Glide callback for the result bitmap. On failure it hides the loading animation; on success it
 * sends the decoded bitmap to the view model as DoOcrAction. The loading animation is not hidden
 * on the success path.
 */
package com.raltevo.simple.module.camera.result;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载监听器
 */
public final class ResultImageLoadListener implements RequestListener<Bitmap> {
    public final CameraResultActivity activity;

    public ResultImageLoadListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException target, Object model, Target<Bitmap> imageTarget, boolean isFirstResource) {
        activity.setLoadingVisible(false);
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        
        // 使用ViewModel处理OCR动作
        if (activity.viewModel != null) {
            activity.viewModel.dispatchAction(new CameraResultAction.DoOcrAction(bitmap));
        }
        
        // Returning false lets Glide still deliver the bitmap to its target as usual.
        return false;
    }
}
