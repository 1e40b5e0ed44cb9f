/*
 * Shows one post's detail page. The constructor only inflates the layout; init must run next,
 * because it caches every child view, builds the loading dialog, posts the post's content for
 * binding and registers two page listeners on the activity. Display work is posted through a
 * Handler, so WeiboDetailBinder runs on the thread that built the view. startLoading runs loadTask
 * on a new Thread, and postDetailResult lets other code schedule a new binding the same way. The
 * paging counters, loading flag, next-page action, adapters and comment page are shared state that
 * other code reads and writes through the static accessors at the bottom.
 */
package cn.ralrotra.client2103969.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;
import cn.ralrotra.client2103969.component.MyListView;
import cn.ralrotra.client2103969.component.MyScrollView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentListAdapter;
import unnamed.ContentPage;
import unnamed.CommentListPage;
import unnamed.DetailResult;
import unnamed.LinkClickSpan;
import unnamed.PageResult;
import unnamed.RichTextSegment;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboCommentPageFetcher;
import unnamed.WeiboDetailItemClickListener;
import unnamed.WeiboDetailRefresher;
import unnamed.WeiboDetailReloader;
import unnamed.WeiboHtmlLoader;

public class WeiboDetailPageView extends LinearLayout{

	/**
	 * Initial value of state; any other value is set from outside through setState.
	 */
	private static final byte DETAIL_STATE_LOAD_DETAIL = 1;
	
	private ImageView avatarView;
	private TextView nameView;
	private RelativeLayout repostLayout;
	private RelativeLayout commentLayout;
	private RelativeLayout contentLayout;
	private TextView timeView;
	private ImageView imageView;
	private RelativeLayout pictureLayout;
	private ActionItem nextPage;
	private ActionItem source;
	private TextView contentView;
	private TextView sourceView;
	private ImageView thumbView;
	private TextView repostCountView;
	private TextView commentCountView;
	private TextView likeCountView;
	private TextView viewCountView;
	private TextView footerTextView;
	private MyListView commentList;
	private MyScrollView scrollView;
	private ProgressDialog progressDialog;
	
	/**
	 * Given to init and replaceable through setDetail; init reads content.mainList from it, so it
	 * must not be null.
	 */
	private ContentPage detail;

	private CommentListPage commentPage = new CommentListPage();
	
	/**
	 * Both page counters start at 2, not 1, and change only through setPageNo and setReplyPageNo.
	 */
	private int pageNo = 2;
	private int replyPageNo = 2;
	/**
	 * Checked by startLoading but never set there; only setLoading changes it.
	 */
	private boolean loading = false;

	private CommentListAdapter mainAdapter;
	private CommentListAdapter replyAdapter;

	private BaseActivity activity;
	
	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the view, so posted
	 * bindings run on that thread.
	 */
	private Handler handler = new Handler();
	
	private byte state = DETAIL_STATE_LOAD_DETAIL;
	
    /**
     * Field initializers run before the constructor body, so both tasks hold this view before its
     * child views exist; they must not run until init has finished.
     */
    private Runnable loadTask = new WeiboHtmlLoader(WeiboDetailPageView.this);

    private Runnable refreshTask = new WeiboCommentPageFetcher(WeiboDetailPageView.this);
    
	/**
	 * Child views are looked up in init, not here, so every view field stays null until init is
	 * called.
	 */
	public WeiboDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weibo_detail, this);
	}

	public final void init(BaseActivity activity, ActionItem source, ContentPage detail){
		this.activity = activity;
		this.source = source;
		this.detail = detail;
		// When the content has no main list, nextPage keeps its earlier value, which is null on a
		// first call.
		if(this.detail.content.mainList != null){
			this.nextPage = this.detail.content.mainList.nextPage;
		}

		avatarView = (ImageView)this.findViewById(R.id.weibo_other_user_photo);
		nameView = (TextView)this.findViewById(R.id.weibo_other_user_name);
		repostLayout = (RelativeLayout)this.findViewById(R.id.weibo_other_weibo_repost);
		commentLayout = (RelativeLayout)this.findViewById(R.id.weibo_other_weibo_comment);
		contentLayout = (RelativeLayout)this.findViewById(R.id.weibo_other_weibo_content);
		timeView = (TextView)this.findViewById(R.id.weibo_other_weibo_info);
		imageView = (ImageView)this.findViewById(R.id.weibo_other_weibo_detail_thumb);
		pictureLayout = (RelativeLayout)this.findViewById(R.id.weibo_other_weibo_detail_thumb_auth);
		contentView = (TextView)this.findViewById(R.id.weibo_other_weibo_content_weibo);
		sourceView = (TextView)this.findViewById(R.id.weibo_other_weibo_content_weibo_re);
		thumbView = (ImageView)this.findViewById(R.id.weibo_other_weibo_content_weibo_re_thumb);
		repostCountView = (TextView)this.findViewById(R.id.weibo_other_weibo_repost_count);
		commentCountView = (TextView)this.findViewById(R.id.weibo_other_weibo_comment_count);
		likeCountView = (TextView)this.findViewById(R.id.weibo_other_weibo_like_count);
		viewCountView = (TextView)this.findViewById(R.id.weibo_other_weibo_view_count);
		footerTextView = (TextView)this.findViewById(R.id.weibo_other_weibo_comment_list_footer);
		commentList = (MyListView)this.findViewById(R.id.weibo_other_weibo_comment_list);
		// One-pixel divider between comment rows.
		commentList.setDividerHeight(1);
		scrollView = (MyScrollView)this.findViewById(R.id.weibo_other_scroll);
		
		// The dialog belongs to the activity rather than this view; back or a touch outside the
		// dialog dismisses it.
		this.progressDialog = new ProgressDialog(this.activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(this.activity.getString(R.string.loading));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		
	      // 显示正文
        this.postResult(this.activity, this.detail.content);
        
        this.activity.addPageListener(new WeiboDetailRefresher(WeiboDetailPageView.this));
        this.activity.addPageListener(new WeiboDetailReloader(WeiboDetailPageView.this));
        
        scrollView.requestChildFocus(avatarView, null);
	}
	
	/**
	 * Builds the item list as the actions' labels, then Retry unless retryDisabled, then Close
	 * last. For 2 actions with retry allowed, size is 3 and the array holds 4 items: [a0, a1,
	 * Retry, Close]; with retry disabled it holds 3: [a0, a1, Close]. The click listener is given
	 * the same array so it can tell which entry was picked.
	 */
	public final void showChoiceDialog(Context context, final PageResult pageResult) {
		int size = pageResult.actions.size() + 1;
		CharSequence[] array = new CharSequence[!pageResult.retryDisabled ? size + 1 : size];
		for (int i = 0; i < pageResult.actions.size(); ++i) {
			array[i] = pageResult.actions.get(i).label;
		}
		if (!pageResult.retryDisabled) {
			array[array.length - 2] = context.getString(R.string.button_retry);
		}
		array[array.length - 1] = context.getString(R.string.button_close);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.dialog_title) + ":" + pageResult.title);
		builder.setIcon(R.drawable.dialog_icon);
		builder.setItems(array, new WeiboDetailItemClickListener(this, pageResult, context, array));
		try {
			builder.create().show();
		} catch (Exception ex) {
			// a dialog that cannot be shown is ignored
		}
	}
	
	/**
	 * Binding is queued on the handler rather than done inline, so the call returns before the
	 * views are filled.
	 */
	private void postResult(BaseActivity activity, DetailResult detailResult) {
		handler.post(new WeiboDetailBinder(this, detailResult, activity));
	}
	
	public static void renderRichText(WeiboDetailPageView pageView, ArrayList segments, TextView textView){
		int fromIndex = 0;
		String fullText = "";
		for(int i=0; i<segments.size(); i++){
			RichTextSegment segment = (RichTextSegment) segments.get(i);	
			fullText += (segment.text);
		}
		SpannableString spanText = new SpannableString(fullText);
		for(int i=0; i<segments.size(); i++){
			RichTextSegment segment = (RichTextSegment) segments.get(i);
			int length = segment.text.length();
			int toIndex = fromIndex + length;
			switch(segment.type){
			case 1:
				spanText.setSpan(new URLSpan(segment.text), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 2:
			case 3:
				spanText.setSpan(new LinkClickSpan(pageView, segment.link), fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
			case 0:
				break;
			}
			// The offset advances for every segment, styled or not, so later spans stay aligned
			// with their text.
			fromIndex = toIndex;
		}
		
		textView.setText(spanText);
		// Without a LinkMovementMethod the spans are drawn but taps on them do nothing.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Static bridge so code outside the class can reach the private postResult.
	 */
	public static void postDetailResult(WeiboDetailPageView view, BaseActivity activity, DetailResult detailResult) {
		view.postResult(activity, detailResult);
	}

	// shows the progress dialog and starts loading unless a load is already running
	public static boolean startLoading(WeiboDetailPageView view, Context context) {
		// If loading is already true, nothing is shown or started.
		if (!view.loading) {
			view.progressDialog.show();
			new Thread(view.loadTask).start();
		}
		// Returns false in every case.
		return false;
	}

	public static TextView getFooterTextView(WeiboDetailPageView view) {
		return view.footerTextView;
	}

	public static MyListView getCommentList(WeiboDetailPageView view) {
		return view.commentList;
	}

	public static RelativeLayout getRepostLayout(WeiboDetailPageView view) {
		return view.repostLayout;
	}

	public static RelativeLayout getCommentLayout(WeiboDetailPageView view) {
		return view.commentLayout;
	}

	public static RelativeLayout getContentLayout(WeiboDetailPageView view) {
		return view.contentLayout;
	}

	public static Runnable getRefreshTask(WeiboDetailPageView view) {
		return view.refreshTask;
	}

	/**
	 * Each setter stores the value on the given view and returns it unchanged; the getters below
	 * return fields as they are.
	 */
	public static byte setState(WeiboDetailPageView view, byte state) {
		view.state = state;
		return state;
	}

	public static int setPageNo(WeiboDetailPageView view, int pageNo) {
		view.pageNo = pageNo;
		return pageNo;
	}

	public static ActionItem setNextPage(WeiboDetailPageView view, ActionItem nextPage) {
		view.nextPage = nextPage;
		return nextPage;
	}

	public static ContentPage getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static ContentPage setDetail(WeiboDetailPageView view, ContentPage detail) {
		view.detail = detail;
		return detail;
	}

	public static CommentListPage setCommentPage(WeiboDetailPageView view, CommentListPage commentPage) {
		view.commentPage = commentPage;
		return commentPage;
	}

	public static CommentListAdapter setMainAdapter(WeiboDetailPageView view, CommentListAdapter adapter) {
		view.mainAdapter = adapter;
		return adapter;
	}

	public static boolean setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
		return loading;
	}

	public static int setReplyPageNo(WeiboDetailPageView view, int replyPageNo) {
		view.replyPageNo = replyPageNo;
		return replyPageNo;
	}

	public static BaseActivity getBaseActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static CommentListAdapter setReplyAdapter(WeiboDetailPageView view, CommentListAdapter adapter) {
		view.replyAdapter = adapter;
		return adapter;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static ActionItem getSource(WeiboDetailPageView view) {
		return view.source;
	}

	public static Handler getUiHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static byte getState(WeiboDetailPageView view) {
		return view.state;
	}

	public static ActionItem getNextPage(WeiboDetailPageView view) {
		return view.nextPage;
	}

	public static int getPageNo(WeiboDetailPageView view) {
		return view.pageNo;
	}

	public static int getReplyPageNo(WeiboDetailPageView view) {
		return view.replyPageNo;
	}

	public static CommentListPage getCommentPage(WeiboDetailPageView view) {
		return view.commentPage;
	}

	public static CommentListAdapter getReplyAdapter(WeiboDetailPageView view) {
		return view.replyAdapter;
	}

	public static CommentListAdapter getMainAdapter(WeiboDetailPageView view) {
		return view.mainAdapter;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(WeiboDetailPageView view) {
		return view.nameView;
	}

	public static TextView getTimeView(WeiboDetailPageView view) {
		return view.timeView;
	}

	public static ImageView getImageView(WeiboDetailPageView view) {
		return view.imageView;
	}

	public static RelativeLayout getPictureLayout(WeiboDetailPageView view) {
		return view.pictureLayout;
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return view.contentView;
	}

	public static TextView getSourceView(WeiboDetailPageView view) {
		return view.sourceView;
	}

	public static ImageView getThumbView(WeiboDetailPageView view) {
		return view.thumbView;
	}

	public static TextView getRepostCountView(WeiboDetailPageView view) {
		return view.repostCountView;
	}

	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return view.commentCountView;
	}

	public static TextView getLikeCountView(WeiboDetailPageView view) {
		return view.likeCountView;
	}

	public static TextView getViewCountView(WeiboDetailPageView view) {
		return view.viewCountView;
	}
}
