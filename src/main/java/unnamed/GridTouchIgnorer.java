/*
 * Touch listener that never consumes events, returning false so normal touch handling continues;
 * the grid view passed in is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2103969.view.CListGridView;

public final class GridTouchIgnorer
  implements View.OnTouchListener
{
  public GridTouchIgnorer(CListGridView gridView)
  {
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    return false;
  }
}
