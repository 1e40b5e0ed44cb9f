package unnamed;

import java.io.Serializable;

import org.w3c.dom.Element;

/** A button of a person's profile (&lt;primaryButton text enabled&gt;) and the &lt;action&gt; it runs. */
public class PersonButton implements Serializable {
	private static final long serialVersionUID = 1L;

	public String text;
	public boolean enabled;
	public ActionItem action;

	public PersonButton(Element e) {
		text = PageResult.attr(e, "text");
		enabled = PageResult.boolAttr(e, "enabled");
		Element a = PageResult.child(e, "action");
		// With no <action> child, action is null; text and enabled are read either way.
		action = a == null ? null : new ActionItem(a);
	}
}
