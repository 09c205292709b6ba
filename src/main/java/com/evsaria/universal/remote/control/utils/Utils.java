package com.evsaria.universal.remote.control.utils;

import com.evsaria.universal.remote.control.MainUnivRemo;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Reads the remotes' code files from the assets and turns Pronto hex codes into the
 * "carrierHz,count,count,..." form that the remote screens parse.
 */
public class Utils {

	/**
	 * Each remote is one file, folder + name + ".json", holding one object under the remote's
	 * name. The assets come from the start menu's context, so MainUnivRemo must have started.
	 */
	public static JSONObject getJSONObjectFromFile(String name, String folder) throws Exception {
		InputStream in = MainUnivRemo.getContext().getAssets().open(folder + name + ".json");
		try {
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			in.close();
		}
	}

	/**
	 * "0000 006D 0022 0002 0155 00AA ..." : the second word gives the carrier, 1000000 / (word *
	 * 0.241246) Hz; the four header words are followed by the burst pairs in carrier cycles.
	 */
	public static String convertProntoHexStringToIntString(String pronto) {
		String[] words = pronto.trim().split("\\s+");
		StringBuilder ir = new StringBuilder();
		ir.append((int) (1000000 / (Integer.parseInt(words[1], 16) * 0.241246)));
		for (int i = 4; i < words.length; i++) {
			ir.append(',').append(Integer.parseInt(words[i], 16));
		}
		return ir.toString();
	}
}
