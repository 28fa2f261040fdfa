package work.constraints;

import java.util.concurrent.Executor;

/**
 * The executor the work library's background steps run on.
 */
public interface TaskExecutor extends Executor {
}
