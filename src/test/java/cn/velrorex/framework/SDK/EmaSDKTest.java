/*
 * Checks the answers that EmaSDK and EmaSDKUser send to Unity after the fixture's start. That
 * start already left two messages, channel id and init success, so the message indices and counts
 * here start from 2.
 */
package cn.velrorex.framework.SDK;

import static cn.velrorex.Harness.await;
import static cn.velrorex.Harness.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;
import cn.velrorex.GameFixture;
import cn.velrorex.Harness;

import java.util.List;

import org.junit.Test;

public class EmaSDKTest extends GameFixture {

	@Test
	public void aRefusedLoginVerifyAnswersLoginFail() throws Exception {
		EmaSDK.getInstance().loginVerify();
		// A refused verify adds one message, OnResponseClient 3, and leaves the user logged out.
		await(() -> unity().size() == 3);
		assertEquals("SDKEMAController.OnResponseClient 3", unity().get(2));
		assertFalse(EmaSDKUser.getInstance().isLogin());
	}

	@Test
	public void ucLogoutNoticeAnswersLogoutThenLogsInAgain() throws Exception {
		login();
		String firstSession = UCGameSDK.defaultSDK().getSid();
		UCGameSDK.defaultSDK().notifyLogout();
		// Login brings the list to 4. The logout notice then adds three messages at indices 4 to
		// 6: logout (5), the new account from the server, and login success (2).
		await(() -> unity().size() == 7);
		List<String> answers = unity().subList(4, 7);
		assertEquals("SDKEMAController.OnResponseClient 5", answers.get(0));
		assertEquals("SDKEMAController.ReceiveUserId acc-" + UCGameSDK.defaultSDK().getSid(), answers.get(1));
		assertEquals("SDKEMAController.OnResponseClient 2", answers.get(2));
		// Logging in again gives UC a new session id.
		assertNotEquals(firstSession, UCGameSDK.defaultSDK().getSid());
	}

	@Test
	public void floatButtonNoticesReachTheSdk() throws Exception {
		login();
		UCGameSDK.defaultSDK().openFloatMenu();
		List<String> logged = Harness.logs(EmaSDKUser.class.toString());
		// Opening the float menu logs the open and close notices under EmaSDKUser's class name.
		assertTrue(logged.contains("将要打开 SDK界面"));
		assertTrue(logged.contains("将要关闭 SDK界面，返回游戏画面"));
	}

	@Test
	public void gettersReadTheConfigAndTheVerifyReply() throws Exception {
		assertEquals("540001", EmaSDK.getInstance().getChannelAppID());
		assertEquals("http://sdk.vendor.example/ema_pay/uc_notify", EmaSDK.getInstance().getPayOrderUrl());
		// The verify reply stays null until a login stores the server's answer, which contains the
		// user id.
		assertNull(EmaSDK.getInstance().getVerify());
		login();
		assertTrue(EmaSDK.getInstance().getVerify().contains(EmaSDKUser.getInstance().getUserId()));
		assertEquals(UCGameSDK.defaultSDK().getSid(), EmaSDKUser.getInstance().getSession());
	}

	@Test
	public void chargeWithUPointBeforeUcInitAnswersInitFail() throws Exception {
		// Dropping UC's instance makes it look uninitialised, and the charge call answers that
		// with code 1.
		Harness.clearSingleton(UCGameSDK.class);
		EmaSDKUser.getInstance().chargeWithUPoint();
		await(() -> unity().size() == 3);
		assertEquals("SDKEMAController.OnResponseClient 1", unity().get(2));
	}

	@Test
	public void pushIsOnAfterStartAndOffAfterTurnOff() {
		assertTrue(EmaSDKGeTui.getInstance().isPushTurnedOn());
		EmaSDKGeTui.getInstance().turnOffPush();
		assertFalse(EmaSDKGeTui.getInstance().isPushTurnedOn());
	}
}
