/*
 * Turns the BaiNap switch on only when the manifest meta-data ELTATOR_BAINAP equals 1; a missing
 * key reads as 0 and leaves it off.
 */
package com.eltator.mobile.bainap.datas;

import android.app.Activity;

import com.eltator.statistics.util.Util;

public class BaiNapContans {
	private static final BaiNapContans instance = new BaiNapContans();

	public static BaiNapContans getInstance() {
		return instance;
	}

	public void initBaiSwitch(Activity act) {
		BaiNapDatas.getInstance().switchOn = Util.getIntFromMateData(act, "ELTATOR_BAINAP") == 1;
	}
}
