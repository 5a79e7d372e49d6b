package com.raltevo.simple;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** 资源转换器接口 */
public interface ResourceTranscoder<Z, R> {
  /**
   * 执行资源转换
   *
   * @param toTranscode 要转换的资源
   * @param options 转换选项
   * @return 转换后的资源
   */
  @Nullable
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
