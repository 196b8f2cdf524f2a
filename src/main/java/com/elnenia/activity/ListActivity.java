package com.elnenia.activity;

import app.ui.BaseActivity;
import app.ui.MultiClickListener;

import app.poem.PoemListHost;
import app.poem.PoemListFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.widget.StatusBarUtil;

/**
 * Hosts a PoemListFragment. The "com.elnenia.search" extra selects its mode: 1 lists an author's
 * poems, 2 lists poems of a type.
 */
public class ListActivity extends BaseActivity implements PoemListHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        PoemListFragment fragment = null;
        int search_type = 0;
        final Intent intent = getIntent();
        TextView poem_list_title = findViewById(R.id.poem_list_title);
        findViewById(R.id.back_button).setOnClickListener(new MultiClickListener(0,this));
        // 1: poems of an author, 2: poems of a type
        if ((search_type = intent.getIntExtra("com.elnenia.search",
                0)) == 1) {
            Bundle args;
            // The author name comes from "com.elnenia.author", but it is passed on under
            // "co.zhima.type", the same key the type branch uses. Only the search value tells the
            // two apart.
            String search_key = intent
                    .getStringExtra("com.elnenia.author");
            fragment = new PoemListFragment();
            args = new Bundle();
            args.putInt("com.elnenia.search", search_type);
            args.putString("co.zhima.type", search_key);
            fragment.setArguments(args);
            // The title shows the author name or the type after translate.
            poem_list_title.setText(translate(search_key));
        } else if (search_type == 2) {
            Bundle args;
            String search_key = intent
                    .getStringExtra("co.zhima.type");
            fragment = new PoemListFragment();
            args = new Bundle();
            args.putInt("com.elnenia.search", search_type);
            args.putString("co.zhima.type", search_key);
            fragment.setArguments(args);
            poem_list_title.setText(translate(search_key));
        }
        // After recreation the fragment manager restores the list it already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_template, fragment)
                    .commit();
        }
    }


}
