package callback

import ads.AdEventListener
import ads.AdView
import app.cache.PendingAdSet
import app.dialog.GuideDialogCallback
import app.dialog.GuideDialogListener
import kotlin.jvm.internal.Ref

/**
 * The small holders the ad flows pass around, told apart by [kind]:
 * - 7: FunctionGuideDialog's state: [fragment], [scope] (the Ref.ObjectRef holding the dialog), [orderNo];
 * - 10: GuideDialog's listener: [dialog], [fragment];
 * - 14: the ad cache's store: [adList], [recycle];
 * - 15: the hook AdLoadTask hands a loaded ad to: keeps it in the Ref.ObjectRef and makes the owner
 *   (an AdEventListener) the ad's listener.
 */
class ActivityRef @JvmOverloads constructor(
    val kind: Int,
    private val first: Any? = null,
    private val second: Any? = null,
    private val third: Any? = null,
) : (Any?) -> Any?, GuideDialogCallback, GuideDialogListener {

    val dialog: Any?
        get() = first

    val fragment: Any?
        get() = if (kind == 7) first else second

    val scope: Any?
        get() = second

    /**
     * The cast throws if third is null or not a String, as it is for any kind built without one.
     */
    val orderNo: String
        get() = third as String

    /**
     * The list is created on first access, so kinds that never touch adList allocate none.
     */
    val adList: MutableList<AdView> by lazy { mutableListOf() }

    /** An ad dropped from the cache leaves the pending loads too. */
    fun recycle(ad: AdView) {
        PendingAdSet.remove(ad)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        if (kind == 15) {
            // A value that is not an AdView makes the cast throw.
            val ad = value as AdView
            (first as Ref.ObjectRef<Any?>).element = ad
            ad.onShowingListener = second as AdEventListener
        }
        // This always returns Unit. Kinds other than 15 ignore the value.
        return Unit
    }
}
