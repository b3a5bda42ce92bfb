/*
 * Thrown by SectionView when its Context is not a LifecycleOwner.
 */
package com.mobile.app.business.catalog.newhome.sections

class LifecycleOwnerNotFoundException : Exception()
