/*
 * Gives a button's "mText" text child the pressed colour on touch down and puts back the normal
 * colour on touch up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ImgTxtButton;

/**
 * @see ImgTxtButton
 */
public final class InflatedButtonTouchListener implements View.OnTouchListener {
    public InflatedButtonTouchListener(ImgTxtButton parent) {
    }

    @Override
    public final boolean onTouch(View button, MotionEvent motionEvent) {
        // Only down and up are handled, so a cancelled touch keeps the pressed colour.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_pressed));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_normal));
        }
        // Returns false so the button still gets its own press and click handling.
        return false;
    }
}
