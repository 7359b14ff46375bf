/*
 * Robolectric test base that drives the SDK through its public entry points against a TwServer on
 * a free local port. Each test starts with the account player/secret on the server and an activity
 * whose meta-data points to that server. It also starts with a fresh EltatorSDK and with U8SDK
 * initialised with results::add, so every reported result becomes one line in results. Helpers
 * fill and press the latest dialog and wait for the next result line.
 */
package com.u8.sdk;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.widget.EditText;

import com.eltator.mobile.TwPlatform;
import com.eltator.server.TwServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;
import java.util.function.BooleanSupplier;

/** The start: a player registers, logs in, plays and pays 6. */
@RunWith(RobolectricTestRunner.class)
public class EltatorExample {
	protected final List<String> results = new ArrayList<>();
	protected final TwPlatform platform = TwPlatform.sharedInstance();
	protected TwServer server;
	protected Activity act;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, which url() then reports.
		server = new TwServer(0);
		server.accounts.put("player", "secret");
		act = Robolectric.buildActivity(Activity.class).setup().get();
		Bundle meta = new Bundle();
		meta.putInt("ELTATOR_GAME_ID", 1234);
		meta.putString("ELTATOR_AGENT_ID", "7");
		meta.putString("ELTATOR_SITE_ID", "8");
		meta.putString("ELTATOR_SERVER_URL", server.url());
		shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName())
				.applicationInfo.metaData = meta;
		// Clearing the static instance makes each test build a new EltatorSDK.
		java.lang.reflect.Field sdk = EltatorSDK.class.getDeclaredField("instance");
		sdk.setAccessible(true);
		sdk.set(null, null);
		U8SDK.getInstance().init(act, 1, "key", results::add);
	}

	@Test
	public void play() throws Exception {
		platform.twSetRegisterListener(code -> results.add("register " + code));
		platform.twRegister(act);
		after(() -> enter("hero", "pw"));
		// Role data is submitted after login, and waitFor then blocks until the server has
		// recorded it.
		login("hero", "pw").submitExtraData(new UserExtraData(1, 3, "S3", "r1", "Hero", "10", 0));
		waitFor(() -> server.records.containsKey("updata"));
		new EltatorPay(act).pay(new PayParams(6, "order-1", "3"));
		after(() -> press(BUTTON_POSITIVE));
		results.forEach(System.out::println);
		System.out.println("server: " + server.records);
		// A price of 6 reaches the server as amount "600".
		assertTrue(results.containsAll(List.of("register 0", "1 init success", "10 pay success")));
		assertEquals("600", server.records.get("pay").get(0).get("amount"));
	}

	protected void waitFor(BooleanSupplier done) throws InterruptedException {
		// Runs up to 300 rounds of 10 ms, about 3 s; each round runs tasks posted to the main
		// looper, where SystemService delivers answers. On timeout it returns quietly and the
		// assertions fail instead.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected String after(Runnable action) throws InterruptedException {
		int n = results.size();
		action.run();
		// Returns the newest line; if nothing new arrived in time, this is the line that was
		// already last.
		waitFor(() -> results.size() > n);
		return results.get(results.size() - 1);
	}

	protected void press(int button) {
		// Idling first lets a dialog shown from a posted callback exist before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	protected void enter(String name, String password) {
		// Fields are found by the ids 1 and 2 that TwControlCenter gives them.
		Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(1)).setText(name);
		((EditText) dialog.findViewById(2)).setText(password);
		press(BUTTON_POSITIVE);
	}

	protected EltatorUser login(String name, String password) throws InterruptedException {
		EltatorUser user = new EltatorUser(act);
		user.login();
		after(() -> enter(name, password));
		return user;
	}
}
