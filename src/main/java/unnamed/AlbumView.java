package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.AlbumActivity;

/** The album's view. PLACEHOLDER: its own issue (14) replaces it wholesale; until then it shows nothing. */
public class AlbumView extends LinearLayout {
	public AlbumView(Context context, AlbumActivity activity) {
		super(context);
	}
}
