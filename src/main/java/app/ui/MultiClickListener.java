package app.ui;

import app.anim.TabInterpolator;
import app.compat.DialogController;
import app.compat.HostActivity;
import app.fragment.AppFragment;
import app.menu.ToolbarMenuItem;
import app.poem.PoemTypeFragment;
import app.view.ClickTarget;
import app.widget.CollapseHandler;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.android.material.datepicker.j_2;
import com.elnenia.activity.ListActivity;
import com.elnenia.activity.SearchActivity;

/**
 * mode decides which type target is cast to, so the two must match.
 */
public final class MultiClickListener implements View.OnClickListener{
    public final int mode;
    public final Object target;

    public MultiClickListener(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object intValue = target;
        switch (mode){
            case 0 : {
                ListActivity activity = (ListActivity) intValue;
                activity.finish();
                break;
            }
            case 1 : {
                // The search screen is launched through the fragment, with its host activity as
                // the intent context.
                AppFragment fragment = (PoemTypeFragment) intValue;
                HostActivity activity = fragment.getHostActivity();
                Intent intent = new Intent(activity, SearchActivity.class);
                fragment.launch(intent);
                break;
            }
            case 2 : {
                // The clicked view must be the navigation library's tab item type.
                int position = ((com.ashokvarma.bottomnavigation.e) view).d;
                TabInterpolator interpolator = BottomNavigationBar.t;
                BottomNavigationBar navigationBar = (BottomNavigationBar) intValue;
                navigationBar.a(position, false, true, false);
                break;
            }
            case 3 : {
                j_2 target = (j_2) intValue;
                int mTriggerContentId = target.Y;
                // When Y is 2, O is called with 1, and when Y is 1, with 2. Any other value does
                // nothing.
                if (mTriggerContentId == 2) {
                    target.O(1);
                } else if (mTriggerContentId == 1) {
                    target.O(2);
                }
                break;
            }
            case 4 : {
                DialogController target = (DialogController) intValue;

                Message msg = null;
                // Only the first button sends a message. Message.obtain copies the stored one,
                // because sendToTarget recycles what it sends and the stored message must survive
                // later clicks.
                if (view == target.firstButton) {
                    Message firstMessage = target.firstMessage;
                    if (firstMessage != null) {
                        msg = Message.obtain(firstMessage);
                    }
                } else if (view == target.secondButton) {
                    target.getClass();
                } else if (view == target.thirdButton) {
                    target.getClass();
                }

                if (msg != null) {
                    msg.sendToTarget();
                }

                // Runs after every button click, including the second and third. The dialog
                // message is queued after any button message.
                target.handler.obtainMessage(1,target.dialog).sendToTarget();
                break;
            }
            case 5 : {
                ClickTarget target = (ClickTarget) intValue;
                // All handling is left to the target.
                target.onTargetClicked();
                break;
            }
            default:{
                Toolbar target = (Toolbar) intValue;
                // A null handler or no expanded item means there is nothing to collapse.
                CollapseHandler collapseHandler = target.L;
                ToolbarMenuItem menuItem = collapseHandler == null ? null : collapseHandler.expandedItem;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                }
                break;
            }
        }
    }
}
