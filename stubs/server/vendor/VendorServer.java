/*
 * Stand-in for the vendor's server (login verify, orders, game version, gather reports, activation
 * codes) and for the time server www.bjtime.cn, on loopback. The code's addresses stay as they are:
 * start() sets the JVM proxy settings so that every http and https request goes to this server
 * (https through a CONNECT tunnel with a certificate for sdk.vendor.example that the JVM is told to
 * trust); close() restores them. Every answer is computed from the request.
 */
package vendor;

import cn.velrorex.framework.utils.Url;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.w3c.dom.Element;

public class VendorServer extends Dispatcher implements AutoCloseable {
	public static final String HOST = "sdk.vendor.example";
	public static final String TIME_HOST = "www.bjtime.cn";
	public static final String TAKE_CODE = "/esdk_api/take_code";
	public static final String ACTIVATION_CODE = "/esdk_api/activation_code";
	private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

	/** One request as the server read it: its path, its query or form parameters, and whether it came over TLS. */
	public record Call(String path, Map<String, String> params, boolean secure) {
	}

	private final MockWebServer http = new MockWebServer();
	private final MockWebServer https = new MockWebServer();
	private final List<Call> calls = new CopyOnWriteArrayList<Call>();
	private final Set<String> codes = ConcurrentHashMap.newKeySet();
	private final AtomicInteger orders = new AtomicInteger();
	private final Element config;
	private final Map<String, String> savedProxy = new HashMap<String, String>();
	private SSLSocketFactory savedFactory;
	private volatile int servedVersion = 1;

	public VendorServer() throws Exception {
		config = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/assets/developerInfo.xml")).getElementsByTagName("channel").item(0);
	}

	public VendorServer start() throws IOException {
		HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
		https.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
		http.setDispatcher(this);
		https.setDispatcher(this);
		http.start();
		https.start();
		for (String key : PROXY_KEYS) {
			savedProxy.put(key, System.getProperty(key));
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
		savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
				.addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
		return this;
	}

	@Override
	public void close() throws IOException {
		for (String key : PROXY_KEYS) {
			if (savedProxy.get(key) == null) {
				System.clearProperty(key);
			} else {
				System.setProperty(key, savedProxy.get(key));
			}
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
		http.shutdown();
		https.shutdown();
	}

	/** The version that the version address serves; by default 1, the app's own versionCode. */
	public void setServedVersion(int version) {
		servedVersion = version;
	}

	public List<Call> calls() {
		return new ArrayList<Call>(calls);
	}

	/** The parameters of every request to that path, in order. */
	public List<Map<String, String>> calls(String path) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Call call : calls) {
			if (call.path().equals(path)) {
				found.add(call.params());
			}
		}
		return found;
	}

	public static String path(String url) {
		return URI.create(url).getPath();
	}

	/** The DOM fills its nodes in lazily on first read, and the server answers on a thread per connection: one reader at a time. */
	private synchronized String configValue(String key) {
		return config.getAttribute(key);
	}

	/** The https side reads this before each tunnel request: the CONNECT turns into TLS. */
	@Override
	public MockResponse peek() {
		return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
	}

	@Override
	public MockResponse dispatch(RecordedRequest request) {
		String[] line = request.getRequestLine().split(" ");
		if (line[0].equals("CONNECT")) {
			return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders();
		}
		URI target = URI.create(line[1]);
		String host = target.getHost() != null ? target.getHost() : request.getHeader("Host").split(":")[0];
		if (host.equals(TIME_HOST)) {
			return new MockResponse().setHeader("Date",
					DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))).setBody("ok");
		}
		if (!host.equals(HOST)) {
			return new MockResponse().setResponseCode(404);
		}
		Map<String, String> params = parse(target.getRawQuery());
		params.putAll(parse(request.getBody().readUtf8()));
		String path = target.getPath();
		calls.add(new Call(path, params, request.getHandshake() != null));
		return new MockResponse().setBody(answer(path, params));
	}

	private String answer(String path, Map<String, String> params) {
		if (path.equals(path(configValue("oauthLoginServer")))) {
			String session = params.get("request_code");
			return session == null ? "{\"status\":1,\"msg\":\"request_code missing\"}"
					: "{\"status\":0,\"data\":{\"data\":{\"accountId\":\"acc-" + session + "\"}}}";
		}
		if (path.equals(path(configValue("OrderURL")))) {
			return params.get("product_data") != null && signMatches(params)
					? "{\"status\":\"ok\",\"data\":{\"OrderId\":\"EMA" + (100000 + orders.incrementAndGet()) + "\"}}"
					: "{\"status\":\"fail\"}";
		}
		if (path.equals(path(Url.EMA_GET_GAME_VERSION_INFO))) {
			return "{\"status\":0,\"data\":{\"version\":" + servedVersion
					+ ",\"update_url\":\"http://" + HOST + "/download/sdmb.apk\"}}";
		}
		if (path.equals(TAKE_CODE)) {
			String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
			codes.add(code);
			return "{\"retcode\":0,\"activation_ret\":{\"activation_code\":\"" + code + "\"}}";
		}
		if (path.equals(ACTIVATION_CODE)) {
			return codes.contains(params.get("code")) ? "{\"retcode\":0,\"activation_status\":1}" : "{\"retcode\":2019}";
		}
		if (path.startsWith("/gather/info/")) {
			return "{\"status\":0}";
		}
		return "{\"status\":404}";
	}

	/** The order sign: MD5 of channel id, app id, product data, uid, the hour and the app key (this hour or the last). */
	private boolean signMatches(Map<String, String> params) {
		long hour = System.currentTimeMillis() / 1000;
		hour -= hour % 3600;
		for (long time : new long[] {hour, hour - 3600}) {
			String text = params.get("channel_id") + params.get("ema_app_id") + params.get("product_data")
					+ params.get("uid") + time + configValue("ema_app_key");
			try {
				String sign = new BigInteger(1, MessageDigest.getInstance("MD5")
						.digest(text.getBytes(StandardCharsets.UTF_8))).toString(16);
				if ((sign.length() % 2 != 0 ? "0" + sign : sign).equals(params.get("sign"))) {
					return true;
				}
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<String, String>();
		if (form != null && !form.isEmpty()) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}
}
