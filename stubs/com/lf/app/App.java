// Stand-in for the outside library's Application: keeps the app's context where its code reads it.
package com.lf.app;

import android.app.Application;
import android.content.Context;

public class App extends Application {
	public static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
	}
}
