/*
 * Inflates the web view screen layout and binds its single WebView child; the root must be a
 * ConstraintLayout. There is no separate bind method, so inflate does the lookup and the failure
 * handling itself.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hby.hby.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 对应 - 简易纯{@link WebView}组件
 */
public final class WebBinding implements ViewBinding {
	public final ConstraintLayout rootLayout;
	public final WebView webView;
	
	public WebBinding(ConstraintLayout rootLayout, WebView webView) {
		this.rootLayout = rootLayout;
		this.webView = webView;
	}
	
	public static WebBinding inflate(LayoutInflater inflater) {
		// The layout is inflated without a parent, so the root is not attached and gets no parent
		// layout parameters.
		View view = inflater.inflate(R.layout.activity_web_view, null, false);
		WebView webView = ViewBindings.findChildViewById(view, R.id.webView);
		if (webView == null) {
			// A layout lacking the webView ID fails here, and the message carries that resource
			// name.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.webView)));
		}
		return new WebBinding((ConstraintLayout) view, webView);
	}
	
	/**
	 * 获取根布局视图
	 *
	 * @return 根布局视图
	 */
	@Override
	public final View getRoot() {
		return this.rootLayout;
	}
}
