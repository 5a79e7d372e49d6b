/*
 * Animates a point along a keyframe's path: progress f is turned into a distance along the path,
 * and the point there is returned in a reused PointF.
 */
package com.raltevo.simple;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends BaseKeyframeAnimation {
    public final PathMeasure pathMeasure;
    public PathKeyframe currentPath;
    public final PointF tempPoint;
    public final float[] tempPosition;

    public PathKeyframeAnimation(List list) {
        super(list);
        this.tempPoint = new PointF();
        this.tempPosition = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF)keyframe.startValue;
        }
        LottieValueCallback<PointF> lottieValueCallback = super.valueCallback;
        if (lottieValueCallback != null) {
            PointF callbackValue = lottieValueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, this.getLinearCurrentKeyframeProgress(), f, super.cachedValue);
            // A non-null callback result overrides the path position; a null one falls through.
            if (callbackValue != null) {
                return callbackValue;
            }
        }
        // The PathMeasure is reset only when the keyframe changes, so repeated frames of one
        // keyframe reuse its measured path.
        if (this.currentPath != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.currentPath = pathKeyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // For a path 200 long and f 0.25 the point is taken 50 along it; the tangent is not
        // needed, so null is passed.
        pathMeasure.getPosTan(pathMeasure.getLength() * f, this.tempPosition, null);
        PointF pointF = this.tempPoint;
        float[] fArray = this.tempPosition;
        pointF.set(fArray[0], fArray[1]);
        return this.tempPoint;
    }
}
