package lambdas;

import continuations.Continuation;

/**
 * The body of a coroutine block: create makes a fresh step for a run, invokeSuspend runs it, and
 * its result goes on to the completion.
 */
public abstract class SuspendLambda implements Continuation {

    private final Continuation completion;

    protected SuspendLambda(Continuation completion) {
        this.completion = completion;
    }

    public abstract Continuation create(Object value, Continuation completion);

    public abstract Object invokeSuspend(Object result);

    /** Throws the failure a step was resumed with; any other result passes. */
    protected static void throwOnFailure(Object result) {
        if (result instanceof Throwable) {
            throw SuspendLambda.<RuntimeException>sneaky((Throwable) result);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome = invokeSuspend(result);
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
