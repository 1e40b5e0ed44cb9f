package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * The home's ad (&lt;adv imageUrl intervalMinutes backgroundColor duration&gt; with its
 * &lt;action&gt;): a banner picture whose tap runs the action, shown at start-up when
 * intervalMinutes have passed since it was last shown, for duration milliseconds.
 */
public class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl = "";
	public int intervalMinutes;
	public int backgroundColor;
	/**
	 * In milliseconds; intervalMinutes, by contrast, counts minutes.
	 */
	public int duration;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public AdvInfo(Element e) {
		imageUrl = PageResult.attr(e, "imageUrl");
		intervalMinutes = PageResult.intAttr(e, "intervalMinutes");
		// Read with ModuleInfo.colorAttr rather than as a plain int attribute.
		backgroundColor = ModuleInfo.colorAttr(e, "backgroundColor");
		duration = PageResult.intAttr(e, "duration");
		actions = ActionItem.children(e);
	}
}
