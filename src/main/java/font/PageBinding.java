package font;

import android.view.LayoutInflater;
import android.view.View;

import com.elnenia.R;

/**
 * The binding of a page with a back button and a title: the font page (seekbar and sample) and
 * the web pages (activity_web, with its web view).
 */
public final class PageBinding {
    public final View root;
    public final View backButton;
    public final View seekbar;
    public final View titleView;
    public final View sampleView;
    public final View webView;

    public PageBinding(View root, View backButton, View seekbar, View titleView, View sampleView) {
        this(root, backButton, seekbar, titleView, sampleView, null);
    }

    private PageBinding(View root, View backButton, View seekbar, View titleView, View sampleView, View webView) {
        this.root = root;
        this.backButton = backButton;
        this.seekbar = seekbar;
        this.titleView = titleView;
        this.sampleView = sampleView;
        this.webView = webView;
    }

    public static PageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_web, null, false);
        return new PageBinding(root, root.findViewById(R.id.back_button), null,
                root.findViewById(R.id.web_title), null, root.findViewById(R.id.web_view));
    }
}
