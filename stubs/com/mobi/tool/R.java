// Stand-in for the outside library's resource lookup: finds the app's resources by name.
package com.mobi.tool;

import android.content.Context;

public class R {
	public static int string(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
