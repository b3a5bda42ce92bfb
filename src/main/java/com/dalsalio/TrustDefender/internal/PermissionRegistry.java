package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the permission names the configuration lists: each name gets the id of its first
 * registration (0, 1, 2, ...), so the same name always maps to the same id.
 */
final class PermissionRegistry {
    private static final PermissionRegistry INSTANCE = new PermissionRegistry();

    private final List<String> permissions = new ArrayList<>();

    private PermissionRegistry() {
    }

    static PermissionRegistry getInstance() {
        return INSTANCE;
    }

    synchronized short[] toPermissionIds(String[] names) {
        short[] ids = new short[names.length];
        for (int i = 0; i < names.length; i++) {
            int id = permissions.indexOf(names[i]);
            if (id < 0) {
                permissions.add(names[i]);
                id = permissions.size() - 1;
            }
            ids[i] = (short) id;
        }
        return ids;
    }
}
