package ads

/** The kinds of ad the ad cache holds. */
enum class AdType {
    /**
     * The names are lower-case, and name() and valueOf use them as written, so renaming changes
     * those strings.
     */
    reward_video,
    interstitial
}
