package unnamed;

import android.view.View;

/** The account option: asks whether to manage the account, telling who is logged in. */
final class AccountOptionClickListener implements View.OnClickListener {
	private OptionListAdapter adapter;

	AccountOptionClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Each click builds a new AccountPrompt on the adapter's activity and runs it at once.
		new AccountPrompt(adapter.activity).run();
	}
}
