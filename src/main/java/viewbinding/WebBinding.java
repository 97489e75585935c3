package viewbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b2.PageBinding;

/**
 * 对应 - 简易纯{@link WebView}组件
 */
public final class WebBinding implements PageBinding {
	public final ConstraintLayout rootLayout;
	public final WebView webView;
	
	public WebBinding(ConstraintLayout rootLayout, WebView webView) {
		this.rootLayout = rootLayout;
		this.webView = webView;
	}
	
	/**
	 * 获取根布局视图
	 *
	 * @return 根布局视图
	 */
	@Override
	public final View a() {
		// Returns the root, not the web view itself.
		return this.rootLayout;
	}
}
