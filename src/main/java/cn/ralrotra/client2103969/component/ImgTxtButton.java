package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ButtonFocusListener;
import unnamed.InflatedButtonFocusListener;
import unnamed.ButtonTouchListener;
import unnamed.InflatedButtonTouchListener;

/**
 * A button of a picture over a word (the view tagged "mText"), whose word takes the pressed
 * colour while it is touched or focused.
 */
public class ImgTxtButton extends LinearLayout {
	/** A button built in code, with its picture and word. */
	public ImgTxtButton(Context context, int image, CharSequence text) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Focusable, so focus as well as touch can give the word the pressed colour.
		setFocusable(true);
		ImageView icon = new ImageView(context);
		icon.setImageResource(image);
		addView(icon);
		TextView label = new TextView(context);
		// The word is found by this tag, so a button laid out in XML needs the same tag on its
		// word.
		label.setTag("mText");
		label.setText(text);
		addView(label);
		setOnFocusChangeListener(new ButtonFocusListener(this));
		setOnTouchListener(new ButtonTouchListener(this));
	}

	/** A button laid out in XML: its children are the picture and the word tagged "mText". */
	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The picture and word come from the XML children here, so only the focus and listeners
		// are set.
		setFocusable(true);
		setOnFocusChangeListener(new InflatedButtonFocusListener(this));
		setOnTouchListener(new InflatedButtonTouchListener(this));
	}
}
