package com.u8.sdk;

/** Stand-in for the host's role data. */
public class UserExtraData {
	private final int dataType, serverID, moneyNum;
	private final String serverName, roleID, roleName, roleLevel;

	public UserExtraData(int dataType, int serverID, String serverName, String roleID,
			String roleName, String roleLevel, int moneyNum) {
		this.dataType = dataType;
		this.serverID = serverID;
		this.serverName = serverName;
		this.roleID = roleID;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.moneyNum = moneyNum;
	}

	public int getDataType() {
		return dataType;
	}

	public int getServerID() {
		return serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public String getRoleID() {
		return roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public int getMoneyNum() {
		return moneyNum;
	}
}
