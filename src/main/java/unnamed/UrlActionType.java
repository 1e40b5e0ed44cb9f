package unnamed;

/** What a link in a page asks for: nothing more, one of the page's actions, or an action group. */
public enum UrlActionType {
	/**
	 * NONE is UrlResult's default until a link names something.
	 */
	NONE, ACTION, ACTIONGROUP
}
