package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * One module of a module page (&lt;module&gt;): a block of a given type and title, whose
 * &lt;item&gt; children are its items, and the settings of its layout. Colours are given as
 * "#RRGGBB" or "#AARRGGBB" and held as Android colour ints.
 */
public class ModuleInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String title = "";
	public ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();
	public int columns;
	public int displayMode;
	/** 1 centre, 2 left, 3 right; else the layout's own. */
	public int alignment;
	public int textColor;
	public int headerTextColor;
	public boolean hideTitle;
	/** The style applied to each item's view; 8 and 9 are the striped ones. */
	public int listStyle;
	public int dividerStyle;
	public int indicatorStyle;
	/** 1, 2, 3: icons of 32, 64, 96 dp. */
	public int iconSize;
	/** 4: images inline with their titles. */
	public int imageSize;
	/** The shape of grid cells: 0 and 5 golden rectangle, 1 square, 2 four by three ... */
	public int imageRatio;
	public String searchUrl = "";
	/** The name of the app's layout that a custom module (type 10) shows. */
	public String layoutName = "";

	public ModuleInfo(Element e) {
		type = PageResult.intAttr(e, "type");
		title = PageResult.attr(e, "title");
		// Items keep the order of their <item> children, and only direct children are taken.
		for (Element item : PageResult.children(e, "item")) {
			items.add(new ModuleItem(item));
		}
		columns = PageResult.intAttr(e, "columns");
		displayMode = PageResult.intAttr(e, "displayMode");
		alignment = PageResult.intAttr(e, "alignment");
		textColor = colorAttr(e, "textColor");
		headerTextColor = colorAttr(e, "headerTextColor");
		hideTitle = PageResult.boolAttr(e, "hideTitle");
		listStyle = PageResult.intAttr(e, "listStyle");
		dividerStyle = PageResult.intAttr(e, "dividerStyle");
		indicatorStyle = PageResult.intAttr(e, "indicatorStyle");
		iconSize = PageResult.intAttr(e, "iconSize");
		imageSize = PageResult.intAttr(e, "imageSize");
		imageRatio = PageResult.intAttr(e, "imageRatio");
		searchUrl = PageResult.attr(e, "searchUrl");
		layoutName = PageResult.attr(e, "layoutName");
	}

	/** A colour attribute: "#RRGGBB" (opaque), "#AARRGGBB", or a plain int; 0 when absent. */
	static int colorAttr(Element e, String name) {
		// A missing attribute reads as "", which has no "#", so it falls through to intAttr and
		// gives 0.
		String value = PageResult.attr(e, name).trim();
		if (!value.startsWith("#")) {
			return PageResult.intAttr(e, name);
		}
		// The hex digits must parse or this throws NumberFormatException; they are parsed as a
		// long so that eight digits with a high alpha fit.
		long color = Long.parseLong(value.substring(1), 16);
		if (value.length() == 7) {
			// Six digits carry no alpha, so they get full opacity: "#336699" becomes 0xFF336699.
			color |= 0xFF000000L;
		}
		// The cast keeps the low 32 bits, so an alpha of 0x80 or more gives a negative int.
		return (int) color;
	}
}
