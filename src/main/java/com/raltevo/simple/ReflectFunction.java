/*
 * Describes a callable function: its modifiers, return type, type parameters, parameters and
 * visibility. call takes positional arguments; callBy takes a map of arguments.
 */
package com.raltevo.simple;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;
import java.util.List;
import java.util.Map;

public interface ReflectFunction<R> extends KAnnotatedElement {

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    KType getReturnType();

    List<Object> getTypeParameters();

    KVisibility getVisibility();

    List<Object> getParameters();
}
