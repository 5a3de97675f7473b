package app.ads

/** Loads the secondary splash slot. */
suspend fun AdController.loadSecondarySlot(): Boolean =
    loadSlot("YOUR_SECONDARY_SPLASH_CODE_ID", secondaryCodeId)
