/*
 * Merges a loaded page of list data into the view's kept rows and updates the list adapter. There
 * are two row lists: gallery items go through ListItemAdapter and image items through
 * SectionListAdapter. A refresh clears both first; a paging load first strips the trailing
 * placeholder row. Page 1 installs a new adapter, and later pages update the existing one in
 * place. The loading flag is cleared last, then the data is applied to the activity.
 */
package unnamed;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CListView;

import java.util.Iterator;

public final class ListFetchRunnable
    implements Runnable
{

    private CListView view;

    public ListFetchRunnable(CListView view)
    {
    	this.view = view;
    }
 
    @Override
    public final void run()
    {
        // A refresh replaces the rows, so both lists start empty and this page's rows are not
        // appended to old ones.
        if(CListView.isRefreshing(view))
        {
        	CListView.getGalleryItems(view).clear();
        	CListView.getImageItems(view).clear();
        } else
        {
            // drop the trailing "loading more" placeholder rows
            if(CListView.getGalleryItems(view).size() > 0 && (CListView.getGalleryItems(view).get(CListView.getGalleryItems(view).size() - 1) instanceof LoadingItem))
            {
            	// The placeholder is always last, so removing the final element drops only it.
            	CListView.getGalleryItems(view).remove(CListView.getGalleryItems(view).size() - 1);
                // With a page count of 1, the adapter is handed the trimmed list and redrawn at
                // once.
                if(CListView.getPageCount(view) == 1)
                {
                    ListItemAdapter adapter = (ListItemAdapter)CListView.getListView(view).getAdapter();
                    adapter.items = CListView.getGalleryItems(view);
                    adapter.notifyDataSetChanged();
                }
            }
            // The same placeholder stripping is applied to the image rows, whose placeholder type
            // is LoadingSubItem.
            if(CListView.getImageItems(view).size() > 0 && (CListView.getImageItems(view).get(CListView.getImageItems(view).size() - 1) instanceof LoadingSubItem))
            {
            	CListView.getImageItems(view).remove(CListView.getImageItems(view).size() - 1);
                if(CListView.getPageCount(view) == 1)
                {
                    SectionListAdapter adapter = (SectionListAdapter)CListView.getListView(view).getAdapter();
                    adapter.items = CListView.getImageItems(view);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // With no rows kept and none on this page, the empty view is shown; otherwise the header
        // comes from the current list data.
        if(CListView.getGalleryItems(view).size() <= 0 && CListView.getImageItems(view).size() <= 0
                && CListView.getListData(view).galleryItems.size() <= 0 && CListView.getListData(view).imageItems.size() <= 0)
        {
            view.showEmptyView(CListView.getListData(view).header);
        } else
        {
        	CListView.setHeader(view,CListView.getListData(view).header);
        }
        if(CListView.getListData(view).galleryItems.size() > 0)
        {
        	// The add happens in the for loop's update clause, so each gallery item of the page is
        	// appended in order.
        	for(Iterator galleryIterator = (CListView.getListData(view).galleryItems).iterator(); galleryIterator.hasNext(); CListView.getGalleryItems(view).add((GalleryItem)galleryIterator.next()));
            // A placeholder is added only if pages remain. For example, with totalPages 3 and page
            // 2 a LoadingItem is appended; at page 3 none is added.
            if(CListView.getListData(view).paging.totalPages > CListView.getPage(view))
            	CListView.getGalleryItems(view).add(new LoadingItem(CListView.getActivity(view).getString(R.string.list_item_loading)));
            // Later pages reuse the adapter already set. A cast or other failure here is caught
            // and the rows stay unrendered.
            if(CListView.getPage(view) > 1)
            {
                try
                {
                    ListItemAdapter adapter = (ListItemAdapter)CListView.getListView(view).getAdapter();
                    adapter.items = CListView.getGalleryItems(view);
                    adapter.notifyDataSetChanged();
                    
                }
                catch(Exception exception)
                {
                }
            } else
            {
                // Page 1 builds a new adapter from the view and activity and sets it on the
                // ListView.
                ListItemAdapter adapter = new ListItemAdapter(view, CListView.getActivity(view));
                CListView.getListView(view).setAdapter(adapter);
                
            }
        } else
        if(CListView.getListData(view).imageItems.size() > 0)
        {
        	// These are the image-row versions of the same steps: append the page's items, add a
        	// LoadingSubItem if pages remain, then reuse or create a SectionListAdapter.
        	for(Iterator imageIterator = (CListView.getListData(view).imageItems).iterator(); imageIterator.hasNext(); CListView.getImageItems(view).add((GalleryImageItem)imageIterator.next()));
            if(CListView.getListData(view).paging.totalPages > CListView.getPage(view))
            	CListView.getImageItems(view).add(new LoadingSubItem(CListView.getActivity(view).getString(R.string.list_item_loading)));
            if(CListView.getPage(view) > 1)
            {
                try
                {
                    SectionListAdapter adapter = (SectionListAdapter)CListView.getListView(view).getAdapter();
                    adapter.items = CListView.getImageItems(view);
                    adapter.notifyDataSetChanged();
                }
                catch(Exception exception)
                {
                }
            } else
            {
                SectionListAdapter adapter = new SectionListAdapter(view, CListView.getActivity(view));
                CListView.getListView(view).setAdapter(adapter);
            }
        }
        // Loading is cleared only after the rows and adapter are updated, so CListScrollListener
        // cannot start another page mid-merge.
        CListView.setLoading(view,false);
        // The activity receives the raw page data, not the accumulated rows.
        CListView.getActivity(view).applyPageData(CListView.getListData(view));
    }
    
}
