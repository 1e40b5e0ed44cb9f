/*
 * Draws one dot for each page in a row centred in the view, coloured by whether it is the current
 * page; measuring and drawing both give each dot a slot of twice the base size.
 */
package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.ralrotra.client2103969.R;

/** The dots under a gallery: one for each page, the current one marked. */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The base size is 8 dp in pixels, so at density 2 it is 16.
		size = (int) (8 * context.getResources().getDisplayMetrics().density);
	}

	public void setPageCount(int count) {
		pageCount = count;
		// A new count changes the wanted width, so layout is asked for again; a new index only
		// needs a repaint.
		requestLayout();
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With 5 pages at size 16 the wanted width is 5 × 32 = 160 px and the height one slot, 32
		// px.
		setMeasuredDimension(resolveSize(pageCount * size * 2, widthMeasureSpec), resolveSize(size * 2, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// In a 200 px wide view the 160 px row starts at left 20, and dot i is centred at 20 + 16
		// × (2i + 1) with radius 8.
		float left = (getWidth() - pageCount * size * 2) / 2f;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(getResources().getColor(i == pageIndex ? R.color.point_current : R.color.point_other));
			canvas.drawCircle(left + size * (2 * i + 1), getHeight() / 2f, size / 2f, paint);
		}
	}
}
