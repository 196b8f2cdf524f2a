/*
 * Shows one poem taken from the intent, after onCreate checks that every layout view exists and
 * builds DetailBinding from them. Title, author and content are filled once, and then the notes
 * tab is opened. Each tab click goes through onClick to changeCategoryState, which clears the
 * selection on both tab rows and selects the chosen pair. It then fills detailText from one of the
 * poem's HTML fields. The author tab instead reads the poet table by poetId and keeps the result
 * in cachedText. onCreate also counts openings in the default preferences and loads an
 * interstitial ad on every fourth one, and onDestroy releases that ad.
 */
package com.elnenia.activity;

import app.listener.ClickHandler;

import listener.CheckedChangeListener;

import app.ui.BaseActivity;
import app.ui.ShareClickListener;
import app.ui.CopyLongClickListener;
import app.ui.GlobalLayoutListener;

import app.util.AppUtils;

import databinding.DetailBinding;

import views.ViewFinder;

import app.data.DatabaseHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.elnenia.MyApplication;
import com.elnenia.R;
import com.elnenia.pojo.AuthorInfo;
import com.elnenia.pojo.Poem;
import com.elnenia.widget.ObservableScrollView;
import com.elnenia.widget.StatusBarUtil;

/**
 * Shows one poem from the "com.elnenia.poem" extra with four tabs: notes, translation, appreciation
 * and author. Each tab exists twice, once in category_layout and once in none_category_layout, and
 * both copies behave the same.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener  {


    /**
     * Passed as the flag to the GlobalLayoutListener that onCreate registers on mainLayout.
     */
    public static final int DEFAULT_FLAG = 0;
    public DetailBinding binding;
    public Poem poem;

    /**
     * Copied from the poem in onCreate, or set to -1 when the intent carries no poem. A value of
     * -1 makes the author tab skip its database query.
     */
    public int poetId;


    /**
     * Recomputed in onCreate from the stored open count. It is true only when that count modulo 4
     * is 3.
     */
    public boolean showAd = false;
    public final String adPosId = "YOUR_INTERSTITIAL_POS_ID";
    /**
     * Stays null unless onCreate decides an ad is due, which is why onDestroy checks it before
     * destroying.
     */
    public UnifiedInterstitialAD interstitialAd;

    // The views and the tab click handler that DetailActivity_ViewBinding binds.
    public TextView categoryComment;
    public TextView categoryTranslation;
    public TextView categoryAppreciation;
    public TextView categoryAuthor;
    public FrameLayout descLayout;
    public TextView tvDesc;
    public ObservableScrollView mScrollView;
    public LinearLayout categoryParent;
    public LinearLayout poemContentLayout;
    public TextView floatCategoryComment;
    public TextView floatCategoryTranslation;
    public TextView floatCategoryAppreciation;
    public TextView floatCategoryAuthor;
    public LinearLayout floatCategoryParent;

    /**
     * Routes these clicks through onClick, so only the eight tab ids take effect.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Only the eight tab views, four in each tab row, reach changeCategoryState. Any other
        // view id is ignored.
        if (id == R.id.zhushi || id == R.id.yiwen || id == R.id.shangxi || id == R.id.author
                ||  id == R.id.none_yi || id == R.id.none_shang || id == R.id.none_zhu || id == R.id.none_author) {
            changeCategoryState(view);
        }
    }


    /**
     * Clears all eight selections first so that only the pair for the chosen tab ends up selected.
     * With no poem, it returns here with no tab selected and detailText left as it was.
     */
    public void changeCategoryState(View view) {
            binding.zhushi.setSelected(false);
            binding.yiwen.setSelected(false);
            binding.shangxi.setSelected(false);
            binding.author.setSelected(false);
            binding.noneZhu.setSelected(false);
            binding.noneYi.setSelected(false);
            binding.noneShang.setSelected(false);
            binding.noneAuthor.setSelected(false);

            if (poem == null){
                return;
            }

        int id = view.getId();
        /**
         * zhu shi
         */
        if (id == R.id.zhushi || id == R.id.none_zhu) {
            // Clearing first means an empty field leaves the panel blank instead of showing the
            // previous tab's text.
            binding.detailText.setText("");
            binding.zhushi.setSelected(true);
            binding.noneZhu.setSelected(true);
            if (!TextUtils.isEmpty(poem.getmZhushi())) {
                String mContentText = poem.getmZhushi();
                // Paragraph tags become line breaks, and the text passes through translate before
                // Html.fromHtml parses it. The translation and appreciation branches below do the
                // same with their own fields.
                mContentText = mContentText.replaceAll("<p>", "<br/>");
                binding.detailText.setText(Html.fromHtml(translate(mContentText)));
            }
        } else if (id == R.id.yiwen || id == R.id.none_yi) { /**translation*/
            binding.detailText.setText("");
            binding.yiwen.setSelected(true);
            binding.noneYi.setSelected(true);

            if (!TextUtils.isEmpty(poem.getmYiwen())) {
                String mContentText = poem.getmYiwen();
                mContentText = mContentText.replaceAll("<p>", "<br/>");
                binding.detailText.setText(Html.fromHtml(translate(mContentText)));
            }
        } else if (id == R.id.shangxi || id == R.id.none_shang) { /**appreciation*/
            binding.detailText.setText("");
            binding.shangxi.setSelected(true);
            binding.noneShang.setSelected(true);

            if (!TextUtils.isEmpty(poem.getmShangxi())) {
                String mContentText = poem.getmShangxi();
                mContentText = mContentText.replaceAll("<p>", "<br/>");
                binding.detailText.setText(Html.fromHtml(translate(mContentText)));
            }
        } else if (id == R.id.author || id == R.id.none_author) {/**Author Information*/
            binding.author.setSelected(true);
            binding.noneAuthor.setSelected(true);
            binding.detailText.setText("");
            // A cached result is reused without a new query. The return also skips the scroll
            // reset at the end of this method.
            if (!TextUtils.isEmpty(cachedText)) {
                binding.detailText.setText(cachedText);
                return;
            } else {
                String mIntroductionText = "";
                // With no poem, poetId is -1, so no query runs and the author tab stays empty.
                if (poetId != -1) {
                    DatabaseHelper mDBHelper;
                    // A new DatabaseHelper is built on each author click that has no cached text.
                    mDBHelper = new DatabaseHelper(this);
                    AuthorInfo authors = new AuthorInfo();
                    Cursor cur = null;
                    try {
                        cur = mDBHelper.database.rawQuery("select * from poet where poet_id =" + poetId, null);

                        // Every matching row overwrites the same AuthorInfo, so the last row wins.
                        // With no rows, both info fields stay empty and nothing is shown.
                        while (cur.moveToNext()) {
                            int idIndex = cur.getColumnIndex("poet_id");
                            authors.setPoet_id(cur.getInt(idIndex));
                            int contentIndex = cur.getColumnIndex("content");
                            authors.setInfoOne(cur.getString(contentIndex));
                            int descIndex = cur.getColumnIndex("desc_lpcolumn");
                            authors.setInfoTwo(cur.getString(descIndex));
                            int favIndex = cur.getColumnIndex("fav");
                            authors.setFav(cur.getInt(favIndex));
                        }
                    } catch (Exception e) {
                        // A failed query is only printed. Whatever fields were read before the
                        // failure are still used below.
                        e.printStackTrace();
                    } finally {
                        // The cursor is closed whether the query succeeded or threw.
                        if (cur != null)
                            cur.close();
                    }

                    StringBuilder authorIntroduction = new StringBuilder();
                    //when there is some author information in InfoOne and InfoTwo.
                    if (!TextUtils.isEmpty(authors.getInfoTwo())) {
                        authorIntroduction.append(authors.getInfoTwo());
                    }

                    if (!TextUtils.isEmpty(authors.getInfoOne())) {
                        authorIntroduction.append(authors.getInfoOne());
                    }

                    if (!authorIntroduction.toString().isEmpty()) {
                        mIntroductionText = authorIntroduction.toString().replaceAll("<p>", "<br/>");
                    }
                }

                if (!TextUtils.isEmpty(mIntroductionText)) {
                    binding.detailText.setText(Html.fromHtml(translate(mIntroductionText)));
                    // The cache holds the displayed text with its formatting. It is set only when
                    // text was found, so an empty result is queried again on the next click.
                    cachedText = binding.detailText.getText();
                }
            }

        }

        // The scroll view is moved to scrollY only while the none_category_layout row is visible.
        if (binding.noneTabLayout.getVisibility() == View.VISIBLE)
            binding.scrollView.scrollTo(0, scrollY);
    }

    /**
     * Holds the formatted author text for this activity instance. The notes, translation and
     * appreciation tabs never read it.
     */
    public CharSequence cachedText;

    /**
     * Releases the interstitial only if onCreate created one.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public int scrollY;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root only gets attached by setContentView below.
        View root = getLayoutInflater().inflate(R.layout.detail_activity, null, false);
        // Holds the id being checked, so the exception after the block can name the first missing
        // view.
        int id;
        // every view of the layout must be present before the binding is built
        missingId:
        {
            id = R.id.back_button;
            // Some views, such as this one, are only checked for presence. Title, author, content,
            // back and share are fetched again with findViewById after setContentView.
            if ((ImageButton) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.shangxi;
            TextView shangxi = (TextView) ViewFinder.findChildView(root, id);
            if (shangxi == null) break missingId;
            id = R.id.author;
            TextView author = (TextView) ViewFinder.findChildView(root, id);
            if (author == null) break missingId;
            id = R.id.zhushi;
            TextView zhushi = (TextView) ViewFinder.findChildView(root, id);
            if (zhushi == null) break missingId;
            id = R.id.category_layout;
            LinearLayout tabLayout = (LinearLayout) ViewFinder.findChildView(root, id);
            if (tabLayout == null) break missingId;
            id = R.id.yiwen;
            TextView yiwen = (TextView) ViewFinder.findChildView(root, id);
            if (yiwen == null) break missingId;
            id = R.id.frame_layout;
            if ((FrameLayout) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.image_view;
            if ((ImageView) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.relative_layout;
            if ((RelativeLayout) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.none_shang;
            TextView noneShang = (TextView) ViewFinder.findChildView(root, id);
            if (noneShang == null) break missingId;
            id = R.id.none_author;
            TextView noneAuthor = (TextView) ViewFinder.findChildView(root, id);
            if (noneAuthor == null) break missingId;
            id = R.id.none_zhu;
            TextView noneZhu = (TextView) ViewFinder.findChildView(root, id);
            if (noneZhu == null) break missingId;
            id = R.id.none_category_layout;
            LinearLayout noneTabLayout = (LinearLayout) ViewFinder.findChildView(root, id);
            if (noneTabLayout == null) break missingId;
            id = R.id.none_yi;
            TextView noneYi = (TextView) ViewFinder.findChildView(root, id);
            if (noneYi == null) break missingId;
            id = R.id.scroll_view;
            ObservableScrollView scrollView = (ObservableScrollView) ViewFinder.findChildView(root, id);
            if (scrollView == null) break missingId;
            id = R.id.main_layout;
            LinearLayout mainLayout = (LinearLayout) ViewFinder.findChildView(root, id);
            if (mainLayout == null) break missingId;
            id = R.id.share_btn;
            if ((ImageButton) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.detail_text;
            TextView detailText = (TextView) ViewFinder.findChildView(root, id);
            if (detailText == null) break missingId;
            id = R.id.poem_author;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.content;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break missingId;
            id = R.id.title;
            if ((TextView) ViewFinder.findChildView(root, id) == null) break missingId;

            // The root is cast to LinearLayout, so the layout's top view must be one.
            binding = new DetailBinding((LinearLayout) root, shangxi, author, zhushi, tabLayout, yiwen,
                    noneShang, noneAuthor, noneZhu, noneTabLayout, noneYi, scrollView, mainLayout, detailText);
            setContentView(root);
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setTranslucentStatus(this);
            // When the dark status-bar theme cannot be applied, a fixed status-bar color is set
            // instead.
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this, 0x55000000);
            }

            TextView mTitle = findViewById(R.id.title);
            TextView mAuthor = findViewById(R.id.poem_author);
            TextView mContent = findViewById(R.id.content);
            View backButton = findViewById(R.id.back_button);
            View shareButton = findViewById(R.id.share_btn);
            // The same listener class serves both buttons, with 0 passed for back and 1 for share.
            backButton.setOnClickListener(new ShareClickListener(this,0));
            shareButton.setOnClickListener(new ShareClickListener(this,1));

            binding.mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(DEFAULT_FLAG, this));
            // A long press on the main layout receives the title, author and content views.
            binding.mainLayout.setOnLongClickListener(new CopyLongClickListener(this, mTitle, mAuthor, mContent));
            binding.scrollView.setScrollViewListener(new CheckedChangeListener(this));


            Intent intent = getIntent();
            // The poem may be absent. The branches below then leave the header texts unset and set
            // poetId to -1.
            poem = intent.getParcelableExtra("com.elnenia.poem");

            if (poem != null) {
                mTitle.setText(translate(poem.getTitle()));
                mAuthor.setText(translate(poem.getAuthor()));
                mContent.setText(Html.fromHtml(translate(poem.getContent())));
                poetId = poem.getPoet_id();
            } else {
                poetId = -1;
            }

            // Opens the notes tab, so its text is shown and both notes tabs are selected as soon
            // as the screen appears.
            changeCategoryState(binding.zhushi);
            // none_category_layout starts invisible. While it stays that way, tab clicks do not
            // reset the scroll position.
            binding.noneTabLayout.setVisibility(View.INVISIBLE);

            String channelName = SplashActivity.getChannel(this);
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance);
            // The open counter is read, incremented and written back on every creation. For
            // example, a stored 2 becomes 3, which makes showAd true.
            int startCount = defaultSharedPreferences.getInt("startCount", 0);
            startCount++;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.instance).edit();
            editor.putInt("startCount", startCount);
            editor.apply();

            // Counts 3, 7, 11 and so on give true, so an ad is due on every fourth opening.
            showAd = startCount%4 == 3;
            // For these five channel names, AppUtils.canShowAd must also return true. Any other
            // channel only needs showAd.
            if ("huawei".equals(channelName) || "vivo".equals(channelName) || "xiaomi".equals(channelName) || "honor".equals(channelName) || "oppo".equals(channelName)){
                if (AppUtils.canShowAd(this) && showAd) {
                    interstitialAd = new UnifiedInterstitialAD(this, adPosId, new ClickHandler(9, this));
                    // Only loading is requested here. The ClickHandler built with 9 receives the
                    // ad's callbacks.
                    interstitialAd.loadAD();
                }
            } else {
                if (showAd) {
                    interstitialAd = new UnifiedInterstitialAD(this, adPosId, new ClickHandler(9, this));
                    interstitialAd.loadAD();
                }
            }

            // The tab listeners are attached after the initial notes tab has been set up.
            binding.zhushi.setOnClickListener(this);
            binding.yiwen.setOnClickListener(this);
            binding.shangxi.setOnClickListener(this);
            binding.author.setOnClickListener(this);
            binding.noneZhu.setOnClickListener(this);
            binding.noneAuthor.setOnClickListener(this);
            binding.noneShang.setOnClickListener(this);
            binding.noneYi.setOnClickListener(this);
            // Returning here skips the exception, which is reached only by breaking out of the
            // labelled block.
            return;
        }
        // Names the first missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


}
