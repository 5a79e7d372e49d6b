/*
 * Deprecated interface that only combines BaseHandler and HandlerCallback, adding no members.
 */
package com.raltevo.simple;

@Deprecated
public interface LegacyHandler extends BaseHandler, HandlerCallback {
}
