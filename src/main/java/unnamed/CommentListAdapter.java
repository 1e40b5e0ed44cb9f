/*
 * Supplies rows for the comment list of a WeiboDetailPageView from a list of CommentItem objects.
 * getView picks a row layout for each item. An item with empty text gets a comment row built from
 * comment_item with a cached CommentViewHolder. A LoadMoreItem with text gets a footer-only row,
 * and a click on it goes to CommentLoadMoreListener. The items list is used as passed, and owners
 * append a LoadMoreItem to it after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter
{
  /**
   * Read by CommentLoadMoreListener to reach the page view's progress dialog and refresh task.
   */
  final WeiboDetailPageView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items;

  public CommentListAdapter(WeiboDetailPageView view, BaseActivity baseActivity, ArrayList comments)
  {
    this.view = view;
    this.activity = baseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    this.items = comments;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Every element is cast to CommentItem first. The empty-text test also runs before the
    // LoadMoreItem test, so a LoadMoreItem with empty text is drawn as a comment row.
    CommentItem item = (CommentItem)this.items.get(position);
    View row;
    if (item == null)
    {
      row = convertView;
    }
    else if (item.text.equals(""))
    {
      // an empty text marks a regular comment row
      CommentViewHolder holder;
      // Load-more rows are never tagged, so a recycled one fails this test. A fresh comment row is
      // then inflated instead of reusing a row whose avatar, name and content are hidden.
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CommentViewHolder)))
      {
        holder = (CommentViewHolder)convertView.getTag();
        row = convertView;
      }
      else
      {
        holder = new CommentViewHolder(this);
        row = this.inflater.inflate(R.layout.comment_item, null);
        holder.avatar = ((ImageView)row.findViewById(R.id.comment_avatar));
        holder.name = ((TextView)row.findViewById(R.id.comment_name));
        holder.content = ((TextView)row.findViewById(R.id.comment_content));
        row.findViewById(R.id.comment_footer).setVisibility(View.GONE);
        row.setTag(holder);
      }
      // Each field sets visibility in both branches because a recycled row may still carry the
      // state of the item it showed before.
      if (!item.author.avatarUrl.equals(""))
      {
        holder.avatar.setVisibility(View.VISIBLE);
        // 32 dp is converted to pixels for this screen and used as both the requested width and
        // height of the avatar image.
        int size = DisplayUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, item.author.avatarUrl, size, size), holder.avatar, this.activity.defaultImage, 0, 0, null, 0);
        holder.avatar.setOnClickListener(new NameClickListener(this, item));
      }
      else
      {
        holder.avatar.setVisibility(View.GONE);
      }
      if (!item.author.nickname.equals(""))
      {
        holder.name.setVisibility(View.VISIBLE);
        holder.name.setText(item.author.nickname);
        holder.name.setOnClickListener(new NameClickListener(this, item));
      }
      else
      {
        holder.name.setVisibility(View.GONE);
      }
      if ((item.richText != null) && (item.richText.size() != 0))
      {
        holder.content.setVisibility(View.VISIBLE);
        WeiboDetailPageView.renderRichText(this.view, item.richText, holder.content);
      }
      else
      {
        holder.content.setVisibility(View.GONE);
      }
    }
    else if ((item instanceof LoadMoreItem))
    {
      // This row is inflated fresh on each call and ignores convertView.
      row = this.inflater.inflate(R.layout.comment_item, null);
      TextView footerView = (TextView)row.findViewById(R.id.comment_footer);
      footerView.setTextColor(this.view.getResources().getColor(R.color.black));
      footerView.setVisibility(View.VISIBLE);
      row.findViewById(R.id.comment_avatar).setVisibility(View.GONE);
      row.findViewById(R.id.comment_name).setVisibility(View.GONE);
      row.findViewById(R.id.comment_content).setVisibility(View.GONE);
      footerView.setText(item.text);
      row.setOnClickListener(new CommentLoadMoreListener(this));
    }
    else
    {
      row = convertView;
    }
    return row;
  }
}
