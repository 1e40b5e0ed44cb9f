package unnamed;

import cn.ralrotra.client2103969.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Scrolls the gallery every 3 seconds, reversing at either end, until the thread is interrupted.
 */
public final class ListAutoScrollTask implements Runnable {

	private GalleryPageLayout list;
	private ArrayList items;
	
	public ListAutoScrollTask(ModulePageLayout modulePageLayout,
			GalleryPageLayout list, ArrayList items) {
		this.list = list;
		this.items = items;
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			/*
			 * 滚动
			 */
			int position = list.gallery.getSelectedItemPosition();
			if (list.enabled) {
				list.gallery.scrollPrevious();
				if(position <= 0){
					list.enabled = !list.enabled;
				}
			} else {
				list.gallery.scrollNext();
				// No column offset here. With 10 items it flips once position 9 is seen.
				if(position >= items.size() - 1){
					/* the last screen */
					list.enabled = !list.enabled;
				}
			}
		}
	}
}
