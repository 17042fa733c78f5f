package com.TalroRix.Dussehra.photo.editor.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts under assets/fonts/, each named by its file name without ".ttf".
 */
public class FontProvider {
    private static final String FONTS_DIR = "fonts";
    private final AssetManager assets;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(AssetManager assets) {
        this.assets = assets;
    }

    public List<String> getFontNames() {
        List<String> names = new ArrayList<>();
        try {
            for (String file : assets.list(FONTS_DIR)) {
                // Every file is taken as ending in ".ttf": the last four characters are cut
                // whatever they are, so "Title.ttf" gives "Title", and a name shorter than four
                // characters throws.
                names.add(file.substring(0, file.length() - ".ttf".length()));
            }
        } catch (IOException e) {
            // No fonts folder: no names.
        }
        return names;
    }

    /**
     * Each font file is loaded once and the same typeface given after that.
     */
    public Typeface getTypeface(String fontName) {
        Typeface typeface = typefaces.get(fontName);
        // The HashMap is not synchronized, so calls belong on one thread. If createFromAsset
        // throws for a missing file, nothing is cached.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(assets, FONTS_DIR + "/" + fontName + ".ttf");
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
