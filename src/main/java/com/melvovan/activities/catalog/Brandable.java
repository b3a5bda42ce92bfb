/*
 * Declares one callback that hands a screen its brands header text.
 */
package com.melvovan.activities.catalog;

public interface Brandable {
    void setBrandsHeader(String header);
}
