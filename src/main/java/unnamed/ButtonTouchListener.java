/*
 * Gives a button's "mText" text child the pressed colour on touch down, and puts back the normal
 * colour on touch up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ImgTxtButton;

public final class ButtonTouchListener implements View.OnTouchListener {

    public ButtonTouchListener(ImgTxtButton parent) {
    }

    @Override
    public final boolean onTouch(View button, MotionEvent motionEvent) {
        // Cancel leaves the pressed colour.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_pressed));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_normal));
        }
        // Returns false so the touch is not consumed, and the button's own press and click
        // handling still run.
        return false;
    }
}
