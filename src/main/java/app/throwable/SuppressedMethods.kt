package app.throwable

import java.lang.reflect.Method

object SuppressedMethods {
  @JvmField
  val addSuppressedMethod: Method?

  init {
    // Lists public methods only, inherited ones included.
    val methods = Throwable::class.java.methods
    var addSuppressed: Method? = null

    // Picks Throwable#addSuppressed(Throwable) when the runtime has it
    for (method in methods) {
      if (method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java) {
        addSuppressed = method
        break
      }
    }

    // Stays null when the runtime lacks addSuppressed(Throwable), so callers must check before
    // invoking.
    addSuppressedMethod = addSuppressed

    // Looks up getSuppressed as well; the match is not kept
    for (method in methods) {
      if (method.name == "getSuppressed") {
        break
      }
    }
  }
}
