/*
 * Builds the poet list screen: onCreateView reads the distinct poet names from the poem table,
 * shows them through an ItemAdapter and wires item clicks and the toolbar back to this fragment.
 */
package app.poem;

import adapter.ItemAdapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;

import app.data.DatabaseHelper;
import app.listener.ClickHandler;

import java.util.ArrayList;

public class PoetFragment extends BaseFragment {
	public PoetHost host;

	public ListView poetList;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// host stays null when the activity does not implement PoetHost, and onDetach clears it
		// again.
		if (context instanceof PoetHost) {
			host = (PoetHost) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_poet, container, false);

		poetList = view.findViewById(R.id.list_view);

		View toolbarLayoutTop = view.findViewById(R.id.toolbar_layout_top);
		TextView toolbarTitle = view.findViewById(R.id.toolbar_text);
		toolbarTitle.setText(getResources().getString(R.string.poet_list_title));

		ArrayList<String> poets = new ArrayList<>();
		DatabaseHelper helper = new DatabaseHelper(requireActivity());
		Cursor cursor = null;
		try {
			// distinct leaves one entry per poet name, sorted descending; an empty table leaves
			// the list empty.
			cursor = helper.database.rawQuery("select distinct poet_name from poem order by poet_name desc;", null);
			if (cursor.moveToFirst()) {
				poets = new ArrayList<>(cursor.getCount());
				do {
					String poetName = cursor.getString(cursor.getColumnIndex("poet_name"));
					poets.add(poetName);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Mode 1 with plain strings, where PoemFragment passes mode 0 with Poem objects.
		ItemAdapter adapter = new ItemAdapter(getActivity(), poets, 1);
		poetList.setAdapter(adapter);
		adapter.listener = new ClickHandler(12, this);

		view.findViewById(R.id.toolbar_button_right).setOnClickListener(new PoetClickListener(this, 0));
		// The right button opens search; the top bar scrolls back to the first name.
		toolbarLayoutTop.setOnClickListener(new PoetClickListener(this, 1));

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		host = null;
	}
}
