package unnamed;

/** The last row of a comment list while another page follows: a tap loads that page. */
public class LoadMoreItem extends CommentItem {
	private static final long serialVersionUID = 1L;

	/**
	 * The text goes to CommentItem as the row's label.
	 */
	public LoadMoreItem(String text) {
		super(text);
	}
}
