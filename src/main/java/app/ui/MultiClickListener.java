/*
 * Click listener whose mode picks one action on an untyped target. Mode 0 finishes a ListActivity,
 * 1 opens the search screen from a PoemTypeFragment, and 2 selects the tapped bottom navigation
 * tab. The target must match the cast for its mode, or the click throws ClassCastException. Any
 * other mode does nothing.
 */
package app.ui;

import app.compat.HostActivity;
import app.fragment.AppFragment;
import app.poem.PoemTypeFragment;

import android.content.Intent;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationTab;
import com.elnenia.activity.ListActivity;
import com.elnenia.activity.SearchActivity;

public final class MultiClickListener implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public MultiClickListener(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 : {
                ListActivity activity = (ListActivity) target;
                activity.finish();
                break;
            }
            case 1 : {
                AppFragment fragment = (PoemTypeFragment) target;
                HostActivity activity = fragment.getHostActivity();
                Intent intent = new Intent(activity, SearchActivity.class);
                // The search screen is started through the fragment's launch method, with an
                // intent built from its host activity.
                fragment.launch(intent);
                break;
            }
            case 2 : {
                // In mode 2 the clicked view must itself be a BottomNavigationTab; its mPosition
                // is the index handed to the bar.
                int position = ((BottomNavigationTab) view).mPosition;
                BottomNavigationBar navigationBar = (BottomNavigationBar) target;
                navigationBar.selectTabInternal(position, false, true, false);
                break;
            }
        }
    }
}
