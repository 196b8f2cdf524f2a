package app.listener;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.poem.PoemListFragment;
import app.ui.SearchTextWatcher;

import com.elnenia.activity.DetailActivity;
import com.elnenia.activity.ListActivity;
import com.elnenia.pojo.Poem;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * mode decides which type target is cast to. 9 listens to DetailActivity's interstitial ad; 10,
 * 12, 13 and 14 open what a tapped list row holds in its tag.
 */
public final class ClickHandler implements View.OnClickListener, UnifiedInterstitialADListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object item = view.getTag();
        switch (mode) {
            case 10: {
                // A search result opens its poem.
                Context activity = ((SearchTextWatcher) target).activity;
                activity.startActivity(new Intent(activity, DetailActivity.class).putExtra("com.elnenia.poem", (Poem) item));
                break;
            }
            case 12:
            case 14: {
                // A poet lists the poet's poems (search 1), a type the poems of that type (2).
                Fragment fragment = (Fragment) target;
                Intent intent = new Intent(fragment.getActivity(), ListActivity.class);
                intent.putExtra("com.elnenia.search", mode == 12 ? 1 : 2);
                intent.putExtra(mode == 12 ? "com.elnenia.author" : "co.zhima.type", (String) item);
                fragment.startActivity(intent);
                break;
            }
            case 13: {
                Fragment fragment = (PoemListFragment) target;
                fragment.startActivity(new Intent(fragment.getActivity(), DetailActivity.class).putExtra("com.elnenia.poem", (Poem) item));
                break;
            }
        }
    }

    @Override
    public final void onADReceive() {
        // Mode 9: the interstitial is shown as soon as it arrives.
        ((DetailActivity) target).interstitialAd.show();
    }

    @Override
    public final void onNoAD(AdError error) {
    }
}
