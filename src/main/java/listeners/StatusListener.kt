package listeners

interface StatusListener {
    /**
     * The status arrives both as a code and as display text.
     */
    fun onStatusChanged(status: Int, statusText: String)
}
