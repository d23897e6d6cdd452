// Stand-in for the platform SDK's resource helper: the maker's SDK can't be had here.
package com.mayisdk.means;

import android.content.Context;

public class OutilTool {
	/** The id of the resource of that name and type in that package. */
	public static int getIdByName(String name, String type, String packageName, Context context) {
		return context.getResources().getIdentifier(name, type, packageName);
	}
}
