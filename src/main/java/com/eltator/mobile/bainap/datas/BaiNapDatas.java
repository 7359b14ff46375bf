/*
 * Holds the BaiNap switch, which stays false until BaiNapContans.initBaiSwitch sets it. Opens the
 * "bainap" server page in a web dialog whatever the switch says.
 */
package com.eltator.mobile.bainap.datas;

import android.app.Activity;

import com.eltator.mobile.TwControlCenter;

public class BaiNapDatas {
	private static final BaiNapDatas instance = new BaiNapDatas();
	boolean switchOn;

	public static BaiNapDatas getInstance() {
		return instance;
	}

	public boolean isBaiNapSwitchOn() {
		return switchOn;
	}

	public void openAppBaiNap(Activity act) {
		TwControlCenter.getInstance().showPage(act, "bainap");
	}
}
