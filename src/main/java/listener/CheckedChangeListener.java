package listener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.poem.PoemFragment;
import app.poem.SettingsFragment;

import com.elnenia.activity.DetailActivity;
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.pojo.Poem;
import com.elnenia.widget.CustomSeekbar;
import com.elnenia.widget.ObservableScrollView;
import com.qq.e.comm.managers.setting.GlobalSetting;

/**
 * Each callback serves one screen and casts target to it: the detail page's scroll, the font
 * page's steps, the settings switch and a tap on the poems tab's list.
 */
public final class CheckedChangeListener implements ObservableScrollView.ScrollViewListener,
        CustomSeekbar.ResponseOnTouch, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public final Object target;

    public CheckedChangeListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The floating tab row shows once the content block is scrolled out of sight.
        DetailActivity activity = (DetailActivity) target;
        activity.binding.noneTabLayout.setVisibility(y >= activity.scrollY ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public final void onTouchResponse(int progress) {
        // Positions 0, 1 and 2 are the scales 0.85, 1 and 1.3; the sample shows the chosen one.
        FontSizeSetActivity activity = (FontSizeSetActivity) target;
        activity.fontSize = progress == 0 ? 0.85f : progress == 2 ? 1.3f : 1f;
        ((TextView) activity.binding.sampleView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * activity.fontSize);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsFragment fragment = (SettingsFragment) target;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
        editor.putBoolean("PersonalizedState", isChecked);
        editor.apply();
        // The SDK takes the inverted flag: on passes 0, off passes 1.
        GlobalSetting.setPersonalizedState(isChecked ? 0 : 1);
    }

    @Override
    public final void onClick(View view) {
        PoemFragment fragment = (PoemFragment) target;
        fragment.startActivity(new Intent(fragment.getActivity(), DetailActivity.class).putExtra("com.elnenia.poem", (Poem) view.getTag()));
    }
}
