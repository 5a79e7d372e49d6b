/*
 * Shared JsonReader options for four keys; selectName returns their positions 0 to 3.
 */
package com.raltevo.simple;

import com.airbnb.lottie.parser.moshi.JsonReader;
public class LayerKeys {
  public static JsonReader.Options LAYER_NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
