/*
 * Extends the SDK application class; after its setup, starts the YvLoginInit library with an app
 * id.
 */
package gcby.manba.tyy;

import com.tygrm.sdk.TYRApplication;
import com.yunva.im.sdk.lib.YvLoginInit;

public class MyApplication extends TYRApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		YvLoginInit.initApplicationOnCreate(getApplicationContext(), "YOUR_APP_ID");
	}


}
