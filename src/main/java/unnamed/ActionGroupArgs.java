package unnamed;

/**
 * Goes with an action launched from a group of several actions (a home category, a module item),
 * so that the screen it opens can offer the group's other actions. Sent as the "InnerItem" extra.
 */
public class ActionGroupArgs extends InnerItem {
	private static final long serialVersionUID = 1L;

	public boolean isGroup;
	/** The home category whose first action was launched; null when it came from a module item. */
	public ActionCategory category;
	/** The module item whose action was launched; null when it came from a category. */
	public ModuleItem moduleItem;

	/**
	 * In the shown callers isGroup is true and category is set, with moduleItem null.
	 */
	public ActionGroupArgs(boolean isGroup, ActionCategory category, ModuleItem moduleItem) {
		this.isGroup = isGroup;
		this.category = category;
		this.moduleItem = moduleItem;
	}
}
