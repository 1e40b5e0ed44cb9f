/*
 * Holds one option's display title and integer value; the activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2103969.OptionListActivity;

public final class OptionItem
{
    String title = "";
    int value = 0;

    public OptionItem(OptionListActivity activity, String title, int value)
    {
        this.title = title;
        this.value = value;
    }
}
