/*
 * Supplies a ViewModelStore lazily: each invoke asks the wrapped producer for its owner, casts it
 * to ViewModelStoreOwner and returns that owner's store, so the lookup happens at call time.
 */
package com.raltevo.simple.module.simultaneous;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
