package playtasks

/**
 * The task type the Play review API answers with.
 */
typealias PlayTask<T> = com.google.android.gms.tasks.Task<T>
