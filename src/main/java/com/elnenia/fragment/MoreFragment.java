/*
 * Builds the app's "more" settings page. onCreateView inflates the layout, binds the views, sets
 * the personalised-recommendation switch from a stored preference and wires it to
 * savePersonalizedState. It also shows or hides the sudoku and rating rows based on channel,
 * ad-config and preference values. Each row tap reaches onViewClicked, which switches on the view
 * id to open the font-size screen, an app-store page, a share sheet, a WeChat mini program, a
 * feedback mail, the policy and terms pages, or a web page. The "PersonalizedState" preference is
 * the state shared between view creation and later toggles.
 */
package com.elnenia.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import util.ChannelUtils;

import com.orangestudio.adlibrary.model.bean.AdTotalBean;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.elnenia.R;
import com.elnenia.activity.FontSizeSetActivity;
import com.elnenia.activity.PrivacyPolicyActivity;
import com.elnenia.activity.TermsActivity;
import com.elnenia.widget.SwitchButton;

import ad.AdConfigUtils;

import base.BaseFragment;
import base.DialogClickListener;

import channel.ChannelChecker;

/**
 * @describe 更多
 */
public class MoreFragment extends BaseFragment {
    @BindView(R.id.font_size_layout)
    RelativeLayout fontSizeLayout; //字体大小设置
    @BindView(R.id.favour_layout)
    RelativeLayout favourLayout;
    @BindView(R.id.rate_layout)
    RelativeLayout rateLayout; //给个好评
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout; //分享
    @BindView(R.id.feed_back_layout)
    RelativeLayout feedBackLayout; //意见反馈
    @BindView(R.id.privacy_policy_layout)
    RelativeLayout privacyPolicyLayout; //隐私政策
    @BindView(R.id.terms_layout)
    RelativeLayout termsLayout; //用户条款
    @BindView(R.id.beian_layout)
    RelativeLayout beianLayout; //备案信息
    @BindView(R.id.tb_person)
    SwitchButton tbPerson; //个性化推荐开关
    /**
     * onCreateView only ever makes this row visible; its starting visibility comes from the
     * layout.
     */
    @BindView(R.id.sudoku_layout)
    RelativeLayout sudokuLayout; //数独

    public static final int INITIAL_STATE = 0;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Must run before tbPerson, sudokuLayout or rateLayout are used below, because they stay
        // null until bound.
        ButterKnife.bind(this, view);
        //获取个人信息状态
        FragmentActivity activity = requireActivity();
        // With no stored value the switch starts on, because the default passed is true.
        boolean personalizedState = activity == null ||
                PreferenceManager.getDefaultSharedPreferences(activity)
                        .getBoolean("PersonalizedState", true);
        // Set before the listener is attached, so restoring the stored value does not trigger
        // savePersonalizedState.
        tbPerson.setChecked(personalizedState);
        //记录个人信息状态
        tbPerson.setOnCheckedChangeListener((buttonView, isPersonalizedState) -> savePersonalizedState(this, isPersonalizedState));
        //渠道与广告配置决定是否显示数独入口
        String channelCode = ChannelUtils.getChannel(requireActivity());
        AdTotalBean adTotalBean = AdConfigUtils.getAdTotalBean(requireActivity());
        // showSingle is true unless "show_policy_dialog_for_once" has been stored as false.
        boolean showSingle = requireActivity() == null
                || PreferenceManager.getDefaultSharedPreferences(requireActivity()).
                getBoolean("show_policy_dialog_for_once", true);
        // The sudoku row needs splash ads enabled for this channel and showSingle false. With
        // those met, channel "huawei" or "honor" also needs ChannelChecker.isAllowed, while any
        // other channel shows the row directly.
        if (AdConfigUtils.isAdEnabled(requireActivity(), adTotalBean, "splash", channelCode) && !showSingle) {
            if ("huawei".equals(channelCode) || "honor".equals(channelCode)) {
                if (ChannelChecker.isAllowed(requireActivity())) {
                    sudokuLayout.setVisibility(View.VISIBLE);
                }
            } else {
                sudokuLayout.setVisibility(View.VISIBLE);
            }
        }
        // This channel comes from the analytics SDK, not from channelCode above; only the value
        // "honor" hides the rating row.
        String channel = AnalyticsConfig.getChannel(requireActivity());
        if ("honor".equals(channel)) {
            rateLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Static with the fragment passed explicitly; the switch's lambda passes this.
     */
    public static void savePersonalizedState(MoreFragment fragment, boolean isPersonalizedState) {
        FragmentActivity activity = fragment.requireActivity();
        // The stored value is read from the switch itself, while the SDK value below comes from
        // the listener's argument.
        boolean switchState = fragment.tbPerson.isChecked();

        if (activity != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("PersonalizedState", switchState);
            // apply queues the write and returns at once without waiting for it to reach storage.
            editor.apply();
        }

        // Switch on maps to 0 and off maps to 1 for GlobalSetting.
        int stateValue = isPersonalizedState ? 0 : 1;
        GlobalSetting.setPersonalizedState(stateValue);
    }

    /**
     * The ids here decide which rows route to onViewClicked; favour_layout is listed but matches
     * no case, so its taps fall to default and do nothing.
     */
    @OnClick({R.id.sudoku_layout, R.id.font_size_layout, R.id.favour_layout,
            R.id.rate_layout, R.id.beian_layout, R.id.share_layout, R.id.feed_back_layout,
            R.id.privacy_policy_layout, R.id.terms_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.font_size_layout: //字体大小
                Intent intent = new Intent(getActivity(), FontSizeSetActivity.class);
                // Request code 1 identifies this launch when its result comes back to the
                // fragment.
                startActivityForResult(intent, 1);
                break;
            case R.id.rate_layout: //评论
                Context context = getActivity();
                try {
                    String url = "com.example.poem";
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    Uri uri = Uri.parse("market://details?id=" + url);
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                    // An empty appPkg skips setPackage, leaving any installed store free to handle
                    // the URI.
                    String appPkg = "";
                    if (!TextUtils.isEmpty(appPkg)) {
                        intent1.setPackage(appPkg);
                    }
                    // Needed because the launch goes through a plain Context rather than the
                    // fragment.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.share_layout: //分享
                Context activity = getActivity();
                String title = getString(R.string.share_title);
                String subject = getString(R.string.share_with_sbject);
                String text = getString(R.string.share_with_content);
                // Nothing is shared when the content string is empty. The subject is optional, and
                // a non-empty title wraps the intent in a chooser.
                if (!TextUtils.isEmpty(text)) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    if (!TextUtils.isEmpty(subject)) {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    if (!TextUtils.isEmpty(title)) {
                        activity.startActivity(Intent.createChooser(shareIntent, title));
                    } else {
                        activity.startActivity(shareIntent);
                    }
                }
                break;
            case R.id.sudoku_layout: //数独
                // Creates the WeChat API for this activity with the app id and sends a request to
                // launch the mini program named by req.userName.
                IWXAPI weixinAPI = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.miniprogramType = 0;
                weixinAPI.sendReq(req);
                break;
            case R.id.feed_back_layout: //意见反馈
                try {
                    // ACTION_SENDTO with a mailto URI limits handlers to mail apps; the subject is
                    // the app name in 【】 followed by the feedback menu label.
                    Intent data = new Intent(Intent.ACTION_SENDTO);
                    data.setData(Uri.parse("mailto:feedback@mail.example"));
                    data.putExtra(Intent.EXTRA_SUBJECT, "【" + getString(com.qq.e.R.string.app_name) + "】" + getString(R.string.menu_feed_back));
                    data.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(data);
                } catch (Exception e) {
                    // If no mail app can take the intent, a cancelable dialog shows an alternative
                    // contact instruction, and DialogClickListener handles its confirm button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                    builder.setTitle("意见反馈");
                    builder.setMessage("添加客服微信(support_wechat)反馈问题");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogClickListener());
                    builder.create().show();
                }
                break;
            case R.id.privacy_policy_layout: //隐私政策
                Intent intent4 = new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent4);
                break;
            case R.id.terms_layout: //用户条款
                Intent i = new Intent(getActivity(), TermsActivity.class);
                startActivity(i);
                break;
            case R.id.beian_layout:
                try {
                    // Opens the public filing-information page in a browser; failure is logged
                    // only.
                    Intent intent2 = new Intent();
                    intent2.setAction(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://beian.miit.gov.cn/"));
                    startActivity(intent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
