// Stand-in for the app's icon-font module for Android-Iconics 3.2.5
// (com.mikepenz.iherb_iconic_font_typeface_library.iHerbIconicFont): an ITypeface with the mapping
// prefix "ihb" and the icons the app names (in code and as "{ihb-...}" text). The module's own font
// file is not available, so the icons are drawn with common Unicode symbols in the default typeface
// (every star rating shows as one star). Iconics finds the font through a string resource
// define_font_<name> whose value is this class's name. Written from the app's calls.
package com.mikepenz.iherb_iconic_font_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class iHerbIconicFont implements ITypeface {
    private static final iHerbIconicFont FONT = new iHerbIconicFont();

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        HashMap<String, Character> characters = new HashMap<>();
        for (Icon icon : Icon.values()) {
            characters.put(icon.name(), icon.character);
        }
        return characters;
    }

    @Override
    public String getMappingPrefix() {
        return "ihb";
    }

    @Override
    public String getFontName() {
        return "iHerb Iconic Font";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public Collection<String> getIcons() {
        List<String> icons = new ArrayList<>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "Stand-in for the app's icon font";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public enum Icon implements IIcon {
        ihb_overflow('\u22EE'),
        ihb_sorticon('\u21C5'),
        ihb_stars_05('\u2605'),
        ihb_stars_10('\u2605'),
        ihb_stars_15('\u2605'),
        ihb_stars_20('\u2605'),
        ihb_stars_25('\u2605'),
        ihb_stars_30('\u2605'),
        ihb_stars_35('\u2605'),
        ihb_stars_40('\u2605'),
        ihb_stars_45('\u2605'),
        ihb_stars_50('\u2605');

        final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            return FONT;
        }
    }
}
