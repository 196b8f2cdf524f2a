/*
 * Lists poems from the local SQLite poem table, filtered by poet name or by poem type according to
 * a search-type integer in the fragment arguments. onCreateView inflates the layout and runs the
 * matching query. It turns each row into a Poem and hands the list to an ItemAdapter whose item
 * clicks go to a ClickHandler bound to this fragment. The host is captured in onAttach only when
 * the context implements PoemListHost, and onDestroyView clears it, so it is null from then until
 * the next onAttach.
 */
package app.poem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ItemAdapter;
import app.data.DatabaseHelper;
import app.listener.ClickHandler;

import com.elnenia.R;
import com.elnenia.pojo.Poem;

import java.util.ArrayList;

public class PoemListFragment extends BaseFragment {
    public ListView listView;
    public PoemListHost host;


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof PoemListHost){
          this.host = (PoemListHost)context;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.host = null;
    }
    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_poem_list,container,false);
        this.listView = view.findViewById(R.id.list_view);
        // Both values come from the arguments Bundle; a missing int key reads as 0, which matches
        // neither branch below.
        int poem_search_type = arguments.getInt("com.elnenia.search");
        String search_key = arguments.getString("co.zhima.type");
        // Stays null unless the search type is 1 or 2, and in that case null is what reaches the
        // ItemAdapter constructor.
        ArrayList<Poem> poems = null;
        DatabaseHelper dbHelper = new DatabaseHelper(getActivity());
        SQLiteDatabase dbReader = dbHelper.database;
        Cursor cursor = null;
        // Type 1 matches rows whose poet_name equals the key exactly; type 2 matches rows whose
        // type equals it.
        if(poem_search_type==1)
        {
            // Preset to an empty list, so a query that throws or finds no rows still leaves a
            // non-null, empty result.
            poems = new ArrayList<>();
            try {
                // The key is passed as a bound argument, so it is matched as a literal value and
                // never parsed as SQL; with no ORDER BY, rows come back in whatever order SQLite
                // returns them.
                cursor = dbReader.rawQuery("select name, poet_name, type, content, shangxi,yiwen,zhushi,poet_id,fav from poem where poet_name=?;",new String[]{search_key});
                if(cursor.moveToFirst()){
                    // Replaces the empty list with one presized to the row count; if reading a
                    // later row throws, the catch below keeps the rows already added.
                    poems = new ArrayList<>(cursor.getCount());
                    do {
                        // Column indices are looked up by name on every row, so the column order
                        // in the SELECT does not matter here.
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String poet_name = cursor.getString(cursor.getColumnIndex("poet_name"));
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        String content = cursor.getString(cursor.getColumnIndex("content"));
                        String shangxi = cursor.getString(cursor.getColumnIndex("shangxi"));
                        String yiwen = cursor.getString(cursor.getColumnIndex("yiwen"));
                        String zhushi = cursor.getString(cursor.getColumnIndex("zhushi"));
                        int poet_id = cursor.getInt(cursor.getColumnIndex("poet_id"));
                        int fav = cursor.getInt(cursor.getColumnIndex("fav"));
                        poems.add(new Poem(name,poet_name,type,content,shangxi,yiwen,zhushi,poet_id,fav));
                    }while (cursor.moveToNext());
                }
            }
            catch (Exception e){e.printStackTrace();}
            finally {
                // Closing in finally releases the cursor whether the loop finished normally or
                // threw.
                if(cursor!=null)cursor.close();
            }
        }
        else if(poem_search_type==2)
        {
            poems = new ArrayList<>();
            try {
                // Same row mapping as the poet branch, but sorted: two poems of this type both
                // named A, with poem_id 7 and 3, come out as id 3 then id 7.
                cursor = dbReader.rawQuery("select name, poem_id, poet_name, type, content, shangxi,yiwen,zhushi,poet_id ,fav from poem where type=? order by name,poem_id asc;",new String[]{search_key});
                if(cursor.moveToFirst()){
                    poems = new ArrayList<>(cursor.getCount());
                    do {
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String poet_name = cursor.getString(cursor.getColumnIndex("poet_name"));
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        String content = cursor.getString(cursor.getColumnIndex("content"));
                        String shangxi = cursor.getString(cursor.getColumnIndex("shangxi"));
                        String yiwen = cursor.getString(cursor.getColumnIndex("yiwen"));
                        String zhushi = cursor.getString(cursor.getColumnIndex("zhushi"));
                        int poet_id = cursor.getInt(cursor.getColumnIndex("poet_id"));
                        int fav = cursor.getInt(cursor.getColumnIndex("fav"));
                        poems.add(new Poem(name,poet_name,type,content,shangxi,yiwen,zhushi,poet_id,fav));
                    }while (cursor.moveToNext());
                }
            }
            catch (Exception e){e.printStackTrace();}
            finally {
                if(cursor!=null)cursor.close();
            }
        }
        final ItemAdapter adapter = new ItemAdapter(getActivity(),poems,0);
        this.listView.setAdapter(adapter);
        adapter.listener = new ClickHandler(13, this);
        return view;
    }

}
