// Stand-in for Flutter's event sink.
package channel;

public interface EventEmitter {

    /**
     * Only success exists here. Flutter's event sink also has error and endOfStream.
     */
    void success(Object event);
}
