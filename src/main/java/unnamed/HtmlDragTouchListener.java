/*
 * Touch handler for a draggable control over the HTML view. It moves the control and
 * activity.pairedView up and down together, and treats a tap without movement as Back. Drag state
 * lives in the activity fields dragStartY, dragging and dragMoved, which ToolbarTouchListener
 * writes as well. A tap goes back in WebView history; when there is nothing to go back to, it
 * opens the exit prompt handled by DragExitDialogListener and DragCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.HtmlModeActivity;
import cn.ralrotra.client2103969.R;

public final class HtmlDragTouchListener implements View.OnTouchListener {

    /**
     * Package-visible so DragExitDialogListener can reach the activity through this listener.
     */
    final
    HtmlModeActivity activity;

    public HtmlDragTouchListener(HtmlModeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
            activity.dragStartY = (int)event.getRawY();
            activity.dragging = true;
            activity.dragMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the last applied position, because dragStartY is reset after each move
			// that is applied. For example, a start of 300 and a current value of 312 give an
			// offset of 12.
			int offset = (int)event.getRawY() - activity.dragStartY;
            int left = v.getLeft();
            int pairedLeft = activity.pairedView.getLeft();
            int top = v.getTop() + offset;
            int right = v.getRight();
            int pairedRight = activity.pairedView.getRight();
            int bottom = v.getBottom() + offset;

            // A move of 5 pixels or less is ignored and leaves dragStartY unchanged, so small
            // steps add up until one crosses the threshold. Nothing moves while draggable is
            // false.
            if (activity.draggable && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) {
                // Clamps the view between 0 and maxBottom while keeping its height. For a view 80
                // tall, a top of -10 becomes 0 to 80. With maxBottom 1000, a bottom of 1020
                // becomes 920 to 1000.
                if (top < 0) {
                    top = 0;
                    bottom = v.getHeight();
                }
                if (bottom > activity.maxBottom) {
                    bottom = activity.maxBottom;
                    top = bottom - v.getHeight();
                }

                v.layout(left, top, right, bottom);
                // The paired view takes the same top and bottom but keeps its own left and right.
                activity.pairedView.layout(pairedLeft, top, pairedRight, bottom);
                activity.dragStartY = (int)event.getRawY();
                activity.dragMoved = true;
            }
			break;
		case MotionEvent.ACTION_UP:
            if (activity.dragMoved) {
                activity.dragging = false;
            } else {
                if (activity.webView.canGoBack()) { // 如果页面可回退则回退
                    activity.webView.goBack();
                    // After going back this returns true. After showing the prompt, and in every
                    // other case, it returns false.
                    return true;
                } else { // 否则退出
                    new AlertDialog.Builder(activity)
                            .setIcon(R.drawable.ic_dialog_info)
                            .setTitle(R.string.dialog_info)
                            .setMessage(R.string.dialog_exit)
                            .setPositiveButton(R.string.yes,
                                    new DragExitDialogListener(this))
                            .setNegativeButton(R.string.no,
                                    new DragCancelListener(this)).show();
                    return false;
                }
            }
            break;
		default:
			break;
		}
		
		return false;
	}
}
