/*
 * Builds and immediately shows a support dialog over the given activity, using the given icon.
 * Rate opens this app's own store page, found by package name through a market: URI. More App
 * opens a fixed web page, and Later only dismisses the dialog.
 */
package com.QuabeTor.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class SetAbout {
	
	Activity mActivity;
	int icon;
	
	public SetAbout(int _icon,Activity _mActivity){
		mActivity = _mActivity;
		icon = _icon;
	}
	
	public void setAbout(){
		

		 Dialog dialog2  = new AlertDialog.Builder(mActivity)
				.setIcon(icon)
				.setTitle("How to Support?")
				.setMessage("Give me 5 Stars;\nShare with friends;\nTell me problems;")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// If no installed app handles the market: scheme, startActivity throws
						// ActivityNotFoundException.
						Intent it = new Intent("android.intent.action.VIEW",Uri
								.parse("market://details?id=" +mActivity.getPackageName()));
						mActivity.startActivity(it);

					}
				})
				.setNeutralButton("More App", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					    Intent it = new Intent("android.intent.action.VIEW",Uri
									.parse("http://developer.example"));
					    mActivity.startActivity(it);
					}
				})
				.setNegativeButton("Later", new DialogInterface.OnClickListener() {
					// The empty handler still adds the button, so tapping it just closes the
					// dialog.
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				})
				.create();
		dialog2.show();
	
	}
}
