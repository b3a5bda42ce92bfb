/*
 * Empty marker type shared by the logout, refresh and avatar-update intents.
 */
package com.mobile.app.business.myaccount.model

interface MyAccountIntent
