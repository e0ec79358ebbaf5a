/*
 * Inflates the unlock test layout and registers an unlock listener on the MyUnlockBaar inside it,
 * which the bar calls once a drag is released at its right end.
 */
package com.belvilio.code;

import android.app.Activity;
import android.os.Bundle;

import com.miririx.unlock.R;

public class MyTestActivity extends Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_unlock_test);

		MyUnlockBaar unlock = (MyUnlockBaar) findViewById(R.id.my_unlocker);
		unlock.setOnUnlockListener(new MyUnlockBaar.OnUnlockListener() {
			@Override
			public void onUnlock() {

			}
		});
	}
}
