/*
 * Drives the app end to end under Robolectric. It launches MainActivity from a launcher intent,
 * then calls SdkApi in the order a game would: Init, Login, GameInfo, Pay, DoQuitSdk and Logout.
 * Before each transcript step it waits for the UnitySendMessage or dialog that ends the previous
 * call. A VendorServer on loopback answers every network request during the run. Setting the
 * activate property sends Login through the activation dialog.
 */
package cn.velrorex.sdmb;

import static cn.velrorex.Harness.await;
import static cn.velrorex.Harness.unity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import cn.evvovan.sdmb.sdk.SdkApi;
import cn.velrorex.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vendor.VendorServer;

/**
 * The game's start: launches MainActivity as Android does and plays Unity's part against the
 * vendor-server stand-in, printing every UnitySendMessage and what the server received.
 * mvn -q test -Dtest=GameExample [-Dactivate=true]
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() throws Exception {
		Harness.reset();
		// Boolean.getBoolean is true only when the system property equals "true", ignoring case,
		// so -Dactivate=yes leaves it false.
		boolean activate = Boolean.getBoolean("activate");
		if (activate) {
			Harness.markForActivation();
		}
		// close() restores the proxy properties and the default SSL socket factory, even when an
		// await throws.
		try (VendorServer server = new VendorServer().start()) {
			Harness.Transcript transcript = new Harness.Transcript(server);
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			Robolectric.buildActivity(MainActivity.class, launch).setup();
			// setup() only brings the activity up; nothing is called until at least two Unity
			// messages have been logged.
			await(() -> unity().size() >= 2);
			transcript.step("start");
			SdkApi.Init(0);
			transcript.step("Init");
			SdkApi.Login();
			if (activate) {
				await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
				Dialog dialog = ShadowDialog.getLatestDialog();
				transcript.step("Login: activation dialog shown");
				// View ids are looked up by name at run time through id().
				EditText field = dialog.findViewById(id(dialog, "ema_activate_edt_content"));
				dialog.findViewById(id(dialog, "ema_activate_btn_get_code")).performClick();
				// VendorServer answers activation_code with status 1 only for a code it issued
				// from take_code, so the field must be filled before sure is clicked.
				await(() -> field.getText().length() > 0);
				System.out.println("activation code in the field: " + field.getText());
				dialog.findViewById(id(dialog, "ema_activate_btn_sure")).performClick();
			}
			// Either of the two responses counts as the end of Login.
			await(() -> unity().contains("SDKEMAController.OnResponseClient 2")
					|| unity().contains("SDKEMAController.OnResponseClient 3"));
			transcript.step("Login");
			SdkApi.GameInfo("{\"roleId\":\"11\",\"roleName\":\"hero\",\"roleLevel\":\"20\",\"zoneId\":\"3\","
					+ "\"zoneName\":\"zone3\",\"dataType\":\"1\",\"ext\":\"\"}");
			transcript.step("GameInfo");
			String order = "{\"Product_Id\":\"101\",\"Product_Name\":\"60 gems\",\"Product_Price\":\"600\","
					+ "\"Product_Count\":\"1\",\"Role_Id\":\"11\",\"Role_Name\":\"hero\",\"Role_Grade\":\"20\","
					+ "\"Role_Balance\":\"0\",\"Server_Id\":\"3\",\"EXT\":\"gems\"}";
			SdkApi.Pay(order);
			// VendorServer numbers orders from 100000, so the first order with a valid sign gets
			// OrderId EMA100001.
			await(() -> unity().stream().anyMatch(message -> message.contains("ReceiveOrderId")));
			transcript.step("Pay");
			// The quoted pattern renames only the key; the value "gems" is left as it is.
			SdkApi.Pay(order.replace("\"EXT\"", "\"EX\""));
			transcript.step("Pay with the key EXT missing");
			SdkApi.DoQuitSdk();
			await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
			Button carryOn = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
			System.out.println("exit question answered: " + carryOn.getText());
			carryOn.performClick();
			transcript.step("DoQuitSdk");
			SdkApi.Logout();
			transcript.step("Logout");
			// The same order as before, sent again now that the session is logged out.
			SdkApi.Pay(order);
			transcript.step("Pay after logout");
		}
	}

	private static int id(Dialog dialog, String name) {
		// getIdentifier gives 0 when the package has no id of that name.
		return dialog.getContext().getResources().getIdentifier(name, "id", "cn.velrorex.sdmb");
	}
}
