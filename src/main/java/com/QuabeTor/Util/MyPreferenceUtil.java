/*
 * Stores settings in two ways. Single int, boolean and string values go into one private
 * SharedPreferences file named by preferenceName. String lists are delegated to
 * SharePreferencesArray, which keeps each list in its own file under the list name. addList builds
 * on the list calls to keep a most-recent-first list of paths.
 */
package com.QuabeTor.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class MyPreferenceUtil {
	
	/** Preferences 文件名 **/
	public static final String preferenceName = "preferenceName";
	private SharePreferencesArray mPreferencesArray;
	private SharedPreferences mPreferences;

	public MyPreferenceUtil(Context mContext){
		mPreferencesArray = new SharePreferencesArray(mContext);
		mPreferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

	}

	public void saveArrayPreference(String _arrayName, ArrayList<String> _inputArray){
		mPreferencesArray.creatAndUpdataArray(_arrayName,_inputArray);
	}
	
	public ArrayList<String> getArrayPreference(String _arrayName){
		return mPreferencesArray.getArray(_arrayName);
	}

	public void savePreference(String key,int value){
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putInt(key, value);
		// commit writes synchronously, so the value is on disk before this method returns.
		mEditor.commit();
	}

	public void savePreference(String key,boolean value){
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putBoolean(key, value);
		mEditor.commit();
	}
	
	public void savePreference(String key,String value){
		SharedPreferences.Editor mEditor = mPreferences.edit();
		mEditor.putString(key, value);
		mEditor.commit();
	}
	
	public int getPreferenceValue(String key,int defValue){
		return mPreferences.getInt(key, defValue);
	}

	public boolean getPreferenceValue(String key,boolean defValue){
		return mPreferences.getBoolean(key, defValue);
	}
	
	public String getPreferenceValue(String key,String defValue){
		return mPreferences.getString(key, defValue);
	}
	
	public void addList(String path, String listName){
				
		ArrayList<String> tempList = getArrayPreference(listName);
		
		// A leading "false" is the default that getArray returns for a missing slot. This branch
		// removes it, and path is then added as below.
		if( tempList.size()>0 && tempList.get(0).equals("false") ){
			tempList.remove(0);
		}
		if(tempList.size() == 0 ){
			tempList.add(path);
			
		}else{
			// tem holds the index of the first entry equal to path, or -1 when path is absent.
			int tem = -1;
			int i = 0;
			for(String s:tempList){
				if( path.equals(s) ){
					tem = i;
					break;
				}
				i++;
			}
			// Either way, path ends up at index 0, so a repeated path moves to the front instead
			// of being duplicated. For example, adding a to [b, a] gives [a, b], and then adding c
			// gives [c, a, b].
			if(tem == -1){
				tempList.add(0,path);
			}else{
				tempList.remove(tem);
				tempList.add(0,path);
			}
			
		}
		
		// No size limit is applied, so each new distinct path grows the stored list by one.
		saveArrayPreference(listName, tempList);
	}

}
