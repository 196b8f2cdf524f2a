/*
 * A plain holder of views, passed in once by the constructor and kept in public final fields; it
 * looks nothing up itself.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.widget.ObservableScrollView;

/**
 * The views of detail_activity that DetailActivity uses.
 */
public final class DetailBinding {
    public final LinearLayout root;
    public final TextView shangxi, author, zhushi, yiwen;
    public final LinearLayout tabLayout;
    /**
     * A second set of tab labels, laid out in noneTabLayout.
     */
    public final TextView noneShang, noneAuthor, noneZhu, noneYi;
    public final LinearLayout noneTabLayout;
    public final ObservableScrollView scrollView;
    /**
     * GlobalLayoutListener reads this view's height once into DetailActivity.scrollY.
     */
    public final LinearLayout mainLayout;
    public final TextView detailText;

    /**
     * The parameter order differs from the fields: tabLayout comes before yiwen, and noneTabLayout
     * before noneYi, so callers must follow this signature.
     */
    public DetailBinding(LinearLayout root, TextView shangxi, TextView author, TextView zhushi,
            LinearLayout tabLayout, TextView yiwen, TextView noneShang, TextView noneAuthor,
            TextView noneZhu, LinearLayout noneTabLayout, TextView noneYi,
            ObservableScrollView scrollView, LinearLayout mainLayout, TextView detailText) {
        this.root = root;
        this.shangxi = shangxi;
        this.author = author;
        this.zhushi = zhushi;
        this.tabLayout = tabLayout;
        this.yiwen = yiwen;
        this.noneShang = noneShang;
        this.noneAuthor = noneAuthor;
        this.noneZhu = noneZhu;
        this.noneTabLayout = noneTabLayout;
        this.noneYi = noneYi;
        this.scrollView = scrollView;
        this.mainLayout = mainLayout;
        this.detailText = detailText;
    }
}
