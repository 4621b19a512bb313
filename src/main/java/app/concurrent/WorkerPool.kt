/*
 * Passes each job to a pool of exactly threads workers. Jobs wait in the pool's unbounded queue
 * while every worker is busy, and a count below one throws IllegalArgumentException at
 * construction.
 */
package app.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A fixed number of worker threads that run the audio chain's jobs. */
class WorkerPool(threads: Int) : Executor {
    private val executor: ExecutorService = Executors.newFixedThreadPool(threads)

    override fun execute(command: Runnable) = executor.execute(command)
}
