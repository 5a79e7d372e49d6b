/*
 * Final class with no members beyond its implicit constructor.
 */
package com.raltevo.simple;

public final class Holder {

}
