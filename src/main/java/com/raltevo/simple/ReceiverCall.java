/*
 * Builds a callable of NO_RECEIVER kind, taking its receiver from adoptedCall cast to
 * ReceiverHolder.
 */
package com.raltevo.simple;

public class ReceiverCall extends CallableBase {
  public ReceiverCall(Marker2 adoptedCall, String name, String desc) {
    super(ReceiverKind.NO_RECEIVER, ((ReceiverHolder) adoptedCall).getReceiver(), name, desc, 0);
  }
}
