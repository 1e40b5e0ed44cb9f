package cn.ralrotra.client2103969.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ModulePage;

/** The layout that builds a module page. Its own issue completes it; until then it adds nothing. */
public class ModulePageLayout extends LinearLayout {
	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds the page's modules; false when it added none. */
	public boolean addModulePage(ModulePage page) {
		return false;
	}
}
