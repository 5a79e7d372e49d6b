/*
 * Stateless ObjectEncoder that writes a Map.Entry to a RequestWriter as two fields, key first and
 * then value, using the MapEntryDescriptors fields.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {

  public static final MapEntryEncoder instance = new MapEntryEncoder();

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    // Input that is not a Map.Entry fails here with ClassCastException.
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
    RequestWriter ctx = (RequestWriter) objectEncoderContext;
    ctx.add(MapEntryDescriptors.key, entry.getKey());
    ctx.add(MapEntryDescriptors.value, entry.getValue());
  }
}
