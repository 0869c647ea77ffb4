/*
 * Runs HTTP requests for NetInterface objects over one lazily built, pooled Apache HttpClient
 * shared by the whole process. DoHttpGet queues the request with a retry count and hands a worker
 * to HttpThreadPool. The worker takes the oldest queued entry, fetches that object's URL and
 * passes the body to parseResponseJson, or re-queues it with one fewer retry on a non-200 status
 * or an exception. DoHttpPost instead runs a form-encoded POST on the calling thread with no
 * retry. Either path reports a final failure by calling parseResponseJson with an empty string.
 */
package com.pelribex.network;

import com.pelribex.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpClientHelper {
	// Filled on the caller's thread and emptied on the pool's, so every add and remove is synchronized.
	private static List<HashMap<String, Object>> arr=Collections.synchronizedList(new ArrayList<HashMap<String, Object>>());
	/**
	 * Created once by getHttpClient and reused by every GET and POST; the thread-safe connection
	 * manager lets concurrent workers share it.
	 */
	private static HttpClient httpClient;
	private static HashMap<String, Object> map;
	// 构造函数私有喽

	private HttpClientHelper() {

	}

	// 返回一个配置好的httpClient
	public static synchronized HttpClient getHttpClient() {
		// The method is synchronized, so two threads racing on first use cannot each build a
		// client; later calls return the same instance.
		if (null == httpClient) {
			// 设置组件参数, HTTP协议的版本,1.1/1.0/0.9
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			// This is only the default charset for request content that names none; POST bodies
			// set UTF-8 themselves and responses are decoded separately below.
			HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
			HttpProtocolParams.setUseExpectContinue(params, true);
			// 从连接池中取连接的超时时间
			ConnManagerParams.setTimeout(params, 1000);
			// 连接超时
			HttpConnectionParams.setConnectionTimeout(params, 2000);
			// 请求超时
			HttpConnectionParams.setSoTimeout(params, 10000);
			// 设置访问协议
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));

			// 设置连接管理器
			ClientConnectionManager conManager = new ThreadSafeClientConnManager(
					params, schReg);

			// 建立HttpClient
			httpClient = new DefaultHttpClient(conManager, params);
		}
		return httpClient;
	}

	/**
	 * Each call adds exactly one entry and submits exactly one worker, so entries and workers stay
	 * equal in number. count is the number of retries left: 2 allows up to three attempts before
	 * the empty-string failure.
	 */
	public static synchronized void DoHttpGet(NetInterface netInterFace, int count) {
		map=new HashMap<String, Object>();
		map.put("count", count);
		map.put("url", netInterFace);
		arr.add(map);
		HttpThreadPool.execute(new MyRunnable());
	}
	private static class MyRunnable implements Runnable{
		@Override
		public void run() {
			// A worker does not own a particular entry; it takes whichever entry is oldest, first
			// in, first out. The size check skips the run when nothing is queued.
			if(arr.size()>0){
				if (null == httpClient) {
					getHttpClient();
				}
				HashMap<String, Object> entry=arr.remove(0);
				NetInterface interFace=(NetInterface) entry.get("url");
				int count=(Integer) entry.get("count");
				String url = interFace.getRequestURL();
				HttpGet httpget;
				try {
					httpget = new HttpGet(url);
					HttpResponse response = httpClient
							.execute(httpget);
					// Only status 200 counts as success. UTF-8 is the fallback charset when the
					// response does not declare one.
					if (response.getStatusLine().getStatusCode() == 200) {
						LogUtil.LogE("业务请求成功");
						HttpEntity entity = response.getEntity();
						String strResult = EntityUtils.toString(
								entity, HTTP.UTF_8);
						interFace.parseResponseJson(strResult);
					} else {
						LogUtil.LogE("业务请求失败");
						// Consuming the unread body releases the pooled connection before any
						// retry is queued.
						EntityUtils.consume(response.getEntity());
						if (count > 0) {
							// The retry goes to the tail of the queue with count one lower, so
							// other queued requests may run before it.
							DoHttpGet(interFace, count-1);
						} else {
							// Retries are used up, so an empty string is passed as the failure
							// signal.
							interFace.parseResponseJson("");
						}
					}
				} catch (Exception e) {
					LogUtil.LogE("Exception业务请求失败");
					// Timeouts, I/O errors and exceptions thrown from parseResponseJson all land
					// here and follow the same retry rule.
					if (count > 0) {
						DoHttpGet(interFace, count-1);
					} else {
						interFace.parseResponseJson("");
					}
					e.printStackTrace();
				}
			}
		}
		
	}
	
	

	/**
	 * Runs synchronously and blocks the caller for up to the connect and socket timeouts. There is
	 * no retry, so any non-200 status or exception gives parseResponseJson an empty string.
	 */
	public static void DoHttpPost(NetInterface netInterFace,List<NameValuePair> NameValuePair) {
		if (null == httpClient) {
			getHttpClient();
		}
		String url = netInterFace.getRequestURL();

		try {
			HttpPost httpPost = new HttpPost(url);
			// The form body is encoded as UTF-8 explicitly, overriding the client's ISO-8859-1
			// default.
			httpPost.setEntity(new UrlEncodedFormEntity(NameValuePair, "UTF-8"));
			HttpResponse response = httpClient
					.execute(httpPost);
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String strResult = EntityUtils.toString(
						entity, "UTF-8");
				netInterFace.parseResponseJson(strResult);
			} else {
				EntityUtils.consume(response.getEntity());
				netInterFace.parseResponseJson("");
			}
		} catch (Exception e) {
			e.printStackTrace();
			netInterFace.parseResponseJson("");
		}
	}
}
