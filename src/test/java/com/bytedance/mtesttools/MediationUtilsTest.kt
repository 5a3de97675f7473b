/*
 * Checks how MediationUtils detects ad networks. Content providers registered in the app's own
 * process name the adapters present. Further checks test, by network name, whether an adapter is
 * available, whether an SDK is present and whether an adapter is configured. A Robolectric shadow
 * answers provider queries from the package's declared providers, filtered by process.
 */
package com.bytedance.mtesttools

import android.app.Application
import android.app.ApplicationPackageManager
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import com.bytedance.mtesttools.host.HostContext
import com.bytedance.mtesttools.mediation.MediationUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

@Config(application = Application::class, shadows = [MediationUtilsTest.ProcessProviders::class])
@RunWith(RobolectricTestRunner::class)
class MediationUtilsTest {

    /** Robolectric answers queryContentProviders with null: answer with the package's providers in that process. */
    @Implements(value = ApplicationPackageManager::class, isInAndroidSdk = false)
    class ProcessProviders : ShadowApplicationPackageManager() {
        @Implementation
        override fun queryContentProviders(processName: String?, uid: Int, flags: Int): List<ProviderInfo> {
            // Reads the providers from the package info, including those added through the shadow
            // package manager, and keeps only those in the queried process. A package without
            // providers yields an empty list through orEmpty.
            val app = RuntimeEnvironment.getApplication()
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            return info.providers.orEmpty().filter { it.processName == processName }
        }
    }

    @Test
    fun reportsTheNetworksThatArePresent() {
        val app = RuntimeEnvironment.getApplication()
        // Registers three providers in the app's process; the third matches neither network
        // provider, so only gdt and ks are reported.
        for (provider in listOf("com.kwad.sdk.api.proxy.app.AdSdkFileProvider", "com.qq.e.comm.GDTFileProvider", "x.OtherProvider")) {
            shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply {
                packageName = app.packageName; name = provider; authority = provider; processName = app.applicationInfo.processName
            })
        }
        val host = HostContext(app)
        assertEquals(listOf("gdt", "ks"), MediationUtils.getAdapterNamesFromProviders(host).sorted())
        // unity counts as available though no provider was registered for it, while baidu does
        // not; the filter keeps the input order.
        val adapters = listOf("ks", "gdt", "baidu", "unity").filter { MediationUtils.isAdapterAvailable(host, it) }
        assertEquals(listOf("ks", "gdt", "unity"), adapters)

        // Without a mediation manager: an SDK counts when its class loads and reports a readable version.
        val sdks = listOf("ks", "gdt", "baidu", "sigmob", "admob").filter { MediationUtils.isSdkAvailable(it) }
        assertEquals(listOf("ks", "gdt", "baidu"), sdks)
        // pangle's adapter is built in; the others need their adapter configuration class.
        assertEquals(listOf("pangle"), listOf("pangle", "gdt", "ks").filter { MediationUtils.isAdapterConfigured(it) })
    }
}
