package com.u8.sdk;

/** Stand-in for the host's order. */
public class PayParams {
	private final int price;
	private final String orderID, serverId;

	public PayParams(int price, String orderID, String serverId) {
		this.price = price;
		this.orderID = orderID;
		this.serverId = serverId;
	}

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
