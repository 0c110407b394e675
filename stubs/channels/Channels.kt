// Stand-in for an engine's event-channel stream listener and event sink.
package channels

interface EventOutput

interface StreamListener {
    fun onListen(istate: EventOutput?)
    fun onCancel()
}
