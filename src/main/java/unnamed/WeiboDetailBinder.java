/*
 * Fills the weibo detail view from a loaded DetailResult. It sets the author's avatar, name and
 * text, then either the post's own image or the forwarded post's block, then the counts, and
 * finally the comment or reply list chosen by the view state. Each click listener it attaches
 * holds this binder and reaches the view, page and activity through it. Nothing changes when the
 * page is null. When only the post is null, the post section is skipped but the lists and layout
 * listeners are still set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
    final WeiboDetailPageView view;
    final DetailResult page;
    final BaseActivity activity;

    public WeiboDetailBinder(WeiboDetailPageView view, DetailResult page,
			BaseActivity activity) {
		super();
		this.view = view;
		this.page = page;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (this.page != null) {
			if (this.page.post != null) {
				WeiboPost post = this.page.post;
				// With no user, the avatar, name and rich text are all skipped, because the text
				// rendering sits inside this check.
				if (post.user != null) {
					if (!post.user.avatarUrl.equals("")) {
						// 48 dp is converted to pixels and passed to getImageUrl as both width and
						// height.
						int avatarSize = DisplayUtil.dipToPx(this.activity, 48.0f);
						WeiboDetailPageView.getBaseActivity(this.view).imageLoader.loadImage(
								this.activity,
								AppUtils.getImageUrl(this.activity, post.user.avatarUrl,
										avatarSize, avatarSize),
								WeiboDetailPageView.getAvatarView(this.view),
								WeiboDetailPageView.getBaseActivity(this.view).defaultImage,
								0, 0, null, 0);
						// Avatar and name open the same WeiboNameClickListener for this post, and
						// each becomes clickable only when its own value is non-empty.
						WeiboDetailPageView.getAvatarView(this.view).setOnClickListener(
								new WeiboNameClickListener(this,
										post));
					}
					if (!post.user.nickname.equals("")) {
						WeiboDetailPageView.getNameView(this.view).setText(post.user.nickname);
						WeiboDetailPageView.getNameView(this.view).setOnClickListener(
								new WeiboNameClickListener(this,
										post));
					}
					if ((post.segments != null) && (post.segments.size() != 0)) {
						WeiboDetailPageView.renderRichText(this.view, post.segments,
								WeiboDetailPageView.getTimeView(this.view));
					}
				}
				// Three layouts follow. A post with its own image shows only the image view. No
				// image and no forward hides both views. No image with a forward shows the picture
				// layout filled from the forwarded post. A post with its own image never shows its
				// forwarded content.
				if ((post.image == null) || post.image.url.equals("")) {
					if (post.forwarded == null) {
						WeiboDetailPageView.getPictureLayout(this.view).setVisibility(
								View.GONE);
						WeiboDetailPageView.getImageView(this.view).setVisibility(
								View.GONE);
					} else {
						WeiboDetailPageView.getPictureLayout(this.view).setVisibility(
								View.VISIBLE);
						WeiboDetailPageView.getImageView(this.view).setVisibility(
								View.GONE);
						if (post.forwarded != null) {
							WeiboPost forwarded = post.forwarded;
							// The forwarded author's nickname goes into the view returned by
							// getContentView, and tapping it runs WeiboNameClickListener with the
							// forwarded post; an empty nickname hides that view.
							if (!forwarded.user.nickname.equals("")) {
								WeiboDetailPageView.getContentView(this.view).setVisibility(
										View.VISIBLE);
								WeiboDetailPageView.getContentView(this.view).setText(
										forwarded.user.nickname);
								WeiboDetailPageView.getContentView(this.view).setOnClickListener(
										new WeiboNameClickListener(
												this, forwarded));
							} else {
								WeiboDetailPageView.getContentView(this.view).setVisibility(
										View.GONE);
							}
							// Visibility is set on both branches here and below, so binding again
							// with different data leaves no view in an earlier state.
							if ((forwarded.segments == null) || (forwarded.segments.size() == 0)) {
								WeiboDetailPageView.getSourceView(this.view).setVisibility(
										View.GONE);
							} else {
								WeiboDetailPageView.getSourceView(this.view).setVisibility(
										View.VISIBLE);
								WeiboDetailPageView.renderRichText(this.view, forwarded.segments,
										WeiboDetailPageView.getSourceView(this.view));
							}
							if ((forwarded.image == null)
									|| forwarded.image.url.equals("")) {
								WeiboDetailPageView.getThumbView(this.view).setVisibility(
										View.GONE);
							} else {
								WeiboDetailPageView.getThumbView(this.view).setVisibility(
										View.VISIBLE);
								// The forwarded thumbnail uses the same 150 dp square as the
								// post's own image, and tapping it opens the full image through
								// WeiboForwardImageClickListener.
								int thumbSize = DisplayUtil.dipToPx(this.activity, 150.0f);
								WeiboDetailPageView.getBaseActivity(this.view).imageLoader.loadImage(
										this.activity,
										AppUtils.getImageUrl(this.activity,
												forwarded.image.url, thumbSize,
												thumbSize),
										WeiboDetailPageView.getThumbView(this.view),
										WeiboDetailPageView.getBaseActivity(this.view).defaultImage, 0,
										0, null, 0);
								WeiboDetailPageView.getThumbView(this.view).setOnClickListener(
										new WeiboForwardImageClickListener(this,
												forwarded));
							}
							// These labels join the share or comment string directly to the
							// forwarded post's count with no separator, unlike the footer below,
							// which uses a colon.
							WeiboDetailPageView.getRepostCountView(this.view).setText(
                                WeiboDetailPageView.getBaseActivity(this.view).getString(R.string.share) + forwarded.repostCount);
							WeiboDetailPageView.getCommentCountView(this.view).setText(
                                WeiboDetailPageView.getBaseActivity(this.view).getString(R.string.comment) + forwarded.commentCount);
						}
					}
				} else {
					WeiboDetailPageView.getPictureLayout(this.view).setVisibility(View.GONE);
					WeiboDetailPageView.getImageView(this.view).setVisibility(View.VISIBLE);
					int imageSize = DisplayUtil.dipToPx(this.activity, 150.0f);
					WeiboDetailPageView.getBaseActivity(this.view).imageLoader.loadImage(
							this.activity,
							AppUtils.getImageUrl(this.activity, post.image.url,
									imageSize, imageSize),
							WeiboDetailPageView.getImageView(this.view), WeiboDetailPageView.getBaseActivity(this.view).defaultImage, 0, 0, null, 0);
					WeiboDetailPageView.getImageView(this.view).setOnClickListener(
							new WeiboImageClickListener(this, post));
				}
				// An empty like count leaves whatever text the view already had.
				if (!post.likeCount.equals("")) {
					WeiboDetailPageView.getLikeCountView(this.view).setText(post.likeCount);
				}
                // This view shows the comment count and its click goes through WeiboCommentListClickListener.
                // The footer shows the repost count.
                WeiboDetailPageView.getViewCountView(this.view).setText(WeiboDetailPageView.getBaseActivity(this.view).getString(R.string.comment) + ":" + post.commentCount);
				WeiboDetailPageView.getViewCountView(this.view).setOnClickListener(new WeiboCommentListClickListener(this));
				WeiboDetailPageView.getFooterTextView(this.view).setTextColor(
						view.getResources().getColor(R.color.black));
                WeiboDetailPageView.getFooterTextView(this.view).setText(WeiboDetailPageView.getBaseActivity(this.view).getString(R.string.share) + ":" + post.repostCount);
				WeiboDetailPageView.getFooterTextView(this.view).setOnClickListener(
						new WeiboReplyListClickListener(this));
			}
			// State 1 fills the list with main comments and state 2 with replies. Any other state
			// leaves the list's adapter unchanged, and so does a null or empty list.
			switch (WeiboDetailPageView.getState(this.view)) {
			case 1:
				if ((this.page.mainList != null) && (this.page.mainList.items.size() > 0)) {
                    WeiboDetailPageView.setMainAdapter(this.view, new CommentListAdapter(this.view, this.activity,
							this.page.mainList.items));
					// A trailing LoadMoreItem marks that more pages exist; WeiboDetailAppendTask
					// removes it before appending the next page.
					if (this.page.mainList.nextPage != null) {
                        WeiboDetailPageView.getMainAdapter(this.view).items
								.add(new LoadMoreItem(WeiboDetailPageView.getBaseActivity(this.view).getString(R.string.load_more)));
					}
					WeiboDetailPageView.getCommentList(this.view).setAdapter(
                            WeiboDetailPageView.getMainAdapter(this.view));
				}
				break;
			case 2:
				if ((this.page.replyList != null) && (this.page.replyList.items.size() > 0)) {
                    WeiboDetailPageView.setReplyAdapter(this.view, new CommentListAdapter(this.view, this.activity,
							this.page.replyList.items));
					if (this.page.replyList.nextPage != null) {
                        WeiboDetailPageView.getReplyAdapter(this.view).items
								.add(new LoadMoreItem(WeiboDetailPageView.getBaseActivity(this.view).getString(R.string.load_more)));
                        // Only the reply path stores the next-page value on the view; the main
                        // path stores none here.
                        WeiboDetailPageView.setNextPage(this.view, this.page.replyList.nextPage);
					}
					WeiboDetailPageView.getCommentList(this.view).setAdapter(
                            WeiboDetailPageView.getReplyAdapter(this.view));
				}
				break;
			}
			// Repost and comment layouts become clickable only when the page carries their info,
			// while the content layout always opens sharing.
			if (this.page.repostInfo != null) {
				WeiboDetailPageView.getRepostLayout(this.view).setOnClickListener(
						new WeiboRepostClickListener(this));
			}
			if (this.page.commentInfo != null) {
				WeiboDetailPageView.getCommentLayout(this.view).setOnClickListener(
						new WeiboCommentClickListener(this));
			}
			WeiboDetailPageView.getContentLayout(this.view).setOnClickListener(
					new WeiboShareClickListener(this));
		}
	}
}
