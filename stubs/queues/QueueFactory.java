// Stand-in for kotlinx coroutines' Channel factory; defaults is the mask of arguments left at their defaults.
package queues;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class QueueFactory {

    public static Channel create(int capacity, BufferOverflow overflow, int defaults) {
        return ChannelKt.Channel(capacity, overflow != null ? overflow : BufferOverflow.SUSPEND, null);
    }
}
