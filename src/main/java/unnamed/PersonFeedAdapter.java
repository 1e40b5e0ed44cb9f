/*
 * Binds a list of FeedItem objects to rows of a person's feed. Each recycled row inflates feedcell
 * once and caches its children in a ViewHolder tag. A row shows avatar, name, content and footer
 * only when they are non-empty. It then shows either the item's own picture or, when there is
 * none, its quoted entry with that entry's optional picture. Picture taps open
 * ImageViewDialogActivity through FeedPictureClickListener or EntryPicClickListener, which read
 * the package-visible activity field. Images are loaded through the activity's imageLoader with
 * the same size given as width and height.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonFeedAdapter extends BaseAdapter {
	/**
	 * Package-visible so that the picture click listeners can start activities from it; getView
	 * also uses its imageLoader and defaultImage.
	 */
	BaseActivity activity;
	/**
	 * Untyped list whose elements getView casts to FeedItem; any other element type fails with
	 * ClassCastException.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	/**
	 * view is not kept. items is stored by reference, so later changes to that list appear at the
	 * next getCount and getView.
	 */
	PersonFeedAdapter(PersonDetailPageView view, BaseActivity baseActivity,
			ArrayList feedItems) {
		this.items = feedItems;
		this.activity = baseActivity;
		this.inflater = ((LayoutInflater) baseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * The position doubles as the id, so ids are not stable across list changes.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		FeedItem item = (FeedItem) this.items.get(position);
		if (item == null) {
			return view;
		}
		ViewHolder holder;

		// A recycled view without a ViewHolder tag is treated like a fresh one and inflated again.
		if (view == null || view.getTag() == null
				|| !(view.getTag() instanceof ViewHolder)) {
			holder = new ViewHolder();

	        view = this.inflater.inflate(R.layout.feedcell, null);
	        holder.avatar = (ImageView) view.findViewById(R.id.ImageView01);
	        holder.nameText = (TextView) view.findViewById(R.id.TextView05);
	        holder.contentText = (TextView) view.findViewById(R.id.TextView06);
	        holder.picture =(ImageView) view.findViewById(R.id.ImageView02);
	        holder.quoteLayout =(RelativeLayout) view.findViewById(R.id.LinearLayout03);
	        holder.quoteNameText =(TextView) view.findViewById(R.id.TextView07);
	        holder.quoteContentText =(TextView) view.findViewById(R.id.TextView09);
	        holder.quotePicture =(ImageView) view.findViewById(R.id.ImageView03);
	        holder.quoteSourceText =(TextView) view.findViewById(R.id.TextView010);
	        holder.quoteReplyText =(TextView) view.findViewById(R.id.TextView011);
	        holder.footerText=(TextView) view.findViewById(R.id.TextView08);

	        // Storing the holder lets later binds of this row skip every findViewById lookup.
	        view.setTag(holder);
			
		} else{
			holder = (ViewHolder) view.getTag();
		}
		
		// Rows are recycled with the visibility of their previous item. Each field therefore sets
		// VISIBLE or GONE on both branches. An empty string means the field is absent.
		if(!item.avatarUrl.equals("")){
			 	holder.avatar.setVisibility(View.VISIBLE);
			 	// Uses the same value for width and height, so the avatar URL from getImageUrl
			 	// asks for a square image.
			 	final int size=DisplayUtil.dipToPx(this.activity,32.0f);
	            final String imageUrl=AppUtils.getImageUrl(activity,item.avatarUrl,size,size);
	        	activity.imageLoader.loadImage(activity,imageUrl, holder.avatar, activity.defaultImage, 0, 0, null, 0);
		}
		else{
			holder.avatar.setVisibility(View.GONE);
		}
		if(!item.name.equals("")){
		 	holder.nameText.setVisibility(View.VISIBLE);
		 	holder.nameText.setText(item.name);
		}
		else{
			holder.nameText.setVisibility(View.GONE);
		}
		if(!item.content.equals("")){
		 	holder.contentText.setVisibility(View.VISIBLE);
		 	holder.contentText.setText(item.content);
		}
		else{
			holder.contentText.setVisibility(View.GONE);
		}		
		// An item's own picture takes priority: the quote block is hidden even when item.quote is
		// set.
		if(!item.pictureUrl.equals("")){
			holder.picture.setVisibility(View.VISIBLE);
			holder.quoteLayout.setVisibility(View.GONE);
			final int size=DisplayUtil.dipToPx(this.activity,150.0f);
           final String imageUrl=AppUtils.getImageUrl(activity,item.pictureUrl,size,size);
       	activity.imageLoader.loadImage(activity,imageUrl, holder.picture, activity.defaultImage, 0, 0, null, 0);
       	
       	// A new listener is attached on each bind so that a recycled row opens the current item's
       	// picture, not the previous one.
       	holder.picture.setOnClickListener(new FeedPictureClickListener(this,item));
		}
		else {//no picture
			// With neither a picture nor a quote, both the picture and the quote block are hidden.
			if (item.quote==null) {//no quoted entry
	        	holder.quoteLayout.setVisibility(View.GONE);
	            holder.picture.setVisibility(View.GONE);		
	        }else {//has quoted entry
	        	holder.quoteLayout.setVisibility(View.VISIBLE);
 	            holder.picture.setVisibility(View.GONE);

	            if (item.quote!=null) {
	                final QuoteItem quote = item.quote;

	                if(!quote.name.equals("")){
	        		 	holder.quoteNameText.setVisibility(View.VISIBLE);	
	        		 	holder.quoteNameText.setText(quote.name);
	        		}
	        		else{
	        			holder.quoteNameText.setVisibility(View.GONE);
	        		}
	        		if(!quote.content.equals("")){
	        		 	holder.quoteContentText.setVisibility(View.VISIBLE);
	        		 	holder.quoteContentText.setText(quote.content);
	        		}
	        		else{
	        			holder.quoteContentText.setVisibility(View.GONE);
	        		}		
	        		// The quoted picture follows the same empty-string rule and gets its own
	        		// listener with the quote entry.
	        		if(!quote.pictureUrl.equals("")){
	        			holder.quotePicture.setVisibility(View.VISIBLE);
	        			
	        			final int size=DisplayUtil.dipToPx(this.activity,150.0f);
	        	        final String imageUrl=AppUtils.getImageUrl(activity,quote.pictureUrl,size,size);
	        	    	activity.imageLoader.loadImage(activity,imageUrl, holder.quotePicture, activity.defaultImage, 0, 0, null, 0);
	        	    	holder.quotePicture.setOnClickListener(new EntryPicClickListener(this,quote));
	        		}
	        		else {
	        			holder.quotePicture.setVisibility(View.GONE);
					}
	        		
	        		// Source and reply count are always shown and prefixed with localized labels.
	        		// For example, a replyCount of 3 is appended as "3" after the reply label.
	        		holder.quoteSourceText.setText(this.activity.getString(R.string.WeiboDetail_From) + quote.source);
	        		holder.quoteReplyText.setText(this.activity.getString(R.string.WeiboDetail_ReplySum) + quote.replyCount);
	            }
	        }
		}
		if(!item.footer.equals("")){
		 	holder.footerText.setVisibility(View.VISIBLE);
		 	holder.footerText.setText(item.footer);
		}
		else{
			holder.footerText.setVisibility(View.GONE);
		}		
		// Touch and click listeners are replaced on every bind, so each one refers to this row's
		// item.
		view.setOnTouchListener(new FeedItemTouchListener(this));
		// Resets the background on each bind, which undoes any color a previous touch left on a
		// recycled row.
		view.setBackgroundColor(view.getResources().getColor(R.color.list_bg));
		view.setClickable(true);
		view.setOnClickListener(new FeedItemClickListener(this,item));
		
		return view;
	}
}
