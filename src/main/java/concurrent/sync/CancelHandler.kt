/*
 * A cancellation callback that releases owner's lock; for any index other than 0, it first clears
 * the owner field through ownerUpdater.
 */
package concurrent.sync

import callbacks.Callback

class CancelHandler(
    @JvmField val owner: OwnedLock,
    @JvmField val segment: LockWaiter,
    @JvmField val index: Int
) : Callback<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (index) {
            0 -> owner.release(null)

            else -> {
                OwnedLock.ownerUpdater.set(owner, null)
                owner.release(null)
            }
        }
    }
}
