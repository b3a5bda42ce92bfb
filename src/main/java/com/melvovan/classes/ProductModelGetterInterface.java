/*
 * Exposes a product list typed to any ProductModelInterface subtype.
 */
package com.melvovan.classes;

import com.melvovan.models.ProductModelInterface;

import java.util.List;

public interface ProductModelGetterInterface {
	public List<? extends ProductModelInterface> getProductModelList();
}
