/*
 * Stores a list of strings in a SharedPreferences file named after the list. The key "Amount"
 * holds the count, and the keys "0", "1", and so on hold the items in order. creatAndUpdataArray
 * writes the list and getArray reads it back.
 */
package com.QuabeTor.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SharePreferencesArray {
	Context mActivity;

	String AMOUNT = "Amount";

	public SharePreferencesArray(Context _mActivity){
		mActivity = _mActivity;
	}

	public void creatAndUpdataArray(String _arrayName, ArrayList<String> _inputArray){

		SharedPreferences mSharedPreferences = mActivity.getSharedPreferences(
				_arrayName, Context.MODE_PRIVATE);

		mSharedPreferences.edit().putInt(AMOUNT, _inputArray.size())
				.commit();

		// Entries left over from a longer earlier list stay in the file, but getArray ignores them
		// because it reads only Amount entries.
		for (int i = 0; i < _inputArray.size(); i++) {

			mSharedPreferences.edit()
					.putString(i + "", _inputArray.get(i))
					.commit();
		}

	}

	public ArrayList<String> getArray(String _arrayName){
		
		ArrayList<String> outputArray = new ArrayList<String>();

		SharedPreferences mSharedPreferences = mActivity.getSharedPreferences(
				_arrayName, Context.MODE_PRIVATE);

		int amount = mSharedPreferences.getInt(AMOUNT, 0);

		// A list that was never saved has no count, reads as 0, and returns an empty list.
		if (amount != 0) {
			for (int i = 0; i < amount; i++) {
				
				outputArray.add(mSharedPreferences.getString(i+"", "false"));
			}
		}
		return outputArray;
	}

}
