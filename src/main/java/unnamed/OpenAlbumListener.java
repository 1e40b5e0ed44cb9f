/*
 * Opens the album activity when the main image is tapped, passing every stored picture of the
 * detail page as the "piclist" extra with "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2103969.AlbumActivity;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;

final class OpenAlbumListener implements View.OnClickListener
{
	private CommodityDetailUpdater parent;
	
	OpenAlbumListener(CommodityDetailUpdater parent)
	{
		this.parent = parent;
	}
	
	@Override public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(parent.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
    	intent.putExtra("piclist", CommodityDetailPageView.getPictures(parent.view));
		CommodityDetailPageView.getActivity(parent.view).startActivity(intent);
	}
}
