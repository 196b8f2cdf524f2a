/*
 * Serves one list to a list view in one of two row layouts, fixed by kind for the adapter's life.
 * Each row's text goes through BaseActivity.translateText before display. listener is read as each
 * row is built, so it must be set before the list view asks for rows; a later change reaches only
 * rows built after it.
 */
package adapter;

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
 * kind 0 lists poems with title and author, kind 1 lists strings. Each row holds its item as its
 * tag, and a tap goes to listener.
 */
public final class ItemAdapter extends BaseAdapter {
    public final Context context;
    /**
     * The list is raw, so kind 0 needs Poem elements and any other kind String elements, or
     * getView throws ClassCastException.
     */
    public final List list;
    public final int kind;
    public View.OnClickListener listener;

    public ItemAdapter(Context context, List list, int kind) {
        this.context = context;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        return list.size();
    }

    @Override
    public final Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position is also the id, so ids stay stable only while the list is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Object item = list.get(position);
        View view;
        if (kind == 0) {
            // A recycled view is taken to be an item_poem row, since every row of one adapter uses
            // the same kind.
            view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_poem, parent, false);
            Poem poem = (Poem) item;
            ((TextView) view.findViewById(R.id.item_title)).setText(BaseActivity.translateText(context, poem.getTitle()));
            ((TextView) view.findViewById(R.id.item_author)).setText(BaseActivity.translateText(context, poem.getAuthor()));
        } else {
            view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
            ((TextView) view).setText(BaseActivity.translateText(context, (String) item));
        }
        view.setTag(item);
        view.setOnClickListener(listener);
        return view;
    }
}
