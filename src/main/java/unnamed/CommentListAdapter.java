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

/**
 * Rows with empty text are comment rows and a LoadMoreItem row is the footer. Both are inflated
 * from the same layout and differ in which children are visible.
 */
public final class CommentListAdapter extends BaseAdapter
{
  final WeiboDetailPageView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items;

  public CommentListAdapter(WeiboDetailPageView view, BaseActivity paramBaseActivity, ArrayList paramArrayList)
  {
    this.view = view;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CommentItem localCommentItem = (CommentItem)this.items.get(paramInt);
    View localView;
    // A null item returns the recycled view unchanged, which may itself be null.
    if (localCommentItem == null)
    {
      localView = paramView;
    }
    else if (localCommentItem.text.equals(""))
    {
      // an empty text marks a regular comment row
      CommentViewHolder localCommentViewHolder;
      // Only a view tagged with a CommentViewHolder is reused. Footer rows are never tagged, so
      // they are never recycled into comment rows.
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CommentViewHolder)))
      {
        localCommentViewHolder = (CommentViewHolder)paramView.getTag();
        localView = paramView;
      }
      else
      {
        localCommentViewHolder = new CommentViewHolder(this);
        localView = this.inflater.inflate(R.layout.comment_item, null);
        localCommentViewHolder.avatar = ((ImageView)localView.findViewById(R.id.comment_avatar));
        localCommentViewHolder.name = ((TextView)localView.findViewById(R.id.comment_name));
        localCommentViewHolder.content = ((TextView)localView.findViewById(R.id.comment_content));
        // This hides the footer text view, which the comment row does not use.
        localView.findViewById(R.id.comment_footer).setVisibility(View.GONE);
        localView.setTag(localCommentViewHolder);
      }
      // Each field sets its visibility both ways, so a recycled row never shows the previous
      // comment's avatar, name or content.
      if (!localCommentItem.author.avatarUrl.equals(""))
      {
        localCommentViewHolder.avatar.setVisibility(View.VISIBLE);
        // The avatar thumbnail is 32 dp converted to pixels and used for both width and height.
        int i = DisplayUtil.dipToPx(this.activity, 32.0F);
        this.activity.imageLoader.loadImage(this.activity, AppUtils.getImageUrl(this.activity, localCommentItem.author.avatarUrl, i, i), localCommentViewHolder.avatar, this.activity.defaultImage, 0, 0, null, 0);
        localCommentViewHolder.avatar.setOnClickListener(new NameClickListener(this, localCommentItem));
      }
      else
      {
        localCommentViewHolder.avatar.setVisibility(View.GONE);
      }
      if (!localCommentItem.author.nickname.equals(""))
      {
        localCommentViewHolder.name.setVisibility(View.VISIBLE);
        localCommentViewHolder.name.setText(localCommentItem.author.nickname);
        localCommentViewHolder.name.setOnClickListener(new NameClickListener(this, localCommentItem));
      }
      else
      {
        localCommentViewHolder.name.setVisibility(View.GONE);
      }
      if ((localCommentItem.richText != null) && (localCommentItem.richText.size() != 0))
      {
        localCommentViewHolder.content.setVisibility(View.VISIBLE);
        WeiboDetailPageView.renderRichText(this.view, localCommentItem.richText, localCommentViewHolder.content);
      }
      else
      {
        localCommentViewHolder.content.setVisibility(View.GONE);
      }
    }
    else if ((localCommentItem instanceof LoadMoreItem))
    {
      // The footer is inflated fresh on every call. Clicking it restarts the view's refresh task.
      localView = this.inflater.inflate(R.layout.comment_item, null);
      TextView localTextView = (TextView)localView.findViewById(R.id.comment_footer);
      localTextView.setTextColor(this.view.getResources().getColor(R.color.black));
      localTextView.setVisibility(View.VISIBLE);
      localView.findViewById(R.id.comment_avatar).setVisibility(View.GONE);
      localView.findViewById(R.id.comment_name).setVisibility(View.GONE);
      localView.findViewById(R.id.comment_content).setVisibility(View.GONE);
      localTextView.setText(localCommentItem.text);
      localView.setOnClickListener(new ReloadClickListener4(this));
    }
    else
    {
      // An item with non-empty text that is not a LoadMoreItem also gets the recycled view
      // unchanged.
      localView = paramView;
    }
    return localView;
  }
}
