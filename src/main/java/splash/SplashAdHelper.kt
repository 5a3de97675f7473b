package splash

/** SplashActivity's name for the splash ad controller. */
typealias SplashAdHelper = app.ads.AdController
