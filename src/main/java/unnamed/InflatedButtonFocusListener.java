/*
 * Colours a button's "mText" text child with the pressed colour while it has focus and the normal
 * colour when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ImgTxtButton;

public final class InflatedButtonFocusListener implements View.OnFocusChangeListener {
    public InflatedButtonFocusListener(ImgTxtButton parent) {
    }

    @Override
    public final void onFocusChange(View button, boolean hasFocus) {
        // The view must hold a TextView tagged "mText". Without one, findViewWithTag returns null
        // and setTextColor fails.
        if (hasFocus) {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_pressed));
        } else {
            ((TextView) button.findViewWithTag("mText")).setTextColor(button.getResources().getColor(R.color.button_text_normal));
        }
    }
}
