/*
 * Static helpers for the game: preference access through the default shared preferences, saving or
 * clearing an unfinished board, a connectivity check, opening a store page, time formatting, swipe
 * classification, and a board layout whose results are kept in static fields.
 */
package app.puzzle.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.Locale;

import app.game.PuzzleBoard;
import app.dialog.Defaults;

public final class AppUtils {
	
	/**
	 * Layout values written by layoutBoard; they stay zero until it has run.
	 */
	public static float screenHeight;
	public static float screenWidth;
	public static float tileSize;
	public static float tileGap;
	public static float textSize;
	public static float titleSize;
	public static float gridWidth;
	public static float gridHeight;
	public static float gridLeft;
	public static float headerHeight;
	
	public static void savePreviousGame(final Context context) {
		
		// Save game if required
		if (!PuzzleBoard.instance.solved && getBoolPref(context, "savegame", Defaults.saveGameDefault)) {
			String strTiles = PuzzleBoard.instance.tiles.toString();
			// List.toString gives "[3, 1, 0, 2]"; cutting the brackets stores "3, 1, 0, 2".
			strTiles = strTiles.substring(1, strTiles.length()-1);
			SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
			edit.putString("puzzle_prev", strTiles);
			edit.commit();
			putIntPref(context, "puzzle_prev_moves", PuzzleBoard.instance.moveCount);
			// Elapsed time is a long, so it goes through putLong instead of putIntPref.
			Long time = PuzzleBoard.instance.elapsedTime;
			edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
			edit.putLong("puzzle_prev_time", time);
			edit.commit();
		} else {
			removePref(context, "puzzle_prev");
			removePref(context, "puzzle_prev_moves");
			removePref(context, "puzzle_prev_time");
		}
	}
	
	public static Integer getIntPref(Context context, String key, Integer def) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt(key, def);
	}

	public static void putIntPref(Context context, String key, Integer value) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(key, value);
		edit.commit();
	}

	public static boolean getBoolPref(Context context, String key, Boolean def) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean(key, def);
	}
	
	public static void removePref(Context context, String key) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove(key);
		edit.commit();
	}
	
	public static boolean isNetworkAvailable(Context context) {

		try {
			ConnectivityManager conManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Only mobile and Wi-Fi are checked; any other network type, a missing service or an
			// exception gives false.
			if (conManager != null) {
				NetworkInfo mobile = conManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				if (mobile != null && mobile.isConnected())
					return true;
				if (wifi != null && wifi.isConnected())
					return true;
			}
		} catch (Exception e) { e.printStackTrace(); }
		return false;
	}
	
	/**
	 * Opens the Market page of the given application
	 * @param act  activity from which request called
	 */
	public static void openMarketPage(Activity act, String appPkg) {

		final String MARKET_PREFIX = "market://details?id=";
		final String BROWSER_PREFIX = "http://play.google.com/store/apps/details?id=";

		try {
			// Tries the market: link first; if no installed app handles it, falls back to the web
			// store page.
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_PREFIX + appPkg)));
		} catch (ActivityNotFoundException anfe) {
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BROWSER_PREFIX + appPkg)));
		}
	}
	
	public static String formatTime(long ms) {

		// Minutes wrap at one hour: 3,725,000 ms gives 3725 s, then 5 s and 2 min, formatted as
		// "2:05"; hours are not shown.
		long totalSeconds = ms / 1000L;
		long seconds = totalSeconds % 60L;
		long minutes = totalSeconds % 3600L / 60L;
	    return String.format(Locale.US, "%d:%02d", minutes, seconds);
	}
	
	public static void layoutBoard(Context context, int width, int height, float dpi) {

		int col = getIntPref(context, "puzzle_width", 4);
		int row = getIntPref(context, "puzzle_height", 4);

		screenWidth = width*dpi;
		screenHeight = height*dpi;
		tileGap = 0.015f*Math.min(screenWidth, screenHeight);
		headerHeight = 0.06f*screenHeight;
		int maxSize = Math.max(col, row);
		float availSize = Math.min(screenWidth, screenHeight-headerHeight);
		// Tiles are square and sized for the longer side in tiles, with a gap at each edge and
		// between tiles: a 400 by 800 screen at dpi 1 with a 4 by 4 board gives gap 6, header 48,
		// available 400, tile (400 - 5*6)/4 = 92.5, grid width 4*98.5 - 6 = 388 and gridLeft 6.
		tileSize = (availSize - (maxSize+1)*tileGap)/maxSize;
		gridWidth = col*(tileSize+tileGap) - tileGap;
		gridHeight = row*(tileSize+tileGap) - tileGap;
		// Text scales with the tile but never drops below 4.25; the title follows screen height
		// with a floor of 10.
		textSize = Math.max(tileSize / 2.4f, 4.25f);
		titleSize = Math.max(Math.round(screenHeight*0.027d), 10f);
		gridLeft = screenWidth*0.5f - gridWidth*0.5f;
	}
	
	public static int swipeDirection(float startx, float starty) {

		// The larger axis decides: horizontal gives 1 for positive x and 3 otherwise, vertical
		// gives 2 for positive y and 0 otherwise; (0, 0) gives -1 and equal sizes count as
		// vertical, so (-5, 2) gives 3.
		int direction = -1;
		if (startx == 0.0F && starty == 0.0F)
			return direction;
		if (Math.abs(startx) > Math.abs(starty)) {
			direction = 3;
			if (startx > 0.0F)
				direction = 1;
		} else {
			direction = 0;
			if (starty > 0.0F)
				direction = 2;
		}

		return direction;
	}
}
