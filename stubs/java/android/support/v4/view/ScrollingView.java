// Stand-in for the Android Support Library's v4 ScrollingView (not served: only Google's Maven has it),
// which SmartRefreshLayout 2.0.5 (built against the support library) links to; the androidx interface under the old name.
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
