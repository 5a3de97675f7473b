package ads

/** The ad SDK's start result, as SdkInitCallback hands it on. */
interface InitListener {
    fun onSuccess()

    /**
     * msg is non-null, so a failure always carries text, even if that text is empty.
     */
    fun onFailed(code: Int, msg: String)
}
