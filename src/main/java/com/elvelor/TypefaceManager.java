package com.elvelor;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font asset once and keeps it, so views that share a font share one Typeface.
 */
public class TypefaceManager {

	private static TypefaceManager instance;

	private final Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

	public static synchronized TypefaceManager getInstance() {
		if (instance == null) {
			instance = new TypefaceManager();
		}
		return instance;
	}

	// Typeface.createFromAsset throws when the asset is missing, and nothing is kept then.
	public synchronized Typeface getTypeface(String asset, Context context) {
		Typeface typeface = typefaces.get(asset);
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(), asset);
			typefaces.put(asset, typeface);
		}
		return typeface;
	}
}
