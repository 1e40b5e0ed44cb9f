package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/**
 * What a person page (pageType 301) shows: a &lt;person&gt; record holding the &lt;profile&gt; (the
 * person's &lt;info&gt; and the &lt;primaryButton&gt; and &lt;secondaryButton&gt; under it) and
 * the person's &lt;feed&gt;. The profile is empty, not null, when the record has none; a missing
 * info, button or feed is null.
 */
public class PersonDetail implements Serializable {
	private static final long serialVersionUID = 1L;

	public Profile profile;
	public PersonFeed feed;

	public PersonDetail(Element e) {
		// Profile is built even when there is no <profile>, so profile is never null; its fields
		// are then all null.
		profile = new Profile(PageResult.child(e, "profile"));
		Element f = PageResult.child(e, "feed");
		// With no <feed>, feed is null, unlike profile.
		feed = f == null ? null : new PersonFeed(f);
	}

	public static class Profile implements Serializable {
		private static final long serialVersionUID = 1L;

		public PersonInfo info;
		public PersonButton primaryButton;
		public PersonButton secondaryButton;

		Profile(Element e) {
			// Each lookup first checks e, since Profile is given the element even when <profile>
			// is missing.
			Element c = e == null ? null : PageResult.child(e, "info");
			info = c == null ? null : new PersonInfo(c);
			c = e == null ? null : PageResult.child(e, "primaryButton");
			primaryButton = c == null ? null : new PersonButton(c);
			c = e == null ? null : PageResult.child(e, "secondaryButton");
			secondaryButton = c == null ? null : new PersonButton(c);
		}
	}
}
