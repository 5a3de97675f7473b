/*
 * A function object that builds a new PermitSegment from an id and its previous segment. INSTANCE
 * is one shared copy that carries the function's owner, name and signature.
 */
package concurrent.sync

import callbacks.BinaryCallback
import kotlin.jvm.internal.l_2

class CreateSegmentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    l_2(arity, owner, name, signature, flags), BinaryCallback<Long, PermitSegment?, PermitSegment> {

    override fun invoke(id: Long, prev: PermitSegment?): PermitSegment {
        // Each call makes a new segment; nothing is cached or reused.
        return PermitSegment(id, prev, 0)
    }

    companion object {
        @JvmField
        val INSTANCE = CreateSegmentFunction(2, SemaphoreSupport::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
