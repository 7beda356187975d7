/* Stand-in for DataEye's crash report: a time, a title and the compressed trace. */
package com.dataeye.a;

public class g {
	public long a;
	public String b;
	public byte[] c;
}
