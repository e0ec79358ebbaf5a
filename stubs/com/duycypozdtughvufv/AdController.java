// Stand-in for the outside ad SDK, which no registry serves: it takes the calls that MainActivity
// makes and shows no ad (no network, no view).
package com.duycypozdtughvufv;

import android.content.Context;

public class AdController {

	public AdController(Context context, String appId) {
	}

	public void loadAd() {
	}
}
