/*
 * Sets up the camera result screen and turns user taps into CameraResultAction values sent to
 * CameraResultViewModel. initView gets the view model, starts ResultFlowObserver in the lifecycle
 * scope, fills in the default language names, and binds each control to a small action class. Each
 * action class holds this activity and reads its public viewModel field. A non-empty image path in
 * the launching intent goes to the view model as ShowOriginalPhotoAction. setResultText and
 * setLoadingVisible are public so listeners such as ResultImageLoadListener can update the screen.
 * onDestroy clears the shared OCR cache and stops the animation.
 */
package com.raltevo.simple.module.camera.result;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.phototranslate.photo.R;
import com.raltevo.simple.BackClickAction;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.CameraResultBinding;
import com.raltevo.simple.CameraResultContentBinding;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.LanguageSettings;
import com.raltevo.simple.MainThreadUtils;
import com.raltevo.simple.StatusBarUtils;
import com.raltevo.simple.TranslateClickAction;
import com.raltevo.simple.ViewExtKt;
import com.raltevo.simple.AppCompatActivityInsetsHandler;

/**
 * 相机结果页Activity
 */
public final class CameraResultActivity extends BaseActivity<CameraResultBinding> {

    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned in initView before anything is launched or bound. The action and listener classes
     * here check it for null and drop their action while it is null.
     */
    public CameraResultViewModel viewModel;
    public boolean hasImage;
    public int pageIndex;
    /**
     * Read by SaveImageDialogListener.onSave, which turns it into a bitmap and stores it; while it
     * is null, saving only dismisses the dialog.
     */
    public Drawable resultDrawable;

    public CameraResultActivity() {
        super(R.layout.activity_camera_result);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
        }
        
        // 初始化ViewModel
        viewModel = new ViewModelProvider(this).get(CameraResultViewModel.class);
        
        // Runs ResultFlowObserver in the activity's lifecycle scope, which ties it to this
        // activity's lifetime. It follows the viewModel assignment, so that field is already set
        // when the observer starts.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ResultFlowObserver(this), 3, null);
        
        // 设置通用UI
        StatusBarUtils.setStatusBarStyle(this, false);

        // 设置初始值
        setResultText(LanguageSettings.getInstance().sourceLanguageName, LanguageSettings.getInstance().targetLanguageName);

        // 处理窗口insets
        CameraResultBinding bindingForInsets = binding;
        // binding is read again in each block and every link in the chain is checked. A view
        // missing from the layout skips only its own block instead of throwing.
        if (bindingForInsets != null) {
            ConstraintLayout rootLayout = bindingForInsets.rootLayout;
            if (rootLayout != null) {
                // AppCompatActivityInsetsHandler receives the root layout's window insets.
                ViewCompat.setOnApplyWindowInsetsListener(rootLayout, new AppCompatActivityInsetsHandler(this, rootLayout));
            }
        }

        // 设置点击事件 
        // 返回键
        CameraResultBinding bindingForBack = binding;
        if (bindingForBack != null) {
            AppCompatImageView backButton = bindingForBack.backButton;
            if (backButton != null) {
                ViewExtKt.setClickListener(backButton, 0L, new BackClickAction(this), 1);
            }
        }
        
        // 开始翻译
        CameraResultBinding bindingForTranslate = binding;
        if (bindingForTranslate != null) {
            CameraResultContentBinding contentForTranslate = bindingForTranslate.contentBinding;
            if (contentForTranslate != null) {
                AppCompatTextView translateButton = contentForTranslate.translateButton;
                if (translateButton != null) {
                    ViewExtKt.setClickListener(translateButton, 0L, new TranslateClickAction(this), 1);
                }
            }
        }
        
        // 显示原图
        CameraResultBinding bindingForShowOriginal = binding;
        if (bindingForShowOriginal != null) {
            CameraResultContentBinding contentForShowOriginal = bindingForShowOriginal.contentBinding;
            if (contentForShowOriginal != null) {
                AppCompatImageView showOriginalButton = contentForShowOriginal.showOriginalButton;
                if (showOriginalButton != null) {
                    // The show-original button dispatches StartEditedAction through
                    // ShowOriginalClickAction.
                    ViewExtKt.setClickListener(showOriginalButton, 0L, new ShowOriginalClickAction(this), 1);
                }
            }
        }
        
        // 图片设置
        CameraResultBinding bindingForPhoto = binding;
        PhotoView photoView;
        if (bindingForPhoto != null && bindingForPhoto.contentBinding != null) {
            photoView = bindingForPhoto.contentBinding.photoView;
        } else {
            photoView = null;
        }
        if (photoView != null) {
            // With a minimum of 1.0 the image cannot be zoomed out below its fitted size.
            // PhotoView requires minimum ≤ medium ≤ maximum, so the 1.5 set below must stay under
            // the maximum scale.
            photoView.setMinimumScale(1.0f);
        }
        
        CameraResultBinding bindingForPhotoMax = binding;
        PhotoView photoViewMax;
        if (bindingForPhotoMax != null && bindingForPhotoMax.contentBinding != null) {
            photoViewMax = bindingForPhotoMax.contentBinding.photoView;
        } else {
            photoViewMax = null;
        }
        if (photoViewMax != null) {
            photoViewMax.setMediumScale(1.5f);
        }
        
        // 复制按钮
        CameraResultBinding bindingForCopy = binding;
        if (bindingForCopy != null) {
            AppCompatImageView copyButton = bindingForCopy.copyButton;
            if (copyButton != null) {
                // Unlike the other controls, which pass 0L, copyButton uses the debounced setter
                // with a 2000L window; its action dispatches SwapLanguagesAction.
                ViewExtKt.setDebouncedClickListener(copyButton, 2000L, new CopyResultClickAction(this));
            }
        }
        
        // 原文TextView
        CameraResultBinding bindingForOriginal = binding;
        if (bindingForOriginal != null) {
            AppCompatTextView originalTextView = bindingForOriginal.originalTextView;
            if (originalTextView != null) {
                // Tapping the source text dispatches ShowSourceLanguageSelectAction.
                ViewExtKt.setClickListener(originalTextView, 0L, new SpeakResultClickAction(this), 1);
            }
        }
        
        // 译文
        CameraResultBinding bindingForTranslated = binding;
        if (bindingForTranslated != null) {
            AppCompatTextView translatedTextView = bindingForTranslated.translatedTextView;
            if (translatedTextView != null) {
                // Tapping the translated text dispatches ShowTargetLanguageSelectAction.
                ViewExtKt.setClickListener(translatedTextView, 0L, new ShareResultClickAction(this), 1);
            }
        }
        
        // 从intent获取图片路径并显示
        Intent intent = getIntent();
        String imagePath = intent != null ? intent.getStringExtra("key_res_img_path") : null;
        // With no extra or an empty one, no photo action is dispatched, and nothing is loaded from
        // here.
        if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
            // 通过ViewModel处理显示原始照片的逻辑
            if (viewModel != null) {
                viewModel.dispatchAction(new CameraResultAction.ShowOriginalPhotoAction(imagePath));
            }
        }
    }
    
    /**
     * 设置结果文本
     */
    public final void setResultText(String sourceText, String targetText) {
        final CameraResultBinding bindingSource = binding;
        // The two views are looked up separately, so a missing view does not stop the other one
        // from being set.
        TextView originalView = bindingSource != null ? bindingSource.originalTextView : null;
        if (originalView != null) {
            originalView.setText(sourceText);
        }
        final CameraResultBinding bindingTarget = binding;
        TextView translatedView = bindingTarget != null ? bindingTarget.translatedTextView : null;
        if (translatedView != null) {
            translatedView.setText(targetText);
        }
    }
    
    /**
     * 设置加载动画可见性
     */
    public final void setLoadingVisible(boolean visible) {
        // Any null along the binding chain makes this do nothing. Showing sets VISIBLE before
        // playing. Hiding pauses and cancels before GONE.
        CameraResultBinding binding = this.binding;
        if (binding != null) {
            CameraResultContentBinding contentBinding = binding.contentBinding;
            if (contentBinding != null) {
                LottieAnimationView loadingView = contentBinding.loadingView;
                if (loadingView != null) {
                    if (visible) {
                        loadingView.setVisibility(View.VISIBLE);
                        loadingView.playAnimation();
                    } else {
                        loadingView.pauseAnimation();
                        loadingView.cancelAnimation();
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // 清理OCR缓存
        LanguageSettings.getInstance().ocrResultCache.clear();
        // Stops the Lottie animation as the activity goes away; this runs after super.onDestroy.
        setLoadingVisible(false);
        MainThreadUtils.MAIN_HANDLER.removeCallbacksAndMessages(300L);
    }
}
