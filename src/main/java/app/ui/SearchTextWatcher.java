/*
 * Runs a live poem search as the user types and shows the results in the search activity's list.
 * On each change the query is converted for non-CN locales, and poems whose title or poet name
 * contains the query are loaded into Poem objects. That list is stored on the activity and shown
 * through a new SearchResultAdapter. An empty field skips the search entirely.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import app.adapter.SearchResultAdapter;
import app.data.DatabaseHelper;
import app.listener.ClickHandler;

import com.elnenia.activity.SearchActivity;
import com.elnenia.pojo.Poem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // A new helper is built on every change and its database field is queried below. The query
        // conversion uses the shared DatabaseHelper instance instead.
        DatabaseHelper dbHelper = new DatabaseHelper(activity);
        Resources res = activity.getResources();
        Configuration config = res.getConfiguration();
        boolean isChinese = config.locale.getCountry().equals("CN");
        String query = text.toString();
        // Clearing the field returns here, so the results from the previous query stay in the
        // list.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        // Outside CN the query is converted first. If conversion throws IOException, the typed
        // text is searched unchanged.
        if (!isChinese) {
            try {
                query = DatabaseHelper.getInstance().convertQuery(query);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        List<Poem> results,matchedPoems;
        matchedPoems = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = dbHelper.database;
            // Both placeholders are bound to the same %query% pattern. Example: the query moon
            // matches any poem whose name or poet_name contains moon. Any % or _ typed by the user
            // also act as LIKE wildcards.
            cursor = database.rawQuery("select name, poet_name, type, content, shangxi,yiwen,zhushi,poet_id,fav from poem where name like ? or poet_name like ?;",
                    new String[]{"%" + query + "%","%" +  query + "%"});
            // This starts as the empty list, so a query with no matching rows shows an empty
            // result list.
            results = matchedPoems;
            if (cursor.moveToFirst()) {
                // The list is sized from the row count, and each column index is looked up by name
                // on every row.
                matchedPoems = new ArrayList<>(cursor.getCount());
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
                    Poem poem = new Poem(name, poetName, type, content, shangxi, yiwen, zhushi, poetId, fav);
                    matchedPoems.add(poem);
                } while (cursor.moveToNext());

                results = matchedPoems;
            }
        } catch (Exception e) {
            e.printStackTrace();
            results = matchedPoems;
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        // The activity and the adapter end up holding the same list instance.
        activity.poems = results;
        matchedPoems = activity.poems;
        SearchResultAdapter adapter = new SearchResultAdapter();
        adapter.poems = matchedPoems;
        adapter.inflater = LayoutInflater.from(activity);
        adapter.context = activity;
        activity.resultList.setAdapter(adapter);
        // The click handler is attached only after the adapter is set on the list, and gets this
        // watcher as its target.
        adapter.listener = new ClickHandler(10, this);
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }
}
