package cn.velrorex.esdk;

import static cn.velrorex.Harness.await;

import android.content.Intent;
import android.widget.EditText;

import cn.velrorex.Harness;
import cn.velrorex.framework.SDK.EmaSDKUser;
import cn.velrorex.esdk.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vendor.VendorServer;

/**
 * The SDK demo screen's start: launches the demo as Android does and clicks its buttons against
 * the vendor-server stand-in, printing the text field and the demo's own answer lines.
 * mvn -q test -Dtest=DemoExample
 */
@RunWith(RobolectricTestRunner.class)
public class DemoExample {

	@Test
	public void run() throws Exception {
		Harness.reset();
		try (VendorServer server = new VendorServer().start()) {
			Harness.Transcript transcript = new Harness.Transcript(server);
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			MainActivity demo = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
			EditText text = demo.findViewById(R.id.text_show);
			transcript.step("start");
			int[] buttons = {R.id.btnGetUserId, R.id.btnLogin, R.id.btnGetUserId, R.id.btnGetSession,
					R.id.btnGetName, R.id.btnShowToolBar, R.id.btnHideToolBar, R.id.btnPay, R.id.btnOpenBBS,
					R.id.btnRetrievePassword, R.id.btnEntryGameCenter, R.id.btnLogout, R.id.btnPay};
			for (int button : buttons) {
				demo.findViewById(button).performClick();
				if (button == R.id.btnLogin) {
					await(() -> EmaSDKUser.getInstance().isLogin());
				}
				transcript.step(demo.getResources().getResourceEntryName(button) + " ("
						+ ((android.widget.Button) demo.findViewById(button)).getText() + ")");
				System.out.println("  text_show: " + text.getText());
			}
		}
	}
}
