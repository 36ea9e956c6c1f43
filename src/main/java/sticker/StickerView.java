/*
 * Draws a single bitmap sticker in a rect that it owns and lets the user drag it. setImageResource
 * decodes the bitmap, and place() centres it once the view has a size; if the size is still zero,
 * onSizeChanged does the placing later. onTouchEvent hit-tests the delete handle first and then
 * the rect, and only a touch that started inside the rect moves it. The listener is called on
 * delete, selection and bring-to-front, so it must be set before the first touch.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker drawn inside a view that fills its frame. Touches on the sticker drag it; in edit
 * mode a frame and a delete handle (top-left) are drawn. Touches elsewhere fall through.
 */
public class StickerView extends View {

    public interface OperationListener {
        void onTop(StickerView sticker);

        void onDeleteClick();

        void onEdit(StickerView sticker);
    }

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels, 12 dp. It is also the hit radius for the delete tap.
     */
    private final float radius;
    private Bitmap bitmap;
    // Where the sticker is drawn, in view coordinates; null until the view has a size.
    private RectF rect;
    /**
     * inEdit turns the frame and handle on. dragging is true only between a down inside the rect
     * and the next non-move event.
     */
    private boolean inEdit, dragging;
    private float lastX, lastY;
    private OperationListener listener;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.BLACK);
        crossPaint.setStrokeWidth(2 * density);
        crossPaint.setColor(Color.WHITE);
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // Clearing rect makes place() size the new bitmap afresh. If the view has no size yet,
        // rect stays null until onSizeChanged places it.
        rect = null;
        place();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    // Centres the sticker, scaled to a third of the view's smaller side.
    private void place() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 900x600 view and a 200x100 bitmap give scale 600/3/200 = 1, which yields a
        // 200x100 rect from (350,250) to (550,350).
        float scale = Math.min(getWidth(), getHeight()) / 3f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        rect = new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first real size places the sticker, so later size changes keep the position the
        // user dragged it to.
        if (rect == null) {
            place();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rect == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, rect, null);
        if (inEdit) {
            canvas.drawRect(rect, framePaint);
            canvas.drawCircle(rect.left, rect.top, radius, handlePaint);
            float d = radius / 2;
            canvas.drawLine(rect.left - d, rect.top - d, rect.left + d, rect.top + d, crossPaint);
            canvas.drawLine(rect.left - d, rect.top + d, rect.left + d, rect.top - d, crossPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rect == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle sits on the rect's top-left corner and is tested before the rect, so
                // in edit mode a tap on the part of the handle that lies inside the rect deletes
                // rather than drags.
                if (inEdit && Math.hypot(x - rect.left, y - rect.top) <= radius) {
                    listener.onDeleteClick();
                    return true;
                }
                if (!rect.contains(x, y)) {
                    // Returning false declines the gesture, so this view gets no further events
                    // for it.
                    return false;
                }
                // Moves this view to the end of its parent's child list, so it draws above its
                // siblings.
                bringToFront();
                listener.onEdit(this);
                listener.onTop(this);
                dragging = true;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves by the change since the last event, which keeps the grab point under
                    // the finger.
                    rect.offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return dragging;
            default:
                // Up, cancel and every other action end the drag.
                dragging = false;
                return true;
        }
    }
}
