/*
 * Supplies the rows of a full-screen list, building each row from a GalleryItem in the list view's
 * gallery-item list. When an item's card has type 2, the item gets a card layout, and the card's
 * child views are cached in an ItemViewHolder stored as the row's tag, so recycled card rows skip
 * the lookups. Every other non-null item gets a freshly inflated plain layout with an icon, a grid
 * image, texts and an action button. Clicks are handed to small listener classes that keep this
 * adapter for its activity and list view. Footer items become a load-more row.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.MyGridImageView;
import cn.ralrotra.client2103969.view.CListFullView;

import java.util.ArrayList;

public final class FullItemListAdapter extends BaseAdapter
{
  /**
   * The owning view, kept final so listeners holding this adapter can reach its gallery items and
   * its list.
   */
  final CListFullView listView;
  /**
   * Raw list of GalleryItem objects read by position. It is read from the list view once at
   * construction; ListUpdateTask later assigns a new list here and calls notifyDataSetChanged when
   * pages are appended.
   */
  ArrayList items;
  /**
   * Source of strings, the image loader and default images, and the context for starting image
   * activities from click listeners.
   */
  BaseActivity activity;
  private LayoutInflater inflater;

  FullItemListAdapter(CListFullView listView, BaseActivity activity)
  {
    this.listView = listView;
    this.items = CListFullView.getGalleryItems(listView);
    this.activity = activity;
    // Fetched once here so each getView call can inflate without another system-service lookup.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids are not stable when items are removed and the list is
    // rebuilt.
    return position;
  }

  /**
   * A null item returns convertView unchanged. A type-2 card fills a card row. A missing card, a
   * type of 0 or 1, or any other type leaves handled false, so a new plain row is inflated and
   * convertView is dropped. Footer items then get the load-more setup, and all other items get a
   * row click listener.
   */
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    GalleryItem item = (GalleryItem)this.items.get(position);
    View rowView;
    if (item == null)
    {
      rowView = convertView;
    }
    else
    {
      // Set only by the card branch; while it stays false, the plain layout below replaces
      // whatever rowView holds.
      boolean handled = false;
      if ((item.card != null) && (item.card.type != 0))
      {
        switch (item.card.type)
        {
        case 1:
          rowView = convertView;
          break;
        case 2:
        {
          ItemViewHolder holder;
          // A recycled view is reused only when its tag is an ItemViewHolder; plain rows built
          // here set no tag, so they are never reused as cards.
          if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ItemViewHolder)))
          {
            holder = (ItemViewHolder)convertView.getTag();
            rowView = convertView;
          }
          else
          {
            holder = new ItemViewHolder(this);
            // Inflated with a null parent, so layout params from the row's root in the XML are not
            // applied.
            rowView = this.inflater.inflate(R.layout.list_card_item, null);
            holder.avatarView = ((ImageView)rowView.findViewById(R.id.card_avatar));
            holder.imageView = ((ImageView)rowView.findViewById(R.id.card_image));
            holder.textView = ((TextView)rowView.findViewById(R.id.card_text));
            holder.subTextView = ((TextView)rowView.findViewById(R.id.card_subtext));
            holder.extraTextView = ((TextView)rowView.findViewById(R.id.card_extra_text));
            holder.repostCountView = ((TextView)rowView.findViewById(R.id.card_repost_count));
            holder.commentCountView = ((TextView)rowView.findViewById(R.id.card_comment_count));
            holder.retweetLayout = ((RelativeLayout)rowView.findViewById(R.id.card_retweet));
            holder.retweetUserView = ((TextView)rowView.findViewById(R.id.card_retweet_user));
            holder.retweetTextView = ((TextView)rowView.findViewById(R.id.card_retweet_text));
            holder.retweetImageView = ((ImageView)rowView.findViewById(R.id.card_retweet_image));
            // Stores the holder so the next reuse of this view finds its children without
            // findViewById.
            rowView.setTag(holder);
          }
          // Each text field is parsed as HTML and shown only when non-empty; an empty string hides
          // its view, so a reused row does not keep the previous card's text.
          if (!item.card.content.text.equals(""))
          {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(Html.fromHtml(item.card.content.text));
          }
          else
          {
            holder.textView.setVisibility(View.GONE);
          }
          if (!item.card.content.subText.equals(""))
          {
            holder.subTextView.setVisibility(View.VISIBLE);
            holder.subTextView.setText(Html.fromHtml(item.card.content.subText));
          }
          else
          {
            holder.subTextView.setVisibility(View.GONE);
          }
          if (!item.card.content.extraText.equals(""))
          {
            holder.extraTextView.setVisibility(View.VISIBLE);
            holder.extraTextView.setText(Html.fromHtml(item.card.content.extraText));
          }
          else
          {
            holder.extraTextView.setVisibility(View.GONE);
          }
          // The count is appended directly after the localized label, with no separator inserted
          // by this code.
          holder.repostCountView.setText(this.activity.getString(R.string.share) + item.card.content.repostCount);
          holder.commentCountView.setText(this.activity.getString(R.string.comment) + item.card.content.commentCount);
          if (!item.card.content.avatarUrl.equals(""))
          {
            holder.avatarView.setVisibility(View.VISIBLE);
            // 32 dp converted to pixels is requested as both the width and the height of the
            // avatar.
            int size = DisplayUtil.dipToPx(this.activity, 32.0F);
            this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.card.content.avatarUrl, size, size), holder.avatarView, this.activity.defaultAvatar, 0, 0, null, 0);
          }
          else
          {
            holder.avatarView.setVisibility(View.GONE);
          }
          // A retweet hides the card's own image and shows the retweet block, so at most one of
          // the two images appears on a card.
          if (item.card.content.retweet != null)
          {
            holder.retweetLayout.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.retweetUserView.setText("@" + item.card.content.retweet.userName + ":");
            holder.retweetTextView.setText(item.card.content.retweet.text);
            if (!item.card.content.retweet.imageUrl.equals(""))
            {
              holder.retweetImageView.setVisibility(View.VISIBLE);
              int width = DisplayUtil.dipToPx(this.activity, 150.0F);
              // Width is 150 dp in pixels and height is 0, the same request as for the card's own
              // image below.
              this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.card.content.retweet.imageUrl, width, 0), holder.retweetImageView, this.activity.defaultImage, 0, 0, null, 0);
              holder.retweetImageView.setClickable(true);
              // This opens the retweet's image URL, whereas the card's own image uses
              // ImageDialogClickListener with the card image URL.
              holder.retweetImageView.setOnClickListener(new ImageSourceClickListener(this, item));
            }
            else
            {
              holder.retweetImageView.setVisibility(View.GONE);
            }
          }
          else
          {
            holder.retweetLayout.setVisibility(View.GONE);
            if (!item.card.content.imageUrl.equals(""))
            {
              holder.imageView.setVisibility(View.VISIBLE);
              int width = DisplayUtil.dipToPx(this.activity, 150.0F);
              this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.card.content.imageUrl, width, 0), holder.imageView, this.activity.defaultImage, 0, 0, null, 0);
              holder.imageView.setClickable(true);
              holder.imageView.setOnClickListener(new ImageDialogClickListener(this, item));
            }
            else
            {
              holder.imageView.setVisibility(View.GONE);
            }
          }
          // Marks the card as built so the plain-row build below is skipped.
          handled = true;
          break;
        }
        default:
          rowView = convertView;
          break;
        }
        if (handled)
        {
          // Card rows always take the odd-row color whatever their position, unlike plain rows,
          // which alternate.
          rowView.setOnTouchListener(new CardTouchListener(this));
          rowView.setBackgroundColor(rowView.getResources().getColor(R.color.item_list_odd));
        }
      }
      else
      {
        rowView = convertView;
      }
      if (!handled)
      {
        AppUtils.log("微博列表 view new");
        // A plain row is inflated on every call and never taken from convertView, so each bind
        // repeats all view lookups.
        rowView = this.inflater.inflate(R.layout.list_plain_item, null);
        rowView.findViewById(R.id.item_progress).setVisibility(View.GONE);
        rowView.findViewById(R.id.item_icon).setVisibility(View.VISIBLE);
        // Without an icon URL, the icon stays visible with whatever image the layout gives it;
        // with one, 0 and 0 are requested as dimensions.
        if (!item.iconUrl.equals(""))
        {
          ImageView iconView = (ImageView)rowView.findViewById(R.id.item_icon);
          // The icon takes its image's own size.
          iconView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
          iconView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
          this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.iconUrl, 0, 0), iconView, this.activity.defaultImage, 0, 0, null, 0);
        }
        if (!item.imageSource.equals(""))
        {
          MyGridImageView gridImageView = (MyGridImageView)rowView.findViewById(R.id.item_grid_image);
          gridImageView.setVisibility(View.VISIBLE);
          // Requests 90 by 90, passed as is rather than converted from dp like the card images.
          this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.imageSource, 90, 90), gridImageView, this.activity.defaultImage, 0, 0, null, 0);
          gridImageView.setClickable(true);
          gridImageView.setOnClickListener(new RowImageClickListener(this, item));
        }
        else
        {
          rowView.findViewById(R.id.item_grid_image).setVisibility(View.GONE);
        }
        TextView titleView = (TextView)rowView.findViewById(R.id.item_title);
        titleView.setVisibility(View.VISIBLE);
        // The title is always set and shown, while subtitle and summary below are hidden when null
        // or empty.
        titleView.setText(Html.fromHtml(item.title));
        if ((item.subtitle != null) && (!item.subtitle.equals("")))
        {
          TextView subtitleView = (TextView)rowView.findViewById(R.id.item_subtitle);
          subtitleView.setText(Html.fromHtml(item.subtitle));
          subtitleView.setVisibility(View.VISIBLE);
        }
        else
        {
          rowView.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
        }
        if ((item.summary != null) && (!item.summary.equals("")))
        {
          TextView summaryView = (TextView)rowView.findViewById(R.id.item_summary);
          summaryView.setText(Html.fromHtml(item.summary));
          summaryView.setVisibility(View.VISIBLE);
        }
        else
        {
          rowView.findViewById(R.id.item_summary).setVisibility(View.GONE);
        }
        // Hidden actions are not counted: for example, three actions with one hidden give 2, which
        // takes the chooser branch.
        int visibleActions = 0;
        for (int index = 0; index < item.actions.size(); index++)
        {
          if (!item.actions.get(index).hidden)
            visibleActions++;
        }
        Button actionButton = (Button)rowView.findViewById(R.id.item_action);
        // Two or more visible actions make the button open a chooser. None hides the button.
        if (visibleActions > 1)
        {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setOnClickListener(new MoreActionsClickListener(this, item));
        }
        else if (visibleActions == 1)
        {
          // a single visible action is shown directly on the button
          for (int index = 0; index < item.actions.size(); index++)
          {
            // The first non-hidden action is the only one, since exactly one was counted.
            if (!item.actions.get(index).hidden)
            {
              actionButton.setVisibility(View.VISIBLE);
              actionButton.setText(item.actions.get(index).label);
              ActionItem action = item.actions.get(index);
              actionButton.setOnClickListener(new ItemActionClickListener(this, action, item));
              break;
            }
          }
        }
        else
        {
          actionButton.setVisibility(View.GONE);
        }
        // The touch listener is given the position, and the colors alternate by parity: position 0
        // gets the even color and position 3 the odd one.
        rowView.setOnTouchListener(new RowTouchListener(this, position));
        if (position % 2 == 1)
          rowView.setBackgroundColor(rowView.getResources().getColor(R.color.item_list_odd));
        else
          rowView.setBackgroundColor(rowView.getResources().getColor(R.color.item_list_even));
      }
      // Checked after either layout is built. While the list view reports loading, the footer
      // keeps its plain-row setup and gets no click listener, so a tap cannot start another load.
      if ((item instanceof FooterGalleryItem))
      {
        if (!CListFullView.isLoading(this.listView))
        {
          ((ImageView)rowView.findViewById(R.id.item_icon)).setImageResource(R.drawable.load_more_icon);
          TextView titleView = (TextView)rowView.findViewById(R.id.item_title);
          titleView.setVisibility(View.VISIBLE);
          titleView.setText(Html.fromHtml(item.title));
          rowView.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
          rowView.setOnClickListener(new CListFullViewClickListener(this));
        }
      }
      else
      {
        // Every non-footer row is made clickable and passes its item to RowClickListener.
        rowView.setClickable(true);
        rowView.setOnClickListener(new RowClickListener(this, item));
      }
    }
    return rowView;
  }
}
