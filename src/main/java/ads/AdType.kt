package ads

/** The kinds of ad the ad cache holds; ProductEnvConstance switches on the ordinal (0 video, 1 interstitial). */
enum class AdType {
    reward_video,
    interstitial
}
