/*
 * Runs the app's main screen: a four-tab bottom navigation bar whose tabs switch among four
 * fragments held in one list, plus a rating prompt shown once launch and age thresholds are met.
 * onCreate builds the bar's items and tabs. It then either rebuilds the fragment list from the
 * fragment manager after a restore or creates it fresh, and selects the tab for currentIndex. Tab
 * taps reach onTabSelected, which updates currentIndex and calls showSelectedFragment to swap the
 * attached page. onSaveInstanceState stores currentIndex so the next onCreate can return to the
 * same tab.
 */
package com.elnenia.activity;

import app.ui.BaseActivity;

import app.util.AppUtils;

import app.fragment.AppFragment;
import app.fragment.FragmentManagerHelper;
import app.fragment.FragmentTransactionHelper;

import app.rate.RateDialogClickListener;
import app.rate.RateDialogConfig;
import app.rate.RateDialogManager;

import app.poem.FragmentEventListener;
import app.poem.PoemFragment;
import app.poem.PoemFragmentViewHolderImpl;
import app.poem.PoemTypeFragment;
import app.poem.PoetFragment;
import app.poem.SettingsFragment;
import app.poem.TabChangeListener;
import app.poem.TabReselectListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.elnenia.R;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.FixedBottomNavigationTab;
import com.ashokvarma.bottomnavigation.ShiftingBottomNavigationTab;
import com.elnenia.widget.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener,
    TabChangeListener, FragmentEventListener, TabReselectListener {

  public BottomNavigationBar bottomNavigationBar;
  public FragmentManagerHelper fragmentManager;
  /**
   * Indexed by tab position: 0 poem, 1 poet, 2 poem type, 3 settings. The same index, as a decimal
   * string, is the fragment-manager tag, so tag "2" names the poem type page.
   */
  public final ArrayList<AppFragment> fragments = new ArrayList<>();
  /**
   * Position of the shown tab. It is saved under STATE_FRAGMENT_SHOW and read back on restore,
   * defaulting to 0.
   */
  public int currentIndex = 0;
  /**
   * Starts as a bare AppFragment that was never added, so the first showSelectedFragment has
   * something to detach before attaching the real page.
   */
  public AppFragment currentFragment = new AppFragment();
  private static final String STATE_FRAGMENT_SHOW = "STATE_FRAGMENT_SHOW";

  /**
   * Switches the content area to fragments.get(currentIndex) in one transaction. The old page is
   * detached; the new one is added under its index tag on first use, or only re-attached when it
   * is retained or the manager already knows its tag. Detaching instead of removing keeps pages in
   * the manager, which lets onCreate find them by tag after a restore. Callers set currentIndex
   * first; an index outside 0..3 throws from fragments.get.
   */
  public final void showSelectedFragment() {
    FragmentTransactionHelper fragmentTransaction = new FragmentTransactionHelper(fragmentManager);
    if (fragments.get(currentIndex).isRetained()
        || fragmentManager.findFragmentByTag("" + currentIndex) != null) {
      fragmentTransaction.detach(currentFragment);
    } else {
      fragmentTransaction.detach(currentFragment);
      // The tag is the decimal index, e.g. "0" for the poem tab, matching the findFragmentByTag
      // lookups in onCreate.
      fragmentTransaction.add(R.id.content_layout, fragments.get(currentIndex),
          "" + currentIndex, 1);
    }
    fragmentTransaction.attach(fragments.get(currentIndex));
    // Recorded before commit so the next switch detaches this page.
    currentFragment = fragments.get(currentIndex);
    fragmentTransaction.commit(false);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    StatusBarUtil.setRootViewFitsSystemWindows(this, true);
    StatusBarUtil.setTranslucentStatus(this);

    // If dark status bar icons cannot be set, a semi-transparent dark bar color is set as a
    // fallback.
    if (!StatusBarUtil.setStatusBarDarkTheme(this, true)){
      StatusBarUtil.setStatusBarColor(this,0x55000000);
    }

    bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);

    bottomNavigationBar.mMode = BottomNavigationBar.MODE_FIXED;
    bottomNavigationBar.mBackgroundStyle = BottomNavigationBar.BACKGROUND_STYLE_DEFAULT;

    // Each item pairs a focused icon with a normal icon for the inactive state. Their order must
    // match the fragments list, since a tab position is used directly as the fragment index.
    BottomNavigationItem navigationItem = new BottomNavigationItem(R.drawable.home_focused, getString(R.string.poem_string));
    navigationItem.mInactiveIconResource = R.drawable.home_normal;
    navigationItem.inActiveIconAvailable = true;
    navigationItem.mActiveColorResource = R.color.white;
    navigationItem.mInActiveColorResource = R.color.black;
    bottomNavigationBar.mBottomNavigationItems.add(navigationItem);

    navigationItem = new BottomNavigationItem(R.drawable.poet_focused, getString(R.string.poet_string));
    navigationItem.mInactiveIconResource = R.drawable.poet_normal;
    navigationItem.inActiveIconAvailable = true;
    navigationItem.mActiveColorResource = R.color.white;
    navigationItem.mInActiveColorResource = R.color.black;
    bottomNavigationBar.mBottomNavigationItems.add(navigationItem);

    navigationItem = new BottomNavigationItem(R.drawable.filter_focused, getString(R.string.poem_type_list_filter));
    navigationItem.mInactiveIconResource = R.drawable.filter_normal;
    navigationItem.inActiveIconAvailable = true;
    navigationItem.mActiveColorResource = R.color.white;
    navigationItem.mInActiveColorResource = R.color.black;
    bottomNavigationBar.mBottomNavigationItems.add(navigationItem);

    navigationItem = new BottomNavigationItem(R.drawable.more_focused, getString(R.string.settings_list_more_str));
    navigationItem.mInactiveIconResource = R.drawable.more_normal;
    navigationItem.inActiveIconAvailable = true;
    navigationItem.mActiveColorResource = R.color.white;
    navigationItem.mInActiveColorResource = R.color.black;
    bottomNavigationBar.mBottomNavigationItems.add(navigationItem);

    // Tab 0 is selected when the tabs are built; the saved tab is applied later, once currentIndex
    // is known.
    bottomNavigationBar.mFirstSelectedPosition = 0;

    // Build the tabs of the navigation bar from the added items
    bottomNavigationBar.mSelectedPosition = -1;
    bottomNavigationBar.mBottomNavigationTabs.clear();
    ArrayList<BottomNavigationItem> items = bottomNavigationBar.mBottomNavigationItems;
    if (!items.isEmpty()) {
      bottomNavigationBar.mTabContainer.removeAllViews();
      // MODE_DEFAULT would pick fixed for up to three items and shifting for more. Because fixed
      // mode is set above, this branch is skipped and the default background resolves to static.
      if (bottomNavigationBar.mMode == BottomNavigationBar.MODE_DEFAULT) {
        if (items.size() <= 3) {
          bottomNavigationBar.mMode = BottomNavigationBar.MODE_FIXED;
        } else {
          bottomNavigationBar.mMode = BottomNavigationBar.MODE_SHIFTING;
        }
      }
      if (bottomNavigationBar.mBackgroundStyle == BottomNavigationBar.BACKGROUND_STYLE_DEFAULT) {
        if (bottomNavigationBar.mMode == BottomNavigationBar.MODE_FIXED) {
          bottomNavigationBar.mBackgroundStyle = BottomNavigationBar.BACKGROUND_STYLE_STATIC;
        } else {
          bottomNavigationBar.mBackgroundStyle = BottomNavigationBar.BACKGROUND_STYLE_RIPPLE;
        }
      }
      // A static background hides the overlay and paints the container with the bar's background
      // color.
      if (bottomNavigationBar.mBackgroundStyle == BottomNavigationBar.BACKGROUND_STYLE_STATIC) {
        bottomNavigationBar.mBackgroundOverlay.setVisibility(View.GONE);
        bottomNavigationBar.mContainer.setBackgroundColor(bottomNavigationBar.mBackgroundColor);
      }

      WindowManager windowManager = (WindowManager) bottomNavigationBar.getContext()
          .getSystemService(Context.WINDOW_SERVICE);
      Point point = new Point();
      windowManager.getDefaultDisplay().getSize(point);
      int screenWidth = point.x;

      int mode = bottomNavigationBar.mMode;
      // Fixed tabs share the screen evenly but never exceed the fixed_width_max dimension. On a
      // 1080 px screen with 4 items the even share is 270, so a 168 px maximum would win; on a 600
      // px screen the share of 150 is used. Active and inactive widths are equal.
      if (mode == BottomNavigationBar.MODE_FIXED || mode == BottomNavigationBar.MODE_FIXED_NO_TITLE) {
        Context context = bottomNavigationBar.getContext();
        int itemCount = items.size();
        context.getResources().getDimension(R.dimen.fixed_width_min);
        int itemWidth = (int) context.getResources().getDimension(R.dimen.fixed_width_max);
        int evenWidth = screenWidth / itemCount;
        if (evenWidth <= itemWidth) {
          itemWidth = evenWidth;
        }
        for (BottomNavigationItem item : items) {
          FixedBottomNavigationTab tab = new FixedBottomNavigationTab(bottomNavigationBar.getContext());
          bottomNavigationBar.setUpTab(bottomNavigationBar.mMode == BottomNavigationBar.MODE_FIXED_NO_TITLE,
              tab, item, itemWidth, itemWidth);
        }
      } else if (mode == BottomNavigationBar.MODE_SHIFTING
          || mode == BottomNavigationBar.MODE_SHIFTING_NO_TITLE) {
        // Shifting tabs give the active tab extra room. The width is split into count plus a
        // fraction of units, with the fraction rising from 0.5 to 0.625 to 0.75 as space allows.
        // E.g. 4 items, min 100, max 168, width 700: 700 is neither below 450 nor above 798,
        // passes 462.5 and 475, and ends at itemWidth 700/4.75 = 147 and activeItemWidth 257.
        Context context = bottomNavigationBar.getContext();
        int itemCount = items.size();
        int minWidth = (int) context.getResources().getDimension(R.dimen.shifting_width_min);
        int maxWidth = (int) context.getResources().getDimension(R.dimen.shifting_width_max);
        double minWidthValue = minWidth;
        double count = itemCount;
        double countPlusHalf = count + 0.5;
        double maxWidthValue = maxWidth;
        double countPlusThreeQuarters = count + 0.75;
        double maxTotalWidth = maxWidthValue * countPlusThreeQuarters;
        double width = screenWidth;
        int itemWidth = maxWidth;
        int activeItemWidth;
        // Narrower than the minimum allows, so items shrink below shifting_width_min to fit.
        if (width < minWidthValue * countPlusHalf) {
          itemWidth = (int) (width / countPlusHalf);
          activeItemWidth = (int) (itemWidth * 1.5);
        } else if (width > maxTotalWidth) {
          activeItemWidth = (int) (maxWidthValue * 1.75);
        } else {
          double countPlusFiveEighths = count + 0.625;
          itemWidth = (int) (width / countPlusHalf);
          activeItemWidth = (int) (itemWidth * 1.5);
          if (width > minWidthValue * countPlusFiveEighths) {
            itemWidth = (int) (width / countPlusFiveEighths);
            activeItemWidth = (int) (itemWidth * 1.625);
            if (width > minWidthValue * countPlusThreeQuarters) {
              itemWidth = (int) (width / countPlusThreeQuarters);
              activeItemWidth = (int) (itemWidth * 1.75);
            }
          }
        }
        for (BottomNavigationItem item : items) {
          ShiftingBottomNavigationTab tab = new ShiftingBottomNavigationTab(bottomNavigationBar.getContext());
          bottomNavigationBar.setUpTab(bottomNavigationBar.mMode == BottomNavigationBar.MODE_SHIFTING_NO_TITLE,
              tab, item, itemWidth, activeItemWidth);
        }
      }

      // Selects the first-selected position if a tab exists there, otherwise tab 0, and nothing if
      // no tabs were built.
      int tabCount = bottomNavigationBar.mBottomNavigationTabs.size();
      int firstSelectedPosition = bottomNavigationBar.mFirstSelectedPosition;
      if (tabCount > firstSelectedPosition) {
        bottomNavigationBar.selectTabInternal(firstSelectedPosition, true, false, false);
      } else if (!bottomNavigationBar.mBottomNavigationTabs.isEmpty()) {
        bottomNavigationBar.selectTabInternal(0, true, false, false);
      }
    }


    fragmentManager = appHolder.host.fragmentManager;
    // On restore, pages the manager kept are reused by their index tags, and only missing ones are
    // created, so a tab does not get a second fragment under its tag.
    if(savedInstanceState != null) {
      currentIndex = savedInstanceState.getInt(STATE_FRAGMENT_SHOW, 0);
      // Empties the list so the four pages land at indices 0..3.
      fragments.removeAll(fragments);
      AppFragment app0 = fragmentManager.findFragmentByTag("0");
      AppFragment app1 = fragmentManager.findFragmentByTag("1");
      AppFragment app2 = fragmentManager.findFragmentByTag("2");
      AppFragment app3 = fragmentManager.findFragmentByTag("3");
      if (app0 == null) {
        app0 = new PoemFragment();
      }
      if (app1 == null) {
        app1 = new PoetFragment();
      }
      if (app2 == null) {
        app2 = new PoemTypeFragment();
      }
      if (app3 == null) {
        app3 = new SettingsFragment();
      }

      fragments.add(app0);
      fragments.add(app1);
      fragments.add(app2);
      fragments.add(app3);

      // Only the saved tab stays attached; e.g. with currentIndex 2, pages 0, 1 and 3 are detached
      // in the same transaction.
      FragmentTransactionHelper fragmentTransaction = new FragmentTransactionHelper(fragmentManager);
      for (int i = 0; i < fragments.size(); i++) {
        if (i == currentIndex) {
          fragmentTransaction.attach(fragments.get(i));
        } else {
          fragmentTransaction.detach(fragments.get(i));
        }
      }

      fragmentTransaction.commit(false);

      currentFragment = fragments.get(currentIndex);
    } else {
      // A fresh start creates all four pages but adds only the current one to the manager; the
      // rest are added on their first selection.
      fragments.add(new PoemFragment());
      fragments.add(new PoetFragment());
      fragments.add(new PoemTypeFragment());
      fragments.add(new SettingsFragment());
      showSelectedFragment();
    }
    // Moves the bar's highlight to currentIndex, which differs from 0 after a restore.
    bottomNavigationBar.selectTabInternal(currentIndex, false, true, true);
    // The listener is set only after the initial selections, so those cannot reach onTabSelected
    // on this activity.
    bottomNavigationBar.mTabSelectedListener = this;

    // Android rate dialog show.
    if (RateDialogManager.instance == null) {
      // Double-checked creation of the shared RateDialogManager; the first activity to get here
      // becomes its context.
      synchronized (RateDialogManager.class) {
        if (RateDialogManager.instance == null) {
          RateDialogManager.instance = new RateDialogManager(this);
        }
      }
    }
    RateDialogManager rateDialogManager = RateDialogManager.instance;
    // Thresholds: at least 5 launches, 3 days since install and 1 day since the remind stamp. With
    // debug false, the checks below stay active.
    rateDialogManager.installDays = 3;
    rateDialogManager.launchTimes = 5;
    rateDialogManager.remindInterval = 1;
    rateDialogManager.config.showNeutralButton = false;
    rateDialogManager.debug = false;

    Context rateContext = rateDialogManager.context;
    // The install date is written only while the stored value is still 0, i.e. on the first run.
    if (AppUtils.getRatePreferences(rateContext).getLong("android_rate_install_date", 0L) == 0L) {
      SharedPreferences.Editor editor = AppUtils.getRatePreferences(rateContext).edit();
      editor.putLong("android_rate_install_date", new Date().getTime());
      editor.apply();
    }
    // Every onCreate counts as a launch, including recreation of this activity.
    int launchTimes = AppUtils.getRatePreferences(rateContext).getInt("android_rate_launch_times", 0) + 1;
    SharedPreferences.Editor editor = AppUtils.getRatePreferences(rateContext).edit();
    editor.putInt("android_rate_launch_times", launchTimes);
    editor.apply();

    // Only show the dialog once the launch, install and remind conditions are met
    if (!rateDialogManager.debug) {
      // The show flag defaults to true when absent. E.g. on the fifth launch four days after
      // install, 5 is not below 5 and 4 days pass the 3-day limit. A remind stamp of 0 leaves a
      // huge gap, so the dialog is built.
      if (!AppUtils.getRatePreferences(rateContext).getBoolean("android_rate_is_agree_show_dialog", true)
          || AppUtils.getRatePreferences(rateContext).getInt("android_rate_launch_times", 0)
          < rateDialogManager.launchTimes) {
        return;
      }
      long installDate = rateContext.getSharedPreferences("android_rate_pref_file", 0)
          .getLong("android_rate_install_date", 0L);
      // 86400000 is one day in milliseconds, so installDays 3 needs 259200000 ms since install.
      if (new Date().getTime() - installDate < rateDialogManager.installDays * 86400000) {
        return;
      }
      long remindDate = rateContext.getSharedPreferences("android_rate_pref_file", 0)
          .getLong("android_rate_remind_interval", 0L);
      if (new Date().getTime() - remindDate < rateDialogManager.remindInterval * 86400000) {
        return;
      }
    }

    if (!isFinishing()) {
      int sdkInt = Build.VERSION.SDK_INT;
      // Only API 21 and 22 get RateDialogTheme; elsewhere theme 0 keeps the default dialog theme.
      AlertDialog.Builder builder = new AlertDialog.Builder(this,
          sdkInt != Build.VERSION_CODES.LOLLIPOP && sdkInt != Build.VERSION_CODES.LOLLIPOP_MR1 ? 0 : R.style.RateDialogTheme);
      RateDialogConfig rateDialogConfig = rateDialogManager.config;
      builder.setMessage(getString(R.string.rate_dialog_message));
      builder.setTitle(getString(R.string.rate_dialog_title));
      // Not cancelable, so back and outside taps do not close it; only its buttons do.
      builder.setCancelable(false);
      builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateDialogClickListener(this, 0));
      // The neutral button is turned off above, so only the positive and negative buttons appear.
      if (rateDialogConfig.showNeutralButton) {
        builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RateDialogClickListener(this, 1));
      }
      builder.setNegativeButton(getString(R.string.rate_dialog_no), new RateDialogClickListener(this, 2));
      builder.create().show();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On RESULT_OK from any request code, the screen is rebuilt by finishing and relaunching with
    // the same intent. Other results change nothing.
    if (resultCode == RESULT_OK) {
      Intent intent = getIntent();
      finish();
      startActivity(intent);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Read back by onCreate to restore the same tab.
    outState.putInt(STATE_FRAGMENT_SHOW, currentIndex);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onTabSelected(int position) {
    // Both branches set the index and switch pages, so each tap on a new tab shows its fragment.
    if (fragments.get(position) instanceof PoemFragment &&
        ((PoemFragment)fragments.get(position)).getSwipeViewHolderImpl() == null) {
      currentIndex = position;
      showSelectedFragment();
    } else {
      currentIndex = position;
      showSelectedFragment();
    }
  }

  @Override
  public void onTabUnselected(int position) {}

  @Override
  public void onTabReselected(int position) {}

  @Override
  public void tabChanged(boolean isReset, int tab, int message) {
    // Forwards tab changes only to the poem page at index 0. The instanceof guard makes this a
    // no-op if that slot holds another type.
    if (fragments.get(0) instanceof PoemFragment) {
      ((PoemFragment)fragments.get(0)).processTabChanged(isReset, tab, message);
    }
  }

  /**
   * Only index 3 holds a SettingsFragment, so tabId must be 3; any other index throws
   * ClassCastException.
   */
  @Override
  public void fragmentEvent(int tabId, int operation) {
    ((SettingsFragment)fragments.get(tabId)).processSettingChanged(operation);
  }

  @Override
  public void reselectTabFromSwipeViewHolderImpl(PoemFragmentViewHolderImpl impl) {}

}
