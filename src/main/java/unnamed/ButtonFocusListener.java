/*
 * Gives a button's text child, found by the tag "mText", the pressed colour while the button has
 * focus, and the normal colour otherwise.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ImgTxtButton;

public final class ButtonFocusListener implements View.OnFocusChangeListener {

    public ButtonFocusListener(ImgTxtButton parent) {
    }

    @Override
    public final void onFocusChange(View button, boolean hasFocus) {
        // The view must contain a TextView tagged "mText", or the cast or the call fails.
        if (hasFocus) {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_pressed));
        } else {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_normal));
        }
    }
}
