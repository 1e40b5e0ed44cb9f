/*
 * Merges a loaded page into the full list. A reload clears both item lists; otherwise the trailing
 * load-more entry is dropped before appending. Gallery items take precedence over image items, and
 * a new footer is added unless the page is the last. Page 1 gets a fresh adapter, while later
 * pages update the current one. It ends by hiding the loading indicator and clearing the loading
 * flag.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListFullView;

public final class ListUpdateTask
  implements Runnable
{
  private CListFullView view;

  public ListUpdateTask(CListFullView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // The scroll listener sets this false before a next-page load, so that case appends rather
    // than clears.
    if (CListFullView.isReloading(this.view))
    {
      CListFullView.getGalleryItems(this.view).clear();
      CListFullView.getImageItems(this.view).clear();
    }
    else
    {
      // drop the trailing load-more row before new items are appended
      if ((CListFullView.getGalleryItems(this.view).size() > 0) && ((CListFullView.getGalleryItems(this.view).get(CListFullView.getGalleryItems(this.view).size() - 1) instanceof FooterGalleryItem)))
      {
        CListFullView.getGalleryItems(this.view).remove(CListFullView.getGalleryItems(this.view).size() - 1);
        // With a single page, the current adapter is refreshed so the footer removal shows at
        // once.
        if (CListFullView.getPageCount(this.view) == 1)
        {
          FullItemListAdapter adapter = (FullItemListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getGalleryItems(this.view);
          adapter.notifyDataSetChanged();
        }
      }
      if ((CListFullView.getImageItems(this.view).size() > 0) && ((CListFullView.getImageItems(this.view).get(CListFullView.getImageItems(this.view).size() - 1) instanceof FooterListItem)))
      {
        CListFullView.getImageItems(this.view).remove(CListFullView.getImageItems(this.view).size() - 1);
        if (CListFullView.getPageCount(this.view) == 1)
        {
          FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getImageItems(this.view);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // Example: page 2 holding [a, b, footer] with a result of [c, d] that is not the last page
    // ends as [a, b, c, d, footer], and then the current adapter is refreshed.
    if (CListFullView.getResult(this.view).galleryItems.size() > 0)
    {
      for (GalleryItem galleryItem : CListFullView.getResult(this.view).galleryItems)
        CListFullView.getGalleryItems(this.view).add(galleryItem);
      if (!CListFullView.getResult(this.view).result.lastPage)
        CListFullView.getGalleryItems(this.view).add(new FooterGalleryItem(CListFullView.getActivity(this.view).getString(R.string.load_more)));
      // If the current adapter is not a FullItemListAdapter, the cast throws and the exception is
      // swallowed, leaving the list as shown.
      if (CListFullView.getPage(this.view) > 1)
      {
        try
        {
          FullItemListAdapter adapter = (FullItemListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getGalleryItems(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception exception)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.view).setAdapter(new FullItemListAdapter(this.view, CListFullView.getActivity(this.view)));
      }
    }
    else if (CListFullView.getResult(this.view).imageItems.size() > 0)
    {
      for (GalleryImageItem imageItem : CListFullView.getResult(this.view).imageItems)
        CListFullView.getImageItems(this.view).add(imageItem);
      if (!CListFullView.getResult(this.view).result.lastPage)
        CListFullView.getImageItems(this.view).add(new FooterListItem(CListFullView.getActivity(this.view).getString(R.string.load_more)));
      if (CListFullView.getPage(this.view) > 1)
      {
        try
        {
          FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(this.view).getAdapter();
          adapter.items = CListFullView.getImageItems(this.view);
          adapter.notifyDataSetChanged();
        }
        catch (Exception exception)
        {
        }
      }
      else
      {
        CListFullView.getListView(this.view).setAdapter(new FullListAdapter(this.view, CListFullView.getActivity(this.view)));
      }
    }
    // Reached on every path, so the loading flag is cleared even when the page brought no items.
    CListFullView.hideLoading(this.view);
    CListFullView.setLoading(this.view, false);
  }
}
