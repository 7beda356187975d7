/* Stand-in for the UC game SDK's feature switches (recharge history, switch account). */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean rechargeHistory;
	private final boolean switchAccount;

	public FeatureSwitch(boolean rechargeHistory, boolean switchAccount) {
		this.rechargeHistory = rechargeHistory;
		this.switchAccount = switchAccount;
	}

	@Override
	public String toString() {
		return "rechargeHistory=" + rechargeHistory + ", switchAccount=" + switchAccount;
	}
}
