/*
 * Opens ImageViewDialogActivity for a card's own image, passing the card content's image URL under
 * the SourceID extra. FullItemListAdapter attaches this only when that URL is non-empty and the
 * card has no retweet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.ImageViewDialogActivity;

final class ImageDialogClickListener
  implements View.OnClickListener
{
  private FullItemListAdapter adapter;
  private GalleryItem item;

  ImageDialogClickListener(FullItemListAdapter adapter, GalleryItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
    intent.putExtra("SourceID", this.item.card.content.imageUrl);
    this.adapter.activity.startActivity(intent);
  }
}
