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
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;
import com.elnenia.widget.SwitchButton;

import java.util.HashMap;

/**
 * Settings screen. Every clickable row in the layout sends its clicks to this fragment, and
 * onClick branches on the clicked view's id.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    public SettingsBinding binding;
    /**
     * Each branch opens one screen, app or dialog. Clicks on ids that match no branch do nothing.
     */
    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == 2131230967)
        {
            Intent intent = new Intent(getActivity(), FontSizeSetActivity.class);
            // 以请求码 1 启动字体设置页
            if (this.fragmentHost == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            FragmentManagerHelper helper = getParentFragmentManager();
            if (helper.startActivityLauncher == null) {
                throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
            }
            // The pending entry records this fragment's who and request code 1, so the returned
            // result can be routed back here. It is queued before the launch starts.
            PendingResult pending = new PendingResult();
            pending.who = who;
            pending.requestCode = 1;
            helper.launchedFragments.addLast(pending);
            ResultLauncher launcher = helper.startActivityLauncher;
            ResultRegistry registry = (ResultRegistry) launcher.registry;
            HashMap keyToRequestCode = registry.keyToRequestCode;
            String key = (String) launcher.key;
            // This is the registry's own code for the launcher key, not the 1 stored above. Null
            // means the launcher was never registered.
            Integer requestCode = (Integer) keyToRequestCode.get(key);
            ResultContract contract = (ResultContract) launcher.contract;
            if (requestCode == null) {
                throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                        + " and input " + intent
                        + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
            }
            // The key is marked as launched before onLaunch. If onLaunch throws, the mark is
            // removed and the same exception is rethrown, so the key is not left marked.
            registry.launchedKeys.add(key);
            try {
                registry.onLaunch(requestCode, contract, intent);
            } catch (Exception e) {
                registry.launchedKeys.remove(key);
                throw e;
            }
        }
        else if (viewId == 2131231156)
        {
               //前往商店
                Context context = this.getActivity();
                // Any failure here, including no app able to open the market: URI or getActivity
                // returning null, is only printed.
                try{
                    //启动商店客户端
                    String pk = "org.example.app";
                    if (!TextUtils.isEmpty(pk)) {
                        Uri uri = Uri.parse("market://details?id=" + pk);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty("")) {
                            intent.setPackage("");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                catch(Exception e){e.printStackTrace();}
        } else if (viewId == 2131231196)
        {
                Context context = this.getActivity();
                String chooseTitle = this.getString(2131755199);
                String emailSubject = this.getString(2131755198);

                String body = this.getString(2131755197);
                // With an empty body nothing is sent, and the click has no effect.
                if (!TextUtils.isEmpty(body))
                {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The subject extra is only added when its string is non-empty.
                    if (!TextUtils.isEmpty(emailSubject))
                        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, body);
                    // A non-empty title wraps the intent in a chooser, so the app list is shown on
                    // every share. Without a title, the plain intent is started directly.
                    if (!TextUtils.isEmpty(chooseTitle))
                        context.startActivity(Intent.createChooser(intent, chooseTitle));
                    else
                        context.startActivity(intent);
                }
        } else if (viewId == 2131231150)
        {
            // The privacy and terms rows open in-app screens and expect no result.
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (viewId == 2131231263)
        {
            Intent intent = new Intent(getActivity(), TermsActivity.class);
            startActivity(intent);
        } else if (viewId == 2131230942)
        {

                try {
                    // SENDTO with a mailto: URI is only matched by mail apps, so general share
                    // targets are not offered.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
                    // The subject is the first string wrapped in 【】, followed by the second
                    // string.
                    String send_to = "【"+getString(2131755036)+"】"+getString(2131755112);
                    String content = "";
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, send_to);
                    emailIntent.putExtra(Intent.EXTRA_TEXT, content);
                    startActivity(emailIntent);
                }
                catch (Exception e)
                {

                    // This runs when starting the mail intent throws, for example when no mail app
                    // is installed. A dialog offers another feedback channel instead.
                    // requireActivity throws if the fragment is detached.
                    Context mContext = this.requireActivity();
                    AlertBuilder builder = new AlertBuilder(mContext);
                    AlertParams p = (AlertParams) builder.params;
                    p.title = "意见反馈";
                    p.message = "添加客服微信(example_service)反馈问题";
                    // Being cancelable, the dialog also closes on back or an outside tap, not only
                    // via the positive button.
                    p.cancelable = true;
                    DialogInterface.OnClickListener dismissListener = new DismissClickListener();
                    p.positiveButtonText = "确定";
                    p.positiveButtonListener = dismissListener;
                    builder.create().show();
                }

        } else if (viewId == 2131230825)
        {
            try{
                // The address opens in whatever app handles VIEW for it, usually a browser. A
                // failure such as no handler is only printed.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://beian.miit.gov.cn/");
                intent.setData(content_url);
                startActivity(intent);
            }
            catch(Exception e){e.printStackTrace();}
        } else if (viewId == 2131231244)
        {
            String appId = "YOUR_WECHAT_APP_ID"; // 填写微信 AppID
            // A new IWXAPI object is created on every click from the app id above.
            IWXAPI api = WXAPIFactory.createWXAPI(requireActivity(), appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填写微信小程序原始 ID
            // This requests the release build of the mini program named by userName.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
    }

    /**
     * Nothing in the app sends setting events yet.
     */
    public final void processSettingChanged(int operation) {
    }

    /**
     * Inflates the settings layout, checks that every required child view exists, builds the
     * binding and wires the listeners. Throws NullPointerException naming the first view that is
     * missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
            // The inflater is created once and reused on later calls.
            if (this.layoutInflater == null) {
                this.layoutInflater = performGetLayoutInflater(null);
            }
            // The layout is inflated without a parent, so the root gets no layout params from
            // container. The root must be a NestedScrollView, because the binding casts it to one.
            View rootView = this.layoutInflater.inflate(2131427385, null, false);
            // 逐个检查布局中的必需控件，缺失时抛出异常
            int missingId = 2131230824;
            if ((ImageView) ViewFinder.findChildViewById(rootView, 2131230824) != null) {
                missingId = 2131230825;
                RelativeLayout copyrightLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131230825);
                if (copyrightLayout != null) {
                    missingId = 2131230826;
                    if ((TextView) ViewFinder.findChildViewById(rootView, 2131230826) != null) {
                        missingId = 2131230938;
                        if ((ImageView) ViewFinder.findChildViewById(rootView, 2131230938) != null) {
                            missingId = 2131230939;
                            RelativeLayout crashUploadLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131230939);
                            if (crashUploadLayout != null) {
                                missingId = 2131230940;
                                if ((TextView) ViewFinder.findChildViewById(rootView, 2131230940) != null) {
                                    missingId = 2131230941;
                                    if ((ImageView) ViewFinder.findChildViewById(rootView, 2131230941) != null) {
                                        missingId = 2131230942;
                                        RelativeLayout feedbackLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131230942);
                                        if (feedbackLayout != null) {
                                            missingId = 2131230943;
                                            if ((TextView) ViewFinder.findChildViewById(rootView, 2131230943) != null) {
                                                missingId = 2131230966;
                                                if ((ImageView) ViewFinder.findChildViewById(rootView, 2131230966) != null) {
                                                    missingId = 2131230967;
                                                    RelativeLayout fontSizeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131230967);
                                                    if (fontSizeLayout != null) {
                                                        missingId = 2131230968;
                                                        if ((TextView) ViewFinder.findChildViewById(rootView, 2131230968) != null) {
                                                            missingId = 2131231025;
                                                            if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231025) != null) {
                                                                missingId = 2131231141;
                                                                if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231141) != null) {
                                                                    missingId = 2131231149;
                                                                    if ((ImageView) ViewFinder.findChildViewById(rootView, 2131231149) != null) {
                                                                        missingId = 2131231150;
                                                                        RelativeLayout privacyLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231150);
                                                                        if (privacyLayout != null) {
                                                                            missingId = 2131231151;
                                                                            if ((TextView) ViewFinder.findChildViewById(rootView, 2131231151) != null) {
                                                                                missingId = 2131231155;
                                                                                if ((ImageView) ViewFinder.findChildViewById(rootView, 2131231155) != null) {
                                                                                    missingId = 2131231156;
                                                                                    RelativeLayout updateLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231156);
                                                                                    if (updateLayout != null) {
                                                                                        missingId = 2131231157;
                                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, 2131231157) != null) {
                                                                                            missingId = 2131231179;
                                                                                            if ((ImageButton) ViewFinder.findChildViewById(rootView, 2131231179) != null) {
                                                                                                missingId = 2131231195;
                                                                                                if ((ImageView) ViewFinder.findChildViewById(rootView, 2131231195) != null) {
                                                                                                    missingId = 2131231196;
                                                                                                    RelativeLayout shareLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231196);
                                                                                                    if (shareLayout != null) {
                                                                                                        missingId = 2131231197;
                                                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, 2131231197) != null) {
                                                                                                            missingId = 2131231243;
                                                                                                            if ((ImageView) ViewFinder.findChildViewById(rootView, 2131231243) != null) {
                                                                                                                missingId = 2131231244;
                                                                                                                RelativeLayout miniProgramLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231244);
                                                                                                                if (miniProgramLayout != null) {
                                                                                                                    missingId = 2131231245;
                                                                                                                    if ((TextView) ViewFinder.findChildViewById(rootView, 2131231245) != null) {
                                                                                                                        missingId = 2131231261;
                                                                                                                        SwitchButton personalizedSwitch = (SwitchButton) ViewFinder.findChildViewById(rootView, 2131231261);
                                                                                                                        if (personalizedSwitch != null) {
                                                                                                                            missingId = 2131231262;
                                                                                                                            if ((ImageView) ViewFinder.findChildViewById(rootView, 2131231262) != null) {
                                                                                                                                missingId = 2131231263;
                                                                                                                                RelativeLayout termsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, 2131231263);
                                                                                                                                if (termsLayout != null) {
                                                                                                                                    missingId = 2131231264;
                                                                                                                                    if ((TextView) ViewFinder.findChildViewById(rootView, 2131231264) != null) {
                                                                                                                                        missingId = 2131231312;
                                                                                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, 2131231312) != null) {
                                                                                                                                            missingId = 2131231313;
                                                                                                                                            if ((TextView) ViewFinder.findChildViewById(rootView, 2131231313) != null) {
                                                                                                                                                missingId = 2131231314;
                                                                                                                                                if ((TextView) ViewFinder.findChildViewById(rootView, 2131231314) != null) {
                                                                                                                                                    // Only the containers and the switch used below are
                                                                                                                                                    // kept in the binding. The icon and text views are
                                                                                                                                                    // checked for presence only.
                                                                                                                                                    binding = new SettingsBinding((NestedScrollView) rootView, copyrightLayout,
                                                                                                                                                            crashUploadLayout, feedbackLayout, fontSizeLayout, privacyLayout,
                                                                                                                                                            updateLayout, shareLayout, miniProgramLayout, personalizedSwitch,
                                                                                                                                                            termsLayout);
                                                                                                                                                    // The switch state is restored before its listener
                                                                                                                                                    // is attached, so setting the saved value does not
                                                                                                                                                    // fire CheckedChangeListener.
                                                                                                                                                    boolean personlized = AppUtils.getBoolean(requireActivity(),"PersonalizedState");
                                                                                                                                                    binding.personalizedSwitch.setChecked(personlized);
                                                                                                                                                    binding.personalizedSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
                                                                                                                                                    // The row is only ever made visible here. When the
                                                                                                                                                    // feature is disabled, the row keeps the visibility
                                                                                                                                                    // given in the layout.
                                                                                                                                                    if(AppUtils.isMiniProgramEnabled(requireActivity()))
                                                                                                                                                    {
                                                                                                                                                        binding.miniProgramLayout.setVisibility(View.VISIBLE);
                                                                                                                                                    }
                                                                                                                                                    // All rows share this fragment as their click
                                                                                                                                                    // listener. The switch is handled separately by its
                                                                                                                                                    // own change listener.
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
            // getResourceName gives the id's full resource name, so the message names the layout
            // view rather than a bare number.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
