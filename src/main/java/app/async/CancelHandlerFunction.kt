/*
 * Runs one of two cleanup actions when invoked. Kind 0 removes the posted task from the host's
 * handler; any other kind detaches the cache editor while holding the disk cache's lock.
 */
package app.async

import cache.CacheEditor
import cache.DiskCache
import functions.Callback
import java.io.IOException
import kotlin.jvm.internal.Lambda
import tasks.PostedTask

class CancelHandlerFunction(@JvmField val kind: Int, @JvmField val host: Any?, @JvmField val payload: Any?) : Lambda<Any?>(1), Callback {

    override fun invoke(p: Any?): Any? {

		when(kind){
			0->{
				val p = p as Throwable?
				(host as AdView).handler.removeCallbacks(payload as PostedTask)
			}
			else->{
				val p = p as IOException
				synchronized(host as DiskCache) { (payload as CacheEditor).detach() }
			}
		}
		return Unit

    }

}
