/*
 * Exposes the shared identity and equality function singletons as typed Function1 and Function2
 * constants.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class FunctionConstants {
    public static final Function1<Object, Object> identityFunction = IdentityFunction.INSTANCE;
    public static final Function2<Object, Object, Boolean> equalityFunction = EqualsFunction.INSTANCE;

}
