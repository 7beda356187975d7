/* Stand-in for the UC game SDK's answer to a paid order; nothing in the project reads it. */
package cn.uc.gamesdk.info;

public class OrderInfo {
}
