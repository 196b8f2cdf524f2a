/*
 * Click handler for PoetFragment's toolbar: mode 0 starts SearchActivity and any other mode
 * scrolls poetList to its first row. PoetFragment passes 0 for the right button and 1 for the top
 * bar.
 */
package app.poem;

import android.content.Intent;
import android.view.View;

import com.elnenia.activity.SearchActivity;

public final class PoetClickListener implements View.OnClickListener {

	public final int mode;

	public final PoetFragment fragment;

	public PoetClickListener(PoetFragment fragment, int mode) {
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (mode) {
			case 0: {
				fragment.startActivity(new Intent(fragment.getActivity(), SearchActivity.class));
				break;
			}
			default: {
				fragment.poetList.setSelection(0);
				break;
			}
		}
	}
}
