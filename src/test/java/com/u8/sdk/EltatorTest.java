/*
 * Checks login before any explicit init, the personal center buttons, supported methods, refused
 * logins, and auto-login with a canceled payment, all through result lines.
 */
package com.u8.sdk;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.util.List;

public class EltatorTest extends EltatorExample {
	@Test
	public void loginBeforeInitThenPersonalCenter() throws Exception {
		platform.twSetDebugMode(act);
		EltatorSDK.getInstance().login(act);
		String json = after(() -> enter("player", "secret"));
		// Login alone yields the init line, then a code 4 line carrying the session id, then the
		// login answer itself.
		assertEquals(List.of("1 init success", "4 " + platform.twGetSessionId(act), json), results);
		assertFalse(ShadowLog.getLogsForTag("SystemService").isEmpty());
		platform.twSetOnExitPlatform(() -> results.add("exit"));
		// Logout is pressed first and Close second, so entries 3 to 5 must be logout, its
		// listener, then exit.
		for (int button : new int[] { BUTTON_POSITIVE, BUTTON_NEGATIVE }) {
			platform.twEnterPersonalCenter(act, () -> results.add("logout finish"));
			after(() -> press(button));
		}
		assertEquals(List.of("logout", "logout finish", "exit"), results.subList(3, 6));
	}

	@Test
	public void initSupportedMethodsAndRefusals() throws Exception {
		EltatorUser user = new EltatorUser(act);
		assertEquals(List.of("1 init success"), results);
		assertTrue(user.isSupportMethod("login") && new EltatorPay(act).isSupportMethod("pay"));
		assertFalse(user.isSupportMethod("pay"));
		// Submitted before login, so nothing reaches the server's updata records.
		user.submitExtraData(new UserExtraData(1, 3, "S", "r0", "H", "9", 5));
		user.login();
		assertEquals("5 login failed", after(() -> enter("player", "wrong")));
		assertFalse(server.records.containsKey("updata"));
		// With no active network, login reports code 0 with the unavailable-network message.
		shadowOf(act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("0 The network now is unavailable", after(user::login));
	}

	@Test
	public void autoLoginAndPay() throws Exception {
		platform.twLogout(act, null);
		// Without a session, payForCoin returns -1 and must never call its listener.
		assertEquals(-1, platform.twPayForCoin(6, "o1", "3", act, code -> fail()));
		platform.setAutoLogin(act, true);
		EltatorUser user = login("player", "secret");
		Object dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The first login saved the credentials with auto-login on, so the second sends them
		// without opening a new dialog.
		assertTrue(after(user::login).contains("player"));
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		new EltatorPay(act).pay(new PayParams(6, "o1", "3"));
		assertEquals("11 pay canceled", after(() -> press(BUTTON_NEGATIVE)));
	}
}
