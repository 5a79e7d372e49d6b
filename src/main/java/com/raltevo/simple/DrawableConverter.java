/*
 * Converts a Drawable into a Resource<Bitmap> through one static method. It either takes the
 * drawable's own bitmap or draws into a pooled bitmap while
 * TransformationHelper.BITMAP_DRAWABLE_LOCK is held. noOpPool backs any resource whose bitmap did
 * not come from the caller's pool.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.locks.Lock;

public final class DrawableConverter {

      /**
       * put discards whatever bitmap it receives, so nothing handed to this pool is kept for
       * reuse.
       */
      public static final BitmapPool noOpPool = new BitmapPoolBase(){
          @Override
          public void put(Bitmap bitmap) {
              // no-op
          }
      };


      /**
       * 将Drawable转换为bitmap资源。
       * BitmapDrawable直接取其bitmap；其他非动画的Drawable从bitmap池取一张bitmap并画到上面。
       *
       @param bitmapPool 输入: bitmap池
       @param inDrawable 输入要转换的Drawable
       @param width 输入: 目标图片的宽
       @param height 输入: 目标图片的高
       @return bitmap资源；只有画到池中bitmap时才使用传入的bitmap池，否则使用无操作的池
       */

      @Nullable
      public static Resource<Bitmap> toBitmapResource(BitmapPool bitmapPool, Drawable inDrawable,int width, int height) {
          // 取当前实际显示的Drawable
          Drawable drawable = inDrawable.getCurrent();

          // 如果是BitmapDrawable，我们可以直接检索它的Bitmap
          @Nullable Bitmap result = null;

          // 是否走了从bitmap池取图并绘制的分支
          boolean fromPool = false;

          if (drawable instanceof BitmapDrawable) {
              result = ((BitmapDrawable) drawable).getBitmap();
          }

          else if (!(drawable instanceof Animatable)) {

              // When width is Integer.MIN_VALUE and there is no positive intrinsic width, nothing
              // is drawn and result stays null; the height check below works the same way.
              if (width == Integer.MIN_VALUE && drawable.getIntrinsicWidth() <= 0) {
                  if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                      drawable.toString();
                  }
              } else if (height == Integer.MIN_VALUE && drawable.getIntrinsicHeight() <= 0) {
                  if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                      drawable.toString();
                  }
              } else {
                  // A positive intrinsic size wins over the requested one: intrinsic 48x32 with a
                  // request of 100x100 gives 48x32, while intrinsic -1x-1 gives 100x100.
                  final int drawableWidth =
                          (drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width);
                  final int drawableHeight =
                          (drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height);

                  // 绘制期间持有锁
                  Lock lock = TransformationHelper.BITMAP_DRAWABLE_LOCK;
                  // Taken before bitmapPool.get, so both the pool lookup and the drawing happen
                  // under the lock; finally releases it even if drawing throws.
                  lock.lock();
                  result = bitmapPool.get(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
                  try {
                      Canvas canvas = new Canvas(result);
                      drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                      drawable.draw(canvas);
                      canvas.setBitmap(null);
                  } finally {
                      lock.unlock();
                  }
              }

              // Set for every non-animated input that is not a BitmapDrawable, including the two
              // size cases above where result stays null.
              fromPool = true;
          }
          return BitmapResource.obtain(result,  (fromPool ? bitmapPool : noOpPool));
      }
  }
