package unnamed;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class HtmlModeConfig {
    /** While set, a finished page changes neither the activity's title nor its pageTitle. */
    public boolean titleLocked;
    /** While set, a touch on the page swaps the top bar for the bottom bar and the floating button. */
    public boolean active = true;

    /**
     * The activity argument is not stored.
     */
    public HtmlModeConfig(HtmlModeActivity activity) {
    }
}
