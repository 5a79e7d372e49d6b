/*
 * EventSender that forwards each payload to every sender in its list, in insertion order. The
 * constructor adds one DefaultEventSender when the LanguageInfo is enabled; otherwise the list
 * stays empty and send does nothing.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements EventSender {

  @VisibleForTesting() public final List listeners;

  public CompositeListener(Context appContext, LanguageInfo languageInfo) {
    listeners = new ArrayList();

    if (languageInfo.isEnabled()) {
      listeners.add(new DefaultEventSender(appContext, languageInfo));
    }
  }

  @Override
  public final void send(EventPayload eventPayload) {
    for (EventSender defaultTyExtensions : (List<EventSender>) listeners) {
      defaultTyExtensions.send(eventPayload);
    }
  }

}
