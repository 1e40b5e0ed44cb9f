/*
 * Stretches its picture to the full view inside one pixel of padding. After the picture is drawn,
 * it draws a one-pixel outline over that padding in the module frame colour.
 */
package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ralrotra.client2103969.R;

/** A module's picture, drawn inside a thin frame. */
public class FrameImageView extends ImageView {
	private final Paint paint = new Paint();

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(context.getResources().getColor(R.color.module_frame));
		// The one-pixel padding keeps the picture clear of the outline drawn in onDraw.
		setPadding(1, 1, 1, 1);
		setScaleType(ScaleType.FIT_XY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The last pixel is width-1: a 100-pixel-wide view is outlined from x=0 to x=99.
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
	}
}
