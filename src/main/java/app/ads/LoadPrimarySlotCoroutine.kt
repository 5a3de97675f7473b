package app.ads

/** Loads the primary splash slot. */
suspend fun AdController.loadPrimarySlot(): Boolean =
    loadSlot("YOUR_PRIMARY_SPLASH_CODE_ID", primaryCodeId)
