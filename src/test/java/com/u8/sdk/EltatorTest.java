package com.u8.sdk;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class EltatorTest extends EltatorExample {
	@Test
	public void loginBeforeInitThenLogout() throws Exception {
		EltatorSDK.getInstance().login(act);
		String json = after(() -> enter("player", "secret"));
		assertEquals(List.of("1 init success", "4 " + platform.twGetSessionId(act), json), results);
		assertTrue(json.contains("\"openid\":\"player\""));
		assertEquals("logout", after(() -> platform.twLogout(act, null)));
	}

	@Test
	public void initSupportedMethodsAndRefusals() throws Exception {
		EltatorUser user = new EltatorUser(act);
		assertEquals(List.of("1 init success"), results);
		assertTrue(user.isSupportMethod("login") && new EltatorPay(act).isSupportMethod("pay"));
		assertFalse(user.isSupportMethod("pay"));
		user.login();
		assertEquals("5 login failed", after(() -> enter("player", "wrong")));
		platform.twSetRegisterListener(code -> results.add("register " + code));
		platform.twRegister(act);
		assertEquals("register 1", after(() -> enter("player", "pw")));
		shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("0 The network now is unavailable", after(user::login));
	}

	@Test
	public void roleDataNeedsUToken() throws Exception {
		new EltatorUser(act).submitExtraData(new UserExtraData(1, 3, "S", "r0", "H", "9", 5));
		login("player", "secret").submitExtraData(new UserExtraData(1, 3, "S", "r1", "H", "9", 5));
		waitFor(() -> server.records.containsKey("updata"));
		assertEquals("r1", server.records.get("updata").get(0).get("roleid"));
	}

	@Test
	public void payCancelledOrRefused() throws Exception {
		platform.twLogout(act, null);
		assertEquals(-1, platform.twPayForCoin(6, "o1", "3", act, code -> fail()));
		login("player", "secret");
		new EltatorPay(act).pay(new PayParams(6, "o1", "3"));
		assertEquals("11 pay canceled", after(() -> press(BUTTON_NEGATIVE)));
		server.sessions.clear();
		new EltatorPay(act).pay(new PayParams(6, "o1", "3"));
		assertEquals("11 pay failed. error:", after(() -> press(BUTTON_POSITIVE)));
	}

	@Test
	public void autoLogin() throws Exception {
		platform.setAutoLogin(act, true);
		EltatorUser user = login("player", "secret");
		Object dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(after(user::login).contains("player"));
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
