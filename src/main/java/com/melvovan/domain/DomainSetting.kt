/*
 * Reads environment-specific domain values from properties files in the app's assets. getValue and
 * its prod, preprod and test shortcuts turn an environment name into an asset path, load that file
 * through getProperties and look up one key. getDefaultDomainConfig loads a whole file into a
 * DomainConfigV3. Nothing is cached, so every lookup reopens and parses the asset.
 */
package com.melvovan.domain

import android.content.Context
import java.io.IOException
import java.io.InputStream
import java.util.Properties
import timber.log.Timber

class DomainSetting {
	
	lateinit var domainProp :Properties
	
	companion object {
		/**
		 * Each read builds a new DomainSetting, so domainProp is never shared between reads.
		 */
		val instance: DomainSetting
			get() = DomainSetting()
	}
	
	/**
	 * For env "prod" the asset read is domain/prod.properties.
	 */
	fun getValue(context : Context, env :String, key :String) :String {
		domainProp = getProperties(context,"domain/"+env+".properties")
		return domainProp.getProperty(key)
	}
	
	fun getDefaultProdValue(context : Context, key: String) :String = getValue(context,"prod",key)
	
	fun getDefaultPreProdValue(context : Context, key: String) :String = getValue(context,"preprod",key)
	
	fun getDefaultTestValue(context : Context, key: String) :String = getValue(context,"test",key)
	
	private fun getDefaultDomainConfig(context: Context,env: String) :DomainConfigV3 {
		// Unlike getValue, env here is used as the full asset path, with no folder or extension
		// added.
		val prop = getProperties(context,env)
		var catApi = prop.getProperty(PropertiesKey.CAT_API)
		var catalog = prop.getProperty(PropertiesKey.CATALOG)
		var catalogApi = prop.getProperty(PropertiesKey.CATALOG_API)
		var catalogMelvoVan = prop.getProperty(PropertiesKey.CATALOG_MELVOVAN)
		var catalogLoveLetter = prop.getProperty(PropertiesKey.CATALOG_LOVELETTER)
		var checkout = prop.getProperty(PropertiesKey.CHECKOUT)
		var checkoutApi = prop.getProperty(PropertiesKey.CHECKOUT_API)
		var datascience = prop.getProperty(PropertiesKey.DATA_SCIENCE)
		var payment = prop.getProperty(PropertiesKey.PAYMENT)
		var llStoreCatalog = prop.getProperty(PropertiesKey.LL_STORE_CATALOG)
		var myAccountApi = prop.getProperty(PropertiesKey.MY_ACCOUNT_API)
		var secure = prop.getProperty(PropertiesKey.SECURE)
		var static = prop.getProperty(PropertiesKey.STATIC)
		var strApi = prop.getProperty(PropertiesKey.STR_API)
		var suggestions = prop.getProperty(PropertiesKey.SUGGESTIONS)
		var ugc = prop.getProperty(PropertiesKey.UGC)
		
		return DomainConfigV3(catApi,catalog,catalogApi,
				catalogMelvoVan,catalogLoveLetter,checkout,checkoutApi,
				datascience,payment,llStoreCatalog,myAccountApi,
				secure,static,strApi,suggestions,ugc
		)
	}
	
	private fun getProperties(context: Context,env: String) :Properties {
		var prop = Properties()
		var stream :InputStream? = null
		try{
			stream = context.assets.open(env)
			prop.load(stream)
		}catch(e :IOException){
			// A missing or unreadable asset is only logged, which leaves prop empty so every
			// lookup on it returns null.
			Timber.d(e,"error while get config.properties")
		}finally {
			// Close failures are ignored so they cannot replace the loaded or empty result.
			try{
				stream?.close()
			}catch (e :Exception){}
		}
		return prop
	}
	
}
