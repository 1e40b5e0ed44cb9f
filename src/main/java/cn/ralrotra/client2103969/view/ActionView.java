/*
 * Turns an action group into a form with a label and an input for each field, plus a button row.
 * show() rebuilds everything and keeps two parallel lists, fields and inputs, so values() can pair
 * each field's name with what its widget holds now. Photo, image and file fields keep their choice
 * in fields of this view, filled in by onActivityResult; setup registers the view as a result
 * listener for this. launchItem encodes the values, uploads at most one attachment on a worker
 * thread first, and posts the action's launch back through handler. loadRunnable fetches the group
 * again and shows the new one.
 */
package cn.ralrotra.client2103969.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.ralrotra.client2103969.BaseActivity;
import cn.ralrotra.client2103969.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionGroup;
import unnamed.ActionGroupArgs;
import unnamed.ActionGroupClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemDialogListener;
import unnamed.ActionItemView;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CameraClickListener;
import unnamed.CheckBoxItemView;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.EditableItemView;
import unnamed.FilePickClickListener;
import unnamed.IgnoreEditorActionListener;
import unnamed.IgnoreNumberEditorActionListener;
import unnamed.IgnoreTextAreaEditorActionListener;
import unnamed.ImageViewClickListener;
import unnamed.PageResult;
import unnamed.SourceItem;
import unnamed.StringPair;
import unnamed.TextLimitWatcher;

/**
 * An action group shown as a form (an action of type 3): a row for each field with its label, then
 * the group's first action as the button that submits the fields, and "more" for all its actions.
 */
public class ActionView extends LinearLayout implements ActivityResultListener {
	/** What a launched action goes with: the group of actions the form was opened from. */
	public static class Holder {
		/**
		 * Null unless the opening intent's "InnerItem" extra is an ActionGroupArgs.
		 */
		public ActionGroupArgs owner;
	}

	private BaseActivity activity;
	private ActionItem item;
	private ActionGroup group;
	private final Holder holder = new Holder();
	/**
	 * Created with the view on the main thread; worker threads post their view and dialog work
	 * through it.
	 */
	private final Handler handler = new Handler();
	private LinearLayout fieldsLayout;
	/**
	 * fields and inputs are parallel: index i of each belongs to the same field, and only fields
	 * that get an input widget enter both.
	 */
	private final ArrayList<SourceItem> fields = new ArrayList<SourceItem>();
	private final ArrayList<View> inputs = new ArrayList<View>();
	private ProgressDialog progressDialog;
	private Runnable loadRunnable;
	private View addPhotoView;
	private ActionItemView photoPreview;
	private ActionItemView imagePreview;
	private TextView fileLabel;
	private Uri photoUri;
	private Uri imageUri;
	private String filePath;

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Must run before any other use, because it sets the activity and the progress dialog that
	 * show and launchItem rely on.
	 */
	public void setup(BaseActivity activity, ActionItem item, ActionGroup group, int mode) {
		this.activity = activity;
		this.item = item;
		Object inner = activity.getIntent().getSerializableExtra("InnerItem");
		// instanceof is also false for null, so a missing extra leaves owner null.
		holder.owner = inner instanceof ActionGroupArgs ? (ActionGroupArgs) inner : null;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.action_doing));
		loadRunnable = new Runnable() {
			public void run() {
				try {
					final ActionGroup loaded = AppUtils.loadActionGroup(ActionView.this.activity, ActionView.this.item.zid, ActionView.this.item.actionId,
							ActionView.this.item.sourceId, ActionView.this.item.actionParam, ActionView.this.item, false);
					// The loaded group is shown through the handler, because show rebuilds views
					// and must run on the main thread.
					handler.post(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							show(loaded);
						}
					});
				} catch (Exception e) {
					// On failure the error is only logged and the current form stays as it is.
					progressDialog.dismiss();
					AppUtils.log(e.toString());
				}
			}
		};
		// Registered so that the activity forwards its results to this view's onActivityResult.
		activity.addResultListener(this);
		show(group);
	}

	/** Builds the form of group: its fields, then its buttons. */
	private void show(ActionGroup group) {
		this.group = group;
		// Old rows and both lists are cleared together, so a reload neither adds to the old form
		// nor breaks the index pairing.
		removeAllViews();
		fields.clear();
		inputs.clear();
		// The item listener is replaced on each show, so it always refers to the group now on
		// screen.
		activity.setItemListener(new ActionCallback(this, group));
		ScrollView scroll = new ScrollView(activity);
		fieldsLayout = new LinearLayout(activity);
		fieldsLayout.setOrientation(VERTICAL);
		scroll.addView(fieldsLayout);
		// Height 0 with weight 1 lets the scroll view take the height the button row leaves, so
		// the buttons stay on screen under a long form.
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		for (SourceItem field : group.fields) {
			addField(field);
		}
		LinearLayout buttons = new LinearLayout(activity);
		// With one action only the submit button appears; with none the row is empty; "more" needs
		// at least two.
		if (group.actions.size() > 0) {
			Button submit = new Button(activity);
			submit.setId(R.id.submit);
			submit.setText(group.actions.get(0).title);
			submit.setOnClickListener(new ActionGroupClickListener(this, group));
			buttons.addView(submit);
		}
		if (group.actions.size() > 1) {
			Button more = new Button(activity);
			more.setId(R.id.more);
			more.setText(R.string.select_action);
			more.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					showActions();
				}
			});
			buttons.addView(more);
		}
		addView(buttons);
	}

	/** The group's actions to choose from, "load more" while the server has more, and close. */
	private void showActions() {
		// The choices come from group.status rather than group.actions.
		PageResult result = group.status;
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions) {
			labels.add(action.title);
		}
		if (!result.lastPage) {
			labels.add(activity.getString(R.string.load_more));
		}
		// With 3 actions and more pages the array has 5 entries: the actions at 0 to 2, "load
		// more" at 3, close at 4; the listener gets the same array to map a tap.
		labels.add(activity.getString(R.string.button_close));
		CharSequence[] array = labels.toArray(new CharSequence[labels.size()]);
		new AlertDialog.Builder(activity).setTitle(group.title).setItems(array, new ActionItemDialogListener(this, result, array)).show();
	}

	private void addField(SourceItem field) {
		TextView label = new TextView(activity);
		label.setText(field.label);
		label.setTextColor(getResources().getColor(R.color.black));
		fieldsLayout.addView(label);
		View input = null;
		String type = field.type;
		// A check is on only when the value is exactly "1".
		if (type.equals("check")) {
			CheckBoxItemView check = new CheckBoxItemView(this, activity);
			check.checkBox.setChecked(field.value.equals("1"));
			input = check.checkBox;
			fieldsLayout.addView(check);
		} else if (type.equals("select")) {
			Spinner spinner = new Spinner(activity);
			// The split pattern is an escaped "|", so "a|b|c" gives three options; with several
			// matches the last one is selected, and with none the first stays selected.
			String[] options = field.options.split("\\|");
			spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, options));
			for (int i = 0; i < options.length; i++) {
				if (options[i].equals(field.value)) {
					spinner.setSelection(i);
				}
			}
			input = spinner;
			fieldsLayout.addView(spinner);
		} else if (type.equals("image")) {
			// Shows the picture of field.sourceId; no input is recorded, so it sends no value.
			ActionItemView image = new ActionItemView(this, activity);
			image.button.setVisibility(View.GONE);
			activity.imageLoader.loadImage(activity, field.sourceId, image.image, activity.defaultImage, 0, 0, "", 0);
			image.image.setOnClickListener(new ImageViewClickListener(this, field));
			fieldsLayout.addView(image);
		} else if (type.equals("photo")) {
			Button add = new Button(activity);
			add.setText(field.label);
			add.setOnClickListener(new CameraClickListener(this));
			// Kept so onActivityResult can hide the add button once a photo is taken.
			addPhotoView = add;
			photoPreview = new ActionItemView(this, activity);
			photoPreview.button.setText(R.string.cancel);
			photoPreview.button.setOnClickListener(new ClearPhotoClickListener(this));
			// The preview stays hidden until the camera answers with request code 1.
			photoPreview.setVisibility(View.GONE);
			fieldsLayout.addView(add);
			fieldsLayout.addView(photoPreview);
		} else if (type.equals("upload")) {
			imagePreview = new ActionItemView(this, activity);
			imagePreview.image.setImageBitmap(activity.defaultImage);
			imagePreview.image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
					// Request code 2 is answered in onActivityResult, which stores the picked
					// image's Uri.
					activity.startActivityForResult(intent, 2);
				}
			});
			imagePreview.button.setText(R.string.cancel);
			imagePreview.button.setOnClickListener(new ClearImageClickListener(this));
			imagePreview.button.setVisibility(View.GONE);
			fieldsLayout.addView(imagePreview);
		} else if (type.equals("file")) {
			ActionItemView file = new ActionItemView(this, activity);
			file.button.setText(field.label);
			file.button.setOnClickListener(new FilePickClickListener(this));
			fileLabel = new TextView(activity);
			fileLabel.setTextColor(getResources().getColor(R.color.black));
			// The label next to the button later shows the chosen file's name.
			file.rightPanel.addView(fileLabel);
			fieldsLayout.addView(file);
		} else if (!type.equals("label")) {
			EditableItemView edit = new EditableItemView(this, activity);
			edit.icon.setVisibility(View.GONE);
			edit.sendButton.setVisibility(View.GONE);
			edit.input.setText(field.value);
			if (type.equals("textarea")) {
				edit.input.setMinLines(3);
				edit.input.addTextChangedListener(new TextLimitWatcher(this, edit));
				edit.input.setOnEditorActionListener(new IgnoreTextAreaEditorActionListener(this));
				// The counter starts as the current length followed by the text_limit string.
				edit.counter.setText(edit.input.getText().length() + getResources().getString(R.string.text_limit));
			} else {
				edit.counter.setVisibility(View.GONE);
				edit.input.setSingleLine(true);
				if (type.equals("number")) {
					// A number field gets a numeric keyboard; email and password get their text
					// variants; other types stay plain single-line text.
					edit.input.setInputType(InputType.TYPE_CLASS_NUMBER);
					edit.input.setOnEditorActionListener(new IgnoreNumberEditorActionListener(this));
				} else {
					edit.input.setOnEditorActionListener(new IgnoreEditorActionListener(this));
					if (type.equals("email")) {
						edit.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
					} else if (type.equals("password")) {
						edit.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					}
				}
			}
			input = edit.input;
			fieldsLayout.addView(edit);
		}
		// Fields without an input widget stay out of both lists, so values() never sends them.
		if (input != null) {
			fields.add(field);
			inputs.add(input);
		}
	}

	/** The fields' names and what the user gave for each. */
	private ArrayList<StringPair> values() {
		ArrayList<StringPair> values = new ArrayList<StringPair>();
		// Widgets are read at call time, so the values reflect the user's latest edits.
		for (int i = 0; i < fields.size(); i++) {
			View input = inputs.get(i);
			String value;
			if (input instanceof android.widget.CheckBox) {
				// A check box sends "1" or "0".
				value = ((android.widget.CheckBox) input).isChecked() ? "1" : "0";
			} else if (input instanceof Spinner) {
				// String.valueOf turns an empty selection into the text "null".
				value = String.valueOf(((Spinner) input).getSelectedItem());
			} else {
				value = ((TextView) input).getText().toString();
			}
			// The EditText inputs are TextViews, so the last branch reads every text field.
			values.add(new StringPair(this, fields.get(i).name, value));
		}
		return values;
	}

	/**
	 * Runs one of the form's actions: one of type 4 sends the fields (after uploading the photo,
	 * image or file the form holds, to /files/camera), any other opens as a tap would.
	 */
	public static void launchItem(final ActionView view, final Activity activity, final ActionItem action, final ActionGroupArgs owner) {
		// Any type but 4 is launched directly and ignores the field values.
		if (action.type != 4) {
			ActionLauncher.performAction(activity, action, owner);
			return;
		}
		final StringBuilder param = new StringBuilder();
		for (StringPair pair : view.values()) {
			// Values are URI-encoded but names are not: a field Name with "a b" and Age with "3"
			// give "&Name=a%20b&Age=3".
			param.append('&').append(pair.name).append('=').append(Uri.encode(pair.value));
		}
		// One attachment at most: a photo wins over an image, and an image over a file path.
		final Uri upload = view.photoUri != null ? view.photoUri : view.imageUri != null ? view.imageUri
				: view.filePath != null ? Uri.fromFile(new File(view.filePath)) : null;
		if (upload == null) {
			ActionLauncher.performActionWithOptions(activity, action, param.toString(), null, owner);
			return;
		}
		// Shown on the calling thread before the worker starts, and dismissed on both the success
		// and failure paths.
		view.progressDialog.show();
		new Thread() {
			public void run() {
				try {
					final String name = upload(activity, upload);
					// The stored name the server answered is added as one more encoded parameter
					// before the action runs.
					param.append("&File=").append(Uri.encode(name));
					view.handler.post(new Runnable() {
						public void run() {
							view.progressDialog.dismiss();
							ActionLauncher.performActionWithOptions(activity, action, param.toString(), null, owner);
						}
					});
				} catch (final Exception e) {
					view.handler.post(new Runnable() {
						public void run() {
							view.progressDialog.dismiss();
							// String.valueOf makes a null message show as "null" instead of
							// failing.
							new AlertDialog.Builder(activity).setTitle(R.string.message_error).setMessage(String.valueOf(e.getMessage())).show();
						}
					});
				}
			}
		}.start();
	}

	/** Sends the file at uri to the server's /files/camera; answers the name the server stored it under. */
	private static String upload(Context context, Uri uri) throws Exception {
		// The Name parameter is the encoded last path segment; when the Uri has none,
		// String.valueOf makes it "null".
		String url = AppConfig.getBaseUrl(context, "") + "/files/camera." + AppConfig.pageExtension + "?Name="
				+ Uri.encode(String.valueOf(uri.getLastPathSegment())) + AppConfig.getUrlParams(context);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		// The body is the file's raw bytes, with no multipart wrapping.
		connection.setRequestProperty("Content-Type", "application/octet-stream");
		InputStream in = context.getContentResolver().openInputStream(uri);
		OutputStream out = connection.getOutputStream();
		byte[] buffer = new byte[8192];
		// The loop ends when read returns -1 at end of stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		// Closing the output ends the request body before the response is read.
		out.close();
		// An HTTP error status makes this throw, which reaches launchItem's error dialog.
		InputStream body = connection.getInputStream();
		java.io.ByteArrayOutputStream answer = new java.io.ByteArrayOutputStream();
		for (int n; (n = body.read(buffer)) > 0;) {
			answer.write(buffer, 0, n);
		}
		body.close();
		// The answer is decoded as UTF-8; a failure throws the server's message, and on success
		// the stored name comes from the result's title.
		PageResult result = new PageResult(PageResult.parse(answer.toString("UTF-8")));
		if (!result.success) {
			throw new Exception(result.message);
		}
		return result.title;
	}

	/** The camera's photo (1), the gallery's image (2) or the chooser's file (3). */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick changes nothing, so an earlier choice stays.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1 && photoPreview != null) {
			// The photo is read from a fixed camera.jpg under this package's external files
			// directory rather than from data, which is why data may be null here.
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg"));
			photoPreview.image.setImageURI(photoUri);
			photoPreview.setVisibility(View.VISIBLE);
			addPhotoView.setVisibility(View.GONE);
		} else if (requestCode == 2 && imagePreview != null && data != null) {
			imageUri = data.getData();
			imagePreview.image.setImageURI(imageUri);
			imagePreview.button.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && fileLabel != null && data != null) {
			// The file chooser answers a plain path in the "path" extra; only its last name part
			// is shown.
			filePath = data.getStringExtra("path");
			fileLabel.setText(new File(filePath).getName());
		}
	}

	/**
	 * These accessors let helper listeners reach the view's private state; before setup,
	 * getActivity and getProgressDialog return null.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static Holder getHolder(ActionView view) {
		return view.holder;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static View getAddPhotoView(ActionView view) {
		return view.addPhotoView;
	}

	public static ActionItemView getPhotoPreview(ActionView view) {
		return view.photoPreview;
	}

	public static ActionItemView getImagePreview(ActionView view) {
		return view.imagePreview;
	}

	/**
	 * Setting null removes the photo from launchItem's choice, so an image or file can be sent
	 * instead.
	 */
	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
	}
}
