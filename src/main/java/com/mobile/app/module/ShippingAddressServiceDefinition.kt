/*
 * Koin definition that builds a ShippingAddressService, passing it one dependency that get()
 * resolves from the scope by type.
 */
package com.mobile.app.module

import com.mobile.app.business.shippingaddress.model.ShippingAddressService

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ShippingAddressServiceDefinition: Scope.(DefinitionParameters) -> ShippingAddressService =
    { ShippingAddressService(get()) }
