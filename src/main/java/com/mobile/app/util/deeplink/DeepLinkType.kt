/*
 * Lists the link kinds the app recognises, each tied to the first path segment that selects it in
 * DeepLinkResolver.
 */
package com.mobile.app.util.deeplink

/**
 * Paths must stay lowercase and unique, because the resolver compares them with a lowercased
 * segment and takes the first match.
 */
enum class DeepLinkType(val path: String) {
    Product("pr"),
    Reviews("r"),
    Category("c"),
    Catalog("catalog"),
    ShareCart("tr"),
    Special("specials"),
    New("new-products"),
    Trials("trial-pricing"),
    Clearance("clearance"),
    BestSellers("topsellers"),
    BrandsOfTheWeek("brands-of-the-week"),
    Home("home"),
    Search("search"),
    Scan("scan"),
    VoiceSearch("voice-search"),
    Cart("cart"),
    OrderHistory("order-history"),
    SignIn("sign-in"),
    ExternalLink("external-link"),
    Info("info"),
    None(""),
    Help("help"),
    Rewards("rewards"),
    MyAccount("myaccount"),
    ModifyOrder("modifyorder"),
    Shipping("shipping"),
    Constructedlink("cl"),
    Ugc("ugc"),
    RcodePcode("v1"),
    Hs("hs"),
    Ht("ht")
}
