/*
 * Shows a list of poems in item_poem rows with translated title and author, and attaches listener
 * to each row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.ui.BaseActivity;

import com.elnenia.R;
import com.elnenia.pojo.Poem;

import java.util.List;

/**
 * The search results, title and author; each row holds its poem as its tag.
 */
public final class SearchResultAdapter extends BaseAdapter {
    /**
     * There is no constructor, so poems, inflater and context must be set before the list view
     * asks for a count or a row, or a NullPointerException follows.
     */
    public List<Poem> poems;
    public LayoutInflater inflater;
    public Context context;
    public View.OnClickListener listener;

    @Override
    public final int getCount() {
        return poems.size();
    }

    @Override
    public final Object getItem(int position) {
        return poems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_poem, parent, false);
        Poem poem = poems.get(position);
        ((TextView) view.findViewById(R.id.item_title)).setText(BaseActivity.translateText(context, poem.getTitle()));
        ((TextView) view.findViewById(R.id.item_author)).setText(BaseActivity.translateText(context, poem.getAuthor()));
        // The tag lets one shared listener find the tapped poem.
        view.setTag(poem);
        view.setOnClickListener(listener);
        return view;
    }
}
