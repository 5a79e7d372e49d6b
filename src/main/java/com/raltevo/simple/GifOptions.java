package com.raltevo.simple;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;

/**
 * 与 GIF 相关的选项。
 */
public final class GifOptions {
  /**
   * 解码 GIF 帧时使用的格式，默认值为 {@link DecodeFormat#PREFER_ARGB_8888}。
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
    Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);

  /**
   * 是否禁用 GIF 动画，默认不禁用。
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
    Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
