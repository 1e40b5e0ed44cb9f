/*
 * Sweeps a gallery back and forth. Every 3 seconds it moves one item in the direction of the
 * holder's shared autoScrolling flag, and it flips the flag at either end.
 */
package unnamed;

import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

public final class GalleryAutoScrollTask implements Runnable {

	private GalleryHolderView gallery;
	private ArrayList items;
	private ModuleInfo settings;
	
	public GalleryAutoScrollTask(ModulePageLayout modulePageLayout,
			GalleryHolderView galleryView, ArrayList items, ModuleInfo settings ) {
		this.gallery = galleryView;
		this.items = items;
		this.settings = settings;
	}

	@Override
	public void run() {
		// The loop ends when the thread is interrupted, as its page is replaced or closed.
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			/*
			 * 滚动
			 */
			if (gallery.autoScrolling) {
				// The flag starts true, so the first tick flips it at position 0 and the sweep in
				// practice starts forwards.
				gallery.gallery.scrollPrevious();
				int position = gallery.gallery.getSelectedItemPosition();
				if(position <= 0){
					gallery.autoScrolling = !gallery.autoScrolling;
				}
			} else {
				gallery.gallery.scrollNext();
				int position = gallery.gallery.getSelectedItemPosition();
				// With 10 items and 3 columns the flag flips once position reaches 10 - 1 - 3 = 6;
				// with one column nothing is subtracted and it flips at 9.
				if(position >= items.size() - 1 - (settings.columns>1?settings.columns:0)){
					/* the last screen */
					gallery.autoScrolling = !gallery.autoScrolling;
				}
			}
		}
	}
}
