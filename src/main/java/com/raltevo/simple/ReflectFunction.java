package com.raltevo.simple;

import java.util.List;
import java.util.Map;

public interface ReflectFunction<R> extends BaseCallable {

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();

    /**
     * call takes arguments by position, while callBy takes them keyed by parameter.
     */
    R call(Object... args);

    R callBy(Map<Object, ? extends Object> args);

    TypeRef getReturnType();

    List<Object> getTypeParameters();

    VisibilityLevel getVisibility();

    List<Object> getParameters();
}
