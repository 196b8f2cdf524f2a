/*
 * Handles the two buttons of the privacy dialog shown by PoemFragment: declining dismisses it and
 * finishes the activity, while agreeing dismisses it, records that the dialog need not return, and
 * only then starts the analytics and ad SDKs.
 */
package app.poem;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.elnenia.MyApplication;
import com.elnenia.widget.PrivacyPolicyDialog;

public final class PolicyDialogListener implements PrivacyPolicyDialog.onButtonClickListener {

	public final PrivacyPolicyDialog dialog;

	public final PoemFragment fragment;

	public PolicyDialogListener(PoemFragment fragment, PrivacyPolicyDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onReadClick() {
		dialog.dismiss();
		// Declining closes the hosting activity, so the app is not used without consent.
		fragment.requireActivity().finish();
	}

	@Override
	public void onAgreeClick() {
		dialog.dismiss();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
		SharedPreferences.Editor edit = pref.edit();
		// PoemFragment reads this key before showing the dialog; apply writes it in the
		// background.
		edit.putBoolean("show_policy_dialog_for_once", false);
		edit.apply();
		//init umeng
		UMConfigure.preInit(fragment.requireActivity(), "YOUR_UMENG_APP_KEY", "");
		UMConfigure.init(fragment.requireActivity(), UMConfigure.DEVICE_TYPE_PHONE, "");
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		//init ad
		GDTAdSdk.initWithoutStart(fragment.requireActivity(), "YOUR_GDT_APP_ID");
		GDTAdSdk.start(new EmptyStartListener());
		GlobalSetting.setChannel(MyApplication.getChannelId(fragment.requireActivity()));
	}
}
