/*
 * Lets a view be dragged by touch. Touch down reports the view to the listener and records the
 * offset between finger and view, and each move repositions the view by that offset.
 */
package o1;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with the finger and reports it as selected when the touch starts.
 */
public class DragTouchListener implements View.OnTouchListener {

    public interface OnViewSelectedListener {
        void onViewSelected(View v);
    }

    private final OnViewSelectedListener listener;
    private float dX, dY;

    public DragTouchListener(OnViewSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onViewSelected(v);
                // If the finger lands at raw x 500 on a view at x 300, dX is 200; a move to 560
                // then sets x to 360.
                dX = event.getRawX() - v.getX();
                dY = event.getRawY() - v.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                v.setX(event.getRawX() - dX);
                v.setY(event.getRawY() - dY);
                break;
        }
        return true;
    }
}
