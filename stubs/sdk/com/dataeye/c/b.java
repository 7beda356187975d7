/*
 * Stand-in for DataEye's report sender. There is no DataEye server here: b keeps the reports it is
 * handed and, when told to send, writes each one to the log (tag "DataEye") and drops it.
 */
package com.dataeye.c;

import android.util.Log;

import com.dataeye.a.g;

import java.util.ArrayList;
import java.util.List;

public class b {
	private static final List<g> kept = new ArrayList<g>();

	public static synchronized void a(g report) {
		kept.add(report);
	}

	public static synchronized void b(boolean async) {
		for (g report : kept) {
			Log.i("DataEye", "crash at " + report.a + ": " + report.b + " (" + report.c.length + " bytes)");
		}
		kept.clear();
	}
}
