/*
 * Base fragment for the poem screens: its view hook returns null and its teardown only calls up to
 * AppFragment, so subclasses supply the layout.
 */
package app.poem;

import app.fragment.AppFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends AppFragment {

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return null;
	}
}
