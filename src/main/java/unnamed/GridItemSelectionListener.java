/*
 * Highlights the selected grid item with the selected color and restores the previously
 * highlighted view to its color, remembering one view at a time.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListGridView;

public final class GridItemSelectionListener
  implements AdapterView.OnItemSelectedListener
{
  private CListGridView view;
  /**
   * Color restored on the old view; it is 0 until the first selection and the odd-row color after
   * that.
   */
  private int defaultColor;
  private View selectedView;

  public GridItemSelectionListener(CListGridView view)
  {
    this.view = view;
    this.defaultColor = 0;
    this.selectedView = null;
  }

  public final void onItemSelected(AdapterView parent, View itemView, int position, long id)
  {
    // Any exception during the color changes is swallowed, leaving the highlight as it stood.
    try
    {
      if (this.selectedView != null)
        this.selectedView.setBackgroundColor(this.defaultColor);
      this.defaultColor = this.view.getResources().getColor(R.color.item_list_odd);
      this.selectedView = itemView;
      itemView.setBackgroundColor(itemView.getResources().getColor(R.color.item_list_selected));
      return;
    }
    catch (Exception exception)
    {
    }
  }

  public final void onNothingSelected(AdapterView parent)
  {
    // The reference is kept, so the next selection restores this view again.
    if (this.selectedView != null)
      this.selectedView.setBackgroundColor(this.defaultColor);
  }
}
