// Stand-in for a plugin's event-stream state: the sink of the listening side.
package eventstream

import channels.EventOutput

class EventStreamState {
    @JvmField
    var sink: EventOutput? = null
}
