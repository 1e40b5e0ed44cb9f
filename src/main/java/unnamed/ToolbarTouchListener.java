/*
 * Touch handler that drags a control and activity.toolbar up and down together. It shares
 * dragStartY, dragging and dragMoved with HtmlDragTouchListener and uses the same 5 pixel
 * threshold and the same 0 to maxBottom clamp. A tap without movement shows webContainer and hides
 * both the toolbar and the paired view, but only when webContainer was not already visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class ToolbarTouchListener implements View.OnTouchListener {

    private HtmlModeActivity activity;

    public ToolbarTouchListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
            activity.dragStartY = (int)event.getRawY();
            activity.dragMoved = false;
            activity.dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the last applied position, because dragStartY is reset on each move
			// that is applied.
			int offset = (int)event.getRawY() - activity.dragStartY;
            int toolbarLeft = activity.toolbar.getLeft();
            int viewLeft = v.getLeft();
            int top = v.getTop() + offset;
            int toolbarRight = activity.toolbar.getRight();
            int viewRight = v.getRight();
            int bottom = v.getBottom() + offset;

            if (activity.draggable && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                // Keeps the height while clamping; for example, height 60 with a top of -4 gives 0
                // to 60.
                if (top < 0) {
                    top = 0;
                    bottom = v.getHeight();
                }
                if (bottom > activity.maxBottom) {
                    bottom = activity.maxBottom;
                    top = bottom - v.getHeight();
                }

                v.layout(viewLeft, top, viewRight, bottom);
                // The toolbar follows with the same top and bottom but keeps its own horizontal
                // edges.
                activity.toolbar.layout(toolbarLeft, top, toolbarRight, bottom);
                activity.dragStartY = (int)event.getRawY();
                activity.dragMoved = true;
            }
			break;
		case MotionEvent.ACTION_UP:
            if (activity.dragMoved == false
                    && activity.webContainer.getVisibility() != View.VISIBLE) {
                activity.webContainer.setVisibility(View.VISIBLE);
                activity.toolbar.setVisibility(View.GONE);
                activity.pairedView.setVisibility(View.GONE);
            }
            // Unlike HtmlDragTouchListener, dragging is cleared on every release, whether it was a
            // tap or a drag.
            activity.dragging = false;
            break;
		default:
			break;
		}
		
		// Always false, so this listener never consumes the touch.
		return false;
	}
}
