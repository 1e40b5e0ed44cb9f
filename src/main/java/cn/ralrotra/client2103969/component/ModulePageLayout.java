package cn.ralrotra.client2103969.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.main;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DisplayUtil;
import unnamed.GalleryAutoScrollTask;
import unnamed.GalleryHolderView;
import unnamed.GalleryPageLayout;
import unnamed.GalleryPageSelectionListener;
import unnamed.GridHolderView;
import unnamed.ImageFrameLayout;
import unnamed.ModuleImageListAdapter;
import unnamed.ImageLoader;
import unnamed.InflatedPageLayout;
import unnamed.InputFieldLayout;
import unnamed.ListAutoScrollTask;
import unnamed.ListHolderView;
import unnamed.ModuleStripItemClickListener;
import unnamed.ListLayout;
import unnamed.ModuleActionClickListener;
import unnamed.ModuleColumnImageClickListener;
import unnamed.ModuleImageClickListener;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleInfo;
import unnamed.ModuleItem;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleListAdapter;
import unnamed.ModuleContentListAdapter;
import unnamed.ModuleListLayout;
import unnamed.ModulePage;
import unnamed.SimpleTextLayout;
import unnamed.TextItemLayout;
import unnamed.WordSearchClickListener;

/**
 * Lays out a module page: its modules one under another, each built by its type (ModuleInfo.type):
 * 1 a grid of pictures, 2 a list of rows (icon, title, summary, info), 3 a gallery of pictures with
 * its page dots, 4 a strip of pictures (columns at a time), 5 a list of rows by their content
 * (text, post, article, plain), 6 a list of pictures, 7 pictures (columns side by side), 8 text,
 * 9 a search field (its searchUrl with {zhuiword}), 10 the app's layout named layoutName. A
 * module's title stands above it. The galleries scroll by themselves.
 */
public class ModulePageLayout extends LinearLayout {
	/** The colours of the module styles: striped rows, dividers, indicators, headers. */
	public static class ColorScheme {
		public int evenRowColor;
		public int oddRowColor;
		public int evenRowColorAlt;
		public int oddRowColorAlt;
		public int dividerColor;
		public int dividerColorAlt;
		public int indicatorColor;
		public int indicatorColorAlt;
		public int headerColor;
		/** The background of each style from 1 to 7 (0 keeps the view's own). */
		public int[] styleColors;
		/** The text colour of each style from 0 to 9. */
		public int[] styleTextColors;

		ColorScheme(Resources res) {
			evenRowColor = res.getColor(R.color.module_row_even);
			oddRowColor = res.getColor(R.color.module_row_odd);
			evenRowColorAlt = res.getColor(R.color.module_row_even_alt);
			oddRowColorAlt = res.getColor(R.color.module_row_odd_alt);
			dividerColor = res.getColor(R.color.module_divider);
			dividerColorAlt = res.getColor(R.color.module_divider_alt);
			indicatorColor = res.getColor(R.color.module_indicator);
			indicatorColorAlt = res.getColor(R.color.module_indicator_alt);
			headerColor = res.getColor(R.color.module_header);
			styleColors = colors(res, R.array.module_style_colors);
			styleTextColors = colors(res, R.array.module_style_text_colors);
		}

		private static int[] colors(Resources res, int id) {
			// Read once per layout; an entry that is not a colour comes back as 0.
			TypedArray array = res.obtainTypedArray(id);
			int[] colors = new int[array.length()];
			for (int i = 0; i < colors.length; i++) {
				colors[i] = array.getColor(i, 0);
			}
			// A TypedArray must be recycled after use.
			array.recycle();
			return colors;
		}
	}

	private Activity activity;
	private ImageLoader imageLoader;
	private Bitmap defaultImage;
	private Bitmap defaultAvatar;
	private ColorScheme colors;
	private int contentWidth;
	private final ArrayList<Thread> scrollThreads = new ArrayList<Thread>();

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The context must be an Activity, or this cast throws.
		activity = (Activity) context;
		colors = new ColorScheme(context.getResources());
		contentWidth = DisplayUtil.getContentWidth(context);
		// A BaseActivity shares its loader and default pictures, main shares only its loader, and
		// any other context gets a loader of its own, with the default image also used as the
		// avatar.
		if (context instanceof BaseActivity) {
			imageLoader = ((BaseActivity) context).imageLoader;
			defaultImage = ((BaseActivity) context).defaultImage;
			defaultAvatar = ((BaseActivity) context).defaultAvatar;
		} else {
			imageLoader = context instanceof main ? ((main) context).imageLoader : new ImageLoader();
			defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_image);
			defaultAvatar = defaultImage;
		}
	}

	/**
	 * These static accessors let classes in the other package reach the private fields.
	 */
	public static Activity getPageActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colors;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.contentWidth;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static Bitmap getDefaultAvatar(ModulePageLayout layout) {
		return layout.defaultAvatar;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	/**
	 * Gives a row the background of its style (1 to 7; 0, 8 and 9 keep theirs, 8 and 9 are striped
	 * by the caller) and answers the text colour of the style.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		if (style > 0 && style < layout.colors.styleColors.length) {
			view.setBackgroundColor(layout.colors.styleColors[style]);
		}
		// A negative style, or one past the text colours, falls back to style 0's text colour.
		return layout.colors.styleTextColors[style >= 0 && style < layout.colors.styleTextColors.length ? style : 0];
	}

	/** Shows the page's modules in place of what was shown; false when it has none to show. */
	public boolean addModulePage(ModulePage page) {
		// The scroll threads are stopped before the views go, so none keeps stepping a removed
		// gallery.
		stopScroll();
		removeAllViews();
		for (ModuleInfo info : page.modules) {
			addModule(info);
		}
		// Headers count as children, so a titled module of unknown type still makes this true; a
		// page that added no views answers false.
		return getChildCount() > 0;
	}

	private void addModule(ModuleInfo info) {
		Context context = getContext();
		ArrayList items = info.items;
		// A search module (9) uses its title as the field's label, so it gets no header.
		if (!info.title.equals("") && info.type != 9) {
			TextItemLayout header = new TextItemLayout(this, context, info, true);
			header.textView.setText(info.title);
			header.textView.setTextColor(textColor(info.headerTextColor));
			addView(header);
		}
		switch (info.type) {
		case 1:
			GridHolderView grid = new GridHolderView(this, context);
			// Zero or fewer columns means one column.
			grid.grid.setNumColumns(info.columns > 0 ? info.columns : 1);
			grid.grid.setAdapter(new ModuleGridAdapter(this, context, items, info.displayMode, info));
			grid.grid.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(grid);
			break;
		case 2:
			ModuleListLayout list = new ModuleListLayout(this, context);
			list.listView.setAdapter(new ModuleListAdapter(this, context, items, info));
			addView(list);
			break;
		case 3:
			GalleryPageLayout pages = new GalleryPageLayout(this, context);
			pages.pointIndicator.setPageCount(items.size());
			// Gallery pictures always use display mode 2, whatever the module's own mode is.
			pages.gallery.setAdapter(new ModuleGridAdapter(this, context, items, 2, info));
			pages.gallery.setOnItemSelectedListener(new GalleryPageSelectionListener(this, pages));
			pages.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			addView(pages);
			// Each gallery gets a scroll thread of its own, stopped when the page is replaced or
			// detached.
			startScroll(new ListAutoScrollTask(this, pages, items));
			break;
		case 4:
			GalleryHolderView strip = new GalleryHolderView(this, context);
			strip.gallery.setAdapter(new ModuleImageListAdapter(this, context, items, info, textColor(info.textColor), true));
			strip.gallery.setOnItemClickListener(new ModuleStripItemClickListener(this, items));
			addView(strip);
			startScroll(new GalleryAutoScrollTask(this, strip, items, info));
			break;
		case 5:
			ListHolderView rows = new ListHolderView(this, context);
			rows.list.setAdapter(new ModuleContentListAdapter(this, context, items, info));
			addView(rows);
			break;
		case 6:
			ListLayout images = new ListLayout(this, context);
			images.listView.setAdapter(new ModuleImageListAdapter(this, context, items, info, textColor(info.textColor), false));
			addView(images);
			break;
		case 7:
			addImages(info);
			break;
		case 8:
			addTexts(info);
			break;
		case 9:
			InputFieldLayout input = new InputFieldLayout(this, context);
			input.labelView.setText(info.title.equals("") ? context.getString(R.string.module_search) : info.title);
			input.labelView.setOnClickListener(new WordSearchClickListener(this, input, info));
			addView(input);
			break;
		case 10:
			// A layoutName that names no layout adds nothing; only the first item's action is
			// wired to the layout.
			if (DisplayUtil.getLayoutId(context, info.layoutName) != 0) {
				InflatedPageLayout custom = new InflatedPageLayout(this, context, info.layoutName);
				if (items.size() > 0) {
					custom.contentView.setOnClickListener(new ModuleActionClickListener(this, (ModuleItem) items.get(0)));
				}
				addView(custom);
			}
			break;
		default:
			// An unknown type is only logged; the rest of the page still shows.
			AppUtils.log("module of unknown type " + info.type);
			break;
		}
	}

	/** One picture under another, or columns of them side by side. */
	private void addImages(ModuleInfo info) {
		Context context = getContext();
		LinearLayout row = null;
		for (int i = 0; i < info.items.size(); i++) {
			ModuleItem item = info.items.get(i);
			// One column or fewer stacks the pictures at full width.
			if (info.columns > 1) {
				// A new row starts every columns items: with 3 columns, items 0, 3 and 6 start
				// rows.
				if (i % info.columns == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				// Integer division: 1000 pixels over 3 columns gives 333, leaving 1 pixel blank at
				// the row's end.
				int width = contentWidth / info.columns;
				ImageFrameLayout frame = new ImageFrameLayout(this, context);
				showImage(frame.imageView, item, width);
				frame.imageView.setOnClickListener(new ModuleColumnImageClickListener(this, item));
				row.addView(frame, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT));
			} else {
				ImageFrameLayout frame = new ImageFrameLayout(this, context);
				showImage(frame.imageView, item, contentWidth);
				frame.imageView.setOnClickListener(new ModuleImageClickListener(this, item));
				addView(frame);
			}
		}
	}

	/** A picture width wide, as tall as its own aspect asks (3:4 when it has none). */
	private void showImage(FrameImageView view, ModuleItem item, int width) {
		// Multiplying before dividing keeps the aspect: 360 wide with an 800 by 600 item gives
		// 270, and with no width the 3:4 rule gives 270 too.
		int height = item.width > 0 ? width * item.height / item.width : width * 3 / 4;
		// The view must already have layout params here, or this throws.
		view.getLayoutParams().width = width;
		view.getLayoutParams().height = height;
		// The picture is asked for at exactly the size it is shown.
		imageLoader.loadImage(getContext(), AppUtils.getImageUrl(getContext(), item.imageUrl, width, height), view, defaultImage, 0, 0, null, 0);
	}

	/** Each item's title and text; in display modes above 1, titles only, in columns. */
	private void addTexts(ModuleInfo info) {
		Context context = getContext();
		LinearLayout row = null;
		for (int i = 0; i < info.items.size(); i++) {
			ModuleItem item = info.items.get(i);
			// Columns apply only above display mode 1; with 0 columns the item falls back to title
			// and text, which also avoids a modulo by zero.
			if (info.displayMode > 1 && info.columns > 0) {
				if (i % info.columns == 0) {
					row = new LinearLayout(context);
					addView(row);
				}
				TextItemLayout cell = new TextItemLayout(this, context, info, false);
				cell.textView.setText(item.title);
				cell.textView.setTextColor(textColor(info.textColor));
				cell.textView.setOnClickListener(new ModuleActionClickListener(this, item));
				row.addView(cell);
				continue;
			}
			// An empty title or text is skipped, so an item with both empty adds nothing.
			if (!item.title.equals("")) {
				SimpleTextLayout title = new SimpleTextLayout(this, context);
				title.textView.setText(item.title);
				title.textView.setTextColor(textColor(info.headerTextColor));
				title.textView.setOnClickListener(new ModuleActionClickListener(this, item));
				addView(title);
			}
			if (!item.text.equals("")) {
				SimpleTextLayout text = new SimpleTextLayout(this, context);
				// The item's text is HTML.
				text.textView.setText(Html.fromHtml(item.text));
				text.textView.setTextColor(textColor(info.textColor));
				text.textView.setOnClickListener(new ModuleActionClickListener(this, item));
				addView(text);
			}
		}
	}

	/** A module's text colour; 0 (not given) is the plain style's. */
	private int textColor(int color) {
		// Because 0 means "not given", fully transparent black can never be asked for.
		return color != 0 ? color : colors.styleTextColors[0];
	}

	/** The galleries step by themselves on a thread of their own, until their page is replaced or closed. */
	private void startScroll(Runnable task) {
		Thread thread = new Thread(task);
		// A daemon thread, so one left running never keeps the process alive.
		thread.setDaemon(true);
		scrollThreads.add(thread);
		thread.start();
	}

	private void stopScroll() {
		for (Thread thread : scrollThreads) {
			// interrupt only asks a thread to stop; it ends once its task notices.
			thread.interrupt();
		}
		scrollThreads.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Leaving the window stops the scrolling too, so the threads never outlive the page.
		stopScroll();
		super.onDetachedFromWindow();
	}
}
