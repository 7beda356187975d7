package cn.velrorex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;
import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.SDK.EmaSDKGeTui;
import cn.velrorex.framework.SDK.EmaSDKIAP;
import cn.velrorex.framework.SDK.EmaSDKUser;

import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import vendor.VendorServer;

/** Shared steps of the tests and the start examples. */
public final class Harness {

	/** Clears the singletons, which outlive a test in Robolectric's class loader. */
	public static void reset() throws Exception {
		for (Class<?> type : new Class<?>[] {EmaSDK.class, EmaSDKUser.class, EmaSDKIAP.class,
				EmaSDKGeTui.class, UCGameSDK.class, PushManager.class}) {
			clearSingleton(type);
		}
		UCGameSDK.answerPaidForTest(false);
	}

	/** Drops the class's static instance, so that the next call makes a new one. */
	public static void clearSingleton(Class<?> type) throws Exception {
		for (Field field : type.getDeclaredFields()) {
			if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				field.set(null, null);
			}
		}
	}

	/** Runs the main looper until the condition holds (the SDK answers from other threads). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Runs the main looper for a while, for answers that must not come. */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the Java side sent to the game through UnitySendMessage. */
	public static List<String> unity() {
		return logs("Unity");
	}

	/** Gives the app a package file that holds META-INF/activate. */
	public static void markForActivation() throws Exception {
		File apk = File.createTempFile("sdmb-activate", ".apk");
		apk.deleteOnExit();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("META-INF/activate"));
			zip.closeEntry();
		}
		RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
	}

	/** Prints, after each step of a start example, what came back since the last step. */
	public static final class Transcript {
		private final VendorServer server;
		private int unity, user, uc, calls;
		private CharSequence toast;

		public Transcript(VendorServer server) {
			this.server = server;
		}

		public void step(String name) throws InterruptedException {
			settle();
			System.out.println("== " + name);
			unity = print("UnitySendMessage ", unity(), unity);
			user = print("EmaSDKUser ", logs(EmaSDKUser.class.toString()), user);
			uc = print("UC SDK ", logs("UCGameSDK"), uc);
			calls = print("server got ", server.calls(), calls);
			if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != toast) {
				toast = ShadowToast.getTextOfLatestToast();
				System.out.println("  toast " + toast);
			}
		}

		private static int print(String label, List<?> lines, int from) {
			for (; from < lines.size(); from++) {
				System.out.println("  " + label + lines.get(from));
			}
			return from;
		}
	}
}
