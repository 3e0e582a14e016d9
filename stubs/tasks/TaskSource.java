// Stand-in for Play services' task completion source.
package tasks;

/**
 * Empty, unlike Play services' TaskCompletionSource, which offers getTask, setResult and
 * setException.
 */
public final class TaskSource {
}
