package com.u8.sdk;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eltator.mobile.gamenotice.jsonUtil.GetImgPath;
import com.eltator.mobile.utils.ImageUtils;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.util.List;

public class EltatorTest extends EltatorExample {
	private String webUrl() {
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
	}

	@Test
	public void supportsAndOrientation() {
		EltatorUser user = new EltatorUser(act);
		assertTrue(user.isSupportMethod("login") && new EltatorPay(act).isSupportMethod("pay"));
		assertFalse(user.isSupportMethod("pay"));
		assertEquals(0, act.getRequestedOrientation()); // landscape
		platform.twSetScreenOrientation(2);
		assertEquals(4, act.getRequestedOrientation()); // sensor
	}

	@Test
	public void loginBeforeInitThenLogout() throws Exception {
		EltatorSDK.getInstance().login(act);
		String json = after(() -> enter("player", "secret"));
		assertEquals(List.of("1 init success", "4 " + platform.twGetSessionId(act), json), results);
		assertTrue(json.contains("\"openid\":\"player\""));
		assertEquals("logout", after(() -> platform.twLogout(act, null)));
		assertNull(U8SDK.getInstance().getUToken());
	}

	@Test
	public void refusals() throws Exception {
		EltatorUser user = new EltatorUser(act);
		user.login();
		assertEquals("5 login failed", after(() -> enter("player", "wrong")));
		user.login();
		assertEquals("5 login failed", after(() -> press(BUTTON_NEGATIVE)));
		platform.twSetRegisterListener(code -> results.add("register " + code));
		platform.twRegister(act);
		assertEquals("register 1", after(() -> enter("player", "pw")));
		shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("0 The network now is unavailable", after(user::login));
	}

	@Test
	public void payCancelledOrRefused() throws Exception {
		assertEquals(-1, platform.twPayForCoin(6, "o1", "3", act, code -> fail()));
		login("player", "secret");
		new EltatorPay(act).pay(new PayParams(6, "o1", "3"));
		assertEquals("11 pay canceled", after(() -> press(BUTTON_NEGATIVE)));
		server.sessions.clear();
		new EltatorPay(act).pay(new PayParams(6, "o1", "3"));
		assertEquals("11 pay failed. error:", after(() -> press(BUTTON_POSITIVE)));
	}

	@Test
	public void autoLoginUntilAccountSaved() throws Exception {
		platform.setAutoLogin(act, true);
		EltatorUser user = login("player", "secret");
		Object dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(after(user::login).contains("player"));
		platform.twSaveU8Account(act, "player", "Hero");
		user.login();
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void personalCenterLogsOutAndExits() throws Exception {
		login("player", "secret");
		platform.twSetOnExitPlatform(() -> results.add("exit"));
		platform.twEnterPersonalCenter(act, () -> results.add("logout finish"));
		act.getFragmentManager().executePendingTransactions();
		press(BUTTON_POSITIVE);
		waitFor(() -> results.contains("exit"));
		assertEquals(List.of("logout", "logout finish", "exit"), results.subList(3, 6));
	}

	@Test
	public void noticeWebPagesAndBaiNap() throws Exception {
		server.notices.put("1", "http://127.0.0.1/notice.png");
		platform.twInitSDK(act, "1", "key");
		waitFor(() -> GetImgPath.getInstance().getImgPath("1") != null);
		platform.showGameNotice(act, "2");
		assertNull(ShadowDialog.getLatestDialog());
		platform.showGameNotice(act, "1");
		assertEquals("http://127.0.0.1/notice.png", webUrl());
		platform.twEnterForgetPwdCenter(act);
		assertEquals(server.url() + "forget?appid=1", webUrl());
		meta.putInt("ELTATOR_BAINAP", 1);
		platform.twInitSDK(act, "1", "key");
		assertEquals(server.url() + "bainap?appid=1", webUrl());
	}

	@Test
	public void activationOnceRoleDataAndDebugLog() throws Exception {
		platform.twSetDebugMode(act);
		platform.twInitSDK(act, "1", "key");
		waitFor(() -> ImageUtils.getSharePreferences(act).getBoolean("eltator_activated", false));
		new EltatorUser(act).submitExtraData(new UserExtraData(1, 3, "S", "r0", "H", "9", 5));
		platform.twUpData(act, 1, "1", 3, "S3", "42", "r1", "Hero", "9", 50);
		waitFor(() -> server.records.containsKey("updata"));
		assertEquals("1234", server.records.get("updata").get(0).get("gameid"));
		assertEquals(1, server.records.get("updata").size()); // no UToken: dropped
		assertEquals(1, server.records.get("activate").size());
		assertTrue(ShadowLog.getLogsForTag("SystemService").get(0).msg.startsWith(server.url()));
	}
}
