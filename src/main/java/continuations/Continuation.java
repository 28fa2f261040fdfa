package continuations;

/** A coroutine step that is resumed with the result of the step before it. */
public interface Continuation {

    void resumeWith(Object result);
}
