package unnamed;

import java.io.Serializable;

/**
 * What an opened screen gets under the "InnerItem" extra: the type that HtmlPageLoadTask and
 * ModulePageOpenTask declare. Every one made is an ActionGroupArgs, which holds the data.
 */
public class InnerItem implements Serializable {
	/**
	 * This class declares no fields. Subclasses carry all serialized state.
	 */
	private static final long serialVersionUID = 1L;
}
