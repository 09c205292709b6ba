package com.evsaria.universal.remote.control;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Device picker shared by TV, Cable, AC, Audio, DVD, DSLR, Proj, Game and LED: lists the remotes
 * of a codes folder; a choice is saved under the category's key in "spwremote" and opens its
 * remote screen. With a scan set (TV and Cable) a first entry steps the scan count to the next
 * set, back to the first after the last one that exists; a named choice sets it back to 0.
 */
public class DevicePicker extends ListActivity {

	static final String SCAN = "Scan: next remote";

	final String folder, remoteKey, countKey, scanPrefix;
	final Class<?> screen;
	SharedPreferences preferences;
	List<String> remotes = new ArrayList<String>();

	DevicePicker(String folder, String remoteKey, Class<?> screen, String countKey, String scanPrefix) {
		this.folder = folder;
		this.remoteKey = remoteKey;
		this.screen = screen;
		this.countKey = countKey;
		this.scanPrefix = scanPrefix;
	}

	DevicePicker(String folder, String remoteKey, Class<?> screen) {
		this(folder, remoteKey, screen, null, null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("spwremote", Context.MODE_PRIVATE);
		if (preferences.getBoolean("port1", false)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		if (countKey != null) {
			remotes.add(SCAN);
		}
		try {
			// One file a remote, named after it: "tvcodes/TV 01.json" is the remote "TV 01".
			for (String file : getAssets().list(folder.substring(0, folder.length() - 1))) {
				remotes.add(file.substring(0, file.length() - ".json".length()));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, remotes));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String remote = remotes.get(position);
		SharedPreferences.Editor editor = preferences.edit();
		if (SCAN.equals(remote)) {
			// The screens open "TV 05" for count 5 and "TV 12" for count 12.
			int count = preferences.getInt(countKey, 0) + 1;
			if (!remotes.contains(scanPrefix + (count < 10 ? "0" : "") + count)) {
				count = 1;
			}
			editor.putInt(countKey, count);
		} else {
			editor.putString(remoteKey, remote);
			if (countKey != null) {
				editor.putInt(countKey, 0);
			}
		}
		editor.commit();
		startActivity(new Intent(this, screen));
	}
}
