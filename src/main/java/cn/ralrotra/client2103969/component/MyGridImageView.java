package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image cell of a grid or a row; made square (as tall as it is wide) when asked. */
public class MyGridImageView extends ImageView {
	private boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	/**
	 * Built from XML, square stays false and the view measures as a plain ImageView.
	 */
	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// When square, the width spec stands in for the height too, so both resolve alike.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
