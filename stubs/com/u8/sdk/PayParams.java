package com.u8.sdk;

/** Stand-in for the host's order. */
public record PayParams(int price, String orderID, String serverId) {
	public int getPrice() {
		return price;
	}

	public String getOrderID() {
		return orderID;
	}

	public String getServerId() {
		return serverId;
	}
}
