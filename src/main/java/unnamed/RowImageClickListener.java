/*
 * Opens ImageViewerActivity with a plain row's image source under the SourceID extra.
 * FullItemListAdapter attaches this to the grid image only when that source is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewerActivity;

final class RowImageClickListener
  implements View.OnClickListener
{
  private FullItemListAdapter adapter;
  private GalleryItem item;

  RowImageClickListener(FullItemListAdapter adapter, GalleryItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewerActivity.class);
    intent.putExtra("SourceID", this.item.imageSource);
    this.adapter.activity.startActivity(intent);
  }
}
