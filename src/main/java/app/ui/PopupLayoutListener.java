package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import app.menu.MenuPopupGroup;
import app.menu.PopupEntry;
import app.menu.SingleMenuPopup;
import app.widget.AnchoredPopup;
import app.widget.PopupSpinner;

import com.elnenia.activity.DetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * mode decides which type target is cast to. A target that doesn't match its mode throws
 * ClassCastException.
 */
public final class PopupLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int mode;

    public PopupLayoutListener(int mode, Object target){
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode){
            case 0:{
                DetailActivity target = (DetailActivity) this.target;
                // Records the height once, then unregisters, so later layouts never overwrite
                // scrollY.
                target.scrollY = target.binding.contentLayout.getHeight();
                target.binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
            case 1:{
                MenuPopupGroup target = (MenuPopupGroup) this.target;
                if (target.isShowing()) {
                    ArrayList<PopupEntry> entries = target.entries;
                    // An empty entry list does nothing.
                    if (entries.size() > 0) {
                        // If the first popup is modal, nothing is re-shown or dismissed.
                        if ((entries.get(0)).popup.modal) {
                            return;
                        }

                        View anchor = target.anchorView;
                        // While the anchor is visible, show() is called again on every popup at
                        // each layout pass. Otherwise the whole group is dismissed.
                        if (anchor != null && anchor.isShown()) {
                            Iterator<PopupEntry> iterator = entries.iterator();

                            while (iterator.hasNext()) {
                                iterator.next().popup.show();
                            }
                        } else {
                            target.dismiss();
                        }
                    }
                }
                break;
            }
            case 2:{
                SingleMenuPopup target = (SingleMenuPopup) this.target;
                // Same rule as the group case, for a single non-modal popup.
                if (target.isShowing() && !target.popup.modal) {
                    View anchor = target.anchorView;
                    if (anchor != null && anchor.isShown()) {
                        target.popup.show();
                    } else {
                        target.dismiss();
                    }
                }
                break;
            }
            case 3:{
                PopupSpinner target = (PopupSpinner) this.target;
                // Shows the popup at most once, using the spinner's text direction and alignment.
                // The listener then always removes itself.
                if (!target.getInternalPopup().isShowing()) {
                    int textDirection = target.getTextDirection();
                    int textAlignment = target.getTextAlignment();
                    target.popup.show(textDirection, textAlignment);
                }

                ViewTreeObserver observer = target.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                }
                break;
            }
            default:{
                AnchoredPopup target = (AnchoredPopup) this.target;
                {
                    View anchor = target.anchor;
                    target.getClass();
                    // getGlobalVisibleRect also fills target.visibleRect. The popup is dismissed
                    // unless the anchor is attached and partly visible. This mode never
                    // unregisters itself.
                    if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(target.visibleRect)) {
                        target.updateLayout();
                        target.show();
                        return;
                    }

                    target.dismiss();
                }
            }
        }
    }
}
