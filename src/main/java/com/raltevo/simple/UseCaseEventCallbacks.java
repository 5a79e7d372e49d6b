package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

/**
 * Utility class for reading the {@link UseCase.EventCallback} of a {@link UseCaseEventConfig}.
 */
public final class UseCaseEventCallbacks {

    /**
     * Returns the registered {@link UseCase.EventCallback}.
     * @param eventConfig The eventConfig that stores the {@link UseCase.EventCallback}
     */
    @NonNull
    public static UseCase.EventCallback getEventCallback(@NonNull UseCaseEventConfig eventConfig) {
        // Without a default, retrieveOption throws when no callback was set.
        return eventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    /**
     * Returns the registered {@link UseCase.EventCallback}, or the given value if none is set.
     * @param eventConfig The eventConfig that stores the {@link UseCase.EventCallback}
     * @param eventCallback value returned when no callback is set
     */
    @Nullable
    public static UseCase.EventCallback getEventCallback(@NonNull UseCaseEventConfig eventConfig,
                                                         @Nullable UseCase.EventCallback eventCallback) {
        // Use this overload when the callback may be unset; it returns the given default instead
        // of throwing.
        return eventConfig.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK,
                eventCallback);
    }


}
