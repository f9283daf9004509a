/*
 * A Future that also takes a Runnable paired with an Executor through execute.
 */
package app.runner;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutorFuture extends Future {
  void execute(Runnable runnable, Executor executor);
}
