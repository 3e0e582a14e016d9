// Stand-in for kotlinx coroutines' actor message consumer.
package actor;

public interface MessageConsumer {
}
