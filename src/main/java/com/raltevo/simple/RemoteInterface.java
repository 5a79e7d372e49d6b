/*
 * Empty marker interface: it declares no methods for implementers to supply.
 */
package com.raltevo.simple;

public interface RemoteInterface {
}
