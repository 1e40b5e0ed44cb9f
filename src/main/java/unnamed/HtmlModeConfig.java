package unnamed;

import cn.ralrotra.client2103969.HtmlModeActivity;

public final class HtmlModeConfig {

    /**
     * The activity argument is not stored, and instances carry no fields.
     */
    public HtmlModeConfig(HtmlModeActivity activity) {
    }
}
