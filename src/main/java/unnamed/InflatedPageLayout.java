/*
 * A page whose layout is picked by name at run time. DisplayUtil turns the name into a layout id,
 * and the layout is inflated into this view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2103969.component.ModulePageLayout;

/**
 * 用户自定义布局页面布局
 */
public final class InflatedPageLayout extends LinearLayout {
    /**
     * 自定义布局内容视图
     */
    public View contentView;

    public InflatedPageLayout(ModulePageLayout pageLayout, Context context, String layoutName) {
        super(context);
        // With a root given, inflate returns that root, so contentView is this layout itself, not
        // the inflated child.
        contentView = inflate(context, DisplayUtil.getLayoutId(context, layoutName), this);
        // The width is the page's content width and the height is 5/8 of it. For example, 640 px
        // wide gives 400 px high.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(pageLayout), ModulePageLayout.getContentWidth(pageLayout) * 5 / 8);
        contentView.setLayoutParams(param);
    }
}
