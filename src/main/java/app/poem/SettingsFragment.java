/*
 * Builds the settings screen and reacts to taps on its rows. onCreateView inflates the layout and
 * confirms that every required child view exists. It keeps the rows and the personalization switch
 * in a SettingsBinding, restores the switch from a saved boolean and registers this fragment as
 * the click listener for the rows. onClick dispatches on the tapped view's id: one row starts the
 * font-size screen through the parent fragment manager's result launcher. The others open the
 * store listing, a share sheet, the privacy or terms screen, an email draft with a dialog
 * fallback, a web page or a WeChat mini program.
 */
package app.poem;

import alerts.AlertParams;
import bindings.SettingsBinding;
import dialogs.AlertBuilder;
import app.fragment.FragmentManagerHelper;
import app.util.AppUtils;
import fragments.PendingResult;
import launchers.ResultLauncher;
import registry.ResultRegistry;
import results.ResultContract;
import listener.CheckedChangeListener;
import views.ViewFinder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnenia.R;
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;
import com.elnenia.widget.SwitchButton;

import java.util.HashMap;

/**
 * This fragment is the one View.OnClickListener for every row, so a new row needs both a
 * setOnClickListener call in onCreateView and a matching id branch in onClick.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onCreateView has found every required view; afterwards it holds the root, the row
     * layouts and the personalization switch.
     */
    public SettingsBinding binding;
    @Override
    public final void onClick(View view) {
        // The branches form a single if/else chain on this id, so at most one action runs per tap
        // and an id without a branch does nothing.
        int viewId = view.getId();
        if (viewId == R.id.font_size_layout)
        {
            Intent intent = new Intent(getActivity(), FontSizeSetActivity.class);
            // 以请求码 1 启动字体设置页
            if (this.fragmentHost == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            // The launch goes through the parent fragment manager, which holds both the activity
            // launcher and the list of pending launches.
            FragmentManagerHelper helper = getParentFragmentManager();
            // Without a launcher on the manager there is nothing to start the activity with, so
            // the request is refused with an exception.
            if (helper.startActivityLauncher == null) {
                throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
            }
            // The pending entry pairs this fragment's who value with request code 1 and is
            // appended to the tail of launchedFragments before the launch itself happens.
            PendingResult pending = new PendingResult();
            pending.who = who;
            pending.requestCode = 1;
            helper.launchedFragments.addLast(pending);
            ResultLauncher launcher = helper.startActivityLauncher;
            ResultRegistry registry = launcher.registry;
            HashMap<String, Integer> keyToRequestCode = registry.keyToRequestCode;
            String key = launcher.key;
            // The launcher's key must already map to a request code in the registry's table; a
            // null lookup means the key was never registered.
            Integer requestCode = keyToRequestCode.get(key);
            ResultContract contract = launcher.contract;
            if (requestCode == null) {
                // The message names the contract and the intent so the unregistered launcher can
                // be identified from the stack trace.
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                        + " and input " + intent
                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            // The key is marked as launched before onLaunch runs and removed again if onLaunch
            // throws, so a failed launch leaves launchedKeys as it was; the exception is then
            // rethrown unchanged.
            registry.launchedKeys.add(key);
            try {
                registry.onLaunch(requestCode, contract, intent);
            } catch (Exception e) {
                registry.launchedKeys.remove(key);
                throw e;
            }
        }
        else if (viewId == R.id.rate_layout)
        {
               //前往商店
                Context context = this.getActivity();
                // Everything sits inside try, so a device with no app for the market scheme, or a
                // null context from a detached fragment, only produces a logged stack trace.
                try{
                    //启动商店客户端
                    String pk = "org.example.app";
                    if (!TextUtils.isEmpty(pk)) {
                        // The package name becomes the id query parameter of a market details URI,
                        // which store apps resolve to that app's listing page.
                        Uri uri = Uri.parse("market://details?id=" + pk);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty("")) {
                            intent.setPackage("");
                        }
                        // FLAG_ACTIVITY_NEW_TASK starts the store in its own task instead of on
                        // top of this app's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                catch(Exception e){e.printStackTrace();}
        } else if (viewId == R.id.share_layout)
        {
                // Title, subject and body all come from string resources; the body decides whether
                // anything is sent at all.
                Context context = this.getActivity();
                String chooseTitle = this.getString(R.string.share_title);
                String emailSubject = this.getString(R.string.share_with_sbject);

                String body = this.getString(R.string.share_with_content);
                // An empty body skips the share entirely, so no empty message is ever offered to
                // other apps.
                if (!TextUtils.isEmpty(body))
                {
                    // ACTION_SEND with type text/plain lets any app that accepts plain text
                    // receive the body.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The subject extra is added only when non-empty, and the chooser is used only
                    // when a title exists; otherwise the bare intent goes to startActivity and the
                    // system resolves it.
                    if (!TextUtils.isEmpty(emailSubject))
                        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, body);
                    if (!TextUtils.isEmpty(chooseTitle))
                        context.startActivity(Intent.createChooser(intent, chooseTitle));
                    else
                        context.startActivity(intent);
                }
        } else if (viewId == R.id.privacy_policy_layout)
        {
            // Privacy and terms rows open their screens with an explicit intent through the
            // fragment's own startActivity.
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.terms_layout)
        {
            Intent intent = new Intent(getActivity(), TermsActivity.class);
            startActivity(intent);
        } else if (viewId == R.id.feed_back_layout)
        {

                try {
                    // ACTION_SENDTO with a mailto URI limits the match to apps that handle email
                    // addresses, rather than every app that accepts shared text.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
                    // The subject wraps the app name in 【】 and appends the feedback label, so an
                    // app name X and label Y give 【X】Y.
                    String send_to = "【"+getString(R.string.app_name)+"】"+getString(R.string.menu_feed_back);
                    // The body is left empty so the user writes the whole message.
                    String content = "";
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, send_to);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, content);
                    // When no app can take the mailto intent, startActivity throws and control
                    // moves to the dialog fallback below.
                    startActivity(emailIntent);
                }
                catch (Exception e)
                {

                    // requireActivity throws if the fragment is no longer attached, so the
                    // fallback dialog cannot be shown in that state.
                    Context mContext = this.requireActivity();
                    AlertBuilder builder = new AlertBuilder(mContext);
                    // The dialog is set up through the builder's params object before create(): it
                    // has a title and message, can be cancelled with back or an outside tap, and
                    // has a single positive button.
                    AlertParams p = builder.params;
                    p.title = "意见反馈";
                    p.message = "添加客服微信(example_service)反馈问题";
                    p.cancelable = true;
                    // The positive button only dismisses the dialog through DismissClickListener;
                    // it starts no further action.
                    DialogInterface.OnClickListener dismissListener = new DismissClickListener();
                    p.positiveButtonText = "确定";
                    p.positiveButtonListener = dismissListener;
                    builder.create().show();
                }

        } else if (viewId == R.id.beian_layout)
        {
            // Opens a fixed web address with ACTION_VIEW; failures such as having no app to view
            // it are caught and only logged.
            try{
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://beian.miit.gov.cn/");
                intent.setData(content_url);
                startActivity(intent);
            }
            catch(Exception e){e.printStackTrace();}
        } else if (viewId == R.id.sudoku_layout)
        {
            String appId = "YOUR_WECHAT_APP_ID"; // 填写微信 AppID
            // Creates an IWXAPI with the app id and then sends a request to open the named mini
            // program, asking for its release build.
            IWXAPI api = WXAPIFactory.createWXAPI(requireActivity(), appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写微信小程序原始 ID
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
    }

    /**
     * Nothing in the app sends setting events yet.
     */
    public final void processSettingChanged(int operation) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
            // The fragment's inflater is created once through performGetLayoutInflater and cached
            // in layoutInflater, so later calls reuse it.
            if (this.layoutInflater == null) {
                this.layoutInflater = performGetLayoutInflater(null);
            }
            // Inflated without a parent, so the root's layout_* attributes are not resolved
            // against any container and the view comes back unattached.
            View rootView = this.layoutInflater.inflate(R.layout.fragment_settings, null, false);
            // 逐个检查布局中的必需控件，缺失时抛出异常
            int missingId = R.id.beian_icon;
            // Before each lookup, missingId is set to the id about to be checked; a null result
            // skips every inner block, so at the throw below missingId names the first view that
            // was absent.
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.beian_icon) != null) {
                missingId = R.id.beian_layout;
                // Row layouts are kept in locals for the binding, while icons and texts are only
                // checked for presence and then dropped.
                RelativeLayout copyrightLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.beian_layout);
                if (copyrightLayout != null) {
                    missingId = R.id.beian_text;
                    if ((TextView) ViewFinder.findChildViewById(rootView, R.id.beian_text) != null) {
                        missingId = R.id.crash_icon;
                        // Each cast must match the view's real class in the layout; a view of
                        // another type fails with ClassCastException here rather than reaching the
                        // missing-view message.
                        if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.crash_icon) != null) {
                            missingId = R.id.crash_upload_layout;
                            RelativeLayout crashUploadLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.crash_upload_layout);
                            if (crashUploadLayout != null) {
                                missingId = R.id.crash_text;
                                if ((TextView) ViewFinder.findChildViewById(rootView, R.id.crash_text) != null) {
                                    missingId = R.id.feed_back_icon;
                                    if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.feed_back_icon) != null) {
                                        missingId = R.id.feed_back_layout;
                                        RelativeLayout feedbackLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.feed_back_layout);
                                        if (feedbackLayout != null) {
                                            missingId = R.id.feed_back_text;
                                            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.feed_back_text) != null) {
                                                missingId = R.id.font_size_icon;
                                                if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.font_size_icon) != null) {
                                                    missingId = R.id.font_size_layout;
                                                    RelativeLayout fontSizeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.font_size_layout);
                                                    if (fontSizeLayout != null) {
                                                        missingId = R.id.font_size_text;
                                                        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.font_size_text) != null) {
                                                            // The two group containers are required as well,
                                                            // even though the binding does not keep them.
                                                            missingId = R.id.group_general;
                                                            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.group_general) != null) {
                                                                missingId = R.id.group_about;
                                                                if ((RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.group_about) != null) {
                                                                    missingId = R.id.privacy_icon;
                                                                    if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.privacy_icon) != null) {
                                                                        missingId = R.id.privacy_policy_layout;
                                                                        RelativeLayout privacyLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.privacy_policy_layout);
                                                                        if (privacyLayout != null) {
                                                                            missingId = R.id.privacy_text;
                                                                            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.privacy_text) != null) {
                                                                                missingId = R.id.rate_icon;
                                                                                if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.rate_icon) != null) {
                                                                                    missingId = R.id.rate_layout;
                                                                                    RelativeLayout updateLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.rate_layout);
                                                                                    if (updateLayout != null) {
                                                                                        missingId = R.id.rate_text;
                                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.rate_text) != null) {
                                                                                            missingId = R.id.toolbar_button_right;
                                                                                            // The toolbar's right button is required as an
                                                                                            // ImageButton, although this fragment never gives it
                                                                                            // a listener.
                                                                                            if ((ImageButton) ViewFinder.findChildViewById(rootView, R.id.toolbar_button_right) != null) {
                                                                                                missingId = R.id.share_icon;
                                                                                                if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.share_icon) != null) {
                                                                                                    missingId = R.id.share_layout;
                                                                                                    RelativeLayout shareLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.share_layout);
                                                                                                    if (shareLayout != null) {
                                                                                                        missingId = R.id.share_text;
                                                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.share_text) != null) {
                                                                                                            missingId = R.id.sudoku_icon;
                                                                                                            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.sudoku_icon) != null) {
                                                                                                                missingId = R.id.sudoku_layout;
                                                                                                                RelativeLayout miniProgramLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.sudoku_layout);
                                                                                                                if (miniProgramLayout != null) {
                                                                                                                    missingId = R.id.sudoku_text;
                                                                                                                    if ((TextView) ViewFinder.findChildViewById(rootView, R.id.sudoku_text) != null) {
                                                                                                                        missingId = R.id.tb_person;
                                                                                                                        // The switch is the only stored view that is not a
                                                                                                                        // row layout, because its checked state is read and
                                                                                                                        // changed later.
                                                                                                                        SwitchButton personalizedSwitch = (SwitchButton) ViewFinder.findChildViewById(rootView, R.id.tb_person);
                                                                                                                        if (personalizedSwitch != null) {
                                                                                                                            missingId = R.id.terms_icon;
                                                                                                                            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.terms_icon) != null) {
                                                                                                                                missingId = R.id.terms_layout;
                                                                                                                                RelativeLayout termsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.terms_layout);
                                                                                                                                if (termsLayout != null) {
                                                                                                                                    missingId = R.id.terms_text;
                                                                                                                                    if ((TextView) ViewFinder.findChildViewById(rootView, R.id.terms_text) != null) {
                                                                                                                                        missingId = R.id.toolbar_text;
                                                                                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.toolbar_text) != null) {
                                                                                                                                            missingId = R.id.tv_person;
                                                                                                                                            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.tv_person) != null) {
                                                                                                                                                missingId = R.id.tv_person_desc;
                                                                                                                                                if ((TextView) ViewFinder.findChildViewById(rootView, R.id.tv_person_desc) != null) {
                                                                                                                                                    // Reached only when every lookup succeeded; the root
                                                                                                                                                    // is cast to NestedScrollView, so the layout's
                                                                                                                                                    // top-level view must be one.
                                                                                                                                                    binding = new SettingsBinding((NestedScrollView) rootView, copyrightLayout,
                                                                                                                                                            crashUploadLayout, feedbackLayout, fontSizeLayout, privacyLayout,
                                                                                                                                                            updateLayout, shareLayout, miniProgramLayout, personalizedSwitch,
                                                                                                                                                            termsLayout);
                                                                                                                                                    // Restores the saved PersonalizedState flag so the
                                                                                                                                                    // switch shows the stored choice each time the view
                                                                                                                                                    // is recreated.
                                                                                                                                                    boolean personalized = AppUtils.getBoolean(requireActivity(),"PersonalizedState");
                                                                                                                                                    binding.personalizedSwitch.setChecked(personalized);
                                                                                                                                                    // The listener is attached only after the saved
                                                                                                                                                    // state is applied, so applying it cannot reach
                                                                                                                                                    // CheckedChangeListener.
                                                                                                                                                    binding.personalizedSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
                                                                                                                                                    // The mini-program row becomes visible only when the
                                                                                                                                                    // feature is enabled; otherwise it keeps the
                                                                                                                                                    // visibility from the layout, and it still gets a
                                                                                                                                                    // click listener below.
                                                                                                                                                    if(AppUtils.isMiniProgramEnabled(requireActivity()))
                                                                                                                                                    {
                                                                                                                                                        binding.miniProgramLayout.setVisibility(View.VISIBLE);
                                                                                                                                                    }
                                                                                                                                                    // Every row shares this fragment as its listener,
                                                                                                                                                    // and onClick tells them apart by view id.
                                                                                                                                                    binding.fontSizeLayout.setOnClickListener(this);
                                                                                                                                                    binding.crashUploadLayout.setOnClickListener(this);
                                                                                                                                                    binding.updateLayout.setOnClickListener(this);
                                                                                                                                                    binding.shareLayout.setOnClickListener(this);
                                                                                                                                                    binding.feedbackLayout.setOnClickListener(this);
                                                                                                                                                    binding.privacyLayout.setOnClickListener(this);
                                                                                                                                                    binding.miniProgramLayout.setOnClickListener(this);
                                                                                                                                                    binding.copyrightLayout.setOnClickListener(this);
                                                                                                                                                    binding.termsLayout.setOnClickListener(this);
                                                                                                                                                    return binding.root;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only reached when a lookup returned null; getResourceName turns the id into
            // package:type/name form, so a missing share_text gives a message ending in
            // id/share_text.
            String resourceName = rootView.getResources().getResourceName(missingId);
            // Throwing here makes a layout without a required view fail as soon as the screen is
            // created, not later on a tap.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
