/*
 * Empty subclass that behaves exactly like UnityPlayerNativeActivity.
 */
package cn.velrorex.sdmb;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
