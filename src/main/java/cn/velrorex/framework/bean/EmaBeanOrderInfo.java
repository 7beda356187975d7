/*
 * Carries one purchase order as plain strings, price and count included, so nothing here checks or
 * converts numbers. The nested Builder writes each value straight into a single instance and
 * create() hands that instance out. Only some fields have getters, and the pay report reads those.
 */
package cn.velrorex.framework.bean;

/**
 * 订单信息，由 Builder 创建；Gson 按字段名转成 JSON
 */
public class EmaBeanOrderInfo {
	private String productId;
	private String productName;
	private String productPrice;
	private String productCount;
	private String roleId;
	private String roleName;
	private String roleGrade;
	private String roleBalance;
	private String serverId;
	private String EXT;
	private String serverURL;

	public String getProductId() {
		return productId;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductCount() {
		return productCount;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleGrade() {
		return roleGrade;
	}

	public String getServerId() {
		return serverId;
	}

	public String getEXT() {
		return EXT;
	}

	public static class Builder {
		/**
		 * Every setter and create() share this one object, so setters called after create() still
		 * change the returned order, and a second create() returns the same object.
		 */
		private final EmaBeanOrderInfo info = new EmaBeanOrderInfo();

		public Builder setProductId(String productId) {
			info.productId = productId;
			return this;
		}

		public Builder setProductName(String productName) {
			info.productName = productName;
			return this;
		}

		public Builder setProductPrice(String productPrice) {
			info.productPrice = productPrice;
			return this;
		}

		public Builder setProductCount(String productCount) {
			info.productCount = productCount;
			return this;
		}

		public Builder setRoleId(String roleId) {
			info.roleId = roleId;
			return this;
		}

		public Builder setRoleName(String roleName) {
			info.roleName = roleName;
			return this;
		}

		public Builder setRoleGrade(String roleGrade) {
			info.roleGrade = roleGrade;
			return this;
		}

		public Builder setRoleBalance(String roleBalance) {
			info.roleBalance = roleBalance;
			return this;
		}

		public Builder setServerId(String serverId) {
			info.serverId = serverId;
			return this;
		}

		public Builder setEXT(String ext) {
			info.EXT = ext;
			return this;
		}

		public Builder setServerURL(String serverURL) {
			info.serverURL = serverURL;
			return this;
		}

		/**
		 * No field is required; any field that was never set stays null.
		 */
		public EmaBeanOrderInfo create() {
			return info;
		}
	}
}
