/*
 * Groups string constants used as data keys. As const vals in a companion object, they are inlined
 * into Kotlin call sites and appear to Java as static fields such as IntentKeys.pageKey. Writer
 * and reader must use the same constant, because a value stored under one string is not found
 * under another.
 */
package unnamed

class IntentKeys {
    companion object {
        const val pageKey: String = "key_page"

        const val pageTypeKey: String = "key_page_type"

        const val activityBundleDataKey: String = "activity_bundle_data"

        const val cropDataKey: String = "crop_data"

        const val dataKey: String = "data"

        const val circleDimmedLayerKey: String = "is_circle_dimmed_layer"

        const val xKey: String = "x"

        const val yKey: String = "y"

        const val idKey: String = "id_key"

        const val isFirstInKey: String = "is_first_in"

        const val isClosePushKey: String = "is_close_push"

        const val isCloseShowKey: String = "is_close_show"

        const val isMarketAuditKey: String = "is_market_audit"

        const val splashPermissionKey: String = "splash_permission"

        const val providerKeepliveNumKey: String = "key_provider_keeplive_num"
    }
}
