/*
 * The first test installs its own default handler and calls ab.a with an activity. It then passes
 * a crash to whatever default handler is installed afterwards and checks the crash and the DataEye
 * log line. The second test reads the title and content from the map that ab.a returns.
 */
package com.dataeye.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velrorex.Harness;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class abTest {
	private final IllegalStateException crash = new IllegalStateException("boom");
	/**
	 * Throwable.toString form, class name then message, which is the first line of a printed
	 * trace.
	 */
	private final String firstLine = "java.lang.IllegalStateException: boom";

	@Test
	public void uncaughtExceptionReportsTheFirstTraceLineThenRunsThePreviousHandler() throws Exception {
		// A one-element array lets the lambda record the throwable, since captured locals must be
		// effectively final.
		Throwable[] seen = new Throwable[1];
		Thread.UncaughtExceptionHandler previous = (thread, e) -> seen[0] = e;
		// Saved and restored in finally so the JVM-wide handler does not stay replaced for later
		// tests.
		Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(previous);
		try {
			Harness.clearSingleton(ab.class);
			ab.a(Robolectric.buildActivity(Activity.class).get());
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
			assertSame(crash, seen[0]);
			String report = Harness.logs("DataEye").get(0);
			// The stub logs "crash at 5: java.lang.IllegalStateException: boom (40 bytes)". The
			// first ": " follows the time and the last " (" precedes the size, so the substring
			// between them is the title.
			assertEquals(firstLine, report.substring(report.indexOf(": ") + 2, report.lastIndexOf(" (")));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(saved);
		}
	}

	@Test
	public void errorParametersFallBackToTheFirstTraceLineForAnEmptyTitle() {
		Map<?, ?> params = ab.a("", crash);
		assertEquals(firstLine, params.get("title"));
		assertEquals("checkout", ab.a("checkout", crash).get("title"));
		assertTrue(String.valueOf(params.get("content")).startsWith(firstLine));
	}
}
