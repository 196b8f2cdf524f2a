/*
 * Base activity that forces a stored font scale onto every Resources lookup. It also converts text
 * through the shared DatabaseHelper whenever the locale's country is not CN.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.compat.HostActivity;
import app.data.DatabaseHelper;

import java.io.IOException;

public abstract class BaseActivity extends HostActivity {

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = resources.getConfiguration();
        // This runs on every call, so a changed preference takes effect on the next lookup. With
        // no stored value the scale falls back to 1, the normal size.
        SharedPreferences sp = getSharedPreferences("font_size_pref_file", MODE_PRIVATE);
        config.fontScale = sp.getFloat("key_font_size", 1f);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    public static String translateText(Context context,String words){
        // Only the country is compared. A CN country keeps the text exactly as given; every other
        // country has it converted.
        boolean isChinese = context.getResources().getConfiguration().locale.getCountry().equals("CN");
        if(isChinese) return words;
        else {
            try {
                // If conversion throws IOException, words keeps its input value, so the
                // unconverted text is returned.
                words = DatabaseHelper.getInstance().convertText(words);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return words;
        }
    }

    public final String translate(String words){
        // Same rule as translateText, but it goes through this activity's getResources, which also
        // reapplies the stored font scale.
        boolean isChinese = getResources().getConfiguration().locale.getCountry().equals("CN");
        if(isChinese) return words;
        else {
            try {
                words = DatabaseHelper.getInstance().convertText(words);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return words;
        }
    }
}
