/*
 * Places the picture through three matrices: baseMatrix fits it centred in the view, userMatrix
 * holds the user's zoom and pan, and drawMatrix combines them and is rebuilt by applyMatrix after
 * every change. A new picture or a new size resets both matrices. Touches go first to the scale
 * detector, then to the gesture detector when no pinch is in progress. Every zoom passes through
 * zoomBy, which keeps the user scale between 1 and MAX_SCALE.
 */
package com.weltavan.android.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture fits the view and can be zoomed (pinch, or double tap between 1x and
 * 2x, up to 3x) and, when zoomed, dragged within its bounds. A single tap on the picture goes to
 * the {@link OnPhotoTapListener}. While the zoomed picture can still move, the parent (a pager)
 * does not take the drag.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes the detector deliver the taps and scrolls that
                // follow.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at scale 1.5 the target is 2, so the factor is 2 / 1.5; at 2 or more
                // the view zooms back to 1.
                float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                RectF rect = getDisplayRect();
                ViewParent parent = getParent();
                // When the drag would pull the picture's edge inside the view, the parent may
                // intercept again, so a pager can turn the page. This runs after onTouchEvent's
                // call for the same event, so it overrides that call.
                if (parent != null && rect != null && e2.getPointerCount() == 1
                        && ((distanceX > 0 && rect.right - distanceX < getWidth())
                        || (distanceX < 0 && rect.left - distanceX > 0))) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                // applyMatrix clamps the translation, so a drag past an edge leaves the picture at
                // that edge.
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /** The zoom the user applied, 1 when the picture just fits. */
    public float getScale() {
        float[] values = new float[9];
        userMatrix.getValues(values);
        // userMatrix only ever gets uniform scales and translations, so the x scale alone gives
        // the zoom.
        return values[Matrix.MSCALE_X];
    }

    /** Where the picture is drawn, in view coordinates; null without a picture. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        // The returned rect is a single shared field that each call overwrites.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always placed by this view's own matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) resetMatrix();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return super.onTouchEvent(event);
        ViewParent parent = getParent();
        // While the picture is zoomed or being pinched, the parent is asked not to take the
        // gesture; at 1x with one finger, it may.
        if (parent != null) parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch, so the fingers' movement does not also
        // pan the picture.
        if (!scaleDetector.isInProgress()) gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at scale 2.5 with factor 1.5, the target 3.75 is clamped to 3, so the
        // post-scale is 3 / 2.5 = 1.2 about the focus.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        userMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    private void resetMatrix() {
        if (baseMatrix == null) return; // called by the ImageView constructor, before the fields exist
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        userMatrix.reset();
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // Example: a 1000 x 500 picture in a 500 x 500 view is scaled by 0.5 to 500 x 250 and
            // moved down by 125.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the picture on screen: centred where smaller than the view, edge to edge otherwise. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = offset(rect.left, rect.right, getWidth());
            float dy = offset(rect.top, rect.bottom, getHeight());
            if (dx != 0 || dy != 0) {
                // The correction is folded into userMatrix so later gestures start from the
                // corrected position; drawMatrix is then rebuilt to include it.
                userMatrix.postTranslate(dx, dy);
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(userMatrix);
            }
        }
        setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        // Example: a picture from 50 to 250 in a 400-wide view is 200 long, so it moves by 100 -
        // 50 = 50 to be centred.
        if (length <= size) return (size - length) / 2f - start;
        // A larger picture whose start edge is inside the view is pulled back to 0, so start 20
        // gives -20; an end edge short of the view is handled the same way.
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
