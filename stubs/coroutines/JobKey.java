// Stand-in for kotlinx coroutines' Job key.
package coroutines;

import kotlinx.coroutines.Job;

public final class JobKey {

    public static final Job.Key INSTANCE = Job.Key;
}
