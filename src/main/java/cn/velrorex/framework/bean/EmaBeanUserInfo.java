/*
 * Holds a user's id, nickname, avatar and user name as strings; of these, only the id can be set
 * through this class.
 */
package cn.velrorex.framework.bean;

/**
 * 用户信息
 */
public class EmaBeanUserInfo {
	private String userId;
	private String nickName;
	private String avatar;
	private String userName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getUserName() {
		return userName;
	}
}
