package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elnenia.R;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;

import java.util.Objects;

public final class MailLinkWebViewClient extends WebViewClient {

    public final int mode;
    public final BaseActivity activity;

    public MailLinkWebViewClient (BaseActivity activity,int mode){
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled;
        switch (mode){
            case 0:{
                // Throws ClassCastException if mode 0 is paired with an activity that is not a
                // PrivacyPolicyActivity. Only Context methods are used after the cast.
                Context host = (PrivacyPolicyActivity) activity;
                Uri uri = Uri.parse(url);
                // getScheme can return null; Objects.equals treats that as a mismatch instead of
                // throwing.
                if (Objects.equals("js", uri.getScheme())) {
                    String value = "webview";

                    boolean consumed;
                    if (Objects.equals(value, uri.getAuthority())) {
                        try {
                            // SENDTO with mailto data targets email apps rather than any app that
                            // accepts text.
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            String text = "mailto:feedback@mail.example";
                            intent.setData(Uri.parse(text));
                            text = host.getString(R.string.app_name);
                            // The subject becomes the app name inside 【】 brackets followed by the
                            // feedback label. The body is prefilled with that label plus a colon.
                            text = "【" + text + "】";
                            int contactRes = R.string.menu_feed_back;
                            text = text + host.getString(contactRes);
                            intent.putExtra("android.intent.extra.SUBJECT", text);
                            value = host.getString(contactRes);
                            value = value + ":";
                            intent.putExtra("android.intent.extra.TEXT", value);
                            host.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        consumed = true;
                    } else {
                        // Other js: links are consumed as well, so the WebView never tries to
                        // navigate to a js URL.
                        consumed = true;
                    }

                    handled = consumed;
                } else {
                    // Non-js URLs return false, which lets the WebView load them itself.
                    handled = false;
                }

                break;
            }
            default : {
                // Mirrors mode 0 but requires the held activity to be a TermsActivity.
                Context host = (TermsActivity) activity;
                Uri uri = Uri.parse(url);
                if (Objects.equals("js", uri.getScheme())) {
                    String value = "webview";

                    boolean consumed;
                    if (Objects.equals(value, uri.getAuthority())) {
                        try {
                            Intent intent = new Intent("android.intent.action.SENDTO");
                            String text = "mailto:feedback@mail.example";
                            intent.setData(Uri.parse(text));
                            text = host.getString(R.string.app_name);
                            text = "【" + text + "】";
                            int contactRes = R.string.menu_feed_back;
                            text = text + host.getString(contactRes);
                            intent.putExtra("android.intent.extra.SUBJECT", text);
                            value = host.getString(contactRes);
                            value = value + ":";
                            intent.putExtra("android.intent.extra.TEXT", value);
                            host.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        consumed = true;
                    } else {
                        consumed = true;
                    }

                    handled = consumed;
                } else {
                    handled = false;
                }

                break;
            }
        }
        return handled;
    }
}
