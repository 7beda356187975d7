package cn.velrorex.sdmb;

import static cn.velrorex.Harness.await;
import static cn.velrorex.Harness.logs;
import static cn.velrorex.Harness.settle;
import static cn.velrorex.Harness.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.evvovan.sdmb.sdk.SdkApi;
import cn.uc.gamesdk.UCGameSDK;
import cn.velrorex.GameFixture;
import cn.velrorex.Harness;
import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKIAP;
import cn.velrorex.framework.SDK.EmaSDKUser;
import cn.velrorex.framework.utils.Url;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vendor.VendorServer;

public class GameActivityTest extends GameFixture {
	/**
	 * A complete order as the pay entry point reads it; tests rename one key, such as EXT to EX,
	 * to get an order with a required key missing.
	 */
	private static final String ORDER = "{\"Product_Id\":\"101\",\"Product_Name\":\"gems\",\"Product_Price\":\"600\","
			+ "\"Product_Count\":\"1\",\"Role_Id\":\"11\",\"Role_Name\":\"hero\",\"Role_Grade\":\"20\","
			+ "\"Role_Balance\":\"0\",\"Server_Id\":\"3\",\"EXT\":\"gems\"}";
	/**
	 * A role report with every key present; renaming zoneName gives the incomplete variant.
	 */
	private static final String ROLE = "{\"roleId\":\"11\",\"roleName\":\"hero\",\"roleLevel\":\"20\",\"zoneId\":\"3\","
			+ "\"zoneName\":\"zone3\",\"dataType\":\"1\",\"ext\":\"\"}";

	private String last() {
		List<String> messages = unity();
		return messages.get(messages.size() - 1);
	}

	private List<Map<String, String>> orders() {
		// Every call the server received on the order URL's path, each as its parameter map.
		return server.calls(VendorServer.path(EmaSDK.getInstance().getOrderURL()));
	}

	@Test
	public void startAnswersChannelIdThenInitSuccess() {
		// The start order is channel id 1003 first, then init success (0).
		assertEquals("SDKEMAController.ReceiveChanelId 1003", unity().get(0));
		assertEquals("SDKEMAController.OnResponseClient 0", unity().get(1));
	}

	@Test
	public void loginAnswersServerAccountThenSuccess() throws Exception {
		login();
		String session = UCGameSDK.defaultSDK().getSid();
		// The server's account for a login is "acc-" plus the UC session, and it is sent before
		// the success answer (2).
		assertEquals("SDKEMAController.ReceiveUserId acc-" + session, unity().get(2));
		assertEquals("SDKEMAController.OnResponseClient 2", unity().get(3));
	}

	@Test
	public void logoutAnswersAndClearsTheUser() throws Exception {
		login();
		SdkApi.Logout();
		await(() -> last().equals("SDKEMAController.OnResponseClient 5"));
		assertNull(EmaSDKUser.getInstance().getUserId());
	}

	@Test
	public void payGetsASignedOrderThenUcPayAndOnlyPaidAnswersSuccess() throws Exception {
		login();
		SdkApi.Pay(ORDER);
		await(() -> last().startsWith("SDKEMAController.ReceiveOrderId EMA"));
		// Takes the text after the last space: "SDKEMAController.ReceiveOrderId EMA42" gives
		// "EMA42", which UC's pay log must carry as transactionNumCP.
		String orderId = last().substring(last().lastIndexOf(' ') + 1);
		assertTrue(logs("UCGameSDK").stream().anyMatch(m -> m.startsWith("pay transactionNumCP=" + orderId)));
		settle();
		// Until the fake UC is told to report a payment as paid, no success (7) is sent, even
		// though the order went through.
		assertFalse(unity().contains("SDKEMAController.OnResponseClient 7"));

		// From here on, the fake UC reports the payment as paid. That yields success and one pay
		// report whose order_id is the IAP's current order id.
		UCGameSDK.answerPaidForTest(true);
		SdkApi.Pay(ORDER);
		await(() -> last().equals("SDKEMAController.OnResponseClient 7"));
		await(() -> server.calls(VendorServer.path(Url.EMA_GATHER_INFO_PAY)).size() == 1);
		assertEquals(EmaSDKIAP.getInstance().getOrderId(),
				server.calls(VendorServer.path(Url.EMA_GATHER_INFO_PAY)).get(0).get("order_id"));
	}

	@Test
	public void payLoggedOutOrWithAKeyMissingSendsNoOrder() throws Exception {
		SdkApi.Pay(ORDER);
		settle();
		assertEquals("未登录", ShadowToast.getTextOfLatestToast());
		login();
		// The user is logged in here, but the EXT key is renamed, so no order reaches the server;
		// the earlier logged-out call only toasts "未登录".
		SdkApi.Pay(ORDER.replace("\"EXT\"", "\"EX\""));
		settle();
		assertTrue(orders().isEmpty());
	}

	@Test
	public void gameInfoReportsTheLoginAndSubmitsTheRoleUnlessAKeyIsMissing() throws Exception {
		login();
		// Without zoneName, nothing is reported to the login gather endpoint.
		SdkApi.GameInfo(ROLE.replace("\"zoneName\"", "\"zone\""));
		settle();
		assertTrue(server.calls(VendorServer.path(Url.EMA_GATHER_INFO_LOGIN)).isEmpty());

		SdkApi.GameInfo(ROLE);
		await(() -> server.calls(VendorServer.path(Url.EMA_GATHER_INFO_LOGIN)).size() == 1);
		Map<String, String> report = server.calls(VendorServer.path(Url.EMA_GATHER_INFO_LOGIN)).get(0);
		// These values come from ROLE, dataType "1" and zoneId "3"; UC also gets the role as
		// loginGameRole extend data.
		assertEquals("1", report.get("dataType"));
		assertEquals("3", report.get("zoneId"));
		assertTrue(logs("UCGameSDK").stream().anyMatch(m -> m.startsWith("submitExtendData loginGameRole")
				&& m.contains("\"roleId\":\"11\"")));
	}

	@Test
	public void quitAsksThePlayerAndAnswersContinueOrExit() throws Exception {
		// Paired by index: the negative button answers 13 and the positive button answers 14.
		int[] buttons = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE};
		String[] answers = {"13", "14"};
		for (int i = 0; i < 2; i++) {
			SdkApi.DoQuitSdk();
			await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertEquals("SDKEMAController.ReceiveQuitInfo ExitBySdk", last());
			ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[i]).performClick();
			String answer = "SDKEMAController.OnResponseClient " + answers[i];
			await(() -> last().equals(answer));
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void resetPayClearsTheOrderId() throws Exception {
		login();
		SdkApi.Pay(ORDER);
		await(() -> EmaSDKIAP.getInstance().getOrderId() != null);
		// ResetPay drops the stored order id.
		SdkApi.ResetPay();
		settle();
		assertNull(EmaSDKIAP.getInstance().getOrderId());
	}

	@Test
	public void finishingTheGameRemovesUcFloatButton() throws Exception {
		login();
		// Destroying the activity makes UC remove its float button.
		game.pause().stop().destroy();
		assertTrue(logs("UCGameSDK").contains("float button destroyed"));
	}

	@Test
	public void onlyANewerVersionShowsTheUpdateDialog() throws Exception {
		settle();
		// With the default served version, no update dialog appears, even after the version
		// request has gone out over the secure channel.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		await(() -> server.calls().stream().anyMatch(call -> call.secure()
				&& call.path().equals(VendorServer.path(Url.EMA_GET_GAME_VERSION_INFO))));

		// The server now offers version 2, so a second activity's check shows the dialog;
		// confirming it opens the download URL with ACTION_VIEW and answers 14.
		server.setServedVersion(2);
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> shadowOf(second).peekNextStartedActivity() != null);
		Intent view = shadowOf(second).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://sdk.vendor.example/download/sdmb.apk", view.getDataString());
		assertEquals("SDKEMAController.OnResponseClient 14", last());
	}

	private Dialog activationDialog() throws Exception {
		// Puts META-INF/activate into the app's package file, which makes Login show the
		// activation dialog instead of answering.
		Harness.markForActivation();
		SdkApi.Login();
		await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private static android.view.View view(Dialog dialog, String name) {
		// Dialog views come from the app's layout, so their ids are looked up by name in the
		// cn.velrorex.sdmb package.
		return dialog.findViewById(dialog.getContext().getResources().getIdentifier(name, "id", "cn.velrorex.sdmb"));
	}

	@Test
	public void activationGatesTheLoginAnswerUntilAGoodCode() throws Exception {
		Dialog dialog = activationDialog();
		EditText field = (EditText) view(dialog, "ema_activate_edt_content");
		view(dialog, "ema_activate_btn_sure").performClick();
		settle();
		// An empty code only toasts "激活码不能为空": the server gets no activation call and no login
		// answer goes to Unity.
		assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(server.calls(VendorServer.ACTIVATION_CODE).isEmpty());
		assertEquals(2, unity().size());

		// The get-code button fills the field from the server; submitting that code answers login
		// success (2), shows a toast and dismisses the dialog.
		view(dialog, "ema_activate_btn_get_code").performClick();
		await(() -> field.getText().length() > 0);
		view(dialog, "ema_activate_btn_sure").performClick();
		await(() -> last().equals("SDKEMAController.OnResponseClient 2"));
		assertEquals("账号激活成功", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aWrongActivationCodeKeepsTheDialog() throws Exception {
		Dialog dialog = activationDialog();
		((EditText) view(dialog, "ema_activate_edt_content")).setText("WRONG");
		// A wrong code toasts the failure text, keeps the dialog open and sends nothing to Unity.
		view(dialog, "ema_activate_btn_sure").performClick();
		await(() -> "激活失败，请检查激活码是否正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertTrue(dialog.isShowing());
		assertEquals(2, unity().size());
	}
}
