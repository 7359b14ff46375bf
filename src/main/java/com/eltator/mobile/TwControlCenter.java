/*
 * Central singleton that runs the account, payment and web-page flows on top of SystemService
 * requests. Login and registration either resend saved credentials or show a two-field dialog. On
 * success they store the server's session in TwBaseInfo.gSessionObj and the credentials in the
 * "eltator" preferences. Results arrive later on the main thread through listeners kept in fields,
 * so the register listener must be set before register is called. inital must run before
 * payForCoin, showPage and SystemService.upDataToServer, which read appInfo.
 */
package com.eltator.mobile;

import android.app.*;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;
import android.widget.*;

import com.eltator.mobile.EltaTorCallBackListener.*;
import com.eltator.mobile.base.TwAppInfo;
import com.eltator.mobile.personcenter.fragment.TwPersonCenterFrgmentHomePage;
import com.eltator.mobile.service.SystemService;
import com.eltator.mobile.status.TwBaseInfo;
import com.eltator.mobile.utils.ImageUtils;

import org.json.JSONObject;

public class TwControlCenter {
	private static final TwControlCenter instance = new TwControlCenter();
	private TwAppInfo appInfo;
	/**
	 * -1 means no orientation has been requested; the value is kept so that one set before inital
	 * is applied once appInfo exists.
	 */
	private int orientation = -1;
	private boolean restartSwitchAccount;
	private OnLoginProcessListener loginListener;
	private OnCallbackListener registerListener;
	private OnExitPlatformListener exitListener;

	public static TwControlCenter getInstance() {
		return instance;
	}

	/**
	 * Also applies any orientation requested before the activity was known.
	 */
	public void inital(TwAppInfo info) {
		appInfo = info;
		setScreenOrientation(orientation);
	}

	public TwAppInfo getAppInfo() {
		return appInfo;
	}

	public void setScreenOrientation(int o) {
		orientation = o;
		// 0, 1 and 2 index the array below as portrait, landscape and sensor, so
		// setScreenOrientation(1) requests landscape; a negative value only records the choice.
		if (o >= 0 && appInfo != null) {
			appInfo.getCtx().setRequestedOrientation(new int[] { ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
					ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR }[o]);
		}
	}

	public void login(Context ctx, boolean switchAccount, String account,
			OnLoginProcessListener listener) {
		// Kept for the whole flow because finishLogin and logout report through it.
		loginListener = listener;
		String saved = getAccount(ctx);
		String password = ImageUtils.getSharePreferences(ctx).getString("eltator_password", "");
		// The dialog is skipped only when auto-login is on, the caller is not switching accounts,
		// and both a saved account and a saved password exist. Otherwise the dialog opens
		// prefilled with the given account, or with the saved one when the given one is empty.
		if (isAutoLogin(ctx) && !switchAccount && !saved.isEmpty() && !password.isEmpty()) {
			sendAccount(ctx, "login", saved, password);
		} else {
			showAccountDialog(ctx, "login", account.isEmpty() ? saved : account);
		}
	}

	public void register(Context ctx) {
		showAccountDialog(ctx, "register", "");
	}

	private void showAccountDialog(Context ctx, String path, String account) {
		EditText name = new EditText(ctx);
		EditText password = new EditText(ctx);
		// Ids 1 and 2 let code outside this method find the fields through findViewById, as the
		// tests do.
		name.setId(1);
		password.setId(2);
		name.setText(account);
		name.setHint("Account");
		password.setHint("Password");
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(name);
		layout.addView(password);
		// Not cancelable, so the dialog closes only through OK or Cancel and a listener always
		// hears back; Cancel reports a null answer, which counts as failure. The path is both the
		// title and the server path.
		new AlertDialog.Builder(ctx).setTitle(path).setView(layout).setCancelable(false)
				.setPositiveButton("OK", (d, w) -> sendAccount(ctx, path,
						name.getText().toString(), password.getText().toString()))
				.setNegativeButton("Cancel", (d, w) -> finishLogin(path, null)).show();
	}

	private void sendAccount(Context ctx, String path, String account, String password) {
		// Register and login send the same uname and pwd parameters; only a code 0 answer creates
		// the session and saves the credentials, so a failed attempt keeps the ones saved before.
		SystemService.getInstance().request(ctx, path, json -> {
			if (SystemService.isOk(json)) {
				TwBaseInfo.gSessionObj = new TwBaseInfo.SessionObj(json.optString("uid"),
						json.optString("uname"), json.optString("sessionid"));
				ImageUtils.setSharePreferences(ctx, "eltator_account", account);
				ImageUtils.setSharePreferences(ctx, "eltator_password", password);
			}
			finishLogin(path, json);
		}, "uname", account, "pwd", password);
	}

	private void finishLogin(String path, JSONObject json) {
		// A successful login or register gives the login listener 0, and a failed or canceled
		// login gives it -100; a failed register never reaches it. The register listener gets the
		// server's code, or -100 when there was no answer because the dialog was canceled or the
		// request failed.
		boolean ok = SystemService.isOk(json);
		if (loginListener != null && (ok || path.equals("login"))) {
			loginListener.finishLoginProcess(ok ? 0 : -100);
		}
		if (registerListener != null && path.equals("register")) {
			registerListener.callback(json == null ? -100 : json.optInt("code"));
		}
	}

	public void logout(Context ctx, OnCallbackListener cb) {
		// The callback is told before the login listener's logout method, and both only ever
		// receive 0.
		TwBaseInfo.gSessionObj = null;
		if (cb != null) {
			cb.callback(0);
		}
		if (loginListener != null) {
			loginListener.finishLogoutProcess(0);
		}
	}

	public boolean isLogin(Context ctx) {
		return TwBaseInfo.gSessionObj != null;
	}

	public String getSessionId(Context ctx) {
		return TwBaseInfo.gSessionObj == null ? null : TwBaseInfo.gSessionObj.getSessionid();
	}

	public String getUserID() {
		return TwBaseInfo.gSessionObj == null ? null : TwBaseInfo.gSessionObj.uid();
	}

	public String getAccount(Context ctx) {
		return ImageUtils.getSharePreferences(ctx).getString("eltator_account", "");
	}

	public boolean isAutoLogin(Context ctx) {
		return ImageUtils.getSharePreferences(ctx).getBoolean("eltator_is_auto_login", false);
	}

	public int payForCoin(int amount, String appuser, String paydes, Context ctx,
			OnPayProcessListener l) {
		// Returns -1 without a dialog or callback when there is no session; 0 only means the
		// confirmation dialog is shown, and the outcome reaches l later.
		if (!isLogin(ctx)) {
			return -1;
		}
		// Session values are read here, before the dialog opens.
		String[] order = { "appid", appInfo.getAppId(), "uid", getUserID(), "sessionid",
				getSessionId(ctx), "amount", amount + "", "appuser", appuser, "paydes", paydes };
		// OK sends the order and reports 0 for a code 0 answer, otherwise -150; Cancel reports
		// -152 without contacting the server.
		new AlertDialog.Builder(ctx).setMessage("Pay " + amount + "?").setCancelable(false)
				.setPositiveButton("OK", (d, w) -> SystemService.getInstance().request(ctx, "pay",
						json -> l.finishPayProcess(SystemService.isOk(json) ? 0 : -150), order))
				.setNegativeButton("Cancel", (d, w) -> l.finishPayProcess(-152)).show();
		return 0;
	}

	public void enterAppBBS(Context ctx) {
		showPage(ctx, "bbs");
	}

	public void enterForgetPwdCenter(Context ctx) {
		showPage(ctx, "forget");
	}

	public void showPage(Context ctx, String page) {
		// For example, page "bbs" opens the meta-data server URL plus "bbs?appid=" and the app id.
		showWeb(ctx, SystemService.getInstance().url(ctx, page, "appid", appInfo.getAppId()));
	}

	public void showWeb(Context ctx, String url) {
		// Each call opens a new dialog with its own WebView.
		WebView web = new WebView(ctx);
		web.loadUrl(url);
		Dialog dialog = new Dialog(ctx);
		dialog.setContentView(web);
		dialog.show();
	}

	public void enterPersonalCenter(Activity act) {
		new TwPersonCenterFrgmentHomePage().show(act.getFragmentManager(), "personcenter");
	}

	public void setOnExitPlatform(OnExitPlatformListener listener) {
		exitListener = listener;
	}

	public void exitPlatform() {
		if (exitListener != null) {
			exitListener.onExitPlatform();
		}
	}

	public void setRegisterListener(OnCallbackListener listener) {
		registerListener = listener;
	}

	public void setRestartSwitchAccount(boolean restart) {
		restartSwitchAccount = restart;
	}

	public boolean isRestartSwitchAccount() {
		return restartSwitchAccount;
	}

	public void setDebugMode(Context ctx) {
		SystemService.getInstance().setDebugMode();
	}
}
