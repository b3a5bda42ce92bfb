/*
 * Stateless MyAccountIntent marker. As a plain class, its instances compare by identity.
 */
package com.mobile.app.business.myaccount.model

class RefreshIntent : MyAccountIntent
