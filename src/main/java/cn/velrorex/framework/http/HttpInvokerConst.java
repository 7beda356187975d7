/*
 * Negative status code constant for the HTTP invoker layer.
 */
package cn.velrorex.framework.http;

public class HttpInvokerConst {
	
	/**
	 * 传入URL为空
	 */
	public static final int URL_IS_NULL = -10;
	

}
