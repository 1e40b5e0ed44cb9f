package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * A person's &lt;info avatarUrl nickname female subtitle remark&gt; and its three counts
 * (&lt;firstStat&gt;, &lt;secondStat&gt;, &lt;thirdStat&gt;, each with count, label and the
 * &lt;action&gt; a tap on it runs).
 */
public class PersonInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String avatarUrl;
	public String nickname;
	public boolean female;
	public String subtitle;
	public String remark;
	public Stat firstStat;
	public Stat secondStat;
	public Stat thirdStat;

	public PersonInfo(Element e) {
		avatarUrl = PageResult.attr(e, "avatarUrl");
		nickname = PageResult.attr(e, "nickname");
		female = PageResult.boolAttr(e, "female");
		subtitle = PageResult.attr(e, "subtitle");
		remark = PageResult.attr(e, "remark");
		// A Stat is always created, even for a missing child, so the three stats are never null.
		firstStat = new Stat(PageResult.child(e, "firstStat"));
		secondStat = new Stat(PageResult.child(e, "secondStat"));
		thirdStat = new Stat(PageResult.child(e, "thirdStat"));
	}

	public static class Stat implements Serializable {
		private static final long serialVersionUID = 1L;

		public int count;
		public String label = "";
		public ActionItem action;

		Stat(Element e) {
			// When the stat element is missing, count stays 0, label stays "" and action stays
			// null.
			if (e != null) {
				count = PageResult.intAttr(e, "count");
				label = PageResult.attr(e, "label");
				Element a = PageResult.child(e, "action");
				// A stat without <action> has a null action.
				action = a == null ? null : new ActionItem(a);
			}
		}
	}
}
