package cn.velrorex;

import cn.velrorex.sdmb.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vendor.VendorServer;

/** Starts the vendor-server stand-in and the game's activity, and waits for the init answer. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameFixture {
	protected VendorServer server;
	protected ActivityController<MainActivity> game;

	@Before
	public void startGame() throws Exception {
		Harness.reset();
		server = new VendorServer().start();
		game = Robolectric.buildActivity(MainActivity.class).setup();
		Harness.await(() -> Harness.unity().size() >= 2);
	}

	@After
	public void stopServer() throws Exception {
		server.close();
	}

	/** Unity's Login, until the game gets an answer. */
	protected void login() throws Exception {
		int before = Harness.unity().size();
		cn.evvovan.sdmb.sdk.SdkApi.Login();
		Harness.await(() -> Harness.unity().size() > before + 1);
	}
}
