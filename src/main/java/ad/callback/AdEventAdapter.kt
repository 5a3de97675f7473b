/*
 * Adapts one object to many callback interfaces and routes each call to a delegate whose concrete
 * type depends on `kind` and on which constructor built it. Ad callbacks cast the delegate to a
 * loader and log the event. They then either pass a load result or error to the loader's bridge,
 * or send a numeric event code to the caller of the loader's ad holder. Other methods use the
 * delegate as a serializer module builder, a fade-in interpolator, a DNS fallback for HTTP Basic
 * authentication, a two-level cache map, a zoom attacher or the application used to build a device
 * id. A cast succeeds only if the adapter was built with the delegate that method expects, so each
 * instance serves only the callbacks that match its kind.
 */
package ad.callback

import app.adn.util.AdnUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import animation.ItemAnimation
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.valsazo.http.base.tool.lib_hlyj_base.BaseApplication
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashADZoomOutListener
import com.qq.e.comm.util.AdError
import descriptors.TypeDescriptor
import device.GuidFiles
import functions.Provider
import json.SchemaKey
import json.StreamReader
import ks.KsNativeAdapter
import modules.ArglessProvider
import modules.ModuleCollector
import modules.TypeArgumentsProvider
import oaid.DeviceIdCache
import oaid.OaidCallback
import oaid.OaidException
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import photo.ScaleAttacher
import reflect.ClassRef
import registry.ModuleBuilder
import serializers.TypeSerializer
import text.TextCharsets
import threads.WorkerThreadFactory
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileReader
import java.io.FileWriter
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.PasswordAuthentication
import java.net.Proxy
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

// kind selects what delegate holds and which branch each callback takes
class AdEventAdapter(val delegate: Any, val kind: Int) : UnifiedInterstitialADListener,
    NativeExpressMediaListener, NativeADUnifiedListener, RewardVideoADListener,
    SplashADZoomOutListener, ItemAnimation, ModuleCollector, Authenticator,
    IMediationCustomizeVideo, OaidCallback {

    /**
     * Picks a delegate from kind alone. Kind 10 gets the linear interpolator used by animator, and
     * kind 12 gets the system DNS that authenticate falls back to. Any other value gets an empty
     * concurrent map with initial capacity 16, which lookupCached reads.
     */
    constructor(kind: Int) : this(
      when (kind) {
        10 -> LinearInterpolator()
        12 -> Dns.SYSTEM
        else -> ConcurrentHashMap<Any, Any>(16)
      },
      kind
    )

    /**
     * Wraps the stream in a StreamReader that uses the default charset, and tags the instance with
     * kind 9.
     */
    constructor(stream: InputStream) : this(StreamReader(stream, TextCharsets.DEFAULT), 9)

    /**
     * Builds an executor with no core threads and a maximum of Int.MAX_VALUE. The SynchronousQueue
     * hands each task straight to a thread, so busy periods add threads per task, and a thread
     * idle for 60 seconds ends. Kind is 14.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
      ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
      14
    )

    /**
     * Forwards a subclass serializer registration to the ModuleBuilder delegate; like every
     * registration in this class, it passes true as the last argument.
     */
    override fun polymorphic(baseClass: ClassRef, actualClass: ClassRef, actualSerializer: TypeSerializer) {
      val delegate = this.delegate as ModuleBuilder
      delegate.registerPolymorphicSerializer(baseClass, actualClass, actualSerializer, true)
    }

    /**
     * Answers an OkHttp auth challenge by asking the process-wide java.net.Authenticator for a
     * password, then returns a copy of the request with a Basic credential header. Returns null,
     * so no retry is made, when no challenge is Basic or no password is supplied.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
      val list = response.challenges()
      val request = response.request()
      val url = request.url()
      // A 407 means the proxy, not the server, wants credentials; this flag picks the host, port,
      // requestor type and header name below.
      val proxyResponse = response.code() == 407
      // A missing route, or a route without a proxy, is treated as a direct connection.
      val proxy = (if (route == null) null else route.proxy()) ?: Proxy.NO_PROXY

      // Challenges are tried in order, and the first Basic one that yields a password wins;
      // challenges with other schemes are skipped.
      for (header in list) {
        if ("Basic".equals(header.scheme(), ignoreCase = true)) {
          var authenticator: PasswordAuthentication? = null
          val address = if (route != null) route.address() else null
          // The route's own resolver is preferred. Without a route the delegate must be a Dns, as
          // it is when the adapter is built with kind 12.
          val dns = (if (address != null) address.dns() else null)
            ?: this.delegate as Dns
          if (proxyResponse) {
            // For a proxy challenge, the prompt names the proxy's host and port rather than the
            // target URL's.
            val address1 = proxy.address() as InetSocketAddress
            val host = address1.hostName
            val port = address1.port
            val origin = url.scheme()
            val realm = header.realm()
            val scheme = header.scheme()
            authenticator = java.net.Authenticator.requestPasswordAuthentication(
              host,
              resolveProxyAddress(proxy, url, dns),
              port,
              origin,
              realm,
              scheme,
              url.url(),
              java.net.Authenticator.RequestorType.PROXY
            )
          } else {
            // For a server challenge, host and port come from the request URL; for example, an
            // https URL without an explicit port gives 443.
            val host = url.host()
            val port = url.port()
            val origin = url.scheme()
            val realm = header.realm()
            val scheme = header.scheme()
            authenticator = java.net.Authenticator.requestPasswordAuthentication(
              host,
              resolveProxyAddress(proxy, url, dns),
              port,
              origin,
              realm,
              scheme,
              url.url(),
              java.net.Authenticator.RequestorType.SERVER
            )
          }

          if (authenticator != null) {
            val headerName = if (proxyResponse) "Proxy-Authorization" else "Authorization"
            val userName = authenticator.userName
            val password = authenticator.password
            // The password char array becomes a String and is encoded with the charset named by
            // the challenge.
            val credential = Credentials.basic(userName, String(password), header.charset())
            // header replaces any earlier value with the same name, so the retried request carries
            // only the new credential.
            return request.newBuilder().header(headerName, credential).build()
          }
        }
      }

      return null
    }

    /**
     * Fades the view from fully transparent to opaque over 300 ms at constant speed. The delegate
     * must be the LinearInterpolator from kind 10, or the cast throws.
     */
    override fun animator(view: View): Animator {
      val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
      animator.duration = 300L
      animator.interpolator = this.delegate as LinearInterpolator
      return animator
    }

    /**
     * Wraps the provider in TypeArgumentsProvider so it goes through the same registerSerializer
     * call that contextualSerializer uses.
     */
    override fun contextualProvider(kClass: ClassRef, callback: Provider) {
      val delegate = this.delegate as ModuleBuilder
      val adaptedCallback = TypeArgumentsProvider(callback)
      delegate.registerSerializer(kClass, adaptedCallback, true)
    }

    override fun polymorphicDefaultDeserializer(kClass: ClassRef, callback: Provider) {
      val delegate = this.delegate as ModuleBuilder
      delegate.registerDefaultPolymorphicDeserializer(kClass, callback, true)
    }

    override fun polymorphicDefaultSerializer(kClass: ClassRef, callback: Provider) {
      val delegate = this.delegate as ModuleBuilder
      delegate.registerDefaultPolymorphicSerializer(kClass, callback, true)
    }

    /**
     * Wraps a fixed serializer in ArglessProvider, so plain serializers and type-argument
     * providers share one registerSerializer entry point.
     */
    override fun contextualSerializer(kClass: ClassRef, serializer: TypeSerializer) {
      val delegate = this.delegate as ModuleBuilder
      val adaptedSerializer = ArglessProvider(serializer)
      delegate.registerSerializer(kClass, adaptedSerializer, true)
    }

    /**
     * No video URL is offered; the result is always null.
     */
    override fun getVideoUrl(): String? {
      return null
    }

    /**
     * Does a two-level lookup: the delegate map is keyed by descriptor, and each value is a map
     * keyed by SchemaKey. A missing descriptor and a missing key both give null.
     */
    fun lookupCached(descriptor: TypeDescriptor, key: SchemaKey): Any? {
      val map = (this.delegate as ConcurrentHashMap<Any, Map<Any, Any?>>).get(descriptor)
      var result: Any? = null
      if (map != null) {
        result = map.get(key)
      }
      return result ?: null
    }

    override fun isSupportZoomOut(): Boolean {
      return true
    }

    /**
     * Scales around the pivot only while the current scale is below the maximum, or when
     * shrinking. With scale() at 3.0 and maxScale 3.0, a factor of 1.2 is ignored but 0.8 is
     * applied. A zoom-in that starts below the maximum is not capped, so 2.5 times 1.5 ends at
     * 3.75.
     */
    fun applyZoomScale(scale: Float, pivotX: Float, pivotY: Float) {
      val attacher = this.delegate as ScaleAttacher
      if (attacher.scale() < attacher.maxScale || scale < 1.0f) {
        attacher.suppMatrix.postScale(scale, scale, pivotX, pivotY)
        attacher.applyMatrix()
      }
    }

    /**
     * A reward-video click sends code 60004, the same code the other ad types use for clicks. Like
     * every caller event here, it is dropped silently while the ad holder or its caller is null.
     */
    override fun onADClick() {
      val tag = "adn onADClick"
      AdnUtils.log(tag)
      val delegate = this.delegate as RewardVideoLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60004, null, Void::class.java)
      }
    }

    /**
     * Kind 0 treats the delegate as a full-screen interstitial loader, kind 1 as an interstitial
     * loader, and any other kind as a splash loader; all three report 60004.
     */
    override fun onADClicked() {
      val target: Any = this.delegate
      if (this.kind == 0) {
        val message = "onADClicked"
        AdnUtils.log(message)
        val delegate = target as InterstitialFullLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60004, null, Void::class.java)
        }
      } else if (this.kind == 1) {
        val message = "onADClicked"
        AdnUtils.log(message)
        val delegate = target as InterstitialLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60004, null, Void::class.java)
        }
      } else {
        val message = "onADClicked"
        AdnUtils.log(message)
        val delegate = target as SplashLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60004, null, Void::class.java)
        }
      }
    }

    /**
     * A reward-video close is reported with 60006, the same code interstitial closes use.
     */
    override fun onADClose() {
      val tag = "adn onADClose"
      AdnUtils.log(tag)
      val delegate = this.delegate as RewardVideoLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60006, null, Void::class.java)
      }
    }

    /**
     * Kind 0 uses the full-screen interstitial loader, and every other kind is cast to
     * InterstitialLoader.
     */
    override fun onADClosed() {
      val target: Any = this.delegate
      if (this.kind == 0) {
        val message = "onADClose"
        AdnUtils.log(message)
        val delegate = target as InterstitialFullLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60006, null, Void::class.java)
        }
      } else {
        val message = "onADClose"
        AdnUtils.log(message)
        val delegate = target as InterstitialLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60006, null, Void::class.java)
        }
      }
    }

    /**
     * A splash dismissal has its own code, 60013, instead of the close code 60006.
     */
    override fun onADDismissed() {
      val tag = "onADDismissed"
      AdnUtils.log(tag)
      val delegate = this.delegate as SplashLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60013, null, Void::class.java)
      }
    }

    /**
     * Left empty, so reward-video exposure produces no event.
     */
    override fun onADExpose() {
    }

    /**
     * Uses the same kind split as onADClicked and reports 60009.
     */
    override fun onADExposure() {
      val target: Any = this.delegate
      if (this.kind == 0) {
        val message = "onADExposure"
        AdnUtils.log(message)
        val delegate = target as InterstitialFullLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60009, null, Void::class.java)
        }
      } else if (this.kind == 1) {
        val message = "onADExposure"
        AdnUtils.log(message)
        val delegate = target as InterstitialLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60009, null, Void::class.java)
        }
      } else {
        val message = "onADExposure"
        AdnUtils.log(message)
        val delegate = target as SplashLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60009, null, Void::class.java)
        }
      }
    }

    /**
     * Only non-zero kinds forward leaving the app, and they always cast the delegate to
     * InterstitialLoader.
     */
    override fun onADLeftApplication() {
      if (this.kind == 0) {
        // kind 0 does not report this event
      } else {
        val message = "onADLeftApplication"
        AdnUtils.log(message)
        val delegate = this.delegate as InterstitialLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60012, null, Void::class.java)
        }
      }
    }

    /**
     * On a reward-video load, ensureAd runs before delegate.ad is read and placed under key 50005,
     * and the value set is sent with 60000. Nothing is sent while the loader has no bridge.
     */
    override fun onADLoad() {
      val tag = "adn onADLoad"
      AdnUtils.log(tag)
      val delegate = this.delegate as RewardVideoLoader
      if (delegate.bridge != null) {
        val builder = MediationValueSetBuilder.create()
        delegate.ensureAd()
        builder.add(50005, delegate.ad)
        delegate.bridge.call<Any>(60000, builder.build(), null)
      }
    }

    /**
     * Creates the splash holder on the first load, linking it to the splash ad and back to its
     * loader. It then sends the holder together with the expiry timestamp under 50012, using the
     * same load code 60000 as reward video.
     */
    override fun onADLoaded(expireTimestamp: Long) {
      val tag = "onADLoaded expireTimestamp = $expireTimestamp"
      AdnUtils.log(tag)
      val delegate = this.delegate as SplashLoader
      if (delegate.bridge != null) {
        val builder = MediationValueSetBuilder.create()
        val ad = delegate.ad
        // A holder left from an earlier load is reused, not replaced.
        if (ad == null) {
          val splashAd = delegate.splashAd
          val newAd = SplashAdHolder()
          newAd.splashAd = splashAd
          newAd.loader = delegate
          delegate.ad = newAd
        }
        builder.add(50005, delegate.ad)
        builder.add(50012, expireTimestamp)
        delegate.bridge.call<Any>(60000, builder.build(), null)
      }
    }

    /**
     * Only non-zero kinds report the ad opening, with code 60011.
     */
    override fun onADOpened() {
      if (this.kind != 0) {
        val message = "onADOpened"
        AdnUtils.log(message)
        val delegate = this.delegate as InterstitialLoader
        val ad = delegate.ad
        val caller = ad?.caller
        if (ad != null && caller != null) {
          caller.call(60011, null, Void::class.java)
        }
      }
    }

    override fun onADPresent() {
    }

    /**
     * Interstitial load success is sent to the bridge with 60008, whereas reward video and splash
     * use 60000.
     */
    override fun onADReceive() {
      val tag: String
      var target: Any
      when (this.kind) {
        0 -> {
          tag = "adn onADReceive"
          AdnUtils.log(tag)
          val delegate = this.delegate as InterstitialFullLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            delegate.ensureAd()
            builder.add(50005, delegate.ad)
            delegate.bridge.call<Any>(60008, builder.build(), null)
          }
        }
        else -> {
          target = this.delegate
          tag = "adn onADReceive"
          AdnUtils.log(tag)
          val delegate = target as InterstitialLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            var ad = delegate.ad
            // Unlike the splash holder, this holder is given no reference back to its loader.
            if (ad == null) {
              val interstitialAd = delegate.interstitialAd
              val newAd = InterstitialAdHolder()
              newAd.interstitialAd = interstitialAd
              delegate.ad = newAd
            }
            // Read again after the possible creation, so the value sent is the holder just stored
            // rather than the earlier null.
            ad = delegate.ad
            builder.add(50005, ad)
            delegate.bridge.call<Any>(60008, builder.build(), null)
          }
        }
      }
    }

    /**
     * Showing a reward video is reported as 60002.
     */
    override fun onADShow() {
      val tag = "adn onADShow"
      AdnUtils.log(tag)
      val delegate = this.delegate as RewardVideoLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60002, null, Void::class.java)
      }
    }

    override fun onADTick(tickMillis: Long) {
    }

    /**
     * Reward-video errors are wrapped in AdnError under key 50006 and sent to the bridge with
     * 60001. Without a bridge, the error is only logged.
     */
    override fun onError(e: AdError) {
      val tag = "adnOnError adError = $e"
      AdnUtils.log(tag)
      val delegate = this.delegate as RewardVideoLoader
      if (delegate.bridge != null) {
        val builder = MediationValueSetBuilder.create()
        val error = AdnError(e)
        builder.add(50006, error)
        delegate.bridge.call<Any>(60001, builder.build(), null)
      }
    }

    /**
     * Kind 3 hands the error to NativeLoader.notifyError. Kinds 0 and 1, and any other kind cast
     * as a splash loader, wrap the error in AdnError and send 60001, the same failure path onError
     * uses.
     */
    override fun onNoAD(e: AdError) {
      val target: Any = this.delegate
      when (this.kind) {
        3 -> {
          val message = "onNoAD adError = $e"
          AdnUtils.log(message)
          val adapter = target as NativeLoader
          NativeLoader.notifyError(adapter, e)
        }
        1 -> {
          val tag = "adnOnError adError = $e"
          AdnUtils.log(tag)
          val delegate = target as InterstitialLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            val error = AdnError(e)
            builder.add(50006, error)
            delegate.bridge.call<Any>(60001, builder.build(), null)
          }
        }
        0 -> {
          val tag = "adnOnError adError = $e"
          AdnUtils.log(tag)
          val delegate = target as InterstitialFullLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            val error = AdnError(e)
            builder.add(50006, error)
            delegate.bridge.call<Any>(60001, builder.build(), null)
          }
        }
        else -> {
          val tag = "onNoAD adError = $e"
          AdnUtils.log(tag)
          val delegate = target as SplashLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            val error = AdnError(e)
            builder.add(50006, error)
            delegate.bridge.call<Any>(60001, builder.build(), null)
          }
        }
      }
    }

    /**
     * A null or empty OAID is treated as a failure, so the GUID fallback in onOAIDGetError runs;
     * otherwise the value is stored in the DeviceIdCache instance.
     */
    override fun onOAIDGetComplete(oaid: String?) {
      if (TextUtils.isEmpty(oaid)) {
        onOAIDGetError(OaidException("OAID is empty"))
      } else {
        val cache = DeviceIdCache.instance
        cache.oaid = oaid
      }
    }

    // Without a usable android id, makes sure a GUID is stored in settings, preferences and a file
    override fun onOAIDGetError(e: Exception) {
      // The delegate must be the BaseApplication, which supplies the content resolver, preferences
      // and file location.
      val context = this.delegate as BaseApplication
      val androidId = Settings.Secure.getString(context.contentResolver, "android_id")

      // An empty android id and the single fixed id listed here both count as unusable.
      val finalAndroidId = if (TextUtils.isEmpty(androidId) ||
        "9774d56d682e549c".equals(androidId)) "" else androidId

      // When the android id is usable, nothing below runs and no GUID is read or written.
      if (TextUtils.isEmpty(finalAndroidId)) {
        // Lookup order is system settings, then the first line of the GUID file, then shared
        // preferences; a new id is made only when all three are empty.
        var guid: String? = Settings.System.getString(context.contentResolver, "GUID_uuid")
        if (TextUtils.isEmpty(guid)) {
          val file = GuidFiles.guidFile(context)
          // A missing file or any read failure gives an empty string, so the search falls through
          // to preferences.
          guid = if (file != null) {
            try {
              val reader = BufferedReader(FileReader(file))
              val line = try {
                reader.readLine()
              } catch (readError: Throwable) {
                try {
                  reader.close()
                } catch (closeError: Throwable) {
                  // Keeps the close failure attached to the read failure instead of losing it.
                  readError.addSuppressed(closeError)
                }
                throw readError
              }
              try {
                reader.close()
              } catch (ignored: Exception) {}
              line
            } catch (ignored: Exception) {
              ""
            }
          } else {
            ""
          }
        }

        // Preferences are read only when settings and the file both gave nothing. A GUID found in
        // settings or the file is not copied to the other stores.
        if (TextUtils.isEmpty(if (TextUtils.isEmpty(guid)) {
            context.getSharedPreferences("GUID", 0).getString("uuid", "")
          } else guid)) {
          // A new random UUID goes to preferences first, then to system settings only when the app
          // may write them, then to the file. Failures in the last two are swallowed.
          val uuid = UUID.randomUUID().toString()
          context.getSharedPreferences("GUID", 0).edit().putString("uuid", uuid).apply()
          if (Settings.System.canWrite(context)) {
            try {
              Settings.System.putString(context.contentResolver, "GUID_uuid", uuid)
            } catch (ignored: Exception) {}
          }
          val file = GuidFiles.guidFile(context)
          if (file != null) {
            try {
              // use closes the writer even when writing fails, and the surrounding catch keeps
              // file errors from escaping the callback.
              BufferedWriter(FileWriter(file)).use { writer ->
                if (!file.exists()) {
                  file.createNewFile()
                }
                writer.write(uuid)
                writer.flush()
              }
            } catch (ignored: Exception) {}
          }
        }
      }
    }

    override fun onRenderFail() {
      val kind = this.kind
    }

    override fun onRenderSuccess() {
      val kind = this.kind
    }

    /**
     * Forwards the reward map exactly as received under key 50010, with code 60007.
     */
    override fun onReward(map: Map<String, Any>?) {
      val tag = "adn onReward map = "
      CommonHelper.logMap(tag, map)
      val delegate = this.delegate as RewardVideoLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad == null || caller == null) return

      val builder = MediationValueSetBuilder.create()
      builder.add(50010, map)
      caller.call(60007, builder.build(), Void::class.java)
    }

    /**
     * Kind 0 casts to the full-screen interstitial loader and kind 1 ignores the event. Any other
     * kind casts to RewardVideoLoader. Both reporting branches call ensureAd first and send 60003
     * through the bridge.
     */
    override fun onVideoCached() {
      val target: Any = this.delegate
      when (this.kind) {
        0 -> {
          val tag = "adn onVideoCached"
          AdnUtils.log(tag)
          val delegate = target as InterstitialFullLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            delegate.ensureAd()
            builder.add(50005, delegate.ad)
            delegate.bridge.call<Any>(60003, builder.build(), null)
          }
        }
        1 -> {
          // kind 1 does not report this event
        }
        else -> {
          val tag = "adn onVideoCached"
          AdnUtils.log(tag)
          val delegate = target as RewardVideoLoader
          if (delegate.bridge != null) {
            val builder = MediationValueSetBuilder.create()
            delegate.ensureAd()
            builder.add(50005, delegate.ad)
            delegate.bridge.call<Any>(60003, builder.build(), null)
          }
        }
      }
    }

    /**
     * Reward-video completion is code 60005, the same code express video completion uses.
     */
    override fun onVideoComplete() {
      val tag = "adn onVideoComplete"
      AdnUtils.log(tag)
      val delegate = this.delegate as RewardVideoLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60005, null, Void::class.java)
      }
    }

    /**
     * Express video errors go straight to the holder's own caller with 60010. The delegate here is
     * an ExpressAdHolder, not a loader, so there is no bridge step.
     */
    override fun onVideoError(view: NativeExpressADView, e: AdError) {
      val tag = "onVideoError nativeExpressADView = $view adError = $e"
      AdnUtils.log(tag)
      val delegate = this.delegate as ExpressAdHolder
      val caller = delegate.caller
      if (caller != null) {
        val builder = MediationValueSetBuilder.create()
        val error = AdnError(e)
        builder.add(50006, error)
        caller.call(60010, builder.build(), Void::class.java)
      }
    }

    override fun onVideoInit(view: NativeExpressADView) {
    }

    override fun onVideoLoading(view: NativeExpressADView) {
    }

    override fun onVideoPageClose(view: NativeExpressADView) {
    }

    override fun onVideoPageOpen(view: NativeExpressADView) {
    }

    override fun onVideoPause(view: NativeExpressADView) {
    }

    override fun onVideoReady(view: NativeExpressADView, time: Long) {
    }

    override fun onVideoStart(view: NativeExpressADView) {
    }

    /**
     * The start of a splash zoom-out is 60015, and its playback finish is 60014.
     */
    override fun onZoomOut() {
      val tag = "onZoomOut"
      AdnUtils.log(tag)
      val delegate = this.delegate as SplashLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60015, null, Void::class.java)
      }
    }

    override fun onZoomOutPlayFinish() {
      val tag = "onZoomOutPlayFinish"
      AdnUtils.log(tag)
      val delegate = this.delegate as SplashLoader
      val ad = delegate.ad
      val caller = ad?.caller
      if (ad != null && caller != null) {
        caller.call(60014, null, Void::class.java)
      }
    }

    override fun reportVideoAutoStart() {
    }

    override fun reportVideoBreak(position: Long) {
    }

    override fun reportVideoContinue(position: Long) {
    }

    override fun reportVideoError(position: Long, errorCode: Int, extra: Int) {
    }

    /**
     * Reports playback end to the native ad of the KsNativeAdapter delegate when one is set; start
     * and finish are the only playback reports forwarded.
     */
    override fun reportVideoFinish() {
      val ksNativeAd = (this.delegate as KsNativeAdapter).nativeAd
      if (ksNativeAd != null) {
        ksNativeAd.reportAdVideoPlayEnd()
      }
    }

    override fun reportVideoPause(position: Long) {
    }

    override fun reportVideoStart() {
      val ksNativeAd = (this.delegate as KsNativeAdapter).nativeAd
      if (ksNativeAd != null) {
        ksNativeAd.reportAdVideoPlayStart()
      }
    }

    override fun reportVideoStartError(errorCode: Int, extra: Int) {
    }

    /**
     * Completion of an express video is sent to the holder's caller as 60005.
     */
    override fun onVideoComplete(view: NativeExpressADView) {
      val tag = "onVideoComplete nativeExpressADView = $view"
      AdnUtils.log(tag)
      val delegate = this.delegate as ExpressAdHolder
      val caller = delegate.caller
      if (caller != null) {
        caller.call(60005, null, Void::class.java)
      }
    }

    override fun onVideoCached(view: NativeExpressADView) {
    }

    /**
     * Wraps every loaded item, in order, in a new NativeAdHolder marked unexposed with its own
     * NativeAdHandler. The whole list is then sent under key 50015 with 60000. A null list or a
     * missing bridge sends nothing, while an empty list sends an empty result.
     */
    override fun onADLoaded(list: MutableList<NativeUnifiedADData>?) {
      val tag = "onADLoaded native list = $list list.size = ${list?.size ?: 0}"
      AdnUtils.log(tag)
      val delegate = this.delegate as NativeLoader
      if (delegate.bridge == null || list == null) return

      val builder = MediationValueSetBuilder.create()
      val result = ArrayList<NativeAdHolder>(list.size)
      for (item in list) {
        val element = NativeAdHolder()
        element.isExposed = false
        element.handler = NativeAdHandler(element)
        element.adData = item
        result.add(element)
      }
      builder.add(50015, result)
      delegate.bridge.call<Any>(60000, builder.build(), null)
    }

    companion object {
      @JvmStatic
      fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
        return if (proxy.type() == Proxy.Type.DIRECT) {
          dns.lookup(url.host()).first()
        } else {
          (proxy.address() as InetSocketAddress).address
        }
      }
    }
}
