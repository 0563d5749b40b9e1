/*
 * Shows an image through an ImageView matrix that the user can drag with one finger and pinch-zoom
 * with two. Each touch goes through onTouch, which rebuilds matrix from savedMatrix, a snapshot
 * taken when the gesture starts, and then passes it to constrainMatrix. constrainMatrix clamps the
 * translation and the minimum scale, recentres any axis shorter than the view and reports fit or
 * zoomed state to the listener. fitToView computes the fit scale and centring; it runs on the
 * first layout after each new image, because every setImage* call clears layoutInitialized.
 * onMatrixChanged is an empty hook called after fitting and after layout changes.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.main.menu.ZoomGestureListener;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;
import app.viewmodel.ViewModelRegistry;
import com.linecorp.linelite.ui.android.ExtFunKt;

/**
 * 처음 로딩시 이미지가 정사각 형태라면 전체화면만큼 표시되고
 * 높이가 너비보다 크게 되면 화면 높이만큼 표시되도록 한다
 */
public class ZoomImageView extends ImageView implements View.OnTouchListener {

    /**
     * touchMode values: NONE when no gesture is active, DRAG after the first finger goes down, and
     * ZOOM once a second finger lands more than 10 px from the first.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    public OnSingleTapUpListener singleTapUpListener;
    public OnTapUpListener tapUpListener;
    public OnLayoutChangeListener layoutChangeListener;
    public OnZoomStateChangeListener zoomStateListener;

    /**
     * Current image transform, applied with setImageMatrix after each change. During a gesture it
     * is rebuilt from savedMatrix on every move, so its offset and scale are measured from the
     * gesture start rather than added up move by move.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /**
     * Holds a copy of the last matrix that constrainMatrix produced.
     */
    public Matrix baseMatrix = new Matrix();

    public int touchMode = NONE;

    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began; it is the divisor for the pinch scale, and it is used
     * only when it exceeded 10 px.
     */
    public float oldDistance = 1f;

    /**
     * Set by any ACTION_MOVE. An up event without movement leaves the matrix untouched and returns
     * the default touch result.
     */
    public boolean moved = false;

    public GestureDetector gestureDetector;
    public boolean layoutInitialized = false;
    public boolean enableZoom = true;

    public float currentScaleX;
    public float currentScaleY;

    /**
     * Scale chosen by fitToView for an image that needed fitting; constrainMatrix reports the view
     * as zoomed once the X scale exceeds it. It keeps its previous value when fitToView skips the
     * fit branch.
     */
    public float fitScale = 1f;

    public boolean drawOverlayPlayImage;

    // Custom Property
    public boolean smallImageFit;
    public boolean loadComplete = false;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            // Looked up with a null namespace, so it matches an unprefixed smallImageFit attribute
            // in the layout XML.
            smallImageFit = attrs.getAttributeBooleanValue(null, "smallImageFit", false);
        }

        setOnTouchListener(this);
        // setImageMatrix only takes effect under the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);

        gestureDetector = new GestureDetector(getContext(), new ZoomGestureListener(this));
    }

    public void fitToView(final String tag) {
        constrainMatrix(matrix, this);
        onMatrixChanged();
        setImageMatrix(matrix);

        float[] target = new float[9];
        matrix.getValues(target);
        final int vWidth = getViewWidth();
        final int vHeight = getViewHeight();
        int iWidth, iHeight;
        boolean verticalImage = false;

        // Before the first measure both sizes can be zero; then nothing is fitted here, and
        // fitting waits for onLayout.
        if (vWidth != 0 && vHeight != 0) {
            Drawable d = getDrawable();

            if (d != null) {
                iWidth = d.getIntrinsicWidth();
                iHeight = d.getIntrinsicHeight();

                float dWidth = iWidth;
                float dHeight = iHeight;

                float currentScaleX = target[Matrix.MSCALE_X];
                float currentScaleY = target[Matrix.MSCALE_Y];
                target[Matrix.MTRANS_X] = 0;
                target[Matrix.MTRANS_Y] = 0;

                // fit to Zoom View
                if (iWidth > vWidth || iHeight > vHeight
                        || smallImageFit) {
                    // Landscape and square images start from a width fit and portrait images from
                    // a height fit; the two checks below shrink the scale further if the other
                    // side still overflows. Example: in a 600x1000 view, a 1000x1100 image is
                    // portrait, so the height fit gives 1000/1100 ≈ 0.909 and a width of 909 >
                    // 600; the scale then drops to 600/1000 = 0.6, giving a height of 660.
                    verticalImage = iWidth < iHeight;

                    if (!verticalImage) {
                        target[Matrix.MSCALE_X] = target[Matrix.MSCALE_Y] = vWidth / dWidth;
                    }
                    if (verticalImage) {
                        target[Matrix.MSCALE_X] = target[Matrix.MSCALE_Y] = vHeight / dHeight;
                    }

                    iWidth = (int) (dWidth * target[Matrix.MSCALE_X]);
                    iHeight = (int) (dHeight * target[Matrix.MSCALE_Y]);

                    if (iWidth > vWidth) {
                        target[Matrix.MSCALE_X] = target[Matrix.MSCALE_Y] = vWidth / dWidth;
                    }
                    if (iHeight > vHeight) {
                        target[Matrix.MSCALE_X] = target[Matrix.MSCALE_Y] = vHeight / dHeight;
                    }

                    fitScale = target[Matrix.MSCALE_X];
                }

                iWidth = (int) (dWidth * target[Matrix.MSCALE_X]);
                iHeight = (int) (dHeight * target[Matrix.MSCALE_Y]);

                // Centres any axis narrower than the view: an image 640 px wide in a 1080 px view
                // gets a translation of 540 - 320 = 220.
                if (iWidth < vWidth) {
                    target[Matrix.MTRANS_X] = vWidth / 2f - iWidth / 2f;
                }
                if (iHeight < vHeight) {
                    target[Matrix.MTRANS_Y] = vHeight / 2f - iHeight / 2f;
                }

                matrix.setValues(target);
                onMatrixChanged();
                setImageMatrix(matrix);
            }
        }

        // The final pass applies the border and minimum-scale rules to the fitted matrix and
        // notifies the zoom state listener.
        constrainMatrix(matrix, this);
        onMatrixChanged();
    }

    /**
     * 손가락 터치시 이미지가 화면에서 빠져나가지 않도록 함
     *
     * @param matrix
     * @param imageView
     */
    public void constrainMatrix(Matrix matrix, ImageView imageView) {
        if (imageView == null) {
            imageView = this;
        }

        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);

        float[] baseValues = new float[9];
        baseMatrix.getValues(baseValues);

        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();

        // Before layout it returns here, leaving matrix and baseMatrix unchanged and the listener
        // uncalled.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }

        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        // These sizes use the scale from before the minimum-scale step below, so the border clamps
        // work on the size as it stands now.
        int width = (int) (imageWidth * matrixValues[Matrix.MSCALE_X]);
        int height = (int) (imageHeight * matrixValues[Matrix.MSCALE_Y]);

        currentScaleX = matrixValues[Matrix.MSCALE_X];
        currentScaleY = matrixValues[Matrix.MSCALE_Y];

        // 1. top border
        if (matrixValues[Matrix.MTRANS_Y] > 0) {
            matrixValues[Matrix.MTRANS_Y] = 0;
        }

        // 2. bottom border
        if (matrixValues[Matrix.MTRANS_Y] < viewHeight - height) {
            matrixValues[Matrix.MTRANS_Y] = viewHeight - height;
        }

        // 3. left border
        if (matrixValues[Matrix.MTRANS_X] > 0) {
            matrixValues[Matrix.MTRANS_X] = 0;
        }

        // 4. right border
        if (matrixValues[Matrix.MTRANS_X] < viewWidth - width) {
            matrixValues[Matrix.MTRANS_X] = viewWidth - width;
        }

        // The listener gets fit = false while a pinch is in progress or while the X scale exceeds
        // fitScale, and true otherwise. This is judged on the scale from before the minimum-scale
        // step.
        if (zoomStateListener != null) {
            if (getDrawable() == null) {
                zoomStateListener.onZoomStateChanged(true);
            } else if (touchMode == ZOOM) {
                zoomStateListener.onZoomStateChanged(false);
            } else if (fitScale < currentScaleX) {
                zoomStateListener.onZoomStateChanged(false);
            } else {
                zoomStateListener.onZoomStateChanged(true);
            }
        }

        // 5. min
        if (imageWidth <= viewWidth && imageHeight <= viewHeight) {
            if (matrixValues[Matrix.MSCALE_X] < 1) {
                matrixValues[Matrix.MSCALE_X] = 1;
            }
            if (matrixValues[Matrix.MSCALE_Y] < 1) {
                matrixValues[Matrix.MSCALE_Y] = 1;
            }
        } else {
            // A larger image that has been zoomed out until it is smaller than the view on both
            // axes snaps back to the same fit scale that fitToView computes.
            if (width < viewWidth && height < viewHeight) {
                boolean verticalImage = imageWidth < imageHeight;

                if (!verticalImage) {
                    matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_Y] = viewWidth / (float) imageWidth;
                }

                if (verticalImage) {
                    matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_Y] = viewHeight / (float) imageHeight;
                }

                int newWidth = (int) (imageWidth * matrixValues[Matrix.MSCALE_X]);
                int newHeight = (int) (imageHeight * matrixValues[Matrix.MSCALE_Y]);

                if (newWidth > viewWidth) {
                    matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_Y] = viewWidth / (float) imageWidth;
                }

                if (newHeight > viewHeight) {
                    matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_Y] = viewHeight / (float) imageHeight;
                }
            }
        }

        width = (int) (imageWidth * matrixValues[Matrix.MSCALE_X]);
        height = (int) (imageHeight * matrixValues[Matrix.MSCALE_Y]);

        // Recentres any axis no larger than the view, which overrides the border clamps above.
        if (width <= viewWidth) {
            matrixValues[Matrix.MTRANS_X] = viewWidth / 2f - width / 2f;
        }

        if (height <= viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = viewHeight / 2f - height / 2f;
        }

        matrix.setValues(matrixValues);
        baseMatrix.set(matrix);
    }

    /**
     * override this method
     */
    public void onMatrixChanged() {

    }

    // 손가락 길이 간의 거리를 측정
    public final float spacing(MotionEvent event) {
        // Needs at least two pointers. Example: pointers at (0,0) and (30,40) give a spacing of
        // 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public int getViewWidth() {
        int width = getWidth();
        // getWidth is 0 before layout, so the measured width is used instead, which lets fitting
        // work from setImage* calls made between measure and layout.
        if (width == 0) {
            width = getMeasuredWidth();
        }
        return width;
    }

    public int getViewHeight() {
        int height = getHeight();
        if (height == 0) {
            height = getMeasuredHeight();
        }

        return height;
    }

    public void setSmallImageFit(boolean enable) {
        smallImageFit = enable;
    }

    public void showCentered() {
        int width = getViewWidth();
        int height = getViewHeight();

        Drawable drawable = getDrawable();
        boolean imageSizeOver = false;

        if (drawable != null) {
            int imageWidth = drawable.getIntrinsicWidth();
            int imageHeight = drawable.getIntrinsicHeight();
            imageSizeOver = width < imageWidth || height < imageHeight;
        }

        // An image that fits the view, with smallImageFit off, is shown at scale 1 and centred;
        // otherwise fitToView takes over. Example: a 400x300 image in a 1080x1920 view gets a
        // translation of (340, 810).
        if (!imageSizeOver && !smallImageFit) {
            float[] target = new float[9];
            matrix.getValues(target);

            final int vWidth = getViewWidth();
            final int vHeight = getViewHeight();
            int iWidth, iHeight;

            if (vWidth != 0 && vHeight != 0) {
                Drawable d = getDrawable();

                if (d != null) {
                    target[Matrix.MSCALE_X] = 1;
                    target[Matrix.MSCALE_Y] = 1;

                    int dWidth = d.getIntrinsicWidth();
                    int dHeight = d.getIntrinsicHeight();

                    iWidth = Math.min(vWidth, dWidth);
                    iHeight = Math.min(vHeight, dHeight);

                    float currentScaleX = target[Matrix.MSCALE_X];
                    float currentScaleY = target[Matrix.MSCALE_Y];
                    target[Matrix.MTRANS_X] = 0;
                    target[Matrix.MTRANS_Y] = 0;

                    iWidth = (int) (iWidth * target[Matrix.MSCALE_X]);
                    iHeight = (int) (iHeight * target[Matrix.MSCALE_Y]);

                    target[Matrix.MTRANS_X] = vWidth / 2f - iWidth / 2f;
                    target[Matrix.MTRANS_Y] = vHeight / 2f - iHeight / 2f;

                    matrix.setValues(target);
                    onMatrixChanged();
                    setImageMatrix(matrix);
                }
            }
        } else {
            fitToView("zoomInit");
        }
    }

    // 터치 관련 작업 처리
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the detector consumes a gesture, handling ends here and returns false without
        // changing the matrix.
        if (gestureDetector.onTouchEvent(event)) {
            return false;
        }

        // Default ImageView handling still runs, so that its result can be returned when zoom is
        // off or when an up event had no movement.
        boolean result = super.onTouchEvent(event);
        if (enableZoom == false) {
            return result;
        }

        ImageView zoomImage = (ImageView) v;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                moved = false;

                if (event.getPointerCount() > 1) {
                    // 스케일링을 위한 두 손가락간 거리 계산
                    ViewModelRegistry.instance.getViewModel(ImageViewerViewModel.class).sendUserAction("zoom");
                    oldDistance = spacing(event);
                    // Fingers closer than 10 px are ignored, which keeps the pinch divisor away
                    // from zero; touchMode then stays as it was.
                    if (oldDistance > 10f) {
                        savedMatrix.set(matrix);
                        // 중심점 지정
                        midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        touchMode = ZOOM;
                    }
                }

                // Every branch re-clamps and reapplies the matrix, so the image never stays
                // outside the rules after any event.
                constrainMatrix(matrix, zoomImage);
                zoomImage.setImageMatrix(matrix);

                return false;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Any finger lifting ends the gesture. After a second finger is raised, the
                // remaining finger does not drag until a new ACTION_DOWN.
                ViewModelRegistry.instance.getViewModel(ImageViewerViewModel.class).sendUserAction(null);
                touchMode = NONE;

                if (!moved) {
                    return result;
                }

                constrainMatrix(matrix, zoomImage);
                zoomImage.setImageMatrix(matrix);
                return false;

            case MotionEvent.ACTION_DOWN:
                // The snapshot and start point anchor all later moves of this gesture.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                moved = false;

                constrainMatrix(matrix, zoomImage);
                zoomImage.setImageMatrix(matrix);
                return false;

            case MotionEvent.ACTION_MOVE:
                moved = true;

                if (touchMode == DRAG) {
                    // 한 손가락 드래그
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {
                    // 두 손가락 드래그 (줌 인/아웃)
                    if (event.getPointerCount() > 1) {
                        float newDistance = spacing(event);

                        if (newDistance > 10f) {
                            matrix.set(savedMatrix);
                            // Example: fingers 100 px apart at the start and 150 px apart now
                            // scale the snapshot by 1.5 about the initial midpoint.
                            float scale = newDistance / oldDistance;
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }
                }

                constrainMatrix(matrix, zoomImage);
                zoomImage.setImageMatrix(matrix);
                return false;

            default:
                constrainMatrix(matrix, zoomImage);
                zoomImage.setImageMatrix(matrix);
                return false;
        }
    }

    public void setOnSingleTapUpListener(OnSingleTapUpListener singleTapUpListener) {
        this.singleTapUpListener = singleTapUpListener;
    }

    public void setOnTapUpListener(OnTapUpListener tapUpListener) {
        this.tapUpListener = tapUpListener;
    }

    public void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        this.layoutChangeListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawOverlayPlayImage) {
            ExtFunKt.drawOverlayPlayImage(this, canvas, 2f);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int width, int height) {
        super.onLayout(changed, left, top, width, height);

        // The first layout after construction or after a new image fits the image; later layouts
        // only re-clamp, and only when the bounds changed.
        if (!layoutInitialized) {
            fitToView("onLayout");
            layoutInitialized = true;
        } else {
            if (changed) {
                constrainMatrix(matrix, this);
                onMatrixChanged();
                setImageMatrix(matrix);
            }
        }

        if (layoutChangeListener != null) {
            layoutChangeListener.onLayoutChanged(changed, left, top, width, height);
        }
    }

    public void setOnZoomImageViewStateListener(OnZoomStateChangeListener listener) {
        this.zoomStateListener = listener;
    }

    public void setEnableZoom(boolean enable) {
        this.enableZoom = enable;

        // With zoom disabled the image is shown with FIT_CENTER, and onTouch skips all matrix
        // handling.
        if (enable) {
            setScaleType(ScaleType.MATRIX);
        } else {
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    public void setDrawOverlayPlayImage(boolean drawOverlayPlayImage) {
        this.drawOverlayPlayImage = drawOverlayPlayImage;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null) {
            // A bitmap whose longer side exceeds 2048 px gets a software layer; smaller bitmaps
            // get a hardware layer.
            int maxSize = Math.max(bm.getWidth(), bm.getHeight());
            if (maxSize > 2048) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            } else {
                setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
        super.setImageBitmap(bm);
        // Clearing the flag makes the next onLayout fit again, because the view may not have its
        // size yet.
        layoutInitialized = false;
        fitToView("setImageBitmap");
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // setImageDrawable can run from the ImageView constructor before this class's field
        // initializers, while matrix is still null.
        if (matrix == null) {
            return;
        }

        layoutInitialized = false;
        fitToView("setImageDrawable");
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        layoutInitialized = false;
        fitToView("setImageResource");
    }


    public interface OnSingleTapUpListener {
        void onSingleTapUp();
    }

    public interface OnTapUpListener extends OnSingleTapUpListener {
        void onTapUp(boolean reverseTransition);
    }

    public interface OnZoomStateChangeListener {
        /**
         * fit is true when the image is at or below its fit scale and is not being pinched.
         */
        void onZoomStateChanged(boolean fit);
    }

    public interface OnLayoutChangeListener {
        void onLayoutChanged(boolean changed, int left, int top, int width, int height);
    }

    public void setImageBitmapWithLoadComplete(Bitmap bitmap) {
        loadComplete = true;
        // A fresh identity matrix discards the previous zoom and pan before the new image is
        // fitted.
        matrix = new Matrix();

        setImageBitmap(bitmap);
    }

    public void setImageDrawableWithLoadComplete(Drawable drawable) {
        loadComplete = true;
        matrix = new Matrix();

        setImageDrawable(drawable);
    }
}
