/*
 * Holds up to three optional string navigation arguments in a map and converts them to and from a
 * Bundle. A key counts as set only if it was in the source Bundle or was put through the Builder.
 * Presence is tracked apart from the value, so a key set to null is distinct from an absent key in
 * equals and toBundle. Constructors are private and there are no setters, so an instance is fixed
 * once made. Changes go through a Builder seeded from an existing instance.
 */
package com.mobile.app.business.catalog.newhome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewHomeFragmentArgs implements NavArgs {

    @Override
    public String toString() {
        // Getters return null for absent keys, so absent and explicitly null keys both print as
        // "=null".
        return "NewHomeFragmentArgs{" + "pid=" + getPid() + ", previousPid=" + getPreviousPid() + ", searchKeyword=" + getSearchKeyword() + "}";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        NewHomeFragmentArgs that = (NewHomeFragmentArgs) object;

        // Presence is compared before the values because the getters cannot tell absent from null.
        // One side holding pid=null and the other lacking pid fails here.
        if (arguments.containsKey("pid") != that.arguments.containsKey("pid")) {
            return false;
        }
        if (getPid() != null ? !getPid().equals(that.getPid()) : that.getPid() != null) {
            return false;
        }
        if (arguments.containsKey("previousPid") != that.arguments.containsKey("previousPid")) {
            return false;
        }
        if (getPreviousPid() != null ? !getPreviousPid().equals(that.getPreviousPid()) : that.getPreviousPid() != null) {
            return false;
        }
        if (arguments.containsKey("searchKeyword") != that.arguments.containsKey("searchKeyword")) {
            return false;
        }
        if (getSearchKeyword() != null ? !getSearchKeyword().equals(that.getSearchKeyword()) : that.getSearchKeyword() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes values only, so an absent key and a null-valued key hash alike. That stays
        // consistent with equals, since objects equal there have equal values.
        int result = 1;
        result = 31 * result + (getPid() != null ? getPid().hashCode() : 0);
        result = 31 * result + (getPreviousPid() != null ? getPreviousPid().hashCode() : 0);
        result = 31 * result + (getSearchKeyword() != null ? getSearchKeyword().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static NewHomeFragmentArgs fromBundle(Bundle bundle) {
        NewHomeFragmentArgs __result = new NewHomeFragmentArgs();
        // The class loader is set before any read so the Bundle unmarshals with this app's
        // classes.
        bundle.setClassLoader(NewHomeFragmentArgs.class.getClassLoader());
        // One temporary serves all three keys in turn.
        String tmpPid;

        // Only keys present in the Bundle are copied. A present key whose string is null is stored
        // as null and still counts as set.
        if (bundle.containsKey("pid")) {
            tmpPid = bundle.getString("pid");
            __result.arguments.put("pid", tmpPid);
        }

        if (bundle.containsKey("previousPid")) {
            tmpPid = bundle.getString("previousPid");
            __result.arguments.put("previousPid", tmpPid);
        }

        if (bundle.containsKey("searchKeyword")) {
            tmpPid = bundle.getString("searchKeyword");
            __result.arguments.put("searchKeyword", tmpPid);
        }

        return __result;
    }

    /**
     * Raw map from argument name to String. containsKey, not a null check, is what marks an
     * argument as set.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    private NewHomeFragmentArgs() {
    }

    private NewHomeFragmentArgs(HashMap argumentsMap) {
        // Entries are copied, so later changes to the Builder that supplied the map do not reach
        // this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public String getPid() {
        return (String) arguments.get("pid");
    }

    @SuppressWarnings("unchecked")
    public String getPreviousPid() {
        return (String) arguments.get("previousPid");
    }

    @SuppressWarnings("unchecked")
    public String getSearchKeyword() {
        return (String) arguments.get("searchKeyword");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        @SuppressWarnings("unused")
        Bundle __result = new Bundle();
        // Writes only set keys, so fromBundle(toBundle()) keeps both values and presence,
        // including null values.
        if (arguments.containsKey("pid")) {
            String pid = (String) arguments.get("pid");
            __result.putString("pid", pid);
        }

        if (arguments.containsKey("previousPid")) {
            String previousPid = (String) arguments.get("previousPid");
            __result.putString("previousPid", previousPid);
        }

        if (arguments.containsKey("searchKeyword")) {
            String searchKeyword = (String) arguments.get("searchKeyword");
            __result.putString("searchKeyword", searchKeyword);
        }

        return __result;
    }

    @SuppressWarnings("unused")
    public static class Builder {
        @NonNull
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(NewHomeFragmentArgs original) {
            // Starts from the original's values and presence, so a copy changes only the arguments
            // set afterwards.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unused")
        @NonNull
        public NewHomeFragmentArgs build() {
            // The constructor copies the map, so this Builder can keep changing and build further
            // instances independently.
            NewHomeFragmentArgs result = new NewHomeFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPid(String pid) {
            // Passing null still marks pid as set, which equals and toBundle treat differently
            // from never calling this.
            this.arguments.put("pid", pid);
            return this;
        }

        @NonNull
        public Builder setPreviousPid(String previousPid) {
            this.arguments.put("previousPid", previousPid);
            return this;
        }

        @NonNull
        public Builder setSearchKeyword(String searchKeyword) {
            this.arguments.put("searchKeyword", searchKeyword);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getPid() {
            // Reads the Builder's current state, returning null for both unset and null-set keys.
            return (String) arguments.get("pid");
        }

        @SuppressWarnings("unchecked")
        public String getPreviousPid() {
            return (String) arguments.get("previousPid");
        }

        @SuppressWarnings("unchecked")
        public String getSearchKeyword() {
            return (String) arguments.get("searchKeyword");
        }
    }
}
