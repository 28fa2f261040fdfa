package U0;

import java.util.concurrent.Executor;

/**
 * The executor the work library's background steps run on.
 */
public interface a_2 extends Executor {
}
