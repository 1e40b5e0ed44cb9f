/*
 * Text watcher that keeps an editable row's input at 140 characters at most. After each change it
 * updates the row's counter, turning it red when the input was cut and black otherwise.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.ActionView;

public final class TextLimitWatcher implements TextWatcher {

    private ActionView view;
    private EditableItemView itemView;

    public TextLimitWatcher(ActionView view, EditableItemView itemView) {
        this.view = view;
        this.itemView = itemView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the current length followed by the text_limit string.
        itemView.counter.setText(itemView.input.getText().length() + view.getResources().getString(R.string.text_limit));
        // cut the input down to 140 characters
        if (itemView.input.getText().length() > 140) {
            itemView.input.setText(itemView.input.getText().subSequence(0, 140));
            itemView.counter.setTextColor(Color.RED);
        } else {
            itemView.counter.setTextColor(view.getResources().getColor(R.color.black));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Editable editable = itemView.input.getText();
        if (itemView.input.getText().length() > 140) {
            editable.subSequence(0, 140);
        }
    }
}
