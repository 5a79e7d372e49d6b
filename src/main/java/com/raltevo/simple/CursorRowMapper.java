/*
 * Turns every remaining cursor row into a TransportContext and collects them in row order; an
 * empty or already exhausted cursor yields an empty list.
 */
package com.raltevo.simple;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorRowMapper implements EventStore.Function {

  public static final CursorRowMapper INSTANCE = new CursorRowMapper();

  @Override
  public Object apply(Object input) {
    Cursor c = (Cursor) input;
    Encoding builder = EventStore.ENCODING;
    ArrayList events = new ArrayList<>();

    while (c.moveToNext()) {
      TransportContext.Builder eventBuilder = TransportContext.builder();
      // Column 1 becomes the backend name, column 2 is a priority code mapped through
      // PriorityMapping.valueOf, and column 3 holds optional Base64 text.
      String transportName = c.getString(1);
      eventBuilder.setBackendName(transportName);
      int eventCode = c.getInt(2);
      eventBuilder.setPriority(PriorityMapping.valueOf(eventCode));
      String wireInBase64 = c.getString(3);
      byte[] bytes = null;
      // A null column 3 leaves extras null instead of decoding it.
      if (wireInBase64 != null) {
        bytes = Base64.decode(wireInBase64, Base64.DEFAULT);
      }
      TransportContextImpl.Builder b = (TransportContextImpl.Builder) eventBuilder;
      b.extras = bytes;
      events.add(b.build());
    }

    return events;
  }
}
