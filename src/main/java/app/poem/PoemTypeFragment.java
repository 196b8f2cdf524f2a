/*
 * Shows every distinct poem type from the local poem table as a list, under a toolbar whose title
 * comes from a string resource. onCreateView reads the types and feeds them to an ItemAdapter
 * whose item clicks go to a ClickHandler bound to this fragment. It also wires the toolbar's right
 * button to a MultiClickListener. The host is set in onAttach only if the context implements
 * FragmentEventListener, and onDestroyView drops it.
 */
package app.poem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.ItemAdapter;
import app.ui.MultiClickListener;
import app.data.DatabaseHelper;
import app.listener.ClickHandler;

import com.elnenia.R;

import java.util.ArrayList;

public class PoemTypeFragment extends BaseFragment {
    public ListView listView;
    public FragmentEventListener host;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof FragmentEventListener){
            this.host = (FragmentEventListener)context;
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        final View view = inflater.inflate(R.layout.fragment_poet,container,false);
        this.listView = view.findViewById(R.id.list_view);
        TextView title = view.findViewById(R.id.toolbar_text);
        title.setText(this.getResources().getString(R.string.type_list_title));
        DatabaseHelper dbHelper = new DatabaseHelper(this.getActivity());
        SQLiteDatabase dbReader = dbHelper.database;
        Cursor cursor = null;
        // Starts empty, so a query that throws or returns no rows still gives the adapter a list.
        ArrayList<String> poemtypes = new ArrayList<>();
        try {
            // DISTINCT removes repeats and DESC sorts the text descending, so stored types C, A,
            // C, B become the list C, B, A.
            cursor = dbReader.rawQuery("select distinct type from poem order by type desc;",null);
            if(cursor.moveToFirst())
            {
                poemtypes = new ArrayList<>(cursor.getCount());
                do {
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    poemtypes.add(type);
                }while(cursor.moveToNext());
            }
        }
        catch (Exception e){e.printStackTrace();}
        finally
        {
            // Closed in finally so the cursor is released even when reading a row throws.
            if(cursor!=null){
                cursor.close();
            }
        }
        final ItemAdapter adapter = new ItemAdapter(this.getActivity(),poemtypes,1);
        listView.setAdapter(adapter);
        adapter.listener = new ClickHandler(14,this);
        view.findViewById(R.id.toolbar_button_right).setOnClickListener(new MultiClickListener(1,this));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.host = null;
    }
}
