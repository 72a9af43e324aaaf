/*
 * Supplies this app's package name, version code and version name from one lazily created
 * instance. The constructor reads PackageInfo for the app's own package once. If that lookup fails
 * the field stays null, and the getters fall back to 0 and an empty string.
 */
package com.calveto.app.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

	private static PackageUtils mPackageUtils;
	private Context context;
	private PackageInfo packageInfo;
	
	
	private PackageUtils(Context context) {
		this.context = context;
		PackageManager pm = context.getPackageManager();
		try {
			this.packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The Context from the first call is kept for the life of the process; later calls ignore
	 * their argument.
	 */
	public static PackageUtils getInstance(Context context){
		if (mPackageUtils == null)
			mPackageUtils = new PackageUtils(context);

		return  mPackageUtils;
	}


	public String  getPackageName(){
		return context.getPackageName();
	}


	public int getVersionCode(){
		if (packageInfo==null)
			return 0;
		
		return  packageInfo.versionCode;
	}
	
	public String  getVersionName(){
		if (packageInfo==null)
			return "";
		
		return  packageInfo.versionName;
	}
}
