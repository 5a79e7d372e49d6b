/*
 * Declares the binding type that the camera screen holds; a concrete subclass fills it with the
 * view found in the layout.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding of the camera translation activity. The layout only hosts the preview fragment, so
 * the one field is its container.
 */
public abstract class CameraBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * The subclass maps the view and passes it here with the number of observed local fields.
     */
    public CameraBinding(Object component, View root, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(component, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }
}
