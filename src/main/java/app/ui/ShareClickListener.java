/*
 * Click handler on the detail screen. Action 0 closes the activity; any other action shares the
 * current poem as plain text through a system chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elnenia.R;
import com.elnenia.activity.DetailActivity;

import java.util.regex.Pattern;

public final class ShareClickListener implements View.OnClickListener {

    public final int action;
    public final DetailActivity activity;

    public ShareClickListener(DetailActivity activity,int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0 :{
                activity.finish();
                break;
            }
            default : {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                String content = activity.poem.getContent();
                // Tags are removed, not turned into line breaks, so "one<br>two" becomes "onetwo".
                // The last pattern strips any tag left over, non-greedily, so "a<b>c</b>" becomes
                // "ac".
                content = Pattern.compile("<br>").matcher(content).replaceAll("");
                content = Pattern.compile("<p>").matcher(content).replaceAll("");
                content = Pattern.compile("</p>").matcher(content).replaceAll("");
                content = Pattern.compile("<.+?>").matcher(content).replaceAll("");
                // Only the body goes through translate; the title is shared as stored. The shared
                // text is the title in 【】 brackets, the body, a download line, and then the app
                // name in 【】 brackets.
                String shareText = "【" + activity.poem.getTitle() + "】" + "\n" + activity.translate(content)
                        + "\n\n查看更多：https://a.app.qq.com/o/simple.jsp?pkgname=com.elnenia.poem" + "【"
                        + activity.getString(R.string.app_name) + "】";

                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.setType("text/plain");
                // The chooser title is a fixed string rather than a resource, so it does not
                // follow the locale.
                activity.startActivity(Intent.createChooser(intent, "分享到"));
                break;
            }
        }
    }
}
