/*
 * Fills the shake result panel from the view's current shake result. The shake type picks the
 * section: 11 card, 12 detail, 18 goods, 19 more. Each section loads an image through the
 * activity's imageLoader, sets its texts where it has any, and attaches a click listener that runs
 * the result's first action. For every type, including unknown ones, the result layout is then
 * shown and loading cleared.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CShakeView;

public final class ShakeViewUpdater implements Runnable {
	/**
	 * Package-visible so the click listeners created here can reach the view through their owner.
	 */
	final CShakeView view;
	
    public ShakeViewUpdater(CShakeView shakeView)
    {
    	view = shakeView;
    }
 
    @Override
    public final void run()
    {
        // With no result the method returns at once, leaving the layout hidden and the loading
        // flag unchanged.
        if(CShakeView.getShakeResult(view) == null)
        	return;
        
        switch(CShakeView.getShakeType(view))
        {
        case 11:
        	// The card image is requested as a square of getImageSize on each side, with
        	// defaultImage as the placeholder.
        	CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtils.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeResult(view).shake.card.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getCardImage(view), CShakeView.getActivity(view).defaultImage, 0, 0, null, 0);
        	CShakeView.getCardTitle(view).setText(CShakeView.getShakeResult(view).shake.card.title);
			// The card description is prefixed with the shook_people_before string.
			CShakeView.getCardDescription(view).setText(CShakeView.getActivity(view).getString(R.string.shook_people_before) + CShakeView.getShakeResult(view).shake.card.description);
			CShakeView.getCardLayout(view).setOnClickListener(new ShakeCardClickListener(this));
        	break;
        case 12:
        	// The detail icon is requested as a square of 32 dp converted to pixels, with
        	// defaultIcon as the placeholder.
        	int iconSize = DisplayUtil.dipToPx(CShakeView.getActivity(view), 32F);
        	CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtils.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeResult(view).shake.detail.iconUrl, iconSize, iconSize), CShakeView.getDetailIcon(view), CShakeView.getActivity(view).defaultIcon, 0, 0, null, 0);
			// A colon is appended to the detail title before it is shown.
			CShakeView.getDetailTitle(view).setText(CShakeView.getShakeResult(view).shake.detail.title + ":");
			CShakeView.getDetailText(view).setText(CShakeView.getShakeResult(view).shake.detail.text);
			// An empty image URL hides the detail image instead of loading nothing into it.
			if(!CShakeView.getShakeResult(view).shake.detail.imageUrl.equals("")){
				CShakeView.getDetailImage(view).setVisibility(View.VISIBLE);
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtils.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeResult(view).shake.detail.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getDetailImage(view), CShakeView.getActivity(view).defaultImage, 0, 0, null, 0);
			}
			else
				CShakeView.getDetailImage(view).setVisibility(View.GONE);
			CShakeView.getDetailLayout(view).setOnClickListener(new ShakeDetailClickListener(this));
        	break;
        case 18:
        	CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtils.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeResult(view).shake.goods.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getGoodsImage(view), CShakeView.getActivity(view).defaultImage, 0, 0, null, 0);
			CShakeView.getGoodsTitle(view).setText(CShakeView.getShakeResult(view).shake.goods.title);
			// An active goods item gets the h300_300 status image; an inactive one gets the _bw
			// variant.
			if(CShakeView.getShakeResult(view).shake.goods.active)
				CShakeView.getGoodsStatusImage(view).setImageResource(R.drawable.h300_300);
			else
				CShakeView.getGoodsStatusImage(view).setImageResource(R.drawable.h300_300_bw);
			CShakeView.getGoodsInfo(view).setText(CShakeView.getShakeResult(view).shake.goods.info);
			CShakeView.getGoodsNote(view).setText(CShakeView.getShakeResult(view).shake.goods.note);
			CShakeView.getGoodsLayout(view).setOnClickListener(new ShakeGoodsClickListener(this));
			break;
        case 19:
        	// The more section loads its image from shake.detail.imageUrl, not from a
        	// more-specific field.
        	CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view), AppUtils.getImageUrl(CShakeView.getActivity(view), CShakeView.getShakeResult(view).shake.detail.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)), CShakeView.getMoreImage(view), CShakeView.getActivity(view).defaultImage, 0, 0, null, 0);
        	CShakeView.getMoreLayout(view).setOnClickListener(new ShakeMoreClickListener(this));
        	break;
        // Unknown types fill no section but still reach the reveal below.
        default:
        	break;
        }
        
        // The panel is shown and loading cleared only after the chosen section is filled.
        CShakeView.getResultLayout(view).setVisibility(View.VISIBLE);
        CShakeView.setLoading(view, false);
    }
}
