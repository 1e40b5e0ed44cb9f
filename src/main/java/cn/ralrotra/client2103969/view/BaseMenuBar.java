/*
 * A bottom bar of a handle button over a grid of cells, one column per item, whose grid slides
 * down out of view and back up. setup must run first, because it creates the grid that toggle,
 * dismiss and slide animate. The shown and animating flags change only through the static setters,
 * which take the bar as an argument like the other static accessors. slide refuses to start while
 * animating is set.
 */
package cn.ralrotra.client2103969.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.ImgTxtButton;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

/**
 * The bottom menu of BaseActivity: a row of action cells (home, back, reload, more ...) that its
 * handle shows and hides with a slide.
 */
public class BaseMenuBar extends LinearLayout {
	/** Who opens the "more" menu. */
	public interface MenuListener {
		void onMenuClick();
	}

	private BaseActivity activity;
	private GridView grid;
	private MenuListener menuListener;
	/**
	 * Starts true, so the first toggle hides the grid.
	 */
	private boolean shown = true;
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows items (ActionItems) as the bar's cells. */
	public void setup(BaseActivity activity, ArrayList items, String title, MenuListener listener) {
		this.activity = activity;
		this.menuListener = listener;
		ImgTxtButton handle = new ImgTxtButton(activity, R.drawable.tabs_more, title);
		handle.setOnClickListener(new MenuBarClickListener(this));
		addView(handle);
		grid = new GridView(activity);
		// One column per item puts every cell in a single row.
		grid.setNumColumns(items.size());
		grid.setAdapter(new MenuBarAdapter(this, activity, items, title));
		addView(grid);
	}

	public void toggle() {
		if (shown) {
			dismiss();
		} else {
			// Slides from one full grid height below its place up into it. The grid is made
			// visible after the call so the slide can be seen, and this happens even when slide
			// returned early.
			slide(1F, 0F, new MenuBarShowAnimationListener(this));
			grid.setVisibility(View.VISIBLE);
		}
	}

	public void dismiss() {
		if (shown) {
			// Slides down by the grid's own height. The grid stays visible here; only
			// setShown(false) sets it GONE.
			slide(0F, 1F, new MenuBarHideAnimationListener(this));
		}
	}

	private void slide(float from, float to, Animation.AnimationListener listener) {
		if (animating) {
			return;
		}
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
				Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
		animation.setDuration(200L);
		animation.setAnimationListener(listener);
		grid.startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}

	public static MenuListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		// Keeps the flag and the grid's visibility in step.
		bar.grid.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}
}
