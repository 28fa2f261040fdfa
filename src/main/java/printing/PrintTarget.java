package printing;

/**
 * Somewhere a stack trace can be printed, one line at a time.
 */
public abstract class PrintTarget {
    public abstract Object getStream();

    public abstract void printLine(String line);
}
