package com.mobile.app.business.catalog.newhome.sections

/**
 * Marker interface for home sections.
 */
interface MelvovanSection
