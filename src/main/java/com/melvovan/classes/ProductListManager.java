package com.melvovan.classes;

/**
 * Made where a product list is saved under a name (the sort/filter dialog's "save list"); it holds
 * nothing yet.
 */
public class ProductListManager {
}
