package cn.velrorex.esdk;

import static cn.velrorex.Harness.await;
import static cn.velrorex.Harness.logs;
import static cn.velrorex.Harness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.uc.gamesdk.UCGameSDK;
import cn.velrorex.Harness;
import cn.velrorex.esdk.uc.R;
import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKUser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private VendorServer server;
	private MainActivity demo;

	@Before
	public void start() throws Exception {
		Harness.reset();
		// Set before the activity is built, so the init line printed during setup is captured.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new VendorServer().start();
		demo = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stop() throws Exception {
		System.setOut(console);
		server.close();
	}

	private String printed() {
		return new String(printed.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
	}

	private void click(int id) {
		demo.findViewById(id).performClick();
	}

	private void login() throws Exception {
		click(R.id.btnLogin);
		// The demo prints this line from its login callback, which arrives from another thread, so
		// the looper is run until the line appears.
		await(() -> printed().contains("project监听到->登录成功"));
	}

	private int orders() {
		// Counts the requests the server got on the path of the configured order URL.
		return server.calls(VendorServer.path(EmaSDK.getInstance().getOrderURL())).size();
	}

	@Test
	public void startPrintsInitSuccess() {
		assertTrue(printed().contains("project监听到->初始化成功"));
	}

	@Test
	public void loginPrintsSuccessAndGetSessionShowsUcSession() throws Exception {
		login();
		click(R.id.btnGetSession);
		// The session button writes UC's current sid into text_show.
		assertEquals(UCGameSDK.defaultSDK().getSid(), ((EditText) demo.findViewById(R.id.text_show)).getText().toString());
	}

	@Test
	public void payBeforeLoginToastsAndAfterLoginSendsAnOrder() throws Exception {
		click(R.id.btnPay);
		// No answer is expected here, so the looper just runs for a while before checking.
		settle();
		assertEquals("未登录", ShadowToast.getTextOfLatestToast());
		assertEquals(0, orders());
		login();
		click(R.id.btnPay);
		await(() -> orders() == 1);
	}

	@Test
	public void retrievePasswordReachesTheSdk() {
		click(R.id.btnRetrievePassword);
		assertTrue(logs(EmaSDKUser.class.toString()).contains("RetrievePassword"));
	}

	@Test
	public void toolBarButtonsShowAndHideUcFloatButton() throws Exception {
		login();
		click(R.id.btnShowToolBar);
		click(R.id.btnHideToolBar);
		settle();
		assertTrue(logs("UCGameSDK").contains("float button hidden"));
		// Showing and then hiding leaves "float button shown" as the second-to-last UC log line.
		assertEquals("float button shown", logs("UCGameSDK").get(logs("UCGameSDK").size() - 2));
	}

	@Test
	public void functionsMatchWholeNamesOnly() {
		assertTrue(EmaSDK.getInstance().isFunctionSupported("login"));
		// Matching is case-sensitive and on whole names, so "Login" and "ogin" both fail.
		assertFalse(EmaSDK.getInstance().isFunctionSupported("Login"));
		assertFalse(EmaSDK.getInstance().isFunctionSupported("ogin"));
	}
}
