package com.eltator.mobile.bainap.datas;

import android.app.Activity;

public class BaiNapDatas {
	private static final BaiNapDatas instance = new BaiNapDatas();
	boolean switchOn;

	public static BaiNapDatas getInstance() {
		return instance;
	}

	public boolean isBaiNapSwitchOn() {
		return switchOn;
	}

	/** Not in yet. */
	public void openAppBaiNap(Activity act) {
	}
}
