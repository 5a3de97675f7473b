/*
 * Top-level helpers load drawables through AppCompat with fallbacks, start activities with the
 * page_enter/page_exit transition, show toasts and build maps from KeyValue pairs; the
 * ActivityNavigator object forwards to them. Map builders presize LinkedHashMaps with capacityFor,
 * and several return the shared empty map or a singleton map for zero or one entry. After a
 * loadDrawable call clears useAppCompatResources, later calls skip AppCompat until it is set
 * again.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.ads.AdActionRunnable
import app.collections.KeyValue
import com.soldemex.kdcxzs.R
import java.util.Collections
import java.util.NoSuchElementException

/** Whether drawables are still loaded through AppCompatResources; switched off once AppCompat is missing. */
@Volatile
var useAppCompatResources = true

var lastTime = 0L

fun loadDrawable(context: Context, targetContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
    // Tries AppCompat first, wrapping targetContext in the theme when one is given; each failure
    // picks its own fallback below.
    try {
        if (useAppCompatResources) {
            return AppCompatResources.getDrawable(
                if (theme != null) ContextThemeWrapper(targetContext, theme) else targetContext, id
            )
        }
    } catch (e: NoClassDefFoundError) {
        // AppCompat classes are missing, so later calls skip them and this call falls through to
        // ResourcesCompat.
        useAppCompatResources = false
    } catch (e: IllegalStateException) {
        // A failure for a drawable of the same package is rethrown; only a drawable from another
        // package is retried through ContextCompat.
        if (context.packageName == targetContext.packageName) {
            throw e
        }
        return ContextCompat.getDrawable(targetContext, id)
    } catch (e: Resources.NotFoundException) {
        // falls through to ResourcesCompat below
    }
    // With no theme given, the target context's own theme is used.
    val drawableTheme = theme ?: targetContext.theme
    return ResourcesCompat.getDrawable(targetContext.resources, id, drawableTheme)
}

fun <K, V> Map<K, V>.requireValue(key: K): V {
    val value = get(key)
    // A null from get is an error only when the key is truly absent, so a key mapped to null
    // returns null.
    if (value == null && !containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    @Suppress("UNCHECKED_CAST")
    return value as V
}

fun AppCompatActivity.startActivityWithBundle(bundle: Bundle?, activityClass: Class<*>?) {
    val intent = Intent(this, activityClass)
    // Extras are copied only for a non-null bundle.
    bundle?.let(intent::putExtras)
    startActivity(intent)
    overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
}

/**
 * Needs the fragment attached to an Activity, since its context is cast to Activity for the
 * transition.
 */
fun Fragment.startFragmentActivityWithBundle(bundle: Bundle?, activityClass: Class<*>?) {
    val intent = Intent(context, activityClass)
    bundle?.let(intent::putExtras)
    startActivity(intent)
    (context as Activity).overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
}

fun Fragment.startFragmentActivity(activityClass: Class<*>?) {
    startActivity(Intent(context, activityClass))
    (context as Activity).overridePendingTransition(R.anim.page_enter, R.anim.page_exit)
}

/** Initial hash map capacity that holds [expectedSize] entries without rehashing. */
fun capacityFor(expectedSize: Int): Int {
    var size = expectedSize
    // Below 3 the size grows by one; otherwise it is divided by the 0.75 load factor plus one,
    // e.g. 4 gives 6 and 12 gives 17; from 2^30 up it clamps to Int.MAX_VALUE, and negatives come
    // back unchanged.
    if (size >= 0) {
        if (size < 3) {
            size++
        } else if (size < 1073741824) {
            size = (size / 0.75f + 1.0f).toInt()
        } else {
            size = Int.MAX_VALUE
        }
    }
    return size
}

fun <K, V> singletonMapOf(pair: KeyValue<K, V>): Map<K, V> {
    // The result is immutable, holding just this one key and value.
    val map = Collections.singletonMap(pair.key, pair.value)
    return map
}

/**
 * A repeated key keeps its first position but takes the last value; even a single pair yields a
 * LinkedHashMap.
 */
@Suppress("UNCHECKED_CAST")
fun <K, V> mapOfPairs(vararg pairs: KeyValue<K, V>): Map<K, V> {
    val map: Map<K, V>
    if (pairs.size > 0) {
        val linkedMap = LinkedHashMap<K, V>(capacityFor(pairs.size))
        linkedMap.putAllFromArray(pairs)
        map = linkedMap
    } else {
        // Empty input returns the shared empty map instead of a new map.
        map = emptyMap<K, V>()
    }
    return map
}

fun <K, V> linkedMapOfPairs(vararg pairs: KeyValue<K, V>): LinkedHashMap<K, V> {
    val map = LinkedHashMap<K, V>(capacityFor(pairs.size))
    map.putAllFromArray(pairs)
    return map
}

fun <K, V> Map<out K, V>.mergedWith(map: Map<out K, V>): LinkedHashMap<K, V> {
    // Entries of map win on shared keys; neither input is changed.
    val merged = LinkedHashMap<K, V>(this)
    merged.putAll(map)
    return merged
}

fun <K, V> MutableMap<in K, in V>.putAllFromSequence(pairs: Sequence<KeyValue<K, V>>) {
    // Pairs go in in iteration order, so for a repeated key the last value stays.
    val iterator = pairs.iterator()
    while (iterator.hasNext()) {
        val pair = iterator.next()
        put(pair.key, pair.value)
    }
}

fun <K, V> MutableMap<in K, in V>.putAllFromIterable(pairs: Iterable<KeyValue<K, V>>) {
    for (pair in pairs) {
        put(pair.key, pair.value)
    }
}

fun <K, V> MutableMap<in K, in V>.putAllFromArray(pairs: Array<out KeyValue<K, V>>) {
    for (pair in pairs) {
        put(pair.key, pair.value)
    }
}

@Suppress("UNCHECKED_CAST")
fun <K, V> Iterable<KeyValue<K, V>>.toPairMap(): Map<K, V> {
    var result = emptyMap<K, V>()
    // Collections pick by size: none gives the shared empty map, one a singleton map, more a
    // presized LinkedHashMap.
    if (this is Collection<*>) {
        val size = this.size
        if (size != 0) {
            if (size != 1) {
                val map = LinkedHashMap<K, V>(capacityFor(this.size))
                map.putAllFromIterable(this)
                result = map
            } else {
                result = singletonMapOf(if (this is List<*>) this[0] as KeyValue<K, V> else iterator().next())
            }
        }
        return result
    }
    val map = LinkedHashMap<K, V>()
    map.putAllFromIterable(this)
    // Size is counted after duplicates collapse, so three pairs with one key give a singleton map.
    val size = map.size
    if (size != 0) {
        if (size != 1) {
            result = map
        } else {
            result = map.toSingleEntryMap()
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<out K, V>.toReadOnlyMap(): Map<K, V> {
    val size = this.size
    // Copies instead of wrapping, so later changes to the source don't show in the result.
    return if (size != 0) {
        if (size != 1) toLinkedMap() else toSingleEntryMap()
    } else {
        emptyMap<K, V>()
    }
}

@Suppress("UNCHECKED_CAST")
fun <K, V> Array<out KeyValue<K, V>>.toArrayPairMap(): Map<K, V> {
    val length = this.size
    val map: Map<K, V>
    if (length != 0) {
        if (length != 1) {
            val linkedMap = LinkedHashMap<K, V>(capacityFor(this.size))
            linkedMap.putAllFromArray(this)
            map = linkedMap
        } else {
            map = singletonMapOf(this[0])
        }
    } else {
        map = emptyMap<K, V>()
    }
    return map
}

fun <K, V> Map<out K, V>.toLinkedMap(): LinkedHashMap<K, V> {
    return LinkedHashMap<K, V>(this)
}

fun <K, V> Map<out K, V>.toSingleEntryMap(): Map<K, V> {
    // Needs at least one entry; on an empty map next() throws NoSuchElementException.
    val entry = entries.iterator().next()
    val map = Collections.singletonMap(entry.key, entry.value)
    return map
}

fun AppCompatActivity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.toastOnUiThread(message: String) {
    val activity = activity
    // Does nothing without an attached activity; otherwise AdActionRunnable code 7 with the
    // message runs on the UI thread.
    if (activity != null) {
        activity.runOnUiThread(AdActionRunnable(7, this, message))
    }
}

/** The object form the screens call; each member hands on to the functions above. */
object ActivityNavigator {
    /** Time of the last throttled click check (IndexClickListener). */
    var lastCheckTime = 0L

    @JvmStatic
    fun <K, V> mapOfPairs(vararg pairs: KeyValue<K, V>): Map<K, V> = app.util.mapOfPairs(*pairs)

    fun <K, V> mapOfPairs(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    fun <K, V> toMap(pairs: Array<out KeyValue<K, V>>): Map<K, V> = pairs.toArrayPairMap()

    fun showToast(activity: AppCompatActivity, message: String) = activity.toast(message)

    fun showFragmentToast(fragment: Fragment, message: String) = fragment.toastOnUiThread(message)

    fun startActivity(fragment: Fragment, activityClass: Class<*>?) = fragment.startFragmentActivity(activityClass)

    @JvmStatic
    fun startActivity(fragment: Fragment, bundle: Bundle?, activityClass: Class<*>?) =
        fragment.startFragmentActivityWithBundle(bundle, activityClass)

    fun startActivity(activity: AppCompatActivity, bundle: Bundle?, activityClass: Class<*>?) =
        activity.startActivityWithBundle(bundle, activityClass)
}
