/*
 * Extends Extra with one more string constant, FOLDER_ID.
 */
package com.mobile.app.classes;

import com.melvovan.classes.Extra;

public class ExtraR extends Extra {

    public static final String FOLDER_ID = "foldeId";
}
