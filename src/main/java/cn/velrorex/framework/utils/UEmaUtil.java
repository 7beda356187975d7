/*
 * Static SDK helpers, each independent of the others. One checks the device clock against a web
 * server's Date header; another fetches the latest version code and may show a blocking update
 * dialog. Others read the channel attributes from the bundled developerInfo.xml, or scan the
 * installed APK for an activation marker. The two network checks finish asynchronously and hand UI
 * work to the main thread.
 */
package cn.velrorex.framework.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import cn.velrorex.framework.SDK.EmaSDK;
import cn.velrorex.framework.http.HttpInvoker;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Timestamp;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.SAXException;

@SuppressLint("NewApi")
public class UEmaUtil {
	
	private final static String TAG = "UEmaUtil";

	/**
	 *  检查手机时间
	 */
	public static void checkphoneTime(){
		// Runs on a new thread because connecting blocks; any warning toast is moved to the main
		// thread by ToastHelper.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					URL url = new URL("http://www.bjtime.cn");
					URLConnection uc = url.openConnection();
					uc.connect();
					// getDate yields the response's Date header in milliseconds; it is turned into
					// seconds and cut to the start of its hour, e.g. 7,205 becomes 7,200.
					long Servertimer = uc.getDate() / 1000;
					Servertimer = Servertimer - Servertimer % 3600;
					LOG.d(TAG, "nettimer : " + Servertimer);
					Timestamp ts = new Timestamp(System.currentTimeMillis());
					long timer = ts.getTime() / 1000;
					// Device time is cut the same way, so only hour buckets are compared: 7,205
					// and 7,199 become 7,200 and 3,600 and count as a mismatch.
					timer = timer - timer % 3600;
					LOG.d(TAG, "timer:" + timer);
					if (Servertimer != timer) {
						LOG.d(TAG, "请校准手机时间");
						ToastHelper.toast(EmaSDK.getInstance().mActivity, "请校准手机时间!");
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	/**
	 * 校验游戏是否需要更新
	 * @param activity
	 */
	public static void checkGameUpdate(final Activity activity){
		Map<String, String> params = new HashMap<>();
        params.put("app_id", EmaSDK.getInstance().getEmaAppId());
        params.put(PropertyField.CHANNEL_ID, EmaSDK.getInstance().getChannelId());
        
        HttpInvoker httpInvoker = new HttpInvoker();
        httpInvoker.getAsync(Url.EMA_GET_GAME_VERSION_INFO, params,new HttpInvoker.OnResponsetListener() {
			@Override
			public void OnResponse(String result) {
				try {
					JSONObject data = new JSONObject(result);
					int retCode = data.getInt("status");
					// Only status 0 leads anywhere. Malformed JSON or a missing key ends in the
					// catch below, and the failure is only logged.
					if(0==retCode){
						JSONObject versionData = data.getJSONObject("data");
						int versionNew = versionData.getInt("version");
						int versionCurrent = UCommUtil.getVersionCode(activity);
						// Integer version codes: server 12 against installed 11 shows the dialog;
						// 12 against 12 does nothing.
						if(versionNew > versionCurrent){
							final String update_url = versionData.getString("update_url");
							// Builds the dialog on the UI thread, whatever thread delivers the
							// HTTP response.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showUpdateDialog(activity, update_url);
								}
							});
						}
					}
				} catch (Exception e) {
					LOG.w("UEmaUtil", "checkGameUpdate error ", e);
				}
			}
		});
	}
	
	/**
	 * Ema更新提示框
	 * @param activity
	 * @param url
	 */
	static void showUpdateDialog(final Activity activity, final String url){
		// Not cancelable and with one button, so back or an outside touch can't close it. The
		// button opens the URL with ACTION_VIEW, then reports GameExit to the SDK callback.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("更新提示")
		.setMessage("新版本已上线，赶紧去更新吧")
		.setPositiveButton("立即更新",new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
	            intent.setData(Uri.parse(url));
	            activity.startActivity(intent);
	            EmaSDK.getInstance().makeCallBack(UserWrapper. GameExit);
			}
		} );
		builder.setCancelable( false);
		builder.create().show();
	}
	
	/**
	 * 读取渠道配置文件内容
	 * @param context
	 * @return
	 */
	public static NamedNodeMap readConfigXml(Context context){
		InputStream configStream;
		// Returned as null when the asset can't be opened or read, or its XML fails to parse.
		NamedNodeMap xmlNodeMap = null;
        try{
         	configStream = context.getAssets().open(PropertyField.FILE_NAME_CONFIG);
        	 DocumentBuilder builder=null;
             DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();
             try {
            	 factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            	 factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
             } catch (ParserConfigurationException featureError) {
            	 // 不支持这些特性的解析器保持默认设置
             }
             try {
            	 builder = factory.newDocumentBuilder();
             } catch (ParserConfigurationException parserError) {
	           LOG.d(TAG, "readConfigXml factory创建失败");
	           parserError.printStackTrace();
             }
             try {//由DocumentBuilder获得Document
            	 Document document =builder.parse(configStream);
                 Element element =document.getDocumentElement();
                 // Only the first element named channel anywhere under the root is used; its
                 // attributes become the returned map.
                 Element channl = (Element) element.getElementsByTagName("channel").item(0); // 渠道
                 xmlNodeMap = channl.getAttributes();
             } catch (SAXException e) {
	           LOG.e(TAG, "解析developerInfo.xml失败", e);
             }
             configStream.close();
         }catch(IOException e){
        	LOG.e(TAG, "读取developerInfo出错！！！", e);
         }
		return xmlNodeMap;
	}
	
	/**
	 * Opens the installed APK at sourceDir as a zip and walks its entries for the exact name
	 * META-INF/activate. It returns true on the first match, and false when the APK can't be
	 * opened or no entry matches.
	 */
	public static boolean needToActivite(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		String sourceDir = info.sourceDir;
		ZipFile zip = null;
		try{
			try{
				zip = new ZipFile(sourceDir);
			}catch(IOException e){
				e.printStackTrace();
				return false;
			}
			
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while(entries.hasMoreElements()){
				ZipEntry entry = entries.nextElement();
				if (entry.getName().equals("META-INF/activate")) {
					return true;
				}
			}
		}finally{
			// Runs on every exit, including the early return of true, so the zip is closed.
			if (zip != null)
				try {
					zip.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		return false;
	}
}
