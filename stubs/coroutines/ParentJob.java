// Stand-in for kotlinx coroutines' parent job.
package coroutines;

public interface ParentJob extends kotlinx.coroutines.Job {
}
