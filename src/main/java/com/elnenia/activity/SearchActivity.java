/*
 * Sets up the search screen. After the layout is set, it makes the status bar translucent with
 * dark icons, hands each edit of the text field to a SearchTextWatcher built on this activity, and
 * closes on back.
 */
package com.elnenia.activity;

import app.ui.BaseActivity;
import app.ui.SearchTextWatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elnenia.R;
import com.elnenia.pojo.Poem;
import com.elnenia.widget.StatusBarUtil;

import java.util.List;

/**
 * Searches poems by title or poet while the user types; a result opens its poem.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    public List<Poem> poems;
    public ListView resultList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Runs after setContentView, since it changes the first child of the content view, which
        // exists only from then on.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        resultList = findViewById(R.id.result_list);
        ((EditText) findViewById(R.id.search_edit)).addTextChangedListener(new SearchTextWatcher(this));
        findViewById(R.id.back_button).setOnClickListener(this);
    }

    /**
     * Back is the only view this listens to, so any click here ends the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
