package com.raltevo.simple;

public final class EqualsFunction extends LambdaBase implements Function2 {
    public static final EqualsFunction INSTANCE = new EqualsFunction();

    public EqualsFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The result is boxed because Function2.invoke returns Object.
        return Boolean.valueOf(KotlinIntrinsics.areEqual(obj, obj2));
    }
}
