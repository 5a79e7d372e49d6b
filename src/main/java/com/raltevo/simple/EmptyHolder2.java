package com.raltevo.simple;

/**
 * Empty Holder Object
 */
public final class EmptyHolder2 {

}
