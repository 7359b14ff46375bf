/*
 * Adapts the U8 pay interface to EltatorSDK, forwarding each payment with the activity given at
 * construction.
 */
package com.u8.sdk;

import android.app.Activity;

public class EltatorPay implements IPay{
	
	private Activity activity;
	public EltatorPay(Activity act) {
		this.activity = act;
	}
	
	@Override
	public void pay(PayParams data) {
		EltatorSDK.getInstance().pay(activity, data);
	}

	@Override
	public boolean isSupportMethod(String method) {
		return true;
	}
	
}
