/*
 * Builds the poem list screen: onCreateView reads every poem row through DatabaseHelper into Poem
 * objects, feeds them to an ItemAdapter and wires the item and toolbar listeners back to this
 * fragment. On a first launch it also shows a privacy dialog whose bracketed titles become
 * tappable PolicyLinkSpan links and whose buttons go to PolicyDialogListener. Listeners reach back
 * into the public poemList field.
 */
package app.poem;

import adapter.ItemAdapter;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.pojo.Poem;
import com.elnenia.widget.PrivacyPolicyDialog;

import app.data.DatabaseHelper;
import app.util.AppUtils;
import listener.CheckedChangeListener;

import java.util.ArrayList;

public class PoemFragment extends BaseFragment {

	/**
	 * The activity cast to PoemHost; null when the activity does not implement it or after
	 * onDetach.
	 */
	public PoemHost host;

	public ListView poemList;

	/**
	 * Needs an attached activity, since getActivity and getResources depend on it.
	 */
	public final void showPolicyDialog() {
		PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(getActivity());

		policyDialog.setOnButtonClickListener(new PolicyDialogListener(this, policyDialog));

		TextView policyIntroduce = policyDialog.getPolicyIntroduce();
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(getResources().getString(R.string.policy_content));

		ClickableSpan clickableSpanTerms = new PolicyLinkSpan(this, 0);
		ClickableSpan clickableSpanPrivacy = new PolicyLinkSpan(this, 1);

		// Base color and size span the whole text from 0 to its length; the link color spans added
		// afterwards over the titles take effect there.
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_text_color)), 0, ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.policy_text_size)), 0, ssb.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The first 《 through the first 》 becomes the terms link: for "a《b》c" indexOf gives 1 and
		// 3, so the span covers 1 to 4, that is 《b》. With no 《 or 》 the index is -1 and setSpan
		// throws, which the try in onCreateView catches.
		ssb.setSpan(clickableSpanTerms, ssb.toString().indexOf("《"), ssb.toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link_color)), ssb.toString().indexOf("《"), ssb.toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new UnderlineSpan(), ssb.toString().indexOf("《"), ssb.toString().indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// lastIndexOf picks the final bracketed title for the privacy link; with a single pair
		// this range equals the terms range.
		ssb.setSpan(clickableSpanPrivacy, ssb.toString().lastIndexOf("《"), ssb.toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link_color)), ssb.toString().lastIndexOf("《"), ssb.toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssb.setSpan(new UnderlineSpan(), ssb.toString().lastIndexOf("《"), ssb.toString().lastIndexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
		policyIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
		policyIntroduce.setText(ssb);

		policyDialog.show();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof PoemHost) {
			host = (PoemHost) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_poem, container, false);

		poemList = view.findViewById(R.id.list_view);

		View toolbarLayoutTop = view.findViewById(R.id.toolbar_layout_top);

		ArrayList<Poem> poems = new ArrayList<>();
		DatabaseHelper helper = new DatabaseHelper(requireActivity());
		Cursor cursor = null;
		try {
			// Rows arrive sorted by type descending; these column names must match the
			// getColumnIndex calls below.
			cursor = helper.database.rawQuery("select name, poet_name, type, content, shangxi,yiwen,zhushi,poet_id,fav from poem order by type desc;", null);
			if (cursor.moveToFirst()) {
				poems = new ArrayList<>(cursor.getCount());
				do {
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String poetName = cursor.getString(cursor.getColumnIndex("poet_name"));
					String type = cursor.getString(cursor.getColumnIndex("type"));
					String content = cursor.getString(cursor.getColumnIndex("content"));
					String shangxi = cursor.getString(cursor.getColumnIndex("shangxi"));
					String yiwen = cursor.getString(cursor.getColumnIndex("yiwen"));
					String zhushi = cursor.getString(cursor.getColumnIndex("zhushi"));
					int poetId = cursor.getInt(cursor.getColumnIndex("poet_id"));
					int fav = cursor.getInt(cursor.getColumnIndex("fav"));
					poems.add(new Poem(name, poetName, type, content, shangxi, yiwen, zhushi, poetId, fav));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Mode 0 with Poem objects, where PoetFragment passes mode 1 with plain names.
		ItemAdapter adapter = new ItemAdapter(getActivity(), poems, 0);
		poemList.setAdapter(adapter);
		adapter.listener = new CheckedChangeListener(this);

		// Mode 0 on the right button opens search; mode 1 on the top bar scrolls back to the first
		// poem.
		view.findViewById(R.id.toolbar_button_right).setOnClickListener(new ToolbarClickListener(this, 0));
		toolbarLayoutTop.setOnClickListener(new ToolbarClickListener(this, 1));

		//first enter app, show policy dialog
		boolean showPolicyDialogForOnce = AppUtils.getBoolean(getActivity(), "show_policy_dialog_for_once");
		// PolicyDialogListener.onAgreeClick writes false under this same key once the user agrees.
		if (showPolicyDialogForOnce) {
			// Errors while building the dialog are logged so the list is still returned.
			try {
				showPolicyDialog();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return view;
	}

	/**
	 * The list has no swipe view holder, so MainActivity always switches tabs plainly.
	 */
	public PoemFragmentViewHolderImpl getSwipeViewHolderImpl() {
		return null;
	}

	/**
	 * Nothing in the app sends tab changes yet.
	 */
	public void processTabChanged(boolean isReset, int tab, int message) {
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment stops holding the detached activity.
		host = null;
	}
}
