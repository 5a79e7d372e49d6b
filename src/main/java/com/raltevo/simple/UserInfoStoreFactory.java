/*
 * Supplies the zero-argument Kotlin function that UserInfoStore's Lazy calls to build the store.
 * invoke makes a new store each time, so there is only one store because the Lazy calls it once.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoStoreFactory extends Lambda implements Function0
{
    /**
     * The single static instance of this lambda.
     */
    public static final UserInfoStoreFactory instance;

    /**
     * Calling constructor of base class.
     */
    public UserInfoStoreFactory()
    {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke()
    {
        return new UserInfoStore();
    }

    static
    {
        instance=new UserInfoStoreFactory();
    }
}
