package com.u8.sdk;

/** Stand-in for the host's role data. */
public record UserExtraData(int dataType, int serverID, String serverName, String roleID,
		String roleName, String roleLevel, int moneyNum) {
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
