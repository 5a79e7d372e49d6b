/*
 * Abstract BaseStore subclass that adds no members.
 */
package com.raltevo.simple;

public abstract class PreferenceBase extends BaseStore {}
