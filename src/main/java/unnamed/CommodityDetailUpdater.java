/*
 * Fills a product detail page with the data of one loaded product, as a Runnable. It first stores
 * the buy, service, coupon and shop actions, the pictures and the images on the page view through
 * its static setters. It then reads them back to fill text views, buttons, the shop block and the
 * image grid. The click listeners it installs keep a reference to this runnable and read the
 * stored actions from the page view when clicked, so the setters must run before any click. The
 * page layout is shown at the end whether or not a product was given.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable
{
	/**
	 * Package-private so the click listeners built here can reach the page, the product and the
	 * activity through their parent reference.
	 */
	final CommodityDetailPageView view;
	final ProductDetail product;
	final Activity activity;
	
	public CommodityDetailUpdater(CommodityDetailPageView view, ProductDetail product, Activity activity)
	{
		this.view = view;
		this.product = product;
		this.activity = activity;
	}
	
	@Override public final void run()
	{		
		// With a null product nothing is stored or filled, and control falls through to showing
		// the page.
		if (product != null)
		{
			// Buy action and pictures come from the optional info block and are stored as null
			// without it; the service, coupon and shop actions are read directly.
			CommodityDetailPageView.setBuyAction(view, product.info == null ? null : product.info.buyAction);
			
			CommodityDetailPageView.setServiceAction(view, product.service.action); 
					
			CommodityDetailPageView.setPictures(view, product.info == null ? null : product.info.pictures);
			
			CommodityDetailPageView.setCouponAction(view, product.coupon.action);
			
			CommodityDetailPageView.setShopAction(view, product.shop.action);
			
			CommodityDetailPageView.setImages(view, product.images);
			
			// Every field and button below depends on the info block; without it only the stored
			// actions and images are set.
			if(product.info != null)
			{
				//填充主图片
				if (! CommodityDetailPageView.getPictures(view)[0].equals(""))
				{
	        		
	        		// Main image is a square 95% of the screen width; for a 1080 px wide screen
	        		// both sides become 1080 * 95 / 100 = 1026 px. Multiplying before dividing
	        		// keeps the integer result from truncating early.
	        		int pictureDimensions = CommodityDetailPageView.getActivity(view).screenWidth * 95 / 100;
					CommodityDetailPageView.getMainImageView(view).getLayoutParams().width = pictureDimensions;
					CommodityDetailPageView.getMainImageView(view).getLayoutParams().height = pictureDimensions;
	        		
	            	// The URL is built for the same square size so the loaded picture matches the
	            	// view; the activity's default image shows until it arrives.
	            	CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, CommodityDetailPageView.getPictures(view)[0], pictureDimensions, pictureDimensions),
							CommodityDetailPageView.getMainImageView(view), CommodityDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
	            	// Tapping the main image opens the album with the whole stored picture array.
	            	CommodityDetailPageView.getMainImageView(view).setOnClickListener(new OpenAlbumListener(this));
				}
				// Title, price and price note are only overwritten when non-empty; an empty value
				// leaves whatever text the view already holds.
				if (! product.info.title.equals(""))
				{
					CommodityDetailPageView.getTitleView(view).setText(product.info.title);
				}				
				if (! product.info.price.equals(""))
				{
					CommodityDetailPageView.getPriceView(view).setText(product.info.price);
				}				
				if (! product.info.priceNote.equals(""))
				{
					CommodityDetailPageView.getPriceNoteView(view).setText(product.info.priceNote);
				}
				// The strike-through flag is OR'ed into the existing paint flags so other text
				// styling on the view is kept.
				if (! product.info.originalPrice.equals(""))
				{
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(view).setText(product.info.originalPrice);
					//зачёркиваем цену
					CommodityDetailPageView.getOriginalPriceView(view).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);					
				}
				else
					CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.GONE);
				// Location, extra info and notice are shown only when non-empty and set to GONE
				// otherwise, so no blank row takes up space.
				if (! product.info.location.equals(""))
				{
					CommodityDetailPageView.getLocationView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getLocationView(view).setText(product.info.location);
				}
				else
					CommodityDetailPageView.getLocationView(view).setVisibility(View.GONE);
				if (! product.info.extraInfo.equals(""))
				{
					CommodityDetailPageView.getExtraInfoView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getExtraInfoView(view).setText(product.info.extraInfo);
				}
				else
				{
					CommodityDetailPageView.getExtraInfoView(view).setVisibility(View.GONE);
				}
				if (! product.info.notice.equals(""))
				{
					CommodityDetailPageView.getNoticeView(view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoticeView(view).setText(product.info.notice);
				}
				else
				{
					CommodityDetailPageView.getNoticeView(view).setVisibility(View.GONE);
				}
				
				// The buy button needs both a button descriptor and a stored buy action; missing
				// either hides it.
				if(product.info.buyButton != null && CommodityDetailPageView.getBuyAction(view) != null)
				{
					if(product.info.buyButton.visible)
					{
						CommodityDetailPageView.getBuyButton(view).setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBuyButton(view).setClickable(true);
						
						//Название кнопки
						CommodityDetailPageView.getBuyButtonText(view).setText(product.info.buyButton.text);
						
						// A disabled button keeps the deactivated background and gets no click
						// listener, so tapping it runs nothing.
						if(! product.info.buyButton.disabled)
						{
							//цвет кнопки
							switch(product.info.buyButton.style)
							{
								// Style 0 gives the deactivated look, 1 the regular one and 2 the
								// third drawable; any other style value leaves the current
								// background unchanged.
								case 0:
									CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.buynowbuttondeactivated);			
									break; 
								case 1:
									CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.buynowbutton);			
									break; 
								case 2:	
									CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.buynowbuttonomni);	
									break;
							}
							
							//Слушатель кнопки
							CommodityDetailPageView.getBuyButton(view).setOnClickListener(new ProductActionListener(this));
						}
						else
							CommodityDetailPageView.getBuyButton(view).setBackgroundResource(R.drawable.buynowbuttondeactivated);
					}
					else
						CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
				}
				else
					CommodityDetailPageView.getBuyButton(view).setVisibility(View.GONE);
				
				// An empty service title hides the whole service block.
				if (product.service.title.equals(""))
					CommodityDetailPageView.getServiceLayout(view).setVisibility(View.GONE);
				else
				{
					CommodityDetailPageView.getServiceLayout(view).setVisibility(View.VISIBLE);
					
					if (! product.service.title.equals(""))
					{
						CommodityDetailPageView.getServiceTitleView(view).setText(product.service.title);
					}
					if (! product.service.subtitle.equals(""))
					{
						CommodityDetailPageView.getServiceSubtitleView(view).setText(product.service.subtitle);
					}
					
					if (! product.service.description.equals(""))
					{
						CommodityDetailPageView.getServiceDescriptionView(view).setText(product.service.description);
					}
					// The service block only becomes tappable when a service action was stored.
					if(CommodityDetailPageView.getServiceAction(view) != null)
						CommodityDetailPageView.getServiceLayout(view).setOnClickListener(new ServiceActionListener(this));
				}
				
				// The coupon button follows the same visible, disabled and style rules as the buy
				// button.
				if(product.coupon.button != null && CommodityDetailPageView.getCouponAction(view) != null)
				{
					if(product.coupon.button.visible)
					{
						CommodityDetailPageView.getCouponButton(view).setVisibility(View.VISIBLE);
						//делаем кликабельным
						CommodityDetailPageView.getCouponButton(view).setClickable(true);
						CommodityDetailPageView.getCouponButtonText(view).setText(product.coupon.button.text);
						
						if(! product.coupon.button.disabled)
						{
							//Цвет кнопки
							switch(product.coupon.button.style)
							{
								case 0:
									CommodityDetailPageView.getCouponButton(view).setBackgroundResource(R.drawable.buynowbuttondeactivated);			
									break; 
								case 1:
									CommodityDetailPageView.getCouponButton(view).setBackgroundResource(R.drawable.buynowbutton);			
									break; 
								case 2:	
									CommodityDetailPageView.getCouponButton(view).setBackgroundResource(R.drawable.buynowbuttonomni);	
									break;
							}
							
							CommodityDetailPageView.getCouponButton(view).setOnClickListener(new CouponActionListener(this));
						}
						else
							CommodityDetailPageView.getCouponButton(view).setBackgroundResource(R.drawable.buynowbuttondeactivated);
					}
					else
						CommodityDetailPageView.getCouponButton(view).setVisibility(View.GONE);
				}
				else
					CommodityDetailPageView.getCouponButton(view).setVisibility(View.GONE);
				
				// The shop block is shown only when the shop has a name.
				if (product.shop.name.equals(""))
					CommodityDetailPageView.getShopLayout(view).setVisibility(View.GONE);
				else
				{
					CommodityDetailPageView.getShopLayout(view).setVisibility(View.VISIBLE);
					
					//логотип
					if (! product.shop.logoUrl.equals(""))
					{
						// The logo is requested at the logo view's current width for both sides;
						// before layout Android reports a width of 0.
						int pictureDimension = CommodityDetailPageView.getShopLogoView(view).getWidth();
						CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, AppUtils.getImageUrl(activity, product.shop.logoUrl , pictureDimension, pictureDimension),
								CommodityDetailPageView.getShopLogoView(view), CommodityDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
					}
					
					if (! product.shop.name.equals(""))
					{
						CommodityDetailPageView.getShopNameView(view).setText(product.shop.name);
					}
					
					// built-in drawable if one matches, otherwise loaded as image
					if (! product.shop.badgeImage.equals(""))
					{
						// The badge is loaded directly as a png at the badge view's current width
						// and height, without the sized URL used for the logo.
						int imageResource = DisplayUtil.getDrawableId(CommodityDetailPageView.getActivity(view), product.shop.badgeImage);
						
						if (imageResource == 0)
							CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, product.shop.badgeImage, CommodityDetailPageView.getShopBadgeView(view), CommodityDetailPageView.getActivity(view).defaultImage, CommodityDetailPageView.getShopBadgeView(view).getWidth(), CommodityDetailPageView.getShopBadgeView(view).getHeight(), "png", 1);
						else
							CommodityDetailPageView.getShopBadgeView(view).setImageResource(imageResource);
					}
					
					// Tapping the shop entry runs the stored shop action.
					if(CommodityDetailPageView.getShopAction(view) != null)
						CommodityDetailPageView.getShopEntryView(view).setOnClickListener(new FavoriteActionListener(this));
				}
				
				// The image grid is shown only when the list is non-empty and its first entry has
				// an image URL; later entries are not checked here.
				if (product.images == null || product.images.size() == 0){
					CommodityDetailPageView.getImagesLayout(view).setVisibility(View.GONE);}
				else 
				{
					if(product.images.get(0).imageUrl.equals(""))
					{
						CommodityDetailPageView.getImagesLayout(view).setVisibility(View.GONE);
					}else
					{
						CommodityDetailPageView.getImagesLayout(view).setVisibility(View.VISIBLE);
						// The adapter reads the image list stored on the page view earlier in this
						// method.
						CommodityImageAdapter adapter = new CommodityImageAdapter(view, CommodityDetailPageView.getActivity(view));
						CommodityDetailPageView.getImagesGrid(view).setAdapter(adapter);
					}
				}
				
				//Кнопка shared
				CommodityDetailPageView.getShareButton(view).setImageResource(R.drawable.shared2x);
				// The share button sends the product title and first picture, so it is only wired
				// inside the info branch.
				CommodityDetailPageView.getShareButton(view).setOnClickListener(new ShareButtonListener(this));
				
												
			}
		}
		
		// Runs for every call, including a null product or missing info block.
		CommodityDetailPageView.getActivity(view).showContent(CommodityDetailPageView.getPageLayout(view));			
	}
}
