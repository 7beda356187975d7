/*
 * Runs each request on its own new thread. Parameters are form-encoded and sent by GET in the
 * query or by POST in the body. The reply text, or a failure string, goes to the listener through
 * the Handler captured at construction.
 */
package cn.velrorex.framework.http;

import android.os.Handler;
import android.os.Looper;

import cn.velrorex.framework.utils.LOG;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 异步 HTTP 请求：在后台线程发出表单参数，应答正文回到创建本对象的线程（无 Looper 时在后台线程）。
 * 请求失败时监听器收到的不是 JSON，调用方按解析失败处理。
 */
public class HttpInvoker {
	private static final String TAG = "HttpInvoker";
	private static final int TIMEOUT = 15000;

	/**
	 * Captured on the constructing thread: if that thread has a looper, replies are posted back to
	 * it; otherwise the listener runs on the worker thread.
	 */
	private final Handler mHandler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());

	public interface OnResponsetListener {
		void OnResponse(String result);
	}

	public void getAsync(String url, Map<String, String> params, OnResponsetListener listener) {
		request(false, url, params, listener);
	}

	public void postAsync(String url, Map<String, String> params, OnResponsetListener listener) {
		request(true, url, params, listener);
	}

	private void request(final boolean post, final String url, final Map<String, String> params,
			final OnResponsetListener listener) {
		new Thread() {
			public void run() {
				String result;
				if (url == null || url.length() == 0) {
					LOG.w(TAG, "url is null");
					// No connection is made, and the listener gets the constant's decimal text.
					result = String.valueOf(HttpInvokerConst.URL_IS_NULL);
				} else {
					try {
						result = send(post, url, encode(params));
					} catch (IOException e) {
						LOG.w(TAG, "request failed: " + url, e);
						// A malformed URL also lands here, since MalformedURLException is an
						// IOException; the listener then gets the exception's class name and
						// message.
						result = e.toString();
					}
				}
				respond(listener, result);
			}
		}.start();
	}

	private void respond(final OnResponsetListener listener, final String result) {
		if (mHandler == null) {
			listener.OnResponse(result);
			return;
		}
		mHandler.post(new Runnable() {
			public void run() {
				listener.OnResponse(result);
			}
		});
	}

	private static String encode(Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// Null values are skipped, so {a=1, b=null, c="x y"} encodes as "a=1&c=x+y", with
				// entries in the map's iteration order.
				if (entry.getValue() == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}

	private static String send(boolean post, String url, String form) throws IOException {
		if (!post && form.length() > 0) {
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + form;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			if (post) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// Status 400 and above reads the error body, so error replies reach the listener just
			// as normal ones do; a missing stream gives an empty string.
			InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			return body.toString("UTF-8");
		} finally {
			// Runs on success and on failure alike.
			conn.disconnect();
		}
	}
}
