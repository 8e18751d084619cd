/*
 * Builds a WebView whose superclass receives a context that fixedContext picks by API level.
 */
package ru.bratanor.respect.domain.custom_views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that Android 5.0 and 5.1 can inflate: there the system WebView fails on an
 * activity's context with app resources, so it gets a plain configuration context.
 */
class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(fixedContext(context), attrs, defStyleAttr) {

    /**
     * fixedContext sits in the companion because the superclass constructor call needs it before
     * any instance exists.
     */
    private companion object {
        fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
    }
}
